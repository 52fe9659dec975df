/*
 * Binds CreditCardDataListActivity's title, right-hand text, recycler view and refresh layout.
 * Title and right-hand clicks go to onViewClicked, which closes the page or opens statistics
 * depending on the id. unbind undoes all of this and may run only once.
 */
package com.galmeto.dripopcircle.business.creditcard;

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

public class CreditCardDataListActivity_ViewBinding implements Unbinder {
  private CreditCardDataListActivity target;

  private View viewTitle;

  private View viewRight;

  @UiThread
  public CreditCardDataListActivity_ViewBinding(CreditCardDataListActivity target) {
    // With no source given, lookups start from the window's decor view, which holds the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardDataListActivity_ViewBinding(final CreditCardDataListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh layout have no click handling, so a typed lookup is enough; a missing
    // id or a wrong type throws at bind time.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardDataListActivity target = this.target;
    // A second unbind throws here and does not touch the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops each view's reference to the activity held by its anonymous
    // handler.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
