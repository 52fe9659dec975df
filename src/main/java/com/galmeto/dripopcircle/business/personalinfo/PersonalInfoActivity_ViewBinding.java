/*
 * Connects PersonalInfoActivity's annotated fields and click handler to its views. The constructor
 * looks up each required view under source and casts it to the field's type. It puts a debouncing
 * listener that forwards to onViewClicked on seven views: title, name, phone, avatar row, logout,
 * real-info row and payment row. It keeps those seven views so unbind can remove their listeners
 * and then clear both them and the target's fields.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private PersonalInfoActivity target;

  private View viewTitle;

  private View viewUserName;

  private View viewUserPhone;

  private View viewUserHead;

  private View viewRealInfo;

  private View viewLogout;

  private View viewAlipay;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // Repeat taps in quick succession are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_user_name, "field 'stvUserName' and method 'onViewClicked'");
    target.stvUserName = Utils.castView(view, R.id.stv_user_name, "field 'stvUserName'", SuperTextView.class);
    viewUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_user_phone, "field 'stvUserPhone' and method 'onViewClicked'");
    target.stvUserPhone = Utils.castView(view, R.id.stv_user_phone, "field 'stvUserPhone'", SuperTextView.class);
    viewUserPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound as fields only and get no click listener.
    target.tvCertState = Utils.findRequiredViewAsType(source, R.id.tv_cert_state, "field 'tvCertState'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootView'", LinearLayout.class);
    // The avatar, logout, real-info and payment rows have no field. Only the view is kept so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.ll_user_head, "method 'onViewClicked'");
    viewUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_info, "method 'onViewClicked'");
    viewRealInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_alipay, "method 'onViewClicked'");
    viewAlipay = view;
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
    PersonalInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.tvTitle = null;
    target.stvUserName = null;
    target.stvUserPhone = null;
    target.tvCertState = null;
    target.ivUserHead = null;
    target.rootView = null;

    // Removing listeners drops the views' references to the target held by the anonymous
    // listeners.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewUserPhone.setOnClickListener(null);
    viewUserPhone = null;
    viewUserHead.setOnClickListener(null);
    viewUserHead = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewRealInfo.setOnClickListener(null);
    viewRealInfo = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
  }
}
