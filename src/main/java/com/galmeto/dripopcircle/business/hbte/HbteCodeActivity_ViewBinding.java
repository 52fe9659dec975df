/*
 * Binds HbteCodeActivity's annotated fields to views in its layout, sends title clicks to
 * onViewClicked, and clears them in unbind. The single-argument constructor searches from the
 * window's decor view, so it must run after setContentView.
 */
package com.galmeto.dripopcircle.business.hbte;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class HbteCodeActivity_ViewBinding implements Unbinder {
  private HbteCodeActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field is nulled.
   */
  private View titleView;

  @UiThread
  public HbteCodeActivity_ViewBinding(HbteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HbteCodeActivity_ViewBinding(final HbteCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // Rapid repeat taps are debounced, so a burst of clicks reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HbteCodeActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivQrcode = null;
    target.ivProtocolDown = null;

    // Removing the listener drops its reference to the activity.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
