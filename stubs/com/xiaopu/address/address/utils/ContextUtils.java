package com.xiaopu.address.address.utils;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for the address library's ContextUtils (not served by any registry): hands out the
 * running application's context.
 */
public class ContextUtils {

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
