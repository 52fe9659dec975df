/*
 * Binds a CardTypeListActivity's title, right-hand text, list and refresh layout to views in its
 * layout. Clicks on the title and on the right-hand text go to the activity's onViewClicked. The
 * two clickable views are kept here so that unbind can remove their listeners after clearing the
 * activity's fields.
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

public class CardTypeListActivity_ViewBinding implements Unbinder {
  private CardTypeListActivity target;

  private View viewTitle;

  private View viewRight;

  @UiThread
  public CardTypeListActivity_ViewBinding(CardTypeListActivity target) {
    // With no source view given, lookups start from the window's decor view, which holds the whole
    // layout set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTypeListActivity_ViewBinding(final CardTypeListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // then passes the view to onViewClicked.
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
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTypeListActivity target = this.target;
    // A second unbind fails here and does not touch the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops each view's reference to the activity through its anonymous
    // click handler.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
