/*
 * Connects the employee detail screen's views to its fields, and its three clickable views to
 * onViewClicked. The constructor finds each view by id under a root view, checks its type and
 * stores it in the activity. The title, approve and reject views also get debounced listeners. The
 * approve and reject buttons are held only here, not in the activity, so unbind can detach their
 * listeners. unbind works once, and a second call throws.
 */
package com.galmeto.dripopcircle.business.staffinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class StaffVerifyActivity_ViewBinding implements Unbinder {
  private StaffVerifyActivity target;

  private View viewTitle;

  private View viewPass;

  private View viewReject;

  @UiThread
  public StaffVerifyActivity_ViewBinding(StaffVerifyActivity target) {
    // Lookups start from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffVerifyActivity_ViewBinding(final StaffVerifyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing, and the message names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // Debounced, so a second tap that arrives before the first is handled is dropped. This keeps a
    // double tap from submitting twice.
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
    target.tvStaffDepartment = Utils.findRequiredViewAsType(source, R.id.tv_staff_department, "field 'tvStaffDepartment'", TextView.class);
    target.tvStaffBirthday = Utils.findRequiredViewAsType(source, R.id.tv_staff_birthday, "field 'tvStaffBirthday'", TextView.class);
    target.tvStaffStatus = Utils.findRequiredViewAsType(source, R.id.tv_staff_status, "field 'tvStaffStatus'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // Approve and reject are looked up for their listeners only, since the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onViewClicked'");
    viewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "method 'onViewClicked'");
    viewReject = view;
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
    StaffVerifyActivity target = this.target;
    // target is nulled below, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivStaffHead = null;
    target.tvStaffName = null;
    target.tvStaffType = null;
    target.tvStaffPosition = null;
    target.tvStaffPhone = null;
    target.tvStaffDepartment = null;
    target.tvStaffBirthday = null;
    target.tvStaffStatus = null;
    target.tvCompanyName = null;

    // Detaching the listeners drops the handlers' references to the activity.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewPass.setOnClickListener(null);
    viewPass = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
  }
}
