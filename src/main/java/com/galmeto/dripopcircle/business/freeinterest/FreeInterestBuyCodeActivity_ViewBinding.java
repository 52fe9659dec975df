/*
 * Binds FreeInterestBuyCodeActivity's views by id under a root view and wires its two clickable
 * views. Each required view is looked up, cast to its field type and stored in the activity's
 * package-visible fields. Clicks on tv_title and tv_refresh_code go through a debouncing listener
 * to onViewClicked. unbind clears those fields and listeners, and a second call throws.
 */
package com.galmeto.dripopcircle.business.freeinterest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class FreeInterestBuyCodeActivity_ViewBinding implements Unbinder {
    private FreeInterestBuyCodeActivity target;
    private View titleView;
    private View refreshView;

    @UiThread
    public FreeInterestBuyCodeActivity_ViewBinding(FreeInterestBuyCodeActivity target) {
        // With no root given, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeInterestBuyCodeActivity_ViewBinding(final FreeInterestBuyCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Kept only so unbind can detach the click listener later.
        titleView = view;
        // The debouncing listener drops taps that follow too closely on a handled one, so rapid
        // taps do not fire repeated queries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
        target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvMoneyNum'", TextView.class);
        target.tvStageInfo = Utils.findRequiredViewAsType(source, R.id.tv_stage_info, "field 'tvStageInfo'", TextView.class);
        target.tvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tvSxf'", TextView.class);
        target.tvFwf = Utils.findRequiredViewAsType(source, R.id.tv_fwf, "field 'tvFwf'", TextView.class);
        target.tvChannelReal = Utils.findRequiredViewAsType(source, R.id.tv_channel_real, "field 'tvChannelReal'", TextView.class);
        target.ivStageCode = Utils.findRequiredViewAsType(source, R.id.iv_stage_code, "field 'ivStageCode'", ImageView.class);
        target.tvChannelDiscount = Utils.findRequiredViewAsType(source, R.id.tv_channel_discount, "field 'tvChannelDiscount'", TextView.class);

        // tv_refresh_code has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_refresh_code, "method 'onViewClicked'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        FreeInterestBuyCodeActivity activity = target;
        // target is nulled on the first call, so a repeat unbind fails fast here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.tvTitle = null;
        activity.tvReceiveMoney = null;
        activity.tvMoneyNum = null;
        activity.tvStageInfo = null;
        activity.tvSxf = null;
        activity.tvFwf = null;
        activity.tvChannelReal = null;
        activity.ivStageCode = null;
        activity.tvChannelDiscount = null;
		// Removing listeners drops their references to the activity through the captured target.
		titleView.setOnClickListener(null);
        titleView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
