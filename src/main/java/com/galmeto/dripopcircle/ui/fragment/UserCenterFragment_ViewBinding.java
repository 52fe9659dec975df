/*
 * Binds the user center layout to UserCenterFragment and routes eight views' clicks to its
 * onViewClicked. The change-role label and the environment switch are both typed fields and click
 * targets. The six rows are bound for clicks only, so the fragment has no fields for them. Every
 * clickable view is kept here so unbind can detach its listener after it has nulled the six
 * fragment fields. The eight ids match the fragment's @OnClick list, which its switch statement
 * relies on. unbind can run once; a second call throws.
 */
package com.galmeto.dripopcircle.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null and refuses to run again once it is null.
   */
  private UserCenterFragment target;

  /**
   * Stored here because unbind nulls target.tvChangeRole before it clears listeners.
   */
  private View tvChangeRoleClickView;

  private View tvSwitchClickView;

  /**
   * The only reference to this row, since it is bound for clicks alone.
   */
  private View llPerInfoClickView;

  private View llCompanyAnnounceClickView;

  private View llChangePwdClickView;

  private View llSettingClickView;

  private View llAboutUsClickView;

  private View llCollectionSetClickView;

  /**
   * Must run on the main thread; a missing required id or a wrong view type throws at once.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error points at either binding.
    view = Utils.findRequiredView(source, R.id.tv_change_role, "field 'tvChangeRole' and method 'onViewClicked'");
    target.tvChangeRole = Utils.castView(view, R.id.tv_change_role, "field 'tvChangeRole'", TextView.class);
    this.tvChangeRoleClickView = view;
    // The debouncing listener drops a repeat tap that arrives before its reset has run, so a
    // double tap on the role label sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_environment, "field 'tvSwitch' and method 'onViewClicked'");
    // The layout id tv_switch_environment feeds the field tvSwitch.
    target.tvSwitch = Utils.castView(view, R.id.tv_switch_environment, "field 'tvSwitch'", TextView.class);
    this.tvSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found without a cast because only its clicks are needed.
    view = Utils.findRequiredView(source, R.id.ll_per_info, "method 'onViewClicked'");
    this.llPerInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_announce, "method 'onViewClicked'");
    this.llCompanyAnnounceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onViewClicked'");
    this.llChangePwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    this.llSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    this.llAboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection_set, "method 'onViewClicked'");
    this.llCollectionSetClickView = view;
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
    UserCenterFragment target = this.target;
    // Stops a second unbind before it reaches the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeat call fails at the guard above.
    this.target = null;

    target.tvChangeRole = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.tvCompanyName = null;
    target.tvSwitch = null;

    // Detaching each listener drops the reference to the fragment captured as target.
    this.tvChangeRoleClickView.setOnClickListener(null);
    this.tvChangeRoleClickView = null;
    this.tvSwitchClickView.setOnClickListener(null);
    this.tvSwitchClickView = null;
    this.llPerInfoClickView.setOnClickListener(null);
    this.llPerInfoClickView = null;
    this.llCompanyAnnounceClickView.setOnClickListener(null);
    this.llCompanyAnnounceClickView = null;
    this.llChangePwdClickView.setOnClickListener(null);
    this.llChangePwdClickView = null;
    this.llSettingClickView.setOnClickListener(null);
    this.llSettingClickView = null;
    this.llAboutUsClickView.setOnClickListener(null);
    this.llAboutUsClickView = null;
    this.llCollectionSetClickView.setOnClickListener(null);
    this.llCollectionSetClickView = null;
  }
}
