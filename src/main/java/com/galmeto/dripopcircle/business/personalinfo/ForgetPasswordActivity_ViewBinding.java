/*
 * Connects ForgetPasswordActivity's package-private fields to views found under a source view, and
 * sends clicks on the title, code, confirm and root views to onViewClicked. The constructors look
 * up each view by id. unbind reverses the work by clearing the activity's fields and the stored
 * views' listeners, and it may run only once.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.view.View;
import android.widget.Button;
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a second unbind is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners after clearing the target's
   * fields.
   */
  private View titleView;
  private View getCodeView;
  private View confirmView;
  private View activityView;


  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws IllegalStateException when the id is absent, naming the field and
    // method in the message, and castView checks the type. The variable view is reused to hold
    // each clickable view, both for its listener and for its stored field.
    target.tvTitle = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing the view to
    // onViewClicked, where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step and are not kept here.
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'editVerificationCode'", EditTextField.class);
    target.tvGetDynamicPassword = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_get_dynamic_password, "field 'tvGetDynamicPassword' and method 'onViewClicked'"), R.id.tv_get_dynamic_password, "field 'tvGetDynamicPassword'", CountDownText.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnConfirm = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'"), R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_user_phone, "field 'editUserPhone'", EditTextField.class);
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", EditTextField.class);
    target.editConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'editConfirmPwd'", EditTextField.class);
    target.activityForgetPassword = Utils.castView(view = Utils.findRequiredView(source, R.id.activity_forget_password, "field 'activityForgetPassword' and method 'onViewClicked'"), R.id.activity_forget_password, "field 'activityForgetPassword'", LinearLayout.class);
    activityView = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editVerificationCode = null;
    target.tvGetDynamicPassword = null;
    target.btnConfirm = null;
    target.editUserPhone = null;
    target.editNewPwd = null;
    target.editConfirmPwd = null;
    target.activityForgetPassword = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listener classes captured as target.
    titleView.setOnClickListener(null);
    titleView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    activityView.setOnClickListener(null);
    activityView = null;
  }
  
}
