/*
 * Wires ZftSelectEnterTypeActivity's title and step view fields to views in its window. It sends
 * clicks on the title, the enterprise image and the unit image to onViewClicked, which tells them
 * apart by view id. The constructor performs every lookup. unbind nulls the fields and removes all
 * three listeners, and a second unbind throws.
 */
package com.galmeto.dripopcircle.business.entering.zftrz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.StepViewLayout;

public class ZftSelectEnterTypeActivity_ViewBinding implements Unbinder {
  private ZftSelectEnterTypeActivity target;

  private View titleView;

  /**
   * The enterprise and unit images have no field in the activity. These references exist only so
   * unbind can remove their listeners.
   */
  private View enterpriseView;

  private View unitView;

  @UiThread
  public ZftSelectEnterTypeActivity_ViewBinding(ZftSelectEnterTypeActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ZftSelectEnterTypeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is nulled before the views are cleared, so the binding counts as spent from this
    // point.
    this.target = null;

          target.tvTitle = null;
          target.mStepView = null;

    titleView.setOnClickListener(null);
    titleView = null;

    enterpriseView.setOnClickListener(null);
    enterpriseView = null;
    unitView.setOnClickListener(null);
    unitView = null;

  }

  @UiThread
  public ZftSelectEnterTypeActivity_ViewBinding(final ZftSelectEnterTypeActivity target,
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
          target.mStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'mStepView'", StepViewLayout.class);
    // Looked up without a cast because only the listener is needed. A missing id still throws,
    // naming the method.
    view = Utils.findRequiredView(source, R.id.iv_enterprise_enter, "method 'onViewClicked'");
    enterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unit_enter, "method 'onViewClicked'");
    unitView = view;
    // All three listeners forward the clicked view, so the switch on getId in onViewClicked picks
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
