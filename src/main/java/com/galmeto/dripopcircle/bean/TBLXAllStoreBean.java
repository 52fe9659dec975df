/*
 * Models a counts response: a status, a message and a BodyBean with overall counts plus a list of
 * DataBean rows, each naming a salesman and carrying the same kinds of counts. The body's numeric
 * counts are primitive ints, while each row's counts are Integer, so a missing total reads 0 but a
 * missing row count reads null. The count texts are kept as Strings next to the numbers, and
 * nothing here derives one from the other. bean2Json returns null.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TBLXAllStoreBean extends BaseBean implements Serializable {

    private int status;
    private String message;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BodyBean getBody() {
        return body;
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
         * t1Num, num and zfbNum default to 0 when absent, which looks the same as a real zero.
         */
        private int t1Num;
        private int num;
        private int zfbNum;
        /**
         * These text forms are held as given; no number is computed from them, and they are not
         * computed from a number.
         */
        private String ftmT7NumText;
        private String ftmT1NumText;
        private String tbCardUserNumText;

        public String getTbCardUserNumText() {
            return tbCardUserNumText;
        }

        public void setTbCardUserNumText(String tbCardUserNumText) {
            this.tbCardUserNumText = tbCardUserNumText;
        }

        /**
         * An ordinary field declared after the tbCardUserNumText accessors; it is null until
         * setData is called.
         */
        private List<DataBean> data;

        public int getT1Num() {
            return t1Num;
        }

        public void setT1Num(int t1Num) {
            this.t1Num = t1Num;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getZfbNum() {
            return zfbNum;
        }

        public void setZfbNum(int zfbNum) {
            this.zfbNum = zfbNum;
        }

        public String getFtmT7NumText() {
            return ftmT7NumText;
        }

        public void setFtmT7NumText(String ftmT7NumText) {
            this.ftmT7NumText = ftmT7NumText;
        }

        public String getFtmT1NumText() {
            return ftmT1NumText;
        }

        public void setFtmT1NumText(String ftmT1NumText) {
            this.ftmT1NumText = ftmT1NumText;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            private String salesmanName;
            /**
             * The row counts are Integer and null when absent, so summing them, for example num +
             * zfbNum, throws NullPointerException when either one is null.
             */
            private Integer num;
            private Integer zfbNum;
            private Integer t1Num;
            private String ftmT7NumText;
            private String ftmT1NumText;
            /**
             * Unlike the body, the row exposes this field through getTbCardUserNum and
             * setTbCardUserNum, without the Text suffix; both read and write tbCardUserNumText.
             */
            private String tbCardUserNumText;

            public String getTbCardUserNum() {
                return tbCardUserNumText;
            }
            public void setTbCardUserNum(String tbCardUserNum) {
                this.tbCardUserNumText = tbCardUserNum;
            }

            public String getSalesmanName() {
                return salesmanName;
            }

            public void setSalesmanName(String salesmanName) {
                this.salesmanName = salesmanName;
            }

            public Integer getNum() {
                return num;
            }

            public void setNum(Integer num) {
                this.num = num;
            }

            public Integer getZfbNum() {
                return zfbNum;
            }

            public void setZfbNum(Integer zfbNum) {
                this.zfbNum = zfbNum;
            }

            public Integer getT1Num() {
                return t1Num;
            }

            public void setT1Num(Integer t1Num) {
                this.t1Num = t1Num;
            }

            public String getFtmT7NumText() {
                return ftmT7NumText;
            }

            public void setFtmT7NumText(String ftmT7NumText) {
                this.ftmT7NumText = ftmT7NumText;
            }

            public String getFtmT1NumText() {
                return ftmT1NumText;
            }

            public void setFtmT1NumText(String ftmT1NumText) {
                this.ftmT1NumText = ftmT1NumText;
            }
        }
    }
}
