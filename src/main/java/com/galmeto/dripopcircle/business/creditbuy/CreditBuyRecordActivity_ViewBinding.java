/*
 * Binds CreditBuyRecordActivity's title, right-hand text, list, root layout and refresh-layout
 * fields from the view tree. Title clicks are routed through a debouncing listener to
 * onViewClicked. unbind nulls those fields, detaches the title listener, and throws if it is
 * called a second time.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CreditBuyRecordActivity_ViewBinding implements Unbinder {
  private CreditBuyRecordActivity target;

  /**
   * Kept only so unbind can detach the title's click listener.
   */
  private View titleView;

  @UiThread
  public CreditBuyRecordActivity_ViewBinding(CreditBuyRecordActivity target) {
    // Searches from the decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditBuyRecordActivity_ViewBinding(final CreditBuyRecordActivity target,
      View source) {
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    // RefreshLayout is an interface, so the lookup throws unless the view found under this id
    // implements it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditBuyRecordActivity target = this.target;
    // Fails on a repeated call, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.mRecycleView = null;
    target.layoutRoot = null;
    target.mRefreshLayout = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
