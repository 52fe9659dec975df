/*
 * Connects BindMerchantActivity's annotated fields to views found under a given root and routes
 * clicks on the title, the submit button and the post, store and staff rows to onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that root. Every lookup uses
 * the required form, so a missing view or one of the wrong type makes construction fail instead of
 * leaving a null field. The five clickable views are kept so unbind can detach their listeners;
 * unbind also nulls every bound field and may run only once.
 */
package com.galmeto.dripopcircle.business.entering;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

public class BindMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private BindMerchantActivity target;

  private View viewTitle;

  private View viewSelectPosition;

  private View viewSettledStore;

  private View viewCompleteRegister;

  private View viewStaff;

  @UiThread
  public BindMerchantActivity_ViewBinding(BindMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMerchantActivity_ViewBinding(final BindMerchantActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are looked up once, cast to the field type, and
    // given a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // ButterKnife's debouncing listener wraps each click before onViewClicked, where clickGuard
    // adds the activity's own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete_register, "field 'btnCompleteRegister' and method 'onViewClicked'");
    target.btnCompleteRegister = Utils.castView(view, R.id.btn_complete_register, "field 'btnCompleteRegister'", Button.class);
    viewCompleteRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvStaffType = Utils.findRequiredViewAsType(source, R.id.tv_staff_type, "field 'tvStaffType'", TextView.class);
    target.editManagerPhone = Utils.findRequiredViewAsType(source, R.id.edit_manager_phone, "field 'editManagerPhone'", EditTextField.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootView'", LinearLayout.class);
    target.editUserRealName = Utils.findRequiredViewAsType(source, R.id.edit_user_real_name, "field 'editUserRealName'", EditTextField.class);
    // These rows are click targets only, with no field in the activity, so just the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_position, "method 'onViewClicked'");
    viewSelectPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settled_store, "method 'onViewClicked'");
    viewSettledStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_staff, "method 'onViewClicked'");
    viewStaff = view;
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
    BindMerchantActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.tvStoreName = null;
    target.btnCompleteRegister = null;
    target.tvUserPosition = null;
    target.tvStaffType = null;
    target.editManagerPhone = null;
    target.rootView = null;
    target.editUserRealName = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewCompleteRegister.setOnClickListener(null);
    viewCompleteRegister = null;
    viewSelectPosition.setOnClickListener(null);
    viewSelectPosition = null;
    viewSettledStore.setOnClickListener(null);
    viewSettledStore = null;
    viewStaff.setOnClickListener(null);
    viewStaff = null;
  }
}
