/*
 * Wraps a list of RollBean as one multi-item adapter entry whose item type is fixed at 6.
 */
package com.galmeto.dripopcircle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class RollListBean implements MultiItemEntity, Serializable {
    private List<RollBean> body;

    public RollListBean(List<RollBean> body) {
        this.body = body;

    }

    public List<RollBean> getBody() {
        return body;
    }

    public void setBody(List<RollBean> body) {
        this.body = body;
    }


    @Override
    public int getItemType() {
        // Every instance reports 6, whatever the list holds, and even when body is null or empty.
        return 6;
    }
}
