/*
 * Connects AttendancePhotoActivity's views to its fields and clicks. The constructor looks up each
 * id under the source view, casts it and assigns the activity's field. The title, selfie, notice
 * and submit views also get a debouncing listener that forwards to onViewClicked. unbind reverses
 * this by nulling the fields, detaching those four listeners and clearing the target, and it
 * throws if called a second time.
 */
package com.galmeto.dripopcircle.business.attendance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

public class AttendancePhotoActivity_ViewBinding implements Unbinder {
  private AttendancePhotoActivity target;

  /**
   * Kept only so unbind can detach the listeners from these four views.
   */
  private View titleView;
  private View selfieView;
  private View noticeView;
  private View submitView;

  @UiThread
  public AttendancePhotoActivity_ViewBinding(AttendancePhotoActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendancePhotoActivity_ViewBinding(final AttendancePhotoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with this description instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_selfie, "field 'ivSelfie' and method 'onViewClicked'");
    target.ivSelfie = Utils.castView(view, R.id.iv_selfie, "field 'ivSelfie'", ImageView.class);
    selfieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bus_notice, "field 'ivBusinessNotice' and method 'onViewClicked'");
    target.ivBusinessNotice = Utils.castView(view, R.id.iv_bus_notice, "field 'ivBusinessNotice'", ImageView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clSelfie = Utils.findRequiredViewAsType(source, R.id.cl_selfie, "field 'clSelfie'", ConstraintLayout.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rb'", RadioGroup.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.editContractName = Utils.findRequiredViewAsType(source, R.id.edit_contract_name, "field 'editContractName'", EditTextField.class);
    target.editContractPhone = Utils.findRequiredViewAsType(source, R.id.edit_contract_phone, "field 'editContractPhone'", EditTextField.class);
    // Submit has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AttendancePhotoActivity target = this.target;
    // The target is cleared before anything else, so a second unbind finds it null and is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.ivSelfie = null;
    target.ivBusinessNotice = null;
    target.clSelfie = null;
    target.editNote = null;
    target.tvHint = null;
    target.rb = null;
    target.rv = null;
    target.editContractName = null;
    target.editContractPhone = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // keeps a reference to the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    selfieView.setOnClickListener(null);
    selfieView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
