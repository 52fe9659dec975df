/*
 * Holds only an int isRegister code, which reads 0 until set.
 */
package com.galmeto.dripopcircle.bean.user;

public class OpenCodeResultBean {

    private int isRegister;

    public int getIsRegister() {
        return this.isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }
}
