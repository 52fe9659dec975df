/*
 * Holds a list of refund records under status, message and body. Each record gives its id, its
 * status code and text, its creation time, a money text, a pay model, salesperson info and an icon
 * address. All fields are read-only.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of refundAuditListUrl. */
public class RefundAuditListBean implements Serializable {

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

            private String refundCreateTime;
            private String refundStatusText;
            private String salesmanInfo;
            private String refundMoneyText;
            /**
             * A String here, while other answers hold payModel as an Integer, so its values are
             * compared as text.
             */
            private String payModel;
            private String iconUrl;
            /**
             * An Integer, so it is null unless filled; the readable form comes separately in
             * refundStatusText.
             */
            private Integer refundStatus;
            /**
             * A primitive long, so a record without an id reads 0 rather than null.
             */
            private long refundId;

            public String getRefundCreateTime() {
                return refundCreateTime;
            }

            public String getRefundStatusText() {
                return refundStatusText;
            }

            public String getSalesmanInfo() {
                return salesmanInfo;
            }

            public String getRefundMoneyText() {
                return refundMoneyText;
            }

            public String getPayModel() {
                return payModel;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public Integer getRefundStatus() {
                return refundStatus;
            }

            public long getRefundId() {
                return refundId;
            }
        }
    }
}
