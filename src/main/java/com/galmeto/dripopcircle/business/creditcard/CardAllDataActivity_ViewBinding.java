/*
 * Connects CardAllDataActivity's layout to its fields and sends clicks on the title, the right
 * text, both arrow layouts and the data-detail text to its onViewClicked. For each clickable id
 * the constructor keeps the view in a field of its own. unbind clears the activity's fields first
 * and then uses those kept views to detach the listeners. Lookups throw when an id is missing or
 * has the wrong type, so the layout must contain every id used here, and a second unbind throws.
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

public class CardAllDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked at its start, so a repeated call fails instead of touching null
   * fields.
   */
  private CardAllDataActivity target;

  private View viewTvTitle;

  private View viewTvRight;

  private View viewLlLeft;

  private View viewLlRight;

  private View viewTvDataDetail;

  @UiThread
  public CardAllDataActivity_ViewBinding(CardAllDataActivity target) {
    // Using the decor view as the root makes ids anywhere in the window findable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardAllDataActivity_ViewBinding(final CardAllDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_left is both a field and a click target, so it is cast from the same found view instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    viewLlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDate is only displayed, so it gets a typed lookup and no listener.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    viewLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two counters and the list are display-only and get no listeners.
    target.tvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'tvReceiveNum'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    // tv_data_detail only triggers a click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_data_detail, "method 'onViewClicked'");
    viewTvDataDetail = view;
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
    CardAllDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binder as unbound before the remaining fields are cleared.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.llLeft = null;
    target.tvDate = null;
    target.llRight = null;
    target.tvReceiveNum = null;
    target.tvCheckNum = null;
    target.rvLaxinList = null;

    // Listeners are removed through the views kept by the constructor, because the activity's
    // fields are already null at this point.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewLlRight.setOnClickListener(null);
    viewLlRight = null;
    viewTvDataDetail.setOnClickListener(null);
    viewTvDataDetail = null;
  }
}
