/*
 * Pairs an Integer checkStatus with a list of SignItemBean entries; unlike the BaseBean subclasses
 * in this package, it has no bean2Json.
 */
package com.galmeto.dripopcircle.bean;

import com.galmeto.dripopcircle.bean.appinfo.SignItemBean;

import java.io.Serializable;
import java.util.List;

public class SignInfoBean implements Serializable {

    /**
     * As an Integer it is null when unset, and unboxing that null throws NullPointerException.
     */
    private Integer checkStatus;
    private List<SignItemBean> signList;

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public List<SignItemBean> getSignList() {
        return signList;
    }

    public void setSignList(List<SignItemBean> signList) {
        this.signList = signList;
    }

}
