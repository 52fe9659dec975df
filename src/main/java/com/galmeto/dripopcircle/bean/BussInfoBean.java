/*
 * Holds configuration data as plain fields: an int status, a message and one body object. The body
 * holds strings, numeric flags, a boxed business id and a list of CommonLxContentBean entries.
 * Values pass through setters and getters untouched. Colour strings, links and QR code strings are
 * neither parsed nor validated, so they come back in whatever form was stored.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：获取业务配置信息
 */

public class BussInfoBean extends BaseBean implements Serializable {

    /**
     * A single object, not a list as in BillDetailListItemOldBean; it is null until setBody is
     * called.
     */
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

        private String borderColor;
        /**
         * Most flags and counts here are boxed Integer and may be null, while scanTime and isLx
         * are int and read 0 when unset. Unboxing a null one throws NullPointerException, as in
         * body.getIsShow() == 1 with isShow never set. Integer.valueOf(1).equals(body.getIsShow())
         * treats null as false instead.
         */
        private Integer phoneQueryTimes;
        private Integer isPhoneQuery;
        private String policyLink;
        /**
         * An int with no unit conversion or range check, so negative values are kept as given.
         */
        private int scanTime;
        private int isLx;
        private Integer isImg;
        private String headColor;
        private String imgUrl;
        private String backColor;
        private Integer isShow;
        private String qrCode;
        private Integer isRecordPhone;
        private String businessName;
        /**
         * Boxed Long and possibly null. Compare two ids with equals, not ==: Long objects outside
         * -128 to 127 are usually distinct instances, so == can be false for equal ids such as
         * 1000.
         */
        private Long businessId;
        private String copywriting;
        /**
         * Independent of qrCode; setting one does not change the other.
         */
        private String dynamicQrCode;
        public String getDynamicQrCode() {
            return dynamicQrCode;
        }

        public void setDynamicQrCode(String dynamicQrCode) {
            this.dynamicQrCode = dynamicQrCode;
        }

        /**
         * Same element type and property name as BussProcessBean's body list, so a list read from
         * either bean can be set on the other. The reference is stored and returned without
         * copying.
         */
        private List<CommonLxContentBean> operationProcess;

        public List<CommonLxContentBean> getOperationProcess() {
            return operationProcess;
        }

        public void setOperationProcess(List<CommonLxContentBean> operationProcess) {
            this.operationProcess = operationProcess;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public Integer getPhoneQueryTimes() {
            return phoneQueryTimes;
        }

        public Integer getIsPhoneQuery() {
            return isPhoneQuery;
        }

        public String getPolicyLink() {
            return policyLink;
        }

        public int getScanTime() {
            return scanTime;
        }

        public int getIsLx() {
            return isLx;
        }

        public Integer getIsImg() {
            return isImg;
        }

        public String getHeadColor() {
            return headColor;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getBackColor() {
            return backColor;
        }

        public Integer getIsShow() {
            return isShow;
        }

        public String getQrCode() {
            return qrCode;
        }

        public Integer getIsRecordPhone() {
            return isRecordPhone;
        }

        public String getBusinessName() {
            return businessName;
        }

        public Long getBusinessId() {
            return businessId;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public void setBorderColor(String borderColor) {
            this.borderColor = borderColor;
        }

        public void setPhoneQueryTimes(Integer phoneQueryTimes) {
            this.phoneQueryTimes = phoneQueryTimes;
        }

        public void setIsPhoneQuery(Integer isPhoneQuery) {
            this.isPhoneQuery = isPhoneQuery;
        }

        public void setPolicyLink(String policyLink) {
            this.policyLink = policyLink;
        }

        public void setScanTime(int scanTime) {
            this.scanTime = scanTime;
        }

        public void setIsLx(int isLx) {
            this.isLx = isLx;
        }

        public void setIsImg(Integer isImg) {
            this.isImg = isImg;
        }

        public void setHeadColor(String headColor) {
            this.headColor = headColor;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setBackColor(String backColor) {
            this.backColor = backColor;
        }

        public void setIsShow(Integer isShow) {
            this.isShow = isShow;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setIsRecordPhone(Integer isRecordPhone) {
            this.isRecordPhone = isRecordPhone;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setBusinessId(Long businessId) {
            this.businessId = businessId;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }
    }
}
