/*
 * Binds SpreadEnterCompleteActivity's five view fields to views found under a root view and
 * forwards title taps to the activity's onViewClicked, implementing ButterKnife's Unbinder. Only
 * the title gets a listener, so titleView is the single view kept for unbind. unbind nulls all
 * five fields and detaches that listener, and a second call throws.
 */
package com.galmeto.dripopcircle.business.entering;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.StepViewLayoutDown;

public class SpreadEnterCompleteActivity_ViewBinding implements Unbinder {
    private SpreadEnterCompleteActivity target;

    private View titleView;

    @UiThread
    public SpreadEnterCompleteActivity_ViewBinding(SpreadEnterCompleteActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run, or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpreadEnterCompleteActivity_ViewBinding(final SpreadEnterCompleteActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tv_title is missing under source, or if castView finds that it is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining four views have no click handlers, so each is found and cast to its field
        // type in a single call.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        target.mStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'mStepView'", StepViewLayoutDown.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpreadEnterCompleteActivity target = this.target;
        // Reading and then clearing target before the work makes any repeat call throw instead of
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.frameTitleContent = null;
        target.mStepView = null;
        target.layoutRoot = null;

        // The listener holds the activity, so removing it stops the title view from keeping the
        // activity reachable after unbind.
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
