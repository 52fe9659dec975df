package com.galmeto.dripopcircle.business.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.i;
import androidx.annotation.u0;

import butterknife.Unbinder;
import butterknife.internal.f;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

/**
 * Fills the rejection-reason row holder's time and reason fields from its inflated row view;
 * unbind clears both again.
 */
public class BillDetailActivity$RefuseReasonViewHolder_ViewBinding implements Unbinder {
  private BillDetailActivity.RefuseReasonViewHolder target;

  @u0
  public BillDetailActivity$RefuseReasonViewHolder_ViewBinding(
      BillDetailActivity.RefuseReasonViewHolder target, View source) {
    this.target = target;

    target.stvRejectTime = f.f(source, R.id.tv_reject_time, "field 'stvRejectTime'", SuperTextView.class);
    target.tvRejectReason = f.f(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
  }

  @Override
  @i
  public void unbind() {
    BillDetailActivity.RefuseReasonViewHolder target = this.target;
    // A second unbind throws IllegalStateException, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvRejectTime = null;
    target.tvRejectReason = null;
  }
}
