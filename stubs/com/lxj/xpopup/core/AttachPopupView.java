/*
 * Stand-in for XPopup (com.lxj.xpopup), written from this app's callers: a popup whose content
 * opens below (or above) the view the builder attached it to, moved by the builder's offsetY,
 * and centred on it when the builder asks.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    FrameLayout.LayoutParams contentLayoutParams() {
        if (popupInfo == null || popupInfo.atView == null) {
            return wrap(ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        FrameLayout.LayoutParams params;
        if (popupInfo.popupPosition == PopupPosition.Top) {
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            params = wrap(ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
            params.bottomMargin = screenHeight - location[1] - popupInfo.offsetY;
        } else {
            params = wrap(ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
            params.topMargin = location[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        }
        params.leftMargin = location[0];
        if (popupInfo.isCenterHorizontal) {
            contentView().measure(0, 0);
            params.leftMargin += (popupInfo.atView.getWidth() - contentView().getMeasuredWidth()) / 2;
        }
        return params;
    }
}
