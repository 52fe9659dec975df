/*
 * Stand-in for com.githang.statusbar (StatusBarCompat), written from this app's callers: colours the
 * activity window's status bar and picks dark icons on a light colour, light icons on a dark one.
 */
package com.githang.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        // Grey level of the colour: above 225 the colour is light and needs dark icons.
        int grey = (int) (Color.red(statusColor) * 0.3 + Color.green(statusColor) * 0.59 + Color.blue(statusColor) * 0.11);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (grey > 225) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
