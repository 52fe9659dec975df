/*
 * Wires the staff management screen's views to the activity's fields once its layout is set, and
 * undoes that wiring later. The constructor finds each view by id under a root view, checks its
 * type and stores it in the activity. The title and right-hand texts also get debounced click
 * handlers that both call onViewClicked. unbind nulls every field and removes both listeners, and
 * may run only once.
 */
package com.galmeto.dripopcircle.business.staffinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.NestRadioGroup;

public class StaffManageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private StaffManageActivity target;

  /**
   * Kept only so unbind can remove the title's click listener.
   */
  private View viewTitle;

  private View viewRight;

  @UiThread
  public StaffManageActivity_ViewBinding(StaffManageActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffManageActivity_ViewBinding(final StaffManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener drops repeat clicks that arrive before the current one is handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get fields only, with no click handling.
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.activityStaffManage = Utils.findRequiredViewAsType(source, R.id.activity_staff_manage, "field 'activityStaffManage'", LinearLayout.class);
    target.rvStaffManage = Utils.findRequiredViewAsType(source, R.id.rv_staff_manage, "field 'rvStaffManage'", RecyclerView.class);
    target.staffVerifyNum = Utils.findRequiredViewAsType(source, R.id.staff_verify_number, "field 'staffVerifyNum'", TextView.class);
    target.rbStaffList = Utils.findRequiredViewAsType(source, R.id.rb_staff_list, "field 'rbStaffList'", RadioButton.class);
    target.rbRzqq = Utils.findRequiredViewAsType(source, R.id.rb_rzqq, "field 'rbRzqq'", RadioButton.class);
    target.rgStaff = Utils.findRequiredViewAsType(source, R.id.rg_staff, "field 'rgStaff'", NestRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManageActivity target = this.target;
    // Clearing target just below is what makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.activityStaffManage = null;
    target.rvStaffManage = null;
    target.staffVerifyNum = null;
    target.rbStaffList = null;
    target.rbRzqq = null;
    target.rgStaff = null;

    // Removing the listeners stops the anonymous handlers, which hold the activity, from keeping
    // it reachable through the views.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
