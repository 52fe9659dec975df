/*
 * Wires the views of WxNaturalUploadActivity, looked up under one root view, into sixteen of its
 * fields and sends clicks on thirteen of those views to the activity's onViewClicked. The
 * constructor does every lookup, cast and listener registration, and it keeps each clickable view
 * in its own private field. unbind can then remove the listeners later. The target field acts as a
 * one-time latch: unbind clears the activity's fields, detaches each listener and nulls the latch,
 * so a second unbind throws. Each lookup expects its id in the layout, and a missing or wrongly
 * typed view fails at binding time, not at first use.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.natural;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class WxNaturalUploadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind reads and clears it first, which is how a
   * repeated unbind is detected.
   */
  private WxNaturalUploadActivity target;

  /**
   * Clickable views are held here, separate from the activity's fields, so that unbind can still
   * reach them to detach listeners after those fields have been nulled.
   */
  private View viewTvTitle;

  private View viewTv321;

  private View viewIv321;

  private View viewTvFrUp;

  private View viewIvFrUp;

  private View viewTvFrDown;

  private View viewIvFrDown;

  private View viewTvMdTitle;

  private View viewIvMdTitle;

  private View viewTvMdIndoor;

  private View viewIvMdIndoor;

  private View viewBtnNextStep;

  private View viewTvPrevious;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * can be found; this needs setContentView to have run first, or every required lookup fails.
   */
  @UiThread
  public WxNaturalUploadActivity_ViewBinding(WxNaturalUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxNaturalUploadActivity_ViewBinding(final WxNaturalUploadActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what ends up in the exception message if the id is absent, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // Every clickable view gets its own DebouncingOnClickListener instance, but all of them call
    // the same onViewClicked, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // stepViewLayout is only assigned, with no click handling, so it needs no entry among the
    // private view fields.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_321, "field 'tv321' and method 'onViewClicked'");
    target.tv321 = Utils.castView(view, R.id.tv_321, "field 'tv321'", TextView.class);
    viewTv321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each text label and its neighbouring image, such as tv_321 and iv_321, are bound separately
    // but both reach the same handler.
    view = Utils.findRequiredView(source, R.id.iv_321, "field 'iv321' and method 'onViewClicked'");
    target.iv321 = Utils.castView(view, R.id.iv_321, "field 'iv321'", ImageView.class);
    viewIv321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_up, "field 'tvFrUp' and method 'onViewClicked'");
    target.tvFrUp = Utils.castView(view, R.id.tv_fr_up, "field 'tvFrUp'", TextView.class);
    viewTvFrUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fr_up, "field 'ivFrUp' and method 'onViewClicked'");
    target.ivFrUp = Utils.castView(view, R.id.iv_fr_up, "field 'ivFrUp'", ImageView.class);
    viewIvFrUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_down, "field 'tvFrDown' and method 'onViewClicked'");
    target.tvFrDown = Utils.castView(view, R.id.tv_fr_down, "field 'tvFrDown'", TextView.class);
    viewTvFrDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fr_down, "field 'ivFrDown' and method 'onViewClicked'");
    target.ivFrDown = Utils.castView(view, R.id.iv_fr_down, "field 'ivFrDown'", ImageView.class);
    viewIvFrDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_md_title, "field 'tvMdTitle' and method 'onViewClicked'");
    target.tvMdTitle = Utils.castView(view, R.id.tv_md_title, "field 'tvMdTitle'", TextView.class);
    viewTvMdTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_md_title, "field 'ivMdTitle' and method 'onViewClicked'");
    target.ivMdTitle = Utils.castView(view, R.id.iv_md_title, "field 'ivMdTitle'", ImageView.class);
    viewIvMdTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_md_indoor, "field 'tvMdIndoor' and method 'onViewClicked'");
    target.tvMdIndoor = Utils.castView(view, R.id.tv_md_indoor, "field 'tvMdIndoor'", TextView.class);
    viewTvMdIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_md_indoor, "field 'ivMdIndoor' and method 'onViewClicked'");
    target.ivMdIndoor = Utils.castView(view, R.id.iv_md_indoor, "field 'ivMdIndoor'", ImageView.class);
    viewIvMdIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_next_step is bound both as a Button field and as a click source, so the activity can
    // restyle it and also react to taps.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are field-only: they are looked up and cast in one step and never get a
    // listener.
    target.llRvQuality = Utils.findRequiredViewAsType(source, R.id.ll_rv_quality, "field 'llRvQuality'", LinearLayout.class);
    target.rvQuality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rvQuality'", RecyclerView.class);
    target.tvQualityDesc = Utils.findRequiredViewAsType(source, R.id.tv_quality_desc, "field 'tvQualityDesc'", TextView.class);
    // tv_previous is click-only: no activity field is set, and the view survives only in
    // viewTvPrevious so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    viewTvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WxNaturalUploadActivity target = this.target;
    // Guards against double unbinding, which would otherwise dereference the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from touching views after unbind; code that runs
    // later and reads them sees null.
    target.tvTitle = null;
    target.stepViewLayout = null;
    target.tv321 = null;
    target.iv321 = null;
    target.tvFrUp = null;
    target.ivFrUp = null;
    target.tvFrDown = null;
    target.ivFrDown = null;
    target.tvMdTitle = null;
    target.ivMdTitle = null;
    target.tvMdIndoor = null;
    target.ivMdIndoor = null;
    target.btnNextStep = null;
    target.llRvQuality = null;
    target.rvQuality = null;
    target.tvQualityDesc = null;

    // Clearing each listener breaks the reference from the view to the anonymous listener, which
    // captures the activity; each view field is then dropped too.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTv321.setOnClickListener(null);
    viewTv321 = null;
    viewIv321.setOnClickListener(null);
    viewIv321 = null;
    viewTvFrUp.setOnClickListener(null);
    viewTvFrUp = null;
    viewIvFrUp.setOnClickListener(null);
    viewIvFrUp = null;
    viewTvFrDown.setOnClickListener(null);
    viewTvFrDown = null;
    viewIvFrDown.setOnClickListener(null);
    viewIvFrDown = null;
    viewTvMdTitle.setOnClickListener(null);
    viewTvMdTitle = null;
    viewIvMdTitle.setOnClickListener(null);
    viewIvMdTitle = null;
    viewTvMdIndoor.setOnClickListener(null);
    viewTvMdIndoor = null;
    viewIvMdIndoor.setOnClickListener(null);
    viewIvMdIndoor = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
  }
}
