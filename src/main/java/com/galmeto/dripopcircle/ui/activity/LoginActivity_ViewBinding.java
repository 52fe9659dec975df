/*
 * Connects LoginActivity's annotated fields and click handler to the inflated layout. Each field
 * is found by id and cast to its declared type. Seven clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked, and those views are kept in their own
 * fields so unbind can detach the listeners after clearing every bound field on the activity.
 * unbind can run once; a second call finds target null and throws.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.CountDownText;
import com.galmeto.dripopcircle.widget.EditTextField;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View rbAccountLoginView;

  private View rbDynamicLoginView;

  private View btnLoginView;

  private View dynamicPasswordView;

  private View switchEnvironmentView;

  private View registerNowView;

  private View forgetPasswordView;

  /**
   * Uses the window's decor view as the lookup root, so every id in the activity's content can be
   * found.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.rb_account_login, "field 'rbAccountLogin' and method 'onViewClicked'");
    target.rbAccountLogin = Utils.castView(view, R.id.rb_account_login, "field 'rbAccountLogin'", RadioButton.class);
    rbAccountLoginView = view;
    // Clicks that come in quick succession are collapsed before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dynamic_login, "field 'rbDynamicLogin' and method 'onViewClicked'");
    target.rbDynamicLogin = Utils.castView(view, R.id.rb_dynamic_login, "field 'rbDynamicLogin'", RadioButton.class);
    rbDynamicLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handling are looked up and cast in one step and need no saved view.
    target.editPhoneNo = Utils.findRequiredViewAsType(source, R.id.edit_phone_no, "field 'editPhoneNo'", EditTextField.class);
    target.editAccountPassword = Utils.findRequiredViewAsType(source, R.id.edit_account_password, "field 'editAccountPassword'", EditTextField.class);
    target.editDynamicPassword = Utils.findRequiredViewAsType(source, R.id.edit_dynamic_password, "field 'editDynamicPassword'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_dynamic_password, "field 'tvDynamicPassword' and method 'onViewClicked'");
    target.tvDynamicPassword = Utils.castView(view, R.id.tv_get_dynamic_password, "field 'tvDynamicPassword'", CountDownText.class);
    dynamicPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llAccountPass = Utils.findRequiredViewAsType(source, R.id.ll_account_password, "field 'llAccountPass'", LinearLayout.class);
    target.llDynamicPass = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_password, "field 'llDynamicPass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_environment, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch_environment, "field 'tvSwitch'", TextView.class);
    switchEnvironmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    // No field is bound for this id; only the listener is attached, so the view is kept solely for
    // unbind to detach it.
    view = Utils.findRequiredView(source, R.id.tv_register_now, "method 'onViewClicked'");
    registerNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    forgetPasswordView = view;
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
    // Reads target into a local and clears the field before the rest runs, so a second unbind hits
    // the exception.
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rbAccountLogin = null;
    target.rbDynamicLogin = null;
    target.editPhoneNo = null;
    target.editAccountPassword = null;
    target.editDynamicPassword = null;
    target.btnLogin = null;
    target.rootView = null;
    target.tvDynamicPassword = null;
    target.ivLogo = null;
    target.llContent = null;
    target.llAccountPass = null;
    target.llDynamicPass = null;
    target.tvSwitch = null;
    target.tvAgreement = null;
    target.cbAgree = null;
    target.llAgreement = null;

    // Removing each listener drops the views' references to this binding and its target activity.
    rbAccountLoginView.setOnClickListener(null);
    rbAccountLoginView = null;
    rbDynamicLoginView.setOnClickListener(null);
    rbDynamicLoginView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    dynamicPasswordView.setOnClickListener(null);
    dynamicPasswordView = null;
    switchEnvironmentView.setOnClickListener(null);
    switchEnvironmentView = null;
    registerNowView.setOnClickListener(null);
    registerNowView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
