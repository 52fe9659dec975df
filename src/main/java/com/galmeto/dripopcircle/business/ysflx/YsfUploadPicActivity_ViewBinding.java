/*
 * Connects YsfUploadPicActivity to its layout: looks up views by id, fills the tvTitle and
 * ivUpload fields, and sends clicks on five views to the activity's onViewClicked. The constructor
 * does all the wiring and keeps each clicked view so that unbind can detach its listener and drop
 * the references.
 */
package com.galmeto.dripopcircle.business.ysflx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class YsfUploadPicActivity_ViewBinding implements Unbinder {
  private YsfUploadPicActivity target;

  private View viewBtnUpload;

  private View viewIvUpload;

  private View viewTvRight;

  private View viewTvExample;

  private View viewTvTitle;

  @UiThread
  public YsfUploadPicActivity_ViewBinding(YsfUploadPicActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YsfUploadPicActivity_ViewBinding(final YsfUploadPicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without any of
    // these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's re-enable has been posted back to the main thread, which stops double taps on the
    // same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onViewClicked'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    viewIvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_example, btn_upload and tv_right only get a click listener and no field, which matches
    // the two view fields the activity declares.
    view = Utils.findRequiredView(source, R.id.tv_example, "method 'onViewClicked'");
    viewTvExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onViewClicked'");
    viewBtnUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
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
    YsfUploadPicActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivUpload = null;

    // Listeners are removed before the references are dropped, so a later click cannot reach an
    // activity whose fields are now null.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvUpload.setOnClickListener(null);
    viewIvUpload = null;
    viewTvExample.setOnClickListener(null);
    viewTvExample = null;
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
