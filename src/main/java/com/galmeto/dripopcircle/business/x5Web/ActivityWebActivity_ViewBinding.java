/*
 * Binds the web activity's views: it finds tv_title and frame_layout in the given root, the decor
 * view by default, stores them in the activity's fields, and sends title clicks to onViewClicked
 * through a debouncing listener. unbind clears the fields and the listener and can run only once.
 */
package com.galmeto.dripopcircle.business.x5Web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class ActivityWebActivity_ViewBinding implements Unbinder {
  private ActivityWebActivity target;

  private View titleView;

  @UiThread
  public ActivityWebActivity_ViewBinding(ActivityWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWebActivity_ViewBinding(final ActivityWebActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field and method if the layout lacks tv_title.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWebActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mLayout = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
