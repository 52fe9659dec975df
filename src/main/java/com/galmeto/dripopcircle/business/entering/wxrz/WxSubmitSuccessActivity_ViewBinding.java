/*
 * Finds the success screen's title, both step indicators and the hint text view by id, and routes
 * title clicks through a debouncing listener to onViewClicked. unbind clears all of these again.
 */
package com.galmeto.dripopcircle.business.entering.wxrz;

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

public class WxSubmitSuccessActivity_ViewBinding implements Unbinder {
  private WxSubmitSuccessActivity target;

  private View titleView;

  @UiThread
  public WxSubmitSuccessActivity_ViewBinding(WxSubmitSuccessActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxSubmitSuccessActivity_ViewBinding(final WxSubmitSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Kept so that unbind can detach the click listener after the target's field is cleared.
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    target.stepViewLayoutDown = Utils.findRequiredViewAsType(source, R.id.step_view_layout_down, "field 'stepViewLayoutDown'", StepViewLayoutDown.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxSubmitSuccessActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stepViewLayout = null;
    target.stepViewLayoutDown = null;
    target.tvAttention = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
