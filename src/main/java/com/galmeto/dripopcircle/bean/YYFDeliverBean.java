/*
 * Collects values from one screen through setters and hands them on as a single Serializable
 * object; every field starts null and stays null until its setter runs.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;
import java.util.List;

/** Handed from CreditBuyModeActivity to YYFQueryActivity as the Intent extra deliver_bean. */
public class YYFDeliverBean implements Serializable {

    private String hbyyfCheckCodeId;
    private String hbyyfCheckUrl;
    /**
     * resultType and creditbuyOpenType are boxed Integers, so null means not set; unboxing either
     * into an int while it is null throws NullPointerException.
     */
    private Integer resultType;
    /**
     * The three channel lists and selectedMealNameBean are serialized with this bean, so
     * ChannelListBean, MealListBean and the list classes used must be serializable too, or passing
     * the bean fails.
     */
    private List<ChannelListBean> channelListYsq;
    private List<ChannelListBean> channelList;
    private List<ChannelListBean> channelListYyf;
    private MealListBean selectedMealNameBean;
    private Integer creditbuyOpenType;

    public String getHbyyfCheckCodeId() {
        return hbyyfCheckCodeId;
    }

    public String getHbyyfCheckUrl() {
        return hbyyfCheckUrl;
    }

    public Integer getResultType() {
        return resultType;
    }

    public List<ChannelListBean> getChannelListYsq() {
        return channelListYsq;
    }

    public List<ChannelListBean> getChannelList() {
        return channelList;
    }

    public List<ChannelListBean> getChannelListYyf() {
        return channelListYyf;
    }

    public MealListBean getSelectedMealNameBean() {
        return selectedMealNameBean;
    }

    public Integer getCreditbuyOpenType() {
        return creditbuyOpenType;
    }

    public void setHbyyfCheckCodeId(String hbyyfCheckCodeId) {
        this.hbyyfCheckCodeId = hbyyfCheckCodeId;
    }

    public void setHbyyfCheckUrl(String hbyyfCheckUrl) {
        this.hbyyfCheckUrl = hbyyfCheckUrl;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    /**
     * Setters store the given reference without copying, so changing a list after setting it also
     * changes what this bean holds until it is serialized.
     */
    public void setChannelListYsq(List<ChannelListBean> channelListYsq) {
        this.channelListYsq = channelListYsq;
    }

    public void setChannelList(List<ChannelListBean> channelList) {
        this.channelList = channelList;
    }

    public void setChannelListYyf(List<ChannelListBean> channelListYyf) {
        this.channelListYyf = channelListYyf;
    }

    public void setSelectedMealNameBean(MealListBean selectedMealNameBean) {
        this.selectedMealNameBean = selectedMealNameBean;
    }

    public void setCreditbuyOpenType(Integer creditbuyOpenType) {
        this.creditbuyOpenType = creditbuyOpenType;
    }
}
