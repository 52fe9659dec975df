/*
 * Centered popup whose single agree button calls AuthCallback.prepayAuth on the hosting context
 * and then closes the popup.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.callback.AuthCallback;
import com.lxj.xpopup.core.CenterPopupView;

public class AuthPop extends CenterPopupView {

    AuthCallback callback;

    public AuthPop(@NonNull Context context) {
        super(context);
        // The context must implement AuthCallback; any other context makes this cast throw a
        // ClassCastException.
        callback = (AuthCallback) context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_auth_layout;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        SuperButton sbAgree = findViewById(R.id.sb_agree);
        sbAgree.setOnClickListener(v -> {
            callback.prepayAuth();
            dismiss();
        });
    }
}
