/*
 * Binds RedEnvelopeRecordActivity's views from a source view, by default the window's decor view.
 * It fails with a message naming the field if a required view is missing, and it routes title
 * clicks through a debouncing listener to onViewClicked. unbind clears every bound field and the
 * title listener, and it may run only once.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedEnvelopeRecordActivity_ViewBinding implements Unbinder {
  private RedEnvelopeRecordActivity target;

  private View titleClickView;

  @UiThread
  public RedEnvelopeRecordActivity_ViewBinding(RedEnvelopeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedEnvelopeRecordActivity_ViewBinding(final RedEnvelopeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Kept so unbind can remove the click listener it sets here.
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopeRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecycleView = null;
    target.tvTotalAmount = null;
    target.mRefreshLayout = null;

    titleClickView.setOnClickListener(null);
    titleClickView = null;
  }
}
