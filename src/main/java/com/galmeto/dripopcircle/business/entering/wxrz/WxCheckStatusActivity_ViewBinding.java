/*
 * Binds the nine view fields of WxCheckStatusActivity and routes clicks on the title, the modify
 * button and the copy-URL view to its onViewClicked handler. The constructor looks up and
 * type-checks each view and attaches debouncing listeners to those three views, storing them in
 * private fields. unbind(), allowed once, nulls the activity's fields, detaches the three
 * listeners and drops the stored views.
 */
package com.galmeto.dripopcircle.business.entering.wxrz;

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

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;

public class WxCheckStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); a null target marks the binding as already cleared.
   */
  private WxCheckStatusActivity target;

  /**
   * The three view* fields exist only so unbind() can remove the click listeners from the same
   * views.
   */
  private View viewTvTitle;

  private View viewSbModifyData;

  private View viewTvCopyUrl;

  @UiThread
  public WxCheckStatusActivity_ViewBinding(WxCheckStatusActivity target) {
    // Searches the whole window from the decor view; the content view must be set first or a
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxCheckStatusActivity_ViewBinding(final WxCheckStatusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // frameLayout is bound without a listener; the activity later adds its step indicator to it.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_modify_data, "field 'sbModifyData' and method 'onViewClicked'");
    target.sbModifyData = Utils.castView(view, R.id.sb_modify_data, "field 'sbModifyData'", SuperButton.class);
    viewSbModifyData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFailureReason = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailureReason'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    // The id iv_code fills the field ivWxSignCode, so field names and layout ids do not always
    // match.
    target.ivWxSignCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivWxSignCode'", ImageView.class);
    target.tvSignAttention = Utils.findRequiredViewAsType(source, R.id.tv_sign_attention, "field 'tvSignAttention'", TextView.class);
    target.tvSignUrl = Utils.findRequiredViewAsType(source, R.id.tv_sign_url, "field 'tvSignUrl'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    // tv_copy_url has no activity field; only its click is bound and its view kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_copy_url, "method 'onViewClicked'");
    viewTvCopyUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WxCheckStatusActivity target = this.target;
    // A second unbind() throws here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.frameLayout = null;
    target.sbModifyData = null;
    target.tvFailureReason = null;
    target.tvAttention = null;
    target.ivWxSignCode = null;
    target.tvSignAttention = null;
    target.tvSignUrl = null;
    target.llSign = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewSbModifyData.setOnClickListener(null);
    viewSbModifyData = null;
    viewTvCopyUrl.setOnClickListener(null);
    viewTvCopyUrl = null;
  }
}
