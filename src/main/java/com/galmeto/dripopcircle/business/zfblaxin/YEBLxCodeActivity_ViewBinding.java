/*
 * Binds the QR code screen's views into a YEBLxCodeActivity's fields and releases them. The
 * constructor finds each view by id inside the source view and casts it to the field's type. It
 * routes debounced clicks on the title and on the data row to onViewClicked, which picks the
 * action by view id. unbind clears the fields and both click listeners, and it can run only once.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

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

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class YEBLxCodeActivity_ViewBinding implements Unbinder {
  private YEBLxCodeActivity target;

  /**
   * Held so unbind can detach the title listener after the activity's field is nulled.
   */
  private View viewTvTitle;

  /**
   * Held so unbind can detach the data row listener after the activity's field is nulled.
   */
  private View viewStvLaxinData;

  @UiThread
  public YEBLxCodeActivity_ViewBinding(YEBLxCodeActivity target) {
    // Binding from the activity alone searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YEBLxCodeActivity_ViewBinding(final YEBLxCodeActivity target, View source) {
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvScanAttention = Utils.findRequiredViewAsType(source, R.id.tv_scan_attention, "field 'tvScanAttention'", TextView.class);
    // The data row is a SuperTextView. castView fails with the given description if the view under
    // this id has a different type.
    view = Utils.findRequiredView(source, R.id.stv_laxin_data, "field 'stvLaxinData' and method 'onViewClicked'");
    target.stvLaxinData = Utils.castView(view, R.id.stv_laxin_data, "field 'stvLaxinData'", SuperTextView.class);
    viewStvLaxinData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YEBLxCodeActivity target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.ivQrcode = null;
    target.tvScanAttention = null;
    target.stvLaxinData = null;
    target.ivProtocolDown = null;
    target.layoutRoot = null;

    // The listeners are removed so these views no longer call back into the activity.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewStvLaxinData.setOnClickListener(null);
    viewStvLaxinData = null;
  }
}
