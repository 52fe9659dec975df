/*
 * Binds the views of a SelectContractPkgActivity layout to the activity's fields and sends clicks
 * on three views to its onViewClicked method, then undoes all of it on unbind. The two-argument
 * constructor looks up each required view under the given root and casts it to the field's type.
 * It also keeps the three clickable views in its own fields so unbind can later detach their
 * listeners. The one-argument constructor uses the window's decor view as that root. unbind is
 * meant to be called once after binding: it nulls the target's fields and the listeners, and a
 * second call throws.
 */
package com.galmeto.dripopcircle.business.contract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;

public class SelectContractPkgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null state to detect a repeated call.
   */
  private SelectContractPkgActivity target;

  /**
   * This field and the two below are kept only so unbind can remove the click listeners it set.
   */
  private View viewTvTitle;

  private View viewTvProvince;

  private View viewTvFold;

  @UiThread
  public SelectContractPkgActivity_ViewBinding(SelectContractPkgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContractPkgActivity_ViewBinding(final SelectContractPkgActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // All three listeners pass the clicked view through to the same onViewClicked, which has to
    // tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    viewTvProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbAgree = Utils.findRequiredViewAsType(source, R.id.sb_agree, "field 'sbAgree'", SuperButton.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.lf_rv, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rt_rv, "field 'rvRight'", RecyclerView.class);
    target.llPkg = Utils.findRequiredViewAsType(source, R.id.ll_pkg, "field 'llPkg'", LinearLayout.class);
    // tv_fold has no field on the target, only a click handler, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tv_fold, "method 'onViewClicked'");
    viewTvFold = view;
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
    SelectContractPkgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails at the check above instead of
    // nulling fields again.
    this.target = null;

    target.tvTitle = null;
    target.tvProvince = null;
    target.sbAgree = null;
    target.clHead = null;
    target.recyclerView = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.llPkg = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvProvince.setOnClickListener(null);
    viewTvProvince = null;
    viewTvFold.setOnClickListener(null);
    viewTvFold = null;
  }
}
