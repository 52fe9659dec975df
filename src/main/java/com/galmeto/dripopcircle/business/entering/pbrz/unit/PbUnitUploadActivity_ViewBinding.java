/*
 * Binds views from the upload screen's layout into PbUnitUploadActivity's fields and routes clicks
 * on six of them to the activity's single onViewClicked handler. The one-argument constructor
 * takes the activity window's decor view as the search root and hands off to the two-argument
 * constructor. That constructor looks up each id and casts it to the field's type, failing with an
 * exception if a view is missing or has the wrong type. unbind reverses the work and may run only
 * once per binding.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.unit;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.galmeto.dripopcircle.widget.UploadIvView;

public class PbUnitUploadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it to detect a second call.
   */
  private PbUnitUploadActivity target;
  /**
   * These six views are kept only so unbind can detach their click listeners; the activity never
   * sees them through these fields.
   */
  private View titleView;
  private View uv321View;
  private View uvMdTitleView;
  private View uvIndoorView;
  private View nextStepView;
  private View previousView;

  @UiThread
  public PbUnitUploadActivity_ViewBinding(PbUnitUploadActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PbUnitUploadActivity_ViewBinding(final PbUnitUploadActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is missing or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been released, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    view = Utils.findRequiredView(source, R.id.uv_321, "field 'uv321' and method 'onViewClicked'");
    target.uv321 = Utils.castView(view, R.id.uv_321, "field 'uv321'", UploadIvView.class);
    uv321View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uv_md_title, "field 'uvMdTitle' and method 'onViewClicked'");
    target.uvMdTitle = Utils.castView(view, R.id.uv_md_title, "field 'uvMdTitle'", UploadIvView.class);
    uvMdTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uv_indoor, "field 'uvIndoor' and method 'onViewClicked'");
    target.uvIndoor = Utils.castView(view, R.id.uv_indoor, "field 'uvIndoor'", UploadIvView.class);
    uvIndoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get a field but no listener, so findRequiredViewAsType does the lookup and the
    // cast in one call.
    target.rvQuality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rvQuality'", RecyclerView.class);
    target.tvYyzh = Utils.findRequiredViewAsType(source, R.id.tv_yyzh, "field 'tvYyzh'", TextView.class);
    target.tvJyz = Utils.findRequiredViewAsType(source, R.id.tv_jyz, "field 'tvJyz'", TextView.class);
    target.tvDpmt = Utils.findRequiredViewAsType(source, R.id.tv_dpmt, "field 'tvDpmt'", TextView.class);
    target.tvDpnj = Utils.findRequiredViewAsType(source, R.id.tv_dpnj, "field 'tvDpnj'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // tv_previous is bound for its click only and has no activity field, so previousView is the
    // only reference that lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    previousView = view;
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
    PbUnitUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means any later unbind call hits the exception
    // above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after it is unbound.
    target.tvTitle = null;
    target.stepViewLayout = null;
    target.uv321 = null;
    target.uvMdTitle = null;
    target.uvIndoor = null;
    target.btnNextStep = null;
    target.rvQuality = null;
    target.tvYyzh = null;
    target.tvJyz = null;
    target.tvDpmt = null;
    target.tvDpnj = null;
    target.cbAgree = null;
    target.llAgreement = null;
    target.tvAgreement = null;

    // Each anonymous listener captures the activity, so removing it also drops the reference from
    // the view back to the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    uv321View.setOnClickListener(null);
    uv321View = null;
    uvMdTitleView.setOnClickListener(null);
    uvMdTitleView = null;
    uvIndoorView.setOnClickListener(null);
    uvIndoorView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    previousView.setOnClickListener(null);
    previousView = null;
  }
}
