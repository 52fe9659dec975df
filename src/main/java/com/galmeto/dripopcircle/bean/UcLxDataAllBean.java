/*
 * Holds a response with a status code, a message and a body that pairs two total strings,
 * xzTotalNumText and yxTotalNumText, with a list of DataBean rows. Each row names a salesman and
 * has its own xzNumText and yxNumText. All counts are kept as text, so any arithmetic on them
 * needs parsing by the caller. The bean does no summing, so the totals are never checked against
 * the rows.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UcLxDataAllBean extends BaseBean implements Serializable {

    private BodyBean body;
    private String message;
    /**
     * Reads 0 until setStatus is called.
     */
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

        private String xzTotalNumText;
        private String yxTotalNumText;
        /**
         * getData hands back this same reference, so changes made through it alter this body. Java
         * serialization needs the list implementation to be serializable too.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getXzTotalNumText() {
            return xzTotalNumText;
        }

        public String getYxTotalNumText() {
            return yxTotalNumText;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setXzTotalNumText(String xzTotalNumText) {
            this.xzTotalNumText = xzTotalNumText;
        }

        public void setYxTotalNumText(String yxTotalNumText) {
            this.yxTotalNumText = yxTotalNumText;
        }

        /**
         * Static nested and Serializable, so rows are built without an enclosing body and are
         * serialized along with it.
         */
        public static class DataBean implements Serializable{

            private String salesmanName;
            private String xzNumText;
            private String yxNumText;

            public String getSalesmanName() {
                return salesmanName;
            }

            public String getXzNumText() {
                return xzNumText;
            }

            public String getYxNumText() {
                return yxNumText;
            }

            public void setSalesmanName(String salesmanName) {
                this.salesmanName = salesmanName;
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
