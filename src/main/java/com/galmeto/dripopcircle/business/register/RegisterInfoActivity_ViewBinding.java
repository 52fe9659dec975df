/*
 * Finds each of the register screen's views in the given root and stores it in the activity's
 * fields, sends clicks on three of them to the activity's single onViewClicked, and undoes both in
 * unbind. The one-argument constructor uses the window's decor view as the root, so it must run
 * after setContentView. The three clicked views are also kept here, because unbind needs them to
 * detach their listeners after the activity's fields have been cleared.
 */
package com.galmeto.dripopcircle.business.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.CountDownText;
import com.galmeto.dripopcircle.widget.EditTextField;

/**
 * Binds RegisterInfoActivity's views and click handlers, as ButterKnife generates it for ButterKnife.bind(this).
 */
public class RegisterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as released.
   */
  private RegisterInfoActivity target;

  /**
   * Kept only so unbind can remove these click listeners; the activity's own fields are nulled
   * before that.
   */
  private View view_tv_title;
  private View view_tv_get_dynamic_valid;
  private View view_btn_next_step;

  @UiThread
  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message, so a layout missing any of these views fails at creation rather than later.
    target.editRegisterPhoneNo = Utils.findRequiredViewAsType(source, R.id.edit_register_phone_no, "field 'editRegisterPhoneNo'", EditTextField.class);
    target.editRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_register_verification_code, "field 'editRegisterVerificationCode'", EditTextField.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The description names both the field and the method because this view feeds both; the same
    // view is then cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_dynamic_valid, "field 'tvGetDynamicValid' and method 'onViewClicked'");
    target.tvGetDynamicValid = Utils.castView(view, R.id.tv_get_dynamic_valid, "field 'tvGetDynamicValid'", CountDownText.class);
    view_tv_get_dynamic_valid = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a double tap on the code button is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editRegisterPwd = Utils.findRequiredViewAsType(source, R.id.edit_register_pwd, "field 'editRegisterPwd'", EditTextField.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    view_btn_next_step = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title also goes through onViewClicked, which gets the tapped view as its argument to
    // tell the three apart.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view_tv_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootView'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterInfoActivity target = this.target;
    // A second unbind fails loudly instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRegisterPhoneNo = null;
    target.editRegisterVerificationCode = null;
    target.ivLogo = null;
    target.tvGetDynamicValid = null;
    target.editRegisterPwd = null;
    target.tvAgreement = null;
    target.cbAgree = null;
    target.btnNextStep = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rootView = null;
    target.llContent = null;
    target.llAgreement = null;

    // Listeners are removed so the released views no longer hold this binding's anonymous
    // listeners, which reference the activity.
    view_tv_title.setOnClickListener(null);
    view_tv_title = null;
    view_tv_get_dynamic_valid.setOnClickListener(null);
    view_tv_get_dynamic_valid = null;
    view_btn_next_step.setOnClickListener(null);
    view_btn_next_step = null;
  }
}
