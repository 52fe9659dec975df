/*
 * Connects InstallmentActivity to its layout: the constructor looks up each required view by id,
 * casts it into the activity's field, and gives each clickable view a DebouncingOnClickListener
 * that forwards to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as the lookup root. Click views are kept in their own fields, so unbind can detach their
 * listeners after nulling the activity's view fields. unbind may run once; a second call finds
 * target null and throws IllegalStateException.
 */
package com.galmeto.dripopcircle.business.cashier;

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

public class InstallmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which marks the binding as cleared.
   */
  private InstallmentActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners.
   */
  private View titleClickView;
  private View rightClickView;
  private View qrCodeClickView;
  private View scanCodeClickView;
  private View improveClickView;
  private View bottomClickView;
  private View scanIconClickView;

  @UiThread
  public InstallmentActivity_ViewBinding(InstallmentActivity target) {
    // Binds against the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallmentActivity_ViewBinding(final InstallmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and this description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleClickView = view;
    // Debounced clicks forward to the activity's single handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These input and label views get fields only, with no click listener.
    target.editCustomerPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editCustomerPhone'", EditTextField.class);
    target.editGoodsBrand = Utils.findRequiredViewAsType(source, R.id.edit_goods_brand, "field 'editGoodsBrand'", EditTextField.class);
    target.editGoodsModel = Utils.findRequiredViewAsType(source, R.id.edit_goods_model, "field 'editGoodsModel'", EditTextField.class);
    target.editGoodsImei = Utils.findRequiredViewAsType(source, R.id.edit_goods_imei, "field 'editGoodsImei'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.rl_qr_code, "field 'rlQrCode' and method 'onViewClicked'");
    target.rlQrCode = Utils.castView(view, R.id.rl_qr_code, "field 'rlQrCode'", RelativeLayout.class);
    qrCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSupportNum = Utils.findRequiredViewAsType(source, R.id.tv_support_num, "field 'tvSupportNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scan_code, "field 'rlScanCode' and method 'onViewClicked'");
    target.rlScanCode = Utils.castView(view, R.id.rl_scan_code, "field 'rlScanCode'", RelativeLayout.class);
    scanCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStageNum = Utils.findRequiredViewAsType(source, R.id.tv_stage_num, "field 'tvStageNum'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money_num, "field 'editMoney'", DecimalEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_improve, "field 'tvApplyHbte' and method 'onViewClicked'");
    target.tvApplyHbte = Utils.castView(view, R.id.tv_apply_improve, "field 'tvApplyHbte'", TextView.class);
    improveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scan icon gets a listener but no activity field, because onViewClicked is its only
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    scanIconClickView = view;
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
    InstallmentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first; the listeners are then removed from the saved click views.
    target.tvTitle = null;
    target.tvRight = null;
    target.editCustomerPhone = null;
    target.editGoodsBrand = null;
    target.editGoodsModel = null;
    target.editGoodsImei = null;
    target.rlQrCode = null;
    target.tvSupportNum = null;
    target.rlScanCode = null;
    target.tvStageNum = null;
    target.editMoney = null;
    target.tvApplyHbte = null;
    target.llBottom = null;

    // Removing each listener drops the reference that the anonymous listener holds to the
    // activity.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    qrCodeClickView.setOnClickListener(null);
    qrCodeClickView = null;
    scanCodeClickView.setOnClickListener(null);
    scanCodeClickView = null;
    improveClickView.setOnClickListener(null);
    improveClickView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
    scanIconClickView.setOnClickListener(null);
    scanIconClickView = null;
  }
}
