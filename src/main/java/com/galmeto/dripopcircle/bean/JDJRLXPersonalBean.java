/*
 * Holds a response whose body has an int viewFlag and a list of rows, each with a time label, two
 * count strings and an isHead flag. Data goes outer bean, BodyBean, List of DataBean, and every
 * class in the tree implements Serializable with plain accessors only. In the sample, rows sharing
 * one timeText come together and only the first of each group has isHead true, the rest null.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JDJRLXPersonalBean extends BaseBean implements Serializable {


    /**
     * status : 0
     * message : 2
     * body : {"viewFlag":1,"data":[{"timeText":"08-28","t7NumText":"14","t1NumText":"1","isHead":true},{"timeText":"08-28","t7NumText":"14","t1NumText":"5","isHead":null},{"timeText":"08-28","t7NumText":"14","t1NumText":"9","isHead":null},{"timeText":"08-28","t7NumText":"14","t1NumText":"13","isHead":null},{"timeText":"08-28","t7NumText":"14","t1NumText":"17","isHead":null},{"timeText":"08-28","t7NumText":"14","t1NumText":"21","isHead":null},{"timeText":"08-28","t7NumText":"14","t1NumText":"25","isHead":null},{"timeText":"08-29","t7NumText":"14","t1NumText":"1","isHead":true},{"timeText":"08-29","t7NumText":"14","t1NumText":"5","isHead":null},{"timeText":"08-29","t7NumText":"14","t1NumText":"9","isHead":null},{"timeText":"08-29","t7NumText":"14","t1NumText":"13","isHead":null},{"timeText":"08-29","t7NumText":"14","t1NumText":"17","isHead":null},{"timeText":"08-29","t7NumText":"14","t1NumText":"21","isHead":null},{"timeText":"08-29","t7NumText":"14","t1NumText":"25","isHead":null},{"timeText":"08-30","t7NumText":"14","t1NumText":"1","isHead":true},{"timeText":"08-30","t7NumText":"14","t1NumText":"5","isHead":null},{"timeText":"08-30","t7NumText":"14","t1NumText":"9","isHead":null},{"timeText":"08-30","t7NumText":"14","t1NumText":"13","isHead":null},{"timeText":"08-30","t7NumText":"14","t1NumText":"17","isHead":null},{"timeText":"08-30","t7NumText":"14","t1NumText":"21","isHead":null},{"timeText":"08-30","t7NumText":"14","t1NumText":"25","isHead":null},{"timeText":"08-31","t7NumText":"14","t1NumText":"1","isHead":true},{"timeText":"08-31","t7NumText":"14","t1NumText":"5","isHead":null},{"timeText":"08-31","t7NumText":"14","t1NumText":"9","isHead":null},{"timeText":"08-31","t7NumText":"14","t1NumText":"13","isHead":null},{"timeText":"08-31","t7NumText":"14","t1NumText":"17","isHead":null},{"timeText":"08-31","t7NumText":"14","t1NumText":"21","isHead":null},{"timeText":"08-31","t7NumText":"14","t1NumText":"25","isHead":null}]}
     */

    private int status;
    /**
     * Stored as given; nothing here interprets it.
     */
    private String message;
    /**
     * Null until set, so reaching the rows means checking it and then getData().
     */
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    /**
     * Static nested body reached only through getBody(); it adds viewFlag next to the row list.
     */
    public static class BodyBean implements Serializable {
        /**
         * viewFlag : 1
         * data : [{"timeText":"08-28","t7NumText":"14","t1NumText":"1","isHead":true},{"timeText":"08-28","t7NumText":"14","t1NumText":"5","isHead":null},{"timeText":"08-28","t7NumText":"14","t1NumText":"9","isHead":null},{"timeText":"08-28","t7NumText":"14","t1NumText":"13","isHead":null},{"timeText":"08-28","t7NumText":"14","t1NumText":"17","isHead":null},{"timeText":"08-28","t7NumText":"14","t1NumText":"21","isHead":null},{"timeText":"08-28","t7NumText":"14","t1NumText":"25","isHead":null},{"timeText":"08-29","t7NumText":"14","t1NumText":"1","isHead":true},{"timeText":"08-29","t7NumText":"14","t1NumText":"5","isHead":null},{"timeText":"08-29","t7NumText":"14","t1NumText":"9","isHead":null},{"timeText":"08-29","t7NumText":"14","t1NumText":"13","isHead":null},{"timeText":"08-29","t7NumText":"14","t1NumText":"17","isHead":null},{"timeText":"08-29","t7NumText":"14","t1NumText":"21","isHead":null},{"timeText":"08-29","t7NumText":"14","t1NumText":"25","isHead":null},{"timeText":"08-30","t7NumText":"14","t1NumText":"1","isHead":true},{"timeText":"08-30","t7NumText":"14","t1NumText":"5","isHead":null},{"timeText":"08-30","t7NumText":"14","t1NumText":"9","isHead":null},{"timeText":"08-30","t7NumText":"14","t1NumText":"13","isHead":null},{"timeText":"08-30","t7NumText":"14","t1NumText":"17","isHead":null},{"timeText":"08-30","t7NumText":"14","t1NumText":"21","isHead":null},{"timeText":"08-30","t7NumText":"14","t1NumText":"25","isHead":null},{"timeText":"08-31","t7NumText":"14","t1NumText":"1","isHead":true},{"timeText":"08-31","t7NumText":"14","t1NumText":"5","isHead":null},{"timeText":"08-31","t7NumText":"14","t1NumText":"9","isHead":null},{"timeText":"08-31","t7NumText":"14","t1NumText":"13","isHead":null},{"timeText":"08-31","t7NumText":"14","t1NumText":"17","isHead":null},{"timeText":"08-31","t7NumText":"14","t1NumText":"21","isHead":null},{"timeText":"08-31","t7NumText":"14","t1NumText":"25","isHead":null}]
         */

        private int viewFlag;
        /**
         * Rows keep the order they were set in; nothing here sorts or groups them, so any grouping
         * by timeText depends on that order.
         */
        private List<DataBean> data;

        public int getViewFlag() {
            return viewFlag;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * viewFlag is an int, so it reads 0 when never set, the same as an explicit 0.
         */
        public void setViewFlag(int viewFlag) {
            this.viewFlag = viewFlag;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row: a time label, two counts held as Strings and a head flag, all stored exactly as
         * given.
         */
        public static class DataBean implements Serializable {
            /**
             * timeText : 08-28
             * t7NumText : 14
             * t1NumText : 1
             * isHead : true
             */

            private String timeText;
            /**
             * Counts are Strings, so a caller that sums or compares them must parse them first and
             * handle text that is not a number.
             */
            private String t7NumText;
            private String t1NumText;
            /**
             * A primitive boolean, so it reads false until set and has no state matching the null
             * the sample shows on non-head rows; a row never given a value reads false.
             */
            private boolean isHead;

            public String getTimeText() {
                return timeText;
            }

            public String getT7NumText() {
                return t7NumText;
            }

            public String getT1NumText() {
                return t1NumText;
            }

            /**
             * By JavaBeans naming, isHead() and setHead(boolean) describe a property called head,
             * while the field and the sample key are isHead, so code that maps by accessors rather
             * than fields would look for the key head.
             */
            public boolean isHead() {
                return isHead;
            }

            public void setTimeText(String timeText) {
                this.timeText = timeText;
            }

            public void setT7NumText(String t7NumText) {
                this.t7NumText = t7NumText;
            }

            public void setT1NumText(String t1NumText) {
                this.t1NumText = t1NumText;
            }

            /**
             * The parameter is named head, so the bare name isHead refers to the field and no
             * this. prefix is needed.
             */
            public void setHead(boolean head) {
                isHead = head;
            }
        }
    }
}
