/*
 * Connects a DMFReceiptCodeActivity to its layout. The title, amount and QR image views are stored
 * in the activity's fields, and the title and tv_query_state views get click listeners that call
 * onViewClicked. unbind clears all of these and detaches both listeners; a second call throws.
 */
package com.galmeto.dripopcircle.business.dmf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class DMFReceiptCodeActivity_ViewBinding implements Unbinder {
  private DMFReceiptCodeActivity target;

  private View titleView;

  private View queryStateView;

  @UiThread
  public DMFReceiptCodeActivity_ViewBinding(DMFReceiptCodeActivity target) {
    // Looks views up from the window's decor view, which only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DMFReceiptCodeActivity_ViewBinding(final DMFReceiptCodeActivity target, View source) {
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
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // tv_query_state has no field in the activity; it is kept here only so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_query_state, "method 'onViewClicked'");
    queryStateView = view;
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
    DMFReceiptCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReceiveMoney = null;
    target.ivCode = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // unbound activity.
    titleView.setOnClickListener(null);
    titleView = null;
    queryStateView.setOnClickListener(null);
    queryStateView = null;
  }
}
