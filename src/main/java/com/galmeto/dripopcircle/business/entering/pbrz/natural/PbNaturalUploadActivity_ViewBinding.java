/*
 * Connects PbNaturalUploadActivity's views to its layout through ButterKnife, setting thirteen
 * view fields on the activity. The constructor looks up each id under a root view and stores the
 * matching widget on the activity. Six views also get a debouncing listener that forwards the
 * click to the activity's onViewClicked, so that one method must tell the views apart by the view
 * it receives. The binding keeps its own references to those six views so unbind can detach their
 * listeners. unbind clears the activity's fields and the listeners, and it may run only once: a
 * second call throws IllegalStateException.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.natural;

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

/**
 * Implements Unbinder so the activity can hold this object and release every binding it made in
 * one call.
 */
public class PbNaturalUploadActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value here is how a repeated unbind
   * is detected.
   */
  private PbNaturalUploadActivity target;

  /**
   * Kept only so unbind can clear this view's listener. Each anonymous listener captures the
   * activity, so a listener left attached keeps the activity reachable from the view.
   */
  private View viewUv321;

  private View viewUvIndoor;

  private View viewUvMdTitle;

  private View viewBtnNextStep;

  private View viewTvPrevious;

  private View viewTvTitle;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public PbNaturalUploadActivity_ViewBinding(PbNaturalUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PbNaturalUploadActivity_ViewBinding(final PbNaturalUploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws when the view is not a TextView. A layout change therefore fails here at
    // bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click through any such
    // listener is still pending on the main thread, so a double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    view = Utils.findRequiredView(source, R.id.uv_md_title, "field 'uvMdTitle' and method 'onViewClicked'");
    target.uvMdTitle = Utils.castView(view, R.id.uv_md_title, "field 'uvMdTitle'", UploadIvView.class);
    viewUvMdTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uv_indoor, "field 'uvIndoor' and method 'onViewClicked'");
    target.uvIndoor = Utils.castView(view, R.id.uv_indoor, "field 'uvIndoor'", UploadIvView.class);
    viewUvIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uv_321, "field 'uv321' and method 'onViewClicked'");
    target.uv321 = Utils.castView(view, R.id.uv_321, "field 'uv321'", UploadIvView.class);
    viewUv321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJyz = Utils.findRequiredViewAsType(source, R.id.tv_jyz, "field 'tvJyz'", TextView.class);
    target.tvDpmt = Utils.findRequiredViewAsType(source, R.id.tv_dpmt, "field 'tvDpmt'", TextView.class);
    target.tvDpnj = Utils.findRequiredViewAsType(source, R.id.tv_dpnj, "field 'tvDpnj'", TextView.class);
    target.rvQuality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rvQuality'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // This view is bound for its click alone and is not assigned to the activity; viewTvPrevious
    // is the only reference to it.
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
    PbNaturalUploadActivity target = this.target;
    // target was read into a local before the field is nulled. The rest of the method can then
    // clear the activity while the binding already reports itself as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any code in the activity that touches these fields after unbind throws
    // NullPointerException.
    target.tvTitle = null;
    target.stepViewLayout = null;
    target.uvMdTitle = null;
    target.uvIndoor = null;
    target.uv321 = null;
    target.tvJyz = null;
    target.tvDpmt = null;
    target.tvDpnj = null;
    target.rvQuality = null;
    target.btnNextStep = null;
    target.tvAgreement = null;
    target.llAgreement = null;
    target.cbAgree = null;

    // Only the six views given listeners are touched here; detaching each one breaks the reference
    // from that view back to the activity.
    viewUv321.setOnClickListener(null);
    viewUv321 = null;
    viewUvIndoor.setOnClickListener(null);
    viewUvIndoor = null;
    viewUvMdTitle.setOnClickListener(null);
    viewUvMdTitle = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
