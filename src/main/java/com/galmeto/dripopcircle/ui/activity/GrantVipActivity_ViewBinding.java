/*
 * Binds GrantVipActivity's nine view fields to views found by id, forwards title clicks to
 * onViewClicked, and clears all of it in unbind. The one-argument constructor searches under the
 * window's decor view, so the content view must be set before binding. Each lookup is required, so
 * a layout missing one of these ids makes binding fail with the description string as its message.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class GrantVipActivity_ViewBinding implements Unbinder {
  private GrantVipActivity target;

  /**
   * Holds the title view so its listener can be detached in unbind.
   */
  private View clickView;

  @UiThread
  public GrantVipActivity_ViewBinding(GrantVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrantVipActivity_ViewBinding(final GrantVipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    clickView = view;
    // The debouncing listener ignores a click that follows another too closely before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound by type only and carry no click handling.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.ivVipCardBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_card_bg, "field 'ivVipCardBg'", ImageView.class);
    target.ivStageCode = Utils.findRequiredViewAsType(source, R.id.iv_stage_code, "field 'ivStageCode'", ImageView.class);
    target.llVIPCard = Utils.findRequiredViewAsType(source, R.id.ll_vip_card, "field 'llVIPCard'", LinearLayout.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrantVipActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.ivVipCardBg = null;
    target.ivStageCode = null;
    target.llVIPCard = null;
    target.ivCompanyLogo = null;
    target.tvCardName = null;
    target.rootView = null;

    // The listener is removed through the kept clickView, since the activity's tvTitle is already
    // null here.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
