/*
 * Looks up the title, the step indicator and the two entry images in the WsSelectEnterTypeActivity
 * layout. The title and both images get debouncing click listeners that call onViewClicked(View),
 * which branches on the view id. The clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.galmeto.dripopcircle.business.entering.wsrz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.StepViewLayout;

public class WsSelectEnterTypeActivity_ViewBinding implements Unbinder {
  private WsSelectEnterTypeActivity target;

  private View titleView;

  private View enterpriseEnterView;

  private View unitEnterView;

  @UiThread
  public WsSelectEnterTypeActivity_ViewBinding(WsSelectEnterTypeActivity target) {
    // Uses the activity's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WsSelectEnterTypeActivity_ViewBinding(final WsSelectEnterTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'mStepView'", StepViewLayout.class);
    // The entry images are not stored in the activity; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.iv_enterprise_enter, "method 'onViewClicked'");
    enterpriseEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unit_enter, "method 'onViewClicked'");
    unitEnterView = view;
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
    WsSelectEnterTypeActivity target = this.target;
    // Allowed once; a second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mStepView = null;

    // Removing each listener drops the reference to the activity held by its anonymous class.
    titleView.setOnClickListener(null);
    titleView = null;
    enterpriseEnterView.setOnClickListener(null);
    enterpriseEnterView = null;
    unitEnterView.setOnClickListener(null);
    unitEnterView = null;
  }
}
