/*
 * Holds the result of an order submission: a status, a message and a body echoing the order with
 * its payment code, pay model, order id, device and applicant details and amount. Every field is
 * private and read-only, so only reflection or deserialization sets it.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of submitOrderUrl. */
public class OrderSubmitBean implements Serializable {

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

        private String payCode;
        /**
         * An Integer, so it stays null unless filled; unboxing a missing value throws
         * NullPointerException.
         */
        private Integer payModel;
        /**
         * A Long, so an unfilled id reads null rather than 0.
         */
        private Long orderId;
        private String modelInfo;
        private String imei;
        private String maintainType;
        private String applicantName;
        private String applicantPhoneNo;
        private String applicantCertNo;
        /**
         * Kept as text, so callers must parse it before any arithmetic.
         */
        private String payMoney;

        public String getPayCode() {
            return payCode;
        }

        public Integer getPayModel() {
            return payModel;
        }

        public Long getOrderId() {
            return orderId;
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

        public String getPayMoney() {
            return payMoney;
        }
    }
}
