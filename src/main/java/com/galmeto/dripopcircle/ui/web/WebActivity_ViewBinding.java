/*
 * Wires WebActivity's layout into its fields. The constructor looks up each required view by id
 * and casts it to the field's type. For the five title-bar views it also attaches a click listener
 * that calls target.onViewClicked. unbind reverses all of this: it nulls the target's fields,
 * detaches the listeners and drops the target, so it can succeed only once per binding.
 */
package com.galmeto.dripopcircle.ui.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galmeto.dripopcircle.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener even after the
   * target's field has been nulled.
   */
  private View viewBtnBack;

  private View viewTvTitle;

  private View viewIvRight;

  private View viewTvRight;

  private View viewFrameTitleContent;

  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and the method if the layout has no view with this id.
    // castView likewise throws if the view is not an ImageView.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = butterknife.internal.Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = butterknife.internal.Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = butterknife.internal.Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = butterknife.internal.Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.frame_title_content, "field 'frameTitleContent' and method 'onViewClicked'");
    target.frameTitleContent = butterknife.internal.Utils.castView(view, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    viewFrameTitleContent = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The container is only looked up and cast. It gets no click listener, so unbind has nothing
    // to detach for it.
    target.mLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.mLayout = null;

    // Removing the listeners stops the views from keeping the anonymous listeners reachable, and
    // through them the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewFrameTitleContent.setOnClickListener(null);
    viewFrameTitleContent = null;

    this.target = null;
  }
}
