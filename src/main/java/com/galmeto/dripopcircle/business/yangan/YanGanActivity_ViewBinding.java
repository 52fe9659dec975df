/*
 * Connects YanGanActivity to its layout and routes its clicks. The constructor looks up tv_title,
 * tv_right, tv_price and tv_next_step under the source view and assigns the three TextView fields.
 * It gives the three clickable views debouncing listeners that all call onViewClicked. unbind
 * undoes this and may run only once.
 */
package com.galmeto.dripopcircle.business.yangan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class YanGanActivity_ViewBinding implements Unbinder {
  private YanGanActivity target;

  /**
   * Views with click listeners are kept so that unbind can detach them. tv_next_step has no field
   * in the activity, so viewNextStep is its only reference here.
   */
  private View viewTitle;

  private View viewNextStep;

  private View viewRight;

  @UiThread
  public YanGanActivity_ViewBinding(YanGanActivity target) {
    // Searches from the window's decor view, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YanGanActivity_ViewBinding(final YanGanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming the field and method, if the id is missing
    // from the layout; the field is not left null.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_price is display-only, so it is cast directly and gets no listener.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YanGanActivity target = this.target;
    // A second call to unbind throws. Setting target to null first is what makes a repeat call
    // reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvPrice = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
