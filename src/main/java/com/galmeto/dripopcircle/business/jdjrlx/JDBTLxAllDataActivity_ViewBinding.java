/*
 * Connects JDBTLxAllDataActivity to its layout when ButterKnife.bind runs in onCreate. Each id is
 * looked up under the root, the seven view fields are filled, and the four clickable views each
 * get their own debouncing listener. A view that is both a field and a click target is found once
 * and cast, so one lookup serves both roles. unbind nulls the fields and detaches the four
 * listeners, and it may run only once.
 */
package com.galmeto.dripopcircle.business.jdjrlx;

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
 * ButterKnife's binding for JDBTLxAllDataActivity, in the form of its siblings' checked-in ones:
 * title, right text and both arrows go to onViewClicked.
 */
public class JDBTLxAllDataActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private JDBTLxAllDataActivity target;

    /**
     * These four view references are kept only so that unbind can remove their listeners.
     */
    private View viewTvTitle;

    private View viewTvRight;

    private View viewLlLeft;

    private View viewLlRight;

    @UiThread
    public JDBTLxAllDataActivity_ViewBinding(JDBTLxAllDataActivity target) {
        // The one-argument form binds against the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JDBTLxAllDataActivity_ViewBinding(final JDBTLxAllDataActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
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
        // Setting a click listener also makes ll_left clickable. The activity later switches that
        // flag with setClickable while a date request runs, and a view that isn't clickable
        // ignores taps even when it has a listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_date is only filled in and has no click handler.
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
        target.tvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'tvReceiveNum'", TextView.class);
        // Throws IllegalStateException if rv_laxin_list is missing or is not a RecyclerView, so a
        // layout change shows up at bind time rather than on first use.
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JDBTLxAllDataActivity target = this.target;
        // Guards against a second unbind, after the view references below are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.llLeft = null;
        target.tvDate = null;
        target.llRight = null;
        target.tvReceiveNum = null;
        target.rvLaxinList = null;

        // Detaching each listener removes the reference this view holds to the activity through
        // the listener's captured target.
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
