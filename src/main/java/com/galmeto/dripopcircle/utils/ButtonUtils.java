/*
 * Applies one on/off state to a view's enabled and clickable flags and sets a matching background
 * resource; the Button, LinearLayout and RelativeLayout versions have identical bodies.
 */
package com.galmeto.dripopcircle.utils;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 设置控件的可用状态和背景
 */
public class ButtonUtils {
    /**
     * 设置按钮属性
     * @param btn 按钮
     * @param enabled 设置属性
     * @param backGround 背景
     */
    public static void setButtonState(Button btn, boolean enabled, int backGround) {
        btn.setEnabled(enabled);
        // Clickable is set alongside enabled so a disabled view also stops taking clicks, and the
        // background is replaced for either state.
        btn.setClickable(enabled);
        btn.setBackgroundResource(backGround);
    }

    public static void setLinearLayoutState(LinearLayout btn, boolean enabled, int backGround) {
        btn.setEnabled(enabled);
        btn.setClickable(enabled);
        btn.setBackgroundResource(backGround);
    }

    public static void setRelativeLayoutState(RelativeLayout btn, boolean enabled, int backGround) {
        btn.setEnabled(enabled);
        btn.setClickable(enabled);
        btn.setBackgroundResource(backGround);
    }

}
