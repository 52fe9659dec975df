/*
 * Binds WxNaturalBankInfoActivity's views: eight widgets become activity fields, and six views get
 * debouncing listeners that call onViewClicked. Four of the clickable views are found only for
 * their clicks and never assigned to the activity. Their references live only in this binding
 * until unbind detaches them. unbind then nulls the eight fields, and it may run once.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.natural;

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

/**
 * ButterKnife's binding for WxNaturalBankInfoActivity, as its annotation processor writes it (the first commit lacks
 * it): the @BindView fields and the @OnClick views routed to onViewClicked.
 */
public class WxNaturalBankInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; the null check there is what makes unbind
   * single-use.
   */
  private WxNaturalBankInfoActivity target;

  private View viewTvTitle;

  private View viewBtnNextStep;

  private View viewLlSelectBank;

  private View viewTvPrevious;

  private View viewLlWxBranch;

  private View viewLlSelectAddr;

  /**
   * Requires the activity's layout to be attached to its window already, because every lookup
   * below searches from the decor view.
   */
  @UiThread
  public WxNaturalBankInfoActivity_ViewBinding(WxNaturalBankInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxNaturalBankInfoActivity_ViewBinding(final WxNaturalBankInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_title id or a view that is not a TextView throws IllegalStateException here,
    // and no later lookups run.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    // editBankNo must be an EditTextField; findRequiredViewAsType throws if the view with this id
    // is of another type.
    target.editBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'editBankNo'", EditTextField.class);
    // These four TextViews get no listener here, so clicking them does not reach onViewClicked.
    target.tvWxBranchName = Utils.findRequiredViewAsType(source, R.id.tv_wx_branch_name, "field 'tvWxBranchName'", TextView.class);
    target.tvOpenPerson = Utils.findRequiredViewAsType(source, R.id.tv_open_person, "field 'tvOpenPerson'", TextView.class);
    target.tvOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_name, "field 'tvOpenBankName'", TextView.class);
    target.tvOpenBankAddr = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_addr, "field 'tvOpenBankAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only bindings start here: the description names just the method, and the view is kept
    // only in viewLlSelectBank.
    view = Utils.findRequiredView(source, R.id.ll_select_bank, "method 'onViewClicked'");
    viewLlSelectBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    viewTvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_wx_branch and ll_select_addr follow the same click-only pattern, so onViewClicked must
    // tell all six views apart by their ids.
    view = Utils.findRequiredView(source, R.id.ll_wx_branch, "method 'onViewClicked'");
    viewLlWxBranch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_addr, "method 'onViewClicked'");
    viewLlSelectAddr = view;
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
    WxNaturalBankInfoActivity target = this.target;
    // Throws if unbind already ran, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity keeps no view references after this, and reading any of these fields afterwards
    // throws NullPointerException.
    target.tvTitle = null;
    target.stepViewLayout = null;
    target.editBankNo = null;
    target.tvWxBranchName = null;
    target.tvOpenPerson = null;
    target.tvOpenBankName = null;
    target.tvOpenBankAddr = null;
    target.btnNextStep = null;

    // Each listener captured the activity, so detaching them before dropping the references leaves
    // no path from these views back to it.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewLlSelectBank.setOnClickListener(null);
    viewLlSelectBank = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
    viewLlWxBranch.setOnClickListener(null);
    viewLlWxBranch = null;
    viewLlSelectAddr.setOnClickListener(null);
    viewLlSelectAddr = null;
  }
}
