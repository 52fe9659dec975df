/*
 * Wires ReceiptSettingActivity's views. The constructor finds each required view under the given
 * root, fills the title field and the two row fields, and sends all four clickable views to the
 * activity's onViewClicked through debouncing listeners. It keeps each clicked view so that unbind
 * can detach its listener and null every field it set, and unbind may run only once.
 */
package com.galmeto.dripopcircle.business.settting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class ReceiptSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind call is caught.
   */
  private ReceiptSettingActivity target;

  private View viewJdbt;

  private View viewTitle;

  private View viewRateSet;

  private View viewCollectionChannel;

  @UiThread
  public ReceiptSettingActivity_ViewBinding(ReceiptSettingActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptSettingActivity_ViewBinding(final ReceiptSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jdbt, "field 'llJdbtfq' and method 'onViewClicked'");
    target.llJdbtfq = Utils.castView(view, R.id.ll_jdbt, "field 'llJdbtfq'", LinearLayout.class);
    viewJdbt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate_set, "field 'llRate' and method 'onViewClicked'");
    target.llRate = Utils.castView(view, R.id.ll_rate_set, "field 'llRate'", LinearLayout.class);
    viewRateSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collection-channel row has no field, only a click listener, so it is kept only in
    // viewCollectionChannel.
    view = Utils.findRequiredView(source, R.id.ll_collection_channel, "method 'onViewClicked'");
    viewCollectionChannel = view;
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
    ReceiptSettingActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llJdbtfq = null;
    target.llRate = null;

    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewJdbt.setOnClickListener(null);
    viewJdbt = null;
    viewRateSet.setOnClickListener(null);
    viewRateSet = null;
    viewCollectionChannel.setOnClickListener(null);
    viewCollectionChannel = null;
  }
}
