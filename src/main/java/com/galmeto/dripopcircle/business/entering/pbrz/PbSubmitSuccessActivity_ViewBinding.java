/*
 * Connects PbSubmitSuccessActivity's layout views to its fields and sends title taps to
 * onViewClicked. unbind clears the fields and the listener. Each required view is looked up by id
 * and cast to its field type, and a missing or mistyped view throws at once.
 */
package com.galmeto.dripopcircle.business.entering.pbrz;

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

public class PbSubmitSuccessActivity_ViewBinding implements Unbinder {
    private PbSubmitSuccessActivity target;

    /**
     * Kept so that unbind can remove the title's click listener.
     */
    private View titleView;

    @UiThread
    public PbSubmitSuccessActivity_ViewBinding(PbSubmitSuccessActivity target) {
        // Uses the decor view as root, so setContentView must run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PbSubmitSuccessActivity_ViewBinding(final PbSubmitSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // Filters rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
        target.stepViewLayoutDown = Utils.findRequiredViewAsType(source, R.id.step_view_layout_down, "field 'stepViewLayoutDown'", StepViewLayoutDown.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PbSubmitSuccessActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.stepViewLayout = null;
        target.stepViewLayoutDown = null;
        target.tvAttention = null;

        // Detaching the listener drops its hold on the activity.
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
