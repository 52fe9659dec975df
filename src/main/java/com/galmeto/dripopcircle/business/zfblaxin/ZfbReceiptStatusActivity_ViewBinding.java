/*
 * Binds the views of a ZfbReceiptStatusActivity to the activity's fields and sends clicks on the
 * title and continue views to its onViewClicked method. unbind later undoes all of this. The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * throws if its id is missing.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class ZfbReceiptStatusActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It is set to null by the first unbind, which
   * marks the binding as cleared.
   */
  private ZfbReceiptStatusActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewTvTitle;

  /**
   * The continue view has no field on the activity, so this reference is the only handle unbind
   * has for removing its listener.
   */
  private View viewTvContinue;

  @UiThread
  public ZfbReceiptStatusActivity_ViewBinding(ZfbReceiptStatusActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfbReceiptStatusActivity_ViewBinding(final ZfbReceiptStatusActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is both a bound field and a click target, so it is found once and then cast, rather
    // than being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // Both click targets forward to the same onViewClicked, which receives the clicked view and
    // can tell the two apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.stvOrderNo = Utils.findRequiredViewAsType(source, R.id.stv_order_no, "field 'stvOrderNo'", SuperTextView.class);
    target.stvReceiveTime = Utils.findRequiredViewAsType(source, R.id.stv_receive_time, "field 'stvReceiveTime'", SuperTextView.class);
    target.stvSellerAccount = Utils.findRequiredViewAsType(source, R.id.stv_sellerAccount, "field 'stvSellerAccount'", SuperTextView.class);
    target.stvOperator = Utils.findRequiredViewAsType(source, R.id.stv_operator, "field 'stvOperator'", SuperTextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onViewClicked'");
    viewTvContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZfbReceiptStatusActivity target = this.target;
    // A second unbind throws here, before it can reach the listener references that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.stvOrderNo = null;
    target.stvReceiveTime = null;
    target.stvSellerAccount = null;
    target.stvOperator = null;
    target.layoutRoot = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
  }
}
