/*
 * Connects UCLxPersonalDataActivity's annotated fields and its onViewClicked handler to views
 * found under a root view, and unbind undoes that. The one-argument constructor searches the
 * window's decor view, so the activity's layout must already be set. The title and right-hand
 * views are kept here so that unbind can detach their click listeners. unbind may run only once; a
 * second call throws.
 */
package com.galmeto.dripopcircle.business.uclaxin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UCLxPersonalDataActivity_ViewBinding implements Unbinder {
    private UCLxPersonalDataActivity activity;

    private View titleView;
    private View rightView;

    @UiThread
    public UCLxPersonalDataActivity_ViewBinding(UCLxPersonalDataActivity target) {
        // Uses the decor view as the search root so that every view in the content layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        UCLxPersonalDataActivity target = this.activity;
        if (target == null) {
            // Guards against a second unbind, since the first call clears activity.
            throw new IllegalStateException("Bindings already cleared.");

        } else {
            this.activity = null;
        }
        target.tvTitle = null;
        target.tvRight = null;
        target.llHead = null;
        target.rvLaxinList = null;
        target.mRefreshLayout = null;

        // Listeners are removed before the view references are dropped so the views no longer hold
        // a reference back to the activity.
        titleView.setOnClickListener(null);
        this.titleView = null;
        rightView.setOnClickListener(null);
        this.rightView = null;
    }

    @UiThread
    public UCLxPersonalDataActivity_ViewBinding(final UCLxPersonalDataActivity target, View source) {
        activity = target;
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        this.titleView = view;
        // tv_title and tv_right both route to the same onViewClicked, which switches on the view
        // id. The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }
}
