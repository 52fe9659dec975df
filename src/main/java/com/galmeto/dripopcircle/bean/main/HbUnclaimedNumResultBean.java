/*
 * Holds a single int count, hbUnclaimedNum, read and written directly; it reads 0 until set.
 */
package com.galmeto.dripopcircle.bean.main;

public class HbUnclaimedNumResultBean {

    private int hbUnclaimedNum;

    public int getHbUnclaimedNum() {
        return this.hbUnclaimedNum;
    }

    public void setHbUnclaimedNum(int hbUnclaimedNum) {
        this.hbUnclaimedNum = hbUnclaimedNum;
    }
}
