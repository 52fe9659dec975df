/*
 * Shows the release notes from a CheckUpdateBean in a dialog with a close icon and an upgrade
 * button. onCreate sets the layout, then initView finds the views and hooks up their listeners,
 * then initData fills in the notes. That order matters because initData writes into the text view
 * that initView found. A listener passed by the caller takes over its button; when it is null, the
 * dialog's own onClick handles that button instead.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.CheckUpdateBean;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;

public class UpdateTipsDialog extends Dialog implements
        View.OnClickListener {
    private Activity mActivity;

    private ImageView mCancel;
    private TextView mButtonConfirm;
    private TextView mTextViewContent;
    private CheckUpdateBean mCheckUpDateBean;

    // “确定 ”和“取消"的点击事件
    private View.OnClickListener mConfirmClickListener;
    private View.OnClickListener mCancelClickListener;


    public UpdateTipsDialog(Activity context,CheckUpdateBean checkUpDateBean,
                            View.OnClickListener OnConfirmClickListener) {
        // Passes no cancel listener, so the close icon falls back to this dialog's onClick, which
        // dismisses it.
        this(context,checkUpDateBean, OnConfirmClickListener, null);
    }

    public UpdateTipsDialog(Activity activity,CheckUpdateBean checkUpDateBean,
                            View.OnClickListener OnConfirmClickListener,
                            View.OnClickListener OnCancelClickListener
                           ) {
        // Uses the app's DialogStyle theme for the dialog window.
        super(activity, R.style.DialogStyle);
        this.mActivity = activity;
        this.mConfirmClickListener = OnConfirmClickListener;
        this.mCancelClickListener = OnCancelClickListener;
        this.mCheckUpDateBean = checkUpDateBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_version);
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        getWindow().setAttributes(p); // 设置生效

        // setupDialogLayout is applied to the root LinearLayout before the child views are looked
        // up.
        ViewUtils.setupDialogLayout((LinearLayout) findViewById(R.id.ll_update_dialog));
        initView();
        initData();
    }


    private void initView() {
        mCancel = findViewById(R.id.iv_close);
        mButtonConfirm = findViewById(R.id.tv_upgrade);
        mTextViewContent = findViewById(R.id.tv_update_note);
        // A listener supplied by the caller replaces the default one, and the dialog then closes
        // only if that listener dismisses it.
        if (mConfirmClickListener != null) {
            mButtonConfirm.setOnClickListener(mConfirmClickListener);
        } else {
            mButtonConfirm.setOnClickListener(this);
        }
        if (mCancelClickListener != null) {
            mCancel.setOnClickListener(mCancelClickListener);
        } else {
            mCancel.setOnClickListener(this);
        }

    }

    private void initData() {
        // Without a bean, the note text stays as the layout defines it.
        if(mCheckUpDateBean!=null){
            // Each semicolon in the notes becomes a line break, so "a;b" shows as two lines.
            String content = StringUtils.safeString(mCheckUpDateBean.getBody().getIssureNote()).replaceAll(";","\n");
            mTextViewContent.setText(content);
        }
    }

    // 屏幕宽高中较短的一边
    private int getWindowWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        return screenWidth;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The default close handling just dismisses the dialog.
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_upgrade: // 确定按钮点击事件
                if (mCheckUpDateBean != null) {
                    String issureUrl = mCheckUpDateBean.getBody().getIssureUrl();
                    String appVersion = mCheckUpDateBean.getBody().getAppVersion();
                }
                break;
        }
    }
}
