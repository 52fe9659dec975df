/*
 * Binds BillListActivity's view fields to views looked up by id in the source view and casts each
 * one to its field type. The back button, the right icon, the right text and the empty view also
 * get a click listener that forwards to onViewClicked. unbind reverses this by nulling every field
 * and removing those four listeners, and a second call throws IllegalStateException.
 */
package com.galmeto.dripopcircle.business.bill;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillListActivity_ViewBinding<T extends BillListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach their click listeners after the target's fields are cleared.
   */
  private View btnBackView;
  private View ivRightView;
  private View tvRightView;
  private View llEmptyViewView;

  public BillListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not found in the source
    // view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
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
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_emptyView, "field 'llEmptyView' and method 'onViewClicked'");
    target.llEmptyView = Utils.castView(view, R.id.ll_emptyView, "field 'llEmptyView'", LinearLayout.class);
    llEmptyViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityBillList = Utils.findRequiredViewAsType(source, R.id.activity_bill_list, "field 'activityBillList'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mEpvBillList = Utils.findRequiredViewAsType(source, R.id.epv_bill_list, "field 'mEpvBillList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so it marks whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.llEmptyView = null;
    target.activityBillList = null;
    target.refreshLayout = null;
    target.mEpvBillList = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // them.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llEmptyViewView.setOnClickListener(null);
    llEmptyViewView = null;

    this.target = null;
  }
}
