/*
 * Holds a merchant-info response: a status and message at the top and a body of flat fields. The
 * body fields come in groups by prefix, mybank, wsjh, wx and zft, and each group has an Integer
 * status, a tip string and a URL; zft also has an account text. A contact mobile, a help URL, a
 * wxsm show flag and a wstlWxsmUrl stand alone. Nothing in these classes links or checks the
 * fields against each other.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：商家信息
 */
public class MerchantInfoBean extends BaseBean implements Serializable {

    /**
     * Null until setBody is called; status is a primitive int and reads 0 instead.
     */
    private BodyBean body;
    private String message;
    private int status;

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BodyBean getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only stores and returns values; every status and flag here is a boxed Integer, so each may
     * be null when absent.
     */
    public  static class BodyBean implements Serializable{

        /**
         * Kept as a String, so the number's formatting is held exactly as it was set.
         */
        private String contactMobile;
        private String helpUrl;
        /**
         * The mybank group has a status, a tip and a URL; each is set on its own, so a status can
         * be present while its tip or URL is null.
         */
        private Integer mybankStatus;
        private String mybankTip;
        private String mybankUrl;
        /**
         * The wsjh group follows the same status, tip and URL pattern as mybank.
         */
        private Integer wsjhStatus;
        private String wsjhTip;
        private String wsjhUrl;
        /**
         * Stands alone, outside any status, tip and URL group.
         */
        private String wstlWxsmUrl;
        /**
         * The wx group has its own status, tip and URL, separate from wxsmShowFlag and
         * wstlWxsmUrl.
         */
        private Integer wxStatus;
        private String wxTip;
        private String wxUrl;
        /**
         * An Integer rather than a boolean, so it can hold null or any int value, not just two
         * states.
         */
        private Integer wxsmShowFlag;
        /**
         * The zft group is the only one with an account text alongside its status, tip and URL.
         */
        private String zftAccountText;
        private Integer zftStatus;
        private String zftTip;
        private String zftUrl;

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public void setHelpUrl(String helpUrl) {
            this.helpUrl = helpUrl;
        }

        public void setMybankStatus(Integer mybankStatus) {
            this.mybankStatus = mybankStatus;
        }

        public void setMybankTip(String mybankTip) {
            this.mybankTip = mybankTip;
        }

        public void setMybankUrl(String mybankUrl) {
            this.mybankUrl = mybankUrl;
        }

        public void setWsjhStatus(Integer wsjhStatus) {
            this.wsjhStatus = wsjhStatus;
        }

        public void setWsjhTip(String wsjhTip) {
            this.wsjhTip = wsjhTip;
        }

        public void setWsjhUrl(String wsjhUrl) {
            this.wsjhUrl = wsjhUrl;
        }

        public void setWstlWxsmUrl(String wstlWxsmUrl) {
            this.wstlWxsmUrl = wstlWxsmUrl;
        }

        public void setWxStatus(Integer wxStatus) {
            this.wxStatus = wxStatus;
        }

        public void setWxTip(String wxTip) {
            this.wxTip = wxTip;
        }

        public void setWxUrl(String wxUrl) {
            this.wxUrl = wxUrl;
        }

        public void setWxsmShowFlag(Integer wxsmShowFlag) {
            this.wxsmShowFlag = wxsmShowFlag;
        }

        public void setZftAccountText(String zftAccountText) {
            this.zftAccountText = zftAccountText;
        }

        public void setZftStatus(Integer zftStatus) {
            this.zftStatus = zftStatus;
        }

        public void setZftTip(String zftTip) {
            this.zftTip = zftTip;
        }

        public void setZftUrl(String zftUrl) {
            this.zftUrl = zftUrl;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getHelpUrl() {
            return helpUrl;
        }

        public Integer getMybankStatus() {
            return mybankStatus;
        }

        public String getMybankTip() {
            return mybankTip;
        }

        public String getMybankUrl() {
            return mybankUrl;
        }

        public Integer getWsjhStatus() {
            return wsjhStatus;
        }

        public String getWsjhTip() {
            return wsjhTip;
        }

        public String getWsjhUrl() {
            return wsjhUrl;
        }

        public String getWstlWxsmUrl() {
            return wstlWxsmUrl;
        }

        public Integer getWxStatus() {
            return wxStatus;
        }

        public String getWxTip() {
            return wxTip;
        }

        public String getWxUrl() {
            return wxUrl;
        }

        public Integer getWxsmShowFlag() {
            return wxsmShowFlag;
        }

        public String getZftAccountText() {
            return zftAccountText;
        }

        public Integer getZftStatus() {
            return zftStatus;
        }

        public String getZftTip() {
            return zftTip;
        }

        public String getZftUrl() {
            return zftUrl;
        }
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
