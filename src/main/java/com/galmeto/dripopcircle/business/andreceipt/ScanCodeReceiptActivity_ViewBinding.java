/*
 * Binds the activity's three view fields to views found by id under a root view, and sends clicks
 * on the title view to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. unbind clears the fields and the click listener, and it works only once, since a
 * second call throws.
 */
package com.galmeto.dripopcircle.business.andreceipt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.galmeto.dripopcircle.R;

public class ScanCodeReceiptActivity_ViewBinding implements Unbinder {
  private ScanCodeReceiptActivity target;

  private View viewTvTitle;

  @UiThread
  public ScanCodeReceiptActivity_ViewBinding(ScanCodeReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeReceiptActivity_ViewBinding(final ScanCodeReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zxingview'", ZBarView.class);
    // One lookup serves both the field and the click handler; the view is kept in viewTvTitle so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // The debouncing listener ignores a repeat click that comes too quickly after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReceiptMoney = Utils.findRequiredViewAsType(source, R.id.tv_receipt_money, "field 'tvReceiptMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, which is what the check above relies
    // on.
    this.target = null;

    target.zxingview = null;
    target.tvTitle = null;
    target.tvReceiptMoney = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
