/*
 * Bottom share panel built on a plain PopupWindow. It inflates its layout and sends taps on all
 * four share options to the single listener the caller supplies; cancel only dismisses. The host
 * window is dimmed to alpha 0.7 as soon as the panel is constructed, not when it is shown. The
 * dismiss listener sets the alpha back to 1.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.galmeto.dripopcircle.R;

/**
 * @purpose 分享框
 */
public class SharePopView extends PopupWindow {
    private View mView;

    /**
     * Because one listener serves all four options, it has to tell them apart by view id: ll_wx,
     * ll_wx_circle, ll_browser or ll_copy_url.
     */
    public SharePopView(final Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        initView(context, itemsOnClick);
    }

    private void initView(final Activity context, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popwindow_share_web, null);
        LinearLayout ll_wx= mView.findViewById(R.id.ll_wx);
        LinearLayout ll_wx_circle= mView.findViewById(R.id.ll_wx_circle);
        LinearLayout ll_browser= mView.findViewById(R.id.ll_browser);
        LinearLayout ll_copy_url= mView.findViewById(R.id.ll_copy_url);
        RelativeLayout stv_cancel= mView.findViewById(R.id.stv_cancel);


        ll_wx.setOnClickListener(itemsOnClick);
        ll_wx_circle.setOnClickListener(itemsOnClick);
        ll_browser.setOnClickListener(itemsOnClick);
        ll_copy_url.setOnClickListener(itemsOnClick);

        // Cancel closes the panel without notifying the caller's listener.
        stv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 导入布局
        setContentView(mView);
        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow是否可获得焦点
        setFocusable(true);
        // 设置PopupWindow是否能响应点击事件
        setTouchable(true);
        // 设置PopupWindow是否能响应外部点击事件
        setOutsideTouchable(false);

        // 设置动画效果
        setAnimationStyle(R.style.AnimBottom);

        setBackgroundDrawable(new ColorDrawable(0xb2000000));
        backgroundAlpha(context, 0.7F);
        // Restoring alpha here is what undoes the dimming applied in initView.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    /***
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the whole activity window, not of one view. The modified
        // LayoutParams must be written back with setAttributes to take effect. FLAG_DIM_BEHIND is
        // added on every call, including the restore to 1, and is never cleared.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
