/*
 * Finds each view that ZfbLxCodeActivity annotates for binding and stores it in the activity's
 * matching field. Clicks on tv_title, stv_consume_bill and stv_query are routed to the activity's
 * onViewClicked through debouncing listeners. unbind clears the fields and removes those three
 * listeners.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class ZfbLxCodeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here means the bindings are already cleared.
     */
    private ZfbLxCodeActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners, each of which
     * captures the activity.
     */
    private View viewTvTitle;
    private View viewStvConsumeBill;
    private View viewStvQuery;

    @UiThread
    public ZfbLxCodeActivity_ViewBinding(ZfbLxCodeActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZfbLxCodeActivity_ViewBinding(final ZfbLxCodeActivity target, View source) {
        this.target = target;

        View view;
        // If tv_title is missing or is not a TextView, binding fails and this string names the
        // field and method in the error.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvRight is bound without a click listener, so taps on it reach no handler.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvScanAttention = Utils.findRequiredViewAsType(source, R.id.tv_scan_attention, "field 'tvScanAttention'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stv_consume_bill, "field 'stvConsumeBill' and method 'onViewClicked'");
        target.stvConsumeBill = Utils.castView(view, R.id.stv_consume_bill, "field 'stvConsumeBill'", SuperTextView.class);
        viewStvConsumeBill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_query, "field 'stvQuery' and method 'onViewClicked'");
        target.stvQuery = Utils.castView(view, R.id.stv_query, "field 'stvQuery'", SuperTextView.class);
        viewStvQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        // The field ivNotice is bound to the notice_content id, even though the names differ.
        target.ivNotice = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'ivNotice'", ImageView.class);
        target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZfbLxCodeActivity target = this.target;
        // A second call to unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.frameTitleContent = null;
        target.ivQrcode = null;
        target.tvScanAttention = null;
        target.stvConsumeBill = null;
        target.stvQuery = null;
        target.rlHead = null;
        target.ivNotice = null;
        target.ivProtocolDown = null;

        // The listeners are removed so the views no longer hold anonymous listeners that reference
        // the activity.
        this.viewTvTitle.setOnClickListener(null);
        this.viewTvTitle = null;
        this.viewStvConsumeBill.setOnClickListener(null);
        this.viewStvConsumeBill = null;
        this.viewStvQuery.setOnClickListener(null);
        this.viewStvQuery = null;
    }
}
