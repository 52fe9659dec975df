/*
 * Connects CardAllDetailActivity's annotated fields to views in its layout and routes clicks to
 * its onViewClicked method. The constructor looks up each required view by id and assigns it to
 * the matching field. It wires the title, change-card row and both arrows to a debouncing click
 * listener. unbind clears those fields and listeners. Construction must follow setContentView,
 * since lookups search the given source view, and unbind may run only once per binding.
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

public class CardAllDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind; a null target marks the binding as already released.
   */
  private CardAllDetailActivity target;

  /**
   * The four clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View tvTitleView;

  private View llChangeCardView;

  private View llLeftView;

  private View llRightView;

  @UiThread
  public CardAllDetailActivity_ViewBinding(CardAllDetailActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardAllDetailActivity_ViewBinding(final CardAllDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message so a
    // layout mismatch can be traced; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding them, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and type-checks in one
    // step.
    target.ivTitleGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_goods_icon, "field 'ivTitleGoodsIcon'", ImageView.class);
    target.tvTitleGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_name, "field 'tvTitleGoodsName'", TextView.class);
    target.tvTitleGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_desc, "field 'tvTitleGoodsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_card, "field 'llChangeCard' and method 'onViewClicked'");
    target.llChangeCard = Utils.castView(view, R.id.ll_change_card, "field 'llChangeCard'", LinearLayout.class);
    llChangeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.ivBefore = Utils.findRequiredViewAsType(source, R.id.iv_before, "field 'ivBefore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFirstBuy = Utils.findRequiredViewAsType(source, R.id.tv_first_buy, "field 'tvFirstBuy'", TextView.class);
    target.tvEffective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tvEffective'", TextView.class);
    target.tvFtmt1 = Utils.findRequiredViewAsType(source, R.id.tv_ftmt1, "field 'tvFtmt1'", TextView.class);
    target.tvFtmt7 = Utils.findRequiredViewAsType(source, R.id.tv_ftmt7, "field 'tvFtmt7'", TextView.class);
    target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAllDetailActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitleGoodsIcon = null;
    target.tvTitleGoodsName = null;
    target.tvTitleGoodsDesc = null;
    target.llChangeCard = null;
    target.llHead = null;
    target.ivBefore = null;
    target.llLeft = null;
    target.tvDate = null;
    target.ivNext = null;
    target.llRight = null;
    target.tvFirstBuy = null;
    target.tvEffective = null;
    target.tvFtmt1 = null;
    target.tvFtmt7 = null;
    target.rvLaxinList = null;
    target.layoutRoot = null;

    // Listeners are removed through the saved references because the activity's own fields were
    // already set to null above.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    llChangeCardView.setOnClickListener(null);
    llChangeCardView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
