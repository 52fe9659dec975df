/*
 * Connects RefundDetailActivity's annotated fields and click handler to the views of its layout,
 * and undoes that on unbind. The constructor looks up each required id under the source view,
 * casts the view into the matching activity field, and attaches listeners that forward tv_title,
 * btn_pass and btn_reject clicks to onViewClicked. It keeps references to those three clickable
 * views so unbind can remove their listeners after nulling the activity fields.
 */
package com.galmeto.dripopcircle.business.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RefundDetailActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View viewTvTitle;

  private View viewBtnPass;

  private View viewBtnReject;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Searches the window's decor view, so setContentView must run before binding, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with this text naming the field and method in
    // the error. tv_title is both a field and a click target, so it is found once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // The debouncing listener ignores a second click that arrives before the first has been reset
    // on the main thread. A quick double tap on a button therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each call finds the id and casts it to the field type. A missing view or a wrong type throws
    // here instead of later in showRefundDetail.
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvStatue'", TextView.class);
    target.tvOperateTime = Utils.findRequiredViewAsType(source, R.id.tv_transaction_time, "field 'tvOperateTime'", TextView.class);
    target.stvRefundMoney = Utils.findRequiredViewAsType(source, R.id.stv_refund_money, "field 'stvRefundMoney'", SuperTextView.class);
    target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
    target.stvApplyTime = Utils.findRequiredViewAsType(source, R.id.stv_apply_time, "field 'stvApplyTime'", SuperTextView.class);
    target.stvOrderNo = Utils.findRequiredViewAsType(source, R.id.stv_order_no, "field 'stvOrderNo'", SuperTextView.class);
    target.stvStageNumber = Utils.findRequiredViewAsType(source, R.id.stv_stage_number, "field 'stvStageNumber'", SuperTextView.class);
    target.stvReceiveAccount = Utils.findRequiredViewAsType(source, R.id.stv_receive_account, "field 'stvReceiveAccount'", SuperTextView.class);
    target.tvFailureReason = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailureReason'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_refund_detail, "field 'rootView'", LinearLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llBtn'", LinearLayout.class);
    // btn_pass and btn_reject have no activity field; they are looked up only to attach the click
    // forwarder.
    view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onViewClicked'");
    viewBtnPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "method 'onViewClicked'");
    viewBtnReject = view;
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
    RefundDetailActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout.
    target.tvTitle = null;
    target.ivPayIcon = null;
    target.tvStatue = null;
    target.tvOperateTime = null;
    target.stvRefundMoney = null;
    target.tvApplyPerson = null;
    target.stvApplyTime = null;
    target.stvOrderNo = null;
    target.stvStageNumber = null;
    target.stvReceiveAccount = null;
    target.tvFailureReason = null;
    target.rootView = null;
    target.llBtn = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture
    // target.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnPass.setOnClickListener(null);
    viewBtnPass = null;
    viewBtnReject.setOnClickListener(null);
    viewBtnReject = null;
  }
}
