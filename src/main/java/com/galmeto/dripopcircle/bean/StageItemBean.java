/*
 * Describes one installment option: its staging count, several fee amounts kept as text, flags for
 * whether it can be chosen and whether the high fee is on, and a type code. The object has no
 * logic beyond its getters and setters, and bean2Json returns null. StagingItemBean2 groups these
 * items into common and highFee lists.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StageItemBean extends BaseBean implements Serializable {


    /**
     * poundageCostTotal : 花呗专属费率期供总费用
     * poundageCost : 期供资费
     * xpPoundage : 芝麻信用费
     * hbPoundage : 花呗手续费
     * payPoundage : 支付费
     */

    private int stagingNum;
    /**
     * discountPoundage is an Integer while the other fee amounts are Strings, so it can be null
     * and needs a check before unboxing.
     */
    private Integer discountPoundage;
    /**
     * The fee values are Strings, so any sum or comparison needs the caller to parse them first;
     * nothing here checks that they hold numbers.
     */
    private String stagingInterest;
    private String poundageCostTotal;
    private String poundageCost;
    private String xpPoundage;
    private String hbPoundage;
    private String payPoundage;
    /**
     * Being an Integer, a missing value is null, which is neither listed code; a check such as
     * getIsDisabled() == 1 then throws NullPointerException.
     */
    private Integer isDisabled; //0-可选 1-不可选
    private String companyPayPoundage;  //淘宝代还初期费用
    /**
     * As an int it defaults to 0 when not set, which is outside the listed 1 and 2, so a reader
     * that handles only those two values falls through on an unset object.
     */
    private int type;  //费率的类型，1 普费，2 高费
    /**
     * Null when absent; unboxing it, as in getUseHighFee() == 1, then throws NullPointerException.
     */
    private Integer useHighFee;//是否开启高费（1是，0否）
    private String terminallyPay;  //淘宝代还终端支付分期费用
    private String terminallyPayTotal; //淘宝代还终端支付分期总费用

    public Integer getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(Integer isDisabled) {
        this.isDisabled = isDisabled;
    }

    public int getStagingNum() {
        return stagingNum;
    }

    public void setStagingNum(int stagingNum) {
        this.stagingNum = stagingNum;
    }

    public Integer getDiscountPoundage() {
        return discountPoundage;
    }

    public void setDiscountPoundage(Integer discountPoundage) {
        this.discountPoundage = discountPoundage;
    }

    public String getStagingInterest() {
        return stagingInterest;
    }

    public void setStagingInterest(String stagingInterest) {
        this.stagingInterest = stagingInterest;
    }

    public String getPoundageCostTotal() {
        return poundageCostTotal;
    }

    public void setPoundageCostTotal(String poundageCostTotal) {
        this.poundageCostTotal = poundageCostTotal;
    }

    public String getPoundageCost() {
        return poundageCost;
    }

    public void setPoundageCost(String poundageCost) {
        this.poundageCost = poundageCost;
    }

    public String getXpPoundage() {
        return xpPoundage;
    }

    public void setXpPoundage(String xpPoundage) {
        this.xpPoundage = xpPoundage;
    }

    public String getHbPoundage() {
        return hbPoundage;
    }

    public void setHbPoundage(String hbPoundage) {
        this.hbPoundage = hbPoundage;
    }

    public String getPayPoundage() {
        return payPoundage;
    }

    public void setPayPoundage(String payPoundage) {
        this.payPoundage = payPoundage;
    }

    public String getCompanyPayPoundage() {
        return companyPayPoundage;
    }

    public void setCompanyPayPoundage(String companyPayPoundage) {
        this.companyPayPoundage = companyPayPoundage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getUseHighFee() {
        return useHighFee;
    }

    public void setUseHighFee(Integer useHighFee) {
        this.useHighFee = useHighFee;
    }

    public String getTerminallyPay() {
        return terminallyPay;
    }

    public void setTerminallyPay(String terminallyPay) {
        this.terminallyPay = terminallyPay;
    }

    public String getTerminallyPayTotal() {
        return terminallyPayTotal;
    }

    public void setTerminallyPayTotal(String terminallyPayTotal) {
        this.terminallyPayTotal = terminallyPayTotal;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
