package com.galmeto.dripopcircle.bean;

import java.io.Serializable;

/** Answer of updateEmployeeInfoUrl. */
public class UpdateEmployeeInfoBean implements Serializable {

    private int status;
    private String message;
    private String body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }
}
