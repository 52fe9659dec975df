/*
 * Binds the views of AnnouncementActivity's layout to its fields, routes title clicks to
 * onViewClicked, and undoes both in unbind. The one-argument constructor looks views up under the
 * window's decor view, so setContentView must run before binding. Each lookup is required, so a
 * layout missing an id makes binding fail with the given description string.
 */
package com.galmeto.dripopcircle.ui.activity;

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

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been cleared.
   */
  private View clickView;

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementActivity_ViewBinding(final AnnouncementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    clickView = view;
    // The debouncing listener ignores a click that comes too soon after another, then forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCompanyNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_company_notice_list, "field 'rvCompanyNoticeList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvCompanyNoticeList = null;
    target.mRefreshLayout = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
