/*
 * Wraps a list of CommonMenuListBean entries as one item for a multi-type list. The constructor
 * stores the list as given, and getItemType reports 4 for every instance, whatever the list holds.
 */
package com.galmeto.dripopcircle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CashMenuListBean extends BaseBean implements MultiItemEntity, Serializable {

    private List<CommonMenuListBean> body;
    public CashMenuListBean(List<CommonMenuListBean> body) {
        this.body = body;
    }

    public List<CommonMenuListBean> getBody() {
        return body;
    }

    public void setBody(List<CommonMenuListBean> body) {
        this.body = body;
    }


    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
