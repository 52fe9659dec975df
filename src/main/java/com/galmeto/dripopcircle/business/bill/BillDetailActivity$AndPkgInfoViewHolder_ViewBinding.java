package com.galmeto.dripopcircle.business.bill;

import android.view.View;

import androidx.annotation.i;
import androidx.annotation.u0;

import butterknife.Unbinder;
import butterknife.internal.f;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

/**
 * Fills the payment-detail row holder's field from its row view; unbind clears it again.
 */
public class BillDetailActivity$AndPkgInfoViewHolder_ViewBinding implements Unbinder {
  private BillDetailActivity.AndPkgInfoViewHolder target;

  @u0
  public BillDetailActivity$AndPkgInfoViewHolder_ViewBinding(
      BillDetailActivity.AndPkgInfoViewHolder target, View source) {
    this.target = target;

    target.stvAndInfo = f.f(source, R.id.stv_and_info, "field 'stvAndInfo'", SuperTextView.class);
  }

  @Override
  @i
  public void unbind() {
    BillDetailActivity.AndPkgInfoViewHolder target = this.target;
    // A second unbind throws IllegalStateException, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvAndInfo = null;
  }
}
