/*
 * Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: a popup whose content
 * shows in the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    FrameLayout.LayoutParams contentLayoutParams() {
        return wrap(ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
