/*
 * Wires a SuperRedActivity to its layout. The constructor looks up eighteen views by id under a
 * root view and stores each in a field of the activity. Five of them (tvTitle, tvRight, tvTyjLx,
 * llGetCode, stvQuery) get a debouncing click listener that forwards to the activity's
 * onViewClicked. Those five views are also kept in this object's own fields so that unbind can
 * later detach their listeners. The constructor must run before the activity touches any bound
 * field, and unbind may run only once after it; a second call throws.
 */
package com.galmeto.dripopcircle.business.laxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

public class SuperRedActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private SuperRedActivity target;

  /**
   * Kept only so unbind can remove the click listener from this same view instance; the other four
   * view fields below serve the same purpose.
   */
  private View viewTvRight;

  private View viewTvTyjLx;

  private View viewTvTitle;

  private View viewStvQuery;

  private View viewLlGetCode;

  @UiThread
  public SuperRedActivity_ViewBinding(SuperRedActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperRedActivity_ViewBinding(final SuperRedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // missing, so a layout edit that drops one of these ids fails here at bind time rather than
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before the
    // previous one has been dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; views bound this way
    // get no listener.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvScanAttention = Utils.findRequiredViewAsType(source, R.id.tv_scan_attention, "field 'tvScanAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tyj_lx, "field 'tvTyjLx' and method 'onViewClicked'");
    target.tvTyjLx = Utils.castView(view, R.id.tv_tyj_lx, "field 'tvTyjLx'", TextView.class);
    viewTvTyjLx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    target.editCustomerPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editCustomerPhone'", EditTextField.class);
    target.llInputInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_info, "field 'llInputInfo'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_get_code, "field 'llGetCode' and method 'onViewClicked'");
    target.llGetCode = Utils.castView(view, R.id.ll_get_code, "field 'llGetCode'", LinearLayout.class);
    viewLlGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_query, "field 'stvQuery' and method 'onViewClicked'");
    target.stvQuery = Utils.castView(view, R.id.stv_query, "field 'stvQuery'", SuperTextView.class);
    viewStvQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.tvPolicyDesc = Utils.findRequiredViewAsType(source, R.id.tv_policy_desc, "field 'tvPolicyDesc'", TextView.class);
    target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
    // The field name differs from the layout id it is read from, iv_new.
    target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNewVersion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperRedActivity target = this.target;
    // The target is cleared on the first call, so any later call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds any bound view after unbind.
    target.tvTitle = null;
    target.tvRight = null;
    target.ivQrcode = null;
    target.tvScanAttention = null;
    target.tvTyjLx = null;
    target.mRecycleView = null;
    target.ivProtocolDown = null;
    target.editCustomerPhone = null;
    target.llInputInfo = null;
    target.llCode = null;
    target.llGetCode = null;
    target.rlHead = null;
    target.stvQuery = null;
    target.scrollView = null;
    target.layoutRoot = null;
    target.tvPolicyDesc = null;
    target.llPolicy = null;
    target.ivNewVersion = null;

    // Listeners are removed through the saved views, not through the activity fields, because
    // those were just set to null above.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvTyjLx.setOnClickListener(null);
    viewTvTyjLx = null;
    viewLlGetCode.setOnClickListener(null);
    viewLlGetCode = null;
    viewStvQuery.setOnClickListener(null);
    viewStvQuery = null;
  }
}
