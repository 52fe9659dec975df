/*
 * Attaches YsfLxCodeActivity's title, right-hand text and image fields to views under a root,
 * which defaults to the activity's decor view. Clicks on the title and the right-hand text go to
 * onViewClicked through debouncing listeners. unbind nulls the fields and listeners; calling it a
 * second time throws IllegalStateException.
 */
package com.galmeto.dripopcircle.business.ysflx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class YsfLxCodeActivity_ViewBinding implements Unbinder {
  private YsfLxCodeActivity target;

  /**
   * These view references are held so unbind can clear their listeners.
   */
  private View viewTitle;

  private View viewRight;

  @UiThread
  public YsfLxCodeActivity_ViewBinding(YsfLxCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YsfLxCodeActivity_ViewBinding(final YsfLxCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and reused for both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image view has no click binding, so it is only looked up and cast.
    target.ivYsfCode = Utils.findRequiredViewAsType(source, R.id.iv_ysf_code, "field 'ivYsfCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YsfLxCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivYsfCode = null;

    // Clearing the listeners releases the anonymous classes' reference to the activity.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
