/*
 * Holds a response of status, message and a body that wraps a list of StageItemBean, with plain
 * accessors and Serializable at each level so the whole tree serializes together.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JDbtfqStageBean extends BaseBean implements Serializable {

    private int status;
    private String message;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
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
         * Null until set; this class only stores and returns the list and does not check its
         * elements.
         */
        private List<StageItemBean> data;

        public List<StageItemBean> getData() {
            return data;
        }

        public void setData(List<StageItemBean> data) {
            this.data = data;
        }
    }
}
