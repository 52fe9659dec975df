/*
 * Models a refund response as three nested levels: the outer object with status, message and body,
 * a BodyBean holding one RefundDetailBean, and that detail with order, account, salesman, money,
 * status and time fields. Reaching a detail value takes getBody().getRefundDetail() and then a
 * getter, and each step returns null if that level was never set. The detail keeps money and times
 * as ready-made text, so nothing here parses or formats them. bean2Json returns null, so the
 * object is read only through its accessors.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundBean extends BaseBean implements Serializable {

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
        // Returns null; no JSON is built from the refund fields.
        return null;
    }

    public static class BodyBean implements Serializable {

        /**
         * The body's only member; it stays null until setRefundDetail is called, so callers check
         * it before reading any detail field.
         */
        private RefundDetailBean refundDetail;

        public RefundDetailBean getRefundDetail() {
            return refundDetail;
        }

        public void setRefundDetail(RefundDetailBean refundDetail) {
            this.refundDetail = refundDetail;
        }

        public static class RefundDetailBean implements Serializable {

            private String accountInfo;
            private String salesmanInfo;
            private String orderNo;
            private String iconUrl;
            /**
             * payModel, flag and refundStatus are Integer and refundId is Long, so unlike int
             * fields they read back as null when absent. Unboxing such a null into int or long, as
             * in a switch or an == comparison with a literal, throws NullPointerException.
             */
            private Integer payModel;
            private String stagingInfo;
            /**
             * refundMoneyText, refundStatusText and the two time fields are display strings, while
             * refundStatus holds the numeric status separately; nothing here keeps the text and
             * the number in step.
             */
            private String refundMoneyText;
            private String refundDesc;
            private String refundStatusText;
            private String refundCreateTime;
            private String refundAuditTime;
            private Integer flag;
            private Long refundId;
            private Integer refundStatus;

            public String getAccountInfo() {
                return accountInfo;
            }

            public void setAccountInfo(String accountInfo) {
                this.accountInfo = accountInfo;
            }

            public String getSalesmanInfo() {
                return salesmanInfo;
            }

            public void setSalesmanInfo(String salesmanInfo) {
                this.salesmanInfo = salesmanInfo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public Integer getPayModel() {
                return payModel;
            }

            public void setPayModel(Integer payModel) {
                this.payModel = payModel;
            }

            public String getStagingInfo() {
                return stagingInfo;
            }

            public void setStagingInfo(String stagingInfo) {
                this.stagingInfo = stagingInfo;
            }

            public String getRefundMoneyText() {
                return refundMoneyText;
            }

            public void setRefundMoneyText(String refundMoneyText) {
                this.refundMoneyText = refundMoneyText;
            }

            public String getRefundDesc() {
                return refundDesc;
            }

            public void setRefundDesc(String refundDesc) {
                this.refundDesc = refundDesc;
            }

            public String getRefundStatusText() {
                return refundStatusText;
            }

            public void setRefundStatusText(String refundStatusText) {
                this.refundStatusText = refundStatusText;
            }

            public String getRefundCreateTime() {
                return refundCreateTime;
            }

            public void setRefundCreateTime(String refundCreateTime) {
                this.refundCreateTime = refundCreateTime;
            }

            public String getRefundAuditTime() {
                return refundAuditTime;
            }

            public void setRefundAuditTime(String refundAuditTime) {
                this.refundAuditTime = refundAuditTime;
            }

            public Integer getFlag() {
                return flag;
            }

            public void setFlag(Integer flag) {
                this.flag = flag;
            }

            public Long getRefundId() {
                // Returns the stored Long object as is, including null.
                return refundId;
            }

            public void setRefundId(Long refundId) {
                this.refundId = refundId;
            }

            public Integer getRefundStatus() {
                return refundStatus;
            }

            public void setRefundStatus(Integer refundStatus) {
                this.refundStatus = refundStatus;
            }
        }
    }
}
