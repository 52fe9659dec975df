/*
 * Binds the views of a CashierActivity layout into the activity's fields and sends clicks on ten
 * of them to the activity's single onViewClicked(View) handler. The constructor finds each
 * required view by id under the given root and casts it to the field's type. For each clickable
 * view it keeps its own reference and attaches a DebouncingOnClickListener, which drops clicks
 * that arrive too soon after one it has just handled. unbind reverses this once: it clears the
 * activity's fields, then detaches and forgets every listener, and a second call throws.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.DecimalEditText;
import com.galmeto.dripopcircle.widget.EditTextField;

public class CashierActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private CashierActivity target;

  /**
   * Each of these ten fields holds a view that got a click listener, so unbind can detach it after
   * the activity's own fields are nulled. The last three (rlScanCodeView, llShowInfoView,
   * ivScanView) have no activity field, so this class is the only place that holds them.
   */
  private View llWxView;

  private View llZfbView;

  private View rlQrCodeView;

  private View tvWsVerifyView;

  private View tvTitleView;

  private View tvRightView;

  private View llWsjhView;

  private View rlScanCodeView;

  private View llShowInfoView;

  private View ivScanView;

  @UiThread
  public CashierActivity_ViewBinding(CashierActivity target) {
    // The window's decor view is the lookup root, so every bound id must be inside the activity's
    // current window content. Butterknife's findRequiredView throws IllegalStateException when an
    // id is missing, naming the field or method from the description string.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    target.tvZftDesc = Utils.findRequiredViewAsType(source, R.id.tv_zft_desc, "field 'tvZftDesc'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    // One local is reused for each clickable view: found once, cast and stored in the activity
    // field, kept for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view with this id is not a LinearLayout, so the
    // layout's view type must match the field's declared type.
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    // Every listener forwards to the same onViewClicked(View), so that handler must tell the ten
    // sources apart from the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qr_code, "field 'rlQrcode' and method 'onViewClicked'");
    target.rlQrcode = Utils.castView(view, R.id.rl_qr_code, "field 'rlQrcode'", RelativeLayout.class);
    rlQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup goes by the id tv_wx_verify; the field name tvWsVerify only decides which
    // activity field gets the view.
    view = Utils.findRequiredView(source, R.id.tv_wx_verify, "field 'tvWsVerify' and method 'onViewClicked'");
    target.tvWsVerify = Utils.castView(view, R.id.tv_wx_verify, "field 'tvWsVerify'", TextView.class);
    tvWsVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editReceiveMoney = Utils.findRequiredViewAsType(source, R.id.edit_receive_money_amount, "field 'editReceiveMoney'", DecimalEditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.editCustomerPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editCustomerPhone'", EditTextField.class);
    target.editGoodsImei = Utils.findRequiredViewAsType(source, R.id.edit_goods_imei, "field 'editGoodsImei'", EditTextField.class);
    target.llInputInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_info, "field 'llInputInfo'", LinearLayout.class);
    target.ivWsjh = Utils.findRequiredViewAsType(source, R.id.iv_wsjh, "field 'ivWsjh'", ImageView.class);
    target.tvWsjh = Utils.findRequiredViewAsType(source, R.id.tv_wsjh, "field 'tvWsjh'", TextView.class);
    target.llWsjhHint = Utils.findRequiredViewAsType(source, R.id.ll_wsjh_hint, "field 'llWsjhHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wsjh, "field 'clWSjh' and method 'onViewClicked'");
    target.clWSjh = Utils.castView(view, R.id.ll_wsjh, "field 'clWSjh'", ConstraintLayout.class);
    llWsjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWsDesc = Utils.findRequiredViewAsType(source, R.id.tv_ws_desc, "field 'tvWsDesc'", TextView.class);
    target.tvWsHint = Utils.findRequiredViewAsType(source, R.id.tv_ws_hint, "field 'tvWsHint'", TextView.class);
    // rl_scan_code has no activity field, so it is only found and given a listener, and the
    // description string names just the method.
    view = Utils.findRequiredView(source, R.id.rl_scan_code, "method 'onViewClicked'");
    rlScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_info, "method 'onViewClicked'");
    llShowInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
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
    CashierActivity target = this.target;
    // Copying target to a local and clearing the field before any other work makes a second unbind
    // fail at once instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the 23 view fields set in the constructor; after unbind, the activity reads null from
    // any of them.
    target.tvZftDesc = null;
    target.ivWx = null;
    target.tvWx = null;
    target.llWx = null;
    target.ivZfb = null;
    target.tvZfb = null;
    target.llZfb = null;
    target.rlQrcode = null;
    target.tvWsVerify = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.editReceiveMoney = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.editCustomerPhone = null;
    target.editGoodsImei = null;
    target.llInputInfo = null;
    target.ivWsjh = null;
    target.tvWsjh = null;
    target.llWsjhHint = null;
    target.clWSjh = null;
    target.tvWsDesc = null;
    target.tvWsHint = null;

    // The anonymous listeners capture target, so each view would keep the activity reachable
    // through its listener until that listener is replaced with null here.
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    rlQrCodeView.setOnClickListener(null);
    rlQrCodeView = null;
    tvWsVerifyView.setOnClickListener(null);
    tvWsVerifyView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llWsjhView.setOnClickListener(null);
    llWsjhView = null;
    rlScanCodeView.setOnClickListener(null);
    rlScanCodeView = null;
    llShowInfoView.setOnClickListener(null);
    llShowInfoView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
