/*
 * Looks up WsRepairActivity's title TextView and web view container by id, and sends each title
 * tap to both onViewClicked overloads. unbind clears the fields and the listener, and may run only
 * once.
 */
package com.galmeto.dripopcircle.business.entering.wsrz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class WsRepairActivity_ViewBinding implements Unbinder {
  private WsRepairActivity target;

  private View titleView;

  @UiThread
  public WsRepairActivity_ViewBinding(WsRepairActivity target) {
    // Uses the activity's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WsRepairActivity_ViewBinding(final WsRepairActivity target, View source) {
    this.target = target;

    View view;
    // Throws, quoting this description, if the layout lacks tv_title.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle', method 'onViewClicked', and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onViewClicked(View) first, which finishes the activity, then the empty no-argument
        // overload.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WsRepairActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mFrameLayout = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
