/*
 * Reply to submitting a purchase order; the body returns a QR code string, the formatted amount,
 * the new order id and the payment channel.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of creditBuyOrderSubmitUrl. */
public class CreditBuyOrderSubmitBean implements Serializable {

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

        private String qrcode;
        private String payMoneyText;
        /**
         * orderId and payChannel are boxed, so either one is null when the reply omits it and must
         * be checked before unboxing.
         */
        private Long orderId;
        private Integer payChannel;

        public String getQrcode() {
            return qrcode;
        }

        public String getPayMoneyText() {
            return payMoneyText;
        }

        public Long getOrderId() {
            return orderId;
        }

        public Integer getPayChannel() {
            return payChannel;
        }
    }
}
