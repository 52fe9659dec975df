/*
 * Connects WsSubmitSucActivity's annotated fields to views found under a source view and forwards
 * tv_title clicks to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as that source. unbind sets the fields to null, removes the click listener and may be
 * called only once.
 */
package com.galmeto.dripopcircle.business.entering.wsrz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.galmeto.dripopcircle.widget.StepViewLayoutDown;

public class WsSubmitSucActivity_ViewBinding implements Unbinder {
    private WsSubmitSucActivity target;

    /**
     * Kept so that unbind can remove the click listener; the other views only need their fields
     * set to null.
     */
    private View titleView;

    @UiThread
    public WsSubmitSucActivity_ViewBinding(WsSubmitSucActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WsSubmitSucActivity_ViewBinding(final WsSubmitSucActivity target,
                                           View source) {
        this.target = target;

        View view;
        // If the layout lacks tv_title, findRequiredView fails and its message quotes this
        // description, so the layout and the @BindView ids must stay in step.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick passes the view to
        // the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
        target.stepVIewlayoutDown = Utils.findRequiredViewAsType(source, R.id.step_view_layout_down, "field 'stepVIewlayoutDown'", StepViewLayoutDown.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WsSubmitSucActivity target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvAttention = null;
        target.stepViewLayout = null;
        target.stepVIewlayoutDown = null;

        titleView.setOnClickListener(null);
        titleView = null;
    }
}
