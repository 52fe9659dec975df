/*
 * Wires a CreditBuyCodeActivity to its layout by id. Twelve views go into the activity's fields,
 * and the title and query-state views also get click listeners. Those listeners forward to the
 * activity's onViewClicked(View), whose switch handles exactly those two ids. Both clickable views
 * are kept here so unbind() can remove the listeners; unbind() then clears every field and may be
 * called only once.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class CreditBuyCodeActivity_ViewBinding implements Unbinder {
  private CreditBuyCodeActivity target;

  private View tvTitleView;

  private View tvQueryStateView;

  @UiThread
  public CreditBuyCodeActivity_ViewBinding(CreditBuyCodeActivity target) {
    // Searches the whole window's decor view, so the content must be set before binding; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditBuyCodeActivity_ViewBinding(final CreditBuyCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws here with this description, which names both the field and the handler
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRight is bound but gets no listener from this binding, unlike the same id on the order
    // screen.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tvStep2'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_query_state, "field 'tvQueryState' and method 'onViewClicked'");
    target.tvQueryState = Utils.castView(view, R.id.tv_query_state, "field 'tvQueryState'", TextView.class);
    tvQueryStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.llFailure = Utils.findRequiredViewAsType(source, R.id.ll_failure, "field 'llFailure'", LinearLayout.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvFailure = Utils.findRequiredViewAsType(source, R.id.tv_failure, "field 'tvFailure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditBuyCodeActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.frameTitleContent = null;
    target.tvReceiveMoney = null;
    target.ivCode = null;
    target.tvQueryState = null;
    target.layoutRoot = null;
    target.llFailure = null;
    target.llStatus = null;
    target.tvFailure = null;

    // Removing the listeners also releases the anonymous classes that capture target.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvQueryStateView.setOnClickListener(null);
    tvQueryStateView = null;
  }
}
