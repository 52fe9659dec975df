/*
 * Connects CardOwnDetailActivity's view fields and its two clickable views to the inflated layout.
 * The constructor finds each required view by id under the source root and type-checks it into the
 * activity's field. It gives the title and the change-card row a debounced listener that calls
 * onViewClicked. unbind clears the fields and those two listeners, and it may run only once.
 */
package com.galmeto.dripopcircle.business.creditcard;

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

public class CardOwnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been undone.
   */
  private CardOwnDetailActivity target;

  private View tvTitleView;

  /**
   * Held only so unbind can detach the listener set on it.
   */
  private View llChangeCardView;

  @UiThread
  public CardOwnDetailActivity_ViewBinding(CardOwnDetailActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardOwnDetailActivity_ViewBinding(final CardOwnDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException naming the field when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTitleGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_goods_icon, "field 'ivTitleGoodsIcon'", ImageView.class);
    target.tvTitleGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_name, "field 'tvTitleGoodsName'", TextView.class);
    target.tvTitleGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_desc, "field 'tvTitleGoodsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_card, "field 'llChangeCard' and method 'onViewClicked'");
    target.llChangeCard = Utils.castView(view, R.id.ll_change_card, "field 'llChangeCard'", LinearLayout.class);
    llChangeCardView = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardOwnDetailActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.ivTitleGoodsIcon = null;
    target.tvTitleGoodsName = null;
    target.tvTitleGoodsDesc = null;
    target.llChangeCard = null;
    target.llHead = null;
    target.rvLaxinList = null;
    target.mRefreshLayout = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    llChangeCardView.setOnClickListener(null);
    llChangeCardView = null;
  }
}
