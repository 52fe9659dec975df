/*
 * Connects a SelectDateActivity to its layout. The constructor looks up the frame, the two radio
 * buttons and the radio group by id and stores them in the activity's fields. It then wires the
 * tv_right and tv_left views so that a click calls the activity's onViewClicked. Those two views
 * are kept here only so that unbind can detach their listeners, and unbind clears every field it
 * set.
 */
package com.galmeto.dripopcircle.business.dataform;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class SelectDateActivity_ViewBinding implements Unbinder {
  private SelectDateActivity target;

  private View rightView;

  private View leftView;

  @UiThread
  public SelectDateActivity_ViewBinding(SelectDateActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups fail with an exception naming the field or method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDateActivity_ViewBinding(final SelectDateActivity target, View source) {
    this.target = target;

    target.layoutFrame = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layoutFrame'", FrameLayout.class);
    target.rbBegin = Utils.findRequiredViewAsType(source, R.id.rb_begin, "field 'rbBegin'", RadioButton.class);
    target.rbEnd = Utils.findRequiredViewAsType(source, R.id.rb_end, "field 'rbEnd'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    leftView = view;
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
    SelectDateActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFrame = null;
    target.rbBegin = null;
    target.rbEnd = null;
    target.rgSelect = null;

    rightView.setOnClickListener(null);
    rightView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
