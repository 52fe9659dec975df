/*
 * Binds FreeInterestSelectStageActivity's views by id. tv_title is stored in tvTitle and routes
 * debounced clicks to onViewClicked. rv_select_stage_num is stored in mRecycleView. unbind nulls
 * both fields and the click listener, and a second call throws.
 */
package com.galmeto.dripopcircle.business.freeinterest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class FreeInterestSelectStageActivity_ViewBinding implements Unbinder {
    private FreeInterestSelectStageActivity target;
    private View titleView;

    @UiThread
    public FreeInterestSelectStageActivity_ViewBinding(FreeInterestSelectStageActivity target) {
        // With no root given, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeInterestSelectStageActivity_ViewBinding(final FreeInterestSelectStageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Kept so unbind can detach the click listener.
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_select_stage_num, "field 'mRecycleView'", RecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        FreeInterestSelectStageActivity activity = target;
        // target is cleared on the first call, so a repeat unbind fails fast here.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.tvTitle = null;
        activity.mRecycleView = null;
		titleView.setOnClickListener(null);
        titleView = null;
    }
}
