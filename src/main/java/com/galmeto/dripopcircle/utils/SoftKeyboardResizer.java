/*
 * Keeps an activity's first content child sized to the visible window area, so the soft keyboard
 * does not cover it. assist attaches a global layout listener to that child, and the caller need
 * not keep the instance. On each layout pass the visible frame height is compared with the last
 * one handled. When it changes, the child's layout height is reset and a new layout is requested.
 */
package com.galmeto.dripopcircle.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the activity's content view when the soft keyboard is shown or hidden.
 */
public class SoftKeyboardResizer {

    private View contentView;
    /**
     * Last visible height handled; it starts at 0, so the first layout pass always sets the
     * height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private SoftKeyboardResizer(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void assist(Activity activity) {
        new SoftKeyboardResizer(activity);
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Height of the part of the window left visible, which shrinks while the keyboard overlays
        // it.
        return r.bottom - r.top;
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // requestLayout causes another layout pass, and this comparison stops the work from
        // repeating once the height is stable.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // For example, with a root height of 2000 and a visible height of 1200, the difference
            // of 800 exceeds 500, so the height becomes 1200. A gap of 100, such as from a status
            // bar, keeps the full 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {//键盘可见
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            contentView.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
