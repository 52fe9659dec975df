/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id under a source view, casts it into the matching activity field, and for the
 * five clickable ids (title, next step, previous, address row, bank row) attaches a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked. It keeps its own
 * references to those five views so unbind can detach their listeners after nulling the activity
 * fields; unbind also clears the target, so a second call throws.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.natural;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class PbNaturalBankInfoActivity_ViewBinding implements Unbinder {
    private PbNaturalBankInfoActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; tv_previous and the two
     * selection rows have no activity field at all.
     */
    private View viewNextStep;
    private View viewSelectBank;
    private View viewTitle;
    private View viewSelectAddr;
    private View viewPrevious;

    @UiThread
    public PbNaturalBankInfoActivity_ViewBinding(PbNaturalBankInfoActivity target) {
        // Uses the window's decor view as the search root, so every id must be present in the
        // activity's content by the time binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PbNaturalBankInfoActivity_ViewBinding(final PbNaturalBankInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTitle = view;
        // The debouncing listener drops a click that arrives too soon after another before it
        // reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
        target.tvOpenPerson = Utils.findRequiredViewAsType(source, R.id.tv_open_person, "field 'tvOpenPerson'", TextView.class);
        target.editBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'editBankNo'", EditTextField.class);
        target.editOpenBankName = Utils.findRequiredViewAsType(source, R.id.edit_open_bank_name, "field 'editOpenBankName'", EditTextField.class);
        target.tvOpenBankAddr = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_addr, "field 'tvOpenBankAddr'", TextView.class);
        target.editCompanyZfb = Utils.findRequiredViewAsType(source, R.id.edit_company_zfb, "field 'editCompanyZfb'", EditTextField.class);
        target.checkAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'checkAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_name, "field 'tvOpenBankName'", TextView.class);
        target.llZfbAccount = Utils.findRequiredViewAsType(source, R.id.ll_zfb_account, "field 'llZfbAccount'", LinearLayout.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_pb_protocol, "field 'tvProtocol'", TextView.class);
        target.llPbProtocol = Utils.findRequiredViewAsType(source, R.id.ll_pb_protocol, "field 'llPbProtocol'", LinearLayout.class);
        // tv_previous, ll_select_addr and ll_select_bank are bound for clicks only, with no field
        // assigned.
        view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
        viewPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_addr, "method 'onViewClicked'");
        viewSelectAddr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_bank, "method 'onViewClicked'");
        viewSelectBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PbNaturalBankInfoActivity target = this.target;
        // The first unbind nulls target, so a second call fails here instead of touching stale
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.stepViewLayout = null;
        target.tvOpenPerson = null;
        target.editBankNo = null;
        target.editOpenBankName = null;
        target.tvOpenBankAddr = null;
        target.editCompanyZfb = null;
        target.checkAgree = null;
        target.btnNextStep = null;
        target.tvOpenBankName = null;
        target.llZfbAccount = null;
        target.tvProtocol = null;
        target.llPbProtocol = null;

        // Each forwarding listener captures the activity, so clearing the listeners stops the
        // views from keeping it reachable after unbind.
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
        viewSelectAddr.setOnClickListener(null);
        viewSelectAddr = null;
        viewSelectBank.setOnClickListener(null);
        viewSelectBank = null;
    }
}
