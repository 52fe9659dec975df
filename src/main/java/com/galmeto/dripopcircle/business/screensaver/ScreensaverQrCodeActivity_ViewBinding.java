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
 * Binds the activity's fields to their view ids and sends every click on a bound view to
 * onViewClicked.
 */
public class ScreensaverQrCodeActivity_ViewBinding<T extends ScreensaverQrCodeActivity> implements Unbinder {
  protected T target;

  private View btnBackView;

  private View tvTitleView;

  private View tvReturnEditView;

  private View tvServicePhoneView;

  private View btnCompanyPayView;

  public ScreensaverQrCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Views that take a click are first looked up as plain Views, then cast to the field type.
    // They are also kept in a field of this class.
    View view = Utils.a(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.b(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // ButterKnife's debouncing listener drops clicks that follow each other too quickly, before
    // they ever reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.a(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.b(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // onViewClicked has no case for tv_title, so a click here reaches the switch and does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get a field only and no click listener.
    target.ivRight = Utils.a(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.a(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.a(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvScreenInfo = Utils.a(source, R.id.tv_phone_info, "field 'tvScreenInfo'", TextView.class);
    target.tvScreenPhoneImei = Utils.a(source, R.id.tv_phone_imei, "field 'tvScreenPhoneImei'", TextView.class);
    target.tvMaintainType = Utils.a(source, R.id.tv_maintain_type, "field 'tvMaintainType'", TextView.class);
    target.tvCustomerName = Utils.a(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerIDNo = Utils.a(source, R.id.tv_customer_ID_no, "field 'tvCustomerIDNo'", TextView.class);
    target.tvPrice = Utils.a(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPayQrcode = Utils.a(source, R.id.iv_pay_qrcode, "field 'ivPayQrcode'", ImageView.class);
    target.tvCustomerPhone = Utils.a(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    view = Utils.a(source, R.id.tv_return_edit, "field 'tvReturnEdit' and method 'onViewClicked'");
    target.tvReturnEdit = Utils.b(view, R.id.tv_return_edit, "field 'tvReturnEdit'", TextView.class);
    tvReturnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.a(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
    target.tvServicePhone = Utils.b(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    tvServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQrCode = Utils.a(source, R.id.ll_qrcode, "field 'llQrCode'", LinearLayout.class);
    target.llCustomerPay = Utils.a(source, R.id.ll_customer_pay, "field 'llCustomerPay'", LinearLayout.class);
    // For the company-pay button, this debounce runs before the activity's own RateLimiter check.
    view = Utils.a(source, R.id.btn_confirm_company_pay, "field 'btnCompanyPay' and method 'onViewClicked'");
    target.btnCompanyPay = Utils.b(view, R.id.btn_confirm_company_pay, "field 'btnCompanyPay'", Button.class);
    btnCompanyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRoot = Utils.a(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }
}
