/*
 * Binds RefundListActivity's title, list and refresh-layout fields to its layout, and forwards
 * title clicks to onViewClicked through a debouncing listener. unbind nulls those fields and
 * removes the listener, and it throws if called a second time.
 */
package com.galmeto.dripopcircle.business.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundListActivity_ViewBinding implements Unbinder {
  private RefundListActivity target;

  private View viewTvTitle;

  @UiThread
  public RefundListActivity_ViewBinding(RefundListActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundListActivity_ViewBinding(final RefundListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Kept so unbind can remove the listener later.
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRefundList = Utils.findRequiredViewAsType(source, R.id.rv_refund_list, "field 'rvRefundList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind hit the exception above.
    this.target = null;

    target.tvTitle = null;
    target.rvRefundList = null;
    target.mRefreshLayout = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
