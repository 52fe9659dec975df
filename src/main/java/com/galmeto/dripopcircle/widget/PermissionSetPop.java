/*
 * Shows a centered XPopup asking for a permission. The close icon just dismisses it, while the set
 * button dismisses it and then opens the system permission settings through AppUtils.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 需要权限
 */
public class PermissionSetPop extends CenterPopupView {
    private Activity context;
    public PermissionSetPop(@NonNull Context context) {
        super(context);
        // The context must be an Activity, otherwise this cast throws ClassCastException at
        // construction.
        this.context = (Activity) context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.permission_set_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        SuperButton sb_set = findViewById(R.id.sb_set);
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dismiss());
        sb_set.setOnClickListener(v -> {
            dismiss();
            AppUtils.toPermissionSetting(context);
        });
    }

}
