/*
 * Binds ZfbLxFreeFeeListActivity's view fields to views found by id under a source view, and
 * routes clicks on the title and right-hand label to the activity's onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that source. unbind reverses
 * the work by nulling every field set here and removing both click listeners. It can run only
 * once.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.view.View;
import android.widget.FrameLayout;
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

public class ZfbLxFreeFeeListActivity_ViewBinding implements Unbinder {
  private ZfbLxFreeFeeListActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these two views.
   */
  private View titleView;
  private View rightView;

  @UiThread
  public ZfbLxFreeFeeListActivity_ViewBinding(ZfbLxFreeFeeListActivity target) {
    // Views are searched from the decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfbLxFreeFeeListActivity_ViewBinding(final ZfbLxFreeFeeListActivity target,
                                              View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source view, with a message naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    // Bound as a plain View, so no type check is made here.
    target.tvAttention = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZfbLxFreeFeeListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.llHead = null;
    target.rvLaxinList = null;
    target.mRefreshLayout = null;
    target.layoutRoot = null;
    target.tvAttention = null;

    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
