/*
 * Connects UCLxCodeActivity's seven view fields to views found by id under a root view, and routes
 * clicks from the title, the right label and the web button to onViewClicked through debouncing
 * listeners. The web button gets a listener but no field. unbind nulls the fields and detaches all
 * three listeners, and throws if called a second time.
 */
package com.galmeto.dripopcircle.business.uclaxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

/**
 * UCLxCodeActivity 视图绑定类
 */
public class UCLxCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private UCLxCodeActivity target;

    private View viewTvTitle;
    private View viewTvRight;
    /**
     * The web button is kept only here, since the activity has no field for it, so unbind can
     * still remove its listener.
     */
    private View viewStvWeb;

    @UiThread
    public UCLxCodeActivity_ViewBinding(UCLxCodeActivity target) {
        // The activity's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UCLxCodeActivity_ViewBinding(final UCLxCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The panels and images have no click handlers, so they are found and type-checked in one
        // step.
        target.llNoCode = Utils.findRequiredViewAsType(source, R.id.ll_no_code, "field 'llNoCode'", LinearLayout.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
        target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
        target.llQrAttention = Utils.findRequiredViewAsType(source, R.id.ll_qr_attention, "field 'llQrAttention'", LinearLayout.class);
        // Missing from the layout means an error naming onViewClicked; there is no field to assign
        // or cast.
        view = Utils.findRequiredView(source, R.id.stv_web, "method 'onViewClicked'");
        viewStvWeb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UCLxCodeActivity target = this.target;
        // The target is nulled right after this check, so the next call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.llNoCode = null;
        target.ivQrcode = null;
        target.llQrcode = null;
        target.ivProtocolDown = null;
        target.llQrAttention = null;

        // Removing the listeners drops their references to the activity.
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewStvWeb.setOnClickListener(null);
        viewStvWeb = null;

    }
}
