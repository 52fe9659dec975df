/*
 * The one-argument constructor searches the activity's whole decor view, and each lookup fails
 * with an exception when a required id is missing from the layout. The three clickable views are
 * kept in fields so unbind can clear their listeners after nulling the activity's view fields.
 */
package com.galmeto.dripopcircle.business.dataform;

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
 * Binds DataFormActivity's views and its three click targets, and undoes all of it in unbind().
 */
public class DataFormActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which is how a repeated unbind is detected.
   */
  private DataFormActivity target;

  private View titleView;

  private View higherView;

  private View calenderView;

  @UiThread
  public DataFormActivity_ViewBinding(DataFormActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataFormActivity_ViewBinding(final DataFormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, naming both the field
    // and the method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are kept so that unbind() can remove their listeners.
    titleView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
    // pending re-enable, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDataForm = Utils.findRequiredViewAsType(source, R.id.rv_data_form, "field 'rvDataForm'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootView'", LinearLayout.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_view_higher, "field 'viewHigher' and method 'onViewClicked'");
    target.viewHigher = Utils.castView(view, R.id.ll_view_higher, "field 'viewHigher'", LinearLayout.class);
    higherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calendar icon has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.iv_calender, "method 'onViewClicked'");
    calenderView = view;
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
    DataFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvDataForm = null;
    target.rootView = null;
    target.tvDepartmentName = null;
    target.tvReceiveMoney = null;
    target.tvRefundMoney = null;
    target.tvCurrentDate = null;
    target.viewHigher = null;

    // Removing the listeners drops the views' references back to the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    higherView.setOnClickListener(null);
    higherView = null;
    calenderView.setOnClickListener(null);
    calenderView = null;
  }
}
