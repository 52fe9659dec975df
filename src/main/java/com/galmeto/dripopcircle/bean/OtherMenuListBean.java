/*
 * Wraps a list of CommonMenuListBean entries so that the whole list acts as a single item in a
 * multi-type list. It implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library,
 * whose adapters call getItemType to choose a layout.
 */
package com.galmeto.dripopcircle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherMenuListBean extends BaseBean implements MultiItemEntity,Serializable {

    private List<CommonMenuListBean> body;
    /**
     * The only constructor, so every instance must be built with a list argument, which may be
     * null.
     */
    public OtherMenuListBean(List<CommonMenuListBean> body) {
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
    /**
     * Returns the constant 10 for every instance, so all objects of this class share one item type
     * in the adapter.
     */
    @Override
    public int getItemType() {
        return 10;
    }
}
