/*
 * Points MessageCenterActivity's view fields at views found by id under a root view. Each lookup
 * fails with an error naming the field when the view is missing or of the wrong type. Title clicks
 * are routed to onViewClicked through a debouncing listener. unbind nulls every field and removes
 * the title listener, and it can succeed only once.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.NestRadioGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewTitle;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the error if the title view is not found.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // The debouncing listener filters out rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mAnnounceRefresh = Utils.findRequiredViewAsType(source, R.id.srl_announce, "field 'mAnnounceRefresh'", SmartRefreshLayout.class);
    target.mNoticeRefresh = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'mNoticeRefresh'", SmartRefreshLayout.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'rvNotice'", RecyclerView.class);
    target.rbAnnounce = Utils.findRequiredViewAsType(source, R.id.rb_announce, "field 'rbAnnounce'", RadioButton.class);
    target.rbNotice = Utils.findRequiredViewAsType(source, R.id.rb_notice, "field 'rbNotice'", RadioButton.class);
    target.tvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
    target.rgMessage = Utils.findRequiredViewAsType(source, R.id.rg_message, "field 'rgMessage'", NestRadioGroup.class);
    target.rvAnnounce = Utils.findRequiredViewAsType(source, R.id.rv_announce_list, "field 'rvAnnounce'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.mAnnounceRefresh = null;
    target.mNoticeRefresh = null;
    target.rvNotice = null;
    target.rbAnnounce = null;
    target.rbNotice = null;
    target.tvUnreadNum = null;
    target.rgMessage = null;
    target.rvAnnounce = null;

    // Detaching the listener stops the removed view from calling back into the activity.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
