/*
 * Callback that receives an int code for the chosen picture-selection method.
 */
package com.galmeto.dripopcircle.callback;

public interface SelectPicCallback {
    void selectMethod(int code);
}
