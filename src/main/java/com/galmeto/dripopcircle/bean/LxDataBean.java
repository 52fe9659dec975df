/*
 * Holds a response whose body has an int viewFlag and a list of per-period rows mixing counts and
 * percentage-style texts. Data flows outer bean, BodyBean, List of DataBean, all Serializable, all
 * members plain accessors. Rows mix primitive and boxed numbers: zfbNum is an int and always has a
 * value, while num and t1Num are Integer and can be null, matching sample rows where they are null
 * or left out.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LxDataBean extends BaseBean implements Serializable {
    /**
     * status : 1
     * message :
     * body : {"viewFlag":0,"data":[{"zfbNum":1,"ftmT7NumText":"-","timeText":"08-26","ftmT1NumText":"-","isHead":false,"num":1,"tbCardUserNumText":"-","t1Num":0},{"zfbNum":2,"ftmT7NumText":"-","timeText":"08-27","ftmT1NumText":"-","isHead":false,"num":0,"tbCardUserNumText":"-","t1Num":0},{"zfbNum":3,"ftmT7NumText":"-","timeText":"08-28","ftmT1NumText":"-","isHead":false,"num":1,"tbCardUserNumText":"-","t1Num":0},{"zfbNum":3,"ftmT7NumText":"2%","timeText":"08-29","ftmT1NumText":"-","isHead":false,"num":null,"tbCardUserNumText":"2%","t1Num":null},{"zfbNum":4,"ftmT7NumText":"75%","timeText":"08-30","ftmT1NumText":"0%","isHead":true},{"zfbNum":3,"ftmT7NumText":"100%","timeText":"08-31","ftmT1NumText":"0%","isHead":true},{"zfbNum":2,"ftmT7NumText":"0%","timeText":"09-01","ftmT1NumText":"0%","isHead":true}]}
     */

    private int status;
    private String message;
    /**
     * Null until set; check it, then getData(), before reading rows.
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
         * viewFlag : 0
         * data : [{"zfbNum":1,"ftmT7NumText":"-","timeText":"08-26","ftmT1NumText":"-","isHead":false,"num":1,"tbCardUserNumText":"-","t1Num":0},{"zfbNum":2,"ftmT7NumText":"-","timeText":"08-27","ftmT1NumText":"-","isHead":false,"num":0,"tbCardUserNumText":"-","t1Num":0},{"zfbNum":3,"ftmT7NumText":"-","timeText":"08-28","ftmT1NumText":"-","isHead":false,"num":1,"tbCardUserNumText":"-","t1Num":0},{"zfbNum":3,"ftmT7NumText":"2%","timeText":"08-29","ftmT1NumText":"-","isHead":false,"num":null,"tbCardUserNumText":"2%","t1Num":null},{"zfbNum":4,"ftmT7NumText":"75%","timeText":"08-30","ftmT1NumText":"0%","isHead":true},{"zfbNum":3,"ftmT7NumText":"100%","timeText":"08-31","ftmT1NumText":"0%","isHead":true},{"zfbNum":2,"ftmT7NumText":"0%","timeText":"09-01","ftmT1NumText":"0%","isHead":true}]
         */

        private int viewFlag;
        /**
         * Rows stay in the order they were set; no sorting or filtering happens here.
         */
        private List<DataBean> data;

        public int getViewFlag() {
            return viewFlag;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * An int, so an unset viewFlag reads 0, the same as an explicit 0.
         */
        public void setViewFlag(int viewFlag) {
            this.viewFlag = viewFlag;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row; zfbNum is a primitive int, so a row that never sets it reads 0, while the boxed
         * num and t1Num stay null.
         */
        public static class DataBean implements Serializable {
            /**
             * zfbNum : 1
             * ftmT7NumText : -
             * timeText : 08-26
             * ftmT1NumText : -
             * isHead : false
             * num : 1
             * tbCardUserNumText : -
             * t1Num : 0
             */

            private int zfbNum;
            /**
             * The text fields hold display strings as given, which in the sample include a dash
             * placeholder and percent signs, so they cannot be parsed as plain numbers without
             * handling those forms.
             */
            private String ftmT7NumText;
            private String timeText;
            private String ftmT1NumText;
            /**
             * Primitive boolean, so it reads false until set and cannot show that the key was
             * absent.
             */
            private boolean isHead;
            /**
             * Boxed so it can be null; unboxing it without a null check throws
             * NullPointerException.
             */
            private Integer num;
            private String tbCardUserNumText;
            /**
             * Like num, an Integer that can be null, and the sample shows rows where it is null or
             * missing altogether.
             */
            private Integer t1Num;

            public int getZfbNum() {
                return zfbNum;
            }

            public String getFtmT7NumText() {
                return ftmT7NumText;
            }

            public String getTimeText() {
                return timeText;
            }

            public String getFtmT1NumText() {
                return ftmT1NumText;
            }

            /**
             * The accessors isHead() and setHead(boolean) name a JavaBeans property head, not
             * isHead, unlike the field and the sample key.
             */
            public boolean isHead() {
                return isHead;
            }

            public Integer getNum() {
                return num;
            }

            public String getTbCardUserNumText() {
                return tbCardUserNumText;
            }

            public Integer getT1Num() {
                return t1Num;
            }

            public void setZfbNum(int zfbNum) {
                this.zfbNum = zfbNum;
            }

            public void setFtmT7NumText(String ftmT7NumText) {
                this.ftmT7NumText = ftmT7NumText;
            }

            public void setTimeText(String timeText) {
                this.timeText = timeText;
            }

            public void setFtmT1NumText(String ftmT1NumText) {
                this.ftmT1NumText = ftmT1NumText;
            }

            public void setHead(boolean head) {
                isHead = head;
            }

            public void setNum(Integer num) {
                this.num = num;
            }

            public void setTbCardUserNumText(String tbCardUserNumText) {
                this.tbCardUserNumText = tbCardUserNumText;
            }

            public void setT1Num(Integer t1Num) {
                this.t1Num = t1Num;
            }
        }
    }
}
