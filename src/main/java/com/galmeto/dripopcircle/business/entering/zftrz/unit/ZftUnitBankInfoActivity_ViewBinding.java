/*
 * Connects the annotated fields of ZftUnitBankInfoActivity to views found in the activity's
 * window, and sends clicks on the title, the submit button and the previous link to its
 * onViewClicked. The constructor does all lookups and listener setup at once. unbind undoes that
 * work and may run only once, because the first call clears target.
 */
package com.galmeto.dripopcircle.business.entering.zftrz.unit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;

public class ZftUnitBankInfoActivity_ViewBinding implements Unbinder {
  private ZftUnitBankInfoActivity target;

  /**
   * Kept only so that unbind can detach the listener set on this view.
   */
  private View viewTvTitle;

  private View viewBtnNextStep;

  private View viewTvPrevious;

  @UiThread
  public ZftUnitBankInfoActivity_ViewBinding(ZftUnitBankInfoActivity target) {
    // Uses the window's decor view as the root for lookups, so every id must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZftUnitBankInfoActivity_ViewBinding(final ZftUnitBankInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description when the id is missing, and
    // castView fails when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    target.editCompanyZfb = Utils.findRequiredViewAsType(source, R.id.edit_company_zfb, "field 'editCompanyZfb'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_previous has no field, only the click handler, so only its listener reference is stored.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    viewTvPrevious = view;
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
    ZftUnitBankInfoActivity target = this.target;
    // A second unbind call reaches this branch, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stepViewLayout = null;
    target.editCompanyZfb = null;
    target.btnNextStep = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
  }
}
