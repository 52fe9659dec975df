/*
 * Points ScanGoodsCodeActivity's view fields at views found by id under a root view. It attaches
 * debouncing click listeners to the title and to both radio buttons, and each listener forwards to
 * onViewClicked. unbind nulls the target and every field and detaches all three listeners. It can
 * succeed only once.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.galmeto.dripopcircle.R;

public class ScanGoodsCodeActivity_ViewBinding implements Unbinder {
  private ScanGoodsCodeActivity target;

  /**
   * These three views are kept so unbind can remove the listeners set on them.
   */
  private View viewTitle;

  private View viewBarCode;

  private View viewQrCode;

  @UiThread
  public ScanGoodsCodeActivity_ViewBinding(ScanGoodsCodeActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanGoodsCodeActivity_ViewBinding(final ScanGoodsCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zxingview'", ZBarView.class);
    // The radio buttons are both fields and click sources, which is why they are found and cast in
    // two steps.
    view = Utils.findRequiredView(source, R.id.rb_bar, "field 'rbBarCode' and method 'onViewClicked'");
    target.rbBarCode = Utils.castView(view, R.id.rb_bar, "field 'rbBarCode'", RadioButton.class);
    viewBarCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_qr, "field 'rbQRCode' and method 'onViewClicked'");
    target.rbQRCode = Utils.castView(view, R.id.rb_qr, "field 'rbQRCode'", RadioButton.class);
    viewQrCode = view;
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
    ScanGoodsCodeActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.zxingview = null;
    target.rbBarCode = null;
    target.rbQRCode = null;

    // The listeners are removed so the detached views no longer call back into the activity.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewBarCode.setOnClickListener(null);
    viewBarCode = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
  }
}
