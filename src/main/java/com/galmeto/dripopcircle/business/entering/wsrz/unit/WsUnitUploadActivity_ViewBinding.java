/*
 * Binds WsUnitUploadActivity's layout views into the activity's fields and sends clicks on fifteen
 * views to the activity's single onViewClicked(View) handler. The constructor runs once, after the
 * activity's content view exists. It looks up each view, checks its type, stores it on the target
 * and attaches a debouncing click listener. Each clickable view is also kept in a private field so
 * that unbind() can later detach its listener. unbind() must be called at most once: it nulls the
 * target's fields, removes every listener and drops the stored views.
 */
package com.galmeto.dripopcircle.business.entering.wsrz.unit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.StepViewLayout;

/**
 * Holds the only references this binding keeps, the target and the clickable views, so that
 * unbind() can release all of them.
 */
public class WsUnitUploadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() also uses it as its "already cleared"
   * flag.
   */
  private WsUnitUploadActivity target;

  /**
   * Each view* field mirrors one view that has a click listener, so unbind() can call
   * setOnClickListener(null) on it without another lookup.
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

  private View viewTvHand;

  private View viewIvHand;

  /**
   * tv_previous is bound only for clicks and has no field on the activity, so this is the only
   * reference to it.
   */
  private View viewTvPrevious;

  @UiThread
  public WsUnitUploadActivity_ViewBinding(WsUnitUploadActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window;
    // setContentView must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WsUnitUploadActivity_ViewBinding(final WsUnitUploadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
    // doClick, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same handler with the clicked view, so the activity must tell the
        // sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    // stepViewLayout is bound without a click listener, so it has no view* field and unbind() only
    // nulls the activity's field.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_321, "field 'tv321' and method 'onViewClicked'");
    target.tv321 = Utils.castView(view, R.id.tv_321, "field 'tv321'", TextView.class);
    viewTv321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_321, "field 'iv321' and method 'onViewClicked'");
    target.iv321 = Utils.castView(view, R.id.iv_321, "field 'iv321'", ImageView.class);
    viewIv321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_up, "field 'tvFrUp' and method 'onViewClicked'");
    target.tvFrUp = Utils.castView(view, R.id.tv_fr_up, "field 'tvFrUp'", TextView.class);
    viewTvFrUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fr_up, "field 'ivFrUp' and method 'onViewClicked'");
    target.ivFrUp = Utils.castView(view, R.id.iv_fr_up, "field 'ivFrUp'", ImageView.class);
    viewIvFrUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_down, "field 'tvFrDown' and method 'onViewClicked'");
    target.tvFrDown = Utils.castView(view, R.id.tv_fr_down, "field 'tvFrDown'", TextView.class);
    viewTvFrDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fr_down, "field 'ivFrDown' and method 'onViewClicked'");
    target.ivFrDown = Utils.castView(view, R.id.iv_fr_down, "field 'ivFrDown'", ImageView.class);
    viewIvFrDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_md_title, "field 'tvMdTitle' and method 'onViewClicked'");
    target.tvMdTitle = Utils.castView(view, R.id.tv_md_title, "field 'tvMdTitle'", TextView.class);
    viewTvMdTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_md_title, "field 'ivMdTitle' and method 'onViewClicked'");
    target.ivMdTitle = Utils.castView(view, R.id.iv_md_title, "field 'ivMdTitle'", ImageView.class);
    viewIvMdTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_md_indoor, "field 'tvMdIndoor' and method 'onViewClicked'");
    target.tvMdIndoor = Utils.castView(view, R.id.tv_md_indoor, "field 'tvMdIndoor'", TextView.class);
    viewTvMdIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_md_indoor, "field 'ivMdIndoor' and method 'onViewClicked'");
    target.ivMdIndoor = Utils.castView(view, R.id.iv_md_indoor, "field 'ivMdIndoor'", ImageView.class);
    viewIvMdIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hand, "field 'tvHand' and method 'onViewClicked'");
    target.tvHand = Utils.castView(view, R.id.tv_hand, "field 'tvHand'", TextView.class);
    viewTvHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand, "field 'ivHand' and method 'onViewClicked'");
    target.ivHand = Utils.castView(view, R.id.iv_hand, "field 'ivHand'", ImageView.class);
    viewIvHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because the activity has no field for tv_previous and
    // nothing is cast or assigned.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    viewTvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called on the same object at most once; it undoes exactly what the constructor set up.
   */
  @Override
  @CallSuper
  public void unbind() {
    WsUnitUploadActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, a repeat call still reports "already
    // cleared".
    this.target = null;

    // Nulls every field the constructor assigned on the activity, including stepViewLayout, so the
    // activity no longer holds views after unbinding.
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
    target.tvHand = null;
    target.ivHand = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // the activity reachable through their listeners.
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
    viewTvHand.setOnClickListener(null);
    viewTvHand = null;
    viewIvHand.setOnClickListener(null);
    viewIvHand = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
  }
}
