/*
 * Binds the bank-info activity's layout views to its fields and routes five clickable views to its
 * single onViewClicked handler, then reverses both in unbind. The one-argument constructor
 * searches under the activity window's decor view, and the two-argument one searches under any
 * given root. Every lookup is required, so a missing id or a view of the wrong class throws during
 * construction and leaves the activity partly bound. Clickable views are also kept in private
 * fields so that unbind can detach their listeners, and unbind may run only once.
 */
package com.galmeto.dripopcircle.business.entering.wsrz.enter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;

public class WsEnterBankInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null here is how a repeated
   * unbind is detected.
   */
  private WsEnterBankInfoActivity target;

  /**
   * Views carrying listeners are held separately because three of them (tv_previous, ll_addr,
   * ll_open_bank) have no activity field, so unbind could not reach them otherwise.
   */
  private View titleView;

  private View nextStepView;

  private View previousView;

  private View addrView;

  private View openBankView;

  @UiThread
  public WsEnterBankInfoActivity_ViewBinding(WsEnterBankInfoActivity target) {
    // Lookups run against the whole window, so this must be called after the activity's content
    // view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WsEnterBankInfoActivity_ViewBinding(final WsEnterBankInfoActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is both a field and a click source, so it is found once, cast to TextView, and also
    // kept in titleView; the description string only feeds the exception message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // All five listeners forward the clicked view to the same onViewClicked, which has to tell
    // them apart from that argument; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings: lookup and class check happen in one call, which throws on a missing
    // id or a mismatched type.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    target.tvOpenPerson = Utils.findRequiredViewAsType(source, R.id.tv_open_person, "field 'tvOpenPerson'", TextView.class);
    target.editBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'editBankNo'", EditTextField.class);
    target.tvOpenBankAddr = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_addr, "field 'tvOpenBankAddr'", TextView.class);
    target.editOpenBankName = Utils.findRequiredViewAsType(source, R.id.edit_open_bank_name, "field 'editOpenBankName'", EditTextField.class);
    target.editBankLines = Utils.findRequiredViewAsType(source, R.id.edit_bank_lines, "field 'editBankLines'", EditTextField.class);
    target.editCompanyZfb = Utils.findRequiredViewAsType(source, R.id.edit_company_zfb, "field 'editCompanyZfb'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_name, "field 'tvOpenBankName'", TextView.class);
    target.llZfbAccount = Utils.findRequiredViewAsType(source, R.id.ll_zfb_account, "field 'llZfbAccount'", LinearLayout.class);
    target.clWsPro = Utils.findRequiredViewAsType(source, R.id.cl_wsjh_protocol, "field 'clWsPro'", ConstraintLayout.class);
    target.cbWsPro = Utils.findRequiredViewAsType(source, R.id.check_agree_ws, "field 'cbWsPro'", CheckBox.class);
    target.tvWsProtocol = Utils.findRequiredViewAsType(source, R.id.tv_ws_protocol, "field 'tvWsProtocol'", TextView.class);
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
    // target is copied and cleared before the fields are nulled, so a second call fails the null
    // check instead of silently passing.
    WsEnterBankInfoActivity target = this.target;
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
    target.btnNextStep = null;
    target.tvOpenBankName = null;
    target.llZfbAccount = null;
    target.clWsPro = null;
    target.cbWsPro = null;
    target.tvWsProtocol = null;

    // Listeners are detached before the references are dropped so the views no longer hold
    // anonymous listeners that capture the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    addrView.setOnClickListener(null);
    addrView = null;
    openBankView.setOnClickListener(null);
    openBankView = null;
  }
}
