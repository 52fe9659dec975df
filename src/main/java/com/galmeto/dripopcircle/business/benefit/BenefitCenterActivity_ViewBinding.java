/*
 * Binds BenefitCenterActivity's view fields to views found under a root view and forwards clicks
 * on the title and right-hand views to onViewClicked; unbind clears the fields and the listeners.
 * The one-argument constructor takes the window's decor view as its root, so the content view must
 * already be set.
 */
package com.galmeto.dripopcircle.business.benefit;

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

public class BenefitCenterActivity_ViewBinding implements Unbinder {
  private BenefitCenterActivity target;

  private View titleView;

  /**
   * tv_right has no matching field in the activity; it is looked up only to attach the click
   * listener, and it is kept so that unbind can detach that listener.
   */
  private View rightView;

  @UiThread
  public BenefitCenterActivity_ViewBinding(BenefitCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BenefitCenterActivity_ViewBinding(final BenefitCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    rightView = view;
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
    BenefitCenterActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.frameTitleContent = null;
    target.tvDesc = null;
    target.ivQrcode = null;
    target.ivProtocolDown = null;

    // Detaching the listeners removes the references these views hold to the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
