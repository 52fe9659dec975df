/*
 * Connects ZfbReceiptCodeActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's field with a checked cast. It routes clicks on the title, the
 * right-hand text and the query button to onViewClicked, the same ids that the activity's switch
 * tells apart. unbind nulls the fields and detaches the listeners, and it throws if it is run a
 * second time.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class ZfbReceiptCodeActivity_ViewBinding implements Unbinder {
  private ZfbReceiptCodeActivity target;

  private View titleView;

  private View rightView;

  /**
   * Kept, like titleView and rightView, only so unbind can detach its listener.
   */
  private View queryView;

  @UiThread
  public ZfbReceiptCodeActivity_ViewBinding(ZfbReceiptCodeActivity target) {
    // Searches the window decor view, which holds the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfbReceiptCodeActivity_ViewBinding(final ZfbReceiptCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread has handled the first one, so a single tap cannot start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // frameTitleContent, tvMoney and ivCode take no clicks, so no reference to them is kept beyond
    // the activity fields.
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
    target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
    queryView = view;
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
    ZfbReceiptCodeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.tvMoney = null;
    target.ivCode = null;
    target.btnQuery = null;

    // The listeners are removed so these views no longer reach the activity through the anonymous
    // listeners.
    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
