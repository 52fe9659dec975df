/*
 * Wires SelectBusinessTypeActivity to its layout. The constructor looks up the title view and two
 * image views, stores the title in the activity's tvTitle, and routes clicks on all three to
 * onViewClicked. unbind undoes this by detaching the listeners and clearing the references, so the
 * views no longer keep the activity reachable; it may run only once per binding.
 */
package com.galmeto.dripopcircle.business.entering;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class SelectBusinessTypeActivity_ViewBinding implements Unbinder {
  private SelectBusinessTypeActivity target;

  private View titleView;
  private View allBussView;
  private View spreadBussView;

  @UiThread
  public SelectBusinessTypeActivity_ViewBinding(SelectBusinessTypeActivity target) {
    // Binding against the window's decor view means the activity must already have called
    // setContentView, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBusinessTypeActivity_ViewBinding(final SelectBusinessTypeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_buss, "method 'onViewClicked'");
    allBussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_spread_buss, "method 'onViewClicked'");
    spreadBussView = view;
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
    SelectBusinessTypeActivity target = this.target;
    // Because target is cleared first, a second unbind call hits this check and throws instead of
    // touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    titleView.setOnClickListener(null);
    titleView = null;
    allBussView.setOnClickListener(null);
    allBussView = null;
    spreadBussView.setOnClickListener(null);
    spreadBussView = null;
  }
}
