/*
 * Connects InstallScanActivity's annotated fields to views found by id under a given root view,
 * and routes taps on the title to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the activity's decor view as that root, so it has to run after setContentView.
 * unbind clears every bound field and the click listener, and because it nulls target on the first
 * call, a second call throws.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.galmeto.dripopcircle.R;

public class InstallScanActivity_ViewBinding implements Unbinder {
  private InstallScanActivity target;

  /**
   * Kept separately so that unbind can still detach the click listener after the target's fields
   * are cleared.
   */
  private View titleView;

  @UiThread
  public InstallScanActivity_ViewBinding(InstallScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstallScanActivity_ViewBinding(final InstallScanActivity target, View source) {
    this.target = target;

    target.zbarview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zbarview'", ZBarView.class);
    // The title is looked up once and used both for the tvTitle field and as the click source; a
    // missing id makes the lookup fail with a message naming the field and method.
    View view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReceiptMoney = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvReceiptMoney'", TextView.class);
    target.tvStageInfo = Utils.findRequiredViewAsType(source, R.id.tv_stage_info, "field 'tvStageInfo'", TextView.class);
    target.tvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tvSxf'", TextView.class);
    target.tvFwf = Utils.findRequiredViewAsType(source, R.id.tv_fwf, "field 'tvFwf'", TextView.class);
    target.tvChannelDiscount = Utils.findRequiredViewAsType(source, R.id.tv_channel_discount, "field 'tvChannelDiscount'", TextView.class);
    target.tvChannelReal = Utils.findRequiredViewAsType(source, R.id.tv_channel_real, "field 'tvChannelReal'", TextView.class);
    target.tvScanInfo = Utils.findRequiredViewAsType(source, R.id.tv_stage_desc, "field 'tvScanInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zbarview = null;
    target.tvTitle = null;
    target.tvReceiptMoney = null;
    target.tvStageInfo = null;
    target.tvSxf = null;
    target.tvFwf = null;
    target.tvChannelDiscount = null;
    target.tvChannelReal = null;
    target.tvScanInfo = null;

    // Removing the listener drops the view's reference back to the activity held through the
    // listener.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
