/*
 * Binds ServiceProtocolActivity's title, list, name text and icon fields from its layout and sends
 * title clicks to onViewClicked(), which takes no argument, so the clicked view is not passed on.
 * unbind nulls the four fields, detaches the title listener through the kept viewTvTitle, and
 * throws if called a second time.
 */
package com.galmeto.dripopcircle.business.protocol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class ServiceProtocolActivity_ViewBinding implements Unbinder {
  private ServiceProtocolActivity target;

  private View viewTvTitle;

  @UiThread
  public ServiceProtocolActivity_ViewBinding(ServiceProtocolActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProtocolActivity_ViewBinding(final ServiceProtocolActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These three get a field only, so unbind has no listener to remove for them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvName = null;
    target.ivIcon = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
