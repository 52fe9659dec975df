/*
 * Holds a parsed credit-buy order answer: the outer status and message wrap a body describing one
 * order. The body has its own status code, contract and notice letter addresses, the real name,
 * meal, amounts and times as text, salesman, customer, device and a fail text. Nothing has
 * setters. Every body field except status is a String, so stagingNum is text here and must be
 * parsed before any arithmetic.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of creditbuyOrderInfoUrl. */
public class CreditBuyOrderInfoBean implements Serializable {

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

        /**
         * This int is the order's own state, apart from the outer answer status, and reads 0 when
         * absent.
         */
        private int status;
        /**
         * The two addresses, contractCertifyUrl and knowLetterUrl, come as plain strings and are
         * null when the answer omits them.
         */
        private String contractCertifyUrl;
        private String realName;
        private String knowLetterUrl;
        private String mealType;
        private String mealName;
        private String payMoneyText;
        private String statusText;
        private String payChannelText;
        private String stagingNum;
        private String orderTimeText;
        private String salesmanInfo;
        private String orderNo;
        private String custPhone;
        private String brand;
        private String model;
        private String imei;
        /**
         * This is text from the answer; nothing here ties it to any particular status value.
         */
        private String failText;

        public int getStatus() {
            return status;
        }

        public String getContractCertifyUrl() {
            return contractCertifyUrl;
        }

        public String getRealName() {
            return realName;
        }

        public String getKnowLetterUrl() {
            return knowLetterUrl;
        }

        public String getMealType() {
            return mealType;
        }

        public String getMealName() {
            return mealName;
        }

        public String getPayMoneyText() {
            return payMoneyText;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getPayChannelText() {
            return payChannelText;
        }

        public String getStagingNum() {
            return stagingNum;
        }

        public String getOrderTimeText() {
            return orderTimeText;
        }

        public String getSalesmanInfo() {
            return salesmanInfo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCustPhone() {
            return custPhone;
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getImei() {
            return imei;
        }

        public String getFailText() {
            return failText;
        }
    }
}
