/*
 * Lets the user enter or scan a phone's IMEI, request an SMS verification code, and submit an IMEI
 * change for a screen-breakage service order. onCreate reads the orderId extra and loads the order
 * details, which are stored in orderInfo and shown on screen. The code request and the submission
 * both read the order id and the applicant phone from that stored body, so neither can proceed
 * until the load has returned. Each server call posts JSON built by RequestEncoder through OkGo,
 * tagged with this activity. Each reply maps status 200 to success, 499 to the session-invalid
 * handler, and anything else to a toast of the server message.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ChangeIMEIBean;
import com.galmeto.dripopcircle.bean.OpenCodeBean;
import com.galmeto.dripopcircle.bean.ScreensaverOrderInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.RateLimiter;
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
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 碎屏保商品碎屏更换IMEI获取验证码页面
 */
public class ScreensaverChangeIMEIActivity extends BaseActivity {
    public static final String TAG = ScreensaverChangeIMEIActivity.class.getSimpleName();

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

    @BindView(R.id.tv_screen_brand)
    TextView tvScreenBrand;

    @BindView(R.id.ll_phone_brand)
    LinearLayout llPhoneBrand;

    @BindView(R.id.tv_screen_model)
    TextView tvScreenModel;

    @BindView(R.id.ll_phone_model)
    LinearLayout llPhoneModel;

    @BindView(R.id.edit_goods_imei)
    EditTextField editGoodsImei;

    @BindView(R.id.tv_maintainType)
    TextView tvMaintainType;

    @BindView(R.id.ll_maintain_type)
    LinearLayout llMaintainType;

    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;

    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;

    @BindView(R.id.tv_customer_ID_no)
    TextView tvCustomerIDNo;

    @BindView(R.id.ll_customer_info)
    LinearLayout llSalesmanInfo;

    @BindView(R.id.edit_screen_check_code)
    EditTextField editScreenCheckCode;

    @BindView(R.id.tv_get_check_code)
    CountDownText tvGetCheckCode;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.iv_scan)
    ImageView ivScan;

    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;

    @BindView(R.id.ll_company_pay)
    LinearLayout llCompanyPay;

    @BindView(R.id.ll_apply_refund)
    LinearLayout llApplyRefund;

    /**
     * Throttles the get-code button; a code is requested only when check() returns false, and a
     * blocked tap is ignored without any message.
     */
    private RateLimiter checkCodeHelper;

    /**
     * Holds the last parsed order-detail reply and stays null until loadOrderInfo gets a response.
     * It is replaced even when the status is not 200, so its presence alone does not mean the load
     * succeeded.
     */
    private ScreensaverOrderInfoBean orderInfo;

    /**
     * Order id from the launching intent; 0 means the extra was absent, because getLongExtra falls
     * back to 0L.
     */
    private Long orderId;

    /**
     * Created on first use and reused for every later message.
     */
    private Dialog attentionDialog;

    /**
     * Request code passed to the scanner screen and matched again in onActivityResult.
     */
    private final int scanRequestCode = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screensaver_change_imei);
        // Binding has to follow setContentView so that the annotated views already exist in the
        // inflated layout.
        ButterKnife.bind(this);
        ViewUtils.setupRootLayout(this, R.id.layout_root);

        checkCodeHelper = new RateLimiter();

        initData();
    }

    private void initData() {
        tvTitle.setText("办理碎屏服务");

        //获取订单信息
        orderId = getIntent().getLongExtra("orderId", 0L);
        // A missing or zero id is reported inside loadOrderInfo with an attention dialog; the page
        // stays open.
        loadOrderInfo();
    }

    @OnClick({R.id.btn_back, R.id.tv_back, R.id.iv_scan, R.id.tv_get_check_code, R.id.tv_service_phone, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.iv_scan://扫码
                // Camera permission is requested on every tap. Only when it is granted does the
                // scanner open for a result with scan_type 2, so the scanned code comes back
                // through onActivityResult under scanRequestCode.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    ARouter.getInstance().build("/navigateTo/scanGoodsCodeActivity")
                                            .withInt("scan_type", 2)
                                            .navigation(ScreensaverChangeIMEIActivity.this, scanRequestCode);
                                } else {
                                    showMessage("权限拒绝！");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case R.id.tv_get_check_code://获取验证码
                if (!checkCodeHelper.check()) {
                    requestCheckCode();
                }
                break;
            case R.id.tv_service_phone://服务热线电话
                // The number dialed is whatever text the service-phone view currently shows.
                CallPhoneView phoneView = new CallPhoneView(this, tvServicePhone.getText().toString());
                phoneView.showDialog();
                break;
            case R.id.tv_submit://确认变更IMEI
                submitImei();
                break;
        }
    }

    /**
     * 提交商品IMEI码
     */
    private void submitImei() {
        // Order problems are checked before the user's input, and only the first failing check
        // shows a dialog. For example, an empty IMEI together with an empty code reports only the
        // IMEI.
        if (orderId == null || orderId == 0 || orderInfo == null || orderInfo.getBody() == null) {
            showAttentionDialog("订单信息有误，请重试！");
            return;
        }

        if (TextUtils.isEmpty(editGoodsImei.getText().toString())) {
            showAttentionDialog("请输入正确的商品IMEI！");
            return;
        }

        if (TextUtils.isEmpty(editScreenCheckCode.getText().toString())) {
            showAttentionDialog("请输入验证码！");
            return;
        }

        ScreensaverOrderInfoBean.BodyBean body = orderInfo.getBody();
        // The request carries the order id from the loaded body, not the intent extra. The IMEI
        // and code are sent as typed, with no check beyond being non-empty.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = body.getOrderId();
        requestBean.imei = editGoodsImei.getText().toString();
        requestBean.checkCode = editScreenCheckCode.getText().toString();

        String json = RequestEncoder.getInstance().encode(requestBean);

        PostRequest<String> request = OkGo.<String>post(AppConfig.getInstance().screensaverChangeImeiUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);

        request.execute(new DialogCallback<String>(this, json, true) {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // If the reply does not parse to an object, for example when the body is empty, it
                // is ignored and no message is shown.
                ChangeIMEIBean bean = gson.fromJson(response.body(), ChangeIMEIBean.class);

                if (bean != null) {
                    switch (bean.getStatus()) {
                        case 200://变更IMEI成功
                            // Listeners receive the intent's orderId with this event, and the page
                            // then closes.
                            EventBus.getDefault().post(new MessageEvent("receive_success", orderId));
                            finish();
                            break;
                        case 499:
                            SessionUtils.handleInvalidSession(ScreensaverChangeIMEIActivity.this, true);
                            break;
                        default:
                            showMessage(bean.getMessage());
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

    /**
     * 向服务器请求验证码
     */
    private void requestCheckCode() {
        // Returns silently if the order details have not loaded; unlike submitImei, no dialog is
        // shown here.
        if (orderInfo == null
                || orderInfo.getBody() == null) {
            return;
        }

        if (TextUtils.isEmpty(editGoodsImei.getText().toString())) {
            showAttentionDialog("请填写正确的商品IMEI!");
            return;
        }

        ScreensaverOrderInfoBean.BodyBean body = orderInfo.getBody();
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = body.getOrderId();
        requestBean.imei = editGoodsImei.getText().toString();
        requestBean.phone = body.getApplicantPhoneNo();//通知手机号码为发起人手机号码
        requestBean.codeType = 7;//验证码类型
        String json = RequestEncoder.getInstance().encode(requestBean);


        PostRequest<String> postRequest = OkGo.<String>post(AppConfig.getInstance().screensaverCheckCodeUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);

        postRequest.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                OpenCodeBean bean = gson.fromJson(response.body(), OpenCodeBean.class);
                if (bean != null) {
                    switch (bean.getStatus()) {
                        case 200://请求成功
                            // The countdown starts only after the server accepts the request, so a
                            // rejected request starts no countdown. It is given the applicant's
                            // phone number and the button label.
                            tvGetCheckCode.countDownStart(orderInfo.getBody().getApplicantPhoneNo(), ScreensaverChangeIMEIActivity.this, "获取验证码", true);
                            break;
                        case 499:
                            SessionUtils.handleInvalidSession(ScreensaverChangeIMEIActivity.this, true);
                            break;
                        default:
                            showMessage(bean.getMessage());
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

    /**
     * 加载订单信息
     */
    private void loadOrderInfo() {
        // Guarded so that no request is sent for id 0, for example when the launching intent had
        // no orderId.
        if (orderId == null || orderId == 0) {
            showAttentionDialog("订单信息有误，请重试！");
            return;
        }

        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        requestBean.type = 2;
        String json = RequestEncoder.getInstance().encode(requestBean);

        PostRequest<String> postRequest = OkGo.<String>post(AppConfig.getInstance().screensaverOrderInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);

        postRequest.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // orderInfo is overwritten before the status is checked, so after a failed load it
                // may hold a reply whose body submitImei and requestCheckCode still test.
                orderInfo = gson.fromJson(response.body(), ScreensaverOrderInfoBean.class);
                if (orderInfo != null) {
                    switch (orderInfo.getStatus()) {
                        case 200://请求订单信息成功
                            showOrderInfo();
                            break;
                        case 499:
                            SessionUtils.handleInvalidSession(ScreensaverChangeIMEIActivity.this, true);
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

    }

    /**
     * Fills the read-only order fields, turning null strings into empty text. The name and ID
     * number are instead joined to a fixed label without that null-to-empty step.
     */
    private void showOrderInfo() {
        ScreensaverOrderInfoBean.BodyBean body = orderInfo.getBody();

        if (body != null) {
            tvScreenBrand.setText(StringUtils.nullToEmpty(body.getBrandCn()));
            tvScreenModel.setText(StringUtils.nullToEmpty(body.getModelName()));
            tvMaintainType.setText(StringUtils.nullToEmpty(body.getMaintainTypeName()));

            tvCustomerName.setText("办理人：" + body.getApplicantName());
            tvCustomerPhone.setText(StringUtils.nullToEmpty(body.getApplicantPhoneNo()));
            tvCustomerIDNo.setText("身份证号：" + body.getApplicantCertNo());

        }
    }

    /**
     * 显示提示框
     */
    private void showAttentionDialog(String msg) {
        // A null message shows nothing.
        if (msg == null) {
            return;
        }

        if (attentionDialog == null) {
            attentionDialog = new Dialog(this, R.style.DialogStyle);
        }
        // The content view is set again on every call, so the text and the confirm listener below
        // are attached to freshly inflated views each time.
        attentionDialog.setContentView(R.layout.dialog_attention_msg);
        ViewUtils.setupViewGroup((ViewGroup) attentionDialog.findViewById(R.id.ll_attention_dialog_msg));
        attentionDialog.setCanceledOnTouchOutside(false);

        Window window = attentionDialog.getWindow();
        if (window != null) {
            Button btnConfirm = window.findViewById(R.id.btn_confirm);
            TextView tvContent = window.findViewById(R.id.tv_content);

            tvContent.setText(msg);

            btnConfirm.setOnClickListener((v) -> {
                attentionDialog.dismiss();
            });

            // A dialog shown after the activity has started finishing cannot attach its window, so
            // it is skipped in that case.
            if (!isFinishing()) {
                attentionDialog.show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only scanner results with result code 100 fill the IMEI field; any other code, including
        // a cancel, leaves the field unchanged.
        if (requestCode == scanRequestCode) {
            switch (resultCode) {
                case 100:
                    String scanCode = data.getStringExtra("goods_code");
                    editGoodsImei.requestFocus();
                    editGoodsImei.setText(StringUtils.nullToEmpty(scanCode));
                    // Moves the cursor to the end of the scanned text.
                    editGoodsImei.setSelection(editGoodsImei.getText().toString().length());
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destroy keeps the dialog's window from outliving the activity.
        if (attentionDialog != null && attentionDialog.isShowing()) {
            attentionDialog.dismiss();
        }
        super.onDestroy();
    }
}
