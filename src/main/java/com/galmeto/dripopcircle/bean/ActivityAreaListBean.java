/*
 * Wraps a list of menu entries as a single item for a multi-type list adapter, which reads
 * getItemType to choose how to show it.
 */
package com.galmeto.dripopcircle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAreaListBean extends BaseBean implements MultiItemEntity, Serializable {
    private List<CommonMenuListBean> body;

    /**
     * Stores the list as given, without copying; null is accepted.
     */
    public ActivityAreaListBean(List<CommonMenuListBean> body) {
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
        // Fixed type 11 for every instance, distinct from the 5 that ActivityListBean reports, so
        // an adapter keyed on this value can tell the two apart.
        return 11;
    }
}
