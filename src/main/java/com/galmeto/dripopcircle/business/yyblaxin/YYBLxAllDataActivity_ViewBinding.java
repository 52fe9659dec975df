/*
 * Connects YYBLxAllDataActivity to its layout. The constructor looks up eight views by id and
 * assigns them to the activity's fields. Four of them (title, right text, left and right arrows)
 * also send their clicks to onViewClicked. It keeps those four views so that unbind can remove
 * their listeners, and unbind also nulls all eight activity fields.
 */
package com.galmeto.dripopcircle.business.yyblaxin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class YYBLxAllDataActivity_ViewBinding implements Unbinder {
  private YYBLxAllDataActivity target;

  private View viewTvTitle;

  private View viewTvRight;

  private View viewLlLeft;

  private View viewLlRight;

  @UiThread
  public YYBLxAllDataActivity_ViewBinding(YYBLxAllDataActivity target) {
    // The decor view is the lookup root, so this form needs the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YYBLxAllDataActivity_ViewBinding(final YYBLxAllDataActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids throw at bind time from findRequiredView, naming the field or method given in
    // the description string.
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
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    viewLlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date label, totals and list are looked up as typed fields only and get no click
    // listener.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    viewLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType checks that the view found has the declared type and throws if it
    // does not, so a layout change to another view class fails here.
    target.tvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'tvReceiveNum'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YYBLxAllDataActivity target = this.target;
    // Guards against a second release: after the first unbind target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.llLeft = null;
    target.tvDate = null;
    target.llRight = null;
    target.tvReceiveNum = null;
    target.tvCheckNum = null;
    target.rvLaxinList = null;

    // Only the four views with listeners are kept in this class, so only those four are detached
    // here; the other fields were cleared above.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewLlRight.setOnClickListener(null);
    viewLlRight = null;
  }
}
