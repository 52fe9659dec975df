/*
 * Connects JDbtfqSucActivity to its inflated layout. The constructor looks up each id under the
 * given root, fills the activity's view fields and attaches one debouncing click listener to the
 * three clickable views. The activity's onViewClicked receives the clicked view and tells the
 * three apart by id. unbind must follow the constructor and may run only once; it clears the
 * fields and detaches the listeners.
 */
package com.galmeto.dripopcircle.business.jdbtfq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

/**
 * ButterKnife's binding for JDbtfqSucActivity, in the form of the package's checked-in ones: the
 * bound fields, and clicks on the title, continue and bill detail sent to onViewClicked.
 */
public class JDbtfqSucActivity_ViewBinding implements Unbinder {
    private JDbtfqSucActivity target;

    private View titleView;

    private View continueView;

    private View billDetailView;

    @UiThread
    public JDbtfqSucActivity_ViewBinding(JDbtfqSucActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JDbtfqSucActivity_ViewBinding(final JDbtfqSucActivity target, View source) {
        this.target = target;

        View view;
        // One listener instance serves all three views, and doClick forwards the clicked view
        // itself. ButterKnife's debouncing ignores further clicks on any debounced view until a
        // runnable posted by the first click has run.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // findRequiredView throws IllegalStateException naming the quoted field or method when the
        // id is absent, and castView does the same when tv_title is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(listener);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
        target.tvStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_state_title, "field 'tvStateTitle'", TextView.class);
        target.tvStageDetail = Utils.findRequiredViewAsType(source, R.id.tv_stage_detail, "field 'tvStageDetail'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onViewClicked'");
        continueView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.tv_bill_detail, "method 'onViewClicked'");
        billDetailView = view;
        view.setOnClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        JDbtfqSucActivity target = this.target;
        // A second unbind fails here instead of dereferencing the view references that the first
        // call nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPay = null;
        target.tvStatus = null;
        target.ivSuccess = null;
        target.tvStateTitle = null;
        target.tvStageDetail = null;
        target.tvTotalAmount = null;

        // Removing each listener drops the activity reference it captured, so these views no
        // longer hold the activity.
        titleView.setOnClickListener(null);
        titleView = null;
        continueView.setOnClickListener(null);
        continueView = null;
        billDetailView.setOnClickListener(null);
        billDetailView = null;
    }
}
