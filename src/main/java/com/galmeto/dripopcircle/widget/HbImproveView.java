/*
 * Wraps a plain Dialog that shows a QR code image with a confirm button. The constructor builds
 * the dialog once. setBitmap then puts the image into the view and shows the dialog, and either
 * the confirm button or dismissDialog hides it. Each show and dismiss first checks that the
 * activity is not finishing.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;

/**
 * 提额记录修改二维码弹框
 */
public class HbImproveView {

    private Activity activity;
    private Dialog dialog;
    //操作按钮
    private SuperButton confirmBtn;
    private ImageView ivHbImproveCode;


    public HbImproveView(Activity activity) {
        this.activity = activity;
        createView();
    }

    public void dismissDialog() {
        if (!activity.isFinishing() && dialog != null) {
            dialog.dismiss();
        }
    }

    private void showDialog() {
        if (!activity.isFinishing()) {
            if (dialog != null) {
                // The dialog is dismissed and then shown, so it appears afresh on each call.
                dialog.dismiss();
                dialog.show();
            }
        }
    }

    private void createView() {
        if (!activity.isFinishing()) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
        dialog = new Dialog(activity, R.style.DialogStyle);

        // Neither a back press nor an outside tap closes the dialog; only the confirm button or
        // dismissDialog does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.dialog_hb_improve_msg);

        Window window = dialog.getWindow();
        // The views are looked up and wired only when the dialog has a window.
        if (window != null) {
            confirmBtn = dialog.findViewById(R.id.btn_confirm);
            ivHbImproveCode = dialog.findViewById(R.id.iv_improve_code);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        }
    }

    /**
     * 设置二维码图片并显示弹框
     *
     * @param codeBitmap
     */
    public void setBitmap(Bitmap codeBitmap) {
        // A null bitmap leaves the dialog unshown.
        if (codeBitmap != null) {
            // The image is set through a handler on the activity's main looper, so it is applied
            // on the UI thread whichever thread calls this method.
            new Handler(activity.getMainLooper()).post(() -> {
                ivHbImproveCode.setImageBitmap(codeBitmap);
            });
            showDialog();
        }
    }


}
