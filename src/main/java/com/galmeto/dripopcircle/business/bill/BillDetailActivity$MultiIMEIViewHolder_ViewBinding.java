/*
 * Connects a MultiIMEIViewHolder to one inflated IMEI row. The constructor looks up the required
 * SuperTextView by id in the source view and stores it on the holder. unbind clears that field and
 * the holder reference, and it may run only once per binding.
 */
package com.galmeto.dripopcircle.business.bill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class BillDetailActivity$MultiIMEIViewHolder_ViewBinding implements Unbinder {
  private BillDetailActivity.MultiIMEIViewHolder target;

  @UiThread
  public BillDetailActivity$MultiIMEIViewHolder_ViewBinding(
      BillDetailActivity.MultiIMEIViewHolder target, View source) {
    this.target = target;

    // Fails at once if the row layout lacks this id or holds a different view type.
    target.stvGoodsImei = Utils.findRequiredViewAsType(source, R.id.stv_goods_imei, "field 'stvGoodsImei'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailActivity.MultiIMEIViewHolder target = this.target;
    // The target is nulled just below, so calling unbind twice ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvGoodsImei = null;
  }
}
