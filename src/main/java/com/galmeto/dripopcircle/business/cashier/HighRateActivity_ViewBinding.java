/*
 * Binds HighRateActivity's tvTitle, rvSelectStageNum, rgSelectFee and llHead from a root view, and
 * sends title clicks to onViewClicked through a debouncing listener. unbind nulls the fields and
 * removes the listener, and a second unbind throws.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class HighRateActivity_ViewBinding implements Unbinder {
  private HighRateActivity target;

  /**
   * Only the title view gets a click listener here, so it is the only view kept for unbind.
   */
  private View titleView;

  /**
   * Roots the lookup at the decor view, so it must run after setContentView.
   */
  @UiThread
  public HighRateActivity_ViewBinding(HighRateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Clears the four view fields and the title listener; target is nulled first so a repeat call
   * fails at the check above.
   */
  @Override
  @CallSuper
  public void unbind() {
    HighRateActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.rvSelectStageNum = null;
    target.rgSelectFee = null;
    target.llHead = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }

  @UiThread
  public HighRateActivity_ViewBinding(final HighRateActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given field and method description if tv_title is missing.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // Debouncing suppresses rapid repeated title clicks before onViewClicked closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other three views are only looked up and type-checked, with no listeners; the radio
    // group's listener is set in initView.
    target.rvSelectStageNum = Utils.findRequiredViewAsType(source, R.id.rv_select_stage_num, "field 'rvSelectStageNum'", RecyclerView.class);
    target.rgSelectFee = Utils.findRequiredViewAsType(source, R.id.rg_select_fee, "field 'rgSelectFee'", RadioGroup.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }
}
