/*
 * Wires ReceiptCodeActivity's views into its fields when constructed and clears them in unbind;
 * the two clickable views keep their own references here so unbind can remove their listeners.
 */
package com.galmeto.dripopcircle.business.cashier;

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

/**
 * Binds ReceiptCodeActivity's views as ButterKnife generates it (the first commit lacked this
 * binding); the back button and the right icon send clicks to onViewClicked(View).
 */
public class ReceiptCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReceiptCodeActivity target;

  private View ivRightView;

  private View btnBackView;

  @UiThread
  public ReceiptCodeActivity_ViewBinding(ReceiptCodeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptCodeActivity_ViewBinding(final ReceiptCodeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception quoting this description if iv_right is absent; castView then fails
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // A debouncing listener drops a repeat tap arriving before the previous one is handled; both
    // clickable views call the same onViewClicked, which must tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields and onViewClicked must stay non-private, since this class assigns and calls
    // them directly.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvPayAttention = Utils.findRequiredViewAsType(source, R.id.tv_pay_attention, "field 'tvPayAttention'", TextView.class);
    target.tvReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    target.activityReceiptCode = Utils.findRequiredViewAsType(source, R.id.activity_receipt_code, "field 'activityReceiptCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field bound there must also be cleared
    // here.
    target.ivRight = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.btnBack = null;
    target.ivCode = null;
    target.tvPayMethod = null;
    target.tvPayAttention = null;
    target.tvReceiveMoney = null;
    target.activityReceiptCode = null;

    // The listeners capture target, so removing them lets the views stop holding the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
