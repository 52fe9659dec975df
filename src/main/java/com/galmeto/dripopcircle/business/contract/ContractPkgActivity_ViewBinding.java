/*
 * Binds ContractPkgActivity's views by id into its fields and routes clicks on six views to the
 * one onViewClicked handler through debouncing listeners. The constructor must run after the
 * layout is set, because each required lookup throws when its id is missing from the source view.
 * unbind nulls the target's fields, detaches the listeners and may be called only once.
 */
package com.galmeto.dripopcircle.business.contract;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.DecimalEditText;
import com.galmeto.dripopcircle.widget.EditTextField;

public class ContractPkgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private ContractPkgActivity target;

  /**
   * The click-wired views are kept here so unbind can clear their listeners after the target's
   * fields are nulled.
   */
  private View viewTitle;

  private View viewRight;

  /**
   * iv_scan has no field in the activity, so this is the only reference to it.
   */
  private View viewScan;

  private View viewScanCode;

  private View viewQrCode;

  private View viewApplyImprove;

  @UiThread
  public ContractPkgActivity_ViewBinding(ContractPkgActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractPkgActivity_ViewBinding(final ContractPkgActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error message when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the shared handler,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one call.
    target.tvHbContent = Utils.findRequiredViewAsType(source, R.id.tv_hbfq_info, "field 'tvHbContent'", TextView.class);
    target.tvDiscountContent = Utils.findRequiredViewAsType(source, R.id.tv_reduce_info, "field 'tvDiscountContent'", TextView.class);
    target.editMoneyNum = Utils.findRequiredViewAsType(source, R.id.edit_money_num, "field 'editMoneyNum'", DecimalEditText.class);
    target.editCustomerPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editCustomerPhone'", EditTextField.class);
    target.editGoodsBrand = Utils.findRequiredViewAsType(source, R.id.edit_goods_brand, "field 'editGoodsBrand'", EditTextField.class);
    target.editGoodsModel = Utils.findRequiredViewAsType(source, R.id.edit_goods_model, "field 'editGoodsModel'", EditTextField.class);
    target.editGoodsImei = Utils.findRequiredViewAsType(source, R.id.edit_goods_imei, "field 'editGoodsImei'", EditTextField.class);
    target.tvNeedPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_info, "field 'tvNeedPayInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scan_code, "field 'rlScanCode' and method 'onViewClicked'");
    target.rlScanCode = Utils.castView(view, R.id.rl_scan_code, "field 'rlScanCode'", RelativeLayout.class);
    viewScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qr_code, "field 'rlQrCode' and method 'onViewClicked'");
    target.rlQrCode = Utils.castView(view, R.id.rl_qr_code, "field 'rlQrCode'", RelativeLayout.class);
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_improve, "field 'tvApplyHbte' and method 'onViewClicked'");
    target.tvApplyHbte = Utils.castView(view, R.id.tv_apply_improve, "field 'tvApplyHbte'", TextView.class);
    viewApplyImprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPkgName = Utils.findRequiredViewAsType(source, R.id.tv_pkg, "field 'tvPkgName'", TextView.class);
    target.tvPkgInfo = Utils.findRequiredViewAsType(source, R.id.tv_pkg_info, "field 'tvPkgInfo'", TextView.class);
    // iv_scan gets a listener only; no target field receives the view.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    viewScan = view;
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
    ContractPkgActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvHbContent = null;
    target.tvDiscountContent = null;
    target.editMoneyNum = null;
    target.editCustomerPhone = null;
    target.editGoodsBrand = null;
    target.editGoodsModel = null;
    target.editGoodsImei = null;
    target.tvNeedPayInfo = null;
    target.rlScanCode = null;
    target.rlQrCode = null;
    target.tvApplyHbte = null;
    target.tvPkgName = null;
    target.tvPkgInfo = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listeners.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewScanCode.setOnClickListener(null);
    viewScanCode = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewApplyImprove.setOnClickListener(null);
    viewApplyImprove = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
