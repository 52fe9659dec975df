/*
 * Reply with a view flag and dated rows of order, identity and active counts; each row also
 * carries a head flag that callers can change after parsing.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of hkDataUrl. */
public class HKOwnCountDataBean implements Serializable {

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
         * A primitive int, so a missing key reads as 0; the meaning of each value is left to
         * callers.
         */
        private int viewFlag;
        private List<DataBean> data;

        public int getViewFlag() {
            return viewFlag;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String lxDate;
            private String orderNumText;
            private String identityNumText;
            private String activeNumText;
            /**
             * Follows the same pattern as CreditCardOrderBean.ItemsBean: it is false unless the
             * reply or a caller sets it, and the setter changes the row in place for every holder.
             */
            private boolean head;

            public String getLxDate() {
                return lxDate;
            }

            public String getOrderNumText() {
                return orderNumText;
            }

            public String getIdentityNumText() {
                return identityNumText;
            }

            public String getActiveNumText() {
                return activeNumText;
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
