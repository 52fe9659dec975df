/*
 * Holds one order's full detail under status, message and body. The body gives the payment amount,
 * pay model and result, status code and text, order number, times, device and applicant details,
 * plus two history lists. Entries of both lists extend ScreenDetailRefundBean, so each also
 * carries the inherited type flag and orderStatus, which stay false and null unless filled or set.
 * Every other field is read-only.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of confirmCompanyPayUrl, orderDetailUrl, queryPayStatusUrl. */
public class ScreensaverOrderDetailBean implements Serializable {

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

    public static class BodyBean implements Serializable {

        private String payMoney;
        /**
         * A primitive int, so an answer without it reads 0, unlike the nullable Integer payModel
         * in OrderSubmitBean.
         */
        private int payModel;
        private String payResultDesc;
        /**
         * An Integer, so it is null unless filled; unboxing it then throws NullPointerException.
         */
        private Integer orderStatus;
        private Long orderId;
        private String imgUrl;
        private String orderStatusText;
        private String orderNo;
        private String payTime;
        private String modelInfo;
        private String imei;
        private String maintainType;
        private String applicantName;
        private String applicantPhoneNo;
        private String applicantCertNo;
        /**
         * A primitive int that defaults to 0, so a missing value looks the same as a 0 sent in the
         * answer.
         */
        private int operType;
        private String refundTimeInfo;
        private String failInfo;
        /**
         * Both lists are null when unfilled, and their getters return these same lists rather than
         * copies.
         */
        private List<ImeiChangeListBean> imeiChangeList;
        private List<RefundListBean> refundList;

        public String getPayMoney() {
            return payMoney;
        }

        public int getPayModel() {
            return payModel;
        }

        public String getPayResultDesc() {
            return payResultDesc;
        }

        public Integer getOrderStatus() {
            return orderStatus;
        }

        public Long getOrderId() {
            return orderId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getOrderStatusText() {
            return orderStatusText;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getModelInfo() {
            return modelInfo;
        }

        public String getImei() {
            return imei;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public String getApplicantPhoneNo() {
            return applicantPhoneNo;
        }

        public String getApplicantCertNo() {
            return applicantCertNo;
        }

        public int getOperType() {
            return operType;
        }

        public String getRefundTimeInfo() {
            return refundTimeInfo;
        }

        public String getFailInfo() {
            return failInfo;
        }

        public List<ImeiChangeListBean> getImeiChangeList() {
            return imeiChangeList;
        }

        public List<RefundListBean> getRefundList() {
            return refundList;
        }

        /**
         * Keeps its own theTime and theDesc fields. RefundListBean declares the same names
         * separately, so the base class gives no shared accessor for them.
         */
        public static class ImeiChangeListBean extends ScreenDetailRefundBean implements Serializable {

            private String failReason;
            private String oldImei;
            private String theTime;
            private String theDesc;

            public String getFailReason() {
                return failReason;
            }

            public String getOldImei() {
                return oldImei;
            }

            public String getTheTime() {
                return theTime;
            }

            public String getTheDesc() {
                return theDesc;
            }
        }

        /**
         * Besides the inherited flag and orderStatus, each refund entry holds its time,
         * description and cancel reason as strings.
         */
        public static class RefundListBean extends ScreenDetailRefundBean implements Serializable {

            private String theTime;
            private String theDesc;
            private String cancelReason;

            public String getTheTime() {
                return theTime;
            }

            public String getTheDesc() {
                return theDesc;
            }

            public String getCancelReason() {
                return cancelReason;
            }
        }
    }
}
