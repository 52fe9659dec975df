/*
 * Holds a response made of a status code, a message and a body with an int viewFlag and a list of
 * DataBean rows. Each row carries ucTime, xzNumText and yxNumText strings plus an isHead flag.
 * Every accessor stores or returns its value as given, with no parsing of the text fields.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UCLxDataBean extends BaseBean implements Serializable {

    private BodyBean body;
    private String message;
    private int status;

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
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
         * Reads 0 until setViewFlag is called, the same as an explicitly stored 0.
         */
        private int viewFlag;
        /**
         * getData returns this same list object, so edits made through it change the bean. For
         * Java serialization, the list passed to setData must itself be serializable.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public int getViewFlag() {
            return viewFlag;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setViewFlag(int viewFlag) {
            this.viewFlag = viewFlag;
        }

        public static class DataBean implements Serializable{

            /**
             * The accessors follow the boolean bean pattern, so the property they expose is named
             * head, not isHead, while the field keeps the is prefix.
             */
            private boolean isHead;
            private String ucTime;
            private String xzNumText;
            private String yxNumText;

            public String getUcTime() {
                return ucTime;
            }

            public String getXzNumText() {
                return xzNumText;
            }

            public String getYxNumText() {
                return yxNumText;
            }

            public boolean isHead() {
                return isHead;
            }

            public void setHead(boolean head) {
                isHead = head;
            }

            public void setUcTime(String ucTime) {
                this.ucTime = ucTime;
            }

            public void setXzNumText(String xzNumText) {
                this.xzNumText = xzNumText;
            }

            public void setYxNumText(String yxNumText) {
                this.yxNumText = yxNumText;
            }
        }
    }
}
