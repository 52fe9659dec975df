/*
 * Wires the views of an HKlxOwnDataActivity layout into the activity's fields and sends clicks on
 * the title and right-hand text views to the activity's onViewClicked. The constructor looks up
 * each required id under a source view and stores the typed view on the target. It also keeps the
 * two clickable views so unbind can detach their listeners later. unbind may run only once: it
 * clears every bound field on the target, then removes the listeners.
 */
package com.galmeto.dripopcircle.business.hklaxin;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HKlxOwnDataActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private HKlxOwnDataActivity target;

  private View tvTitleView;

  private View tvRightView;

  @UiThread
  public HKlxOwnDataActivity_ViewBinding(HKlxOwnDataActivity target) {
    // With no source given, lookups run against the window's decor view, so the content view must
    // already be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HKlxOwnDataActivity_ViewBinding(final HKlxOwnDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names this description if the id is absent, so a
    // layout missing any of these ids fails here instead of leaving a field null.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-arms on the main thread, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivTitleGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_goods_icon, "field 'ivTitleGoodsIcon'", ImageView.class);
    target.tvTitleGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_name, "field 'tvTitleGoodsName'", TextView.class);
    target.tvTitleGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_desc, "field 'tvTitleGoodsDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HKlxOwnDataActivity target = this.target;
    // A second call is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.llHead = null;
    target.rvLaxinList = null;
    target.mRefreshLayout = null;
    target.ivTitleGoodsIcon = null;
    target.tvTitleGoodsName = null;
    target.tvTitleGoodsDesc = null;

    // Listeners are detached from the views kept here, because the target's fields were already
    // nulled above.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
