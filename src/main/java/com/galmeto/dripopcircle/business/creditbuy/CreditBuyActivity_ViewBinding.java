/*
 * Wires a CreditBuyActivity to its layout. The constructor looks up each required view by id,
 * stores nine of them in the activity's fields, and attaches click listeners to six views. All six
 * listeners forward to the activity's single onViewClicked(View), which must tell the views apart
 * by id. The listener-carrying views are also kept in this object's own fields so that unbind()
 * can detach them later. Construct the binding once and call unbind() at most once, since a second
 * call throws.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class CreditBuyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the bindings as already cleared.
   */
  private CreditBuyActivity target;

  /**
   * References to clicked views, kept so unbind() can remove their listeners without looking them
   * up again.
   */
  private View tvTitleView;

  private View tvRightView;

  private View btnNextStepView;

  /**
   * The three ll* views have no field in the activity, so these references are the only handle
   * unbind() has on them.
   */
  private View llPkgNameView;

  private View llOperView;

  private View llPkgTypeView;

  @UiThread
  public CreditBuyActivity_ViewBinding(CreditBuyActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditBuyActivity_ViewBinding(final CreditBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the id is missing, so a
    // layout lacking any of these views fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are only looked up and cast; they take no listener, so unbind() merely
    // clears their fields.
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvPkgType = Utils.findRequiredViewAsType(source, R.id.tv_package_type, "field 'tvPkgType'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", LinearLayout.class);
    target.tvPkgName = Utils.findRequiredViewAsType(source, R.id.tv_pkg_name, "field 'tvPkgName'", TextView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.tvPkgIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_pkg_introduce, "field 'tvPkgIntroduce'", TextView.class);
    // Listener-only view: the activity has no field for it, yet its taps still reach onViewClicked
    // carrying this id.
    view = Utils.findRequiredView(source, R.id.ll_pkg_name, "method 'onViewClicked'");
    llPkgNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oper, "method 'onViewClicked'");
    llOperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pkg_type, "method 'onViewClicked'");
    llPkgTypeView = view;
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
    CreditBuyActivity target = this.target;
    // Throws on a second call instead of silently returning, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so the activity no longer holds these views after
    // unbinding.
    target.tvTitle = null;
    target.tvRight = null;
    target.btnNextStep = null;
    target.tvOperator = null;
    target.tvPkgType = null;
    target.rootLayout = null;
    target.tvPkgName = null;
    target.tvStage = null;
    target.tvPkgIntroduce = null;

    // Detaching each listener also drops the anonymous class, which captures target, from the
    // view.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    llPkgNameView.setOnClickListener(null);
    llPkgNameView = null;
    llOperView.setOnClickListener(null);
    llOperView = null;
    llPkgTypeView.setOnClickListener(null);
    llPkgTypeView = null;
  }
}
