/*
 * Connects TeamInfoActivity's fields to its layout and routes five kinds of click to its
 * onViewClicked. tv_title is the only view that is both a field and a click target. tv_right and
 * the team name, code and invite count views are fields only, while the copy-url,
 * invitation-record, rule and share views are click targets with no field. Each click target gets
 * its own debouncing listener and a reference kept here so unbind can detach it; unbind may run
 * only once.
 */
package com.galmeto.dripopcircle.business.partner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

/**
 * Binds TeamInfoActivity's views and click handlers, as ButterKnife generates it for ButterKnife.bind(this).
 */
public class TeamInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is already released.
   */
  private TeamInfoActivity target;

  private View view_tv_title;
  private View view_tv_copy_url;
  private View view_tv_invitation_record;
  private View view_stv_zfblx_rule;
  private View view_tv_share;

  @UiThread
  public TeamInfoActivity_ViewBinding(TeamInfoActivity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamInfoActivity_ViewBinding(final TeamInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view_tv_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right is only stored. Unlike tv_title it gets no click listener in this binding, so a tap
    // on it reaches no handler here.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvExclusiveCode = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_code, "field 'tvExclusiveCode'", TextView.class);
    target.tvInviteNum = Utils.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    // Click-only views have no field in the activity, so only the listener and the reference kept
    // for unbind are set.
    view = Utils.findRequiredView(source, R.id.tv_copy_url, "method 'onViewClicked'");
    view_tv_copy_url = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation_record, "method 'onViewClicked'");
    view_tv_invitation_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_zfblx_rule, "method 'onViewClicked'");
    view_stv_zfblx_rule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view_tv_share = view;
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
    TeamInfoActivity target = this.target;
    // A second call fails here instead of reaching the view references that were already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvTeamName = null;
    target.tvExclusiveCode = null;
    target.tvInviteNum = null;

    // Removing each listener drops the activity reference it captured, so this view no longer
    // holds the activity.
    view_tv_title.setOnClickListener(null);
    view_tv_title = null;
    view_tv_copy_url.setOnClickListener(null);
    view_tv_copy_url = null;
    view_tv_invitation_record.setOnClickListener(null);
    view_tv_invitation_record = null;
    view_stv_zfblx_rule.setOnClickListener(null);
    view_stv_zfblx_rule = null;
    view_tv_share.setOnClickListener(null);
    view_tv_share = null;
  }
}
