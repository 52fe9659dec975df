/*
 * Connects a CreditBuyOrderDetailActivity to its layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the activity. Five of those views get
 * click listeners that all forward to the activity's single onViewClicked. This object keeps its
 * own references to those five clickable views so unbind can detach their listeners later.
 * Construction needs the activity's layout to be in place, and unbind clears every field that was
 * set and may run only once.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class CreditBuyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so it also serves as the flag that tells a second unbind call the bindings
   * are already gone.
   */
  private CreditBuyOrderDetailActivity target;

  /**
   * These five fields hold the clickable views only so unbind can remove their listeners; the
   * activity never reads them.
   */
  private View titleView;

  private View refreshView;

  private View proveView;

  private View changePicView;

  private View downLetterView;

  @UiThread
  public CreditBuyOrderDetailActivity_ViewBinding(CreditBuyOrderDetailActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditBuyOrderDetailActivity_ViewBinding(final CreditBuyOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent. The found view is cast separately so one lookup serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // The debouncing listener ignores a click that follows right after another, so a double tap
    // produces one onViewClicked call; the anonymous class captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field use findRequiredViewAsType, which does the lookup and the cast
    // in one call and throws if either fails.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvCustomerPay = Utils.findRequiredViewAsType(source, R.id.stv_customer_pay, "field 'stvCustomerPay'", SuperTextView.class);
    target.stvCusRealName = Utils.findRequiredViewAsType(source, R.id.stv_real_name, "field 'stvCusRealName'", SuperTextView.class);
    target.stvStageMethod = Utils.findRequiredViewAsType(source, R.id.stv_stage_method, "field 'stvStageMethod'", SuperTextView.class);
    target.stvStageNum = Utils.findRequiredViewAsType(source, R.id.stv_stage_num, "field 'stvStageNum'", SuperTextView.class);
    target.stvOrderTime = Utils.findRequiredViewAsType(source, R.id.stv_order_time, "field 'stvOrderTime'", SuperTextView.class);
    target.stvCashier = Utils.findRequiredViewAsType(source, R.id.stv_cashier, "field 'stvCashier'", SuperTextView.class);
    target.stvOrderNo = Utils.findRequiredViewAsType(source, R.id.stv_order_no, "field 'stvOrderNo'", SuperTextView.class);
    target.stvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.stv_customer_phone, "field 'stvCustomerPhone'", SuperTextView.class);
    target.stvPkgType = Utils.findRequiredViewAsType(source, R.id.stv_pkg_type, "field 'stvPkgType'", SuperTextView.class);
    target.stvPkgName = Utils.findRequiredViewAsType(source, R.id.stv_pkg_name, "field 'stvPkgName'", SuperTextView.class);
    target.stvBrand = Utils.findRequiredViewAsType(source, R.id.stv_brand, "field 'stvBrand'", SuperTextView.class);
    target.stvModel = Utils.findRequiredViewAsType(source, R.id.stv_model, "field 'stvModel'", SuperTextView.class);
    target.stvImei = Utils.findRequiredViewAsType(source, R.id.stv_imei, "field 'stvImei'", SuperTextView.class);
    target.tvFailure = Utils.findRequiredViewAsType(source, R.id.tv_failure, "field 'tvFailure'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_prove, "field 'ivProve' and method 'onViewClicked'");
    target.ivProve = Utils.castView(view, R.id.iv_prove, "field 'ivProve'", ImageView.class);
    proveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pic, "field 'tvChangePic' and method 'onViewClicked'");
    target.tvChangePic = Utils.castView(view, R.id.tv_change_pic, "field 'tvChangePic'", TextView.class);
    changePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLetter = Utils.findRequiredViewAsType(source, R.id.rl_letter, "field 'rlLetter'", RelativeLayout.class);
    // Only a listener is bound here and the activity gets no field, so downLetterView is the sole
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_down_letter, "method 'onViewClicked'");
    downLetterView = view;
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
    CreditBuyOrderDetailActivity target = this.target;
    // A second unbind fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails fast instead of repeating the
    // work.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvRefresh = null;
    target.stvCustomerPay = null;
    target.stvCusRealName = null;
    target.stvStageMethod = null;
    target.stvStageNum = null;
    target.stvOrderTime = null;
    target.stvCashier = null;
    target.stvOrderNo = null;
    target.stvCustomerPhone = null;
    target.stvPkgType = null;
    target.stvPkgName = null;
    target.stvBrand = null;
    target.stvModel = null;
    target.stvImei = null;
    target.tvFailure = null;
    target.tvMoney = null;
    target.tvStatus = null;
    target.ivProve = null;
    target.tvChangePic = null;
    target.rlLetter = null;

    // Removing each listener drops the anonymous listener and its captured target from the view,
    // so the views no longer reach the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    proveView.setOnClickListener(null);
    proveView = null;
    changePicView.setOnClickListener(null);
    changePicView = null;
    downLetterView.setOnClickListener(null);
    downLetterView = null;
  }
}
