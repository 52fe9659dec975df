/*
 * Connects ETCLxActivity's five view fields to its layout and sends clicks on the title and
 * right-hand text views to onViewClicked. The constructor fills the fields, and keeps the two
 * clickable views with debouncing listeners attached. unbind clears the fields and then removes
 * those listeners. A second unbind call throws.
 */
package com.galmeto.dripopcircle.business.laxin;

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

public class ETCLxActivity_ViewBinding implements Unbinder {
  private ETCLxActivity target;

  /**
   * Kept so unbind can remove the listener after target.tvTitle is cleared; rightClickView serves
   * the same purpose.
   */
  private View titleClickView;

  private View rightClickView;

  @UiThread
  public ETCLxActivity_ViewBinding(ETCLxActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ETCLxActivity_ViewBinding(final ETCLxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ETCLxActivity target = this.target;
    // Detects a second unbind; without this check the listener removal below would hit null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.ivQrcode = null;
    target.ivProtocolDown = null;

    // Listeners are removed through the retained views, since the target's fields were just
    // cleared.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
