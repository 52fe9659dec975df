/*
 * Binds IntroduceActivity's seven view fields and sends clicks on both the title and the contact
 * field to onViewClicked, which switches on the view id. The one-argument constructor searches
 * under the window's decor view. Each lookup is required, so a missing id fails binding with the
 * given description. unbind nulls the fields and removes both listeners.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class IntroduceActivity_ViewBinding implements Unbinder {
  private IntroduceActivity target;

  /**
   * Title view kept so its listener can be detached on unbind.
   */
  private View clickView;

  /**
   * Contact view kept for the same reason.
   */
  private View secondClickView;

  @UiThread
  public IntroduceActivity_ViewBinding(IntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceActivity_ViewBinding(final IntroduceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The local view is reused for the second clickable view once the first has been stored in
    // clickView.
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tvContactUs' and method 'onViewClicked'");
    target.tvContactUs = Utils.castView(view, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusiness'", TextView.class);
    target.tvBusinessCooperation = Utils.findRequiredViewAsType(source, R.id.tv_business_cooperation, "field 'tvBusinessCooperation'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_about_pubu, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvContactUs = null;
    target.tvPhone = null;
    target.tvBusiness = null;
    target.tvBusinessCooperation = null;
    target.rootView = null;

    // Both listeners are removed through the kept views, because the activity fields were nulled
    // just above.
    clickView.setOnClickListener(null);
    clickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
