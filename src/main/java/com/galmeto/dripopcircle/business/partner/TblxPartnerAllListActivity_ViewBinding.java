/*
 * Generated-style Butter Knife binder that fills the view fields of TblxPartnerAllListActivity
 * from a root view and wires four of them to the activity's single click handler. The constructor
 * looks up each required view by id, casts it to its declared widget type and stores it on the
 * target. For tvTitle, tvRight, llLeft and llRight it also installs a DebouncingOnClickListener
 * that forwards to target.onViewClicked, which must tell them apart by view id. unbind reverses
 * this once: it nulls the target's fields, clears those four listeners and forgets the target, so
 * a second call throws.
 */
package com.galmeto.dripopcircle.business.partner;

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
 * TblxPartnerAllListActivity 的视图绑定
 */
public class TblxPartnerAllListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private TblxPartnerAllListActivity target;

    /**
     * Only views that received a click listener are kept here, so unbind can remove exactly those
     * listeners without looking them up again.
     */
    private View tvTitleView;
    private View tvRightView;
    private View llLeftView;
    private View llRightView;

    @UiThread
    public TblxPartnerAllListActivity_ViewBinding(TblxPartnerAllListActivity target) {
        // With only an activity, the window's decor view is the root searched, so every id must
        // exist somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TblxPartnerAllListActivity_ViewBinding(final TblxPartnerAllListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that includes the quoted description if the id is
        // absent, so a layout change that drops tv_title breaks binding at startup rather than
        // later with a null field.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        // The anonymous listener captures the final target parameter, not the field, so it keeps
        // calling the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvDate and the fields bound after llRight get no listener, so unbind only nulls them.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        llRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
        target.tvTotalFirst = Utils.findRequiredViewAsType(source, R.id.tv_first_buy, "field 'tvTotalFirst'", TextView.class);
        target.tvTotalEffective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tvTotalEffective'", TextView.class);
        target.tvTotalFirstLogin = Utils.findRequiredViewAsType(source, R.id.tv_ftmt1, "field 'tvTotalFirstLogin'", TextView.class);
        target.tvBindCardNum = Utils.findRequiredViewAsType(source, R.id.tv_ftmt7, "field 'tvBindCardNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TblxPartnerAllListActivity target = this.target;
        // Calling unbind twice is treated as a programming error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.llLeft = null;
        target.tvDate = null;
        target.llRight = null;
        target.rvLaxinList = null;
        target.tvTotalFirst = null;
        target.tvTotalEffective = null;
        target.tvTotalFirstLogin = null;
        target.tvBindCardNum = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so views that
        // outlive the binding no longer reach it.
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        llRightView.setOnClickListener(null);
        llRightView = null;
    }
}
