/*
 * Binds the views of the HklxAllDataActivity layout to that activity's fields and sends clicks on
 * the title, the right-hand text and both date arrows to its onViewClicked. Each of the four
 * clickable views is kept in a field here so unbind can remove its listener. The other nine views
 * are only looked up and cast. unbind clears all thirteen fields on the target, then detaches the
 * four listeners, and may be called only once.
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

public class HklxAllDataActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HklxAllDataActivity target;

  private View tvTitleView;

  private View tvRightView;

  private View llLeftView;

  private View llRightView;

  @UiThread
  public HklxAllDataActivity_ViewBinding(HklxAllDataActivity target) {
    // Uses the activity's decor view as the lookup root, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HklxAllDataActivity_ViewBinding(final HklxAllDataActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an exception with this description, so the layout and these fields must
    // stay in step.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops clicks that arrive before it re-arms on the main thread, which
    // backs up the activity's own disabling of the date arrows.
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
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDate has no click handler, so it is looked up and cast in one step and not kept here.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    target.tvTotalFirst = Utils.findRequiredViewAsType(source, R.id.tv_first_buy, "field 'tvTotalFirst'", TextView.class);
    target.tvTotalEffective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tvTotalEffective'", TextView.class);
    target.tvFtmT1 = Utils.findRequiredViewAsType(source, R.id.tv_ftmt1, "field 'tvFtmT1'", TextView.class);
    target.ivTitleGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_goods_icon, "field 'ivTitleGoodsIcon'", ImageView.class);
    target.tvTitleGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_name, "field 'tvTitleGoodsName'", TextView.class);
    target.tvTitleGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_desc, "field 'tvTitleGoodsDesc'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HklxAllDataActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.llLeft = null;
    target.tvDate = null;
    target.llRight = null;
    target.rvLaxinList = null;
    target.tvTotalFirst = null;
    target.tvTotalEffective = null;
    target.tvFtmT1 = null;
    target.ivTitleGoodsIcon = null;
    target.tvTitleGoodsName = null;
    target.tvTitleGoodsDesc = null;
    target.layoutRoot = null;

    // Listeners are removed last; the kept views are still valid after the target's fields are
    // nulled.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
