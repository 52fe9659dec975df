/*
 * Binds the views of a NewHomeFragment's layout to its fields and routes clicks on the title and
 * the message area to its onViewClicked. The constructor finds seven views as typed fields and
 * hooks two debounced click listeners. The message area R.id.rl_msg gets only a listener and no
 * field. unbind clears the fields, then detaches both listeners, and throws if called twice.
 */
package com.galmeto.dripopcircle.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.dragview.DragViewGroup;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Stored so unbind can still reach this view after target.tvTitle has been set to null.
   */
  private View tvTitleClickView;

  /**
   * The only reference to the message area, since the fragment has no field for it.
   */
  private View rlMsgClickView;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeToLoadLayout'", SwipeRefreshLayout.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    // The id drawerLayout feeds the DragViewGroup field, not a drawer class.
    target.dragViewGroup = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'dragViewGroup'", DragViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    this.tvTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    // The description names only the method because this view is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    this.rlMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind stops here rather than reaching the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgNum = null;
    target.swipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.clHead = null;
    target.dragViewGroup = null;
    target.tvTitle = null;
    target.ivMsg = null;

    // Detaching listeners releases the fragment that each listener captured as target.
    this.tvTitleClickView.setOnClickListener(null);
    this.tvTitleClickView = null;
    this.rlMsgClickView.setOnClickListener(null);
    this.rlMsgClickView = null;
  }
}
