/*
 * Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: which side of its anchor
 * an attached popup opens on.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top, Bottom
}
