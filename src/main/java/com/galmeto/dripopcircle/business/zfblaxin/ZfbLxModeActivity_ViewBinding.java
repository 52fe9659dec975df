/*
 * Connects a ZfbLxModeActivity to its layout views. The constructor looks up the title, the
 * right-hand text and the RecyclerView by id and stores them in the activity's fields, and it
 * routes clicks on the title to the activity's onViewClicked. unbind reverses this, and a second
 * call throws.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class ZfbLxModeActivity_ViewBinding implements Unbinder {
  private ZfbLxModeActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the other two views get no listener.
   */
  private View titleView;

  @UiThread
  public ZfbLxModeActivity_ViewBinding(ZfbLxModeActivity target) {
    // With no source view given, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfbLxModeActivity_ViewBinding(final ZfbLxModeActivity target, View source) {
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZfbLxModeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.mRecycleView = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
