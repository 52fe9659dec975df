/*
 * Binds the activity's views by id and routes clicks on the title, the right-hand text and the
 * intro button to onViewClicked through debouncing listeners. unbind nulls every bound field and
 * removes those listeners.
 */
package com.galmeto.dripopcircle.business.x5Web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class CommonH5LxActivity_ViewBinding implements Unbinder {
  private CommonH5LxActivity target;

  private View tvTitleView;

  private View tvRightView;

  private View btnIntroduceView;

  @UiThread
  public CommonH5LxActivity_ViewBinding(CommonH5LxActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set;
    // onCreate binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonH5LxActivity_ViewBinding(final CommonH5LxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView uses the description text in its error when the id is absent from the
    // layout; castView checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The clickable views are kept so that unbind can detach their listeners.
    tvTitleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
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
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_introduce, "field 'btnOperProducer' and method 'onViewClicked'");
    target.btnOperProducer = Utils.castView(view, R.id.btn_introduce, "field 'btnOperProducer'", TextView.class);
    btnIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvPolicyDesc = Utils.findRequiredViewAsType(source, R.id.tv_policy_desc, "field 'tvPolicyDesc'", TextView.class);
    target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
    target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNewVersion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonH5LxActivity target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameLayout = null;
    target.btnOperProducer = null;
    target.frameTitleContent = null;
    target.tvPolicyDesc = null;
    target.llPolicy = null;
    target.ivNewVersion = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnIntroduceView.setOnClickListener(null);
    btnIntroduceView = null;
  }
}
