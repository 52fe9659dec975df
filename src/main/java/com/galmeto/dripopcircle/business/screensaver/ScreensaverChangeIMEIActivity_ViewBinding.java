/*
 * Connects the activity's annotated fields and its click handler to views in an inflated layout.
 * The constructor looks up each id under the given root view, casts it to the field's type and
 * stores it on the target. The six clickable views also get a listener that forwards to
 * onViewClicked, and they are kept in private fields so the listeners can be detached later.
 * unbind clears every bound field and listener and drops the target, so it can succeed only once
 * per binding.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.CountDownText;
import com.galmeto.dripopcircle.widget.EditTextField;

public class ScreensaverChangeIMEIActivity_ViewBinding<T extends ScreensaverChangeIMEIActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Views that carry click listeners, kept only so that unbind can remove those listeners.
   */
  private View btnBackView;

  private View tvGetCheckCodeView;

  private View tvBackView;

  private View tvSubmitView;

  private View ivScanView;

  private View tvServicePhoneView;

  public ScreensaverChangeIMEIActivity_ViewBinding(T target, View view) {
    this.target = target;

    View view1;
    // findRequiredView fails with the quoted description if the id is not in the layout. Every
    // listed id must therefore exist in the layout, even when its field is never used elsewhere.
    view1 = Utils.findRequiredView(view, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view1, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view1;
    // DebouncingOnClickListener drops a click that arrives right after another bound click. This
    // is on top of the RateLimiter used for the check-code button.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(view, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvScreenBrand = Utils.findRequiredViewAsType(view, R.id.tv_screen_brand, "field 'tvScreenBrand'", TextView.class);
    target.llPhoneBrand = Utils.findRequiredViewAsType(view, R.id.ll_phone_brand, "field 'llPhoneBrand'", LinearLayout.class);
    target.tvScreenModel = Utils.findRequiredViewAsType(view, R.id.tv_screen_model, "field 'tvScreenModel'", TextView.class);
    target.llPhoneModel = Utils.findRequiredViewAsType(view, R.id.ll_phone_model, "field 'llPhoneModel'", LinearLayout.class);
    target.editGoodsImei = Utils.findRequiredViewAsType(view, R.id.edit_goods_imei, "field 'editGoodsImei'", EditTextField.class);
    target.tvMaintainType = Utils.findRequiredViewAsType(view, R.id.tv_maintainType, "field 'tvMaintainType'", TextView.class);
    target.llMaintainType = Utils.findRequiredViewAsType(view, R.id.ll_maintain_type, "field 'llMaintainType'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(view, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(view, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvCustomerIDNo = Utils.findRequiredViewAsType(view, R.id.tv_customer_ID_no, "field 'tvCustomerIDNo'", TextView.class);
    target.llSalesmanInfo = Utils.findRequiredViewAsType(view, R.id.ll_customer_info, "field 'llSalesmanInfo'", LinearLayout.class);
    target.editScreenCheckCode = Utils.findRequiredViewAsType(view, R.id.edit_screen_check_code, "field 'editScreenCheckCode'", EditTextField.class);
    // Follows the same pattern as btn_back: find the view, cast it to CountDownText, remember it,
    // and route its clicks to onViewClicked.
    view1 = Utils.findRequiredView(view, R.id.tv_get_check_code, "field 'tvGetCheckCode' and method 'onViewClicked'");
    target.tvGetCheckCode = Utils.castView(view1, R.id.tv_get_check_code, "field 'tvGetCheckCode'", CountDownText.class);
    tvGetCheckCodeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view1, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view1, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view1, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
    target.tvServicePhone = Utils.castView(view1, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    tvServicePhoneView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCompanyPay = Utils.findRequiredViewAsType(view, R.id.ll_company_pay, "field 'llCompanyPay'", LinearLayout.class);
    target.llApplyRefund = Utils.findRequiredViewAsType(view, R.id.ll_apply_refund, "field 'llApplyRefund'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.tvScreenBrand = null;
    target.llPhoneBrand = null;
    target.tvScreenModel = null;
    target.llPhoneModel = null;
    target.editGoodsImei = null;
    target.tvMaintainType = null;
    target.llMaintainType = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvCustomerIDNo = null;
    target.llSalesmanInfo = null;
    target.editScreenCheckCode = null;
    target.tvGetCheckCode = null;
    target.tvBack = null;
    target.tvSubmit = null;
    target.ivScan = null;
    target.tvServicePhone = null;
    target.llCompanyPay = null;
    target.llApplyRefund = null;

    // Listeners are removed so that views which outlive this binding no longer call into the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvGetCheckCodeView.setOnClickListener(null);
    tvGetCheckCodeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvServicePhoneView.setOnClickListener(null);
    tvServicePhoneView = null;

    // Cleared last, so the null check at the start of unbind rejects any later call.
    this.target = null;
  }
}
