/*
 * Connects SelectEntryTypeActivity to its layout. The constructor looks up the title, the step
 * indicator and the three entry images, assigns them to the activity's fields, and sends clicks on
 * the title and the three images to onViewClicked. The step indicator gets no listener. unbind
 * clears the five activity fields and the four listeners, and may be called only once.
 */
package com.galmeto.dripopcircle.business.entering;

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

public class SelectEntryTypeActivity_ViewBinding implements Unbinder {
  private SelectEntryTypeActivity target;

  private View titleView;
  private View enterpriseEnterView;
  private View unitEnterView;
  private View naturalEnterView;

  @UiThread
  public SelectEntryTypeActivity_ViewBinding(SelectEntryTypeActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first; each required
    // lookup fails with its given description if the id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEntryTypeActivity_ViewBinding(final SelectEntryTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast in one call because this view is only a field, with no click handler to
    // attach.
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'mStepView'", StepViewLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_enterprise_enter, "field 'ivEnterpriseEnter' and method 'onViewClicked'");
    target.ivEnterpriseEnter = Utils.castView(view, R.id.iv_enterprise_enter, "field 'ivEnterpriseEnter'", ImageView.class);
    enterpriseEnterView = view;
    // All three images share the activity's single onViewClicked, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unit_enter, "field 'ivUnitEnter' and method 'onViewClicked'");
    target.ivUnitEnter = Utils.castView(view, R.id.iv_unit_enter, "field 'ivUnitEnter'", ImageView.class);
    unitEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_natural_enter, "field 'ivNaturalEnter' and method 'onViewClicked'");
    target.ivNaturalEnter = Utils.castView(view, R.id.iv_natural_enter, "field 'ivNaturalEnter'", ImageView.class);
    naturalEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEntryTypeActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so the activity no longer references views from a
    // layout that may be torn down.
    target.tvTitle = null;
    target.mStepView = null;
    target.ivEnterpriseEnter = null;
    target.ivUnitEnter = null;
    target.ivNaturalEnter = null;

    titleView.setOnClickListener(null);
    titleView = null;
    enterpriseEnterView.setOnClickListener(null);
    enterpriseEnterView = null;
    unitEnterView.setOnClickListener(null);
    unitEnterView = null;
    naturalEnterView.setOnClickListener(null);
    naturalEnterView = null;
  }
}
