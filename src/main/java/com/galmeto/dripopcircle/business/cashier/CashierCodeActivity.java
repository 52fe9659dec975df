/*
 * Shows the customer a QR code for the amount in the launching intent's "request_bean" extra, then
 * polls the backend until that order is reported paid. onCreate creates the Timer before
 * initPayData reads the BankPayCode.BodyBean, draws the QR bitmap and sets the window to full
 * brightness. Based on payMode it chooses the query the timer repeats: 1 runs pollPayResult, 2
 * runs queryWxPayStatus, 4 runs queryScanPayStatus. When a query reports the order paid, it opens
 * the receipt status screen with the result, cancels the timer and finishes; a 499 status logs the
 * user out instead. Tapping the title, pressing back or destroying the activity cancels the timer,
 * and onDestroy also cancels the requests tagged with this activity.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.app.Activity;
import android.content.Intent;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 显示收款二维码
 */
@Route(path = "/navigateTo/receiptCodeActivity")
public class CashierCodeActivity extends BaseActivity {

    public static final String TAG = CashierCodeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    /**
     * java.util.Timer runs its tasks on its own background thread, so the timer-driven queries
     * start off the main thread.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Both come from the intent bean. A null orderId makes every query return without a request,
     * and a null payMode means nothing is scheduled and the right icon does nothing.
     */
    private Long orderId;
    private Integer payMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_code);
        ButterKnife.bind(this);

        // The Timer must exist before initPayData runs, because initPayData schedules its task on
        // it.
        timer = new Timer();
        initPayData();
        initView();
    }

    private void initView() {
        tvTitle.setText("收款二维码");
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.find_white);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
    }

    private void initPayData() {
        Intent intent = getIntent();
        // If the extra is absent, the screen keeps its layout defaults: no amount, no code and no
        // polling.
        BankPayCode.BodyBean bodyBean = (BankPayCode.BodyBean) intent.getSerializableExtra("request_bean");
        if (bodyBean != null) {
            tvReceiveMoney.setText(StringUtils.formatMoney(bodyBean.getPayMoney()));
            // Renders the bean's QR content as a 400 × 400 pixel bitmap; the last argument is
            // passed as null.
            Bitmap qrCodeBitmap = QrCodeUtils.encodeQrCode(bodyBean.getQrcode(), 400, 400, null);
            ivCode.setImageBitmap(qrCodeBitmap);
            setMaxBrightness(this);  //设置为全亮
            orderId = bodyBean.getOrderId();
            payMode = bodyBean.getPayMode();
            // payMode is an Integer, so the comparisons below unbox it; without this return, a
            // null value would throw NullPointerException at payMode == 1.
            if (payMode == null) {
                return;
            }
            // Only modes 1, 2 and 4 create a task. Any other value, for example 3, leaves
            // timerTask null, so nothing is scheduled and tvPayMethod keeps its layout text.
            if (payMode == 1) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // 获取二维码支付结果
                        pollPayResult();
                    }
                };
                tvPayMethod.setText("请顾客使用支付宝扫码支付");
            } else if (payMode == 2) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // 获取微信扫码的支付结果
                        queryWxPayStatus(false);
                    }
                };
                tvPayMethod.setText("请顾客使用微信扫码支付");
            } else if (payMode == 4) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // 获取微信/支付宝扫一扫的支付结果
                        queryScanPayStatus(false);
                    }
                };
                tvPayMethod.setText("请顾客使用支付宝/ 微信扫一扫支付");
            }
            if (timer != null && timerTask != null) {
                // The first check runs 5000 ms after scheduling, and later checks follow at 2000
                // ms fixed-delay intervals: about 5 s, 7 s, 9 s, and so on. This continues until
                // cancelTimer is called.
                timer.schedule(timerTask, 5 * 1000, 2 * 1000);
            }
        }
    }

    private void setMaxBrightness(Activity activity){
        WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
        // 1.0F is the top of the window brightness range, and it applies only while this
        // activity's window is shown.
        localLayoutParams.screenBrightness = 1.0F;
        activity.getWindow().setAttributes(localLayoutParams);
    }

    @OnClick({R.id.iv_right, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // The manual check has branches only for modes 2 and 4; for mode 1 a tap on the
                // icon does nothing.
                if (payMode == null) {
                    return;
                }
                //查询支付结果
                if (payMode == 2) {
                    queryWxPayStatus(true);
                } else if (payMode == 4) {
                    queryScanPayStatus(true);
                }
                break;
            case R.id.tv_title:
                // The timer is cancelled before finish so polling stops at once instead of
                // continuing until onDestroy.
                cancelTimer();
                finish();
                break;
        }
    }

    /**
     * 查询微信/支付宝支付结果
     */
    private void queryScanPayStatus(boolean isShowQueryResult) {
        // Serves both the timer, which passes false, and the right icon, which passes true; only
        // the manual call shows a toast when the order is still unpaid.
        if (orderId == null) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        String json = GsonUtils.getGson().toJson(requestBean);

        // The request is tagged with this activity, so onDestroy's cancelTag(this) also aborts it
        // if it is still in flight.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().wstlPayOrderQueryUrl).tag(this)
                .isSpliceUrl(true).upJson(json);
        request.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                QueryPayResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                if (resultBean == null) {
                    return;
                }
                switch (resultBean.getStatus()) {
                    case 200:
                        // This endpoint judges payment by body status == 1, while the other two
                        // queries use payStatus. A paid result is passed to the receipt status
                        // screen under "install_pay_result".
                        if (resultBean.getBody().getStatus() == 1) {
                            ARouter.getInstance().build("/navigateTo/receiptStatusActivity").withSerializable("install_pay_result", resultBean).navigation();
                            cancelTimer();
                            finish();
                        }
                        if (isShowQueryResult && resultBean.getBody().getStatus() != 1) {
                            showToast(getString(R.string.query_no_result));
                        }
                        break;
                    // 499 triggers logout and a return to the login screen; any other top-level
                    // status is ignored here without a message.
                    case 499:
                        AppUtils.logoutAndGoToLogin(CashierCodeActivity.this, true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 查询微信扫码支付结果
     */
    private void queryWxPayStatus(boolean isShowQueryResult) {
        // Follows the same flow as queryScanPayStatus, but posts to weixinPayQueryUrl and reads
        // paid as body payStatus == 1.
        if (orderId == null) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        String json = GsonUtils.getGson().toJson(requestBean);

        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().weixinPayQueryUrl).tag(this)
                .isSpliceUrl(true).upJson(json);
        request.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                QueryPayResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                if (resultBean == null) {
                    return;
                }
                switch (resultBean.getStatus()) {
                    case 200:
                        if (resultBean.getBody().getPayStatus() == 1) {
                            ARouter.getInstance().build("/navigateTo/receiptStatusActivity").withSerializable("install_pay_result", resultBean).navigation();
                            cancelTimer();
                            finish();
                        }
                        if (isShowQueryResult && resultBean.getBody().getPayStatus() != 1) {
                            showToast(getString(R.string.query_no_result));
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(CashierCodeActivity.this, true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 定时查询二维码支付结果
     */
    private void pollPayResult() {
        if (orderId == null) {
            return;
        }
        // While offline the tick is skipped without a request, and the next tick, 2 s later, tries
        // again.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        String json = GsonUtils.getGson().toJson(requestBean);
        // The same timestamp is sent as "time" and used with the JSON body to build "sign", so
        // both parameters must come from this one value.
        long timestamp = SignUtils.getTimestamp();
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().orderSyncUrl).tag(this)
                .isSpliceUrl(true).params("time", timestamp).params("sign", SignUtils.getSignWithBody(json, timestamp)).upJson(json);
        // This poll uses JsonCallback, not DialogCallback. Its default branch toasts the server
        // message, so a response that stays outside 200 and 499 shows a toast on every tick.
        request.execute(new JsonCallback<String>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                QueryPayResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                if (resultBean == null) {
                    return;
                }
                switch (resultBean.getStatus()) {
                    case 200:
                        // A 200 response that is not yet paid just waits for the next tick; the
                        // automatic poll shows no toast for it.
                        if (resultBean.getBody().getPayStatus() == 1) {
                            ARouter.getInstance().build("/navigateTo/receiptStatusActivity").withSerializable("install_pay_result", resultBean).navigation();
                            cancelTimer();
                            finish();
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(CashierCodeActivity.this, true);
                        break;
                    default:
                        showToast(resultBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Stops polling before the normal back handling finishes the activity.
        cancelTimer();
        super.onBackPressed();
    }

    /**
     * Nulling after cancel makes later calls do nothing. Title tap, back and onDestroy can
     * therefore all call this in any order, since a cancelled Timer cannot be scheduled again.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        // Removes pending work tied to this activity: the timer so no new query starts, and all
        // OkGo requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
