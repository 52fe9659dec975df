/*
 * Holds an order-query answer: a body of order and payment numbers, names, an email, a pay time,
 * the paid money as text and an int payStatus.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of queryHbconsumeOrderUrl. */
public class ZfbRedReceiptResultBean implements Serializable {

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

        private String orderNo;
        private String payTime;
        private String sellerEmail;
        private String salesmanName;
        private String payNo;
        private String customerName;
        /**
         * Money comes as display text, so no rounding or currency formatting happens here.
         */
        private String payMoneyText;
        /**
         * An int, so an unset status reads 0 and looks the same as a status of 0 from the server.
         */
        private int payStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getSellerEmail() {
            return sellerEmail;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getPayNo() {
            return payNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPayMoneyText() {
            return payMoneyText;
        }

        public int getPayStatus() {
            return payStatus;
        }
    }
}
