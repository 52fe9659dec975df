/*
 * Connects InstallmentCodeActivity's annotated fields to views found by id and routes clicks on
 * the title and refresh views to its onViewClicked. Every lookup is required and fails when the
 * layout lacks the id, so binding must follow setContentView. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class InstallmentCodeActivity_ViewBinding implements Unbinder {
    private InstallmentCodeActivity target;

    /**
     * Kept only so unbind can detach the listeners. The refresh view has no field on the activity.
     */
    private View titleView;
    private View refreshView;

    @UiThread
    public InstallmentCodeActivity_ViewBinding(InstallmentCodeActivity target) {
        // Uses the window's decor view as the search root, so the whole content hierarchy is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InstallmentCodeActivity_ViewBinding(final InstallmentCodeActivity target, View source) {
        this.target = target;

        View view;
        // The title view is found once and serves as both the tvTitle field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap does not finish or query twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
        target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvMoneyNum'", TextView.class);
        target.tvStageInfo = Utils.findRequiredViewAsType(source, R.id.tv_stage_info, "field 'tvStageInfo'", TextView.class);
        target.tvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tvSxf'", TextView.class);
        target.tvFwf = Utils.findRequiredViewAsType(source, R.id.tv_fwf, "field 'tvFwf'", TextView.class);
        target.tvChannelReal = Utils.findRequiredViewAsType(source, R.id.tv_channel_real, "field 'tvChannelReal'", TextView.class);
        target.tvChannelDiscount = Utils.findRequiredViewAsType(source, R.id.tv_channel_discount, "field 'tvChannelDiscount'", TextView.class);
        target.ivStageCode = Utils.findRequiredViewAsType(source, R.id.iv_stage_code, "field 'ivStageCode'", ImageView.class);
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
        InstallmentCodeActivity target = this.target;
        // A second unbind throws instead of doing nothing. Clearing target first marks the
        // bindings as released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvReceiveMoney = null;
        target.tvMoneyNum = null;
        target.tvStageInfo = null;
        target.tvSxf = null;
        target.tvFwf = null;
        target.tvChannelReal = null;
        target.tvChannelDiscount = null;
        target.ivStageCode = null;

        // Removing the listeners stops the views from reaching the activity through them.
        titleView.setOnClickListener(null);
        titleView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
