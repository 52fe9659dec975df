/*
 * Holds a reply whose body carries a list of slip entries typed as PopListBean, with each sample
 * entry holding a goodsName. The status and message sit beside the body.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RedAdBean extends BaseBean implements Serializable {

    /**
     * body : {"slipList":[{"goodsName":"OPPO A3"}]}
     * message : 成功
     * status : 200
     */

    private BodyBean body;
    private String message;
    private int status;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    public static class BodyBean implements Serializable{

        /**
         * The getter returns this list as stored, so it is null until set, and changes made
         * through the returned list alter this bean.
         */
        private List<PopListBean> slipList;

        public List<PopListBean> getSlipList() {
            return slipList;
        }

        public void setSlipList(List<PopListBean> slipList) {
            this.slipList = slipList;
        }

    }
}
