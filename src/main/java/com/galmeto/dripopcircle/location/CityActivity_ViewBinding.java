/*
 * Binds CityActivity's title, right-hand text, city list and root layout to its fields, and sends
 * clicks on the two texts to onViewClicked. The one-argument constructor binds against the
 * window's decor view, so the content view must already be set. Each lookup throws if its id is
 * missing from the layout. unbind clears the fields and click listeners and may run only once; a
 * second call throws IllegalStateException.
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

import com.galmeto.dripopcircle.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View titleView;

  private View rightView;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Uses the whole window as the search root, so these ids must be unique within the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are kept in fields so unbind() can detach their listeners.
    titleView = view;
    // The debouncing listener ignores a click that follows too soon after one it accepted, so a
    // quick double tap on the title calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's type, so changing the widget class in the
    // layout breaks binding here.
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else is what makes a second unbind fail at the null check.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rvCity = null;
    target.layoutRoot = null;

    // Removing the listeners drops the views' hold on the activity, which each anonymous listener
    // captures.
    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
