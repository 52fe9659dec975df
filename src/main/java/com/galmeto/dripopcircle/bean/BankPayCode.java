/*
 * Holds a parsed pay answer: status and message over a body with the amount, order id, QR code,
 * pay mode and two further pay fields. Unlike the other answers shown, the body's amount and pay
 * mode can be overwritten after parsing through its two setters.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of submitFtfpayOrderUrl, weixinPayQrCodeUrl, wstlPayOrderSubmitUrl. */
public class BankPayCode implements Serializable {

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
        private Long orderId;
        private String qrcode;
        private int payMode;
        /**
         * isPayWx is a boxed Long while notPayWx is a String; both stay null when absent, and
         * payMode reads 0.
         */
        private Long isPayWx;
        private String notPayWx;

        public String getPayMoney() {
            return payMoney;
        }

        public Long getOrderId() {
            return orderId;
        }

        public String getQrcode() {
            return qrcode;
        }

        public int getPayMode() {
            return payMode;
        }

        public Long getIsPayWx() {
            return isPayWx;
        }

        public String getNotPayWx() {
            return notPayWx;
        }

        /**
         * Replaces the parsed amount in place, so every holder of this same body object sees the
         * new value.
         */
        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public void setPayMode(int payMode) {
            this.payMode = payMode;
        }
    }
}
