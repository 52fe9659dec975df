/*
 * Connects HelpActivity's annotated fields to views found inside a source view. Clicks on the back
 * button, the version row and the about row are routed to its onViewClicked. The constructor looks
 * up each required view by id and casts it to the field's type. It keeps the three clickable views
 * so unbind can detach their listeners. unbind clears every field, removes those listeners and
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

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btnBackView;

  private View llVersionView;

  private View tvAboutPubuView;

  public HelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener, because the listener is set on the view that
    // was found.
    View view;
    // The description string names the field and method, so a missing btn_back is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Each debouncing listener forwards the clicked view to onViewClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Here iv_right is bound only as a field, with no click listener, unlike in the about screen's
    // binding.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new_version, "field 'ivNewVersion'", ImageView.class);
    // The version row is found as a plain view first so it can be cast to LinearLayout and also
    // receive a listener.
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_pubu, "field 'tvAboutPubu' and method 'onViewClicked'");
    // The cast target is the SuperTextView type declared on the field.
    target.tvAboutPubu = Utils.castView(view, R.id.tv_about_pubu, "field 'tvAboutPubu'", SuperTextView.class);
    tvAboutPubuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_help, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.ivNewVersion = null;
    target.llVersion = null;
    target.tvAboutPubu = null;
    target.rootView = null;

    // Clearing the listeners releases the anonymous listeners, which each capture target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    tvAboutPubuView.setOnClickListener(null);
    tvAboutPubuView = null;

    this.target = null;
  }
}
