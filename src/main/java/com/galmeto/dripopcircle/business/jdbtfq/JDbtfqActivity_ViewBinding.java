/*
 * Connects JDbtfqActivity to its layout. It finds each view by id, assigns it to the matching
 * field, and installs debouncing click listeners on seven ids, all forwarding to onViewClicked.
 * Views that carry listeners are also kept in fields here, so unbind can detach them. unbind
 * clears every field and listener and may run only once per binding.
 */
package com.galmeto.dripopcircle.business.jdbtfq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.DecimalEditText;
import com.galmeto.dripopcircle.widget.EditTextField;

public class JDbtfqActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private JDbtfqActivity target;

  /**
   * This and the following View fields hold the clickable views only so that unbind can remove
   * their listeners.
   */
  private View titleView;

  private View qrCodeView;

  private View jdAccountView;

  private View rightView;

  private View wayView;

  private View selectStageView;

  private View scanView;

  @UiThread
  public JDbtfqActivity_ViewBinding(JDbtfqActivity target) {
    // Without an explicit source, views are looked up under the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDbtfqActivity_ViewBinding(final JDbtfqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent. Here the same view
    // becomes both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // Every clickable view forwards to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one call.
    target.editReceiveMoneyAmount = Utils.findRequiredViewAsType(source, R.id.edit_receive_money_amount, "field 'editReceiveMoneyAmount'", DecimalEditText.class);
    target.editCustomerPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editCustomerPhone'", EditTextField.class);
    target.editGoodsBrand = Utils.findRequiredViewAsType(source, R.id.edit_goods_brand, "field 'editGoodsBrand'", EditTextField.class);
    target.editGoodsModel = Utils.findRequiredViewAsType(source, R.id.edit_goods_model, "field 'editGoodsModel'", EditTextField.class);
    target.editGoodsImei = Utils.findRequiredViewAsType(source, R.id.edit_goods_imei, "field 'editGoodsImei'", EditTextField.class);
    target.tvStageNum = Utils.findRequiredViewAsType(source, R.id.tv_stage_num, "field 'tvStageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qr_code, "field 'rlQrCode' and method 'onViewClicked'");
    target.rlQrCode = Utils.castView(view, R.id.rl_qr_code, "field 'rlQrCode'", LinearLayout.class);
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jd_account_balance, "field 'tvJDAccount' and method 'onViewClicked'");
    target.tvJDAccount = Utils.castView(view, R.id.tv_jd_account_balance, "field 'tvJDAccount'", TextView.class);
    jdAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServicingWay = Utils.findRequiredViewAsType(source, R.id.tv_servicing_way, "field 'tvServicingWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_way, "field 'llWay' and method 'onViewClicked'");
    target.llWay = Utils.castView(view, R.id.ll_way, "field 'llWay'", ConstraintLayout.class);
    wayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_select_stage and iv_scan have no field in the activity; they are kept here only so unbind
    // can reach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_select_stage, "method 'onViewClicked'");
    selectStageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    scanView = view;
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
    JDbtfqActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.tvTitle = null;
    target.editReceiveMoneyAmount = null;
    target.editCustomerPhone = null;
    target.editGoodsBrand = null;
    target.editGoodsModel = null;
    target.editGoodsImei = null;
    target.tvStageNum = null;
    target.rlQrCode = null;
    target.tvJDAccount = null;
    target.tvServicingWay = null;
    target.tvRight = null;
    target.llWay = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    titleView.setOnClickListener(null);
    titleView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    jdAccountView.setOnClickListener(null);
    jdAccountView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    wayView.setOnClickListener(null);
    wayView = null;
    selectStageView.setOnClickListener(null);
    selectStageView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
