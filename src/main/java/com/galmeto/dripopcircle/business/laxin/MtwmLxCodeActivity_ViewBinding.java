/*
 * Connects MtwmLxCodeActivity's eight view fields to its layout and sends clicks on the title and
 * right-hand text views to onViewClicked. The constructor casts each required view into its field.
 * It also keeps the two clickable views and gives them debouncing listeners. unbind clears all
 * eight fields and then removes the two listeners, and a second call throws.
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

public class MtwmLxCodeActivity_ViewBinding implements Unbinder {
  private MtwmLxCodeActivity target;

  /**
   * Kept so unbind can still reach the view to remove its listener after target.tvTitle is nulled;
   * rightClickView does the same for tvRight.
   */
  private View titleClickView;

  private View rightClickView;

  @UiThread
  public MtwmLxCodeActivity_ViewBinding(MtwmLxCodeActivity target) {
    // Searches from the decor view, so the activity's layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MtwmLxCodeActivity_ViewBinding(final MtwmLxCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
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
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    // The banner views bound here are the ones the activity shows and hides when the policy
    // changes.
    target.tvPolicyDesc = Utils.findRequiredViewAsType(source, R.id.tv_policy_desc, "field 'tvPolicyDesc'", TextView.class);
    target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
    target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNewVersion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MtwmLxCodeActivity target = this.target;
    // Detects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivQrcode = null;
    target.ivProtocolDown = null;
    target.frameTitleContent = null;
    target.tvPolicyDesc = null;
    target.llPolicy = null;
    target.ivNewVersion = null;

    // Listeners are removed last, through the retained views, because the target's fields are
    // already null.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
