/*
 * Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: window measures.
 */
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** The height in pixels of the display the context shows on. */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
