/*
 * Reply with overall order, identity and active totals, plus one DataBean per salesman carrying
 * the same three values. The top-level totals and the row values share field names but live in
 * different classes, so a change to one does not carry over to the other.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of hkAllDataUrl. */
public class HKAllDataBean implements Serializable {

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
         * All counts are Strings, so they hold text rather than numbers; parse them before
         * comparing or summing.
         */
        private String orderNumText;
        private String identityNumText;
        private String activeNumText;
        /**
         * This is null when absent, and nothing here checks that the rows add up to the totals.
         */
        private List<DataBean> data;

        public String getOrderNumText() {
            return orderNumText;
        }

        public String getIdentityNumText() {
            return identityNumText;
        }

        public String getActiveNumText() {
            return activeNumText;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String orderNumText;
            private String salesmanName;
            private String identityNumText;
            private String activeNumText;

            public String getOrderNumText() {
                return orderNumText;
            }

            public String getSalesmanName() {
                return salesmanName;
            }

            public String getIdentityNumText() {
                return identityNumText;
            }

            public String getActiveNumText() {
                return activeNumText;
            }
        }
    }
}
