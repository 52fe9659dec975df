/*
 * Connects BindAlipayActivity to its layout. The constructor finds each required view by id, casts
 * it into the activity's fields, and attaches debouncing click listeners to tv_title, btn_save and
 * ll_bind, all routed to onViewClicked. unbind reverses this by clearing the fields and listeners,
 * and a second call to unbind throws.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  /**
   * References to the clickable views are kept so unbind can detach their listeners.
   */
  private View viewSave;

  private View viewBind;

  private View viewTitle;

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    // Without an explicit source view, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.btn_save, "field 'saveBtn'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAlipayAccount = Utils.findRequiredViewAsType(source, R.id.edit_zfb_account, "field 'editAlipayAccount'", EditTextField.class);
    target.tvUnBindStatus = Utils.findRequiredViewAsType(source, R.id.authorize_status, "field 'tvUnBindStatus'", TextView.class);
    // ll_bind only gets a click listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.ll_bind, "method 'onViewClicked'");
    viewBind = view;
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
    BindAlipayActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.saveBtn = null;
    target.editAlipayAccount = null;
    target.tvUnBindStatus = null;

    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
