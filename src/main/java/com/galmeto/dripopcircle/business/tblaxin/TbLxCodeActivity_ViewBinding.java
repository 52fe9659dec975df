/*
 * Binds TbLxCodeActivity's annotated fields to views found under a root view, and routes clicks on
 * tv_right, tv_title and btn_go_web to onViewClicked through debouncing listeners. Construction
 * must come after setContentView, because each required lookup throws when its id is missing.
 * unbind reverses the work by nulling every bound field and removing the three listeners, and it
 * may run only once.
 */
package com.galmeto.dripopcircle.business.tblaxin;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class TbLxCodeActivity_ViewBinding implements Unbinder {
  private TbLxCodeActivity target;

  /**
   * These three clickable views are kept so unbind can still detach their listeners after the
   * target fields are nulled.
   */
  private View viewTvRight;

  private View viewTvTitle;

  private View viewBtnGoWeb;

  @UiThread
  public TbLxCodeActivity_ViewBinding(TbLxCodeActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TbLxCodeActivity_ViewBinding(final TbLxCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string is used only to name
    // the field in that error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in a single findRequiredViewAsType call.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_web, "field 'btnGoWeb' and method 'onViewClicked'");
    target.btnGoWeb = Utils.castView(view, R.id.btn_go_web, "field 'btnGoWeb'", Button.class);
    viewBtnGoWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    target.tvScanAttention = Utils.findRequiredViewAsType(source, R.id.tv_scan_attention, "field 'tvScanAttention'", TextView.class);
    target.tvAuthorizedAttention = Utils.findRequiredViewAsType(source, R.id.tv_authorized_attention, "field 'tvAuthorizedAttention'", TextView.class);
    target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvPolicyDesc = Utils.findRequiredViewAsType(source, R.id.tv_policy_desc, "field 'tvPolicyDesc'", TextView.class);
    target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
    target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNewVersion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbLxCodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvTitle = null;
    target.ivQrcode = null;
    target.ivTitle = null;
    target.btnGoWeb = null;
    target.ivProtocolDown = null;
    target.tvScanAttention = null;
    target.tvAuthorizedAttention = null;
    target.llQrcode = null;
    target.llAttention = null;
    target.frameTitleContent = null;
    target.tvPolicyDesc = null;
    target.llPolicy = null;
    target.ivNewVersion = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnGoWeb.setOnClickListener(null);
    viewBtnGoWeb = null;
  }
}
