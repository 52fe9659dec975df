/*
 * Binds WsCheckStatusActivity's annotated fields to the views in its layout and sends clicks from
 * five views to onViewClicked. The one-argument constructor searches the window's decor view, and
 * the two-argument one does each lookup as required, keeping every clickable view so unbind can
 * later remove its listener. unbind nulls the activity's view fields and the stored views and may
 * run only once; a second call throws IllegalStateException.
 */
package com.galmeto.dripopcircle.business.entering.wsrz;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class WsCheckStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WsCheckStatusActivity target;

  /**
   * Kept only so unbind can clear the listener; sb_submit_verify and sb_repair have no activity
   * field, so their fields here are the only references to them.
   */
  private View viewTitle;

  private View viewModifyData;

  private View viewSign;

  private View viewSubmitVerify;

  private View viewRepair;

  @UiThread
  public WsCheckStatusActivity_ViewBinding(WsCheckStatusActivity target) {
    // Uses the whole window content as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WsCheckStatusActivity_ViewBinding(final WsCheckStatusActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // Each click passes through ButterKnife's debouncing listener first and then reaches the
    // activity's own clickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_modify_data, "field 'sbModifyData' and method 'onViewClicked'");
    target.sbModifyData = Utils.castView(view, R.id.sb_modify_data, "field 'sbModifyData'", SuperButton.class);
    viewModifyData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvFailure = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailure'", TextView.class);
    target.stvAccountInfo = Utils.findRequiredViewAsType(source, R.id.tv_account_no, "field 'stvAccountInfo'", SuperTextView.class);
    target.mFrame = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrame'", FrameLayout.class);
    target.llVerify = Utils.findRequiredViewAsType(source, R.id.ll_ws_verify, "field 'llVerify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_go_sign, "field 'sbSign' and method 'onViewClicked'");
    target.sbSign = Utils.castView(view, R.id.sb_go_sign, "field 'sbSign'", SuperButton.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editReceiveMoney = Utils.findRequiredViewAsType(source, R.id.edit_receive_money_amount, "field 'editReceiveMoney'", EditText.class);
    target.tvVerifyFail = Utils.findRequiredViewAsType(source, R.id.tv_verify_fail, "field 'tvVerifyFail'", TextView.class);
    target.llRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    target.tvRepairFail = Utils.findRequiredViewAsType(source, R.id.tv_repair_fail, "field 'tvRepairFail'", TextView.class);
    // Only the click is wired here; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.sb_submit_verify, "method 'onViewClicked'");
    viewSubmitVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_repair, "method 'onViewClicked'");
    viewRepair = view;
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
    WsCheckStatusActivity target = this.target;
    // Checked before anything is cleared, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sbModifyData = null;
    target.tvAttention = null;
    target.tvFailure = null;
    target.stvAccountInfo = null;
    target.mFrame = null;
    target.llVerify = null;
    target.sbSign = null;
    target.editReceiveMoney = null;
    target.tvVerifyFail = null;
    target.llRepair = null;
    target.tvRepairFail = null;

    // Removing listeners stops the views from calling back into an activity whose fields are now
    // null.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewModifyData.setOnClickListener(null);
    viewModifyData = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewSubmitVerify.setOnClickListener(null);
    viewSubmitVerify = null;
    viewRepair.setOnClickListener(null);
    viewRepair = null;
  }
}
