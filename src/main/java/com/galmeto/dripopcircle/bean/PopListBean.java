/*
 * Stores one pop-up entry with an ad id, an image URL, link settings, push rule values and a token
 * value. It does not extend BaseBean and only stores and returns values.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class PopListBean  implements  Serializable{
    /**
     * Every numeric field is boxed and null when absent, so unboxing any of them, for example in
     * int n = bean.getPushTimes(), throws NullPointerException if it was never set.
     */
    private Long adId;
    private String imgUrl;
    private Integer isToken;
    /**
     * linkType and linkUrl are set separately; nothing here checks that a URL is present for a
     * given type.
     */
    private Integer linkType;
    private String linkUrl;
    /**
     * pushRule and pushTimes are stored as given, and this class does not enforce or count them.
     */
    private Integer pushRule;
    private Integer pushTimes;

    public Long getAdId() {
        return adId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getIsToken() {
        return isToken;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Integer getPushRule() {
        return pushRule;
    }

    public Integer getPushTimes() {
        return pushTimes;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsToken(Integer isToken) {
        this.isToken = isToken;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPushRule(Integer pushRule) {
        this.pushRule = pushRule;
    }

    public void setPushTimes(Integer pushTimes) {
        this.pushTimes = pushTimes;
    }
}
