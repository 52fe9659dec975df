/*
 * Holds one floating index item, an id with an image URL and a link URL, stored and returned
 * unchanged by plain getters and setters.
 */
package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexFloatListBean extends BaseBean implements Serializable {

    /**
     * Boxed Long, so it stays null until set, and unboxing it to long without a check throws
     * NullPointerException.
     */
    private Long adId;
    private String imgUrl;
    private String linkUrl;

    public Long getAdId() {
        return adId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setAdId(Long adId) {
        this.adId = adId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
