/*
 * Tracks whether the soft keyboard is open. On every global layout pass it compares the root
 * view's height with the window's visible frame, and it tells registered listeners when the state
 * flips. The constructor registers the helper with the view tree observer, so onGlobalLayout
 * starts firing at once, and listeners added later hear only later transitions. keyboardOpened is
 * the shared state: onGlobalLayout reads and updates it, and setKeyboardOpened can overwrite it
 * without notifying anyone.
 */
package com.galmeto.dripopcircle.utils;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听软键盘的打开与关闭
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View rootView;
    /**
     * Listeners are kept in insertion order and may repeat; null entries are skipped when
     * notifying.
     */
    private final List<SoftKeyboardListener> keyboardListeners = new LinkedList<>();
    private boolean keyboardOpened;
    /**
     * Set only when an opening is reported and kept after the keyboard closes, so it holds the
     * last opening height, or 0 before any.
     */
    private int keyboardHeight;

    public interface SoftKeyboardListener {
        void onKeyboardOpened(final int keyboardHeight);

        void onKeyboardClosed();
    }

    public SoftKeyboardStateHelper(View activityRootView) {
        this(activityRootView, false);
    }

    /**
     * isSoftKeyboardOpened sets the starting state; when it is true, the first layout pass can
     * report only a close, never an open.
     */
    public SoftKeyboardStateHelper(View activityRootView, boolean isSoftKeyboardOpened) {
        this.rootView=activityRootView;
        this.keyboardOpened = isSoftKeyboardOpened;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void notifyKeyboardClosed() {
        for (SoftKeyboardListener listener : keyboardListeners) {
            if (listener != null) {
                listener.onKeyboardClosed();
            }
        }
    }

    private void notifyKeyboardOpened(final int keyboardHeightInPx) {
        keyboardHeight = keyboardHeightInPx;
        for (SoftKeyboardListener listener : keyboardListeners) {
            if (listener != null) {
                listener.onKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    /**
     * 添加监听键盘高度变化的类
     */
    public void addKeyboardListener(SoftKeyboardListener listener) {
        keyboardListeners.add(listener);
    }

    /**
     * 获取键盘高度
     */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    /**
     * 获取键盘打开状态
     */
    public boolean isKeyboardOpened() {
        return keyboardOpened;
    }


    /**
     * 移除监听键盘高度变化的类
     */
    public void removeKeyboardListener(SoftKeyboardListener listener) {
        keyboardListeners.remove(listener);
    }

    /**
     * 设置键盘打开
     *
     * @param isSoftKeyboardOpened 设置键盘打开
     */

    public void setKeyboardOpened(boolean isSoftKeyboardOpened) {
        this.keyboardOpened = isSoftKeyboardOpened;
    }

    /**
     * 布局变化时根据可见区域判断键盘的开关
     */
    @Override
    public void onGlobalLayout() {
        final Rect rect = new Rect();
        //测量
        rootView.getWindowVisibleDisplayFrame(rect);

        // The gap between the full root height and the visible frame height is taken as the
        // keyboard height. For example, a 2000 px root and a 1200 px tall frame give 800, which
        // passes the 500 px threshold and reports an open of 800.
        final int heightDiff = rootView.getRootView().getHeight() - (rect.bottom - rect.top);
        Log.d("SoftKeyboardStateHelper","heightDiff:"+heightDiff) ;
        // A change is reported only on a transition, so repeated layouts above 500 do not notify
        // again; a gap of exactly 500 changes nothing in either state.
        if (!keyboardOpened && heightDiff > 500) {
            keyboardOpened = true;
            notifyKeyboardOpened(heightDiff);
        } else if (keyboardOpened && heightDiff < 500) {
            keyboardOpened = false;
            notifyKeyboardClosed();
        }

    }

}
