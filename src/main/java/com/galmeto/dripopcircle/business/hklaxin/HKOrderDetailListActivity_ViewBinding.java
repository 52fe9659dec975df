/*
 * Binds the order-list activity's title, list and refresh layout, and routes title clicks to
 * onViewClicked. unbind clears the fields and the title listener, and throws if called a second
 * time.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HKOrderDetailListActivity_ViewBinding implements Unbinder {
  private HKOrderDetailListActivity target;

  /**
   * Kept only so unbind can remove the title's click listener.
   */
  private View viewTitle;

  @UiThread
  public HKOrderDetailListActivity_ViewBinding(HKOrderDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    HKOrderDetailListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.rvCompanyNoticeList = null;
    target.mRefreshLayout = null;

    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }

  @UiThread
  public HKOrderDetailListActivity_ViewBinding(final HKOrderDetailListActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast, because tv_title serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.rvCompanyNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_company_notice_list, "field 'rvCompanyNoticeList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }
}
