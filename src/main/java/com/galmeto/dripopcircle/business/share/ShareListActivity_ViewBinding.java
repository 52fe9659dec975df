/*
 * Binds ShareListActivity's list, refresh layout and two title-bar texts from the given root, and
 * sends clicks on both texts to the activity's onViewClicked. The one-argument constructor
 * searches the window's decor view, so it must run after the layout is set; unbind nulls the four
 * fields, detaches both listeners and refuses a second call.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareListActivity_ViewBinding implements Unbinder {
  private ShareListActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View viewTvRight;

  private View viewTvTitle;

  @UiThread
  public ShareListActivity_ViewBinding(ShareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareListActivity_ViewBinding(final ShareListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong type throws, with the field named in the message.
    target.mRvShareList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mRvShareList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // Both clicks reach the same onViewClicked, with the tapped view as its argument.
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
    ShareListActivity target = this.target;
    // Throws if the bindings were already cleared, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvShareList = null;
    target.mRefreshLayout = null;
    target.tvRight = null;
    target.tvTitle = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
