/*
 * Pairs a photo URL with a show flag, which can be set through the two-argument constructor or the
 * setters.
 */
package com.galmeto.dripopcircle.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoBean extends BaseBean{
    private String url;
    private boolean show;

    public String getUrl() {
        return url;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves url null and show false until the setters are called.
     */
    public PhotoBean() {
    }

    /**
     * Sets both fields at once; url is stored as given, including null.
     */
    public PhotoBean(String url, boolean show) {
        this.url = url;
        this.show = show;
    }

    @Override
    public JSONObject bean2Json() throws JSONException {
        return null;
    }
}
