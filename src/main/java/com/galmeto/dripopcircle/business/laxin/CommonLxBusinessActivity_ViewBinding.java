/*
 * Connects a CommonLxBusinessActivity's view fields to views in its layout and sends clicks on
 * four of them to the activity's onViewClicked. The constructor looks up each required view by id
 * and casts it into the matching target field. For each clickable view it also keeps the view in a
 * private field and installs a debouncing click listener. unbind clears every target field, then
 * removes the listeners from the retained views, so the views stop referencing the activity. A
 * second unbind call throws.
 */
package com.galmeto.dripopcircle.business.laxin;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.rclayout.RCRelativeLayout;

public class CommonLxBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private CommonLxBusinessActivity target;

  /**
   * This field and the three below keep the clickable views so unbind can remove their listeners
   * after the target's own fields have been cleared.
   */
  private View titleClickView;

  private View rightClickView;

  private View scanAttentionView;

  private View queryView;

  @UiThread
  public CommonLxBusinessActivity_ViewBinding(CommonLxBusinessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonLxBusinessActivity_ViewBinding(final CommonLxBusinessActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleClickView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed are bound with one typed lookup and get no listener or
    // retained reference.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_attention, "field 'tvScanAttention' and method 'onViewClicked'");
    target.tvScanAttention = Utils.castView(view, R.id.tv_scan_attention, "field 'tvScanAttention'", SuperTextView.class);
    scanAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    target.frameLayoutTitle = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameLayoutTitle'", FrameLayout.class);
    target.rlCodeBg = Utils.findRequiredViewAsType(source, R.id.rl_code_bg, "field 'rlCodeBg'", RCRelativeLayout.class);
    // The query view is the fourth clickable view; all four share the same onViewClicked handler,
    // which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.stv_query, "field 'stvQuery' and method 'onViewClicked'");
    target.stvQuery = Utils.castView(view, R.id.stv_query, "field 'stvQuery'", SuperTextView.class);
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInputInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_info, "field 'llInputInfo'", LinearLayout.class);
    target.editCustomerPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editCustomerPhone'", EditText.class);
    target.tvPolicyDesc = Utils.findRequiredViewAsType(source, R.id.tv_policy_desc, "field 'tvPolicyDesc'", TextView.class);
    target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
    target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNewVersion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLxBusinessActivity target = this.target;
    // Guards against a second unbind, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even if a later step throws, this binding counts
    // as unbound.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivHead = null;
    target.ivQrcode = null;
    target.tvScanAttention = null;
    target.mRecycleView = null;
    target.ivProtocolDown = null;
    target.frameLayoutTitle = null;
    target.rlCodeBg = null;
    target.stvQuery = null;
    target.llInputInfo = null;
    target.editCustomerPhone = null;
    target.tvPolicyDesc = null;
    target.llPolicy = null;
    target.ivNewVersion = null;

    // Listeners are removed through the retained views rather than the target fields, because
    // those fields were nulled just above.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    scanAttentionView.setOnClickListener(null);
    scanAttentionView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
