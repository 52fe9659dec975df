/*
 * Binds MemberInfoActivity's title, avatar, profile text fields and root layout from a source
 * view, which defaults to the window's decor view. The title is the only view given a click
 * handler: a debouncing listener that forwards to onViewClicked. unbind nulls every bound field
 * and detaches that listener, and throws if it is called twice.
 */
package com.galmeto.dripopcircle.business.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

/**
 *
 * 合伙人基本信息
 */

public class MemberInfoActivity_ViewBinding implements Unbinder {

  private MemberInfoActivity target;

  /**
   * Kept only so unbind can remove the title's listener; no other view here has one.
   */
  private View titleView;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // The decor view covers the whole window, so every id must be present after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // The title is looked up once and used twice, as the tvTitle field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // The debouncing listener swallows a quick second tap so finish is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType call throws if the id is absent or the view has another type, so
    // a layout change breaks binding at once rather than later.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivStaffHead = Utils.findRequiredViewAsType(source, R.id.iv_staff_head, "field 'ivStaffHead'", ImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvStaffPhone = Utils.findRequiredViewAsType(source, R.id.tv_staff_phone, "field 'tvStaffPhone'", TextView.class);
    target.tvWxNumber = Utils.findRequiredViewAsType(source, R.id.tv_wx_number, "field 'tvWxNumber'", TextView.class);
    target.tvQqNumber = Utils.findRequiredViewAsType(source, R.id.tv_qq_number, "field 'tvQqNumber'", TextView.class);
    target.tvStaffBirthday = Utils.findRequiredViewAsType(source, R.id.tv_staff_birthday, "field 'tvStaffBirthday'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // Clearing target before the fields makes a repeat call throw instead of writing to a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivStaffHead = null;
    target.tvStaffName = null;
    target.tvStaffPhone = null;
    target.tvWxNumber = null;
    target.tvQqNumber = null;
    target.tvStaffBirthday = null;
    target.rootView = null;

    // Removing the listener stops the title from holding a reference back to this activity after
    // unbinding.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
