/*
 * Connects ZftSubmitSucActivity's title, both step bars and the hint text view to views in its
 * window. Only title clicks are routed to onViewClicked. unbind nulls the four fields and detaches
 * the title listener, and throws if called a second time.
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
import com.galmeto.dripopcircle.widget.StepViewLayoutDown;

public class ZftSubmitSucActivity_ViewBinding implements Unbinder {
  private ZftSubmitSucActivity target;

  /**
   * The title is the only view given a listener here, so it is the only view reference kept for
   * unbind.
   */
  private View titleView;

  @UiThread
  public ZftSubmitSucActivity_ViewBinding(ZftSubmitSucActivity target) {
    // Searches the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ZftSubmitSucActivity target = this.target;
    if (target == null) {
      // Reached when unbind runs twice, since the first call set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

          target.tvTitle = null;
          target.stepViewLayout = null;
          target.stepViewLayoutDown = null;
          target.tvAttention = null;

    titleView.setOnClickListener(null);
    titleView = null;

  }

  @UiThread
  public ZftSubmitSucActivity_ViewBinding(final ZftSubmitSucActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_title throws at once, naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
          target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
          // findRequiredViewAsType also checks the view's class. The layout's step_view_layout
          // must be a StepViewLayout, and step_view_layout_down must be a StepViewLayoutDown.
          target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
          target.stepViewLayoutDown = Utils.findRequiredViewAsType(source, R.id.step_view_layout_down, "field 'stepViewLayoutDown'", StepViewLayoutDown.class);
          target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
  }
}
