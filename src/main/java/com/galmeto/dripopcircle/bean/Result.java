/*
 * Pairs a success flag with any payload object; the no-argument constructor leaves them false and
 * null.
 */
package com.galmeto.dripopcircle.bean;

public class Result {

    boolean isSuccess;
    Object object;

    public Result(){}

    public Result(boolean isSuccess, Object object) {
        this.isSuccess = isSuccess;
        this.object = object;
    }
}
