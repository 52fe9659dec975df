/*
 * Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: how a popup enters.
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
