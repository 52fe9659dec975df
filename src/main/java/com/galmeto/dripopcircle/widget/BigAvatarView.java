/*
 * Builds one full-screen dialog in the constructor and reuses it. setUrl loads an image into it
 * and shows it, and tapping the image or pressing back dismisses it.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galmeto.dripopcircle.R;

/**
 * 大图预览：全屏显示一张网络图片，点击图片关闭
 */
public class BigAvatarView {

    private Activity activity;
    private Dialog dialog;
    private ImageView ivBig;

    public BigAvatarView(Activity activity) {
        this.activity = activity;
        createView();
    }

    private void createView() {
        dialog = new Dialog(activity, R.style.FullScreenDialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_big_avatar);
        Window window = dialog.getWindow();
        if (window != null) {
            // Stretches the window to the whole screen, whatever size the dialog style gives it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        ivBig = dialog.findViewById(R.id.iv_big_avatar);
        ivBig.setOnClickListener(v -> dismissDialog());
    }

    /**
     * 加载并显示图片；地址为空时不显示
     */
    public void setUrl(String url) {
        // A finishing activity is skipped, so no load or dialog is started for a screen that is
        // going away.
        if (TextUtils.isEmpty(url) || activity.isFinishing()) {
            return;
        }
        // Glide loads asynchronously, so the dialog appears at once and the picture fills in when
        // it arrives.
        Glide.with(activity).load(url).into(ivBig);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
