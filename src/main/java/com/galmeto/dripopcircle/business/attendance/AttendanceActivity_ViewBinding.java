/*
 * Connects AttendanceActivity's fields to the views in its layout and sends clicks on four views
 * to onViewClicked. The constructor finds each view by ID under the source view, fails if it is
 * missing or of the wrong type, and stores it in the target's field. unbind reverses this by
 * clearing the fields and removing the listeners. ButterKnife.bind creates it during onCreate,
 * before initView reads any field.
 */
package com.galmeto.dripopcircle.business.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  /**
   * These clicked views are kept only so that unbind can detach their listeners.
   */
  private View viewTvTitle;

  private View viewTvRecord;

  private View viewClAttendance;

  private View viewTvPhoto;

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // Uses the window's decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the ID is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one. This comes on top of the activity's own rate limiter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    viewTvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_attendance, "field 'clAttendance' and method 'onViewClicked'");
    target.clAttendance = Utils.castView(view, R.id.cl_attendance, "field 'clAttendance'", ConstraintLayout.class);
    viewClAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBtnStatus = Utils.findRequiredViewAsType(source, R.id.tv_btn_status, "field 'tvBtnStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvAttendance = Utils.findRequiredViewAsType(source, R.id.rv_attendance, "field 'rvAttendance'", RecyclerView.class);
    target.tvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tvCurTime'", TextView.class);
    // tv_photo has no field on the activity. Only its click listener is wired, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    viewTvPhoto = view;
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
    AttendanceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvUserName = null;
    target.tvRecord = null;
    target.ivRight = null;
    target.ivHead = null;
    target.tvAddress = null;
    target.clAttendance = null;
    target.tvBtnStatus = null;
    target.tvDate = null;
    target.rvAttendance = null;
    target.tvCurTime = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the detached
    // views no longer reference the activity.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvRecord.setOnClickListener(null);
    viewTvRecord = null;
    viewClAttendance.setOnClickListener(null);
    viewClAttendance = null;
    viewTvPhoto.setOnClickListener(null);
    viewTvPhoto = null;
  }
}
