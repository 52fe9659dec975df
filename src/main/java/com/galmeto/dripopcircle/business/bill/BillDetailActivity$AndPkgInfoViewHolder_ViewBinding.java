/*
 * Connects an AndPkgInfoViewHolder to its inflated row view. The constructor finds the required
 * SuperTextView by id inside the source view and stores it on the holder. unbind later drops both
 * that view and the holder reference, so each binding can be cleared only once.
 */
package com.galmeto.dripopcircle.business.bill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class BillDetailActivity$AndPkgInfoViewHolder_ViewBinding implements Unbinder {
  private BillDetailActivity.AndPkgInfoViewHolder target;

  @UiThread
  public BillDetailActivity$AndPkgInfoViewHolder_ViewBinding(
      BillDetailActivity.AndPkgInfoViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id, or if that view is not a SuperTextView.
    target.stvAndInfo = Utils.findRequiredViewAsType(source, R.id.stv_and_info, "field 'stvAndInfo'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity.AndPkgInfoViewHolder target = this.target;
    // The target is nulled below, so a second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvAndInfo = null;
  }
}
