/*
 * Binds PbEnterUploadActivity's layout views into its fields and sends clicks on seven of them to
 * the activity's onViewClicked. The two-argument constructor finds each view under a source view,
 * type-checks it and assigns it. For clickable views it attaches a debounced listener and keeps
 * the view in a private field. The one-argument form uses the window's decor view as the source.
 * unbind may run once; it nulls the activity fields and removes those seven listeners.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.enter;

import android.view.View;
import android.widget.Button;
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

public class PbEnterUploadActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PbEnterUploadActivity target;

  /**
   * These seven fields exist only so unbind can detach the listeners set in the constructor;
   * previousView is the sole reference to tv_previous.
   */
  private View titleView;

  private View nextStepView;

  private View indoorView;

  private View mdTitleView;

  private View uv321View;

  private View zzjgdmView;

  private View previousView;

  /**
   * Requires the content view to be set already, because every id is looked up under the decor
   * view and a missing one throws.
   */
  @UiThread
  public PbEnterUploadActivity_ViewBinding(PbEnterUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    PbEnterUploadActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the activity from holding the views, and reading them after unbind
    // returns null.
    target.tvTitle = null;
    target.stepViewLayout = null;
    target.btnNextStep = null;
    target.uvIndoor = null;
    target.uvmdTitle = null;
    target.uv321 = null;
    target.uvzzjgdm = null;
    target.llOrg = null;
    target.rvQuality = null;
    target.tvYyzh = null;
    target.tvZzjgdm = null;
    target.tvFr = null;
    target.tvDpmt = null;
    target.tvDpnj = null;

    // Detaching matters because the listeners capture the activity and would otherwise keep it
    // reachable from the views.
    titleView.setOnClickListener(null);
    titleView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    indoorView.setOnClickListener(null);
    indoorView = null;
    mdTitleView.setOnClickListener(null);
    mdTitleView = null;
    uv321View.setOnClickListener(null);
    uv321View = null;
    zzjgdmView.setOnClickListener(null);
    zzjgdmView = null;
    previousView.setOnClickListener(null);
    previousView = null;
  }

  /**
   * Lookups run top to bottom and stop at the first missing or wrongly typed view, leaving later
   * fields unset.
   */
  @UiThread
  public PbEnterUploadActivity_ViewBinding(final PbEnterUploadActivity target, View source) {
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
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four UploadIvView fields are stored and clickable, and all their clicks reach the same
    // onViewClicked, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.uv_md_in, "field 'uvIndoor' and method 'onViewClicked'");
    target.uvIndoor = Utils.castView(view, R.id.uv_md_in, "field 'uvIndoor'", UploadIvView.class);
    indoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uv_md_title, "field 'uvmdTitle' and method 'onViewClicked'");
    target.uvmdTitle = Utils.castView(view, R.id.uv_md_title, "field 'uvmdTitle'", UploadIvView.class);
    mdTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uv_321, "field 'uv321' and method 'onViewClicked'");
    target.uv321 = Utils.castView(view, R.id.uv_321, "field 'uv321'", UploadIvView.class);
    uv321View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uv_zzjgdm, "field 'uvzzjgdm' and method 'onViewClicked'");
    target.uvzzjgdm = Utils.castView(view, R.id.uv_zzjgdm, "field 'uvzzjgdm'", UploadIvView.class);
    zzjgdmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrg = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'llOrg'", LinearLayout.class);
    // rvQuality is only bound here; no adapter or layout manager is set, so the activity must
    // supply them before the list can show items.
    target.rvQuality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rvQuality'", RecyclerView.class);
    target.tvYyzh = Utils.findRequiredViewAsType(source, R.id.tv_yyzh, "field 'tvYyzh'", TextView.class);
    target.tvZzjgdm = Utils.findRequiredViewAsType(source, R.id.tv_zzjgdm, "field 'tvZzjgdm'", TextView.class);
    target.tvFr = Utils.findRequiredViewAsType(source, R.id.tv_fr, "field 'tvFr'", TextView.class);
    target.tvDpmt = Utils.findRequiredViewAsType(source, R.id.tv_dpmt, "field 'tvDpmt'", TextView.class);
    target.tvDpnj = Utils.findRequiredViewAsType(source, R.id.tv_dpnj, "field 'tvDpnj'", TextView.class);
    // tv_previous has no activity field, so only the listener and previousView refer to it.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
