/*
 * Holds a response of status, message and a body with two String totals and a list of per-person
 * rows, each giving a name and two count texts. The path runs outer bean, BodyBean, List of
 * DataBean; each level implements Serializable and only stores what it is given.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JDJRLxAllStoreBean extends BaseBean implements Serializable {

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
         * t7NumTotal : 743
         * t1NumTotal : 421
         */

        private String t7NumTotal;
        /**
         * Both totals sit beside the row list as Strings; nothing here checks them against the
         * rows' counts, and any arithmetic needs parsing first.
         */
        private String t1NumTotal;
        /**
         * Null until set; the getter returns the same list reference that was set.
         */
        private List<DataBean> data;

        public String getT7NumTotal() {
            return t7NumTotal;
        }

        public String getT1NumTotal() {
            return t1NumTotal;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setT7NumTotal(String t7NumTotal) {
            this.t7NumTotal = t7NumTotal;
        }

        public void setT1NumTotal(String t1NumTotal) {
            this.t1NumTotal = t1NumTotal;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row: a name and two count strings, each null until set and returned exactly as
         * stored.
         */
        public static class DataBean implements Serializable {
            /**
             * t1NumText : 138
             * t7NumText : 154
             */

            private String salesmanName;
            /**
             * t1NumText and t7NumText are independent Strings; nothing ties one to the other or
             * parses them.
             */
            private String t1NumText;
            private String t7NumText;

            public String getSalesmanName() {
                return salesmanName;
            }

            public String getT1NumText() {
                return t1NumText;
            }

            public String getT7NumText() {
                return t7NumText;
            }

            public void setSalesmanName(String salesmanName) {
                this.salesmanName = salesmanName;
            }

            public void setT1NumText(String t1NumText) {
                this.t1NumText = t1NumText;
            }

            public void setT7NumText(String t7NumText) {
                this.t7NumText = t7NumText;
            }
        }
    }
}
