/*
 * Screen where the user enters the customer's name, ID number, phone number and SMS code for the
 * screen-breakage service and submits them as an order. initView reads the BaseRequestBean from
 * the intent. If the bean has an orderId, loadOrderInfo fetches that order and fillCustomerInfo
 * prefills the form and locks the phone field; otherwise the company-pay row shows only when the
 * balance covers the cost. submitOrder validates the form, writes it and payModel into that same
 * bean, posts it and routes by the reply, while requestCheckCode sends an SMS code first.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.OpenCodeBean;
import com.galmeto.dripopcircle.bean.OrderSubmitBean;
import com.galmeto.dripopcircle.bean.ScreensaverOrderInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.IdMaskTransformation;
import com.galmeto.dripopcircle.utils.RequestEncoder;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.galmeto.dripopcircle.widget.CallPhoneView;
import com.galmeto.dripopcircle.widget.CountDownText;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 功能：录入碎屏业务客户信息
 */
public class ScreenSerCusInfoActivity extends BaseActivity {

    public static final String TAG = ScreenSerCusInfoActivity.class.getSimpleName();

    /**
     * Created in onCreate and consulted only for the get-code button; submit and the other buttons
     * do not go through it.
     */
    private RateLimiter clickThrottle;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.edit_screen_customer_name)
    EditTextField editScreenCustomerName;
    @BindView(R.id.edit_screen_IDCard_no)
    EditTextField editScreenIDCardNo;
    @BindView(R.id.edit_screen_phone_no)
    EditTextField editScreenPhoneNo;
    @BindView(R.id.edit_screen_check_code)
    EditTextField editScreenCheckCode;
    @BindView(R.id.tv_get_check_code)
    CountDownText tvGetCheckCode;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.ll_company_pay)
    LinearLayout llCompanyPay;
    @BindView(R.id.stv_company_pay)
    SuperTextView stvConpanyPay;
    @BindView(R.id.tv_company_pay_attention)
    TextView tvCompanyPayAttention;
    @BindView(R.id.ll_phone_no)
    LinearLayout llPhoneNo;

    /**
     * Sent with the order as 1 (non-company payment) or 2 (company payment); only the company-pay
     * switch listener changes it, so it stays 1 unless the user turns the switch on.
     */
    private Integer payModel = 1; // 默认非公司付款

    /**
     * The bean from the intent: submitOrder writes the form values into it and posts it, and
     * requestCheckCode reads its orderId and imei, so both depend on the intent having carried it.
     */
    private BaseRequestBean requestBean;
    /**
     * Last parsed order-info reply, set in loadOrderInfo's success callback and read only by
     * fillCustomerInfo.
     */
    private ScreensaverOrderInfoBean orderInfo;
    /**
     * Created lazily by showDialog2 and reused for every later message; onDestroy dismisses it if
     * it is still showing.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_screen_ser_cus_info);
        // Binding must run before initView, because every @BindView field used from here on is
        // null until it does.
        ButterKnife.bind(this);

        ViewUtils.setupRootLayout(this, R.id.layout_root);

        clickThrottle = new RateLimiter();

        initView();
    }

    private void initView() {
        tvTitle.setText("办理蚂蚁碎屏");
        tvBack.setText("返回");
        tvSubmit.setText("提交");

        // A transformation method changes only how the ID number is displayed; getText still
        // returns the raw input, which is what validation and submission use.
        editScreenIDCardNo.setTransformationMethod(new IdMaskTransformation(true));

        // 用于接收传到的信息
        requestBean = (BaseRequestBean) getIntent().getSerializableExtra("request_bean");
        // The extra may be absent; loadOrderInfo treats a null bean as having no order and no
        // company payment.
        loadOrderInfo(requestBean);

        // 公司付款switch
        stvConpanyPay.setSwitchIsChecked(false);

        // A tap on the row flips the switch itself, so both a row tap and a direct switch tap end
        // in the checked-change listener below.
        stvConpanyPay.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView switchView) {
                switchView.setSwitchIsChecked(!switchView.getSwitchIsChecked());
            }
        }).setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked maps to payModel 2 and shows the attention text; unchecked maps to 1 and
                // hides the text with INVISIBLE, which keeps its space in the layout.
                if (isChecked) {
                    payModel = 2; // 公司付款

                    tvCompanyPayAttention.setVisibility(View.VISIBLE);
                } else {
                    payModel = 1; // 非公司付款

                    tvCompanyPayAttention.setVisibility(View.INVISIBLE);
                }

            }
        });

    }

    /**
     * Chooses between two setups: with an orderId it queries the server and fills the form
     * asynchronously; without one it only decides whether the company-pay row is shown.
     */
    private void loadOrderInfo(BaseRequestBean requestBean) {

        // 有订单则查询并填充客户信息
        if (requestBean != null && requestBean.orderId != null) {

            // The query sets orderId and type 1 on the bean from BaseRequestBean.getInstance
            // rather than posting requestBean itself.
            BaseRequestBean request = BaseRequestBean.getInstance();
            request.orderId = requestBean.orderId;
            request.type = 1;

            // The same encoded json is the POST body and is also handed to DialogCallback.
            String json = RequestEncoder.getInstance().encode(request);

            OkGo.<String>post(AppConfig.getInstance().orderInfoUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .upJson(json)
                    .execute(new DialogCallback<String>(this, json) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();

                            orderInfo = gson.fromJson(response.body(), ScreensaverOrderInfoBean.class);

                            // A null parse result, such as from an empty body, is ignored, and the
                            // form stays empty.
                            if (orderInfo != null) {
                                // Status 200 fills the form, 499 goes to the session-expired
                                // handling, and any other status shows the server's message
                                // through showMessage.
                                switch (orderInfo.getStatus()) {
                                    case 200:
                                        fillCustomerInfo();

                                        break;
                                    case 499: // 令牌过期
                                        SessionUtils.handleSessionExpired(ScreenSerCusInfoActivity.this, true);
                                        break;
                                    default:
                                        showMessage(orderInfo.getMessage());
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }


                    });

        } else { // 无订单时根据余额决定是否显示公司付款

            // 公司可用余额不低于收费标准才能公司付款
            if (requestBean != null && requestBean.balance >= requestBean.companyCostPrice ) {
                // Shown when balance >= companyCostPrice: balance 100 with cost 80, or both equal
                // to 80, shows it; balance 79 with cost 80, or no bean at all, hides it with GONE.
                llCompanyPay.setVisibility(View.VISIBLE);
            } else {
                llCompanyPay.setVisibility(View.GONE);
            }

        }
    }

    // 根据网络返回数据填充客户信息
    private void fillCustomerInfo() {
        // A reply without a body leaves the form empty and the company-pay row unchanged.
        ScreensaverOrderInfoBean.BodyBean body = orderInfo.getBody();

        if (body == null) {
            return;
        }

        llCompanyPay.setVisibility(View.GONE); // 有订单则不显示公司付款

        // Null fields become empty strings before setText, and each cursor is then moved to the
        // end of the filled text.
        editScreenCustomerName.setText(StringUtils.emptyIfNull(body.getApplicantName()));
        editScreenCustomerName.setSelection(editScreenCustomerName.getText().toString().length());
        editScreenIDCardNo.setText(StringUtils.emptyIfNull(body.getApplicantCertNo()));
        editScreenIDCardNo.setSelection(editScreenIDCardNo.getText().toString().length());

        // The phone field is made read-only by turning off focus and the cursor, so the user can
        // no longer change the number taken from the order.
        editScreenPhoneNo.setText(StringUtils.emptyIfNull(body.getApplicantPhoneNo()));
        // 使手机号码不可编辑
        editScreenPhoneNo.setFocusable(false);
        editScreenPhoneNo.setCursorVisible(false);
        editScreenPhoneNo.setFocusableInTouchMode(false);

        // 手机号码背景
        llPhoneNo.setBackgroundColor(Color.parseColor("#f5f5f5"));
        // Focus then goes to the check-code field with the cursor at its start.
        editScreenCheckCode.requestFocus();
        editScreenCheckCode.setSelection(0);

    }

    /**
     * One handler serves all five clickable views; both back controls simply finish the activity.
     */
    @OnClick({R.id.btn_back, R.id.tv_back, R.id.tv_get_check_code, R.id.tv_submit, R.id.tv_service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_get_check_code: // 获取验证码
                // When check() returns true the tap is dropped and no code request is sent.
                if (clickThrottle.check()) {
                    return;
                } else {
                    requestCheckCode();
                }
                break;
            case R.id.tv_submit: // 提交数据
                submitOrder();
                break;
            case R.id.tv_service_phone: // 拨打服务电话
                // The dial dialog uses whatever number text tvServicePhone currently shows.
                new CallPhoneView(this, tvServicePhone.getText().toString()).showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitOrder() {

        // Checks run in a fixed order: name, ID and phone must be non-empty, then the code, then
        // the ID format. Only the first failure is shown and nothing is sent; for example, an
        // empty name with a bad ID shows only the name message.
        if (TextUtils.isEmpty(editScreenCustomerName.getText().toString())) {

            showDialog2("请输入办理人姓名！", R.layout.dialog_attention_msg);

        } else if (TextUtils.isEmpty(editScreenIDCardNo.getText().toString())) {

            showDialog2("请输入办理人身份证号！", R.layout.dialog_attention_msg);

        } else if (TextUtils.isEmpty(editScreenPhoneNo.getText().toString())) {

            showDialog2("请输入办理人手机号！", R.layout.dialog_attention_msg);

        } else if (TextUtils.isEmpty(editScreenCheckCode.getText().toString())) {

            showDialog2("请输入验证码！", R.layout.dialog_attention_msg);

        } else if (!SessionUtils.isValidIdCard(editScreenIDCardNo.getText().toString())) {

            showDialog2("身份证号码有误，请检查！", R.layout.dialog_attention_msg);

        } else {

            // Values are written into the incoming requestBean itself, so a repeated submit
            // resends the same bean with the latest form values overwriting the earlier ones.
            requestBean.applicantName = editScreenCustomerName.getText().toString();
            requestBean.applicantCertNo = editScreenIDCardNo.getText().toString();
            requestBean.applicantPhoneNo = editScreenPhoneNo.getText().toString();
            requestBean.checkCode = editScreenCheckCode.getText().toString();
            requestBean.payModel = payModel; // 付款方式(1: 非公司付款 2:公司付款)

            String json = RequestEncoder.getInstance().encode(requestBean);

            // Unlike the other two requests, this DialogCallback is given an extra true argument.
            OkGo.<String>post(AppConfig.getInstance().submitOrderUrl)
                    .tag(ScreenSerCusInfoActivity.this)
                    .isSpliceUrl(true)
                    .upJson(json)
                    .execute(new DialogCallback<String>(this, json, true) {
                        @Override
                        public void onSuccess(Response<String> response) {

                            Gson gson = new Gson();
                            OrderSubmitBean bean = gson.fromJson(response.body(), OrderSubmitBean.class);

                            if (bean != null) {
                                switch (bean.getStatus()) {
                                    case 200:
                                        // A 200 reply without a body is reported as bad data and
                                        // nothing is navigated.
                                        OrderSubmitBean.BodyBean body = bean.getBody();

                                        if (body == null) {
                                            showMessage("数据有误，请重试！");
                                            return;
                                        }

                                        // The local payModel here is the server's value and hides
                                        // the field of the same name. Only an empty payCode
                                        // together with payModel equal to 1 opens the detail page
                                        // with orderId; a present payCode, payModel 2, or a null
                                        // payModel opens the QR-code page with the whole response.
                                        String payCode = body.getPayCode();
                                        Integer payModel = body.getPayModel();
                                        if (TextUtils.isEmpty(payCode) && payModel != null && payModel == 1) {
                                            ARouter.getInstance().build("/navigateTo/ScreensaverDetailActivity")
                                                    .withLong("orderId", bean.getBody().getOrderId())
                                                    .navigation();
                                        } else {
                                            ARouter.getInstance().build("/navigateTo/ScreensaverQrCodeActivity")
                                                    .withSerializable("screen_pay_code", bean) // 传递给二维码页面
                                                    .navigation(ScreenSerCusInfoActivity.this);
                                        }

                                        break;
                                    case 499: // 令牌过期
                                        SessionUtils.handleSessionExpired(ScreenSerCusInfoActivity.this, true);
                                        break;
                                    default:
                                        // Failures here use the blocking dialog, whereas
                                        // loadOrderInfo reports them through showMessage.
                                        showDialog2(bean.getMessage(), R.layout.dialog_attention_msg);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });


        }
    }

    /**
     * 发送验证码
     */
    private void requestCheckCode() {
        // Nothing is sent until isValidPhone accepts the typed number; the request carries
        // codeType 5 plus orderId and imei copied from requestBean.
        if (!SessionUtils.isValidPhone(editScreenPhoneNo.getText().toString())) {
            showDialog2("请输入正确的手机号！", R.layout.dialog_attention_msg);
        } else {
            BaseRequestBean bean = BaseRequestBean.getInstance();
            bean.orderId = requestBean.orderId;
            bean.imei = requestBean.imei;
            bean.phone = editScreenPhoneNo.getText().toString();
            bean.codeType = 5;
            String json = RequestEncoder.getInstance().encode(bean);

            OkGo.<String>post(AppConfig.getInstance().checkCodeUrl)
                    .tag(ScreenSerCusInfoActivity.this)
                    .isSpliceUrl(true)
                    .upJson(json)
                    .execute(new DialogCallback<String>(ScreenSerCusInfoActivity.this, json) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();
                            OpenCodeBean codeBean = gson.fromJson(response.body(), OpenCodeBean.class);

                            if (codeBean != null) {
                                switch (codeBean.getStatus()) {
                                    case 200:
                                        showMessage("验证码发送成功！");
                                        // The countdown starts only after a 200 reply, so a failed
                                        // send leaves the button usable again at once.
                                        tvGetCheckCode.countDownStart(editScreenPhoneNo.getText().toString(),
                                                ScreenSerCusInfoActivity.this, "获取验证码", true);
                                        break;
                                    case 499: // 令牌过期
                                        SessionUtils.handleSessionExpired(ScreenSerCusInfoActivity.this, true);
                                        break;
                                    default:
                                        showDialog2(codeBean.getMessage(), R.layout.dialog_attention_msg);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }
    }

    // 显示提示对话框
    private void showDialog2(final String msg, int layoutResID) {

        // A null message, such as a missing server message, returns without showing anything.
        if (msg == null) {
            return;
        }

        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }

        // setContentView rebuilds the content on every call, so the views and the confirm listener
        // below are looked up again each time.
        dialog.setContentView(layoutResID);
        ViewGroup dialogView = dialog.findViewById(R.id.ll_attention_dialog_msg);
        ViewUtils.setupDialogLayout(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            Button btnDialogConfirm = dialogWindow.findViewById(R.id.btn_confirm);
            TextView dialogMsg = dialogWindow.findViewById(R.id.tv_content);

            dialogMsg.setText(msg);
            btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The dialog is not shown while the activity is finishing, so it does not open on a
            // window that is going away.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }




    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
