/*
 * Holds the answer to a payment-code request: a status, a message and a body with the order id,
 * the code to pay with, a staging count and several fee and total amounts as text. Only
 * isSellerFee and freefee have setters, so these two can be changed on a parsed body, while every
 * other field keeps what it was filled with.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of jdbtfqPayQrCodeUrl, payCodeUrl, payMealCodeUrl, yanganCodeUrl. */
public class PayCodeBean implements Serializable {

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
         * An Integer, so it reads null unless filled; setIsSellerFee can also set it back to null.
         */
        private Integer isSellerFee;
        private Long orderId;
        private Integer jdbtCodeRefresh;
        /**
         * A primitive int, so an answer without a staging count reads 0, not null.
         */
        private int stagingNum;
        /**
         * The amounts here are strings, so they may be null and must be parsed before any
         * arithmetic.
         */
        private String terminallyPayTotal;
        private String terminallyPay;
        private String poundageCost;
        private String poundageCostTotal;
        private String payCode;
        /**
         * A primitive int, so it reads 0 until the answer or setFreefee gives it a value.
         */
        private int freefee;
        private String hbPoundage;
        private String xpPoundage;
        private String companyPayPoundage;
        /**
         * Unlike the other fee fields, this one is an Integer rather than text, so it is null when
         * unfilled.
         */
        private Integer discountPoundage;
        private String payPoundage;

        public Integer getIsSellerFee() {
            return isSellerFee;
        }

        public Long getOrderId() {
            return orderId;
        }

        public Integer getJdbtCodeRefresh() {
            return jdbtCodeRefresh;
        }

        public int getStagingNum() {
            return stagingNum;
        }

        public String getTerminallyPayTotal() {
            return terminallyPayTotal;
        }

        public String getTerminallyPay() {
            return terminallyPay;
        }

        public String getPoundageCost() {
            return poundageCost;
        }

        public String getPoundageCostTotal() {
            return poundageCostTotal;
        }

        public String getPayCode() {
            return payCode;
        }

        public int getFreefee() {
            return freefee;
        }

        public String getHbPoundage() {
            return hbPoundage;
        }

        public String getXpPoundage() {
            return xpPoundage;
        }

        public String getCompanyPayPoundage() {
            return companyPayPoundage;
        }

        public Integer getDiscountPoundage() {
            return discountPoundage;
        }

        public String getPayPoundage() {
            return payPoundage;
        }

        public void setIsSellerFee(Integer isSellerFee) {
            this.isSellerFee = isSellerFee;
        }

        public void setFreefee(int freefee) {
            this.freefee = freefee;
        }
    }
}
