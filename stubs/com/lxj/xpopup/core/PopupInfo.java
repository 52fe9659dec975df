/*
 * Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: the options an
 * XPopup.Builder hands to the popup it shows.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    public boolean isCenterHorizontal = false;
    public boolean isRequestFocus = true;
    public View atView;
    public PopupPosition popupPosition;
    public int offsetY;
    public XPopupCallback xPopupCallback;
}
