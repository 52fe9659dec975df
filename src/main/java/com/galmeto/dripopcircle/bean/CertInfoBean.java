/*
 * Holds certification data: an int status, a message and a body of identity-document strings with
 * one Integer bind status, each behind a plain getter and setter. The outer message and the body's
 * message are separate fields. getBody().getMessage() and getMessage() can therefore differ, and
 * setting one leaves the other unchanged.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：获取信息评测认证 的实名信息数据
 */

public class CertInfoBean extends BaseBean implements Serializable {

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

    /**
     * All fields except bindStatus are strings stored exactly as set. No method parses, trims or
     * checks them, so an empty or malformed value passes through unchanged.
     */
    public static class BodyBean implements Serializable {
        /**
         * 证件类型
         */
        private String certType;
        /**
         * 证件国籍
         */
        private String nationality;
        /**
         * 支付宝账号名
         */
        private String zfbName;
        /**
         * 身份证号码
         */
        private String certNo;
        /**
         * 证件姓名
         */
        private String certName;
        /**
         * 芝麻绑定状态
         */
        private Integer bindStatus;
        /**
         * 芝麻身份证有效期截至时间
         */
        private String certValidEnd;
        /**
         * 芝麻身份证有效期开始时间
         */
        private String certValidStart;
        /**
         * 证件签名机关
         */
        private String certOrg;

        /**
         * 支付宝错误码的描述
         */
        private String message;

        public String getCertType() {
            return certType;
        }

        public String getNationality() {
            return nationality;
        }

        public String getZfbName() {
            return zfbName;
        }

        /**
         * Stored without any length or format check.
         */
        public String getCertNo() {
            return certNo;
        }

        public String getCertName() {
            return certName;
        }

        /**
         * May return null. Unboxing it into an int, as in int s = body.getBindStatus(), throws
         * NullPointerException when no status was set.
         */
        public Integer getBindStatus() {
            return bindStatus;
        }

        /**
         * Dates stay strings: nothing parses them or checks that certValidStart comes before
         * certValidEnd, so any pair is accepted.
         */
        public String getCertValidEnd() {
            return certValidEnd;
        }

        public String getCertValidStart() {
            return certValidStart;
        }

        public String getCertOrg() {
            return certOrg;
        }

        public void setCertType(String certType) {
            this.certType = certType;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setZfbName(String zfbName) {
            this.zfbName = zfbName;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public void setCertName(String certName) {
            this.certName = certName;
        }

        public void setBindStatus(Integer bindStatus) {
            this.bindStatus = bindStatus;
        }

        public void setCertValidEnd(String certValidEnd) {
            this.certValidEnd = certValidEnd;
        }

        public void setCertValidStart(String certValidStart) {
            this.certValidStart = certValidStart;
        }

        public void setCertOrg(String certOrg) {
            this.certOrg = certOrg;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
