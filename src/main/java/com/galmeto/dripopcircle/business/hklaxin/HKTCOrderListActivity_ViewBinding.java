/*
 * Binds the views of HKTCOrderListActivity the same way: the title and right text views get
 * debounced click listeners forwarding to onViewClicked, and the list, operator radio group and
 * refresh layout are looked up and stored. unbind clears the activity's fields and detaches the
 * two listeners. A missing required id throws during construction, and unbinding twice throws the
 * IllegalStateException.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HKTCOrderListActivity_ViewBinding implements Unbinder {
    private HKTCOrderListActivity target;

    private View titleView;
    private View rightView;

    @UiThread
    public HKTCOrderListActivity_ViewBinding(HKTCOrderListActivity target) {
        // Searches from the decor view, so it must run after setContentView, which is why
        // HKTCOrderListActivity calls ButterKnife.bind only after setting its layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HKTCOrderListActivity_ViewBinding(final HKTCOrderListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Kept here so unbind can still reach the view to clear its listener after target.tvTitle
        // is nulled.
        titleView = view;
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
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_operator, "field 'mRadioGroup'", RadioGroup.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HKTCOrderListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated call takes the exception branch above.
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.mRecycleView = null;
        target.mRadioGroup = null;
        target.mRefreshLayout = null;

        // Removing the listeners drops their reference to the activity, which the anonymous
        // classes capture.
        titleView.setOnClickListener(null);
        titleView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
