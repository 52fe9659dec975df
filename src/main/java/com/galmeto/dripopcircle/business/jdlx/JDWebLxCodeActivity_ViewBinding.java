/*
 * Binds the views of JDWebLxCodeActivity by resource id and routes taps on the title and the
 * right-hand text to its onViewClicked. Every lookup is required and fails when the id is missing
 * from the given root, so binding must come after setContentView. unbind reverses the binding once
 * by nulling the fields and detaching both click listeners.
 */
package com.galmeto.dripopcircle.business.jdlx;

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

public class JDWebLxCodeActivity_ViewBinding implements Unbinder {
    private JDWebLxCodeActivity target;

    /**
     * Kept only so that unbind can detach the listeners of the two clickable views.
     */
    private View view6;
    private View view9;

    @UiThread
    public JDWebLxCodeActivity_ViewBinding(JDWebLxCodeActivity target) {
        // Uses the window's decor view as the search root, which contains the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JDWebLxCodeActivity_ViewBinding(final JDWebLxCodeActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first because it serves both as a field and as a click source.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view6 = view;
        // The debouncing listener ignores further clicks until the main thread's next pass, so a
        // quick double tap runs onViewClicked once.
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
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvScanAttention = Utils.findRequiredViewAsType(source, R.id.tv_scan_attention, "field 'tvScanAttention'", TextView.class);
        target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
        target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        target.tvPolicyDesc = Utils.findRequiredViewAsType(source, R.id.tv_policy_desc, "field 'tvPolicyDesc'", TextView.class);
        target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
        target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNewVersion'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JDWebLxCodeActivity target = this.target;
        // A second call throws, since the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.ivQrcode = null;
        target.tvScanAttention = null;
        target.ivProtocolDown = null;
        target.frameTitleContent = null;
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
