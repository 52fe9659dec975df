/*
 * Connects PbCheckStatusActivity's layout views to its fields, sends taps on the title and the
 * modify button to onViewClicked, and undoes all of it in unbind. Each lookup fails at once if a
 * required view is missing or has the wrong type. The two clickable views are kept here so that
 * unbind can detach their listeners.
 */
package com.galmeto.dripopcircle.business.entering.pbrz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;

public class PbCheckStatusActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private PbCheckStatusActivity target;

    /**
     * Kept only so that unbind can remove the click listener installed on each view.
     */
    private View titleView;
    private View modifyDataView;

    @UiThread
    public PbCheckStatusActivity_ViewBinding(PbCheckStatusActivity target) {
        // Uses the window's decor view as the search root. The layout must therefore be set before
        // binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PbCheckStatusActivity_ViewBinding(final PbCheckStatusActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description names the field and the
        // method in the error.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // DebouncingOnClickListener filters rapid repeat taps before onViewClicked runs, in
        // addition to the activity's own RateLimiter on the modify button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.sb_modify_data, "field 'sbModifyData' and method 'onViewClicked'");
        target.sbModifyData = Utils.castView(view, R.id.sb_modify_data, "field 'sbModifyData'", SuperButton.class);
        modifyDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFailureReason = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailureReason'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PbCheckStatusActivity target = this.target;
        // Calling unbind twice fails, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first, so a failure in the steps below still leaves the binding marked
        // as cleared.
        this.target = null;

        target.tvTitle = null;
        target.frameLayout = null;
        target.sbModifyData = null;
        target.tvFailureReason = null;
        target.tvAttention = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listener classes.
        titleView.setOnClickListener(null);
        titleView = null;
        modifyDataView.setOnClickListener(null);
        modifyDataView = null;
    }
}
