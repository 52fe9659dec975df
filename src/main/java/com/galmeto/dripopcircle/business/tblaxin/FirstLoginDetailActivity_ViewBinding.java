/*
 * Connects FirstLoginDetailActivity's title, list and refresh-layout fields, and sends title
 * clicks to onViewClicked. If a required view is missing, findRequiredView throws at bind time
 * instead of leaving a null field.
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
 * Binds FirstLoginDetailActivity's views and its single click target. unbind() undoes this.
 */
public class FirstLoginDetailActivity_ViewBinding implements Unbinder {
  private FirstLoginDetailActivity target;

  private View titleView;

  @UiThread
  public FirstLoginDetailActivity_ViewBinding(FirstLoginDetailActivity target) {
    // Searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstLoginDetailActivity_ViewBinding(final FirstLoginDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // A debouncing listener ignores quick repeated taps on the title.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned and get no listeners.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstLoginDetailActivity target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.mRefreshLayout = null;

    // Detaches the only listener set in the constructor.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
