/*
 * Reply listing orders; each DataBean carries the customer's phone and name, the order number, an
 * operator text, the product name, a status text and the order id.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of hkOrderUrl. */
public class HKOrderListBean implements Serializable {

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
             * Every field except orderId is a String that stays null when the reply omits it.
             */
            private String customerPhone;
            private String customerName;
            private String orderNo;
            private String operatorText;
            private String productName;
            private String statusText;
            /**
             * A boxed Long, so it is null when absent. Compare it with equals rather than ==,
             * because == on two Long objects compares references and matches reliably only for
             * small cached values.
             */
            private Long orderId;

            public String getCustomerPhone() {
                return customerPhone;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOperatorText() {
                return operatorText;
            }

            public String getProductName() {
                return productName;
            }

            public String getStatusText() {
                return statusText;
            }

            public Long getOrderId() {
                return orderId;
            }
        }
    }
}
