/*
 * Connects the team list activity to its layout. The constructor finds each required view under
 * the given root and casts it onto the activity's fields. The title, right label and both date
 * arrows also get a debouncing click listener that forwards to onViewClicked. References to those
 * four clickable views are kept so unbind can detach their listeners. unbind nulls every view
 * field on the activity and every listener. It can run once only: a second call throws because
 * target is already null.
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

public class ZfblxPartnerFreeFeeAllListActivity_ViewBinding implements Unbinder {
    private ZfblxPartnerFreeFeeAllListActivity target;

    /**
     * Held only so unbind can remove the click listeners. The activity's own fields are nulled
     * separately.
     */
    private View titleView;
    private View rightView;
    private View leftView;
    private View llRightView;


    /**
     * Uses the window's decor view as the search root, so it must run after setContentView, when
     * the layout's views exist.
     */
    @UiThread
    public ZfblxPartnerFreeFeeAllListActivity_ViewBinding(ZfblxPartnerFreeFeeAllListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZfblxPartnerFreeFeeAllListActivity_ViewBinding(final ZfblxPartnerFreeFeeAllListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is not in the layout. The description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        this.titleView = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // has handled its pending post, which limits rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        this.leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvDate, the list and the total labels take no clicks, so each is found and cast in a
        // single call.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        this.llRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
        target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
        target.tvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'tvReceiveNum'", TextView.class);
        target.tvWaiteNum = Utils.findRequiredViewAsType(source, R.id.tv_waite_num, "field 'tvWaiteNum'", TextView.class);
        target.tvTitleRealNamet7Num = Utils.findRequiredViewAsType(source, R.id.tv_real_name_num, "field 'tvTitleRealNamet7Num'", TextView.class);
        target.tvTitleRealNamet1Num = Utils.findRequiredViewAsType(source, R.id.tv_real_name_t1num, "field 'tvTitleRealNamet1Num'", TextView.class);
        target.tvTotalBindT7=Utils.findRequiredViewAsType(source, R.id.tv_total_bind_t7, "field 'tvTotalBindT7'", TextView.class);
        target.tvTotalBindT1=Utils.findRequiredViewAsType(source, R.id.tv_total_bind_t1, "field 'tvTotalBindT1'", TextView.class);
    }

    /**
     * Must run on the same instance that did the binding, and only once.
     */
    @Override
    @CallSuper
    public void unbind() {
        ZfblxPartnerFreeFeeAllListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.llLeft = null;
        target.tvDate = null;
        target.llRight = null;
        target.rvLaxinList = null;
        target.tvCheckNum=null;
        target.tvReceiveNum=null;
        target.tvWaiteNum=null;
        target.tvTitleRealNamet7Num=null;
        target.tvTitleRealNamet1Num=null;
        target.tvTotalBindT7=null;
        target.tvTotalBindT1=null;

        // Listeners are removed through the kept view references, because the activity's fields
        // were already nulled above.
        this.titleView.setOnClickListener(null);
        this.titleView = null;
        this.rightView.setOnClickListener(null);
        this.rightView = null;
        this.leftView.setOnClickListener(null);
        this.leftView = null;
        this.llRightView.setOnClickListener(null);
        this.llRightView = null;
    }
}
