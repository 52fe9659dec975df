/*
 * Binds GiftCodeActivity's annotated fields to views in its layout, sends title clicks to
 * onViewClicked, and clears all of them again in unbind. The single-argument constructor searches
 * from the window's decor view, so it must run after setContentView has inflated the layout.
 */
package com.galmeto.dripopcircle.business.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class GiftCodeActivity_ViewBinding implements Unbinder {
  private GiftCodeActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's own field is cleared.
   */
  private View titleView;

  @UiThread
  public GiftCodeActivity_ViewBinding(GiftCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCodeActivity_ViewBinding(final GiftCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGiftCode = Utils.findRequiredViewAsType(source, R.id.iv_gift_qrcode, "field 'ivGiftCode'", ImageView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCodeActivity target = this.target;
    // A second unbind call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivGiftCode = null;
    target.mRecycleView = null;
    target.rootLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
