/*
 * Binds BenefitListActivity's title and list views under a root view and makes a title tap call
 * the activity's no-argument onViewClicked, which closes the screen. unbind clears both fields and
 * the listener. The one-argument constructor uses the window's decor view, so it needs the content
 * view to be set first.
 */
package com.galmeto.dripopcircle.business.benefit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class BenefitListActivity_ViewBinding implements Unbinder {
  private BenefitListActivity target;

  /**
   * Kept so that unbind can remove the title's click listener.
   */
  private View titleView;

  @UiThread
  public BenefitListActivity_ViewBinding(BenefitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BenefitListActivity_ViewBinding(final BenefitListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitListActivity target = this.target;
    // A second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.recycleView = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
