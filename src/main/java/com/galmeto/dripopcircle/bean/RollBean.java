/*
 * Holds one roll entry as a link URL, a Long adId and a title; RollListBean wraps a list of these
 * as a single adapter item.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

public class RollBean implements Serializable {

    private String linkUrl;
    private Long adId;
    private String title;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public Long getAdId() {
        return adId;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
