/*
 * Connects TbLxAllListActivity's ten view fields to views found under a root view. Four of those
 * views (tv_title, tv_right, ll_left and ll_right) also send clicks to onViewClicked through
 * debouncing listeners. unbind nulls all ten fields and removes the four listeners, and it can run
 * only once.
 */
package com.galmeto.dripopcircle.business.tblaxin;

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

/**
 * Binds TbLxAllListActivity's views and its four click targets. unbind() releases them.
 */
public class TbLxAllListActivity_ViewBinding implements Unbinder {
  private TbLxAllListActivity target;

  private View titleView;

  private View rightView;

  private View leftLayoutView;

  private View rightLayoutView;

  @UiThread
  public TbLxAllListActivity_ViewBinding(TbLxAllListActivity target) {
    // Uses the activity's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TbLxAllListActivity_ViewBinding(final TbLxAllListActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is kept in its own field so unbind() can detach exactly the listeners set
    // here.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    // castView checks the type of a view that was already found, so each clickable view is looked
    // up only once for both its field and its listener.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date label is display-only and gets no listener.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Several field names differ from their ids; for example tv_first_buy fills tvTotalFirst and
    // tv_effective fills tvTotalEffective.
    target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    target.tvTotalFirst = Utils.findRequiredViewAsType(source, R.id.tv_first_buy, "field 'tvTotalFirst'", TextView.class);
    target.tvTotalEffective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tvTotalEffective'", TextView.class);
    target.tvFtmT1 = Utils.findRequiredViewAsType(source, R.id.tv_ftmt1, "field 'tvFtmT1'", TextView.class);
    target.tvFtmT7 = Utils.findRequiredViewAsType(source, R.id.tv_ftmt7, "field 'tvFtmT7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbLxAllListActivity target = this.target;
    // Throws on a second call, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor so the activity stops holding its views.
    target.tvTitle = null;
    target.tvRight = null;
    target.llLeft = null;
    target.tvDate = null;
    target.llRight = null;
    target.rvLaxinList = null;
    target.tvTotalFirst = null;
    target.tvTotalEffective = null;
    target.tvFtmT1 = null;
    target.tvFtmT7 = null;

    // Removes the four click listeners in the order they were set.
    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
