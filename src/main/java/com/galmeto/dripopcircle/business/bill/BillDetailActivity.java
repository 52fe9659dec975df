/*
 * Shows the details of one order and lets the user request a refund, withdraw one, or start early
 * repayment. onCreate hides the root view and calls loadBillDetail, which posts the order id taken
 * from the intent. A 200 response is parsed into billDetail, and initView fills the header;
 * fillOrderDetail, fillRefundReasons, updateButtons, fillPayDetails and fillCreditbuyPrepay then
 * show or hide rows by payModel and status. Clicks and the two popup callbacks read billDetail and
 * the stored refund flag and type, post further requests, and call loadBillDetail again on success
 * to redraw the page. Every request is tagged with the activity so onDestroy can cancel them.
 */
package com.galmeto.dripopcircle.business.bill;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BillDetailBean;
import com.galmeto.dripopcircle.bean.BillDetailBean.BodyBean.OrderDetailBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.ChooseRefundMethodCallback;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.PrepaySubmitCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.CallPhoneView;
import com.galmeto.dripopcircle.widget.ChooseRefundMethodPop;
import com.galmeto.dripopcircle.widget.ValidCodePop;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Arrays;
import java.util.List;

/**
 * Opened through the ARouter path below. It implements both callback interfaces so that popups can
 * hand a chosen refund method, or a submitted early repayment, back to this screen.
 */
@Route(path = "/navigateTo/billDetailActivity")
public class BillDetailActivity extends BaseActivity implements ChooseRefundMethodCallback, PrepaySubmitCallback {

    public static final String TAG = BillDetailActivity.class.getSimpleName();
    /**
     * Signed-in user, read from UserPrefs on every load. updateButtons compares its type and id
     * with the order creator.
     */
    private UserBean user;
    /**
     * Order id from the intent extra "orderId". A value of 0 means no id was passed, and then no
     * detail request is sent.
     */
    private long orderId;

    /**
     * Throttles the early repayment button: a click is dropped whenever check() returns true.
     */
    private RateLimiter clickChecker;

    @BindView(R.id.activity_bill_detail)
    RelativeLayout rootView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_bill_state)
    TextView tvBillState;
    @BindView(R.id.tv_money_account)
    TextView tvMoneyAccount;
    @BindView(R.id.stv_customer_real_pay)
    SuperTextView stvCustomerRealPay;
    @BindView(R.id.stv_customer_receive_method)
    SuperTextView stvCustomerReceiveMethod;
    @BindView(R.id.stv_customer_alipay_name)
    SuperTextView stvCustomerAlipayName;
    @BindView(R.id.stv_customer_alipay_account)
    SuperTextView stvCustomerAlipayAccount;
    @BindView(R.id.stv_receive_time)
    SuperTextView stvReceiveTime;
    @BindView(R.id.stv_order_no)
    SuperTextView stvOrderNo;
    @BindView(R.id.stv_serial_number)
    SuperTextView stvSerialNumber;
    @BindView(R.id.stv_order_source)
    SuperTextView stvOrderSource;
    @BindView(R.id.stv_cashier)
    SuperTextView stvCashier;
    @BindView(R.id.stv_customer_phone)
    SuperTextView stvCustomerPhone;
    @BindView(R.id.stv_goods_brand)
    SuperTextView stvGoodsBrand;
    @BindView(R.id.stv_goods_model)
    SuperTextView stvGoodsModel;
    @BindView(R.id.stv_sellerAccount)
    SuperTextView stvSellerAccount;
    @BindView(R.id.btn_bottom)
    Button btnBottom;

    @BindView(R.id.ll_multi_imei)
    LinearLayout llMultiIMEI;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.tv_contract_finance)
    TextView tvContractFinance;
    @BindView(R.id.ll_stage)
    ConstraintLayout llStage;
    @BindView(R.id.stv_stage_number)
    SuperTextView stvStageNumber;
    @BindView(R.id.tv_sxf)
    TextView tvSxf;
    @BindView(R.id.tv_fwf)
    TextView tvFwf;
    @BindView(R.id.tv_channel_real)
    TextView tvChannelReal;
    @BindView(R.id.tv_channel_discount)
    TextView tvChannelDiscount;


    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.ll_and_pay)
    LinearLayout llAndPay;
    @BindView(R.id.ll_and_content)
    LinearLayout llAndContent;


    @BindView(R.id.stv_real_enter)
    SuperTextView stvRealEnter;


    @BindView(R.id.btn_creditbuy_refund)
    Button btnCreditBuyRefund;

    /**
     * A single Dialog, created lazily and reused by showAttentionDialog for both refund
     * confirmations.
     */
    private Dialog dialog;
    /**
     * Last successfully parsed detail response. It is null until the first load returns. The click
     * handler and updateButtons read it directly.
     */
    private BillDetailBean billDetail;
    private AttentionView attentionView;
    private String customerPhone;
    /**
     * Refund flag copied from the order in fillCreditbuyPrepay. It decides which refund path the
     * bottom button takes, and it stays null until the first load has filled the page.
     */
    private Integer creditbuyRefundFlag;
    /**
     * Refund method sent with the refund request. It is cleared for flag 0 and set by
     * chooseRefundMethod for flags 1 and 2.
     */
    private Integer creditbuyRefundType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.bind(this);
        // The root view stays invisible until the detail request answers, so empty rows never
        // flash; both callbacks of loadBillDetail make it visible again.
        rootView.setVisibility(View.INVISIBLE);
        clickChecker = new RateLimiter();
        attentionView = new AttentionView(this);
        // Runs after binding and after attentionView exists, because the response callback uses
        // both.
        loadBillDetail();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback fills views after the
        // screen is gone.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }

    @OnClick({R.id.tv_title, R.id.tv_contract_finance, R.id.btn_bottom, R.id.btn_creditbuy_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_contract_finance:
                // Opens a call dialog with the financial contact number from the loaded order.
                CallPhoneView callPhoneView = new CallPhoneView(this, billDetail.getBody().getOrderDetail().getFinancialTel());
                callPhoneView.showDialog();
                break;
            case R.id.btn_bottom:
                // Status 2 asks for confirmation with action 2, the cancel-refund request.
                // Statuses 1 and 4 follow creditbuyRefundFlag. Null ignores the click. 0 clears
                // the refund type and confirms with action 1, the plain refund. 1 or 2 opens
                // ChooseRefundMethodPop, and the method chosen there arrives through
                // chooseRefundMethod. Any other status does nothing.
                int status = billDetail.getBody().getOrderDetail().getStatus();
                if (status == 2) {
                    showAttentionDialog(getString(R.string.confirm_withdrawal), 2);
                } else if (status == 1 || status == 4) {
                    if (creditbuyRefundFlag == null) {
                        return;
                    } else if (creditbuyRefundFlag == 0) {
                        creditbuyRefundType = null;
                        showAttentionDialog(getString(R.string.confirm_request_refund), 1);
                    } else if (creditbuyRefundFlag == 1 || creditbuyRefundFlag == 2) {
                        // Back and outside touches are disabled, so only the popup's own controls
                        // close it.
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(new ChooseRefundMethodPop(activity, creditbuyRefundFlag))
                                .show();
                    }
                }
                break;
            case R.id.btn_creditbuy_refund:
                // Repeated taps within the limiter's window are dropped, so only one prepay check
                // is posted.
                if (clickChecker.check()) return;
                requestCreditbuyRefund();
                break;
        }
    }

    private void loadBillDetail() {
        // Both values are re-read on every call, so reloads after a refund, a cancellation or a
        // prepay use the same id.
        user = UserPrefs.getUserInfo(this);
        orderId = getIntent().getLongExtra("orderId", 0);
        // Returning here sends no request, so neither callback runs and the root view stays
        // invisible.
        if (orderId == 0) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        String jsonData = GsonUtils.getGson().toJson(requestBean);
        // Tagging with the activity lets onDestroy cancel the request. The request bean,
        // serialized to JSON, is sent as the body.
        PostRequest<String> request = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().orderDetailUrl).tag(this))
                .isSpliceUrl(true)
                .upJson(jsonData);
        request.execute(new DialogCallback<String>(this, jsonData) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The page is shown even after a failure, so the user is not left on a blank
                // screen.
                rootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response<String> response) {
                rootView.setVisibility(View.VISIBLE);
                // Gson returns null for an empty body, and that case leaves the views unfilled.
                billDetail = GsonUtils.getGson().fromJson(response.body(), BillDetailBean.class);
                if (billDetail == null) {
                    return;
                }
                // 200 fills the page. 499 logs out and goes to login. Any other status shows the
                // server message in attentionView.
                switch (billDetail.getStatus()) {
                    case 200:
                        initView();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(BillDetailActivity.this, true);
                        break;
                    default:
                        attentionView.setContent(billDetail.getMessage());
                        break;
                }
            }
        });

    }

    private void initView() {
        tvTitle.setText("账单详情");
        // An order detail missing from the body stops here, leaving the header icon and amounts
        // unset.
        OrderDetailBean orderDetail = billDetail.getBody().getOrderDetail();
        if (orderDetail == null) {
            return;
        }
        // Integer.MIN_VALUE is Glide's original-size marker, so the icon loads at full size,
        // without a fade, and is cached on disk in every form.
        RequestOptions options = new RequestOptions()
                .override(Integer.MIN_VALUE)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(orderDetail.getIconUrl())
                .apply(options)
                .into(ivPayIcon);
        tvAccount.setText(StringUtils.safeText(orderDetail.getCustomerName()));
        tvBillState.setText(StringUtils.safeText(orderDetail.getStatusText()));

        // Prefixes a plus sign. For status 3, updateButtons later replaces this text with the
        // unsigned value.
        tvMoneyAccount.setText("+" +billDetail.getBody().getOrderDetail().getPayMoneyText());
        // replace removes every minus sign, so "-12.00" shows as "12.00".
        stvCustomerRealPay.setRightString(billDetail.getBody().getOrderDetail().getPayMoneyText().replace("-", ""));
        stvCustomerReceiveMethod.setRightString(StringUtils.safeText(orderDetail.getPayModelText()));
        stvReceiveTime.setRightString(StringUtils.safeText(orderDetail.getTradeTimeText()));
        stvOrderNo.setRightString(StringUtils.safeText(orderDetail.getOrderNo()));
        stvSerialNumber.setRightString(StringUtils.safeText(orderDetail.getPayNo()));
        stvOrderSource.setRightString(StringUtils.safeText(orderDetail.getOrderSourceText()));

        // The real-entered amount row is filled and shown only for payModel 7 or 9; nothing here
        // ever hides it.
        int payModel = orderDetail.getPayModel();
        if (payModel == 7
                || payModel == 9) {
            stvRealEnter.setRightString(StringUtils.safeText(orderDetail.getRealEnterMoneyText()));
            stvRealEnter.setVisibility(View.VISIBLE);
        }

        stvCashier.setRightString(StringUtils.safeText(orderDetail.getUserName()));
        // Order matters. fillOrderDetail sets the seller account row first; updateButtons may then
        // relabel it for status 3, or hide it for payModel 4 or 5.
        fillOrderDetail(orderDetail);
        fillRefundReasons(orderDetail);
        updateButtons(orderDetail);
        fillPayDetails(orderDetail);

        // Runs last and stores creditbuyRefundFlag, which the bottom button reads when clicked.
        fillCreditbuyPrepay(orderDetail);
    }

    private void fillCreditbuyPrepay(OrderDetailBean orderDetail) {
        // Prepay status 1 shows an enabled, highlighted button. 2 shows a disabled grey button
        // with a pending label. Null or any other value hides it.
        Integer creditbuyPrepayStatus = orderDetail.getCreditbuyPrepayStatus();
        if (creditbuyPrepayStatus != null && creditbuyPrepayStatus == 1) {
            ButtonUtils.setButtonState(btnCreditBuyRefund, true, R.drawable.shape_login_btn_press);
            btnCreditBuyRefund.setText("提前还款");
            btnCreditBuyRefund.setVisibility(View.VISIBLE);
        } else if (creditbuyPrepayStatus != null && creditbuyPrepayStatus == 2) {
            ButtonUtils.setButtonState(btnCreditBuyRefund, false, R.drawable.shape_gray_frame_gray_bg);
            btnCreditBuyRefund.setText("提前还款审核中");
            btnCreditBuyRefund.setVisibility(View.VISIBLE);
        } else {
            btnCreditBuyRefund.setVisibility(View.GONE);
        }
        // Flag 2 hides the prepay button whatever the prepay status set above.
        creditbuyRefundFlag = orderDetail.getCreditbuyRefundFlag();
        if (creditbuyRefundFlag != null && creditbuyRefundFlag == 2) {
            btnCreditBuyRefund.setVisibility(View.GONE);
        }
    }

    private void requestRefund() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        // Only sent when a method was chosen. The flag-0 path sets it to null, so the field is not
        // written then.
        if (creditbuyRefundType != null) {
            requestBean.creditbuyRefundType = creditbuyRefundType;
        }
        String jsonData = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> request = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().orderRefundUrl).tag(this))
                .isSpliceUrl(true)
                .upJson(jsonData);
        request.execute(new DialogCallback<String>(this, jsonData) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResultBean result = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (result == null) {
                    return;
                }
                switch (result.getStatus()) {
                    case 200:
                        // A successful refund request reloads the detail so status, rows and
                        // buttons redraw from the server state.
                        loadBillDetail();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(BillDetailActivity.this, true);
                        break;
                    default:
                        showToast(result.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Posts the order id to the cancel-refund URL. It reacts to the result like requestRefund: it
     * reloads on 200, logs out on 499 and shows a toast otherwise.
     */
    private void requestCancelRefund() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        String jsonData = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> request = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().cancelOrderRefundUrl).tag(this))
                .isSpliceUrl(true)
                .upJson(jsonData);
        request.execute(new DialogCallback<String>(this, jsonData) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Makes the page visible on failure, like the initial load.
                rootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response<String> response) {
                rootView.setVisibility(View.VISIBLE);
                ResultBean result = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (result == null) {
                    return;
                }
                switch (result.getStatus()) {
                    case 200:
                        loadBillDetail();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(BillDetailActivity.this, true);
                        break;
                    default:
                        showToast(result.getMessage());
                        break;
                }
            }
        });

    }

    /**
     * Asks the server whether early repayment may start. On 200, the customer phone from the
     * response goes with the order id to ValidCodePop. Other non-499 statuses show their message
     * in attentionView.
     */
    private void requestCreditbuyRefund() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        String jsonData = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> request = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().prepayCheckUrl).tag(this))
                .isSpliceUrl(true)
                .upJson(jsonData);
        request.execute(new DialogCallback<String>(this, jsonData) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                rootView.setVisibility(View.VISIBLE);
                ResultBean result = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (result == null) {
                    return;
                }
                switch (result.getStatus()) {
                    case 200:
                        customerPhone = result.getBody().getCustPhone();
                        // The popup opens the soft keyboard at once and cannot be closed by back
                        // or outside touches.
                        new com.lxj.xpopup.XPopup.Builder(activity)
                                .autoOpenSoftInput(true)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asCustom(new ValidCodePop(activity, customerPhone, orderId))
                                .show();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(BillDetailActivity.this, true);
                        break;
                    default:
                        attentionView.setContent(result.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Its signature matches View.OnClickListener, so the cancel button can take it as a method
     * reference.
     */
    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Action 1 posts a refund and action 2 a refund cancellation; other values send nothing. The
     * dialog is closed in every case once the request has started.
     */
    private void onAttentionConfirm(int statue, View v) {
        if (1 == statue) {
            requestRefund();
        } else if (2 == statue) {
            requestCancelRefund();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Reuses the single dialog. setContentView inflates the layout again on each call, so the
     * listeners below go on fresh views and capture the current action code.
     */
    private void showAttentionDialog(String msg, final int statue) {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_attention_register);
        // Touching outside does not close it, so the user must pick cancel or confirm.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            SuperTextView cancelBtn = window.findViewById(R.id.stv_cancel);
            SuperTextView registerBtn = window.findViewById(R.id.stv_register);
            TextView tvContent = window.findViewById(R.id.tv_content);
            registerBtn.setCenterString("确定");
            tvContent.setText(msg);
            cancelBtn.setOnClickListener(this::dismissDialog);
            registerBtn.setOnClickListener(v -> onAttentionConfirm(statue, v));
            // Skips showing while the activity is finishing, when its window can no longer host a
            // dialog.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * 根据状态刷新按钮状态
     *
     * @param orderDetail
     */
    private void updateButtons(OrderDetailBean orderDetail) {
        // Guard for a missing order; initView has already returned in that case, so this matters
        // only for other callers.
        if (orderDetail == null) {
            return;
        }
        // payModel 4 or 5 hides the bottom button, the finance contact and the seller account, and
        // skips the status switch entirely.
        if (orderDetail.getPayModel() == 4 || orderDetail.getPayModel() == 5) {
            btnBottom.setVisibility(View.GONE);
            tvContractFinance.setVisibility(View.GONE);
            stvSellerAccount.setVisibility(View.GONE);
            return;
        }
        int status = orderDetail.getStatus();
        Integer refundFlag = orderDetail.getRefundFlag();
        // Statuses other than 1 to 5 leave these views as the layout and the earlier fills left
        // them.
        switch (status) {
            case 1:
            case 4:
                tvBillState.setVisibility(View.GONE);
                // Both branches show the same refund label. Only refundFlag 1 leaves it clickable;
                // any other value, null included, disables it and greys its background.
                if (refundFlag != null && refundFlag == 1) {
                    btnBottom.setText(getResources().getString(R.string.request_refund));
                    btnBottom.setVisibility(View.VISIBLE);
                    btnBottom.setClickable(true);
                } else {
                    btnBottom.setText(getResources().getString(R.string.request_refund));
                    btnBottom.setVisibility(View.VISIBLE);
                    btnBottom.setClickable(false);
                    btnBottom.setBackgroundResource(R.drawable.shape_gray_frame_gray_bg);
                }
                tvContractFinance.setVisibility(View.GONE);
                break;
            case 2:
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setText("撤回退款申请");
                tvBillState.setVisibility(View.VISIBLE);
                tvContractFinance.setVisibility(View.VISIBLE);

                // These three values decide whether the current user may withdraw the request.
                Integer type = user.getType();
                Long userId = user.getUserId();
                Long creator = billDetail.getBody().getOrderDetail().getCreator();
                // Returns from the whole method, leaving the button enabled, when any of the three
                // is missing.
                if (type == null || userId == null || creator == null){
                    return;
                }
                // Disabled only when the user's type is not 1 and the user did not create the
                // order. For example, type 2, user 5 and creator 7 disable it, while type 1, or
                // user 7, keeps it enabled.
                if (!type.equals(1) && !userId.equals(creator)) {
                    btnBottom.setVisibility(View.VISIBLE);
                    btnBottom.setClickable(false);
                    btnBottom.setBackgroundResource(R.drawable.shape_gray_frame_gray_bg);
                }
                break;
            case 5:
                btnBottom.setVisibility(View.GONE);
                // Greys the amount text and hides the button for status 5.
                tvMoneyAccount.setTextColor(Color.parseColor("#bbbbbb"));
                tvBillState.setVisibility(View.VISIBLE);
                break;
            case 3:
                btnBottom.setVisibility(View.GONE);
                // Status 3 relabels the payment rows for a refund.
                stvCustomerRealPay.setLeftString("顾客到账");
                stvCustomerReceiveMethod.setLeftString("退款方式");
                stvReceiveTime.setLeftString("退款时间");
                // payModel 3 shows the seller email; other models show the seller account. Each
                // row appears only when its value is non-empty.
                if (orderDetail.getPayModel() != 3) {
                    String sellerAccount = orderDetail.getSellerAccount();
                    if (!TextUtils.isEmpty(sellerAccount)) {
                        stvSellerAccount.setVisibility(View.VISIBLE);
                        stvSellerAccount.setLeftString("退款账户").setRightString(sellerAccount);
                    }
                } else {
                    String sellerEmail = orderDetail.getSellerEmail();
                    if (!TextUtils.isEmpty(sellerEmail)) {
                        stvSellerAccount.setVisibility(View.VISIBLE);
                        stvSellerAccount.setLeftString("退款支付宝账户").setRightString(sellerEmail);
                    }
                }
                if (orderDetail.getPayModel() == 4) {
                    stvSellerAccount.setVisibility(View.GONE);
                }
                // Replaces the plus-prefixed amount from initView with the plain text.
                tvMoneyAccount.setText(StringUtils.safeText(billDetail.getBody().getOrderDetail().getPayMoneyText()));
                tvBillState.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 根据订单详情数据来显示
     *
     * @param orderDetail
     */
    private void fillOrderDetail(OrderDetailBean orderDetail) {

        // Each payModel group fills a different set of rows. Values not listed change none of
        // them, and the staging section below runs for every model.
        int payModel = orderDetail.getPayModel();
        switch (payModel) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 11:
                // These models hide the goods block, show the seller account when present, and
                // take the IMEI list from getOrderImei.
                llGoodsInfo.setVisibility(View.GONE);
                String sellerAccount1 = orderDetail.getSellerAccount();
                if (!TextUtils.isEmpty(sellerAccount1)) {
                    stvSellerAccount.setVisibility(View.VISIBLE);
                    stvSellerAccount.setLeftString("到款账户").setRightString(sellerAccount1);
                }
                String customerPhone = orderDetail.getCustPhone();
                String orderImei1 = orderDetail.getOrderImei();
                if (TextUtils.isEmpty(customerPhone)) {
                    stvCustomerPhone.setRightString(getString(R.string.unfilled));
                } else {
                    stvCustomerPhone.setRightString(StringUtils.safeText(orderDetail.getCustPhone()));
                }
                fillImeiList(orderImei1);
                break;
            case 6:
                // Model 6 fills only the phone and the IMEIs, leaving the goods block and the
                // seller account as they were.
                String phone = orderDetail.getCustPhone();
                String orderImei = orderDetail.getOrderImei();
                if (TextUtils.isEmpty(phone)) {
                    stvCustomerPhone.setRightString(getString(R.string.unfilled));
                } else {
                    stvCustomerPhone.setRightString(StringUtils.safeText(orderDetail.getCustPhone()));
                }
                fillImeiList(orderImei);
                break;
            case 3:
                // Model 3 shows the goods block and the seller email. It takes IMEIs from getImei
                // rather than getOrderImei, and adds the Alipay rows only when those values are
                // present.
                String sellerEmail = orderDetail.getSellerEmail();
                if (!TextUtils.isEmpty(sellerEmail)) {
                    stvSellerAccount.setVisibility(View.VISIBLE);
                    stvSellerAccount.setLeftString("到款支付宝账户").setRightString(sellerEmail);
                }
                llGoodsInfo.setVisibility(View.VISIBLE);
                String customerPhoneNumber = orderDetail.getCustPhone();
                if (TextUtils.isEmpty(customerPhoneNumber)) {
                    stvCustomerPhone.setRightString(getString(R.string.unfilled));
                } else {
                    stvCustomerPhone.setRightString(customerPhoneNumber);
                }
                // An empty brand or model shows a fixed placeholder instead of a blank row.
                if (TextUtils.isEmpty(orderDetail.getBrand())) {
                    stvGoodsBrand.setRightString("未填写");
                } else {
                    stvGoodsBrand.setRightString(StringUtils.safeText(orderDetail.getBrand()));
                }
                if (TextUtils.isEmpty(orderDetail.getModel())) {
                    stvGoodsModel.setRightString("未填写");
                } else {
                    stvGoodsModel.setRightString(StringUtils.safeText(orderDetail.getModel()));
                }
                fillImeiList(orderDetail.getImei());
                String customerAlipayAccount = orderDetail.getAlipayNo();
                if (!TextUtils.isEmpty(customerAlipayAccount)) {
                    stvCustomerAlipayAccount.setVisibility(View.VISIBLE);
                    stvCustomerAlipayAccount.setRightString(customerAlipayAccount);
                }
                String customerAlipayName = orderDetail.getAlipayName();
                if (!TextUtils.isEmpty(customerAlipayName)) {
                    stvCustomerAlipayName.setVisibility(View.VISIBLE);
                    stvCustomerAlipayName.setRightString(customerAlipayName);
                }
                break;
            case 10:
                // Model 10 fills the goods block and the seller account, with the IMEI list from
                // getOrderImei.
                llGoodsInfo.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(orderDetail.getBrand())) {
                    stvGoodsBrand.setRightString("未填写");
                } else {
                    stvGoodsBrand.setRightString(StringUtils.safeText(orderDetail.getBrand()));
                }
                if (TextUtils.isEmpty(orderDetail.getModel())) {
                    stvGoodsModel.setRightString("未填写");
                } else {
                    stvGoodsModel.setRightString(StringUtils.safeText(orderDetail.getModel()));
                }
                String phoneNumber = orderDetail.getCustPhone();
                String singleImei = orderDetail.getOrderImei();
                if (TextUtils.isEmpty(phoneNumber)) {
                    stvCustomerPhone.setRightString(getString(R.string.unfilled));
                } else {
                    stvCustomerPhone.setRightString(orderDetail.getCustPhone());
                }
                String sellerAccount = orderDetail.getSellerAccount();
                if (!TextUtils.isEmpty(sellerAccount)) {
                    stvSellerAccount.setVisibility(View.VISIBLE);
                    stvSellerAccount.setLeftString("到款账户").setRightString(sellerAccount);
                }
                fillImeiList(singleImei);
                break;
        }

        String stagingInfo = orderDetail.getStagingInfo();
        String poundategeText = orderDetail.getPoundageText();

        // The staging block appears only when both the staging description and the fee text are
        // non-empty.
        if (!TextUtils.isEmpty(stagingInfo) && !TextUtils.isEmpty(poundategeText)) {
            llStage.setVisibility(View.VISIBLE);
            stvStageNumber.setRightString(orderDetail.getStagingInfo());
            int stagingNum = orderDetail.getStagingNum();
            // Per-installment fee times the count; for example, a fee of 1.5 over 3 installments
            // reads "¥1.5X3期".
            tvSxf.setText("\u00a5" + orderDetail.getHbPoundage() + "X" + stagingNum + "期");
            tvFwf.setText("\u00a5" + orderDetail.getXpPoundage() + "X" + stagingNum + "期");
            tvChannelReal.setText("\u00a5" + orderDetail.getCompanyPayPoundage());
            Integer discountPoundage = orderDetail.getDiscountPoundage();
            // A non-null, non-zero discount shows the fee text with a strike-through, drawn
            // anti-aliased.
            if (discountPoundage != null && discountPoundage != 0) {
                tvChannelDiscount.setText("\u00a5" + poundategeText);
                tvChannelDiscount.getPaint().setAntiAlias(true);
                tvChannelDiscount.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
            }
        }

    }

    /**
     * Builds one row per comma-separated IMEI, so "111,222" gives two rows. An empty value becomes
     * a single placeholder row.
     */
    private void fillImeiList(String singleImei) {
        if (TextUtils.isEmpty(singleImei)) {
            singleImei = "未填写";
        }
        List<String> goodsImeis = Arrays.asList(singleImei.split(","));
        // A string of only commas, such as ",", splits into an empty array and returns here,
        // before the list is cleared, so earlier rows stay.
        if (goodsImeis.size() == 0) {
            return;
        }
        // Cleared before adding so that reloads do not stack duplicate rows.
        llMultiIMEI.removeAllViews();
        for (int i = 0; i < goodsImeis.size(); i++) {
            View imeiView = View.inflate(this, R.layout.view_multi_imei, null);
            MultiIMEIViewHolder imeiViewHolder = new MultiIMEIViewHolder(imeiView);
            imeiViewHolder.stvGoodsImei.setRightString(StringUtils.safeText(goodsImeis.get(i)));
            llMultiIMEI.addView(imeiView);
        }
    }

    /**
     * 填充拒绝退款申请
     *
     * @param orderDetail
     */
    private void fillRefundReasons(OrderDetailBean orderDetail) {
        // A null or empty list returns before clearing, so rows from a previous load remain.
        if (orderDetail.getRefundOrderDtoList() == null || orderDetail.getRefundOrderDtoList().size() == 0) {
            return;
        }
        llRefuse.removeAllViews();
        // Rows are cleared for every status, but rebuilt only when the status is 4.
        if (orderDetail.getStatus() != 4) {
            return;
        }
        // One inflated row per refund entry, showing its apply time and its reason.
        for (int i = 0; i < orderDetail.getRefundOrderDtoList().size(); i++) {
            View refuseView = View.inflate(this, R.layout.view_reject_refunds, null);
            RefuseReasonViewHolder refuseReasonViewHolder = new RefuseReasonViewHolder(refuseView);
            refuseReasonViewHolder.stvRejectTime.setRightString(StringUtils.safeText(orderDetail.getRefundOrderDtoList().get(i).getApplyRefundTimeText()));
            refuseReasonViewHolder.tvRejectReason.setText(orderDetail.getRefundOrderDtoList().get(i).getRefundReason());
            llRefuse.addView(refuseView);
        }
    }

    /**
     * 显示支付明细
     *
     * @param orderDetail
     */
    private void fillPayDetails(OrderDetailBean orderDetail) {
        // Only payModel 4 shows the payment breakdown. The section is made visible even when the
        // list turns out empty.
        if (orderDetail.getPayModel() != 4) {
            return;
        }
        llAndPay.setVisibility(View.VISIBLE);
        // Cleared first so that a reload does not duplicate the breakdown rows.
        llAndContent.removeAllViews();
        List<OrderDetailBean.PayDetailsBean> payDetails = orderDetail.getPayDetails();
        if (payDetails == null || payDetails.size() <= 0) {
            return;
        }
        for (int i = 0; i < payDetails.size(); i++) {
            OrderDetailBean.PayDetailsBean andInfo = payDetails.get(i);
            View andPkgInfoView = View.inflate(this, R.layout.view_andpkg_info, null);
            AndPkgInfoViewHolder andPkgInfoViewHolder = new AndPkgInfoViewHolder(andPkgInfoView);
            // Name and amount are joined by a full-width colon, so a name "A" with an amount
            // "5.00" reads "A：5.00".
            andPkgInfoViewHolder.stvAndInfo.setLeftString(andInfo.getName() + "：" + andInfo.getMoneyText());
            llAndContent.addView(andPkgInfoView);
        }
    }

    /**
     * Stores the method chosen in the refund popup, so that requestRefund includes it in the body,
     * then sends the refund at once.
     */
    @Override
    public void chooseRefundMethod(Integer refundType) {
        creditbuyRefundType = refundType;
        requestRefund();
    }

    @Override
    public void prepaySubmit() {
        showToast("该订单已提交提前还款申请，请耐心等待审核结果");
        loadBillDetail();
    }

    /**
     * Holder for one refund rejection row. ButterKnife.bind fills its fields from the inflated
     * view, and the returned Unbinder is not kept.
     */
    static class RefuseReasonViewHolder {
        @BindView(R.id.tv_reject_time)
        SuperTextView stvRejectTime;
        @BindView(R.id.tv_reject_reason)
        TextView tvRejectReason;

        RefuseReasonViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one IMEI row, bound on construction from the inflated view.
     */
    static class MultiIMEIViewHolder {
        @BindView(R.id.stv_goods_imei)
        SuperTextView stvGoodsImei;

        MultiIMEIViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one payment breakdown row, bound on construction from the inflated view.
     */
    static class AndPkgInfoViewHolder {
        @BindView(R.id.stv_and_info)
        SuperTextView stvAndInfo;

        AndPkgInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
