/*
 * Holds a status code, a message and a body of twenty-four fields. These are strings, int and
 * Integer values, a Long qrcodeId, and two lists of CommonLxContentBean and YbFormInfoBean items.
 * Each field has a plain getter and setter with no validation, defaulting or cross-field rule, so
 * the body is only as consistent as the values stored into it. The outer class and BodyBean
 * implement Serializable.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HfLxInfoBean extends BaseBean implements Serializable {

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
         * The int fields type, hbconsumeIsUsed, qqhIsUsed, phoneQueryTimes, scanTime, isLx and
         * userType read 0 when never set, so a caller cannot tell an absent value from an explicit
         * 0.
         */
        private int type;
        /**
         * qrcode, dynamicQrCode and qrcodeId are independent fields; setting one does not update
         * the others.
         */
        private String qrcode;
        private String contenturl;
        private String dynamicQrCode;
        private String imgUrl;
        private int hbconsumeIsUsed;
        private String zfblxUrl;
        private int qqhIsUsed;
        /**
         * Only stored and returned; no method here decrements or bounds it, and a negative value
         * is kept as given.
         */
        private int phoneQueryTimes;
        private String copywriting;
        /**
         * lxType, isRecordPhone, isPhoneQuery and yebtyjIsUsed are Integer, so they are null when
         * unset. A comparison with an int literal, as in getLxType() == 1, unboxes the value and
         * throws NullPointerException on null, so check for null first or use equals.
         */
        private Integer lxType;
        private Integer isRecordPhone;
        private Integer isPhoneQuery;
        /**
         * Both lists are stored by reference, so mutating the list passed to setContentList or
         * setYbFormList changes what the getters return; each stays null until its setter runs.
         */
        private List<CommonLxContentBean> contentList;
        private List<YbFormInfoBean> ybFormList;
        /**
         * Boxed Long, null when unset; compare ids with equals, since == on boxed Long values
         * outside -128 to 127 compares object identity rather than value.
         */
        private Long qrcodeId;
        /**
         * headColor, borderColor and backColor are plain strings, and nothing here checks their
         * format.
         */
        private String headColor;
        private String borderColor;
        private int scanTime;
        private int isLx;
        private String backColor;
        private String policyLink;
        private Integer yebtyjIsUsed;
        private int userType;

        public int getType() {
            return type;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getContenturl() {
            return contenturl;
        }

        public String getDynamicQrCode() {
            return dynamicQrCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getHbconsumeIsUsed() {
            return hbconsumeIsUsed;
        }

        public String getZfblxUrl() {
            return zfblxUrl;
        }

        public int getQqhIsUsed() {
            return qqhIsUsed;
        }

        public int getPhoneQueryTimes() {
            return phoneQueryTimes;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public Integer getLxType() {
            return lxType;
        }

        public Integer getIsRecordPhone() {
            return isRecordPhone;
        }

        public Integer getIsPhoneQuery() {
            return isPhoneQuery;
        }

        public List<CommonLxContentBean> getContentList() {
            return contentList;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setContenturl(String contenturl) {
            this.contenturl = contenturl;
        }

        public void setDynamicQrCode(String dynamicQrCode) {
            this.dynamicQrCode = dynamicQrCode;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setHbconsumeIsUsed(int hbconsumeIsUsed) {
            this.hbconsumeIsUsed = hbconsumeIsUsed;
        }

        public void setZfblxUrl(String zfblxUrl) {
            this.zfblxUrl = zfblxUrl;
        }

        public void setQqhIsUsed(int qqhIsUsed) {
            this.qqhIsUsed = qqhIsUsed;
        }

        public void setPhoneQueryTimes(int phoneQueryTimes) {
            this.phoneQueryTimes = phoneQueryTimes;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public void setLxType(Integer lxType) {
            this.lxType = lxType;
        }

        public void setIsRecordPhone(Integer isRecordPhone) {
            this.isRecordPhone = isRecordPhone;
        }

        public void setIsPhoneQuery(Integer isPhoneQuery) {
            this.isPhoneQuery = isPhoneQuery;
        }

        public void setContentList(List<CommonLxContentBean> contentList) {
            this.contentList = contentList;
        }

        public List<YbFormInfoBean> getYbFormList() {
            return ybFormList;
        }

        public void setYbFormList(List<YbFormInfoBean> ybFormList) {
            this.ybFormList = ybFormList;
        }

        public Long getQrcodeId() {
            return qrcodeId;
        }

        public void setQrcodeId(Long qrcodeId) {
            this.qrcodeId = qrcodeId;
        }

        public String getHeadColor() {
            return headColor;
        }

        public void setHeadColor(String headColor) {
            this.headColor = headColor;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public void setBorderColor(String borderColor) {
            this.borderColor = borderColor;
        }

        public int getScanTime() {
            return scanTime;
        }

        public void setScanTime(int scanTime) {
            this.scanTime = scanTime;
        }

        public int getIsLx() {
            return isLx;
        }

        public void setIsLx(int isLx) {
            this.isLx = isLx;
        }

        public String getBackColor() {
            return backColor;
        }

        public void setBackColor(String backColor) {
            this.backColor = backColor;
        }

        public String getPolicyLink() {
            return policyLink;
        }

        public void setPolicyLink(String policyLink) {
            this.policyLink = policyLink;
        }

        public Integer getYebtyjIsUsed() {
            return yebtyjIsUsed;
        }

        public void setYebtyjIsUsed(Integer yebtyjIsUsed) {
            this.yebtyjIsUsed = yebtyjIsUsed;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
