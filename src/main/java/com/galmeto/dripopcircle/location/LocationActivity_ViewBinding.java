/*
 * Binds LocationActivity's title, current-city button, province list and header to its fields, and
 * sends clicks on the title and the current-city button to onViewClicked. Binding must follow
 * setContentView, since views are looked up by id under the given root and each lookup throws if
 * its id is missing. unbind nulls the fields and removes both click listeners. It can run only
 * once per binding, and a second call throws IllegalStateException.
 */
package com.galmeto.dripopcircle.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View titleView;

  private View curCityView;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // Uses the window's decor view as the root, so the ids must be unique across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // The debouncing listener ignores a click that comes too soon after an accepted one, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view gets no click listener here; item taps are handled by the adapter's listener
    // set in LocationActivity.
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rvProvince'", RecyclerView.class);
    // The current-city button is kept in a field so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.sb_cur_city, "field 'sbCurLocation' and method 'onViewClicked'");
    target.sbCurLocation = Utils.castView(view, R.id.sb_cur_city, "field 'sbCurLocation'", SuperButton.class);
    curCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.tvTitle = null;
    target.rvProvince = null;
    target.sbCurLocation = null;
    target.llHead = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable.
    titleView.setOnClickListener(null);
    titleView = null;
    curCityView.setOnClickListener(null);
    curCityView = null;
  }
}
