/*
 * Holds a status, a message and a UserBean body, the same shape as StaffBean. It has getters only,
 * and reads status 0 and body null when unfilled.
 */
package com.galmeto.dripopcircle.bean;

import com.galmeto.dripopcircle.bean.user.UserBean;

import java.io.Serializable;

/** Answer of updateEmployeeInfoUrl. */
public class UpdateEmployeeInfoBean implements Serializable {

    private int status;
    private String message;
    private UserBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserBean getBody() {
        return body;
    }
}
