/*
 * Builds a plain Dialog that shows a phone number and offers to dial it, with cancel and call
 * buttons that both close it. The constructor builds the dialog but does not show it: callers show
 * it with showDialog and can close it with dismissDialog. An empty or null number leaves no
 * dialog, so both methods then do nothing.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.utils.AppUtils;

public class CallPhoneView {

    private Activity activity;
    private Dialog dialog;
    private RelativeLayout layoutClose;
    private ImageView imgAvatar;
    private String phoneNo;

    public CallPhoneView(Activity activity, String phoneNo) {
        this.activity = activity;
        this.phoneNo = phoneNo;
        createView();
    }

    private void createView() {
        if (TextUtils.isEmpty(phoneNo)) {
            return;
        }
        // Any dialog already held is dismissed and dropped before a new one is built.
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new Dialog(activity, R.style.DialogStyle);
        // The back key can cancel the dialog, but touches outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_attention_register);
        Window window = dialog.getWindow();
        if (window != null) {
            SuperTextView cancel_btn = window.findViewById(R.id.stv_cancel);
            // The call button reuses the layout's register button and gets its label replaced
            // below.
            SuperTextView agree_btn = window.findViewById(R.id.stv_register);
            TextView message = window.findViewById(R.id.tv_content);
            agree_btn.setCenterString("呼叫");
            message.setText(phoneNo);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
            agree_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialing goes through AppUtils.dialNumber with the owning activity before the
                    // dialog closes.
                    AppUtils.dialNumber(activity, phoneNo);
                    dismissDialog();
                }
            });
        }
    }

    public void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        // Showing is skipped while the activity is finishing. Dismissing first closes the dialog
        // if it is already on screen, so repeated calls leave a single visible dialog.
        if (!activity.isFinishing()) {
            if (null != dialog) {
                dialog.dismiss();
                dialog.show();
            }
        }
    }
}
