/*
 * Wraps a list of CommonMenuListBean as one multi-item adapter entry with item type 8. As a
 * BaseBean it also has a bean2Json, which returns null.
 */
package com.galmeto.dripopcircle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpreadMenuListBean extends BaseBean implements MultiItemEntity, Serializable {
    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    private List<CommonMenuListBean> body;

    /**
     * Stores the given list reference directly; passing null leaves body null, and getItemType
     * still returns 8.
     */
    public SpreadMenuListBean(List<CommonMenuListBean> body) {
        this.body = body;
    }

    public List<CommonMenuListBean> getBody() {
        return body;
    }

    public void setBody(List<CommonMenuListBean> body) {
        this.body = body;
    }


    @Override
    public int getItemType() {
        return 8;
    }
}
