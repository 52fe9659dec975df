/*
 * Connects OperationProcedureActivity to its layout by looking up views by id and storing them in
 * the activity's fields. It gives both the title and the right-hand view click listeners that call
 * onViewClicked. unbind clears those fields and listeners again and may run only once.
 */
package com.galmeto.dripopcircle.business.laxin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class OperationProcedureActivity_ViewBinding implements Unbinder {
  private OperationProcedureActivity target;

  private View titleClickView;

  private View rightClickView;

  @UiThread
  public OperationProcedureActivity_ViewBinding(OperationProcedureActivity target) {
    // Uses the window's decor view as the root that the ids are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationProcedureActivity_ViewBinding(final OperationProcedureActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Kept so that unbind can remove the listener later.
    titleClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    // This view is only wired for clicks and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    rightClickView = view;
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
    OperationProcedureActivity target = this.target;
    if (target == null) {
      // A second unbind call throws instead of clearing the views again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.tvTitle = null;
    target.frameTitleContent = null;
    target.mRecycleView = null;
    target.ivProtocolDown = null;

    titleClickView.setOnClickListener(null);
    titleClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
