/*
 * Binds the bill detail screen's views into the fields of a RedBillDetailActivity and releases
 * them again. The constructor finds each required view by id inside the source view, casts it to
 * the field's type and stores it on the activity. It also sends debounced clicks on the title view
 * to the activity's onViewClicked. unbind must come after construction and works only once: it
 * nulls every bound field and detaches the title listener, so the activity no longer holds these
 * views.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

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

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class RedBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private RedBillDetailActivity target;

  /**
   * Kept so that unbind can remove the title view's click listener after the activity's own field
   * has been cleared.
   */
  private View viewTvTitle;

  @UiThread
  public RedBillDetailActivity_ViewBinding(RedBillDetailActivity target) {
    // When only an activity is given, lookups search its whole window decor view, so any view in
    // the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedBillDetailActivity_ViewBinding(final RedBillDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description when the id is absent. A layout
    // missing the title view therefore breaks binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the title calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvMoneyAccount = Utils.findRequiredViewAsType(source, R.id.tv_money_account, "field 'tvMoneyAccount'", TextView.class);
    target.tvBillState = Utils.findRequiredViewAsType(source, R.id.tv_bill_state, "field 'tvBillState'", TextView.class);
    target.stvReceiveTime = Utils.findRequiredViewAsType(source, R.id.stv_receive_time, "field 'stvReceiveTime'", SuperTextView.class);
    target.stvSellerAccount = Utils.findRequiredViewAsType(source, R.id.stv_sellerAccount, "field 'stvSellerAccount'", SuperTextView.class);
    target.stvOperator = Utils.findRequiredViewAsType(source, R.id.stv_operator, "field 'stvOperator'", SuperTextView.class);
    target.stvOrderNo = Utils.findRequiredViewAsType(source, R.id.stv_order_no, "field 'stvOrderNo'", SuperTextView.class);
    target.stvSerialNumber = Utils.findRequiredViewAsType(source, R.id.stv_serial_number, "field 'stvSerialNumber'", SuperTextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBillDetailActivity target = this.target;
    // A second call throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.ivPayIcon = null;
    target.tvAccount = null;
    target.tvMoneyAccount = null;
    target.tvBillState = null;
    target.stvReceiveTime = null;
    target.stvSellerAccount = null;
    target.stvOperator = null;
    target.stvOrderNo = null;
    target.stvSerialNumber = null;
    target.layoutRoot = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
