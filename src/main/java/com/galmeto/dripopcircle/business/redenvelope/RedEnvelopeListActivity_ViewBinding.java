/*
 * Connects RedEnvelopeListActivity's four bound view fields to their views by id, failing when a
 * required view is missing or has the wrong type. Taps on the title and right-hand text both go to
 * onViewClicked through debouncing listeners that filter rapid repeats. unbind clears the fields
 * and listeners once, and a second call throws.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 红包
 */
public class RedEnvelopeListActivity_ViewBinding implements Unbinder {
    private RedEnvelopeListActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View titleClickView;
    private View rightClickView;

    @UiThread
    public RedEnvelopeListActivity_ViewBinding(RedEnvelopeListActivity target) {
        // With no explicit root, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedEnvelopeListActivity_ViewBinding(final RedEnvelopeListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvRedEnvelope = Utils.findRequiredViewAsType(source, R.id.rv_red_envelope, "field 'rvRedEnvelope'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightClickView = view;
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
        RedEnvelopeListActivity target = this.target;
        // target is nulled on the first unbind, so a repeated call is detected and rejected here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.rvRedEnvelope = null;
        target.mRefreshLayout = null;
        target.tvRight = null;

        // Listeners are removed so the views no longer hold the activity through them.
        titleClickView.setOnClickListener(null);
        titleClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
    }
}
