/*
 * Holds a parsed answer with a status and a body that takes every field of CheckUpdateResultBean
 * by extending it. No message field is kept.
 */
package com.galmeto.dripopcircle.bean;

import com.galmeto.dripopcircle.bean.appinfo.CheckUpdateResultBean;

import java.io.Serializable;

/** Answer of checkUpdateUrl. */
public class CheckUpdateBean implements Serializable {

    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean extends CheckUpdateResultBean {
    }
}
