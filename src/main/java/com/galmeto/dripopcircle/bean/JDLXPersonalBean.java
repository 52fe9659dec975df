/*
 * Holds a response whose body has an int viewFlag and a list of rows, each with a time label, one
 * count string and an isHead flag. Data flows outer bean, BodyBean, List of DataBean, with every
 * level Serializable and every member a plain accessor. It has the same shape as
 * JDJRLXPersonalBean except that rows carry no t7NumText, and the two classes share no code, so a
 * change to one does not reach the other.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JDLXPersonalBean extends BaseBean implements Serializable {
    /**
     * status : 0
     * message : 2
     * body : {"viewFlag":1,"data":[{"timeText":"08-28","t1NumText":"4","isHead":true},{"timeText":"08-28","t1NumText":"0"},{"timeText":"08-28","t1NumText":"2"},{"timeText":"08-28","t1NumText":"4"},{"timeText":"08-28","t1NumText":"0"},{"timeText":"08-28","t1NumText":"2"},{"timeText":"08-28","t1NumText":"4","isHead":true},{"timeText":"08-29","t1NumText":"22"},{"timeText":"08-29","t1NumText":"0"},{"timeText":"08-29","t1NumText":"3"},{"timeText":"08-29","t1NumText":"0"},{"timeText":"08-29","t1NumText":"5"},{"timeText":"08-29","t1NumText":"0"},{"timeText":"08-29","t1NumText":"7","isHead":true},{"timeText":"08-30","t1NumText":"13"},{"timeText":"08-30","t1NumText":"4"},{"timeText":"08-30","t1NumText":"0"},{"timeText":"08-30","t1NumText":"0"},{"timeText":"08-30","t1NumText":"2"},{"timeText":"08-30","t1NumText":"0"},{"timeText":"08-30","t1NumText":"8","isHead":true},{"timeText":"08-31","t1NumText":"43"},{"timeText":"08-31","t1NumText":"0"},{"timeText":"08-31","t1NumText":"0"},{"timeText":"08-31","t1NumText":"2"},{"timeText":"08-31","t1NumText":"0"},{"timeText":"08-31","t1NumText":"2"},{"timeText":"08-31","t1NumText":"0"}]
     */

    private int status;
    private String message;
    /**
     * Null until set, so callers must check it and then getData() before reading rows.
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

    public static class BodyBean implements Serializable {
        /**
         * viewFlag : 1
         * data : [{"timeText":"08-28","t1NumText":"4","isHead":true},{"timeText":"08-28","t1NumText":"0"},{"timeText":"08-28","t1NumText":"2"},{"timeText":"08-28","t1NumText":"4"},{"timeText":"08-28","t1NumText":"0"},{"timeText":"08-28","t1NumText":"2"},{"timeText":"08-28","t1NumText":"4","isHead":true},{"timeText":"08-29","t1NumText":"22"},{"timeText":"08-29","t1NumText":"0"},{"timeText":"08-29","t1NumText":"3"},{"timeText":"08-29","t1NumText":"0"},{"timeText":"08-29","t1NumText":"5"},{"timeText":"08-29","t1NumText":"0"},{"timeText":"08-29","t1NumText":"7","isHead":true},{"timeText":"08-30","t1NumText":"13"},{"timeText":"08-30","t1NumText":"4"},{"timeText":"08-30","t1NumText":"0"},{"timeText":"08-30","t1NumText":"0"},{"timeText":"08-30","t1NumText":"2"},{"timeText":"08-30","t1NumText":"0"},{"timeText":"08-30","t1NumText":"8","isHead":true},{"timeText":"08-31","t1NumText":"43"},{"timeText":"08-31","t1NumText":"0"},{"timeText":"08-31","t1NumText":"0"},{"timeText":"08-31","t1NumText":"2"},{"timeText":"08-31","t1NumText":"0"},{"timeText":"08-31","t1NumText":"2"},{"timeText":"08-31","t1NumText":"0"}]
         */

        private int viewFlag;
        /**
         * Rows keep the order they were set in; nothing here sorts, groups or deduplicates them,
         * so repeated time labels stay as separate rows.
         */
        private List<DataBean> data;

        public int getViewFlag() {
            return viewFlag;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * An int, so it reads 0 when never set, indistinguishable from an explicit 0.
         */
        public void setViewFlag(int viewFlag) {
            this.viewFlag = viewFlag;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            /**
             * timeText : 08-28
             * t1NumText : 4
             * isHead : true
             */

            private String timeText;
            /**
             * Count kept as a String; parse it before doing arithmetic and expect text that may
             * not be a number.
             */
            private String t1NumText;
            /**
             * Primitive boolean, so a row that never has it set reads false, the same as one
             * explicitly set to false; it cannot represent an absent key.
             */
            private boolean isHead;

            public String getTimeText() {
                return timeText;
            }

            public String getT1NumText() {
                return t1NumText;
            }

            /**
             * The accessors isHead() and setHead(boolean) name a JavaBeans property head rather
             * than isHead, so tools that bind by accessors see a different name from the field.
             */
            public boolean isHead() {
                return isHead;
            }

            public void setTimeText(String timeText) {
                this.timeText = timeText;
            }

            public void setT1NumText(String t1NumText) {
                this.t1NumText = t1NumText;
            }

            /**
             * The parameter is named head, so the bare name isHead refers to the field without a
             * this. prefix.
             */
            public void setHead(boolean head) {
                isHead = head;
            }
        }
    }
}
