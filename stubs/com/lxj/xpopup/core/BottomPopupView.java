/*
 * Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: a popup whose content
 * spans the bottom of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    FrameLayout.LayoutParams contentLayoutParams() {
        return wrap(ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
    }
}
