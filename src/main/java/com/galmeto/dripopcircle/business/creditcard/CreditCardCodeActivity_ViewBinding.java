/*
 * Binds the QR-code activity's text, image, layout and phone-input fields to views in its layout.
 * Four clickable views (title, right-hand text, get-code button and auth button) go to the
 * activity's single onViewClicked, which tells them apart by id. Each clickable view is remembered
 * here so that unbind can remove its listener; after unbind the activity's view fields are null
 * again.
 */
package com.galmeto.dripopcircle.business.creditcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class CreditCardCodeActivity_ViewBinding implements Unbinder {
  private CreditCardCodeActivity target;

  private View viewTitle;

  private View viewRight;

  private View viewGetQrCode;

  private View viewAuth;

  @UiThread
  public CreditCardCodeActivity_ViewBinding(CreditCardCodeActivity target) {
    // With no source given, lookups start from the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardCodeActivity_ViewBinding(final CreditCardCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // then passes the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, and it throws at bind time if the id is missing
    // or the view has a different type.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQrLayout = Utils.findRequiredViewAsType(source, R.id.ll_qr_layout, "field 'llQrLayout'", LinearLayout.class);
    target.editPhoneHead = Utils.findRequiredViewAsType(source, R.id.edit_phone_head, "field 'editPhoneHead'", EditText.class);
    target.editPhoneEnd = Utils.findRequiredViewAsType(source, R.id.edit_phone_end, "field 'editPhoneEnd'", EditText.class);
    target.llInputInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_info, "field 'llInputInfo'", LinearLayout.class);
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'llAuth'", LinearLayout.class);
    // The get-code and auth buttons are looked up only for their clicks. No activity field holds
    // them, so these saved references are the only way to unbind them.
    view = Utils.findRequiredView(source, R.id.sb_get_qr_code, "method 'onViewClicked'");
    viewGetQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_auth, "method 'onViewClicked'");
    viewAuth = view;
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
    CreditCardCodeActivity target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivQrcode = null;
    target.ivProtocolDown = null;
    target.tvRight = null;
    target.llQrLayout = null;
    target.editPhoneHead = null;
    target.editPhoneEnd = null;
    target.llInputInfo = null;
    target.llAuth = null;

    // Listeners are removed after the fields are cleared, so no bound view keeps a reference to
    // the activity.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewGetQrCode.setOnClickListener(null);
    viewGetQrCode = null;
    viewAuth.setOnClickListener(null);
    viewAuth = null;
  }
}
