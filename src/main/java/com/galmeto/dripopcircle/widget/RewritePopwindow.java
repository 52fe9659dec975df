/*
 * Builds a full-width share popup from popwindow_share whose six share targets all report to the
 * one click listener the caller passes in, so that listener has to tell them apart by view.
 * Construction already dims the host activity's window to 0.9 alpha, and dismissing restores it to
 * 1. The dimming is therefore tied to the popup's lifetime from construction, not to the moment it
 * is shown.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;

/**
 * 自定义分享界面
 */
public class RewritePopwindow extends PopupWindow {
    private View mView;

    public RewritePopwindow(final Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        initView(context, itemsOnClick);

    }

    private void initView(final Activity context, View.OnClickListener itemsOnClick) {
        //分享界面的layout
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.popwindow_share, null);

        TextView wx = mView.findViewById(R.id.tv_wx);
        TextView wx_circle = mView.findViewById(R.id.tv_wx_circle);
        TextView sina = mView.findViewById(R.id.tv_sina);
        TextView qq_zone = mView.findViewById(R.id.tv_qq_zone);
        TextView browser = mView.findViewById(R.id.tv_browser);
        TextView copy_url = mView.findViewById(R.id.tv_copy_url);

        // 设置按钮监听
        wx.setOnClickListener(itemsOnClick);
        wx_circle.setOnClickListener(itemsOnClick);
        sina.setOnClickListener(itemsOnClick);
        qq_zone.setOnClickListener(itemsOnClick);
        browser.setOnClickListener(itemsOnClick);
        copy_url.setOnClickListener(itemsOnClick);

        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(mView);
        // 设置弹出窗口的宽和高
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.umeng_socialize_popup_dialog);
        // A transparent background is set so only the layout's own drawing shows.
        this.setBackgroundDrawable(new ColorDrawable(0));
        backgroundAlpha(context, 0.9f);

        // 当弹出窗体消失时，恢复背景亮度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * Sets the whole window's alpha: 0.9 while the popup exists and 1 after dismiss.
     * FLAG_DIM_BEHIND is added on every call and never cleared here.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
