package com.xiaopu.address.address.Toast;

import android.widget.Toast;

import com.xiaopu.address.address.utils.ContextUtils;

/**
 * Stand-in for the address library's ToastUtils (not served by any registry): a short toast in
 * the application's context.
 */
public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(ContextUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
