/*
 * Wires JDAccountBalanceActivity's annotated fields and its click method to the views under a
 * given root. The constructor looks up each view by id and assigns it to the matching activity
 * field. For the title and both question icons it also installs a debouncing listener that
 * forwards to onViewClicked. Those three views are kept so unbind can detach their listeners;
 * unbind also nulls every field it set and may be called only once.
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

public class JDAccountBalanceActivity_ViewBinding implements Unbinder {
  private JDAccountBalanceActivity target;

  private View titleView;

  private View waitQuestionView;

  private View preQuestionView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set, as
   * onCreate does before calling ButterKnife.bind.
   */
  @UiThread
  public JDAccountBalanceActivity_ViewBinding(JDAccountBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDAccountBalanceActivity_ViewBinding(final JDAccountBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id looked
    // up here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wait_question, "field 'ivWaitQustion' and method 'onViewClicked'");
    target.ivWaitQustion = Utils.castView(view, R.id.iv_wait_question, "field 'ivWaitQustion'", ImageView.class);
    waitQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre_question, "field 'ivPreQuestion' and method 'onViewClicked'");
    target.ivPreQuestion = Utils.castView(view, R.id.iv_pre_question, "field 'ivPreQuestion'", ImageView.class);
    preQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so they are not kept for unbind.
    target.tvWaitTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvWaitTotalAmount'", TextView.class);
    target.tvWaitAvalable = Utils.findRequiredViewAsType(source, R.id.tv_available_money, "field 'tvWaitAvalable'", TextView.class);
    target.tvWaitFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze_money, "field 'tvWaitFreeze'", TextView.class);
    target.tvPreTotal = Utils.findRequiredViewAsType(source, R.id.tv_pre_total_amount, "field 'tvPreTotal'", TextView.class);
    target.tvPreAvailable = Utils.findRequiredViewAsType(source, R.id.tv_pre_available_money, "field 'tvPreAvailable'", TextView.class);
    target.tvPreFreeze = Utils.findRequiredViewAsType(source, R.id.tv_pre_freeze_money, "field 'tvPreFreeze'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDAccountBalanceActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw here instead of
    // touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivWaitQustion = null;
    target.ivPreQuestion = null;
    target.tvWaitTotalAmount = null;
    target.tvWaitAvalable = null;
    target.tvWaitFreeze = null;
    target.tvPreTotal = null;
    target.tvPreAvailable = null;
    target.tvPreFreeze = null;

    // The listeners are detached so the views no longer reach the activity through them.
    titleView.setOnClickListener(null);
    titleView = null;
    waitQuestionView.setOnClickListener(null);
    waitQuestionView = null;
    preQuestionView.setOnClickListener(null);
    preQuestionView = null;
  }
}
