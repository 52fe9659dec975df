/*
 * Shows a non-cancelable one-button message dialog that is built once in the constructor. The
 * setContent overloads change its text, button label or exit flag, then show it, and they ignore
 * empty content. Pressing the button first calls the OnDialogButtonClickListener if one is held,
 * then closes the dialog, and also finishes the activity when exit is true. showDialog is private
 * here, so setContent is the only way to display the dialog.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;

/**
 * 空数据展示
 */
public class NoQrcodeEnterView {
    private Activity activity;//上下文，需要使用activity
    //需要修改的参数，声明这里
    private Dialog dialog;
    private Button confirmBtn;
    private TextView tvContent;
    private boolean exit;//点击dialog确定后退出该界面

    private OnDialogButtonClickListener buttonClickListner; //声明自定义的接口

    /**
     * Its single callback runs on the confirm tap, before the dialog is dismissed and before any
     * activity finish.
     */
    public interface OnDialogButtonClickListener {
        public void okButtonClick();
    }

    public NoQrcodeEnterView(Activity mActivity) {
        activity = mActivity;
        createView();
    }

    private void createView() {
        if (! activity.isFinishing()) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;//再检查一遍，需要将dialog置为空，否则前面配置的属性不会清除掉
            }
        }
        //创建dialog，设置style
        dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setCancelable(false);//不可取消
        dialog.setCanceledOnTouchOutside(false);//点击空白处不能取消
        dialog.setContentView(R.layout.dialog_fragment_atten_msg);
        Window window = dialog.getWindow();
        if (window != null) {
            confirmBtn = dialog.findViewById(R.id.sb_modify_enter);
            tvContent = dialog.findViewById(R.id.tv_content);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonClickListner != null) {
                        buttonClickListner.okButtonClick();
                    }
                    dismissDialog();
                }
            });

        }
    }


    //showDialog每次都调用dialog.show
    private void showDialog() {
        // Nothing is shown when the activity is finishing, even though setContent has already
        // changed the text.
        if (! activity.isFinishing()) {
            if (dialog != null) {
                dialog.dismiss();//防止已经显示没有消失欲重新设置内容再次显示
                dialog.show();
            }
        }
    }

    public void dismissDialog() {
        if (! activity.isFinishing()) {
            if (dialog != null) {
                dialog.dismiss();
                if (exit) {
                    activity.finish();

                }

            }
        }
    }

    public void setContent(String content) {
        if (! TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            showDialog();
        }
    }

    public void setContent(String content, String sureStr) {
        if (! TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            // Only content is checked, so sureStr goes to the button as given.
            confirmBtn.setText(sureStr);
            showDialog();
        }
    }

    public void setContent(String content, boolean exit) {
        if (! TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            // Passing true makes every later confirm tap finish the activity, because no other
            // overload clears the flag.
            this.exit = exit;
            showDialog();
        }
    }
}
