/*
 * Bundles a contract kind, a list of XYInfoBean entries and a signing URL, plus a versionFlag that
 * is set separately. The constructor fills the first three fields, and versionFlag stays null
 * until setVersionFlag runs.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContractUtilBean implements Serializable {
    /**
     * 1开通虚拟会员
     * 2提现验证
     */
    private Integer type;
    /**
     * 不同条件的合同
     */
    private List<XYInfoBean> signIdList = new ArrayList<>();
    /**
     * 签章地址
     */
    private String signUrl;

    public Integer getVersionFlag() {
        return versionFlag;
    }

    public void setVersionFlag(Integer versionFlag) {
        this.versionFlag = versionFlag;
    }

    /** 1是老版本  2-新版 */
    private Integer versionFlag;

    /**
     * Replaces the field's default empty ArrayList with the argument, so passing null makes
     * getSignIdList() return null. The caller's list is stored by reference, so later changes to
     * that list show up here.
     */
    public ContractUtilBean(Integer type, List<XYInfoBean> signIdList, String signUrl) {
        this.type = type;
        this.signIdList = signIdList;
        this.signUrl = signUrl;
    }

    public List<XYInfoBean> getSignIdList() {
        return signIdList;
    }

    public void setSignIdList(List<XYInfoBean> signIdList) {
        this.signIdList = signIdList;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
