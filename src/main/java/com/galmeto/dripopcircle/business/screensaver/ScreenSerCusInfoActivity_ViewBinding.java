/*
 * Connects ScreenSerCusInfoActivity's view fields to the views found under a given source view and
 * routes their clicks. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it on the target. For the five clickable ids it also keeps the view and
 * installs a DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses all
 * of this by nulling every field, clearing and dropping the five listeners and clearing target, so
 * it can run only once.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.CountDownText;
import com.galmeto.dripopcircle.widget.EditTextField;

/**
 * T lets the binding serve the activity or a subclass of it; target is held from construction
 * until unbind.
 */
public class ScreenSerCusInfoActivity_ViewBinding<T extends ScreenSerCusInfoActivity> implements Unbinder {
    protected T target;

    /**
     * These five views are kept only so unbind can remove exactly the listeners set here.
     */
    private View btnBackView;
    private View tvGetCheckCodeView;
    private View tvBackView;
    private View tvSubmitView;
    private View tvServicePhoneView;

    public ScreenSerCusInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent from source, so
        // a layout without a listed view cannot bind at all.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);

        btnBackView = view;

        // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked,
        // separately from the activity's own RateLimiter check on the code button.
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Views without click handling are found and cast in one step and need no kept reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        target.editScreenCustomerName = Utils.findRequiredViewAsType(source, R.id.edit_screen_customer_name, "field 'editScreenCustomerName'", EditTextField.class);
        target.editScreenIDCardNo = Utils.findRequiredViewAsType(source, R.id.edit_screen_IDCard_no, "field 'editScreenIDCardNo'", EditTextField.class);
        target.editScreenPhoneNo = Utils.findRequiredViewAsType(source, R.id.edit_screen_phone_no, "field 'editScreenPhoneNo'", EditTextField.class);
        target.editScreenCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_screen_check_code, "field 'editScreenCheckCode'", EditTextField.class);

        view = Utils.findRequiredView(source, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewClicked'");
        target.tvGetCheckCode = Utils.castView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode'", CountDownText.class);

        tvGetCheckCodeView = view;

        tvGetCheckCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);

        tvBackView = view;

        tvBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);

        tvSubmitView = view;

        tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
        target.tvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);

        tvServicePhoneView = view;

        tvServicePhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These last four fields have no click handler, so they are bound after the clickable
        // views with the single-step lookup.
        target.llCompanyPay = Utils.findRequiredViewAsType(source, R.id.ll_company_pay, "field 'llCompanyPay'", LinearLayout.class);
        target.stvConpanyPay = Utils.findRequiredViewAsType(source, R.id.stv_company_pay, "field 'stvConpanyPay'", SuperTextView.class);
        target.tvCompanyPayAttention = Utils.findRequiredViewAsType(source, R.id.tv_company_pay_attention, "field 'tvCompanyPayAttention'", TextView.class);
        target.llPhoneNo = Utils.findRequiredViewAsType(source, R.id.ll_phone_no, "field 'llPhoneNo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every bound field on the activity is nulled, so any later access to those fields sees
        // null.
        target.btnBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.frameTitleContent = null;
        target.editScreenCustomerName = null;
        target.editScreenIDCardNo = null;
        target.editScreenPhoneNo = null;
        target.editScreenCheckCode = null;
        target.tvGetCheckCode = null;
        target.tvBack = null;
        target.tvSubmit = null;
        target.tvServicePhone = null;
        target.llCompanyPay = null;
        target.stvConpanyPay = null;
        target.tvCompanyPayAttention = null;
        target.llPhoneNo = null;

        // Each listener is removed before its view reference is dropped, so the views can no
        // longer call back into the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvGetCheckCodeView.setOnClickListener(null);
        tvGetCheckCodeView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvServicePhoneView.setOnClickListener(null);
        tvServicePhoneView = null;

        // Clearing target marks the binding as used and makes any further unbind call fail.
        this.target = null;
    }
}
