/*
 * Wires StaffInfoActivity's @BindView fields and its @OnClick handler to the views of its layout.
 * The constructor looks up each id in the source view and assigns the matching field. It also
 * gives the four clickable views (title, stop, leave, reinstate) a debouncing listener that
 * forwards to onViewClicked. It keeps references to those four views so that unbind can detach
 * their listeners; unbind also nulls every bound field and may be called only once.
 */
package com.galmeto.dripopcircle.business.staffinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class StaffInfoActivity_ViewBinding implements Unbinder {
  private StaffInfoActivity target;

  private View view2131232207;

  private View view2131230881;

  private View view2131230877;

  private View view2131230874;

  @UiThread
  public StaffInfoActivity_ViewBinding(StaffInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffInfoActivity_ViewBinding(final StaffInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131232207 = view;
    // The debouncing listener ignores clicks that follow the first one until it re-enables itself
    // on the main thread, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStaffHead = Utils.findRequiredViewAsType(source, R.id.iv_staff_head, "field 'ivStaffHead'", ImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvStaffType = Utils.findRequiredViewAsType(source, R.id.tv_staff_type, "field 'tvStaffType'", TextView.class);
    target.tvStaffPosition = Utils.findRequiredViewAsType(source, R.id.tv_staff_position, "field 'tvStaffPosition'", TextView.class);
    target.tvStaffPhone = Utils.findRequiredViewAsType(source, R.id.tv_staff_phone, "field 'tvStaffPhone'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvStaffDepartment = Utils.findRequiredViewAsType(source, R.id.tv_staff_department, "field 'tvStaffDepartment'", TextView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    target.tvStaffBirthday = Utils.findRequiredViewAsType(source, R.id.tv_staff_birthday, "field 'tvStaffBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_stop_use, "field 'btnStopUse' and method 'onViewClicked'");
    target.btnStopUse = Utils.castView(view, R.id.btn_stop_use, "field 'btnStopUse'", Button.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_staff_info, "field 'rootView'", LinearLayout.class);
    target.tvStaffStatus = Utils.findRequiredViewAsType(source, R.id.tv_staff_status, "field 'tvStaffStatus'", TextView.class);
    // btn_out and btn_reinstatement have no fields, only the click handler, so they are stored
    // just so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.btn_out, "method 'onViewClicked'");
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reinstatement, "method 'onViewClicked'");
    view2131230877 = view;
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
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching views that are already nulled.
    StaffInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.ivStaffHead = null;
    target.tvStaffName = null;
    target.tvStaffType = null;
    target.tvStaffPosition = null;
    target.tvStaffPhone = null;
    target.tvCompanyName = null;
    target.tvStaffDepartment = null;
    target.llControl = null;
    target.tvStaffBirthday = null;
    target.btnStopUse = null;
    target.rootView = null;
    target.tvStaffStatus = null;

    // Removing the listeners stops the views from holding the anonymous listener classes, which
    // reference the activity.
    view2131232207.setOnClickListener(null);
    view2131232207 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
  }
}
