/*
 * Connects BrowserHeadActivity's bound fields and its click handler to views found under a root
 * view. The constructor looks up tv_right, iv_right and tv_title, assigns them, and gives the
 * latter two debounced listeners that call onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it throws if called a second time.
 */
package com.galmeto.dripopcircle.business.x5Web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class BrowserHeadActivity_ViewBinding implements Unbinder {
  private BrowserHeadActivity target;

  private View ivRightView;

  private View tvTitleView;

  @UiThread
  public BrowserHeadActivity_ViewBinding(BrowserHeadActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserHeadActivity_ViewBinding(final BrowserHeadActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing, and their message names the field or
    // method.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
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
    BrowserHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.ivRight = null;
    target.tvTitle = null;

    // Removing the listeners drops their reference to target, so the views no longer hold on to
    // the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
