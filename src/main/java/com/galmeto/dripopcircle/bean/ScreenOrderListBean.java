/*
 * Holds a list of order rows under status, message and body. Each row carries the order id, its
 * status code and text, pay time, money, pay model, applicant name, phone info and salesperson
 * info. All fields are read-only and filled only by reflection or deserialization.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of screensaverOrderListUrl. */
public class ScreenOrderListBean implements Serializable {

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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String applicantName;
            private String phoneInfo;
            private String payTime;
            private String orderStatusText;
            private String salesmanInfo;
            /**
             * An Integer, so it is null when the row lacks it; unboxing it then throws
             * NullPointerException.
             */
            private Integer orderStatus;
            private String payMoney;
            /**
             * An Integer here, unlike the String payModel in RefundAuditListBean.
             */
            private Integer payModel;
            /**
             * A primitive long, so a row without an id reads 0.
             */
            private long orderId;

            public String getApplicantName() {
                return applicantName;
            }

            public String getPhoneInfo() {
                return phoneInfo;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getOrderStatusText() {
                return orderStatusText;
            }

            public String getSalesmanInfo() {
                return salesmanInfo;
            }

            public Integer getOrderStatus() {
                return orderStatus;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public Integer getPayModel() {
                return payModel;
            }

            public long getOrderId() {
                return orderId;
            }
        }
    }
}
