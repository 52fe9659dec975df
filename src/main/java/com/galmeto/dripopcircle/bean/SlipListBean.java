/*
 * Wraps a list of SlipBean as one multi-item adapter entry whose item type is fixed at 7.
 */
package com.galmeto.dripopcircle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class SlipListBean implements MultiItemEntity, Serializable {
    private List<SlipBean> body;

    public SlipListBean(List<SlipBean> body) {
        this.body = body;
    }

    public List<SlipBean> getBody() {
        return body;
    }

    public void setBody(List<SlipBean> body) {
        this.body = body;
    }

    @Override
    public int getItemType() {
        // This differs from RollListBean's 6 and SpreadMenuListBean's 8, so the three wrappers
        // report distinct item types.
        return 7;
    }
}
