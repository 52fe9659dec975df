/*
 * Holds the parsed reply that lists credit purchase orders: a top-level status and message, then a
 * body whose data list carries one DataBean per order. Each class here has only getters over
 * private fields, so nothing in this file sets a value after construction. The nested types also
 * implement Serializable, so the whole tree can be serialized together.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of creditbuyOrderListUrl. */
public class CreditBuyOrderListBean implements Serializable {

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

            /**
             * A primitive int, so a reply without this key leaves 0, which cannot be told apart
             * from a real 0.
             */
            private int status;
            private String payMoneyText;
            private String custPhone;
            private String orderNo;
            private String timeText;
            private String statusText;
            private String payChannelText;
            /**
             * A boxed Long stays null when the key is absent, and unboxing it to long would throw.
             */
            private Long orderId;

            public int getStatus() {
                return status;
            }

            public String getPayMoneyText() {
                return payMoneyText;
            }

            public String getCustPhone() {
                return custPhone;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getTimeText() {
                return timeText;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getPayChannelText() {
                return payChannelText;
            }

            public Long getOrderId() {
                return orderId;
            }
        }
    }
}
