/*
 * Holds a data answer with a viewFlag and a list of rows of count, income and time text; among its
 * fields only the row's head flag has a setter.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of yybLxDataOwnUrl. */
public class YYBLXDataOwnBean implements Serializable {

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
         * An int, so it reads 0 when never set.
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

            /**
             * Defaults to false; setHead is the only way to change a row once built, so a caller
             * can mark rows in place.
             */
            private boolean head;
            private String addNum;
            private String incomeText;
            private String timeText;

            public boolean isHead() {
                return head;
            }

            public String getAddNum() {
                return addNum;
            }

            public String getIncomeText() {
                return incomeText;
            }

            public String getTimeText() {
                return timeText;
            }

            public void setHead(boolean head) {
                this.head = head;
            }
        }
    }
}
