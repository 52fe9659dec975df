/*
 * Fills TbLxListActivity's view fields with views found by id under the activity's decor view, and
 * routes clicks on the title and right-hand text views to onViewClicked. Each lookup requires the
 * id to exist and the view to have the expected type. unbind reverses this by nulling the fields
 * and removing both click listeners, and it may run only once per binding.
 */
package com.galmeto.dripopcircle.business.tblaxin;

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

public class TbLxListActivity_ViewBinding implements Unbinder {
    private TbLxListActivity target;

    /**
     * Kept so unbind can detach the click listeners after the target's fields have been nulled.
     */
    private View titleView;

    private View rightView;

    @UiThread
    public TbLxListActivity_ViewBinding(TbLxListActivity target) {
        // Using the decor view as the search root lets the lookups reach every view in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TbLxListActivity_ViewBinding(final TbLxListActivity target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // The debouncing listener ignores a click that follows another one too closely, so a
        // double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TbLxListActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released so that any later call is detected as a repeat.
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.llHead = null;
        target.rvLaxinList = null;
        target.mRefreshLayout = null;
        target.layoutRoot = null;

        titleView.setOnClickListener(null);
        titleView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
