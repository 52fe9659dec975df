/*
 * Pairs an int isRegister code, 0 until set, with a UserBean list; setUserList keeps the caller's
 * list object itself, not a copy.
 */
package com.galmeto.dripopcircle.bean.user;

import java.util.List;

public class LoginResultBean {

    private int isRegister;

    private List<UserBean> userList;

    public int getIsRegister() {
        return this.isRegister;
    }

    public List<UserBean> getUserList() {
        return this.userList;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public void setUserList(List<UserBean> userList) {
        this.userList = userList;
    }
}
