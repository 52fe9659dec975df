/*
 * Connects WsUnitBankInfoActivity's @BindView fields to views looked up by id in a source view,
 * and routes clicks on the title, submit button, previous button, address row and bank row to
 * onViewClicked. The one-argument constructor uses the window's decor view, so it must run after
 * setContentView, as onCreate does. Every click listener is a DebouncingOnClickListener, and each
 * clickable view is kept in a field so unbind can detach it.
 */
package com.galmeto.dripopcircle.business.entering.wsrz.unit;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;

public class WsUnitBankInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a second unbind finds it null and throws.
   */
  private WsUnitBankInfoActivity target;

  private View tvTitleView;

  private View btnNextStepView;

  /**
   * Views with no activity field are kept only so their listeners can be removed later.
   */
  private View tvPreviousView;

  private View llSelectAddrView;

  private View llSelectBankView;

  @UiThread
  public WsUnitBankInfoActivity_ViewBinding(WsUnitBankInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WsUnitBankInfoActivity_ViewBinding(final WsUnitBankInfoActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once with findRequiredView and
    // then cast, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails with the given description text if the id is missing from the
    // source or the view has a different type.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    target.tvOpenPerson = Utils.findRequiredViewAsType(source, R.id.tv_open_person, "field 'tvOpenPerson'", TextView.class);
    target.editBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'editBankNo'", EditTextField.class);
    target.tvOpenBankAddr = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_addr, "field 'tvOpenBankAddr'", TextView.class);
    target.editOpenBankName = Utils.findRequiredViewAsType(source, R.id.edit_open_bank_name, "field 'editOpenBankName'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_name, "field 'tvOpenBankName'", TextView.class);
    target.cbWsPro = Utils.findRequiredViewAsType(source, R.id.check_agree_ws, "field 'cbWsPro'", CheckBox.class);
    target.tvWsProtocol = Utils.findRequiredViewAsType(source, R.id.tv_ws_protocol, "field 'tvWsProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    tvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_addr, "method 'onViewClicked'");
    llSelectAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_bank, "method 'onViewClicked'");
    llSelectBankView = view;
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
    WsUnitBankInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the guard above catches repeated calls.
    this.target = null;

    target.tvTitle = null;
    target.stepViewLayout = null;
    target.tvOpenPerson = null;
    target.editBankNo = null;
    target.tvOpenBankAddr = null;
    target.editOpenBankName = null;
    target.btnNextStep = null;
    target.tvOpenBankName = null;
    target.cbWsPro = null;
    target.tvWsProtocol = null;

    // Removing the listeners drops their references to target, which each anonymous listener
    // captures.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    tvPreviousView.setOnClickListener(null);
    tvPreviousView = null;
    llSelectAddrView.setOnClickListener(null);
    llSelectAddrView = null;
    llSelectBankView.setOnClickListener(null);
    llSelectBankView = null;
  }
}
