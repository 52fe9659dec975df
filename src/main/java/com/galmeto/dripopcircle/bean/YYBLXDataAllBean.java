/*
 * Holds totals and per-salesman rows of a data answer; every count and income value arrives as
 * ready text, and the class itself does no arithmetic or formatting.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of yybLxDataStoreUrl. */
public class YYBLXDataAllBean implements Serializable {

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
         * Totals are Strings, not numbers, so a caller that adds or compares them must parse them
         * first and handle text that does not parse.
         */
        private String addNumTotal;
        private String incomeTotalText;
        private List<DataBean> data;

        public String getAddNumTotal() {
            return addNumTotal;
        }

        public String getIncomeTotalText() {
            return incomeTotalText;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            /**
             * Each row pairs a salesmanName with its addNum and incomeText, all Strings that stay
             * null if never set.
             */
            private String salesmanName;
            private String addNum;
            private String incomeText;

            public String getSalesmanName() {
                return salesmanName;
            }

            public String getAddNum() {
                return addNum;
            }

            public String getIncomeText() {
                return incomeText;
            }
        }
    }
}
