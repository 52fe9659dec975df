/*
 * Connects ReceiptStatusActivity's annotated fields to views found by id and sends clicks on the
 * title, continue button and detail link to its onViewClicked. Every lookup is required and fails
 * when the layout lacks the id, so binding must follow setContentView. unbind clears every field
 * and listener and may be called only once.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class ReceiptStatusActivity_ViewBinding implements Unbinder {
    private ReceiptStatusActivity target;

    /**
     * These three hold the clickable views so unbind can detach their listeners. The detail link
     * has no field on the activity.
     */
    private View titleView;
    private View continueView;
    private View detailView;

    @UiThread
    public ReceiptStatusActivity_ViewBinding(ReceiptStatusActivity target) {
        // Uses the window's decor view as the search root, so the whole content hierarchy is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiptStatusActivity_ViewBinding(final ReceiptStatusActivity target, View source) {
        this.target = target;

        View view;
        // The title and the continue button are each found once and serve as both a field and a
        // click source.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // The debouncing listener drops a click that follows another too closely, so a quick
        // double tap does not navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_continue_receive, "field 'btnContinueReceive' and method 'onViewClicked'");
        target.btnContinueReceive = Utils.castView(view, R.id.btn_continue_receive, "field 'btnContinueReceive'", Button.class);
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCustomerInfo = Utils.findRequiredViewAsType(source, R.id.tv_customer_info, "field 'tvCustomerInfo'", TextView.class);
        target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
        target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
        target.tvLeftAccount = Utils.findRequiredViewAsType(source, R.id.tv_left_account, "field 'tvLeftAccount'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        // The detail link is bound for clicks only, so nothing on the activity references it.
        view = Utils.findRequiredView(source, R.id.stv_see_detail, "method 'onViewClicked'");
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptStatusActivity target = this.target;
        // A second unbind throws instead of doing nothing. Clearing target first marks the
        // bindings as released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.btnContinueReceive = null;
        target.tvCustomerInfo = null;
        target.ivPayIcon = null;
        target.tvRealPay = null;
        target.tvLeftAccount = null;
        target.tvAccount = null;
        target.tvLeftTime = null;
        target.tvTime = null;
        target.llAccount = null;

        // Removing the listeners stops the views from reaching the activity through them.
        titleView.setOnClickListener(null);
        titleView = null;
        continueView.setOnClickListener(null);
        continueView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
