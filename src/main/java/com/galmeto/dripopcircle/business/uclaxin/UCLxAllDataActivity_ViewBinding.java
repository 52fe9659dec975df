/*
 * Connects UCLxAllDataActivity's view fields to views found by id under a root view, by default
 * the activity's decor view. Clicks on the title, right label and both arrows are routed to
 * onViewClicked through debouncing listeners. unbind reverses this: it nulls the activity's fields
 * and detaches the four listeners. Because target is cleared first, a second call to unbind
 * throws.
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

/**
 * UCLxAllDataActivity 视图绑定类
 */
public class UCLxAllDataActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private UCLxAllDataActivity target;

    /**
     * The four clickable views are kept here so unbind can still remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View viewTvTitle;
    private View viewTvRight;
    private View viewLlLeft;
    private View viewLlRight;

    @UiThread
    public UCLxAllDataActivity_ViewBinding(UCLxAllDataActivity target) {
        // Uses the window's decor view as the root for every id lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UCLxAllDataActivity_ViewBinding(final UCLxAllDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        // castView checks the view is a TextView, failing with the same kind of described error
        // otherwise.
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        // ButterKnife's debouncing listener ignores further clicks until a posted reset runs on
        // the main thread, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        viewLlLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvDate has no click handler, so it is looked up and cast in one step and not kept for
        // unbind.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        viewLlRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The counters and the list have no click handlers; only the activity fields hold them.
        target.tvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'tvReceiveNum'", TextView.class);
        target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UCLxAllDataActivity target = this.target;
        // Guards against a second unbind; this.target is nulled right after so the guard trips
        // next time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.llLeft = null;
        target.tvDate = null;
        target.llRight = null;
        target.tvReceiveNum = null;
        target.tvCheckNum = null;
        target.rvLaxinList = null;

        // Detaching each listener drops its reference to the activity, so the views no longer keep
        // it reachable.
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewLlLeft.setOnClickListener(null);
        viewLlLeft = null;
        viewLlRight.setOnClickListener(null);
        viewLlRight = null;

    }
}
