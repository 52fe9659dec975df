/*
 * Holds four String values (isShow, merchantType, operType and tipContent), each with a plain
 * getter and setter that store and return it unchecked, and all start null. isShow is text rather
 * than a boolean, so callers compare its string value.
 */
package com.galmeto.dripopcircle.bean.main;

public class FzftShowCheckResultBean {

    private String isShow;

    private String merchantType;

    private String operType;

    private String tipContent;

    public String getIsShow() {
        return isShow;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getOperType() {
        return operType;
    }

    public String getTipContent() {
        return tipContent;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }
}
