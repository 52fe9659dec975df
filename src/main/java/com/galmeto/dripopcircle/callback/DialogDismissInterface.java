/*
 * Callback for an ad dialog's dismissal and for reporting its exposure.
 */
package com.galmeto.dripopcircle.callback;

public interface DialogDismissInterface {

    void adViewDismiss();

    void adDialogExposed(Integer activityId, Long adTicket);
}
