/*
 * Shows the QR code that a customer scans to pay, then watches for the payment. onCreate builds a
 * Timer and its task before showPayCode runs. showPayCode reads the order body from the intent,
 * draws the code, raises the screen brightness and starts polling the order-sync endpoint. A tap
 * on tv_query_state runs the same check by hand against the query endpoint. Either check that sees
 * payStatus 1 opens DMFReceiptStateActivity and finishes; stopPolling, reached from back, destroy
 * and several server answers, cancels the timer for good.
 */
package com.galmeto.dripopcircle.business.dmf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BankPayCode;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.QueryPayResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.JsonCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.NetworkUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/navigateTo/DMFReceiptCodeActivity")
public class DMFReceiptCodeActivity extends BaseActivity {

    public static final String TAG = DMFReceiptCodeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    /**
     * Null until showPayCode reads it from the intent body; both payment checks do nothing while
     * it is null.
     */
    private Long orderId;

    private Timer pollTimer;
    private TimerTask pollTask;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmfreceipt_code);
        ButterKnife.bind(this);
        // Built before showPayCode runs because that method schedules this timer and task; in the
        // other order nothing would be scheduled.
        pollTimer = new Timer();
        pollTask = new TimerTask() {
            @Override
            public void run() {
                pollPayResult();
            }
        };

        showPayCode();
        initView();
    }

    @Override
    public void onBackPressed() {
        // Stops the background polls before leaving, so no further poll fires from this screen.
        stopPolling();
        super.onBackPressed();
    }

    private void initView() {
        tvTitle.setText("收款二维码");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
    }

    private void showPayCode() {
        BankPayCode.BodyBean body = (BankPayCode.BodyBean) getIntent().getSerializableExtra("request_bean");
        if (body != null) {
            tvReceiveMoney.setText(StringUtils.safeString(body.getPayMoney()));
            // The body's qrcode string is drawn as a 384 by 384 image.
            Bitmap qrcode = QrCodeUtils.encodeQrCode(body.getQrcode(), 384, 384, null);
            ivCode.setImageBitmap(qrcode);
            setMaxBrightness(this);
            orderId = body.getOrderId();
            if (pollTimer != null && pollTask != null) {
                // The first poll runs after 5 seconds and then one every 2 seconds, each on the
                // Timer's background thread.
                pollTimer.schedule(pollTask, 5000, 2000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        stopPolling();
        // Cancels any request still tagged with this activity, whether a manual query or a poll,
        // so no callback reaches a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_title, R.id.tv_query_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_query_state:
                queryPayResult();
                break;
        }
    }

    private void queryPayResult() {
        // Silently skipped when no order id was received or the device is offline.
        if (orderId == null || !NetworkUtils.isConnected()) {
            return;
        }
        BaseRequestBean queryParam = BaseRequestBean.getInstance();
        queryParam.orderId = orderId;
        final String params = GsonUtils.getGson().toJson(queryParam);

        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.getInstance().queryPayResultUrl)
                .tag(this);
        postRequest.isSpliceUrl(true);
        postRequest.upJson(params);
        postRequest.execute(new DialogCallback<String>(DMFReceiptCodeActivity.this, params) {

            @Override
            public void onSuccess(Response<String> response) {
                QueryPayResultBean payResultBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                if (payResultBean == null) {
                    return;
                }

                switch (payResultBean.getStatus()) {
                    case 200:
                        // 支付成功，跳转到结果页面
                        if (payResultBean.getBody().getPayStatus() == 1) {
                            ARouter.getInstance().build("/navigateTo/DMFReceiptStateActivity")
                                    .withSerializable("install_pay_result", payResultBean)
                                    .navigation();
                            stopPolling();
                            finish();
                        } else {
                            showToast(getString(R.string.query_no_result));
                        }
                        break;
                    // A 499 and any other non-200 status also stop the automatic polling, so after
                    // one of these answers to a manual query no further polls run.
                    case 499:
                        stopPolling();
                        AppUtils.logoutAndGoToLogin(DMFReceiptCodeActivity.this, true);
                        break;
                    default:
                        stopPolling();
                        showToast(payResultBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed manual request also ends the automatic polling.
                stopPolling();
                super.onError(response);
            }
        });
    }

    private void pollPayResult() {
        if (orderId == null || !NetworkUtils.isConnected()) {
            return;
        }
        BaseRequestBean queryParam = BaseRequestBean.getInstance();
        queryParam.orderId = orderId;
        final String params = GsonUtils.getGson().toJson(queryParam);
        // One timestamp is read once and used both for the time param and for the signature over
        // the JSON body.
        final long timestamp = SignUtils.getTimestamp();

        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.getInstance().orderSyncUrl)
                .tag(this);
        // With isSpliceUrl(true), OkGo puts time and sign on the URL query while upJson sends the
        // body.
        postRequest.isSpliceUrl(true);
        postRequest.params("time", timestamp);
        postRequest.params("sign", SignUtils.getSignWithBody(params, timestamp));
        postRequest.upJson(params);
        postRequest.execute(new JsonCallback<String>(this) {

            @Override
            public void onSuccess(Response<String> response) {
                QueryPayResultBean payResultBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                if (payResultBean == null) {
                    return;
                }

                switch (payResultBean.getStatus()) {
                    case 200:
                        // 支付成功，跳转到结果页面
                        if (payResultBean.getBody().getPayStatus() == 1) {
                            ARouter.getInstance().build("/navigateTo/DMFReceiptStateActivity")
                                    .withSerializable("install_pay_result", payResultBean)
                                    .navigation();
                            stopPolling();
                            finish();
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(DMFReceiptCodeActivity.this, true);
                        break;
                    default:
                        showToast(payResultBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void stopPolling() {
        // Timer.cancel drops every scheduled run of the task, and nulling the field makes later
        // calls no-ops.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    private void setMaxBrightness(Activity context) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // 1F is full brightness on the 0 to 1 scale, applied to this window only.
        lp.screenBrightness = 1F;
        context.getWindow().setAttributes(lp);
    }
}
