/*
 * Binds the activity's annotated views and click handler. Each view is looked up from the given
 * root, by default the window's decor view, and stored in the activity's fields. The title,
 * next-step and scan views get debouncing click listeners that all call onViewClicked. unbind
 * clears those fields and listeners and refuses to run twice.
 */
package com.galmeto.dripopcircle.business.andcontract;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

public class AndContractPkgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AndContractPkgActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. The scan view has no
   * field in the activity.
   */
  private View titleView;
  private View nextStepView;
  private View scanView;

  @UiThread
  public AndContractPkgActivity_ViewBinding(AndContractPkgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AndContractPkgActivity_ViewBinding(final AndContractPkgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHbContent = Utils.findRequiredViewAsType(source, R.id.tv_hb_content, "field 'tvHbContent'", TextView.class);
    target.tvDiscountContent = Utils.findRequiredViewAsType(source, R.id.tv_discount_content, "field 'tvDiscountContent'", TextView.class);
    target.tvNeedPayContent = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_content, "field 'tvNeedPayContent'", TextView.class);
    target.editCustomerPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editCustomerPhone'", EditTextField.class);
    target.editGoodsBrand = Utils.findRequiredViewAsType(source, R.id.edit_goods_brand, "field 'editGoodsBrand'", EditTextField.class);
    target.editGoodsModel = Utils.findRequiredViewAsType(source, R.id.edit_goods_model, "field 'editGoodsModel'", EditTextField.class);
    target.editGoodsImei = Utils.findRequiredViewAsType(source, R.id.edit_goods_imei, "field 'editGoodsImei'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    nextStepView = view;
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
    AndContractPkgActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHbContent = null;
    target.tvDiscountContent = null;
    target.tvNeedPayContent = null;
    target.editCustomerPhone = null;
    target.editGoodsBrand = null;
    target.editGoodsModel = null;
    target.editGoodsImei = null;
    target.btnNextStep = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // captured through target.
    titleView.setOnClickListener(null);
    titleView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
