/*
 * Binds the title and QR image views of InviteMerchantEnterActivity from a given root, by default
 * the window's decor view, and forwards title clicks to onViewClicked through a debouncing
 * listener. unbind clears both fields and the title's listener, and throws if it is called a
 * second time.
 */
package com.galmeto.dripopcircle.business.entering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class InviteMerchantEnterActivity_ViewBinding implements Unbinder {
  private InviteMerchantEnterActivity target;

  private View viewTitle;

  @UiThread
  public InviteMerchantEnterActivity_ViewBinding(InviteMerchantEnterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteMerchantEnterActivity_ViewBinding(final InviteMerchantEnterActivity target,
      View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target, so it is found once, cast and given its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteMerchantEnterActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivQrcode = null;

    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
