/*
 * Pairs an int status with a list of SignItemBean entries. The list is stored and returned by
 * reference and stays null until set, while the status defaults to 0.
 */
package com.galmeto.dripopcircle.bean.appinfo;

import java.util.List;

public class SignResultBean {
    private int checkStatus;
    private List<SignItemBean> signList;

    public int getCheckStatus() {
        return this.checkStatus;
    }

    public List<SignItemBean> getSignList() {
        return this.signList;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setSignList(List<SignItemBean> signList) {
        this.signList = signList;
    }
}
