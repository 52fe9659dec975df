/*
 * Centered notice popup with a single confirm button. Pressing it calls noticed() on the hosting
 * context through FullFontNoticeCallback and then closes the popup. The context must implement
 * that interface, because the constructor casts it.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.callback.FullFontNoticeCallback;
import com.lxj.xpopup.core.CenterPopupView;

public class FullFrontViewPop extends CenterPopupView {

    FullFontNoticeCallback callback;

    public FullFrontViewPop(@NonNull Context context) {
        super(context);
        callback = (FullFontNoticeCallback) context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        SuperButton sbConfirm = findViewById(R.id.sb_confirm);
        sbConfirm.setOnClickListener(v -> {
            callback.noticed();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_full_front_view_layout;
    }


}
