/*
 * Binds the review list screen's title, right-hand text, title container and list to the
 * activity's fields. The title gets a debounced click that calls onViewClicked. unbind clears
 * those fields and the title's listener, and may be called only once: a second call throws.
 */
package com.galmeto.dripopcircle.business.staffinfo;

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

public class StaffVerifyListActivity_ViewBinding implements Unbinder {
  private StaffVerifyListActivity target;

  private View viewTitle;

  @UiThread
  public StaffVerifyListActivity_ViewBinding(StaffVerifyListActivity target) {
    // Starts lookups at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffVerifyListActivity_ViewBinding(final StaffVerifyListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views need no click handling and are only found, type-checked and stored.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.rvStaffVerify = Utils.findRequiredViewAsType(source, R.id.rv_staff_verify, "field 'rvStaffVerify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffVerifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.rvStaffVerify = null;

    // Only the title has a listener, so it is the only one removed here.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
