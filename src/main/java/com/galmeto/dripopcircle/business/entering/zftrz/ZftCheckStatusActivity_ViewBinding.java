/*
 * Binds ZftCheckStatusActivity's five view fields from a root view and routes clicks on tv_title
 * and sb_modify_data to its onViewClicked(View) through debounced listeners. The two clickable
 * views are also kept here so that unbind(), which can run only once, can detach their listeners
 * before it clears the fields.
 */
package com.galmeto.dripopcircle.business.entering.zftrz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;

public class ZftCheckStatusActivity_ViewBinding implements Unbinder {
  private ZftCheckStatusActivity activity;

  private View tvTitleView;

  private View sbModifyDataView;

  @UiThread
  public ZftCheckStatusActivity_ViewBinding(ZftCheckStatusActivity target) {
    // The decor view is the search root, so the activity's content must be set before binding, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ZftCheckStatusActivity target = activity;
    // activity is nulled before the fields are cleared, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvTitle = null;
    target.sbModifyData = null;
    target.tvAttention = null;
    target.tvFailure = null;
    target.mFrame = null;

    // Each listener captures the target, so the listeners are removed before the view references
    // are dropped.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    sbModifyDataView.setOnClickListener(null);
    sbModifyDataView = null;
  }

  @UiThread
  public ZftCheckStatusActivity_ViewBinding(final ZftCheckStatusActivity target, View source) {
    this.activity = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_modify_data, "field 'sbModifyData' and method 'onViewClicked'");
    target.sbModifyData = Utils.castView(view, R.id.sb_modify_data, "field 'sbModifyData'", SuperButton.class);
    sbModifyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler and so get no field in this class; the lookup also
    // checks their type.
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvFailure = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailure'", TextView.class);
    target.mFrame = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrame'", FrameLayout.class);
  }
}
