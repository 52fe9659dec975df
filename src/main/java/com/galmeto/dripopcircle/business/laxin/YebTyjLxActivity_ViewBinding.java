/*
 * Binds YebTyjLxActivity's five view fields from its layout and forwards debounced clicks on
 * tvTitle and tvRight to onViewClicked. Those two views are kept here so unbind can detach their
 * listeners. The constructor must run before the activity reads any bound field; unbind reverses
 * it once and throws if called again.
 */
package com.galmeto.dripopcircle.business.laxin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class YebTyjLxActivity_ViewBinding implements Unbinder {
  private YebTyjLxActivity target;

  private View viewTvRight;

  private View viewTvTitle;

  @UiThread
  public YebTyjLxActivity_ViewBinding(YebTyjLxActivity target) {
    // Searches the window's decor view, so all five ids must be in the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YebTyjLxActivity_ViewBinding(final YebTyjLxActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when tv_title is absent from the layout, and castView throws if
    // the view is not a TextView.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YebTyjLxActivity target = this.target;
    // The target is nulled on the first call, so this check makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.ivQrcode = null;
    target.ivProtocolDown = null;

    // Listeners come off the saved views because the activity's fields were nulled just above.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
