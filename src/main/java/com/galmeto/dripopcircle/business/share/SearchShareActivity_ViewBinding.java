/*
 * Binds SearchShareActivity's views. The title and the search icon get debouncing listeners that
 * pass clicks to onViewClicked, while the search field, result list and refresh layout are only
 * found and assigned. unbind may run once; it nulls those four fields and detaches both listeners.
 */
package com.galmeto.dripopcircle.business.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchShareActivity_ViewBinding implements Unbinder {
  private SearchShareActivity target;

  private View viewTitle;

  private View viewSearch;

  @UiThread
  public SearchShareActivity_ViewBinding(SearchShareActivity target) {
    // Finds views from the decor view, so the whole window layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShareActivity_ViewBinding(final SearchShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the view is missing or is not of the given class.
    target.editSearchContent = Utils.findRequiredViewAsType(source, R.id.edit_search_content, "field 'editSearchContent'", EditTextField.class);
    target.mRvShareList = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvShareList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The search icon has no field; viewSearch is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewSearch = view;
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
    SearchShareActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editSearchContent = null;
    target.mRvShareList = null;
    target.mRefreshLayout = null;

    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
