/*
 * Binds JDbtCodeActivity's annotated fields and its onViewClicked method to the views under a
 * given root. The title view is assigned to a field and also given a debouncing click listener.
 * tv_query_state gets only a listener and no field, and the remaining views are display-only.
 * unbind nulls every assigned field, detaches both listeners and throws if called a second time.
 */
package com.galmeto.dripopcircle.business.jdbtfq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class JDbtCodeActivity_ViewBinding implements Unbinder {
  private JDbtCodeActivity target;

  private View titleView;

  private View queryStateView;

  /**
   * Searches from the decor view, so setContentView must run before binding, as it does in
   * onCreate.
   */
  @UiThread
  public JDbtCodeActivity_ViewBinding(JDbtCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDbtCodeActivity_ViewBinding(final JDbtCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.tvMoneyFlag = Utils.findRequiredViewAsType(source, R.id.tv_money_flag, "field 'tvMoneyFlag'", TextView.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.tvStageInfo = Utils.findRequiredViewAsType(source, R.id.tv_stage_info, "field 'tvStageInfo'", TextView.class);
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tvServiceDesc'", TextView.class);
    target.ivStageCode = Utils.findRequiredViewAsType(source, R.id.iv_stage_code, "field 'ivStageCode'", ImageView.class);
    target.tvServicingWay = Utils.findRequiredViewAsType(source, R.id.tv_servicing_desc, "field 'tvServicingWay'", TextView.class);
    // No activity field backs this view; it is looked up only to attach the click forwarding, and
    // it is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_query_state, "method 'onViewClicked'");
    queryStateView = view;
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
    JDbtCodeActivity target = this.target;
    // target is cleared before the fields are nulled, so a repeated call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReceiveMoney = null;
    target.tvMoneyFlag = null;
    target.tvMoneyNum = null;
    target.tvStageInfo = null;
    target.tvServiceDesc = null;
    target.ivStageCode = null;
    target.tvServicingWay = null;

    titleView.setOnClickListener(null);
    titleView = null;
    queryStateView.setOnClickListener(null);
    queryStateView = null;
  }
}
