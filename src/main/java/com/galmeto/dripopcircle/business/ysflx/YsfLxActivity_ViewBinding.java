/*
 * Connects YsfLxActivity's annotated fields and its click handler to the views under a given root.
 * Four views send clicks to onViewClicked, and two more are only assigned to fields. The
 * one-argument constructor uses the activity's decor view as the root. unbind clears the fields
 * and listeners and may run only once; a second call throws IllegalStateException.
 */
package com.galmeto.dripopcircle.business.ysflx;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class YsfLxActivity_ViewBinding implements Unbinder {
  private YsfLxActivity target;

  /**
   * These view references are kept only so unbind can remove their listeners.
   */
  private View viewBegin;

  private View viewTitle;

  private View viewRight;

  private View viewCode;

  @UiThread
  public YsfLxActivity_ViewBinding(YsfLxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YsfLxActivity_ViewBinding(final YsfLxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The string names the member
    // that needed the view, for the error message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, which blocks double taps.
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
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    // tv_begin and tv_code have no field in the activity, so only their listeners are attached.
    view = Utils.findRequiredView(source, R.id.tv_begin, "method 'onViewClicked'");
    viewBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "method 'onViewClicked'");
    viewCode = view;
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
    YsfLxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivProtocolDown = null;
    target.frameTitleContent = null;

    // Removing the listeners drops the anonymous classes' reference to target.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBegin.setOnClickListener(null);
    viewBegin = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
  }
}
