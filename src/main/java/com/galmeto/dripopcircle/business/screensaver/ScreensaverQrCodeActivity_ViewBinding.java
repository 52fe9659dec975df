/*
 * Connects the activity's annotated view fields and click handler to the views in its layout, and
 * releases them again. The constructor looks up each id in source, casts the view to the field's
 * type and stores it on the target. Each of the five clickable views also gets a
 * DebouncingOnClickListener that forwards to onViewClicked and is kept in a private field. unbind
 * clears the target's fields, detaches those listeners and drops the target, so it can succeed
 * only once.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

/**
 * Generic over T so the same bindings also serve a subclass of the activity.
 */
public class ScreensaverQrCodeActivity_ViewBinding<T extends ScreensaverQrCodeActivity> implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  protected T target;

  /**
   * Clickable views are held separately so unbind can remove their listeners after the target's
   * own fields have been nulled.
   */
  private View btnBackView;

  private View tvTitleView;

  private View tvReturnEditView;

  private View tvServicePhoneView;

  private View btnCompanyPayView;

  public ScreensaverQrCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView fails with this description if the id is missing from the layout; the
    // description names both the field and the method the view feeds.
    View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks that the view is an ImageView. The same view is stored on the field and also
    // given the click listener.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The listener passes the clicked view to onViewClicked, whose view id selects the case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound for clicks too, although onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed use findRequiredViewAsType, which looks up and casts in one
    // step, and get no listener.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvScreenInfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_info, "field 'tvScreenInfo'", TextView.class);
    target.tvScreenPhoneImei = Utils.findRequiredViewAsType(source, R.id.tv_phone_imei, "field 'tvScreenPhoneImei'", TextView.class);
    target.tvMaintainType = Utils.findRequiredViewAsType(source, R.id.tv_maintain_type, "field 'tvMaintainType'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerIDNo = Utils.findRequiredViewAsType(source, R.id.tv_customer_ID_no, "field 'tvCustomerIDNo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPayQrcode = Utils.findRequiredViewAsType(source, R.id.iv_pay_qrcode, "field 'ivPayQrcode'", ImageView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return_edit, "field 'tvReturnEdit' and method 'onViewClicked'");
    target.tvReturnEdit = Utils.castView(view, R.id.tv_return_edit, "field 'tvReturnEdit'", TextView.class);
    tvReturnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
    target.tvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    tvServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrCode'", LinearLayout.class);
    target.llCustomerPay = Utils.findRequiredViewAsType(source, R.id.ll_customer_pay, "field 'llCustomerPay'", LinearLayout.class);
    // For the company-pay button, this debounce runs before the activity's own RateLimiter check.
    view = Utils.findRequiredView(source, R.id.btn_confirm_company_pay, "field 'btnCompanyPay' and method 'onViewClicked'");
    target.btnCompanyPay = Utils.castView(view, R.id.btn_confirm_company_pay, "field 'btnCompanyPay'", Button.class);
    btnCompanyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently succeeding, because target was set to null at the
    // end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be released while the activity object itself
    // remains.
    target.btnBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.tvScreenInfo = null;
    target.tvScreenPhoneImei = null;
    target.tvMaintainType = null;
    target.tvCustomerName = null;
    target.tvCustomerIDNo = null;
    target.tvPrice = null;
    target.ivPayQrcode = null;
    target.tvCustomerPhone = null;
    target.tvReturnEdit = null;
    target.tvServicePhone = null;
    target.llQrCode = null;
    target.llCustomerPay = null;
    target.btnCompanyPay = null;
    target.layoutRoot = null;

    // Listeners are removed through the saved views, because the target's fields are already null
    // at this point.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvReturnEditView.setOnClickListener(null);
    tvReturnEditView = null;
    tvServicePhoneView.setOnClickListener(null);
    tvServicePhoneView = null;
    btnCompanyPayView.setOnClickListener(null);
    btnCompanyPayView = null;

    this.target = null;
  }
}
