/*
 * Holds a decoded response made of a status code, a message and a body, where the body wraps
 * exactly one order record rather than a list. Data is reached in a fixed chain: getBody() returns
 * a BodyBean, whose getData() returns a DataBean carrying the order fields, so each step can be
 * null if that part was never set. All three classes implement Serializable, so the whole tree can
 * be serialized as one object, which works only because every nested type also implements it.
 * Every member is a plain getter or setter with no validation or copying.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class HkOrderDetailBean extends BaseBean implements Serializable{

    /**
     * Null until setBody is called, so callers reading order fields must check it before calling
     * getData().
     */
    private BodyBean body;
    private String message;
    /**
     * Primitive int, so it reads 0 when never set and cannot tell an absent status from a real
     * zero.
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

    /**
     * Static nested, so it can be created and serialized without an outer instance; it adds only
     * the one-record layer between the response and the order fields.
     */
    public static class BodyBean implements Serializable{

        /**
         * A single record, not a list; it stays null when the body was never given data.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Holds one order's fields, almost all as Strings stored and returned unchanged, so any
         * formatting has already happened before they are set.
         */
        public static class DataBean  implements Serializable{

            private String activeTimeText;
            private String address;
            /**
             * Paired with createTimeText, one holding a time string and the other a display
             * string; nothing here keeps the two in step, so setting one leaves the other as it
             * was.
             */
            private String createTime;
            private String createTimeText;
            private String customerName;
            private String customerPhone;
            private String isActiveText;
            private String isSendText;
            private String logisticsCompany;
            private String logisticsCompanyCode;
            private String notifyTimeText;
            private String operatorText;
            private String orderNo;
            private String productName;
            /**
             * This order-level status is separate from the response status on the outer class; as
             * an int it reads 0 when never set, while statusText stays null in that case.
             */
            private int status;
            private String statusText;
            /**
             * Like createTime, kept next to a separate ...Text field, and setting one never
             * updates the other.
             */
            private String transitTime;
            private String transitTimeText;

            public String getActiveTimeText() {
                return activeTimeText;
            }

            public String getAddress() {
                return address;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateTimeText() {
                return createTimeText;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public String getIsActiveText() {
                return isActiveText;
            }

            public String getIsSendText() {
                return isSendText;
            }

            public String getLogisticsCompany() {
                return logisticsCompany;
            }

            public String getLogisticsCompanyCode() {
                return logisticsCompanyCode;
            }

            public String getNotifyTimeText() {
                return notifyTimeText;
            }

            public String getOperatorText() {
                return operatorText;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getProductName() {
                return productName;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getTransitTime() {
                return transitTime;
            }

            public String getTransitTimeText() {
                return transitTimeText;
            }

            public void setActiveTimeText(String activeTimeText) {
                this.activeTimeText = activeTimeText;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeText(String createTimeText) {
                this.createTimeText = createTimeText;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public void setCustomerPhone(String customerPhone) {
                this.customerPhone = customerPhone;
            }

            public void setIsActiveText(String isActiveText) {
                this.isActiveText = isActiveText;
            }

            public void setIsSendText(String isSendText) {
                this.isSendText = isSendText;
            }

            public void setLogisticsCompany(String logisticsCompany) {
                this.logisticsCompany = logisticsCompany;
            }

            public void setLogisticsCompanyCode(String logisticsCompanyCode) {
                this.logisticsCompanyCode = logisticsCompanyCode;
            }

            public void setNotifyTimeText(String notifyTimeText) {
                this.notifyTimeText = notifyTimeText;
            }

            public void setOperatorText(String operatorText) {
                this.operatorText = operatorText;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public void setTransitTime(String transitTime) {
                this.transitTime = transitTime;
            }

            public void setTransitTimeText(String transitTimeText) {
                this.transitTimeText = transitTimeText;
            }
        }
    }
}
