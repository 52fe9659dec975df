/*
 * Binds HKCardGuideActivity's title and web-view container fields to its layout, sends title
 * clicks to onViewClicked, and clears both in unbind. The single-argument constructor searches
 * from the decor view, so setContentView must come first.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class HKCardGuideActivity_ViewBinding implements Unbinder {
  private HKCardGuideActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View titleView;

  @UiThread
  public HKCardGuideActivity_ViewBinding(HKCardGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HKCardGuideActivity_ViewBinding(final HKCardGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // Rapid repeat taps are debounced into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mViewParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HKCardGuideActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mViewParent = null;

    // Removing the listener drops its reference to the activity.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
