/*
 * Holds a status code, a message and a body that pairs summary totals with a list of DataBean
 * rows, each named by salesmanName. Totals come in two forms, int counts such as receiveTotalNum
 * and preformatted strings ending in Text, and the rows mirror them with Num and NumText fields.
 * Nothing in these classes computes a total from the rows or a text from a number. Every value is
 * stored exactly as set, so any agreement between the values depends on whoever fills the bean.
 * All three classes implement Serializable.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The default computed serialization version is used, so adding, removing or retyping fields here
 * or in the nested classes changes their computed versions, and previously serialized instances no
 * longer deserialize.
 */
public class HfLxDataAllBean extends BaseBean implements Serializable {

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
         * Totals are never recomputed from data. For example, if the rows hold receiveNum 3 and 4,
         * receiveTotalNum still returns whatever setReceiveTotalNum stored, or 0 if it was never
         * called.
         */
        private String dgcMonthTotalNumText;
        private int hfFirstLoginTotalNum;
        private String hfsmt7TotalNumText;
        private String t7TotalNumText;
        private String hfbkt1TotalNumText;
        /**
         * receiveTotalNum and writeOffTotalNum exist only as ints, with no Text form, so they read
         * 0 when unset rather than null.
         */
        private int receiveTotalNum;
        private int writeOffTotalNum;
        /**
         * realNameTotalNum and realNameTotalNumText are separate fields with no link between them;
         * updating the int leaves the text unchanged, so both must be set together to stay
         * consistent.
         */
        private int realNameTotalNum;
        private String hfbkt7TotalNumText;
        private String realNameTotalNumText;
        /**
         * Stored by reference without copying, so the list passed to setData and the one returned
         * by getData are the same object; it is null until setData runs.
         */
        private List<DataBean> data;

        public String getDgcMonthTotalNumText() {
            return dgcMonthTotalNumText;
        }

        public int getHfFirstLoginTotalNum() {
            return hfFirstLoginTotalNum;
        }

        public String getHfsmt7TotalNumText() {
            return hfsmt7TotalNumText;
        }

        public String getT7TotalNumText() {
            return t7TotalNumText;
        }

        public String getHfbkt1TotalNumText() {
            return hfbkt1TotalNumText;
        }

        public int getReceiveTotalNum() {
            return receiveTotalNum;
        }

        public int getWriteOffTotalNum() {
            return writeOffTotalNum;
        }

        public int getRealNameTotalNum() {
            return realNameTotalNum;
        }

        public String getHfbkt7TotalNumText() {
            return hfbkt7TotalNumText;
        }

        public String getRealNameTotalNumText() {
            return realNameTotalNumText;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setDgcMonthTotalNumText(String dgcMonthTotalNumText) {
            this.dgcMonthTotalNumText = dgcMonthTotalNumText;
        }

        public void setHfFirstLoginTotalNum(int hfFirstLoginTotalNum) {
            this.hfFirstLoginTotalNum = hfFirstLoginTotalNum;
        }

        public void setHfsmt7TotalNumText(String hfsmt7TotalNumText) {
            this.hfsmt7TotalNumText = hfsmt7TotalNumText;
        }

        public void setT7TotalNumText(String t7TotalNumText) {
            this.t7TotalNumText = t7TotalNumText;
        }

        public void setHfbkt1TotalNumText(String hfbkt1TotalNumText) {
            this.hfbkt1TotalNumText = hfbkt1TotalNumText;
        }

        public void setReceiveTotalNum(int receiveTotalNum) {
            this.receiveTotalNum = receiveTotalNum;
        }

        public void setWriteOffTotalNum(int writeOffTotalNum) {
            this.writeOffTotalNum = writeOffTotalNum;
        }

        public void setRealNameTotalNum(int realNameTotalNum) {
            this.realNameTotalNum = realNameTotalNum;
        }

        public void setHfbkt7TotalNumText(String hfbkt7TotalNumText) {
            this.hfbkt7TotalNumText = hfbkt7TotalNumText;
        }

        public void setRealNameTotalNumText(String realNameTotalNumText) {
            this.realNameTotalNumText = realNameTotalNumText;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One entry of data. Its int counts default to 0 when unset, so an absent count and a real
         * zero look the same, while its String fields default to null.
         */
        public static class DataBean implements Serializable {

            /**
             * The only field that names a row; nothing here enforces uniqueness, so two rows may
             * carry the same name.
             */
            private String salesmanName;
            private int hfFirstLoginNum;
            private String dgcMonthNumText;
            private int receiveNum;
            private int writeOffNum;
            private String realNameNumText;
            private int realNameNum;
            private String hfbkt7NumText;
            private String hfbkt1NumText;
            private String t7NumText;
            private String hfsmt7NumText;

            public String getSalesmanName() {
                return salesmanName;
            }

            public int getHfFirstLoginNum() {
                return hfFirstLoginNum;
            }

            public String getDgcMonthNumText() {
                return dgcMonthNumText;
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

            public void setSalesmanName(String salesmanName) {
                this.salesmanName = salesmanName;
            }

            public void setHfFirstLoginNum(int hfFirstLoginNum) {
                this.hfFirstLoginNum = hfFirstLoginNum;
            }

            public void setDgcMonthNumText(String dgcMonthNumText) {
                this.dgcMonthNumText = dgcMonthNumText;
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
