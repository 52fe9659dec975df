/*
 * Connects ZfbLxFreeFeeCodeActivity's view fields and its onViewClicked handler to views in the
 * activity layout. The constructor finds each required id under the source view, checks it against
 * the field's type and assigns it to the activity. Six views also get a debouncing click listener
 * forwarding to onViewClicked, and they are kept here for cleanup. unbind nulls every field,
 * detaches those listeners and throws if called a second time.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

import pl.droidsonroids.gif.GifImageView;

public class ZfbLxFreeFeeCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as already
   * released.
   */
  private ZfbLxFreeFeeCodeActivity target;

  /**
   * The six views that received click listeners, stored so unbind can detach them.
   */
  private View titleView;
  private View rightView;
  private View qqhView;
  private View tyjLxView;
  private View queryView;
  private View getCodeView;

  @UiThread
  public ZfbLxFreeFeeCodeActivity_ViewBinding(ZfbLxFreeFeeCodeActivity target) {
    // Defaults the lookup root to the window's decor view, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfbLxFreeFeeCodeActivity_ViewBinding(final ZfbLxFreeFeeCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if tv_title is absent, naming the field and the click method
    // that need it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // Repeat clicks arriving in quick succession are dropped before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in a single call and need no
    // stored reference.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvScanAttention = Utils.findRequiredViewAsType(source, R.id.tv_scan_attention, "field 'tvScanAttention'", TextView.class);
    // ivQQH must be a GifImageView; castView fails with the given description if the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.iv_qqh, "field 'ivQQH' and method 'onViewClicked'");
    target.ivQQH = Utils.castView(view, R.id.iv_qqh, "field 'ivQQH'", GifImageView.class);
    qqhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView, LinearLayouts and RelativeLayout here are only assigned, not given
    // listeners.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.llInputInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_info, "field 'llInputInfo'", LinearLayout.class);
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tyj_lx, "field 'tvTyjLx' and method 'onViewClicked'");
    target.tvTyjLx = Utils.castView(view, R.id.tv_tyj_lx, "field 'tvTyjLx'", TextView.class);
    tyjLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editPhone must be the custom EditTextField type from the app's widget package.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editPhone'", EditTextField.class);
    // stvQuery is a SuperTextView and routes its clicks to the same onViewClicked as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.stv_query, "field 'stvQuery' and method 'onViewClicked'");
    target.stvQuery = Utils.castView(view, R.id.stv_query, "field 'stvQuery'", SuperTextView.class);
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.llCodebg = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCodebg'", LinearLayout.class);
    target.tvPolicyDesc = Utils.findRequiredViewAsType(source, R.id.tv_policy_desc, "field 'tvPolicyDesc'", TextView.class);
    target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
    target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNewVersion'", ImageView.class);
    // ll_get_code is the last of the six click targets; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_get_code, "field 'llGetCode' and method 'onViewClicked'");
    target.llGetCode = Utils.castView(view, R.id.ll_get_code, "field 'llGetCode'", LinearLayout.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlHead and frameTitleContent are the final lookups; every id in this constructor is
    // required, so a missing one fails binding.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZfbLxFreeFeeCodeActivity target = this.target;
    // Guards against double release; the check comes before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen bound fields are reset, leaving the activity with no references to its views.
    target.tvTitle = null;
    target.tvRight = null;
    target.ivQrcode = null;
    target.tvScanAttention = null;
    target.ivQQH = null;
    target.mRecycleView = null;
    target.llInputInfo = null;
    target.ivProtocolDown = null;
    target.tvTyjLx = null;
    target.editPhone = null;
    target.stvQuery = null;
    target.ivHead = null;
    target.llCodebg = null;
    target.tvPolicyDesc = null;
    target.llPolicy = null;
    target.ivNewVersion = null;
    target.llGetCode = null;
    target.rlHead = null;
    target.frameTitleContent = null;

    // Each stored click view has its listener removed and its reference dropped, in the same order
    // they were bound.
    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    qqhView.setOnClickListener(null);
    qqhView = null;
    tyjLxView.setOnClickListener(null);
    tyjLxView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
