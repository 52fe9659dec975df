/*
 * Binds the six views of CashierCodeActivity into its fields and sends clicks on the title and the
 * right icon to the activity's onViewClicked(View). unbind clears the fields, detaches both
 * listeners and throws if it is called a second time.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class CashierCodeActivity_ViewBinding implements Unbinder {
  private CashierCodeActivity target;

  /**
   * Holds the two views that got listeners, so unbind can detach them after the activity's fields
   * are nulled.
   */
  private View titleView;

  private View ivRightView;

  @UiThread
  public CashierCodeActivity_ViewBinding(CashierCodeActivity target) {
    // Uses the window's decor view as the lookup root, so each id must be in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierCodeActivity_ViewBinding(final CashierCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // Both listeners call the same handler, which picks its action from the clicked view's id:
    // tv_title closes the screen and iv_right runs a manual payment query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashierCodeActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvReceiveMoney = null;
    target.tvPayMethod = null;
    target.ivCode = null;

    // The anonymous listeners capture the activity, so replacing them with null lets the views
    // stop referencing it.
    titleView.setOnClickListener(null);
    titleView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
