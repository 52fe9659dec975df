/*
 * Shows the Alipay payment code received from ZfbReceiptActivity as a QR image and waits for the
 * order to be paid. initView reads the response bean and keeps its body and order id.
 * showCodeAndStartPolling then draws the code and schedules pollPayStatus on a Timer, while the
 * query button calls queryPayStatus for an immediate check. Both checks post the same order id and
 * type. On a paid status (1) both open ZfbReceiptStatusActivity with the result under
 * "request_bean", cancel the timer and finish. onDestroy cancels the timer and the OkGo requests
 * tagged with this activity.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.HbconsumePayCodeBean;
import com.galmeto.dripopcircle.bean.ZfbRedReceiptResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.JsonCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.NetworkUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 显示支付宝 收款二维码 界面
 */
@Route(path = "/navigateTo/ZfbReceiptCodeActivity")
public class ZfbReceiptCodeActivity extends BaseActivity {

    public static final String TAG = ZfbReceiptCodeActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.btn_query)
    Button btnQuery;

    /**
     * Created in onCreate and set to null once cancelled, so later null checks tell whether
     * polling is still live.
     */
    private Timer pollTimer;
    /**
     * A TimerTask can be scheduled only once, so showCodeAndStartPolling must run at most once per
     * activity.
     */
    private TimerTask pollTask;

    /**
     * Stays null when the intent lacks the bean, and both status checks then return at once.
     */
    private Long orderId;

    private HbconsumePayCodeBean.BodyBean payBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_receipt_code);
        ButterKnife.bind(this);
        pollTimer = new Timer();
        pollTask = new TimerTask() {

            @Override
            public void run() {
                pollPayStatus();
            }
        };
        initView();
    }

    private void initView() {
        tvTitle.setText("支付宝收款");
        tvRight.setText("红包账单");
        // The key matches the one ZfbReceiptActivity uses when it navigates here.
        HbconsumePayCodeBean requestBean = (HbconsumePayCodeBean) getIntent().getSerializableExtra("request_bean");
        if (requestBean == null || requestBean.getBody() == null) {
            // Without a bean or a body, the screen shows a toast, draws no code and never
            // schedules polling.
            showToast("系统服务繁忙，请稍后重试！");
            return;
        }
        payBody = requestBean.getBody();
        orderId = payBody.getOrderId();
        showCodeAndStartPolling();
    }

    @Override
    protected void onDestroy() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        // Drops in-flight status requests tagged with this activity before the activity goes away.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.btn_query, R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                queryPayStatus();
                break;
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, RedEnvelopBillActivity.class));
                break;
        }
    }

    private void showCodeAndStartPolling() {

        tvMoney.setText("¥" + StringUtils.nullToEmpty(payBody.getPayMoney()));

        // The QR image encodes the pay code string, not the amount.
        Bitmap qrBitmap = QrCodeUtils.encodeQrCode(payBody.getPayCode(), 400, 400, null);
        ivCode.setImageBitmap(qrBitmap);
        if (pollTimer != null && pollTask != null) {
            // The first check runs after 5000 ms and then every 2000 ms, on the Timer's own
            // background thread rather than the main thread. For example, a payment made at second
            // 6 is seen by the check at second 7.
            pollTimer.schedule(pollTask, 5000, 2000);
        }
    }

    private void pollPayStatus() {
        // The field is a Long that getOrderId can leave null, and in that case no request is sent.
        if (orderId == null) {
            return;
        }

        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        requestBean.type = 1;
        String body = GsonUtils.getGson().toJson(requestBean);
        // Unlike queryPayStatus, the poll signs its request. One timestamp goes into the time
        // param and, with the JSON body, into SignUtils.getSignWithBody, so both must come from a
        // single getTimestamp call.
        long timestamp = SignUtils.getTimestamp();
        PostRequest<String> request =
                OkGo.<String>post(ApiUrls.getInstance().queryHbconsumeOrderUrl)
                        .tag(this)
                        .isSpliceUrl(true)
                        .params("time", timestamp)
                        .params("sign", SignUtils.getSignWithBody(body, timestamp))
                        .upJson(body);

        request.execute(new JsonCallback<String>(this) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String bodyStr = response.body();
                ZfbRedReceiptResultBean resultBean = GsonUtils.getGson().fromJson(bodyStr, ZfbRedReceiptResultBean.class);
                if (resultBean == null) {
                    return;
                }

                switch (resultBean.getStatus()) {
                    case 200:
                        int status = resultBean.getBody().getPayStatus();
                        // Within a 200, any status other than 1 is silent here, and polling simply
                        // waits for the next tick.
                        if (status == 1) {
                            //成功 跳转到成功界面 并结束轮询
                            ARouter.getInstance().build("/navigateTo/ZfbReceiptStatusActivity")
                                    .withSerializable("request_bean", resultBean)
                                    .navigation();
                            // Cancelling stops further ticks, and nulling the field makes
                            // onDestroy skip a second cancel.
                            if (pollTimer != null) {
                                pollTimer.cancel();
                                pollTimer = null;
                            }
                            ZfbReceiptCodeActivity.this.finish();
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ZfbReceiptCodeActivity.this, true);
                        break;
                    default:
                        // Other statuses show the server message as a toast on every tick until
                        // the timer stops.
                        showToast(resultBean.getMessage());
                        break;
                }
            }
        });
    }

    private void queryPayStatus() {
        // Returns with no feedback when there is no order id or NetworkUtils reports no network.
        if (orderId == null || !NetworkUtils.isNetworkAvailable()) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        requestBean.type = 1;
        String body = GsonUtils.getGson().toJson(requestBean);

        PostRequest<String> request =
                OkGo.<String>post(ApiUrls.getInstance().queryHbconsumeOrderUrl)
                        .tag(this)
                        .isSpliceUrl(true)
                        .upJson(body);

        request.execute(new DialogCallback<String>(this, body) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                String bodyStr = response.body();
                ZfbRedReceiptResultBean resultBean = GsonUtils.getGson().fromJson(bodyStr, ZfbRedReceiptResultBean.class);
                if (resultBean == null) {
                    return;
                }

                switch (resultBean.getStatus()) {
                    case 200:
                        int status = resultBean.getBody().getPayStatus();
                        // A paid result here opens the result screen, stops polling and closes
                        // this screen.
                        if (status == 1) {
                            //成功 跳转到成功界面
                            startActivity(new Intent(ZfbReceiptCodeActivity.this, ZfbReceiptStatusActivity.class)
                                    .putExtra("request_bean", resultBean));
                            if (pollTimer != null) {
                                pollTimer.cancel();
                                pollTimer = null;
                            }
                            ZfbReceiptCodeActivity.this.finish();
                        } else {
                            // Any status other than 1 shows the query_no_result string.
                            showToast(getString(R.string.query_no_result));
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ZfbReceiptCodeActivity.this, true);
                        break;
                    default:
                        showToast(resultBean.getMessage());
                        break;
                }
            }
        });
    }
}
