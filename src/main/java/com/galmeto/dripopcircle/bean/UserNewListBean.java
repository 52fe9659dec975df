/*
 * Holds a parsed server answer of status, message and a body with two UserBean lists and a pending
 * count, read through getters only; the class has no setters.
 */
package com.galmeto.dripopcircle.bean;

import com.galmeto.dripopcircle.bean.user.UserBean;

import java.io.Serializable;
import java.util.List;

/** Answer of newUserListUrl, pendingUserListUrl. */
public class UserNewListBean implements Serializable {

    private int status;
    private String message;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {

        /**
         * An int, so it reads 0 if never set, the same as a real count of zero.
         */
        private int pendingSize;
        private List<UserBean> userList;
        private List<UserBean> pendingUserList;

        public int getPendingSize() {
            return pendingSize;
        }

        public List<UserBean> getUserList() {
            return userList;
        }

        public List<UserBean> getPendingUserList() {
            return pendingUserList;
        }
    }
}
