/*
 * Connects FirstBuyDetailActivity's three view fields to views found under a root view and sends
 * clicks on tv_title and tv_right to onViewClicked. unbind nulls those fields and removes both
 * listeners, and it can run only once.
 */
package com.galmeto.dripopcircle.business.tblaxin;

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

/**
 * Binds the views and click listeners of FirstBuyDetailActivity. unbind() releases them again.
 */
public class FirstBuyDetailActivity_ViewBinding implements Unbinder {
  private FirstBuyDetailActivity target;

  private View titleView;

  private View rightView;

  @UiThread
  public FirstBuyDetailActivity_ViewBinding(FirstBuyDetailActivity target) {
    // Uses the activity's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstBuyDetailActivity_ViewBinding(final FirstBuyDetailActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is both a field and a click target. The view is kept in titleView so unbind() can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // tv_right is only a click target here and is not stored in a field of the activity.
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
    FirstBuyDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of working
    // on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
