/*
 * Connects the views of RefundCodeActivity's layout to its fields and sends clicks on the title
 * and refresh-code views to its onViewClicked. The constructor looks up each id under the source
 * view and assigns the matching field. It keeps each clickable view in a field of its own so that
 * unbind can detach its listener. unbind clears the target and every field the constructor set,
 * and a second call throws.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class RefundCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also serves as the check for whether the
   * bindings are still live.
   */
  private RefundCodeActivity target;

  private View viewTvTitle;

  private View viewTvRefreshCode;

  @UiThread
  public RefundCodeActivity_ViewBinding(RefundCodeActivity target) {
    // Searches from the window's decor view, so every bound id must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundCodeActivity_ViewBinding(final RefundCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws when tv_title is absent; the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvRefundDetail = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail, "field 'tvRefundDetail'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    // tv_refresh_code only needs a click handler, so no field is assigned and the view is kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_refresh_code, "method 'onViewClicked'");
    viewTvRefreshCode = view;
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
    RefundCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure further down still leaves this binder
    // marked as unbound.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvReceiveMoney = null;
    target.ivCode = null;
    target.tvDesc = null;
    target.tvRefundDetail = null;
    target.layoutRoot = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvRefreshCode.setOnClickListener(null);
    viewTvRefreshCode = null;
  }
}
