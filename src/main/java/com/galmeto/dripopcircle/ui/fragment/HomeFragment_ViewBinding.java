/*
 * Binds HomeFragment's annotated fields and its click handler to a view tree. The constructor
 * looks up each id in source, casts the view to the field's type and stores it on the target. For
 * the seven clickable views it also keeps the view in a private field and installs a listener that
 * forwards to onViewClicked. unbind reverses all of this: it nulls every bound field on the
 * target, removes those listeners and drops the target, and it can run only once.
 */
package com.galmeto.dripopcircle.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.CircleImageView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The seven private view fields exist only so unbind can remove the click listeners installed
   * here.
   */
  private View smallCashierDeskView;

  private View smallBillDetailView;

  private View smallMsgView;

  private View tvCashierDeskView;

  private View tvBillDetailView;

  private View rlUserInfoView;

  private View rlMsgView;

  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type. A layout missing any of these ids therefore
    // fails at bind time.
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    View view;
    // Clickable views are looked up untyped first, so the same View can be cast into the field and
    // also kept for unbind. The description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.iv_scale_cashier_desk, "field 'smallCashierDesk' and method 'onViewClicked'");
    target.smallCashierDesk = Utils.castView(view, R.id.iv_scale_cashier_desk, "field 'smallCashierDesk'", ImageView.class);
    smallCashierDeskView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has
    // handled, then calls doClick for the accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scale_bill_detail, "field 'smallBillDetail' and method 'onViewClicked'");
    target.smallBillDetail = Utils.castView(view, R.id.iv_scale_bill_detail, "field 'smallBillDetail'", ImageView.class);
    smallBillDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scale_msg, "field 'ivSmallMsg' and method 'onViewClicked'");
    target.ivSmallMsg = Utils.castView(view, R.id.iv_scale_msg, "field 'ivSmallMsg'", ImageView.class);
    smallMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    // toolbar1 and toolbar2 use findRequiredView without a cast because the fragment declares them
    // as plain View.
    target.mToolbar1 = Utils.findRequiredView(source, R.id.toolbar1, "field 'mToolbar1'");
    target.mToolbar2 = Utils.findRequiredView(source, R.id.toolbar2, "field 'mToolbar2'");
    target.collspsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collspsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeRefreshLayout.class);
    target.mCoordHome = Utils.findRequiredViewAsType(source, R.id.fragment_home, "field 'mCoordHome'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cashier_desk, "field 'tvCashierDesk' and method 'onViewClicked'");
    target.tvCashierDesk = Utils.castView(view, R.id.tv_cashier_desk, "field 'tvCashierDesk'", TextView.class);
    tvCashierDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_detail, "field 'tvBillDetail' and method 'onViewClicked'");
    target.tvBillDetail = Utils.castView(view, R.id.tv_bill_detail, "field 'tvBillDetail'", TextView.class);
    tvBillDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy and the null check make a second unbind throw rather than run again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields keeps the fragment from holding the views of a discarded hierarchy.
    target.ivRedDot = null;
    target.toolbar = null;
    target.swipeTarget = null;
    target.smallCashierDesk = null;
    target.smallBillDetail = null;
    target.ivSmallMsg = null;
    target.ivMsg = null;
    target.ivUserHead = null;
    target.tvUserInfo = null;
    target.mToolbar1 = null;
    target.mToolbar2 = null;
    target.collspsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mSwipeToLoadLayout = null;
    target.mCoordHome = null;
    target.tvCashierDesk = null;
    target.tvBillDetail = null;
    target.rlUserInfo = null;
    target.rlMsg = null;

    // Detaching each listener removes the view's reference back to the target through the
    // anonymous listener class.
    smallCashierDeskView.setOnClickListener(null);
    smallCashierDeskView = null;
    smallBillDetailView.setOnClickListener(null);
    smallBillDetailView = null;
    smallMsgView.setOnClickListener(null);
    smallMsgView = null;
    tvCashierDeskView.setOnClickListener(null);
    tvCashierDeskView = null;
    tvBillDetailView.setOnClickListener(null);
    tvBillDetailView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;

    this.target = null;
  }

}
