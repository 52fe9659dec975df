/*
 * Callback that receives the status produced by a verification.
 */
package com.galmeto.dripopcircle.callback;

public interface VerifyResultCallback {
    void verifyResult(Integer status);
}
