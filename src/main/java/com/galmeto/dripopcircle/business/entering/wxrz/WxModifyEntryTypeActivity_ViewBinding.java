/*
 * Looks up the modify-type activity's views by id under a root view and stores them in its fields.
 * Title clicks go through a debouncing listener to onViewClicked, and unbind undoes all of this.
 */
package com.galmeto.dripopcircle.business.entering.wxrz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.StepViewLayout;

public class WxModifyEntryTypeActivity_ViewBinding implements Unbinder {
  private WxModifyEntryTypeActivity target;

  private View titleView;

  @UiThread
  public WxModifyEntryTypeActivity_ViewBinding(WxModifyEntryTypeActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxModifyEntryTypeActivity_ViewBinding(final WxModifyEntryTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Kept so that unbind can detach the click listener after the target's field has been cleared.
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepViewLayout.class);
    target.ivEnterpriseEnter = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_enter, "field 'ivEnterpriseEnter'", ImageView.class);
    target.ivUnitEnter = Utils.findRequiredViewAsType(source, R.id.iv_unit_enter, "field 'ivUnitEnter'", ImageView.class);
    target.ivNaturalEnter = Utils.findRequiredViewAsType(source, R.id.iv_natural_enter, "field 'ivNaturalEnter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxModifyEntryTypeActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stepView = null;
    target.ivEnterpriseEnter = null;
    target.ivUnitEnter = null;
    target.ivNaturalEnter = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
