/*
 * Connects the annotated fields of ScreensaverPaySuccessActivity to views found by id in the given
 * root. Clicks on five of them (back, right text, order-detail link, failure row and service
 * phone) go to onViewClicked through debouncing listeners. Each clickable view is also kept in its
 * own field so unbind can later detach its listener. unbind clears all thirteen view fields and
 * the five listeners, and throws if it is called a second time.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class ScreensaverPaySuccessActivity_ViewBinding<T extends ScreensaverPaySuccessActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These views are kept only so their click listeners can be removed in unbind.
   */
  private View btnBackView;

  private View tvRightView;

  private View tvViewOrderDetailView;

  private View llFailureView;

  private View tvServicePhoneView;

  /**
   * Lookups run in field order; an id absent from source, or a view of the wrong class, makes the
   * findRequired and cast helpers throw with the quoted field description.
   */
  public ScreensaverPaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Debounced so rapid repeat taps are filtered before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // tv_right also gets a listener, although onViewClicked has no case for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.tvStatueText = Utils.findRequiredViewAsType(source, R.id.tv_statue_text, "field 'tvStatueText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_order_detail, "field 'tvViewOrderDetail' and method 'onViewClicked'");
    target.tvViewOrderDetail = Utils.castView(view, R.id.tv_view_order_detail, "field 'tvViewOrderDetail'", TextView.class);
    tvViewOrderDetailView = view;
    // The detail link and the failure row both forward here and lead to the same navigation in the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPayStatue = Utils.findRequiredViewAsType(source, R.id.iv_pay_statue, "field 'ivPayStatue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_failure, "field 'llFailure' and method 'onViewClicked'");
    target.llFailure = Utils.castView(view, R.id.ll_failure, "field 'llFailure'", LinearLayout.class);
    llFailureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScreenStatues = Utils.findRequiredViewAsType(source, R.id.tv_screen_statues, "field 'tvScreenStatues'", TextView.class);
    target.ivScreenStatues = Utils.findRequiredViewAsType(source, R.id.iv_screen_statues, "field 'ivScreenStatues'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
    target.tvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    tvServicePhoneView = view;
    // The service phone forwards its click so the activity can open the call dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.tvReceiveMoney = null;
    target.tvStatueText = null;
    target.tvViewOrderDetail = null;
    target.ivPayStatue = null;
    target.llFailure = null;
    target.tvScreenStatues = null;
    target.ivScreenStatues = null;
    target.tvServicePhone = null;

    // Detaching the listeners drops their hold on the activity through the captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvViewOrderDetailView.setOnClickListener(null);
    tvViewOrderDetailView = null;
    llFailureView.setOnClickListener(null);
    llFailureView = null;
    tvServicePhoneView.setOnClickListener(null);
    tvServicePhoneView = null;

    // Cleared last so the guard above catches any later call.
    this.target = null;
  }
}
