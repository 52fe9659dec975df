/*
 * Loads the order by the orderId extra, fills in its phone and applicant's number, and lets the
 * user request a code and submit a reason along with it. All three network calls are posted with
 * OkGo, tagged with the activity, and read a status: 200 proceeds, 499 goes to session handling,
 * and any other status shows the server's message. The code request depends on the order load,
 * since it takes the phone number from orderInfo; onDestroy cancels every call still tagged with
 * this activity.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.galmeto.dripopcircle.widget.CountDownText;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退保: the detail's "申请退款" on a plan in force (ScreensaverDetailActivity opens it with the
 * orderId). Written for the route the detail names, as its sibling ScreensaverChangeIMEIActivity:
 * the order's phone and applicant, the reason, and the code texted to the applicant; once the
 * request is taken the detail is told to reload (its refund rows show the surrender).
 */
@Route(path = "/navigateTo/ScreensaverApplyRefundActivity")
public class ScreensaverApplyRefundActivity extends BaseActivity {

    /**
     * Boxed Long taken from the intent; 0 means the extra was absent, since getLongExtra falls
     * back to 0.
     */
    private Long orderId;
    /**
     * Null until the order load returns a parsable reply; requestCheckCode reads the applicant
     * phone from it.
     */
    private ScreensaverOrderInfoBean orderInfo;
    private RateLimiter checkCodeHelper;
    private EditText editReason;
    private EditText editCheckCode;
    private CountDownText tvGetCheckCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screensaver_apply_refund);
        ((TextView) findViewById(R.id.tv_title)).setText("申请退保");
        editReason = findViewById(R.id.edit_refund_reason);
        editCheckCode = findViewById(R.id.edit_screen_check_code);
        tvGetCheckCode = findViewById(R.id.tv_get_check_code);
        checkCodeHelper = new RateLimiter();
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // A tap sends a request only when the limiter's check returns false; otherwise the tap is
        // ignored.
        tvGetCheckCode.setOnClickListener(v -> {
            if (!checkCodeHelper.check()) {
                requestCheckCode();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submitRefund());
        orderId = getIntent().getLongExtra("orderId", 0L);
        loadOrderInfo();
    }

    private void loadOrderInfo() {
        // With no orderId no request is made and orderInfo stays null, so a later tap on the code
        // button does nothing.
        if (orderId == 0) {
            showMessage("订单信息有误，请重试！");
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        requestBean.type = 2;
        // The filled request bean is encoded to JSON, and the same JSON is handed to
        // DialogCallback.
        String json = RequestEncoder.getInstance().encode(requestBean);
        OkGo.<String>post(AppConfig.getInstance().screensaverOrderInfoUrl).tag(this).isSpliceUrl(true).upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The parsed result is kept whatever its status; requestCheckCode checks
                        // only that it and its body are non-null.
                        orderInfo = new Gson().fromJson(response.body(), ScreensaverOrderInfoBean.class);
                        if (orderInfo == null) {
                            return;
                        }
                        switch (orderInfo.getStatus()) {
                            case 200:
                                // The phone line reads as brand, model and IMEI: brand "A", model
                                // "B1" and IMEI "860001" give "A B1  IMEI：860001", and nullToEmpty
                                // keeps a missing part from showing as text.
                                ScreensaverOrderInfoBean.BodyBean body = orderInfo.getBody();
                                ((TextView) findViewById(R.id.tv_phone_info)).setText(StringUtils.nullToEmpty(body.getBrandCn())
                                        + " " + StringUtils.nullToEmpty(body.getModelName()) + "  IMEI：" + StringUtils.nullToEmpty(body.getImei()));
                                ((TextView) findViewById(R.id.tv_customer_phone)).setText(StringUtils.nullToEmpty(body.getApplicantPhoneNo()));
                                break;
                            case 499:
                                // Status 499 is passed to SessionUtils.handleInvalidSession; the
                                // screen itself shows nothing for it.
                                SessionUtils.handleInvalidSession(ScreensaverApplyRefundActivity.this, true);
                                break;
                            default:
                                showMessage(orderInfo.getMessage());
                                break;
                        }
                    }
                });
    }

    /** The code goes to the applicant's phone from the order, as for an IMEI change. */
    private void requestCheckCode() {
        // Before the order loads there is no phone to send the code to, so the tap is dropped
        // without a message.
        if (orderInfo == null || orderInfo.getBody() == null) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        requestBean.phone = orderInfo.getBody().getApplicantPhoneNo();
        requestBean.codeType = 7;
        String json = RequestEncoder.getInstance().encode(requestBean);
        OkGo.<String>post(AppConfig.getInstance().screensaverCheckCodeUrl).tag(this).isSpliceUrl(true).upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OpenCodeBean bean = new Gson().fromJson(response.body(), OpenCodeBean.class);
                        if (bean != null && bean.getStatus() == 200) {
                            // Only a 200 starts the button's countdown, keyed by the phone number;
                            // on any other status the message is shown and no countdown starts.
                            tvGetCheckCode.countDownStart(requestBean.phone, ScreensaverApplyRefundActivity.this, "获取验证码", true);
                        } else if (bean != null) {
                            showMessage(bean.getMessage());
                        }
                    }
                });
    }

    private void submitRefund() {
        // Both fields must be non-empty; neither is trimmed, so a reason made only of spaces
        // passes.
        if (TextUtils.isEmpty(editReason.getText().toString())) {
            showMessage("请输入退保原因！");
            return;
        }
        if (TextUtils.isEmpty(editCheckCode.getText().toString())) {
            showMessage("请输入验证码！");
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        requestBean.remark = editReason.getText().toString();
        requestBean.checkCode = editCheckCode.getText().toString();
        String json = RequestEncoder.getInstance().encode(requestBean);
        OkGo.<String>post(AppConfig.getInstance().screensaverApplyRefundUrl).tag(this).isSpliceUrl(true).upJson(json)
                .execute(new DialogCallback<String>(this, json, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is parsed as ChangeIMEIBean, and only its status and message
                        // are read.
                        ChangeIMEIBean bean = new Gson().fromJson(response.body(), ChangeIMEIBean.class);
                        if (bean == null) {
                            return;
                        }
                        switch (bean.getStatus()) {
                            case 200:
                                // The event carries the tag "receive_success" and this orderId;
                                // the activity finishes right after posting it.
                                EventBus.getDefault().post(new MessageEvent("receive_success", orderId));
                                finish();
                                break;
                            case 499:
                                SessionUtils.handleInvalidSession(ScreensaverApplyRefundActivity.this, true);
                                break;
                            default:
                                showMessage(bean.getMessage());
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag stops pending requests, so their callbacks do not update views of a
        // finished activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
