/*
 * Connects QqhCodeActivity to its layout by looking up the title and QR image views by id and
 * storing them in the activity's fields. It sets click listeners on the title and the right-hand
 * view that call onViewClicked. unbind nulls those fields and removes both listeners, and it
 * throws if called a second time.
 */
package com.galmeto.dripopcircle.business.laxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class QqhCodeActivity_ViewBinding implements Unbinder {
  private QqhCodeActivity target;

  private View titleClickView;

  private View rightClickView;

  @UiThread
  public QqhCodeActivity_ViewBinding(QqhCodeActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QqhCodeActivity_ViewBinding(final QqhCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id; the text names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Kept so that unbind can remove this listener later.
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // Only the click handler needs this view, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    rightClickView = view;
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
    QqhCodeActivity target = this.target;
    // Guards against a repeat call after the bindings are cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target before the views makes any later unbind call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivQrcode = null;

    titleClickView.setOnClickListener(null);
    titleClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
