/*
 * Binds WSModifyEntryTypeActivity's title, two choice images and step view from its layout. Only
 * the title gets a debounced listener, which calls onViewClicked. unbind nulls the fields and
 * detaches that listener, and it throws if called a second time.
 */
package com.galmeto.dripopcircle.business.entering.wsrz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.StepViewLayout;

public class WSModifyEntryTypeActivity_ViewBinding implements Unbinder {
  private WSModifyEntryTypeActivity target;
  private View titleView;

  @UiThread
  public WSModifyEntryTypeActivity_ViewBinding(WSModifyEntryTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSModifyEntryTypeActivity_ViewBinding(final WSModifyEntryTypeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image views get no listener here; the activity attaches its own handlers in
    // setupEntryChoices.
    target.ivEnterpriseEnter = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_enter, "field 'ivEnterpriseEnter'", ImageView.class);
    target.ivUnitEnter = Utils.findRequiredViewAsType(source, R.id.iv_unit_enter, "field 'ivUnitEnter'", ImageView.class);
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'mStepView'", StepViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSModifyEntryTypeActivity target = this.target;
    // target becomes null on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivEnterpriseEnter = null;
    target.ivUnitEnter = null;
    target.mStepView = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
