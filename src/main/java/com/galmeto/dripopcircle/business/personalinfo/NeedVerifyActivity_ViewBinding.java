/*
 * Assigns NeedVerifyActivity's four view fields from a source view and sends title and go clicks
 * to onViewClicked. unbind, allowed only once, clears those fields and detaches both click
 * listeners.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class NeedVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second call to unbind throw.
   */
  private NeedVerifyActivity target;

  private View titleView;
  private View goView;


  @UiThread
  public NeedVerifyActivity_ViewBinding(NeedVerifyActivity target) {
    // Searches the decor view, so binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeedVerifyActivity_ViewBinding(final NeedVerifyActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws when the id is missing, naming the field and method in the message.
    // The found view is kept in titleView for unbind.
    target.tvTitle = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // The debounced listener captures target and forwards clicks to onViewClicked until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv and tvName take no clicks, so they are fetched and cast without being kept here.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGo = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'"), R.id.tv_go, "field 'tvGo'", TextView.class);
    goView = view;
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
    NeedVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv = null;
    target.tvName = null;
    target.tvGo = null;

    // Removing the listeners drops the views' references to the activity captured by the anonymous
    // listeners.
    titleView.setOnClickListener(null);
    titleView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
  
}
