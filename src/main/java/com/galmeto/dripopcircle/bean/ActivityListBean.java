/*
 * Describes one activity notice, with an ID, image, title and link, as a list item whose
 * getItemType always reports ACTIVITY_NOTICE. It does not extend BaseBean, so it has no bean2Json
 * method.
 */
package com.galmeto.dripopcircle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ActivityListBean implements MultiItemEntity, Serializable {
    private Long adId;
    private String imgUrl;
    private String title;
    private String linkUrl;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public int getItemType() {
        return ACTIVITY_NOTICE;
    }

    /**
     * Type code 5, shared by every instance; changing it changes which layout an adapter keyed on
     * item type picks for these notices.
     */
    public static final int ACTIVITY_NOTICE = 5;
}
