/*
 * Connects MissionDataActivity to its layout. The constructor finds the title, right button,
 * operator radio group, list and refresh layout by id and stores them in the activity's fields.
 * Clicks on the title and the right button both go to onViewClicked, which tells them apart by
 * view id. unbind clears every field and both click listeners, and a second call throws.
 */
package com.galmeto.dripopcircle.business.mission;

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

public class MissionDataActivity_ViewBinding implements Unbinder {
    private MissionDataActivity target;

    private View titleView;
    /**
     * The right view is kept alongside the title view so unbind can detach both listeners after
     * the activity's fields are set to null.
     */
    private View rightView;

    @UiThread
    public MissionDataActivity_ViewBinding(MissionDataActivity target) {
        // The search for views starts at the window's decor view, so every view in the content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MissionDataActivity_ViewBinding(final MissionDataActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with a message that names the field, so a missing id stops
        // binding at once.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // The debouncing listener filters out rapid repeat taps, so a double tap on the help
        // button opens the link only once.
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
        // The remaining views have no click bindings, so they are found and cast in one step.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_operator, "field 'mRadioGroup'", RadioGroup.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MissionDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the target first makes any later unbind call fail at the null check above.
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.mRadioGroup = null;
        target.mRecycleView = null;
        target.mRefreshLayout = null;

        // Listeners are removed from the kept views, because the activity's fields were already
        // cleared.
        titleView.setOnClickListener(null);
        titleView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
