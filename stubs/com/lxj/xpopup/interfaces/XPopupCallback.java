/*
 * Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: what a popup tells its
 * callback.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onDismiss(BasePopupView popupView);

    /** Returns true when the callback handled the back press itself. */
    boolean onBackPressed(BasePopupView popupView);
}
