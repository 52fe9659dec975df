/*
 * Connects the annotated fields of ScreensaverListActivity to views found by id in the given root,
 * and sends clicks on the back button and the right-hand text to onViewClicked through debouncing
 * listeners. unbind reverses this by clearing the fields and the two listeners, and it may be
 * called only once.
 */
package com.galmeto.dripopcircle.business.screensaver;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScreensaverListActivity_ViewBinding<T extends ScreensaverListActivity> implements Unbinder {
  protected T target;

  private View btnBackView;

  private View tvRightView;

  /**
   * Each findRequired call throws if the id is missing from source, and the typed lookups and
   * casts also throw if the view is not of the stated class; the quoted strings name the field in
   * that error.
   */
  public ScreensaverListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // The clickable views are kept so unbind can detach their listeners.
    btnBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.rvScreensaverList = Utils.findRequiredViewAsType(source, R.id.rv_screensaver_list, "field 'rvScreensaverList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.rvScreensaverList = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
