/*
 * Binds the views of HKTCListActivity: the two-argument constructor looks up each required view
 * under a root view, stores it in the activity's fields and attaches debounced click listeners
 * that forward to onViewClicked, and unbind later undoes all of it. The three clickable views are
 * also kept in this object's own fields, because unbind needs them to detach their listeners after
 * the activity's fields have been nulled. Construction must follow setting the layout, and unbind
 * may run only once.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import android.view.View;
import android.widget.ImageView;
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

public class HKTCListActivity_ViewBinding implements Unbinder {
    private HKTCListActivity target;

    private View titleView;
    private View backView;
    private View rightView;

    @UiThread
    public HKTCListActivity_ViewBinding(HKTCListActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HKTCListActivity_ViewBinding(final HKTCListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // The title, back and right views all call the same onViewClicked, which tells them apart
        // by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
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
        // These three have no click handler, so they are only looked up, cast to their types and
        // stored.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_operator, "field 'mRadioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HKTCListActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws here instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.tvRight = null;
        target.mRecycleView = null;
        target.mRefreshLayout = null;
        target.mRadioGroup = null;

        // Removing the listeners drops the views' hold on the anonymous listener objects, which
        // capture the activity.
        titleView.setOnClickListener(null);
        titleView = null;
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
