/*
 * Connects YanGanCodeActivity to its layout. The constructor finds tv_title and iv_right and
 * stores each both in the activity's field and in a local reference here. It attaches debouncing
 * listeners that both forward to onViewClicked. The amount, stage-info and QR image views are only
 * assigned. unbind clears all five fields and both listeners, and a second call throws.
 */
package com.galmeto.dripopcircle.business.yangan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class YanGanCodeActivity_ViewBinding implements Unbinder {
  private YanGanCodeActivity target;

  /**
   * Only the two clickable views are kept, because unbind must detach their listeners.
   */
  private View viewTitle;

  private View viewRight;

  @UiThread
  public YanGanCodeActivity_ViewBinding(YanGanCodeActivity target) {
    // Searches from the decor view, so setContentView must come before binding, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YanGanCodeActivity_ViewBinding(final YanGanCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with a message naming the field and method, so a layout without tv_title
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are only written by showPayInfo, so they get no listener.
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.tvStageInfo = Utils.findRequiredViewAsType(source, R.id.tv_stage_info, "field 'tvStageInfo'", TextView.class);
    target.ivStageCode = Utils.findRequiredViewAsType(source, R.id.iv_stage_code, "field 'ivStageCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YanGanCodeActivity target = this.target;
    // Guards against a double unbind. target is set to null before the fields are cleared, so a
    // repeat call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.tvMoneyNum = null;
    target.tvStageInfo = null;
    target.ivStageCode = null;

    // Detaching the listeners drops the reference to the activity that each one captured.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
