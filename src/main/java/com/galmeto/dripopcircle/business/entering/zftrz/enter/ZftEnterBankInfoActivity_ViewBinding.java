/*
 * View binding for ZftEnterBankInfoActivity in the ButterKnife style. The constructor looks up
 * each view by id in the source view, which defaults to the window's decor view, and stores it in
 * the activity's fields. Five clickable views get a DebouncingOnClickListener that forwards to
 * onViewClicked, and references to them are kept here. unbind reverses this once: it clears the
 * target, nulls every bound field and detaches the listeners. A second call throws.
 */
package com.galmeto.dripopcircle.business.entering.zftrz.enter;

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

public class ZftEnterBankInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ZftEnterBankInfoActivity target;

  /**
   * These five click views are held only so that unbind can remove their listeners; the ones
   * without activity fields exist only here.
   */
  private View viewTitle;

  private View viewNextStep;

  private View viewPrevious;

  private View viewAddr;

  private View viewOpenBank;

  @UiThread
  public ZftEnterBankInfoActivity_ViewBinding(ZftEnterBankInfoActivity target) {
    // The decor view is used as the search root, so every id must be present anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZftEnterBankInfoActivity_ViewBinding(final ZftEnterBankInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // Every clickable view shares the same forwarding pattern, so onViewClicked tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are looked up and cast in one call, with no reference kept
    // beyond the activity field.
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
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_name, "field 'tvOpenBankName'", TextView.class);
    target.llServiceProtocol = Utils.findRequiredViewAsType(source, R.id.ll_service_protocol, "field 'llServiceProtocol'", LinearLayout.class);
    target.llBankCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_info, "field 'llBankCardInfo'", LinearLayout.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_pb_protocol, "field 'tvProtocol'", TextView.class);
    // The previous button, the address row and the bank row have no activity fields; only their
    // listener is wired.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addr, "method 'onViewClicked'");
    viewAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_bank, "method 'onViewClicked'");
    viewOpenBank = view;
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
    ZftEnterBankInfoActivity target = this.target;
    // Releasing twice is rejected because target is nulled on the first call.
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
    target.llBankCardInfo = null;
    target.tvProtocol = null;

    // Detaching listeners stops a retained view from forwarding clicks to a released activity.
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
  }
}
