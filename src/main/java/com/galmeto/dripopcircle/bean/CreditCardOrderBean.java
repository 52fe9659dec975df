/*
 * Reply with dated credit card order rows; each ItemsBean pairs a date string with order and
 * success counts and carries a head flag that callers may set.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of creditCardOrderUrl. */
public class CreditCardOrderBean implements Serializable {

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

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {

            private String lxDate;
            private String orderNum;
            private String successNum;
            /**
             * This is the only field with a setter. It holds whatever the reply gave, or false if
             * absent, and callers may flip it after parsing to mark a row.
             */
            private boolean head;

            public String getLxDate() {
                return lxDate;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getSuccessNum() {
                return successNum;
            }

            public boolean isHead() {
                return head;
            }

            public void setHead(boolean head) {
                this.head = head;
            }
        }
    }
}
