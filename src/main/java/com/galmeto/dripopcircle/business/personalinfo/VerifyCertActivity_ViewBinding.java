/*
 * Binds the views of a VerifyCertActivity layout to the activity's fields and sends clicks on the
 * title, both flag images, both main images and the submit button to its onViewClicked(View). The
 * two-argument constructor does every lookup against a source view, and the one-argument form
 * supplies the activity window's decor view. The views that carry a listener are also kept in
 * private fields. This lets unbind detach those listeners after it nulls every bound field on the
 * target. unbind may run only once per instance.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class VerifyCertActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private VerifyCertActivity target;

  /**
   * This and the next five fields keep the clickable views only so unbind can remove their
   * listeners after the target's own fields are gone.
   */
  private View viewTvTitle;

  private View viewIvHeadFlag;

  private View viewIvHead;

  private View viewIvEmblemFlag;

  private View viewIvEmblem;

  private View viewBtnSubmit;

  @UiThread
  public VerifyCertActivity_ViewBinding(VerifyCertActivity target) {
    // Searching the decor view covers the whole window hierarchy, so the activity's content view
    // must already be set or the required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCertActivity_ViewBinding(final VerifyCertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from the
    // description string; castView then checks that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // The debouncing listener suppresses a repeat click until the current one has been handled,
    // and passes the tapped view on so onViewClicked can tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_flag, "field 'ivHeadFlag' and method 'onViewClicked'");
    target.ivHeadFlag = Utils.castView(view, R.id.iv_head_flag, "field 'ivHeadFlag'", ImageView.class);
    viewIvHeadFlag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, with no type check and no listener.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    view = Utils.findRequiredView(source, R.id.iv_emblem_flag, "field 'ivEmblemFlag' and method 'onViewClicked'");
    target.ivEmblemFlag = Utils.castView(view, R.id.iv_emblem_flag, "field 'ivEmblemFlag'", ImageView.class);
    viewIvEmblemFlag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emblem, "field 'ivEmblem' and method 'onViewClicked'");
    target.ivEmblem = Utils.castView(view, R.id.iv_emblem, "field 'ivEmblem'", ImageView.class);
    viewIvEmblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewEmblem = Utils.findRequiredView(source, R.id.view_emblem, "field 'viewEmblem'");
    // Views bound through findRequiredViewAsType get only a field and no listener, so unbind needs
    // no private copy of them.
    target.tvHeadContent = Utils.findRequiredViewAsType(source, R.id.tv_head_content, "field 'tvHeadContent'", TextView.class);
    target.groupHeadIv = Utils.findRequiredViewAsType(source, R.id.group_head_iv, "field 'groupHeadIv'", Group.class);
    target.tvEmblemContent = Utils.findRequiredViewAsType(source, R.id.tv_emblem_content, "field 'tvEmblemContent'", TextView.class);
    target.groupEmblemIv = Utils.findRequiredViewAsType(source, R.id.group_emblem_iv, "field 'groupEmblemIv'", Group.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.groupHeadInfo = Utils.findRequiredViewAsType(source, R.id.group_head_info, "field 'groupHeadInfo'", Group.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.tvValid = Utils.findRequiredViewAsType(source, R.id.tv_valid, "field 'tvValid'", TextView.class);
    target.groupEmblemInfo = Utils.findRequiredViewAsType(source, R.id.group_emblem_info, "field 'groupEmblemInfo'", Group.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    target.clEmblem = Utils.findRequiredViewAsType(source, R.id.cl_emblem, "field 'clEmblem'", ConstraintLayout.class);
    // A missing id anywhere in this sequence stops binding at that point, leaving every later
    // field, including the two status texts below, unset.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadStatus = Utils.findRequiredViewAsType(source, R.id.tv_head_status, "field 'tvHeadStatus'", TextView.class);
    target.tvEmblemStatus = Utils.findRequiredViewAsType(source, R.id.tv_emblem_status, "field 'tvEmblemStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCertActivity target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tvTitle = null;
    target.ivHeadFlag = null;
    target.ivHead = null;
    target.viewHead = null;
    target.ivEmblemFlag = null;
    target.ivEmblem = null;
    target.viewEmblem = null;
    target.tvHeadContent = null;
    target.groupHeadIv = null;
    target.tvEmblemContent = null;
    target.groupEmblemIv = null;
    target.tvRealName = null;
    target.tvIdNo = null;
    target.groupHeadInfo = null;
    target.tvIssue = null;
    target.tvValid = null;
    target.groupEmblemInfo = null;
    target.clHead = null;
    target.clEmblem = null;
    target.btnSubmit = null;
    target.tvHeadStatus = null;
    target.tvEmblemStatus = null;

    // The target's fields were nulled above, so the private copies are what reach the views;
    // removing the listeners drops the anonymous classes' hold on the activity.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvHeadFlag.setOnClickListener(null);
    viewIvHeadFlag = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewIvEmblemFlag.setOnClickListener(null);
    viewIvEmblemFlag = null;
    viewIvEmblem.setOnClickListener(null);
    viewIvEmblem = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
