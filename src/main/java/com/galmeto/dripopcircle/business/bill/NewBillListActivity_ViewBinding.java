/*
 * Looks up the bill list screen's views under a root view, stores them in NewBillListActivity's
 * fields, and sends clicks on tv_title, tv_right, tv_channel_type and ll_title to its
 * onViewClicked, matching the ids that method switches on. The one-argument constructor searches
 * the activity window's decor view, so it must run after setContentView. unbind nulls the ten
 * fields and removes the four listeners, and a second call throws.
 */
package com.galmeto.dripopcircle.business.bill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class NewBillListActivity_ViewBinding implements Unbinder {
  private NewBillListActivity target;

  /**
   * This and the next three view fields are held only so that unbind can detach the listeners of
   * the four clickable views.
   */
  private View viewTvTitle;

  private View viewTvRight;

  private View viewTvChannelType;

  private View viewLlTitle;

  @UiThread
  public NewBillListActivity_ViewBinding(NewBillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBillListActivity_ViewBinding(final NewBillListActivity target, View source) {
    this.target = target;

    View view;
    target.rvBillList = Utils.findRequiredViewAsType(source, R.id.rv_bill_list, "field 'rvBillList'", RecyclerView.class);
    target.tvTotalReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvTotalReceiveMoney'", TextView.class);
    target.tvTotalRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvTotalRefundMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click's
    // reset is still pending, then forwards the view; the activity's clickGuard adds its own check
    // on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel_type, "field 'tvChannelType' and method 'onViewClicked'");
    // tv_channel_type is cast to RadioButton, which lets the activity uncheck it after a channel
    // is picked.
    target.tvChannelType = Utils.castView(view, R.id.tv_channel_type, "field 'tvChannelType'", RadioButton.class);
    viewTvChannelType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    // The ll_title id is bound to the field named llDate, and the description string uses that
    // field name, so a lookup error points at llDate.
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_title, "field 'llDate'", LinearLayout.class);
    viewLlTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBillListActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBillList = null;
    target.tvTotalReceiveMoney = null;
    target.tvTotalRefundMoney = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvChannelType = null;
    target.rlHead = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.llDate = null;

    // Detaching the listeners drops the anonymous classes that reference the activity, so the
    // views stop holding it.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvChannelType.setOnClickListener(null);
    viewTvChannelType = null;
    viewLlTitle.setOnClickListener(null);
    viewLlTitle = null;
  }
}
