/*
 * Callback triggered to start a prepay authorisation step.
 */
package com.galmeto.dripopcircle.callback;

public interface AuthCallback {
    void prepayAuth();
}
