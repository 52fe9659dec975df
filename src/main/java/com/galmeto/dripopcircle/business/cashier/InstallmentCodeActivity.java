/*
 * Shows an installment payment QR code built from the order data in the launching intent, then
 * polls the server until that order is paid. onCreate creates the timer and its task before
 * readIntentData, because showPayInfo fills the views, copies the order id and schedules the task.
 * showPayInfo runs only when the intent carries a body. The task calls autoQueryPayStatus every
 * two seconds after a five-second delay, and the refresh button calls refreshPayStatus on demand.
 * On a paid result either call opens the receipt page, cancels the timer and finishes, and every
 * exit path goes through cancelTimer.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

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
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 花呗分期码
 */
@Route(path = "/navigateTo/installmentCodeActivity")
public class InstallmentCodeActivity extends BaseActivity {

    public static final String TAG = InstallmentCodeActivity.class.getSimpleName();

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
    @BindView(R.id.tv_channel_discount)
    TextView tvChannelDiscount;
    @BindView(R.id.iv_stage_code)
    ImageView ivStageCode;

    /**
     * Created in onCreate. Once cancelTimer cancels and nulls it, no further polling can be
     * scheduled.
     */
    private Timer timer;
    /**
     * Runs autoQueryPayStatus on the timer's own thread. It is scheduled at most once, in
     * showPayInfo.
     */
    private TimerTask timerTask;
    private PayCodeBean.BodyBean payCodeBody;
    /**
     * Stays null until showPayInfo copies it from payCodeBody. Both query methods return early
     * while it is null, so without intent data nothing is ever queried.
     */
    private Long orderId;
    /**
     * Optional intent extra. When it is non-empty, initView switches the page to the credit-freeze
     * wording.
     */
    private String title;

    /**
     * Runs after readIntentData, so hiding the stage info here overrides the text showPayInfo just
     * set. INVISIBLE keeps the row's space in the layout.
     */
    private void initView() {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvReceiveMoney.setText("信用冻结");
            tvStageInfo.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText("花呗分期");
        }
    }

    /**
     * 自动查询花呗分期上账结果
     */
    private void autoQueryPayStatus() {
        if (orderId == null) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        String requestBody = GsonUtils.getGson().toJson(requestBean);
        // The same timestamp goes into the time parameter and into the signature over the JSON
        // body, so both must come from this one value.
        long timestamp = SignUtils.getTimestamp();
        // Called from the timer thread. OkGo sends the request asynchronously and hands the reply
        // to the callback below.
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().orderSyncUrl)
                .tag(this).isSpliceUrl(true)
                .params("time", timestamp)
                .params("sign", SignUtils.getSignWithBody(requestBody, timestamp))
                .upJson(requestBody)
                .execute(new JsonCallback<String>(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.log("staging_auto_query", response.body());
                        QueryPayResultBean resultBean = null;
                        // A malformed body shows a toast and leaves resultBean null. The null
                        // check below also covers a body that parses to nothing.
                        try {
                            resultBean = GsonUtils.getGson()
                                    .fromJson(response.body(), QueryPayResultBean.class);
                        } catch (JsonSyntaxException e) {
                            showToast("数据异常！");
                        }
                        if (resultBean == null) {
                            return;
                        }
                        // Only status 200 with payStatus 1 ends polling. Other 200 results and
                        // unlisted statuses are ignored silently, so the next tick retries; 499
                        // goes to the login-invalid handling.
                        switch (resultBean.getStatus()) {
                            case 200:
                                if (resultBean.getBody().getPayStatus() == 1) {
                                    // The whole result bean is passed under the key
                                    // ReceiptStatusActivity reads. The timer is cancelled before
                                    // finish so later ticks stop querying once the page closes.
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                            .build("/navigateTo/receiptStatusActivity")
                                            .withSerializable("install_pay_result", resultBean).navigation();
                                    //关闭定时任务
                                    cancelTimer();
                                    finish();
                                }
                                break;
                            case 499:
                                AppUtils.handleLoginInvalid(InstallmentCodeActivity.this, true);
                                break;
                        }
                    }
                });
    }

    //显示分期信息
    private void showPayInfo() {
        // Relies on payCodeBody being non-null, which readIntentData checks before calling.
        int stagingCount = payCodeBody.getStagingNum();
        tvMoneyNum.setText(StringUtils.safeText(payCodeBody.getTerminallyPayTotal()));
        // The install_info format receives the per-period amount and the period count, in that
        // order.
        tvStageInfo.setText(String.format(getResources()
                .getString(R.string.install_info), payCodeBody.getTerminallyPay(), stagingCount));
        // Each fee row shows the per-period fee times the period count; a fee of 1.5 over 12
        // periods reads ¥1.5X12期.
        tvSxf.setText("¥" + payCodeBody.getHbPoundage() + "X" + stagingCount + "期");
        tvFwf.setText("¥" + payCodeBody.getXpPoundage() + "X" + stagingCount + "期");
        tvChannelReal.setText("¥" + payCodeBody.getCompanyPayPoundage());
        //优惠费用不为0，才显示优惠费用
        Integer discountFee = payCodeBody.getDiscountPoundage();
        // A null or zero discount leaves the discount view as the layout sets it. Otherwise it
        // shows payPoundage struck through, beside the company rate in tvChannelReal.
        if (discountFee != null && discountFee != 0) {
            tvChannelDiscount.setText("¥" + payCodeBody.getPayPoundage());
            tvChannelDiscount.getPaint().setAntiAlias(true);
            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing.
            tvChannelDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // Encodes the pay code as a 400 by 400 pixel QR bitmap.
        Bitmap bitmap = QrCodeUtils.encodeQrCode(payCodeBody.getPayCode(), 400, 400, null);
        ivStageCode.setImageBitmap(bitmap);
        //自动设置屏幕为最亮
        setMaxBrightness(this);
        // Must be set before scheduling, because the task's first run reads it.
        orderId = payCodeBody.getOrderId();
        //开始执行定时任务
        if (timer != null && timerTask != null) {
            // The first query runs five seconds after display, then every two seconds (at 5 s, 7
            // s, 9 s and so on) until cancelTimer. The null check skips scheduling once the timer
            // has been cancelled and nulled.
            timer.schedule(timerTask, 5 * 1000, 2 * 1000);
        }
    }

    /**
     * Reads the code body under request_bean and the optional title. Without a body no info is
     * shown and no polling starts.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        payCodeBody = (PayCodeBean.BodyBean) intent.getSerializableExtra("request_bean");
        title = intent.getStringExtra("title");
        if (payCodeBody != null) {
            showPayInfo();
        }
    }

    /**
     * 手动刷新花呗分期上账状态
     */
    private void refreshPayStatus() {
        // Returns silently when there is no order id or no network. Unlike the automatic query, it
        // posts the body without time and sign parameters to the pay-result endpoint, through a
        // DialogCallback.
        if (orderId == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        String requestBody = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().queryPayResultUrl)
                .tag(this).isSpliceUrl(true)
                .upJson(requestBody)
                .execute(new DialogCallback<String>(this, requestBody) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.log("staging_hand_query", response.body());
                        QueryPayResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.getGson()
                                    .fromJson(response.body(), QueryPayResultBean.class);
                        } catch (JsonSyntaxException e) {
                            showToast("数据异常！");
                        }
                        if (resultBean == null) {
                            return;
                        }
                        // Reports every outcome. A paid result leaves the page like the automatic
                        // path, an unpaid one shows the no-result string, 499 goes to login
                        // handling and any other status shows the server message.
                        switch (resultBean.getStatus()) {
                            case 200:
                                if (resultBean.getBody().getPayStatus() == 1) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                            .build("/navigateTo/receiptStatusActivity")
                                            .withSerializable("install_pay_result", resultBean).navigation();
                                    cancelTimer();
                                    finish();
                                } else {
                                    showToast(getString(R.string.query_no_result));
                                }
                                break;
                            case 499:
                                AppUtils.handleLoginInvalid(InstallmentCodeActivity.this, true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * 设置屏幕为最大亮度
     *
     * @param activity activity
     */
    private void setMaxBrightness(Activity activity) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        float maxBrightness = 1F;
        // A value of 1F asks for full brightness for this window only; the system brightness
        // setting is not changed.
        layoutParams.screenBrightness = maxBrightness;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * 取消定时任务
     */
    private void cancelTimer() {
        // Timer.cancel discards the scheduled task. Nulling the field turns later calls into
        // no-ops, since back press, title click, a paid result and onDestroy can each reach here.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onBackPressed() {
        cancelTimer();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_installment_code);
        ButterKnife.bind(this);
        // Both must exist before readIntentData, since showPayInfo schedules this task on this
        // timer.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, not the UI thread.
                autoQueryPayStatus();
            }
        };
        readIntentData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops polling however the activity is left.
        cancelTimer();
        super.onDestroy();
    }

    @OnClick({R.id.tv_title, R.id.tv_refresh_code})
    public void onViewClicked(View view) {
        // The title acts as a back button and stops polling first; refresh runs the manual query.
        switch (view.getId()) {
            case R.id.tv_title:
                cancelTimer();
                finish();
                break;
            case R.id.tv_refresh_code:
                refreshPayStatus();
                break;
            default:
                break;
        }
    }
}
