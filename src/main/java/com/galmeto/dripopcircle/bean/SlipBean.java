/*
 * Holds one slip entry: a Long adId, an image URL, a link URL, an int isToken flag and an Integer
 * idFlag. SlipListBean wraps a list of these.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class SlipBean implements Serializable {

    private Long adId;
    private String imgUrl;
    private String linkUrl;
    /**
     * As a primitive int, an unset isToken reads as 0.
     */
    private int isToken;

    public Long getAdId() {
        return adId;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getIsToken() {
        return isToken;
    }

    public void setIsToken(int isToken) {
        this.isToken = isToken;
    }
    /**
     * An ordinary field even though it is declared after the other accessors; as an Integer it
     * reads null when unset, unlike isToken.
     */
    private Integer idFlag;

    public Integer getIdFlag() {
        return idFlag;
    }

    public void setIdFlag(Integer idFlag) {
        this.idFlag = idFlag;
    }
}
