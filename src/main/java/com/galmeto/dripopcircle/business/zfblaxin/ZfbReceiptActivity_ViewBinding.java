/*
 * Connects ZfbReceiptActivity to its layout. The constructor finds each view by id, casts it to
 * the field's type and stores it in the activity. It routes clicks on the title, the right-hand
 * text and the next-step button to onViewClicked, whose switch tells them apart by id. unbind
 * clears the fields and listeners, and it throws if it is run a second time.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.DecimalEditText;

public class ZfbReceiptActivity_ViewBinding implements Unbinder {
  private ZfbReceiptActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View titleView;

  private View rightView;

  private View nextStepView;

  @UiThread
  public ZfbReceiptActivity_ViewBinding(ZfbReceiptActivity target) {
    // Searches the whole window decor view, so setContentView must have run first, as it does in
    // the activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfbReceiptActivity_ViewBinding(final ZfbReceiptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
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
    target.editReceiveMoneyAmount = Utils.findRequiredViewAsType(source, R.id.edit_receive_money_amount, "field 'editReceiveMoneyAmount'", DecimalEditText.class);
    // line is stored as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    nextStepView = view;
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
    ZfbReceiptActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.editReceiveMoneyAmount = null;
    target.line = null;
    target.btnNextStep = null;

    titleView.setOnClickListener(null);
    titleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
