/*
 * Reply carrying group order totals and a per-person list: the body holds overall order and
 * success counts, and each ListBean gives one name with its own counts.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of creditCardGroupOrderUrl. */
public class CreditCardGroupOrderBean implements Serializable {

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
         * Counts come as Strings, so callers must parse them before any arithmetic; a non-numeric
         * value makes Integer.parseInt throw NumberFormatException.
         */
        private String totalOrderNum;
        private String totalSuccessNum;
        /**
         * This is null when the key is absent, so iterate only after a null check.
         */
        private List<ListBean> list;

        public String getTotalOrderNum() {
            return totalOrderNum;
        }

        public String getTotalSuccessNum() {
            return totalSuccessNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String orderNum;
            private String realname;
            private String successNum;

            public String getOrderNum() {
                return orderNum;
            }

            public String getRealname() {
                return realname;
            }

            public String getSuccessNum() {
                return successNum;
            }
        }
    }
}
