/*
 * Holds two lists of CommonMenuListBean, one under the cash name and one under the spread name,
 * set and returned as the same list references with no copying. Unlike the other response beans
 * here, it has no status, message or body.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnOpenMenuInfoBean extends BaseBean implements Serializable{

    private List<CommonMenuListBean> cashMenuList;
    private List<CommonMenuListBean> spreadMenuList;

    public List<CommonMenuListBean> getCashMenuList() {
        return cashMenuList;
    }

    public List<CommonMenuListBean> getSpreadMenuList() {
        return spreadMenuList;
    }

    public void setCashMenuList(List<CommonMenuListBean> cashMenuList) {
        this.cashMenuList = cashMenuList;
    }

    public void setSpreadMenuList(List<CommonMenuListBean> spreadMenuList) {
        this.spreadMenuList = spreadMenuList;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
