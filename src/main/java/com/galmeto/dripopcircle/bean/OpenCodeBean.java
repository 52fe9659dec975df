/*
 * Holds a server answer made of a status code, a message and an OpenCodeResultBean body. With
 * getters only and no setters, its fields are filled only by reflection or deserialization, and
 * status stays 0 unless filled.
 */
package com.galmeto.dripopcircle.bean;

import com.galmeto.dripopcircle.bean.user.OpenCodeResultBean;

import java.io.Serializable;

/**
 * Answer of checkCodeUrl, openCodeUrl, prepaySendCodeUrl, screensaverCheckCodeUrl, sendCodeUrl,
 * spreadCompanyValidCodeUrl.
 */
public class OpenCodeBean implements Serializable {

    private int status;
    private String message;
    private OpenCodeResultBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public OpenCodeResultBean getBody() {
        return body;
    }
}
