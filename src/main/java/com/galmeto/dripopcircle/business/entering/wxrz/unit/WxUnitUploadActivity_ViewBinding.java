/*
 * Wires WxUnitUploadActivity's view fields and click handling to a layout. The two-argument
 * constructor looks up every required view under a root view, stores it on the activity, and
 * routes clicks on thirteen views into the activity's single onViewClicked(View) method. The
 * clickable views are also kept in this object's own fields so that unbind() can detach their
 * listeners later. unbind() nulls the activity's fields and those stored views, and can run only
 * once per binding. The activity tells the clicked views apart through the View argument.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.unit;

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

public class WxUnitUploadActivity_ViewBinding implements Unbinder {
  /**
   * The target activity, non-null from construction until unbind() runs; its null value is what
   * marks the binding as already cleared.
   */
  private WxUnitUploadActivity activity;

  /**
   * Each View field below holds a view that got a click listener, so unbind() can clear that
   * listener; views bound without a listener get no field here.
   */
  private View tvTitleView;

  private View tv321View;

  private View iv321View;

  private View tvFrUpView;

  private View ivFrUpView;

  private View tvFrDownView;

  private View ivFrDownView;

  private View tvMdTitleView;

  private View ivMdTitleView;

  private View tvMdIndoorView;

  private View ivMdIndoorView;

  private View btnNextStepView;

  /**
   * Kept only for its listener: the tv_previous view is never assigned to any field on the
   * activity.
   */
  private View tvPreviousView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found; the content view must already be set, or the required lookups throw.
   */
  @UiThread
  public WxUnitUploadActivity_ViewBinding(WxUnitUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading activity and nulling it before anything else means a second call finds null and
    // throws IllegalStateException.
    WxUnitUploadActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Clears every field this binding set on the activity, including those bound without a
    // listener, so the activity no longer holds the views.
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
    target.llDoorPic = null;
    target.layoutRoot = null;
    target.rvQuality = null;
    target.tvQualityDesc = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // the final target, so one left on a view would keep the activity reachable from that view.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tv321View.setOnClickListener(null);
    tv321View = null;
    iv321View.setOnClickListener(null);
    iv321View = null;
    tvFrUpView.setOnClickListener(null);
    tvFrUpView = null;
    ivFrUpView.setOnClickListener(null);
    ivFrUpView = null;
    tvFrDownView.setOnClickListener(null);
    tvFrDownView = null;
    ivFrDownView.setOnClickListener(null);
    ivFrDownView = null;
    tvMdTitleView.setOnClickListener(null);
    tvMdTitleView = null;
    ivMdTitleView.setOnClickListener(null);
    ivMdTitleView = null;
    tvMdIndoorView.setOnClickListener(null);
    tvMdIndoorView = null;
    ivMdIndoorView.setOnClickListener(null);
    ivMdIndoorView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    tvPreviousView.setOnClickListener(null);
    tvPreviousView = null;
  }

  @UiThread
  public WxUnitUploadActivity_ViewBinding(final WxUnitUploadActivity target, View source) {
    // Stored first so that unbind() can later reach the target.
    this.activity = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description string, when the id is
    // absent under source; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession before calling doClick,
    // which forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one call and get no field of
    // their own in this class.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_321, "field 'tv321' and method 'onViewClicked'");
    target.tv321 = Utils.castView(view, R.id.tv_321, "field 'tv321'", TextView.class);
    tv321View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_321, "field 'iv321' and method 'onViewClicked'");
    target.iv321 = Utils.castView(view, R.id.iv_321, "field 'iv321'", ImageView.class);
    iv321View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_up, "field 'tvFrUp' and method 'onViewClicked'");
    target.tvFrUp = Utils.castView(view, R.id.tv_fr_up, "field 'tvFrUp'", TextView.class);
    tvFrUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fr_up, "field 'ivFrUp' and method 'onViewClicked'");
    target.ivFrUp = Utils.castView(view, R.id.iv_fr_up, "field 'ivFrUp'", ImageView.class);
    ivFrUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_down, "field 'tvFrDown' and method 'onViewClicked'");
    target.tvFrDown = Utils.castView(view, R.id.tv_fr_down, "field 'tvFrDown'", TextView.class);
    tvFrDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fr_down, "field 'ivFrDown' and method 'onViewClicked'");
    target.ivFrDown = Utils.castView(view, R.id.iv_fr_down, "field 'ivFrDown'", ImageView.class);
    ivFrDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_md_title, "field 'tvMdTitle' and method 'onViewClicked'");
    target.tvMdTitle = Utils.castView(view, R.id.tv_md_title, "field 'tvMdTitle'", TextView.class);
    tvMdTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_md_title, "field 'ivMdTitle' and method 'onViewClicked'");
    target.ivMdTitle = Utils.castView(view, R.id.iv_md_title, "field 'ivMdTitle'", ImageView.class);
    ivMdTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_md_indoor, "field 'tvMdIndoor' and method 'onViewClicked'");
    target.tvMdIndoor = Utils.castView(view, R.id.tv_md_indoor, "field 'tvMdIndoor'", TextView.class);
    tvMdIndoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_md_indoor, "field 'ivMdIndoor' and method 'onViewClicked'");
    target.ivMdIndoor = Utils.castView(view, R.id.iv_md_indoor, "field 'ivMdIndoor'", ImageView.class);
    ivMdIndoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next-step button shares the one handler with the twelve other clickable views, so the
    // activity must branch on R.id.btn_next_step to act on it.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDoorPic = Utils.findRequiredViewAsType(source, R.id.ll_door_pic, "field 'llDoorPic'", LinearLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.rvQuality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rvQuality'", RecyclerView.class);
    target.tvQualityDesc = Utils.findRequiredViewAsType(source, R.id.tv_quality_desc, "field 'tvQualityDesc'", TextView.class);
    // tv_previous is looked up only for its click, so the description names just the method; no
    // activity field receives the view.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    tvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
