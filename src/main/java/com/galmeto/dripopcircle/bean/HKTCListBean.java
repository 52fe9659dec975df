/*
 * Holds a status code, a message string and a body whose only content is a list of DataBean
 * entries, each a flat record of boxed and primitive fields. No method transforms or validates
 * anything: every setter stores its argument as given and every getter returns the stored value,
 * so keeping the values consistent is left to the caller. The outer class and both nested static
 * classes implement Serializable, so an instance can be serialized as one object graph.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HKTCListBean extends BaseBean implements Serializable {

    /**
     * Null until setBody is called, and getBody never creates one, so a chain such as
     * getBody().getData() must handle null at each step.
     */
    private BodyBean body;
    private String message;
    /**
     * A primitive int, so an unset status reads as 0 and cannot be told apart from an explicit 0.
     */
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
         * setData keeps the caller's list reference without copying, so later changes to that list
         * show through getData; the field stays null until setData runs.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Mixes boxed and primitive types: the Integer, Long and String fields read null when
         * never set, while isSm is an int and reads 0. For example, assigning getIsSee() to an int
         * while isSee is null throws NullPointerException on unboxing, whereas getIsSm() simply
         * yields 0.
         */
        public static class DataBean implements Serializable {

            private String abstracts;
            private String name;
            private Integer isSee;
            private int isSm;
            private Integer isQrCode;
            private String imgUrl;
            private Integer webHead;
            private String operatorText;
            private String dataUrl;
            /**
             * Boxed, so it may be null; compare ids with equals, because == on two Long objects
             * compares identity, and autoboxed values outside -128 to 127, such as 1000, are
             * usually distinct objects.
             */
            private Long productId;
            private String linkUrl;
            private Integer isUsed;
            private String moneyText;
            private Integer supplier;
            private String courseUrl;

            public String getAbstracts() {
                return abstracts;
            }

            public String getName() {
                return name;
            }

            public Integer getIsSee() {
                return isSee;
            }

            public int getIsSm() {
                return isSm;
            }

            public Integer getIsQrCode() {
                return isQrCode;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public Integer getWebHead() {
                return webHead;
            }

            public String getOperatorText() {
                return operatorText;
            }

            public String getDataUrl() {
                return dataUrl;
            }

            public Long getProductId() {
                return productId;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public Integer getIsUsed() {
                return isUsed;
            }

            public String getMoneyText() {
                return moneyText;
            }

            public Integer getSupplier() {
                return supplier;
            }

            public String getCourseUrl() {
                return courseUrl;
            }

            public void setAbstracts(String abstracts) {
                this.abstracts = abstracts;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIsSee(Integer isSee) {
                this.isSee = isSee;
            }

            public void setIsSm(int isSm) {
                this.isSm = isSm;
            }

            public void setIsQrCode(Integer isQrCode) {
                this.isQrCode = isQrCode;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setWebHead(Integer webHead) {
                this.webHead = webHead;
            }

            public void setOperatorText(String operatorText) {
                this.operatorText = operatorText;
            }

            public void setDataUrl(String dataUrl) {
                this.dataUrl = dataUrl;
            }

            public void setProductId(Long productId) {
                this.productId = productId;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setIsUsed(Integer isUsed) {
                this.isUsed = isUsed;
            }

            public void setMoneyText(String moneyText) {
                this.moneyText = moneyText;
            }

            public void setSupplier(Integer supplier) {
                this.supplier = supplier;
            }

            public void setCourseUrl(String courseUrl) {
                this.courseUrl = courseUrl;
            }
        }
    }
}
