/*
 * Looks up the bill detail screen's views under a root view, stores each one in a field of
 * BillDetailActivity, and sends clicks on tv_title, btn_bottom, tv_contract_finance and
 * btn_creditbuy_refund to the activity's single onViewClicked method. The one-argument constructor
 * searches the activity window's decor view, so it must run after the activity's content view is
 * set. unbind undoes the binding by nulling the activity's fields and removing the four click
 * listeners, and it may be called only once.
 */
package com.galmeto.dripopcircle.business.bill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

/**
 * Every lookup is required: Utils throws an exception whose message quotes the given description
 * when an id is missing from the layout or the view is not of the requested class. A layout change
 * that drops or retypes one of these ids therefore fails as soon as the binding is built.
 */
public class BillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private BillDetailActivity target;

  /**
   * This and the next three view fields keep the clickable views only so that unbind can detach
   * their listeners after the activity's own fields have been nulled.
   */
  private View viewTvTitle;

  private View viewBtnBottom;

  private View viewTvContractFinance;

  private View viewBtnCreditBuyRefund;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // Delegates with the whole window as the search root, so the ids are found anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View, kept in a field and then cast, so the listener
    // and the typed field refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click's
    // reset is still pending on the main thread, then forwards the view. All four targets share
    // onViewClicked, so that method must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvMoneyAccount = Utils.findRequiredViewAsType(source, R.id.tv_money_account, "field 'tvMoneyAccount'", TextView.class);
    target.tvBillState = Utils.findRequiredViewAsType(source, R.id.tv_bill_state, "field 'tvBillState'", TextView.class);
    target.stvCustomerRealPay = Utils.findRequiredViewAsType(source, R.id.stv_customer_real_pay, "field 'stvCustomerRealPay'", SuperTextView.class);
    target.stvCustomerReceiveMethod = Utils.findRequiredViewAsType(source, R.id.stv_customer_receive_method, "field 'stvCustomerReceiveMethod'", SuperTextView.class);
    target.stvReceiveTime = Utils.findRequiredViewAsType(source, R.id.stv_receive_time, "field 'stvReceiveTime'", SuperTextView.class);
    target.stvOrderNo = Utils.findRequiredViewAsType(source, R.id.stv_order_no, "field 'stvOrderNo'", SuperTextView.class);
    target.stvSerialNumber = Utils.findRequiredViewAsType(source, R.id.stv_serial_number, "field 'stvSerialNumber'", SuperTextView.class);
    target.stvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.stv_customer_phone, "field 'stvCustomerPhone'", SuperTextView.class);
    target.stvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.stv_goods_brand, "field 'stvGoodsBrand'", SuperTextView.class);
    target.stvGoodsModel = Utils.findRequiredViewAsType(source, R.id.stv_goods_model, "field 'stvGoodsModel'", SuperTextView.class);
    target.stvStageNumber = Utils.findRequiredViewAsType(source, R.id.stv_stage_number, "field 'stvStageNumber'", SuperTextView.class);
    target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
    target.stvCustomerAlipayAccount = Utils.findRequiredViewAsType(source, R.id.stv_customer_alipay_account, "field 'stvCustomerAlipayAccount'", SuperTextView.class);
    target.stvCustomerAlipayName = Utils.findRequiredViewAsType(source, R.id.stv_customer_alipay_name, "field 'stvCustomerAlipayName'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contract_finance, "field 'tvContractFinance' and method 'onViewClicked'");
    target.tvContractFinance = Utils.castView(view, R.id.tv_contract_finance, "field 'tvContractFinance'", TextView.class);
    viewTvContractFinance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.llMultiIMEI = Utils.findRequiredViewAsType(source, R.id.ll_multi_imei, "field 'llMultiIMEI'", LinearLayout.class);
    target.stvSellerAccount = Utils.findRequiredViewAsType(source, R.id.stv_sellerAccount, "field 'stvSellerAccount'", SuperTextView.class);
    target.llAndContent = Utils.findRequiredViewAsType(source, R.id.ll_and_content, "field 'llAndContent'", LinearLayout.class);
    target.llAndPay = Utils.findRequiredViewAsType(source, R.id.ll_and_pay, "field 'llAndPay'", LinearLayout.class);
    // rootView is the activity's top-level RelativeLayout, found through the activity_bill_detail
    // id.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_bill_detail, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_creditbuy_refund, "field 'btnCreditBuyRefund' and method 'onViewClicked'");
    target.btnCreditBuyRefund = Utils.castView(view, R.id.btn_creditbuy_refund, "field 'btnCreditBuyRefund'", Button.class);
    viewBtnCreditBuyRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.tvSxf = Utils.findRequiredViewAsType(source, R.id.tv_sxf, "field 'tvSxf'", TextView.class);
    target.tvFwf = Utils.findRequiredViewAsType(source, R.id.tv_fwf, "field 'tvFwf'", TextView.class);
    target.tvChannelReal = Utils.findRequiredViewAsType(source, R.id.tv_channel_real, "field 'tvChannelReal'", TextView.class);
    target.tvChannelDiscount = Utils.findRequiredViewAsType(source, R.id.tv_channel_discount, "field 'tvChannelDiscount'", TextView.class);
    target.stvCashier = Utils.findRequiredViewAsType(source, R.id.stv_cashier, "field 'stvCashier'", SuperTextView.class);
    target.stvOrderSource = Utils.findRequiredViewAsType(source, R.id.stv_order_source, "field 'stvOrderSource'", SuperTextView.class);
    target.stvRealEnter = Utils.findRequiredViewAsType(source, R.id.stv_real_enter, "field 'stvRealEnter'", SuperTextView.class);
    // llStage is cast to ConstraintLayout, so the field in the activity must accept that class.
    target.llStage = Utils.findRequiredViewAsType(source, R.id.ll_stage, "field 'llStage'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before any field is touched, so a second unbind call reaches the
    // IllegalStateException instead of nulling the fields again.
    BillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the views. Each of the 34
    // fields set in the constructor is cleared here, so a field added to one list must also be
    // added to the other.
    target.tvTitle = null;
    target.ivPayIcon = null;
    target.tvAccount = null;
    target.tvMoneyAccount = null;
    target.tvBillState = null;
    target.stvCustomerRealPay = null;
    target.stvCustomerReceiveMethod = null;
    target.stvReceiveTime = null;
    target.stvOrderNo = null;
    target.stvSerialNumber = null;
    target.stvCustomerPhone = null;
    target.stvGoodsBrand = null;
    target.stvGoodsModel = null;
    target.stvStageNumber = null;
    target.llGoodsInfo = null;
    target.btnBottom = null;
    target.llRefuse = null;
    target.stvCustomerAlipayAccount = null;
    target.stvCustomerAlipayName = null;
    target.tvContractFinance = null;
    target.llMultiIMEI = null;
    target.stvSellerAccount = null;
    target.llAndContent = null;
    target.llAndPay = null;
    target.rootView = null;
    target.btnCreditBuyRefund = null;
    target.tvSxf = null;
    target.tvFwf = null;
    target.tvChannelReal = null;
    target.tvChannelDiscount = null;
    target.stvCashier = null;
    target.stvOrderSource = null;
    target.stvRealEnter = null;
    target.llStage = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer point back to it after unbinding.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
    viewTvContractFinance.setOnClickListener(null);
    viewTvContractFinance = null;
    viewBtnCreditBuyRefund.setOnClickListener(null);
    viewBtnCreditBuyRefund = null;
  }
}
