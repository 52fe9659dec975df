/*
 * Connects RegisterActivity's view fields to the views of its layout and routes taps on the title
 * to onViewClicked. The constructor looks up each view by id under the source view and writes it
 * directly into the activity's package-visible fields. unbind clears those fields and the click
 * listener again, and it may be called only once.
 */
package com.galmeto.dripopcircle.business.register;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.galmeto.dripopcircle.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131232207;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The activity's decor view is the search root, so setContentView must already have run;
    // onCreate calls it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message that names the field and the method when the id is not
    // in the layout.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The title view is kept here so that unbind can detach its click listener.
    view2131232207 = view;
    // The debouncing listener drops a tap that follows another one immediately, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.zBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zBarView'", ZBarView.class);
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.zBarView = null;
    target.activityRegister = null;

    view2131232207.setOnClickListener(null);
    view2131232207 = null;
  }
}
