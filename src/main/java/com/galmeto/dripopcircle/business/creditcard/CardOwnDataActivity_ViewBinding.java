/*
 * Connects CardOwnDataActivity's view fields and its click handling to the inflated layout, and
 * later undoes that connection. The constructor finds each view by id under a source root and
 * type-checks it into the activity's field. The title, right-hand text and data-detail row each
 * get a debounced listener routed to onViewClicked, and the binding keeps those three views so
 * unbind can detach their listeners. unbind may run only once, after which the activity's view
 * fields are null.
 */
package com.galmeto.dripopcircle.business.creditcard;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardOwnDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and a null value marks the
   * binding as already cleared.
   */
  private CardOwnDataActivity target;

  /**
   * Held only so unbind can remove the click listener attached in the constructor.
   */
  private View tvTitleView;

  private View tvRightView;

  private View llDataDetailView;

  @UiThread
  public CardOwnDataActivity_ViewBinding(CardOwnDataActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardOwnDataActivity_ViewBinding(final CardOwnDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method when the id is absent, so a layout
    // missing a bound view fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click is handled,
    // and it passes the tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast, so unbind only needs to null their
    // fields.
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_data_detail, "field 'llDataDetail' and method 'onViewClicked'");
    target.llDataDetail = Utils.castView(view, R.id.ll_data_detail, "field 'llDataDetail'", LinearLayout.class);
    llDataDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardOwnDataActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.llHead = null;
    target.rvLaxinList = null;
    target.llDataDetail = null;
    target.mRefreshLayout = null;
    target.tvAttention = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llDataDetailView.setOnClickListener(null);
    llDataDetailView = null;
  }
}
