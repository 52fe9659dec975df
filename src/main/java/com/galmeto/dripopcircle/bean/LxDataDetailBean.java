/*
 * Holds a response whose body is a list of detail rows, each with an order number, a phone number,
 * two time strings and a text flag. Data flows outer bean, BodyBean, List of DataBean; each level
 * implements Serializable and only stores what it is given.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LxDataDetailBean extends BaseBean implements Serializable {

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

    public static class BodyBean  implements Serializable{
        /**
         * Null until set, so check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One detail row; the time fields are Strings kept as given, so a dash or other
         * placeholder comes through unchanged and is not a parsed time.
         */
        public static class DataBean  implements Serializable{
            /**
             * firstPurchaseTime : -
             * zfbFirstLoginTime : -
             * orderNo : 123456
             * isTmText : -
             * isTm : null
             */

            private String firstPurchaseTime;
            private String zfbFirstLoginTime;
            private String orderNo;
            /**
             * Accepted and returned as given, with no format check.
             */
            private String phoneNo;
            /**
             * Text form of a flag, set and read on its own; nothing here derives it from another
             * field.
             */
            private String isTmText;
            private Integer isTm;

            public String getFirstPurchaseTime() {
                return firstPurchaseTime;
            }

            public String getZfbFirstLoginTime() {
                return zfbFirstLoginTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public String getIsTmText() {
                return isTmText;
            }

            public void setFirstPurchaseTime(String firstPurchaseTime) {
                this.firstPurchaseTime = firstPurchaseTime;
            }

            public void setZfbFirstLoginTime(String zfbFirstLoginTime) {
                this.zfbFirstLoginTime = zfbFirstLoginTime;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public void setIsTmText(String isTmText) {
                this.isTmText = isTmText;
            }
        }
    }
}
