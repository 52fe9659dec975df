/*
 * Wires FreeInterestBuyActivity's annotated view fields and its click handler to views found under
 * a root view, and undoes this in unbind. Each required view is looked up by id and cast to the
 * field's type. Views with click bindings are also kept in private fields, so unbind can remove
 * their listeners. All six clickable views forward to the same onViewClicked through ButterKnife's
 * DebouncingOnClickListener.
 */
package com.galmeto.dripopcircle.business.freeinterest;

import android.view.View;
import android.widget.LinearLayout;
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

public class FreeInterestBuyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private FreeInterestBuyActivity target;

  /**
   * These six views are held only so unbind can detach their listeners.
   */
  private View titleView;
  private View bottomView;
  private View qrCodeView;
  private View scanCodeView;
  private View applyImproveView;
  private View scanIconView;

  @UiThread
  public FreeInterestBuyActivity_ViewBinding(FreeInterestBuyActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeInterestBuyActivity_ViewBinding(final FreeInterestBuyActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and goes into the error raised when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click bindings are found and cast in one step, and no view is kept for them.
    target.editMoneyNum = Utils.findRequiredViewAsType(source, R.id.edit_money_num, "field 'editMoneyNum'", DecimalEditText.class);
    target.editCustomerPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editCustomerPhone'", EditTextField.class);
    target.editGoodsBrand = Utils.findRequiredViewAsType(source, R.id.edit_goods_brand, "field 'editGoodsBrand'", EditTextField.class);
    target.editGoodsModel = Utils.findRequiredViewAsType(source, R.id.edit_goods_model, "field 'editGoodsModel'", EditTextField.class);
    target.editGoodsImei = Utils.findRequiredViewAsType(source, R.id.edit_goods_imei, "field 'editGoodsImei'", EditTextField.class);
    target.tvStageNum = Utils.findRequiredViewAsType(source, R.id.tv_stage_num, "field 'tvStageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSupportNum = Utils.findRequiredViewAsType(source, R.id.tv_support_num, "field 'tvSupportNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qr_code, "field 'rlQrCode' and method 'onViewClicked'");
    target.rlQrCode = Utils.castView(view, R.id.rl_qr_code, "field 'rlQrCode'", RelativeLayout.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan_code, "field 'rlScanCode' and method 'onViewClicked'");
    target.rlScanCode = Utils.castView(view, R.id.rl_scan_code, "field 'rlScanCode'", RelativeLayout.class);
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_improve, "field 'tvApplyHbte' and method 'onViewClicked'");
    target.tvApplyHbte = Utils.castView(view, R.id.tv_apply_improve, "field 'tvApplyHbte'", TextView.class);
    applyImproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCustomerName = Utils.findRequiredViewAsType(source, R.id.edit_customer_name, "field 'editCustomerName'", EditTextField.class);
    target.editZfbAccout = Utils.findRequiredViewAsType(source, R.id.edit_zfb_account, "field 'editZfbAccout'", EditTextField.class);
    // The scan icon has no field, only a click binding, so it is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    scanIconView = view;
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
    FreeInterestBuyActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected after unbind.
    target.tvTitle = null;
    target.editMoneyNum = null;
    target.editCustomerPhone = null;
    target.editGoodsBrand = null;
    target.editGoodsModel = null;
    target.editGoodsImei = null;
    target.tvStageNum = null;
    target.llBottom = null;
    target.tvSupportNum = null;
    target.rlQrCode = null;
    target.rlScanCode = null;
    target.tvApplyHbte = null;
    target.editCustomerName = null;
    target.editZfbAccout = null;

    // Removing each listener breaks the view's link back to the activity through the anonymous
    // listener.
    titleView.setOnClickListener(null);
    titleView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    applyImproveView.setOnClickListener(null);
    applyImproveView = null;
    scanIconView.setOnClickListener(null);
    scanIconView = null;
  }
}
