/*
 * Binds a ZftModifyEnterTypeActivity's title, step view and two image fields to views found in its
 * window, and sends title clicks to the activity's onViewClicked. The two-argument constructor
 * does every lookup at once. unbind nulls the four fields and detaches the title listener. It may
 * run only once.
 */
package com.galmeto.dripopcircle.business.entering.zftrz;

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

public class ZftModifyEnterTypeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the bindings as cleared, so a
   * second unbind throws.
   */
  private ZftModifyEnterTypeActivity target;

  /**
   * Kept only so unbind can remove the title's click listener. The two image views are bound as
   * fields with no click handling.
   */
  private View titleView;

  @UiThread
  public ZftModifyEnterTypeActivity_ViewBinding(ZftModifyEnterTypeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ZftModifyEnterTypeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

          target.tvTitle = null;
          target.mStepView = null;
          target.ivUnitEnter = null;
          target.ivEnterprise = null;

    titleView.setOnClickListener(null);
    titleView = null;

  }

  @UiThread
  public ZftModifyEnterTypeActivity_ViewBinding(final ZftModifyEnterTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no view with the id, so a
    // missing title fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
          target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
          target.mStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'mStepView'", StepViewLayout.class);
          target.ivUnitEnter = Utils.findRequiredViewAsType(source, R.id.iv_unit_enter, "field 'ivUnitEnter'", ImageView.class);
          target.ivEnterprise = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_enter, "field 'ivEnterprise'", ImageView.class);
  }
}
