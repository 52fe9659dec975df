/*
 * Holds one flat set of values (mostly links, identifiers, flags and preformatted amount texts)
 * that callers write through setters and read back through getters. Nothing is checked or
 * converted in between. Every getter returns its field as stored and every setter overwrites it,
 * so two holders of the same instance see each other's changes. The class implements Serializable,
 * so Java serialization can write an instance with all its fields and restore it.
 */
package com.galmeto.dripopcircle.bean.appinfo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes that id, and instances serialized before the change
 * can no longer be read back.
 */
public class AppInfoBean implements Serializable {
    private String authUrl;
    /**
     * Integer-typed fields like this one start as null until set, which keeps a missing value
     * distinct from zero. Unboxing the getter's result into an int while it is null throws
     * NullPointerException.
     */
    private Integer bindStatus;
    private Long businessId;
    private Integer creditbuyOpenType;
    private String creditbuyPayCode;
    /**
     * The Long identifier fields start as null rather than 0, so a caller can tell an id that was
     * never set from an id of zero.
     */
    private Long creditbuyRefundId;
    private String custPhone;
    /**
     * Amounts in this class are kept as ready-made text, not numbers. The class does no
     * arithmetic, rounding or formatting on them, and any parsing is left to whoever reads them.
     */
    private String custRefundAmountText;
    private String enterAmountText;
    private String errMsg;
    private String filePath;
    private String hbyyfCheckCodeId;
    private String hbyyfCheckUrl;
    private Integer isAuth;
    private Integer isRefresh;
    private Integer isSellerFee;
    /**
     * Unlike the Integer flags above, this is a primitive int. It reads 0 when never set, so a
     * caller cannot tell an absent value from an explicit 0.
     */
    private int isTrueName;
    private String jdbtContractUrl;
    private String linkUrl;
    private Long orderId;
    private String payAmountText;
    private Integer payChannel;
    private String payCode;
    private String payMoneyTotalText;
    private Long policyHadefficeId;
    private String privacyUrl;
    private String prompt;
    private String protocolLink;
    private Long refundId;
    private String refundMoneyTotalText;
    private Integer resultType;
    /**
     * Also a primitive int that defaults to 0; no unit or range is enforced here.
     */
    private int scanTime;
    private Integer showFlag;
    /**
     * Primitive int with a default of 0; setSign stores any int it is given.
     */
    private int sign;
    private String stagingFeeUrl;
    private String theUrl;
    private String url;
    private String wstlProtocolUrl;
    private String zfbName;

    public String getAuthUrl() {
        return this.authUrl;
    }

    public Integer getBindStatus() {
        return this.bindStatus;
    }

    public Long getBusinessId() {
        return this.businessId;
    }

    public Integer getCreditbuyOpenType() {
        return this.creditbuyOpenType;
    }

    public String getCreditbuyPayCode() {
        return this.creditbuyPayCode;
    }

    public Long getCreditbuyRefundId() {
        return this.creditbuyRefundId;
    }

    public String getCustPhone() {
        return this.custPhone;
    }

    public String getCustRefundAmountText() {
        return this.custRefundAmountText;
    }

    public String getEnterAmountText() {
        return this.enterAmountText;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getHbyyfCheckCodeId() {
        return this.hbyyfCheckCodeId;
    }

    public String getHbyyfCheckUrl() {
        return this.hbyyfCheckUrl;
    }

    /**
     * Returns the boxed value as stored, possibly null. A test such as getIsAuth() == 1 unboxes it
     * and throws NullPointerException when the field was never set.
     */
    public Integer getIsAuth() {
        return this.isAuth;
    }

    public Integer getIsRefresh() {
        return this.isRefresh;
    }

    public Integer getIsSellerFee() {
        return this.isSellerFee;
    }

    /**
     * Never returns null; an unset value reads as 0.
     */
    public int getIsTrueName() {
        return this.isTrueName;
    }

    public String getJdbtContractUrl() {
        return this.jdbtContractUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public String getPayAmountText() {
        return this.payAmountText;
    }

    public Integer getPayChannel() {
        return this.payChannel;
    }

    public String getPayCode() {
        return this.payCode;
    }

    public String getPayMoneyTotalText() {
        return this.payMoneyTotalText;
    }

    public Long getPolicyHadefficeId() {
        return this.policyHadefficeId;
    }

    public String getPrivacyUrl() {
        return this.privacyUrl;
    }

    public String getPrompt() {
        return this.prompt;
    }

    public String getProtocolLink() {
        return this.protocolLink;
    }

    public Long getRefundId() {
        return this.refundId;
    }

    public String getRefundMoneyTotalText() {
        return this.refundMoneyTotalText;
    }

    public Integer getResultType() {
        return this.resultType;
    }

    public int getScanTime() {
        return this.scanTime;
    }

    public Integer getShowFlag() {
        return this.showFlag;
    }

    public int getSign() {
        return this.sign;
    }

    public String getStagingFeeUrl() {
        return this.stagingFeeUrl;
    }

    public String getTheUrl() {
        return this.theUrl;
    }

    public String getUrl() {
        return this.url;
    }

    public String getWstlProtocolUrl() {
        return this.wstlProtocolUrl;
    }

    public String getZfbName() {
        return this.zfbName;
    }

    /**
     * Setters store the argument without validation. Passing null clears a boxed or String field,
     * and an empty string is kept exactly as given.
     */
    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public void setCreditbuyOpenType(Integer creditbuyOpenType) {
        this.creditbuyOpenType = creditbuyOpenType;
    }

    public void setCreditbuyPayCode(String creditbuyPayCode) {
        this.creditbuyPayCode = creditbuyPayCode;
    }

    public void setCreditbuyRefundId(Long creditbuyRefundId) {
        this.creditbuyRefundId = creditbuyRefundId;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public void setCustRefundAmountText(String custRefundAmountText) {
        this.custRefundAmountText = custRefundAmountText;
    }

    public void setEnterAmountText(String enterAmountText) {
        this.enterAmountText = enterAmountText;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHbyyfCheckCodeId(String hbyyfCheckCodeId) {
        this.hbyyfCheckCodeId = hbyyfCheckCodeId;
    }

    public void setHbyyfCheckUrl(String hbyyfCheckUrl) {
        this.hbyyfCheckUrl = hbyyfCheckUrl;
    }

    public void setIsAuth(Integer isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsRefresh(Integer isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setIsSellerFee(Integer isSellerFee) {
        this.isSellerFee = isSellerFee;
    }

    /**
     * This setter takes a primitive, so the field cannot be returned to an unset state; writing 0
     * is indistinguishable from never having set it.
     */
    public void setIsTrueName(int isTrueName) {
        this.isTrueName = isTrueName;
    }

    public void setJdbtContractUrl(String jdbtContractUrl) {
        this.jdbtContractUrl = jdbtContractUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayAmountText(String payAmountText) {
        this.payAmountText = payAmountText;
    }

    public void setPayChannel(Integer payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayMoneyTotalText(String payMoneyTotalText) {
        this.payMoneyTotalText = payMoneyTotalText;
    }

    public void setPolicyHadefficeId(Long policyHadefficeId) {
        this.policyHadefficeId = policyHadefficeId;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setProtocolLink(String protocolLink) {
        this.protocolLink = protocolLink;
    }

    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    public void setRefundMoneyTotalText(String refundMoneyTotalText) {
        this.refundMoneyTotalText = refundMoneyTotalText;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public void setScanTime(int scanTime) {
        this.scanTime = scanTime;
    }

    public void setShowFlag(Integer showFlag) {
        this.showFlag = showFlag;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setStagingFeeUrl(String stagingFeeUrl) {
        this.stagingFeeUrl = stagingFeeUrl;
    }

    public void setTheUrl(String theUrl) {
        this.theUrl = theUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWstlProtocolUrl(String wstlProtocolUrl) {
        this.wstlProtocolUrl = wstlProtocolUrl;
    }

    /**
     * As with every setter here, a later call simply replaces the earlier value, with no history
     * kept and no notification sent.
     */
    public void setZfbName(String zfbName) {
        this.zfbName = zfbName;
    }
}
