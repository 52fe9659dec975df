/*
 * Callback that receives the refund method type the user chose.
 */
package com.galmeto.dripopcircle.callback;

public interface ChooseRefundMethodCallback {
    void chooseRefundMethod(Integer mType);
}
