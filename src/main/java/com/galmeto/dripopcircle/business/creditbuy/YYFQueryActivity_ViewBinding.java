/*
 * Binds tvTitle, tvRight and ivCode of YYFQueryActivity and sends clicks on tv_title, tv_right and
 * sb_query to its onViewClicked through debouncing listeners. Those three clickable views are kept
 * in fields so that unbind can remove their listeners after it clears the activity's fields.
 * Lookups throw if an id is missing or has the wrong type, and a second unbind throws too.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class YYFQueryActivity_ViewBinding implements Unbinder {
  private YYFQueryActivity target;

  private View viewTvTitle;

  private View viewTvRight;

  private View viewSbQuery;

  @UiThread
  public YYFQueryActivity_ViewBinding(YYFQueryActivity target) {
    // Searches from the window's decor view, so the ids can be anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YYFQueryActivity_ViewBinding(final YYFQueryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right is both a field and a click target, so one lookup supplies the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // sb_query has a click handler but no activity field, so it is only kept here for unbind.
    view = Utils.findRequiredView(source, R.id.sb_query, "method 'onViewClicked'");
    viewSbQuery = view;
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
    YYFQueryActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivCode = null;

    // Listeners are detached through the kept views because the activity's fields are already null
    // at this point.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewSbQuery.setOnClickListener(null);
    viewSbQuery = null;
  }
}
