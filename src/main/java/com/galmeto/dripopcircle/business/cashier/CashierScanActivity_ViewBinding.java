/*
 * Binds CashierScanActivity's zbarview, tvTitle and tvReceiptMoney from a root view and sends
 * clicks on the title and amount views to onViewClicked through debouncing listeners. unbind
 * clears these fields and listeners and may run only once.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.galmeto.dripopcircle.R;

public class CashierScanActivity_ViewBinding implements Unbinder {
  private CashierScanActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View titleView;

  private View receiptMoneyView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView.
   */
  @UiThread
  public CashierScanActivity_ViewBinding(CashierScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A second call throws because target has already been nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    CashierScanActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.zbarview = null;
    target.tvTitle = null;
    target.tvReceiptMoney = null;

    titleView.setOnClickListener(null);
    titleView = null;
    receiptMoneyView.setOnClickListener(null);
    receiptMoneyView = null;
  }

  @UiThread
  public CashierScanActivity_ViewBinding(final CashierScanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain all three views.
    target.zbarview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zbarview'", ZBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount view gets the same handler as the title, so onViewClicked must tell the two apart
    // by id.
    view = Utils.findRequiredView(source, R.id.tv_receipt_money, "field 'tvReceiptMoney' and method 'onViewClicked'");
    target.tvReceiptMoney = Utils.castView(view, R.id.tv_receipt_money, "field 'tvReceiptMoney'", TextView.class);
    receiptMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
