/*
 * Shows the QR code and fee breakdown for the package-purchase order passed in the intent under
 * "request_bean", then watches for payment. onCreate builds a Timer and TimerTask before initData,
 * because showPayInfo schedules that task as soon as it has filled the views and recorded orderId.
 * The timed poll and the refresh button both post orderId to the server. On status 200 with
 * payStatus 1, either path opens the receipt screen with the result, cancels the timer and
 * finishes; on status 499 it logs out. Exits through the title, back and onDestroy all cancel the
 * timer, and onDestroy also drops requests tagged with this activity.
 */
package com.galmeto.dripopcircle.business.contract;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.PayCodeBean;
import com.galmeto.dripopcircle.bean.QueryPayResultBean;
import com.galmeto.dripopcircle.business.cashier.InstallmentCodeActivity;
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

@Route(path = "/navigateTo/ContractPkgCodeActivity")
public class ContractPkgCodeActivity extends BaseActivity {

    public static final String TAG = InstallmentCodeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total)
    TextView tvMoneyNum;
    @BindView(R.id.tv_stage_info)
    TextView tvStageInfo;
    @BindView(R.id.iv_stage_code)
    ImageView ivStageCode;
    @BindView(R.id.tv_sxf)
    TextView tvSxf;
    @BindView(R.id.tv_fwf)
    TextView tvFwf;
    @BindView(R.id.tv_channel_discount)
    TextView tvChannelDiscount;
    @BindView(R.id.tv_channel_real)
    TextView tvChannelReal;
    /**
     * Order data read from the intent; when the extra is absent it stays null, and no views are
     * filled and no polling starts.
     */
    private PayCodeBean.BodyBean payCodeBody;
    /**
     * Set only in showPayInfo; both query methods return early while it is still null.
     */
    private Long orderId;
    /**
     * Created in onCreate and set to null by cancelTimer, so a null value means polling has ended
     * for good.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * 页面5秒后请求，两秒刷新一次
     * 自动查询是否支付成功
     */
    private void queryAutoPayResult() {
        // Called from the TimerTask, so this runs on the Timer's own thread rather than the UI
        // thread.
        if (orderId == null) {
            return;
        }
        // The request body carries only the orderId set here, serialized to JSON.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.orderId = orderId;
        String toJson = GsonUtils.getGson().toJson(baseRequestBean);
        // One timestamp feeds both the "time" parameter and the signature, so the two values sent
        // always match.
        long timestamp = SignUtils.getTimestamp();
        // isSpliceUrl(true) makes OkGo append time and sign to the query string while the JSON
        // goes in the request body.
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().orderSyncUrl)
                .tag(this)
                .isSpliceUrl(true)
                .params("time", timestamp)
                .params("sign", SignUtils.getSignWithBody(toJson, timestamp))
                .upJson(toJson)
                .execute(new JsonCallback<String>(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw response is logged before parsing, so malformed replies are
                        // still recorded.
                        LogUtils.saveLog("staging_auto_query", response.body());
                        QueryPayResultBean payResultBean = null;
                        // A parse failure shows a toast and leaves payResultBean null, so the
                        // method returns without acting.
                        try {
                            payResultBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                        } catch (JsonSyntaxException e) {
                            showToast("数据异常！");
                        }
                        if (payResultBean == null) {
                            return;
                        }
                        int status = payResultBean.getStatus();
                        // Only 200 and 499 are handled here; any other status is ignored with no
                        // toast, and the next tick queries again.
                        switch (status) {
                            case 200:
                                //支付成功
                                if (payResultBean.getBody().getPayStatus() == 1) {
                                    // The timer is cancelled before finish, so no further poll
                                    // fires after the receipt screen opens.
                                    ARouter.getInstance().build("/navigateTo/receiptStatusActivity")
                                            .withSerializable("install_pay_result", payResultBean)
                                            .navigation();
                                    cancelTimer();
                                    finish();
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ContractPkgCodeActivity.this, true);
                                break;
                        }
                    }
                });
    }

    /**
     * Needs a non-null payCodeBody. It fills every fee label, draws the QR code, raises
     * brightness, and only then starts polling.
     */
    private void showPayInfo() {
        int stagingNum = payCodeBody.getStagingNum();
        tvMoneyNum.setText(StringUtils.formatMoney(payCodeBody.getTerminallyPayTotal()));
        tvStageInfo.setText(String.format(getResources().getString(R.string.install_scan),
                payCodeBody.getTerminallyPay(), stagingNum));
        // With an HbPoundage of 3 and a stagingNum of 12 this shows "¥3X12期"; the next label uses
        // the same per-period format.
        tvSxf.setText("¥" + payCodeBody.getHbPoundage() + "X" + stagingNum + "期");
        tvFwf.setText("¥" + payCodeBody.getXpPoundage() + "X" + stagingNum + "期");
        tvChannelReal.setText("¥" + payCodeBody.getCompanyPayPoundage());
        Integer discountPoundage = payCodeBody.getDiscountPoundage();
        // The discount label is filled only when the discount is non-null and non-zero; otherwise
        // it keeps whatever the layout set.
        if (null != discountPoundage && discountPoundage != 0) {
            tvChannelDiscount.setText("¥" + payCodeBody.getPayPoundage());
            //中划线
            tvChannelDiscount.getPaint().setAntiAlias(true);
            // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
            // strike-through that crosses out the original fee.
            tvChannelDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // Encodes getPayCode as a 400 by 400 pixel bitmap.
        Bitmap qrCode = QrCodeUtils.encodeQrCode(payCodeBody.getPayCode(), 400, 400, null);
        ivStageCode.setImageBitmap(qrCode);
        setMaxScreenBrightness(this);

        // orderId is assigned before scheduling so that the first poll already has it.
        orderId = payCodeBody.getOrderId();
        // Timer.schedule throws IllegalStateException on a cancelled timer; cancelTimer nulls the
        // field, so this check skips scheduling after cancellation.
        if (null != timer && null != timerTask) {
            // First query after 5000 ms, then one every 2000 ms until cancelTimer runs.
            timer.schedule(timerTask, 5000, 2000);
        }
    }

    private void initData() {
        tvTitle.setText("套餐购机");
        // A missing or null extra leaves the screen showing only its title, with no QR code and no
        // polling.
        payCodeBody = (PayCodeBean.BodyBean) getIntent().getSerializableExtra("request_bean");
        if (payCodeBody != null) {
            showPayInfo();
        }
    }

    /**
     * 手动点击查询是否支付成功
     */
    private void queryPayResultManually() {
        // Unlike the timed poll, this returns quietly when the network is down and sends no time
        // or sign parameters.
        if (orderId == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.orderId = orderId;
        String toJson = GsonUtils.getGson().toJson(baseRequestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().queryPayResultUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(toJson)
                .execute(new DialogCallback<String>(this, toJson) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.saveLog("staging_hand_query", response.body());
                        QueryPayResultBean payResultBean = null;
                        try {
                            payResultBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                        } catch (JsonSyntaxException e) {
                            showToast("数据异常！");
                        }
                        if (payResultBean == null) {
                            return;
                        }
                        int status = payResultBean.getStatus();
                        switch (status) {
                            case 200:
                                //支付成功
                                if (payResultBean.getBody().getPayStatus() == 1) {
                                    ARouter.getInstance().build("/navigateTo/receiptStatusActivity")
                                            .withSerializable("install_pay_result", payResultBean)
                                            .navigation();
                                    cancelTimer();
                                    finish();
                                } else {
                                    // Payment not made yet: a toast tells the user, and the timed
                                    // poll keeps running.
                                    showToast(getString(R.string.query_no_result));
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ContractPkgCodeActivity.this, true);
                                break;
                            default:
                                // Unlike the timed poll, any other status shows the server's
                                // message.
                                showToast(payResultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void setMaxScreenBrightness(Activity context) {
        WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
        // 1f is full brightness for this window only. The changed attributes take effect only once
        // passed back through setAttributes.
        layoutParams.screenBrightness = 1f;
        context.getWindow().setAttributes(layoutParams);
    }

    private void cancelTimer() {
        if (timer != null) {
            // Timer.cancel stops all future runs; nulling the field makes repeat calls harmless
            // and blocks rescheduling in showPayInfo.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onBackPressed() {
        cancelTimer();
        super.onBackPressed();
    }

    @OnClick({R.id.tv_title, R.id.tv_refresh_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title view acts as the back control and ends polling before closing.
            case R.id.tv_title:
                cancelTimer();
                finish();
                break;
            case R.id.tv_refresh_code:
                queryPayResultManually();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background so it is not drawn underneath the layout.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_installment_code);
        ButterKnife.bind(this);

        // Built before initData because showPayInfo schedules timerTask on this timer.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                queryAutoPayResult();
            }
        };
        initData();
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        // Cancels in-flight requests tagged with this activity so that their callbacks do not act
        // on a finished screen.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
