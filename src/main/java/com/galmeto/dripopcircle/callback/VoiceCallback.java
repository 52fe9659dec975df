/*
 * Callback contract that hands a caller transferred data as a string.
 */
package com.galmeto.dripopcircle.callback;

public interface VoiceCallback {
    void receiveData(String transferredData);
}
