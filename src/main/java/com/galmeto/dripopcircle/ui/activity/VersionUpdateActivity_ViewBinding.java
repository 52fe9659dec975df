/*
 * Connects the views of the version-update screen to fields of a VersionUpdateActivity and routes
 * their clicks to it. The constructor looks up each view by id in the given source, casts it to
 * the field's type and stores it on the target. Seven of them also get a debouncing click listener
 * that forwards to target.onViewClicked. unbind undoes all of this in one pass; a second call
 * throws because target is then null, so it must be called at most once, after construction.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class VersionUpdateActivity_ViewBinding<T extends VersionUpdateActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is what marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * Each of these View fields keeps the clicked view itself, so unbind can still remove its
   * listener after the target's own field has been nulled.
   */
  private View btnBackView;

  private View tvTitleView;

  private View ivRightView;

  private View tvRightView;

  private View frameTitleContentView;

  private View ivLogoView;

  private View btnUpdateView;

  public VersionUpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with the quoted description in
    // its message, so a layout without btn_back fails here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing wrapper drops a click that lands before the previous click's re-enable has
    // run, so a quick double tap reaches onViewClicked once; every listener passes the view on so
    // the target can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_title_content, "field 'frameTitleContent' and method 'onViewClicked'");
    target.frameTitleContent = Utils.castView(view, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    frameTitleContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvCurrentVersion and rootView are bound without listeners, so they need no stored View field
    // and unbind only nulls them.
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.activity_version_update, "field 'rootView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.ivLogo = null;
    target.tvCurrentVersion = null;
    target.btnUpdate = null;
    target.rootView = null;

    // Listeners are removed from the stored views, not from the target's fields, which were nulled
    // just above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    frameTitleContentView.setOnClickListener(null);
    frameTitleContentView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;

    this.target = null;
  }
}
