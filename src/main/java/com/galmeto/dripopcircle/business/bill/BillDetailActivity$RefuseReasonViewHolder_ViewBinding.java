/*
 * Connects a RefuseReasonViewHolder to one inflated rejection row. The constructor looks up two
 * required views in the source view, a SuperTextView and a TextView, and assigns them to the
 * holder. unbind clears both fields and the holder reference, and a second call fails.
 */
package com.galmeto.dripopcircle.business.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class BillDetailActivity$RefuseReasonViewHolder_ViewBinding implements Unbinder {
  private BillDetailActivity.RefuseReasonViewHolder target;

  @UiThread
  public BillDetailActivity$RefuseReasonViewHolder_ViewBinding(
      BillDetailActivity.RefuseReasonViewHolder target, View source) {
    this.target = target;

    // The field named stvRejectTime is filled from the id tv_reject_time. Lookup throws if that
    // view is missing or is not a SuperTextView.
    target.stvRejectTime = Utils.findRequiredViewAsType(source, R.id.tv_reject_time, "field 'stvRejectTime'", SuperTextView.class);
    // Required like the row above, but it is expected to be a plain TextView.
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity.RefuseReasonViewHolder target = this.target;
    // The target is nulled below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvRejectTime = null;
    target.tvRejectReason = null;
  }
}
