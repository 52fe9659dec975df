/*
 * Connects the activity's annotated fields and its click method to views in the layout. The
 * constructor finds each required view by id, casts it to the field's type and assigns it. For six
 * ids it wraps onViewClicked in a debouncing listener. unbind reverses all of this by nulling the
 * fields and detaching every listener, so it may run only once per binding.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.enter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;

public class WxEnterBankInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private WxEnterBankInfoActivity target;

  /**
   * These view references exist only so unbind can remove the listeners set here.
   */
  private View viewTitle;

  private View viewNextStep;

  private View viewPrevious;

  private View viewAddr;

  private View viewOpenBank;

  private View viewWxBranch;

  @UiThread
  public WxEnterBankInfoActivity_ViewBinding(WxEnterBankInfoActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxEnterBankInfoActivity_ViewBinding(final WxEnterBankInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener forwards to onViewClicked. For submit, bank and branch, the
    // activity's clickGuard is a second, separate check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    target.tvOpenPerson = Utils.findRequiredViewAsType(source, R.id.tv_open_person, "field 'tvOpenPerson'", TextView.class);
    target.editBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'editBankNo'", EditTextField.class);
    target.tvOpenBankAddr = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_addr, "field 'tvOpenBankAddr'", TextView.class);
    target.tvWxBranchView = Utils.findRequiredViewAsType(source, R.id.tv_wx_branch_name, "field 'tvWxBranchView'", TextView.class);
    target.editBankLines = Utils.findRequiredViewAsType(source, R.id.edit_bank_lines, "field 'editBankLines'", EditTextField.class);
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
    // tv_previous and the three ll_ rows have no field; only their listener and view reference are
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addr, "method 'onViewClicked'");
    viewAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_bank, "method 'onViewClicked'");
    viewOpenBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_branch, "method 'onViewClicked'");
    viewWxBranch = view;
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
    WxEnterBankInfoActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stepViewLayout = null;
    target.tvOpenPerson = null;
    target.editBankNo = null;
    target.tvOpenBankAddr = null;
    target.tvWxBranchView = null;
    target.editBankLines = null;
    target.btnNextStep = null;
    target.tvOpenBankName = null;

    // Detaching the listeners drops their references to the activity, so these views no longer
    // call into it.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewAddr.setOnClickListener(null);
    viewAddr = null;
    viewOpenBank.setOnClickListener(null);
    viewOpenBank = null;
    viewWxBranch.setOnClickListener(null);
    viewWxBranch = null;
  }
}
