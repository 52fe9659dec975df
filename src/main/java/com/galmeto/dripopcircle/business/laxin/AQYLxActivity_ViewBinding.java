/*
 * Binds the views of AQYLxActivity by resource id and routes taps on the title and the right-hand
 * text to its onViewClicked. Every lookup is required and fails when the id is absent from the
 * given root, so binding has to follow setContentView. unbind undoes it exactly once by nulling
 * every bound field and detaching both click listeners.
 */
package com.galmeto.dripopcircle.business.laxin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class AQYLxActivity_ViewBinding implements Unbinder {
    private AQYLxActivity target;

    /**
     * Holds the title view so that unbind can remove its listener.
     */
    private View view6;
    /**
     * Holds the right-hand text view so that unbind can remove its listener.
     */
    private View view9;

    @UiThread
    public AQYLxActivity_ViewBinding(AQYLxActivity target) {
        // Searches from the window's decor view, which contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AQYLxActivity_ViewBinding(final AQYLxActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first because the same view is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view6 = view;
        // The debouncing listener ignores further clicks until the main thread's next pass, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are looked up and cast to their field types in a single step, with
        // no listener attached.
        target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
        target.tvNoCode = Utils.findRequiredViewAsType(source, R.id.tv_no_code, "field 'tvNoCode'", TextView.class);
        target.tvScanAttention = Utils.findRequiredViewAsType(source, R.id.tv_scan_attention, "field 'tvScanAttention'", TextView.class);
        target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrCode'", LinearLayout.class);
        target.tvPolicyDesc = Utils.findRequiredViewAsType(source, R.id.tv_policy_desc, "field 'tvPolicyDesc'", TextView.class);
        target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
        target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNewVersion'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AQYLxActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.frameTitleContent = null;
        target.ivQrcode = null;
        target.ivProtocolDown = null;
        target.tvNoCode = null;
        target.tvScanAttention = null;
        target.llQrCode = null;
        target.tvPolicyDesc = null;
        target.llPolicy = null;
        target.ivNewVersion = null;

        // Removing the listeners drops their captured reference to the activity.
        view6.setOnClickListener(null);
        view6 = null;
        view9.setOnClickListener(null);
        view9 = null;
    }
}
