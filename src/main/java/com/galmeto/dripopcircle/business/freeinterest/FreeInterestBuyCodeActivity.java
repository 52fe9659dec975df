/*
 * Shows a QR pay code for an instalment order and waits until the server reports it paid. The
 * order arrives as a serialized pay body in the launch intent. showPayInfo fills the fee views,
 * draws the code, raises the window brightness and starts a Timer that calls autoQueryPayResult,
 * which posts a signed order-sync request. A refresh button runs queryPayResultManually against
 * the pay-result URL instead. Either path, on status 200 with payStatus 1, opens the receipt
 * status route, cancels the shared timer and finishes. Status 499 logs the user out.
 */
package com.galmeto.dripopcircle.business.freeinterest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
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
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.PayCodeBean;
import com.galmeto.dripopcircle.bean.QueryPayResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.JsonCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.NetworkUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/navigateTo/FreeInterestBuyCodeActivity")
public class FreeInterestBuyCodeActivity extends BaseActivity {

    public static final String TAG = FreeInterestBuyCodeActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;
    @BindView(R.id.tv_total)
    TextView tvMoneyNum;
    @BindView(R.id.tv_stage_info)
    TextView tvStageInfo;
    @BindView(R.id.tv_sxf)
    TextView tvSxf;
    @BindView(R.id.tv_fwf)
    TextView tvFwf;
    @BindView(R.id.tv_channel_real)
    TextView tvChannelReal;
    @BindView(R.id.iv_stage_code)
    ImageView ivStageCode;
    @BindView(R.id.tv_channel_discount)
    TextView tvChannelDiscount;
    /**
     * Set only from the "request_bean" extra; while it is null nothing is shown and polling never
     * starts.
     */
    private PayCodeBean.BodyBean payBody;
    /**
     * Nulled by cancelTimer, so showPayInfo's null check and later cancels see a stopped timer.
     */
    private Timer timer;
    /**
     * One TimerTask instance, scheduled at most once by showPayInfo.
     */
    private TimerTask queryTask;
    /**
     * Stays null until showPayInfo copies it from the pay body; both query methods return early
     * while it is null.
     */
    private Long orderId;

    @Override
    public void onBackPressed() {
        // Stop polling before leaving so no further sync requests fire for this screen.
        cancelTimer();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_interest_buy_code);
        ButterKnife.bind(this);
        // The timer and task must exist before loadBodyFromIntent, because showPayInfo schedules
        // them.
        timer = new Timer();
        queryTask = new TimerTask() {
            @Override
            public void run() {
                autoQueryPayResult();
            }
        };
        tvTitle.setText("花呗分期");
        // Runs after ButterKnife.bind, since showPayInfo writes into the bound views.
        loadBodyFromIntent();
    }

    /**
     * Runs on the Timer's thread at each tick. A failed or unparseable response simply waits for
     * the next tick. A 200 whose payStatus is not 1 does nothing, and other statuses are ignored
     * without a toast.
     */
    private void autoQueryPayResult() {
        if (orderId == null) {
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.orderId = orderId;
        String body = GsonUtils.getGson().toJson(baseRequestBean);
        // The same timestamp goes into the "time" parameter and into the sign, so the two agree
        // for this request.
        long timestamp = SignUtils.getTimestamp();
        // isSpliceUrl(true) keeps time and sign as URL parameters while the JSON travels as the
        // request body.
        OkGo.<String>post(ApiUrls.getInstance().orderSyncUrl)
                .tag(this)
                .isSpliceUrl(true)
                .params("time", timestamp)
                .params("sign", SignUtils.getSignWithBody(body, timestamp))
                .upJson(body)
                .execute(new JsonCallback<String>(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.log("staging_auto_query", response.body());
                        QueryPayResultBean queryPayResultBean = null;
                        try {
                            queryPayResultBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                        } catch (JsonSyntaxException e) {
                        }
                        // A body that Gson cannot parse leaves the bean null, and this tick is
                        // dropped.
                        if (queryPayResultBean == null) {
                            return;
                        }
                        int status = queryPayResultBean.getStatus();
                        switch (status) {
                            case 499:
                                AppUtils.logoutAndGoToLogin(FreeInterestBuyCodeActivity.this, true);
                                break;
                            case 200:
                                if (queryPayResultBean.getBody().getPayStatus() == 1) {
                                    //支付成功，跳转到收款状态页面
                                    ARouter.getInstance()
                                            .build("/navigateTo/receiptStatusActivity")
                                            .withSerializable("install_pay_result", queryPayResultBean)
                                            .navigation();
                                    // Cancel before finish so no tick fires another request after
                                    // the jump to the receipt screen.
                                    cancelTimer();
                                    finish();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * 取消定时器
     */
    private void cancelTimer() {
        // The null check lets back, title click, success and onDestroy all call this safely in any
        // order.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Fee rows join the amount with the instalment count. For example, a poundage of 1.5 over 6
     * instalments shows "¥1.5X6期".
     */
    private void showPayInfo() {
        int stagingNums = payBody.getStagingNum();
        tvMoneyNum.setText(StringUtils.formatAmount(payBody.getTerminallyPayTotal()));
        tvStageInfo.setText(String.format(getResources().getString(R.string.install_info), payBody.getTerminallyPay(), stagingNums));
        tvSxf.setText("¥" + payBody.getHbPoundage() + "X" + stagingNums + "期");
        tvFwf.setText("¥" + payBody.getXpPoundage() + "X" + stagingNums + "期");
        tvChannelReal.setText("¥" + payBody.getCompanyPayPoundage());
        Integer discountPoundage = payBody.getDiscountPoundage();
        // The struck-through original channel fee appears only when a non-zero discount exists.
        // Otherwise tv_channel_discount keeps its layout text.
        if (discountPoundage != null && discountPoundage != 0) {
            tvChannelDiscount.setText("¥" + payBody.getPayPoundage());
            tvChannelDiscount.getPaint().setAntiAlias(true);
            tvChannelDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // Encodes the pay code into a 400 by 400 pixel bitmap for scanning.
        Bitmap bitmap = QrCodeUtils.encodeQrCode(payBody.getPayCode(), 400, 400, null);
        ivStageCode.setImageBitmap(bitmap);
        setMaxScreenBrightness(this);
        // orderId must be set before scheduling, or the first tick would return at its null check.
        orderId = payBody.getOrderId();
        // First query after 5000 ms, then one every 2000 ms until cancelTimer. The guard skips
        // scheduling if the timer was already cancelled.
        if (timer != null && queryTask != null) {
            //支付码展示后开启轮询
            timer.schedule(queryTask, 5 * 1000, 2 * 1000);
        }
    }

    private void loadBodyFromIntent() {
        // A missing or absent extra yields null, and the screen stays unfilled.
        payBody = (PayCodeBean.BodyBean) getIntent().getSerializableExtra("request_bean");
        if (payBody != null) {
            showPayInfo();
        }
    }

    /**
     * Unlike the timer query, this one sends no time or sign parameters and reports results to the
     * user. It returns silently when orderId is null or no network is available.
     */
    private void queryPayResultManually() {
        if (orderId == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.orderId = orderId;
        String body = GsonUtils.getGson().toJson(baseRequestBean);
        OkGo.<String>post(ApiUrls.getInstance().queryPayResultUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(body)
                .execute(new DialogCallback<String>(this, body) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.log("staging_hand_query", response.body());
                        QueryPayResultBean queryPayResultBean = null;
                        try {
                            queryPayResultBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                        } catch (JsonSyntaxException e) {
                        }
                        if (queryPayResultBean == null) {
                            return;
                        }
                        int status = queryPayResultBean.getStatus();
                        switch (status) {
                            case 499:
                                AppUtils.logoutAndGoToLogin(FreeInterestBuyCodeActivity.this, true);
                                break;
                            case 200:
                                // payStatus 1 is handled as in the timer path; any other value
                                // shows the no-result message so the user can retry.
                                if (queryPayResultBean.getBody().getPayStatus() == 1) {
                                    //收款成功，跳转到收款状态页面
                                    ARouter.getInstance()
                                            .build("/navigateTo/receiptStatusActivity")
                                            .withSerializable("install_pay_result", queryPayResultBean)
                                            .navigation();
                                    cancelTimer();
                                    finish();
                                } else {
                                    showToast(getString(R.string.query_no_result));
                                }
                                break;
                            // Any status other than 200 or 499 shows the server's message text.
                            default:
                                showToast(queryPayResultBean.getMessage());
                        }
                    }
                });
    }

    private void setMaxScreenBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Sets a 1f brightness override for this window only, so the code is easier to scan. The
        // system brightness setting is left as it was.
        lp.screenBrightness = 1f;
        activity.getWindow().setAttributes(lp);
    }

    @OnClick({R.id.tv_title, R.id.tv_refresh_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:  //标题栏返回，关闭页面
                // The title bar acts as back, so it stops polling the same way onBackPressed does.
                cancelTimer();
                finish();
                break;
            case R.id.tv_refresh_code:   //手动查询支付结果
                queryPayResultManually();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        // Cancels in-flight requests tagged with this activity so their callbacks do not act on a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
