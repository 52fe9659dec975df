/*
 * Connects PbEnterBankInfoActivity to its layout. The constructor finds each bound view by id,
 * assigns it to the matching field, and attaches debouncing click listeners that forward to
 * onViewClicked for the title, submit, previous, address and bank views. The view references kept
 * here exist only so unbind can remove those listeners. unbind clears the fields and listeners,
 * and it can run only once per instance.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.enter;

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
 * Holds the target activity and the five clickable views from binding until unbind.
 */
public class PbEnterBankInfoActivity_ViewBinding implements Unbinder {
  private PbEnterBankInfoActivity target;

  private View tvTitleView;
  private View btnNextView;
  private View previousView;
  private View openBankView;
  private View addrView;

  @UiThread
  public PbEnterBankInfoActivity_ViewBinding(PbEnterBankInfoActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PbEnterBankInfoActivity_ViewBinding(final PbEnterBankInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing. A layout change
    // that drops one of these ids therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the view on to onViewClicked.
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
    target.editOpenBankName = Utils.findRequiredViewAsType(source, R.id.edit_open_bank_name, "field 'editOpenBankName'", EditTextField.class);
    target.editBankLines = Utils.findRequiredViewAsType(source, R.id.edit_bank_lines, "field 'editBankLines'", EditTextField.class);
    target.editCompanyZfb = Utils.findRequiredViewAsType(source, R.id.edit_company_zfb, "field 'editCompanyZfb'", EditTextField.class);
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'checkAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_name, "field 'tvOpenBankName'", TextView.class);
    target.llServiceProtocol = Utils.findRequiredViewAsType(source, R.id.ll_service_protocol, "field 'llServiceProtocol'", LinearLayout.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_pb_protocol, "field 'tvProtocol'", TextView.class);
    // tv_previous, ll_addr and ll_open_bank have no fields. They are looked up only to attach a
    // listener, and their references are kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addr, "method 'onViewClicked'");
    addrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_bank, "method 'onViewClicked'");
    openBankView = view;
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
    PbEnterBankInfoActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stepViewLayout = null;
    target.tvOpenPerson = null;
    target.editBankNo = null;
    target.tvOpenBankAddr = null;
    target.editOpenBankName = null;
    target.editBankLines = null;
    target.editCompanyZfb = null;
    target.checkAgree = null;
    target.btnNextStep = null;
    target.tvOpenBankName = null;
    target.llServiceProtocol = null;
    target.tvProtocol = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which
    // reference the activity.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    addrView.setOnClickListener(null);
    addrView = null;
    openBankView.setOnClickListener(null);
    openBankView = null;
  }

}
