package com.galmeto.dripopcircle.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.i;
import androidx.annotation.u0;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.c_2;
import butterknife.internal.f;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View titleView;

  private View curCityView;

  @u0
  public LocationActivity_ViewBinding(LocationActivity target) {
    // The window's decor view is the source, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @u0
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is both a bound field and a click target, and its clicks are forwarded to
    // onViewClicked.
    view = f.e(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = f.c(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvProvince = f.f(source, R.id.rv_province, "field 'rvProvince'", RecyclerView.class);
    // The current-city button is kept in a field so a() can detach its listener.
    view = f.e(source, R.id.sb_cur_city, "field 'sbCurLocation' and method 'onViewClicked'");
    target.sbCurLocation = f.c(view, R.id.sb_cur_city, "field 'sbCurLocation'", SuperButton.class);
    curCityView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHead = f.f(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }

  @Override
  @i
  public void a() {
    // A second call throws. The target is dropped first so the binding no longer refers to the
    // activity.
    LocationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.rvProvince = null;
    target.sbCurLocation = null;
    target.llHead = null;

    // The listeners capture target, so they are removed to stop the views from keeping it
    // reachable.
    titleView.setOnClickListener(null);
    titleView = null;
    curCityView.setOnClickListener(null);
    curCityView = null;
  }
}
