/*
 * Binds ZsyhLxActivity's eleven view fields from its layout and routes debounced clicks on tvTitle
 * and tvRight to onViewClicked. Those two views are also stored here so unbind can detach their
 * listeners after the activity's fields are nulled. The constructor must complete before the
 * activity uses any bound field. unbind works once; a second call throws IllegalStateException.
 */
package com.galmeto.dripopcircle.business.laxin;

import android.view.View;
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

public class ZsyhLxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as released.
   */
  private ZsyhLxActivity target;

  private View viewTvRight;

  private View viewTvTitle;

  @UiThread
  public ZsyhLxActivity_ViewBinding(ZsyhLxActivity target) {
    // Uses the decor view as the lookup root, so every bound id must be in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZsyhLxActivity_ViewBinding(final ZsyhLxActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description, which names both the field and the method, and a
    // view of the wrong type throws in castView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // Debouncing collapses quick repeat taps into one onViewClicked call, so a double tap on the
    // title calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llNoCode = Utils.findRequiredViewAsType(source, R.id.ll_no_code, "field 'llNoCode'", LinearLayout.class);
    target.tvScanAttention = Utils.findRequiredViewAsType(source, R.id.tv_scan_attention, "field 'tvScanAttention'", TextView.class);
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrCode'", LinearLayout.class);
    target.tvPolicyDesc = Utils.findRequiredViewAsType(source, R.id.tv_policy_desc, "field 'tvPolicyDesc'", TextView.class);
    target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
    // Bound from the layout id iv_new, not from an id matching the field name.
    target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNewVersion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZsyhLxActivity target = this.target;
    // Reached on a second unbind, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.ivQrcode = null;
    target.llNoCode = null;
    target.tvScanAttention = null;
    target.ivProtocolDown = null;
    target.llQrCode = null;
    target.tvPolicyDesc = null;
    target.llPolicy = null;
    target.ivNewVersion = null;

    // The saved views are used because the activity's fields were already nulled above.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
