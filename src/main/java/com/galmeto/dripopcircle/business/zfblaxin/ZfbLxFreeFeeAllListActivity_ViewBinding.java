/*
 * Connects ZfbLxFreeFeeAllListActivity's annotated fields and click method to the views in its
 * layout. The constructor looks up each required view by id, checks its type and stores it in the
 * activity field. Four of these views also get a debouncing click listener that forwards to
 * onViewClicked; they are held here so the listeners can be removed later. unbind clears every
 * field and listener, and it may be called only once per binding.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class ZfbLxFreeFeeAllListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ZfbLxFreeFeeAllListActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these four views.
   */
  private View titleView;
  private View rightView;
  private View leftView;
  private View rightLayoutView;

  @UiThread
  public ZfbLxFreeFeeAllListActivity_ViewBinding(ZfbLxFreeFeeAllListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfbLxFreeFeeAllListActivity_ViewBinding(final ZfbLxFreeFeeAllListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked with the
    // clicked view.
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
    // tvAttention is resolved from the activity layout; the tv_attention TextView inside the empty
    // view is looked up separately in initView.
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.ivBefore = Utils.findRequiredViewAsType(source, R.id.iv_before, "field 'ivBefore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no stored reference for
    // unbind.
    target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    target.tvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'tvReceiveNum'", TextView.class);
    target.tvTitleWaitNum = Utils.findRequiredViewAsType(source, R.id.tv_waite_num, "field 'tvTitleWaitNum'", TextView.class);
    target.tvTitleRealNamet7Num = Utils.findRequiredViewAsType(source, R.id.tv_real_name_num, "field 'tvTitleRealNamet7Num'", TextView.class);
    target.tvTitleRealNamet1Num = Utils.findRequiredViewAsType(source, R.id.tv_real_name_t1num, "field 'tvTitleRealNamet1Num'", TextView.class);
    target.tvTotalBindT1 = Utils.findRequiredViewAsType(source, R.id.tv_total_bind_t1, "field 'tvTotalBindT1'", TextView.class);
    target.tvTotalBindT7 = Utils.findRequiredViewAsType(source, R.id.tv_total_bind_t7, "field 'tvTotalBindT7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZfbLxFreeFeeAllListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.tvRight = null;
    target.tvAttention = null;
    target.ivBefore = null;
    target.llLeft = null;
    target.tvDate = null;
    target.ivNext = null;
    target.llRight = null;
    target.rvLaxinList = null;
    target.tvCheckNum = null;
    target.tvReceiveNum = null;
    target.tvTitleWaitNum = null;
    target.tvTitleRealNamet7Num = null;
    target.tvTitleRealNamet1Num = null;
    target.tvTotalBindT1 = null;
    target.tvTotalBindT7 = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
