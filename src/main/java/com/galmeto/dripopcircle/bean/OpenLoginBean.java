/*
 * Holds a status code, a message and a LoginResultBean body, all read-only, so only reflection or
 * deserialization fills them; an unfilled status reads 0.
 */
package com.galmeto.dripopcircle.bean;

import com.galmeto.dripopcircle.bean.user.LoginResultBean;

import java.io.Serializable;

/** Answer of roleChangeUrl. */
public class OpenLoginBean implements Serializable {

    private int status;
    private String message;
    private LoginResultBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoginResultBean getBody() {
        return body;
    }
}
