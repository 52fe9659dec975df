/*
 * Groups text fields, int identifiers and flags, and a list of ProductListBean items into one
 * mutable holder, read and written only through plain accessors. SignResultBean keeps a list of
 * these. No field is derived from another. contentUrl, contractName and contractVersionId share
 * their names with fields of ContractBean but are stored independently here.
 */
package com.galmeto.dripopcircle.bean.appinfo;

import com.galmeto.dripopcircle.bean.user.ProductListBean;

import java.util.List;

public class SignItemBean {
    private String content;
    private String contentUrl;
    private String contractName;
    private int contractType;
    private int contractVersionId;
    /**
     * The date is kept as a String, so no format is checked here. Sorting or comparing by date
     * needs parsing first.
     */
    private String gdDate;
    private int productId;
    /**
     * This field stays null until set, so readers must handle null as well as an empty list.
     */
    private List<ProductListBean> productList;
    private int signId;
    private String signUrl;
    private String userInfo;
    private int versionFlag;

    public String getContent() {
        return this.content;
    }

    public String getContentUrl() {
        return this.contentUrl;
    }

    public String getContractName() {
        return this.contractName;
    }

    public int getContractType() {
        return this.contractType;
    }

    public int getContractVersionId() {
        return this.contractVersionId;
    }

    public String getGdDate() {
        return this.gdDate;
    }

    public int getProductId() {
        return this.productId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this bean.
     */
    public List<ProductListBean> getProductList() {
        return this.productList;
    }

    public int getSignId() {
        return this.signId;
    }

    public String getSignUrl() {
        return this.signUrl;
    }

    public String getUserInfo() {
        return this.userInfo;
    }

    public int getVersionFlag() {
        return this.versionFlag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setContractVersionId(int contractVersionId) {
        this.contractVersionId = contractVersionId;
    }

    public void setGdDate(String gdDate) {
        this.gdDate = gdDate;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list also change
     * what getProductList returns.
     */
    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setVersionFlag(int versionFlag) {
        this.versionFlag = versionFlag;
    }
}
