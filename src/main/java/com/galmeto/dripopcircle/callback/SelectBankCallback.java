/*
 * Callback that receives the bank name the user selected.
 */
package com.galmeto.dripopcircle.callback;

public interface SelectBankCallback {
    void selectBank(String bank);
}
