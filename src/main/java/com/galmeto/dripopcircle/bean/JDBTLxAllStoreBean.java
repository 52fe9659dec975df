/*
 * Holds a response of status, message and a body carrying a total as a String plus a list of
 * per-person rows, each with a name and a count text. The tree runs outer bean, BodyBean, List of
 * DataBean, and every level implements Serializable so the whole response serializes at once.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JDBTLxAllStoreBean extends BaseBean implements Serializable {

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
         * Kept as a String, not a number, so any arithmetic needs parsing first; nothing checks
         * that it equals the sum of the rows' t1NumText values.
         */
        private String t1NumTotal;
        /**
         * Null until set, so an absent list and an empty list are different states for callers.
         */
        private List<DataBean> data;

        public String getT1NumTotal() {
            return t1NumTotal;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setT1NumTotal(String t1NumTotal) {
            this.t1NumTotal = t1NumTotal;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            /**
             * salesmanName : 测试02
             * t1NumText : 33
             */

            private String salesmanName;
            private String t1NumText;

            public String getSalesmanName() {
                return salesmanName;
            }

            public String getT1NumText() {
                return t1NumText;
            }

            public void setSalesmanName(String salesmanName) {
                this.salesmanName = salesmanName;
            }

            public void setT1NumText(String t1NumText) {
                this.t1NumText = t1NumText;
            }
        }
    }
}
