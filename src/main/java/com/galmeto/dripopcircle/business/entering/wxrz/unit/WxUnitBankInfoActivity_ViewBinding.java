/*
 * Wires WxUnitBankInfoActivity's eight @BindView fields to views found under a root view. Six
 * views (the title, the next-step button and four rows) send clicks to onViewClicked through
 * debouncing listeners. Four of those six, tv_previous, ll_select_addr, ll_select_bank and
 * ll_wx_branch, are click-only and are kept just in private fields for later listener removal. The
 * activity triggers this through ButterKnife.bind after setContentView, so every required id must
 * exist in its layout by then. unbind clears the fields and listeners once, and a second call
 * throws.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.unit;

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

public class WxUnitBankInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private WxUnitBankInfoActivity target;

  private View viewTvTitle;

  private View viewBtnNextStep;

  private View viewTvPrevious;

  private View viewLlSelectAddr;

  private View viewLlSelectBank;

  private View viewLlWxBranch;

  @UiThread
  public WxUnitBankInfoActivity_ViewBinding(WxUnitBankInfoActivity target) {
    // Searching from the decor view covers the whole window content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxUnitBankInfoActivity_ViewBinding(final WxUnitBankInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views are only looked up and cast, with no listeners; a wrong view type in the
    // layout fails here, not later.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    target.tvOpenPerson = Utils.findRequiredViewAsType(source, R.id.tv_open_person, "field 'tvOpenPerson'", TextView.class);
    target.editBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'editBankNo'", EditTextField.class);
    target.tvOpenBankAddr = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_addr, "field 'tvOpenBankAddr'", TextView.class);
    target.tvWxBranchName = Utils.findRequiredViewAsType(source, R.id.tv_wx_branch_name, "field 'tvWxBranchName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_name, "field 'tvOpenBankName'", TextView.class);
    // tv_previous has no activity field, since the activity only needs its click, which finishes
    // the screen.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    viewTvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three row views are click-only: the address picker, the bank popup and the branch popup
    // are opened from onViewClicked by id.
    view = Utils.findRequiredView(source, R.id.ll_select_addr, "method 'onViewClicked'");
    viewLlSelectAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_bank, "method 'onViewClicked'");
    viewLlSelectBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_branch, "method 'onViewClicked'");
    viewLlWxBranch = view;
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
    WxUnitBankInfoActivity target = this.target;
    // Prevents a second unbind from calling setOnClickListener on view fields that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stepViewLayout = null;
    target.tvOpenPerson = null;
    target.editBankNo = null;
    target.tvOpenBankAddr = null;
    target.tvWxBranchName = null;
    target.btnNextStep = null;
    target.tvOpenBankName = null;

    // Removing each listener releases the captured activity from the views, and then the view
    // references themselves are dropped.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
    viewLlSelectAddr.setOnClickListener(null);
    viewLlSelectAddr = null;
    viewLlSelectBank.setOnClickListener(null);
    viewLlSelectBank = null;
    viewLlWxBranch.setOnClickListener(null);
    viewLlWxBranch = null;
  }
}
