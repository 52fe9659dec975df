/*
 * Implements ButterKnife's Unbinder for ContractPkgCodeActivity. The constructor looks up each
 * bound field by id in the source view, and routes clicks on tv_title and tv_refresh_code to
 * onViewClicked through debouncing listeners. unbind nulls those fields and detaches both
 * listeners, and it may run only once.
 */
package com.galmeto.dripopcircle.business.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class ContractPkgCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind is detected.
     */
    private ContractPkgCodeActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View titleView;
    private View refreshView;

    @UiThread
    public ContractPkgCodeActivity_ViewBinding(ContractPkgCodeActivity target) {
        // With only the activity given, its window decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractPkgCodeActivity_ViewBinding(final ContractPkgCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvMoneyNum'", TextView.class);
        target.tvStageInfo = Utils.findRequiredViewAsType(source, R.id.tv_stage_info, "field 'tvStageInfo'", TextView.class);
        target.ivStageCode = Utils.findRequiredViewAsType(source, R.id.iv_stage_code, "field 'ivStageCode'", ImageView.class);
        target.tvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tvSxf'", TextView.class);
        target.tvFwf = Utils.findRequiredViewAsType(source, R.id.tv_fwf, "field 'tvFwf'", TextView.class);
        target.tvChannelDiscount = Utils.findRequiredViewAsType(source, R.id.tv_channel_discount, "field 'tvChannelDiscount'", TextView.class);
        target.tvChannelReal = Utils.findRequiredViewAsType(source, R.id.tv_channel_real, "field 'tvChannelReal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_refresh_code, "method 'onViewClicked'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractPkgCodeActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of running again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvMoneyNum = null;
        target.tvStageInfo = null;
        target.ivStageCode = null;
        target.tvSxf = null;
        target.tvFwf = null;
        target.tvChannelDiscount = null;
        target.tvChannelReal = null;

        // Listeners are detached so the views no longer refer back to the activity.
        titleView.setOnClickListener(null);
        titleView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
