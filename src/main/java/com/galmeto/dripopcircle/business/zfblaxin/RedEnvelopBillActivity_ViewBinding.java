/*
 * Binds the bill list screen's views into a RedEnvelopBillActivity's fields and releases them. The
 * constructor finds each view by id in the source view and stores it on the activity. It gives the
 * title and right-hand text views debounced click listeners that both call onViewClicked, which
 * tells them apart by view id. unbind clears every field and both listeners, and it can run only
 * once.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedEnvelopBillActivity_ViewBinding implements Unbinder {
  private RedEnvelopBillActivity target;

  /**
   * The title and right views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewTvTitle;

  private View viewTvRight;

  @UiThread
  public RedEnvelopBillActivity_ViewBinding(RedEnvelopBillActivity target) {
    // Binding from the activity alone searches its whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedEnvelopBillActivity_ViewBinding(final RedEnvelopBillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both listeners call the same method, and the activity switches on the view id to choose
    // between closing and switching views.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.rvRedBill = Utils.findRequiredViewAsType(source, R.id.rv_red_bill, "field 'rvRedBill'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopBillActivity target = this.target;
    // Throws on a second call, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.rvRedBill = null;
    target.refreshLayout = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
