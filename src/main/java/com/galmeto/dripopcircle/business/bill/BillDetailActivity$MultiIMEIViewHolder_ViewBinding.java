package com.galmeto.dripopcircle.business.bill;

import android.view.View;

import androidx.annotation.i;
import androidx.annotation.u0;

import butterknife.Unbinder;
import butterknife.internal.f;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

/**
 * Fills the IMEI row holder's field from its inflated row view; unbind clears it again.
 */
public class BillDetailActivity$MultiIMEIViewHolder_ViewBinding implements Unbinder {
  private BillDetailActivity.MultiIMEIViewHolder target;

  @u0
  public BillDetailActivity$MultiIMEIViewHolder_ViewBinding(
      BillDetailActivity.MultiIMEIViewHolder target, View source) {
    this.target = target;

    target.stvGoodsImei = f.f(source, R.id.stv_goods_imei, "field 'stvGoodsImei'", SuperTextView.class);
  }

  @Override
  @i
  public void unbind() {
    BillDetailActivity.MultiIMEIViewHolder target = this.target;
    // A second unbind throws IllegalStateException, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvGoodsImei = null;
  }
}
