/*
 * Connects DMFReceiptStateActivity's annotated fields and click handler to the views in its
 * layout, and undoes that wiring. The constructor looks up each required view by id and casts it
 * to the field's type. It routes clicks on the title and the two buttons to onViewClicked through
 * debouncing listeners. unbind then nulls those fields and removes the listeners. The held view
 * references exist so that unbind can clear listeners, including on the buttons, which have no
 * field in the activity.
 */
package com.galmeto.dripopcircle.business.dmf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class DMFReceiptStateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks the binding as already released.
   */
  private DMFReceiptStateActivity target;

  private View titleView;

  private View continueReceiveView;

  private View seeDetailView;

  @UiThread
  public DMFReceiptStateActivity_ViewBinding(DMFReceiptStateActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DMFReceiptStateActivity_ViewBinding(final DMFReceiptStateActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click source, so it is found once and then cast instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    target.tvPaymentAccount = Utils.findRequiredViewAsType(source, R.id.tv_payment_account, "field 'tvPaymentAccount'", TextView.class);
    target.tvReceiptAccount = Utils.findRequiredViewAsType(source, R.id.tv_receipt_account, "field 'tvReceiptAccount'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    // The buttons have no fields and are bound only for their clicks; the local reference is kept
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_continue_receive, "method 'onViewClicked'");
    continueReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_detail, "method 'onViewClicked'");
    seeDetailView = view;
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
    DMFReceiptStateActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRealPay = null;
    target.tvPaymentAccount = null;
    target.tvReceiptAccount = null;
    target.llAccount = null;

    titleView.setOnClickListener(null);
    titleView = null;
    continueReceiveView.setOnClickListener(null);
    continueReceiveView = null;
    seeDetailView.setOnClickListener(null);
    seeDetailView = null;
  }
}
