package com.galmeto.dripopcircle.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘监听: on each layout pass of the screen, the part of the window the visible frame leaves
 * uncovered at the bottom is taken as the keyboard (shown when above a quarter of the window).
 * The listener hears every pass (onKeyboardShown or onKeyboardHidden, plus
 * onKeyboardHeightChanged when the height moves) before isKeyboardShown takes the new state, so
 * a listener can tell the first shown or hidden pass from the repeats.
 */
public class SoftInputObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();

        void onKeyboardHeightChanged(int keyboardHeight);
    }

    private final View rootView;
    private final Activity activity;
    private KeyboardListener listener;
    private boolean keyboardShown;
    private int keyboardHeight;

    public SoftInputObserver(View rootView, Activity activity) {
        this.rootView = rootView;
        this.activity = activity;
    }

    public void register() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void unRegister() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.isFinishing()) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int windowHeight = rootView.getRootView().getHeight();
        int height = Math.max(0, windowHeight - visible.bottom);
        boolean shown = height > windowHeight / 4;
        if (listener != null) {
            if (shown) {
                if (keyboardShown && height != keyboardHeight) {
                    listener.onKeyboardHeightChanged(height);
                }
                listener.onKeyboardShown(height);
            } else {
                listener.onKeyboardHidden();
            }
        }
        keyboardShown = shown;
        keyboardHeight = shown ? height : 0;
    }
}
