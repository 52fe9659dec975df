/*
 * Connects a DMFActivity to its layout. The constructor finds each view by id and assigns the
 * title, the right text and the three input fields to the activity. The title, right text, scan
 * code, QR code and scan icon views each get a click listener that forwards to onViewClicked. The
 * clickable views are remembered only so that unbind can remove their listeners; unbind nulls
 * every field and listener it set and throws if called twice.
 */
package com.galmeto.dripopcircle.business.dmf;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.DecimalEditText;
import com.galmeto.dripopcircle.widget.EditTextField;

public class DMFActivity_ViewBinding implements Unbinder {
  private DMFActivity target;

  private View titleView;

  private View rightView;

  private View scanCodeView;

  private View qrCodeView;

  private View scanView;

  @UiThread
  public DMFActivity_ViewBinding(DMFActivity target) {
    // The decor view is the lookup root, so setContentView must already have run or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DMFActivity_ViewBinding(final DMFActivity target, View source) {
    this.target = target;

    View view;
    // tv_title and tv_right are each both a field and a click target, so one lookup serves both
    // roles before the cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editReceiveMoneyAmount = Utils.findRequiredViewAsType(source, R.id.edit_receive_money_amount, "field 'editReceiveMoneyAmount'", DecimalEditText.class);
    target.editCustomerPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editCustomerPhone'", EditTextField.class);
    target.editGoodsImei = Utils.findRequiredViewAsType(source, R.id.edit_goods_imei, "field 'editGoodsImei'", EditTextField.class);
    // These three views have no field in the activity; they are looked up here only to carry click
    // listeners.
    view = Utils.findRequiredView(source, R.id.rl_scan_code, "method 'onViewClicked'");
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qr_code, "method 'onViewClicked'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    scanView = view;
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
    DMFActivity target = this.target;
    // target is nulled right after this check, which is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.editReceiveMoneyAmount = null;
    target.editCustomerPhone = null;
    target.editGoodsImei = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the unbound activity.
    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
