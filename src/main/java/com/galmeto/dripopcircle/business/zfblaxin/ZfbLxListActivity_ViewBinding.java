package com.galmeto.dripopcircle.business.zfblaxin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.i;
import androidx.annotation.u0;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.c_2;
import butterknife.internal.f;

import com.galmeto.dripopcircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the activity's views by id and routes title and right-text clicks to onViewClicked. The
 * method below undoes all of it.
 */
public class ZfbLxListActivity_ViewBinding implements Unbinder {
  private ZfbLxListActivity target;

  private View titleView;
  private View rightView;

  @u0
  public ZfbLxListActivity_ViewBinding(ZfbLxListActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @u0
  public ZfbLxListActivity_ViewBinding(final ZfbLxListActivity target, View source) {
    this.target = target;

    View view;
    view = f.e(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = f.c(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Kept so the click listener can be removed when the bindings are cleared.
    titleView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = f.e(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = f.c(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameTitleContent = f.f(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.rvLaxinList = f.f(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    target.mRefreshLayout = f.f(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.layoutRoot = f.f(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  @i
  public void a() {
    ZfbLxListActivity target = this.target;
    // Clearing twice throws, because target is nulled on the first call and a second call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.rvLaxinList = null;
    target.mRefreshLayout = null;
    target.layoutRoot = null;

    // Listeners are detached so these views no longer call back into the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
