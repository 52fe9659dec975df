/*
 * Binds the list activity's views by id and routes taps on the title and the right-hand text to
 * onViewClicked. Those two views are kept so unbind can detach their listeners. The constructors
 * run on the UI thread after the layout is set, and unbind may be called only once.
 */
package com.galmeto.dripopcircle.business.partner;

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

public class ZfblxPartnerListActivity_ViewBinding implements Unbinder {
    private ZfblxPartnerListActivity target;

    private View titleView;
    private View rightView;

    @UiThread
    public ZfblxPartnerListActivity_ViewBinding(ZfblxPartnerListActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZfblxPartnerListActivity_ViewBinding(final ZfblxPartnerListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent from the layout, so a
        // missing view fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // The debouncing listener ignores taps that arrive before the main thread runs the
        // re-enable it posts after each handled tap, then forwards the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
        // findRequiredViewAsType both finds and casts, throwing if the id is missing or the view
        // has another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZfblxPartnerListActivity t = target;
        if (t == null) {
            // A second unbind fails fast instead of silently clearing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        t.tvTitle = null;
        t.tvRight = null;
        t.rvLaxinList = null;
        t.mRefreshLayout = null;
        // Listeners are removed so the views no longer reach the activity after unbinding.
        titleView.setOnClickListener(null);
        titleView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
