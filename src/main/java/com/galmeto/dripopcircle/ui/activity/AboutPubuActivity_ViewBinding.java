/*
 * Connects AboutPubuActivity's annotated fields to views found inside a source view, and routes
 * clicks on the back and right icons to its onViewClicked. The constructor looks up each required
 * view by id and casts it to the field's type. It also keeps the two clickable views so that
 * unbind can detach their listeners later. unbind clears every field, removes both listeners and
 * drops the target, so calling it a second time throws.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class AboutPubuActivity_ViewBinding<T extends AboutPubuActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that was set on this view.
   */
  private View btnBackView;

  private View ivRightView;

  public AboutPubuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the listener is
    // attached to the found view itself.
    View view;
    // The description names the field and method, so the error raised when the id is absent from
    // source points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener forwards to onViewClicked, which picks its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_right gets a forwarding listener too, even though onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only and get no listener.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusiness'", TextView.class);
    target.tvBusinessCooperation = Utils.findRequiredViewAsType(source, R.id.tv_business_cooperation, "field 'tvBusinessCooperation'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_about_pubu, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.tvDesc = null;
    target.tvContactUs = null;
    target.tvPhone = null;
    target.tvBusiness = null;
    target.tvBusinessCooperation = null;
    target.rootView = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer reach the activity through them.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    this.target = null;
  }
}
