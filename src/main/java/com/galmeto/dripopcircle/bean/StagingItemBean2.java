/*
 * Models a staging response: a status, a message and a BodyBean holding two lists of
 * StageItemBean, common and highFee. The outer object only stores and returns these values, and
 * bean2Json returns null.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StagingItemBean2 extends BaseBean implements Serializable {

    private int status;
    /**
     * The field is spelled Message with a capital M, unlike the other response beans here, while
     * getMessage and setMessage keep the usual names.
     */
    private String Message;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    public static class BodyBean implements Serializable {
        /**
         * Either list may be null if the body was built without it; the getters hand back the
         * stored list itself.
         */
        private List<StageItemBean> common;
        private List<StageItemBean> highFee;

        public List<StageItemBean> getCommon() {
            return common;
        }

        public void setCommon(List<StageItemBean> common) {
            this.common = common;
        }

        public List<StageItemBean> getHighFee() {
            return highFee;
        }

        public void setHighFee(List<StageItemBean> highFee) {
            this.highFee = highFee;
        }
    }
}
