/*
 * Binds the views of a DataFragment's inflated layout to the fragment's fields and sends clicks on
 * five text views to its single onViewClicked handler. The constructor looks each view up by id;
 * Butter Knife's Utils throws if a required id is missing or has the wrong type, using the quoted
 * description in the message. The five clickable views are kept in this object so unbind can
 * detach their listeners after it has cleared the fragment's fields. unbind works once; a second
 * call throws.
 */
package com.galmeto.dripopcircle.ui.fragment;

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

public class DataFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here marks the binding as already
   * released.
   */
  private DataFragment target;

  /**
   * Kept apart from target.tvBefore because unbind nulls the fragment fields before it detaches
   * listeners and still needs these references.
   */
  private View tvBeforeClickView;

  private View tvDateClickView;

  private View tvNextClickView;

  private View tvAllStoreDataClickView;

  private View tvBillDetailClickView;

  /**
   * Must run on the main thread, since it touches views and sets listeners.
   */
  @UiThread
  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvReceiveAmount = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveAmount'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundAmount'", TextView.class);
    // Reused for each clickable lookup, because the view needs both a typed field and a listener.
    View view;
    // The description string only shapes the exception text if R.id.tv_before is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_before, "field 'tvBefore' and method 'onViewClicked'");
    target.tvBefore = Utils.castView(view, R.id.tv_before, "field 'tvBefore'", TextView.class);
    this.tvBeforeClickView = view;
    // Butter Knife's debouncing listener drops a repeat tap that arrives before its posted reset
    // has run, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, which must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    this.tvDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    this.tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'llReceipt'", LinearLayout.class);
    // The layout id recycleView feeds the field rvBillType, so renaming either side breaks this
    // lookup.
    target.rvBillType = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'rvBillType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_store_data, "field 'tvAllStoreData' and method 'onViewClicked'");
    target.tvAllStoreData = Utils.castView(view, R.id.tv_all_store_data, "field 'tvAllStoreData'", TextView.class);
    this.tvAllStoreDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_detail, "field 'tvBillDetail' and method 'onViewClicked'");
    target.tvBillDetail = Utils.castView(view, R.id.tv_bill_detail, "field 'tvBillDetail'", TextView.class);
    this.tvBillDetailClickView = view;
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
    DataFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the guard.
    this.target = null;

    target.rvData = null;
    target.tvReceiveAmount = null;
    target.tvRefundAmount = null;
    target.tvBefore = null;
    target.tvDate = null;
    target.tvNext = null;
    target.llReceipt = null;
    target.rvBillType = null;
    target.tvAllStoreData = null;
    target.tvBillDetail = null;

    // Removing the listener drops the anonymous listener, which holds the fragment through its
    // captured target.
    this.tvBeforeClickView.setOnClickListener(null);
    this.tvBeforeClickView = null;
    this.tvDateClickView.setOnClickListener(null);
    this.tvDateClickView = null;
    this.tvNextClickView.setOnClickListener(null);
    this.tvNextClickView = null;
    this.tvAllStoreDataClickView.setOnClickListener(null);
    this.tvAllStoreDataClickView = null;
    this.tvBillDetailClickView.setOnClickListener(null);
    this.tvBillDetailClickView = null;
  }
}
