/*
 * Holds a status code, a message and a body with an int viewFlag and a list of DataBean rows. Each
 * row carries an hfTime string, an isHead flag, and a mix of int counts and preformatted Text
 * strings. Getters return and setters store values exactly as given, with no parsing of hfTime and
 * no link between a count and its text. The outer class and both nested classes implement
 * Serializable.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HfLxDataBean extends BaseBean implements Serializable {

    private BodyBean body;
    private String message;
    private int status;

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }

    public static class BodyBean implements Serializable {

        /**
         * A primitive int, so it reads 0 until setViewFlag is called; nothing here restricts its
         * range or maps its values.
         */
        private int viewFlag;
        /**
         * getData returns the same reference that setData stored, with no copy, and it is null
         * until set.
         */
        private List<DataBean> data;

        public int getViewFlag() {
            return viewFlag;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setViewFlag(int viewFlag) {
            this.viewFlag = viewFlag;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Nothing ties receiveNum, writeOffNum or realNameNum to a Text counterpart; for example,
         * setRealNameNum(5) leaves getRealNameNumText() returning its earlier value, or null.
         */
        public static class DataBean implements Serializable {

            private String dgcMonthNumText;
            private int hfFirstLoginNum;
            /**
             * Kept as a raw String; nothing here parses or sorts by it, so rows stay in whatever
             * order the data list was given.
             */
            private String hfTime;
            /**
             * Defaults to false. The accessors are isHead() and setHead(boolean), so JavaBeans
             * introspection reports a property named head rather than isHead, and renaming either
             * accessor changes what such tools see.
             */
            private boolean isHead;
            private int receiveNum;
            private int writeOffNum;
            private String realNameNumText;
            private int realNameNum;
            private String hfbkt7NumText;
            private String hfbkt1NumText;
            private String t7NumText;
            private String hfsmt7NumText;

            public String getDgcMonthNumText() {
                return dgcMonthNumText;
            }

            public int getHfFirstLoginNum() {
                return hfFirstLoginNum;
            }

            public String getHfTime() {
                return hfTime;
            }

            public boolean isHead() {
                return isHead;
            }

            public int getReceiveNum() {
                return receiveNum;
            }

            public int getWriteOffNum() {
                return writeOffNum;
            }

            public String getRealNameNumText() {
                return realNameNumText;
            }

            public int getRealNameNum() {
                return realNameNum;
            }

            public String getHfbkt7NumText() {
                return hfbkt7NumText;
            }

            public String getHfbkt1NumText() {
                return hfbkt1NumText;
            }

            public String getT7NumText() {
                return t7NumText;
            }

            public String getHfsmt7NumText() {
                return hfsmt7NumText;
            }

            public void setDgcMonthNumText(String dgcMonthNumText) {
                this.dgcMonthNumText = dgcMonthNumText;
            }

            public void setHfFirstLoginNum(int hfFirstLoginNum) {
                this.hfFirstLoginNum = hfFirstLoginNum;
            }

            public void setHfTime(String hfTime) {
                this.hfTime = hfTime;
            }

            public void setHead(boolean head) {
                isHead = head;
            }

            public void setReceiveNum(int receiveNum) {
                this.receiveNum = receiveNum;
            }

            public void setWriteOffNum(int writeOffNum) {
                this.writeOffNum = writeOffNum;
            }

            public void setRealNameNumText(String realNameNumText) {
                this.realNameNumText = realNameNumText;
            }

            public void setRealNameNum(int realNameNum) {
                this.realNameNum = realNameNum;
            }

            public void setHfbkt7NumText(String hfbkt7NumText) {
                this.hfbkt7NumText = hfbkt7NumText;
            }

            public void setHfbkt1NumText(String hfbkt1NumText) {
                this.hfbkt1NumText = hfbkt1NumText;
            }

            public void setT7NumText(String t7NumText) {
                this.t7NumText = t7NumText;
            }

            public void setHfsmt7NumText(String hfsmt7NumText) {
                this.hfsmt7NumText = hfsmt7NumText;
            }
        }
    }
}
