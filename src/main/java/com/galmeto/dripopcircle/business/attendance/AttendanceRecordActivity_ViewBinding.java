/*
 * Connects AttendanceRecordActivity's view fields to views under a root view and sends clicks on
 * the title and month views to its onViewClicked; unbind undoes both. Each lookup uses a
 * required-view helper that fails with the given description when an id is absent. The
 * one-argument constructor uses the activity window's decor view as the root, so it must run after
 * setContentView.
 */
package com.galmeto.dripopcircle.business.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttendanceRecordActivity_ViewBinding implements Unbinder {
  private AttendanceRecordActivity target;

  /**
   * Click-bound views are kept so that unbind can remove their listeners.
   */
  private View titleView;

  private View curMonthView;

  @UiThread
  public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRecordActivity_ViewBinding(final AttendanceRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // Clicks pass through ButterKnife's debouncing listener and then reach onViewClicked with the
    // clicked view, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cur_month, "field 'tvSelectedMonth' and method 'onViewClicked'");
    target.tvSelectedMonth = Utils.castView(view, R.id.tv_cur_month, "field 'tvSelectedMonth'", TextView.class);
    curMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAttendance = Utils.findRequiredViewAsType(source, R.id.rv_attendance, "field 'rvAttendance'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so any later call sees the bindings as already cleared.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.srLayout = null;
    target.tvUserName = null;
    target.ivHead = null;
    target.tvSelectedMonth = null;
    target.rvAttendance = null;

    // Removing the listeners drops their references to the activity, whose fields were already
    // nulled above.
    titleView.setOnClickListener(null);
    titleView = null;
    curMonthView.setOnClickListener(null);
    curMonthView = null;
  }
}
