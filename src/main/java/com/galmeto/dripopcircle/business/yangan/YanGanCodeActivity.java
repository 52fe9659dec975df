/*
 * Shows the pay code for a YanGan installment order and waits for payment. onCreate binds the
 * views, builds the polling Timer and TimerTask, then reads the request_bean and title extras.
 * When a pay body is present, showPayInfo fills in the amount, the installment text and a QR code,
 * stores orderId and starts polling. Each poll, and each tap on the right icon, posts the orderId;
 * once payStatus is 1 it opens the receipt-status route with the result and finishes. onDestroy
 * cancels the timer and every request tagged with this activity, which ends the polling.
 */
package com.galmeto.dripopcircle.business.yangan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.galmeto.dripopcircle.utils.NetworkUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 烟感套餐二维码
 **/
@Route(path = "/navigateTo/YanGanCodeActivity")
public class YanGanCodeActivity extends BaseActivity {

    public static final String TAG = YanGanCodeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.tv_stage_info)
    TextView tvStageInfo;
    @BindView(R.id.iv_stage_code)
    ImageView ivStageCode;

    /**
     * Read from the request_bean extra. If that extra is missing it stays null, nothing is shown
     * and no polling starts.
     */
    private PayCodeBean.BodyBean payBody;

    private String pageTitle;
    /**
     * Boxed so that null can mean no order yet. It is set only in showPayInfo, and both query
     * methods return early while it is null.
     */
    private Long orderId;
    private Timer pollTimer; // 轮询定时器
    private TimerTask pollTask; // 轮询执行任务

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yan_gan_code);
        ButterKnife.bind(this);
        // Created before readIntentData because showPayInfo, reached from there, schedules this
        // timer. A java.util.Timer runs pollTask on its own background thread, not on the UI
        // thread.
        pollTimer = new Timer();
        pollTask = new TimerTask() {
            @Override
            public void run() {
                queryPayStatus();
            }
        };
        // readIntentData writes tvTitle and the pay views, so it must come after ButterKnife.bind.
        readIntentData();
        initView();
    }

    private void initView() {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.find_white);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
    }

    /**
     * 轮询查询支付状态
     */
    private void queryPayStatus() {
        // There is nothing to poll until showPayInfo has stored an order id.
        if (orderId == null) {
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.orderId = orderId;
        // The body is serialized once, and the same string is both signed and sent, so the
        // signature covers exactly what is posted.
        String requestBody = GsonUtils.getGson().toJson(baseRequestBean);
        long timestamp = SignUtils.getTimestamp();
        // With isSpliceUrl(true), the time and sign params go on the URL while the JSON is sent as
        // the body.
        OkGo.<String>post(ApiUrls.getInstance().orderSyncUrl)
                .tag(YanGanCodeActivity.this)
                .isSpliceUrl(true)
                .params("time", timestamp)
                .params("sign", SignUtils.getSignWithBody(requestBody, timestamp))
                .upJson(requestBody)
                .execute(new JsonCallback<String>(this) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.i("staging_auto_query", response.body());
                        QueryPayResultBean payResultBean = null;
                        // A malformed body is caught and toasted, and payResultBean stays null.
                        // The null check below then ends this poll, and the timer still fires the
                        // next one.
                        try {
                            payResultBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                        } catch (JsonSyntaxException e) {
                            showToast("数据异常！");
                        }
                        if (payResultBean == null) {
                            return;
                        }
                        // Only payStatus 1 leads anywhere. Another pay status, or any status
                        // besides 200 and 499, is ignored without a message, so the next poll
                        // simply tries again.
                        switch (payResultBean.getStatus()) {
                            case 200:
                                // 成功直接跳转成功页
                                if (payResultBean.getBody().getPayStatus() == 1) {
                                    ARouter.getInstance().build("/navigateTo/receiptStatusActivity").withSerializable("install_pay_result", payResultBean).navigation();
                                    // finish leads to onDestroy, which cancels the timer and
                                    // pending requests, so no further polls run.
                                    finish();
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(YanGanCodeActivity.this, true);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 展示支付信息
     */
    private void showPayInfo() {
        tvMoneyNum.setText(StringUtils.formatMoney(payBody.getTerminallyPayTotal()));
        // Fills the install_info format string with the per-period amount first and the number of
        // periods second.
        tvStageInfo.setText(String.format(getResources().getString(R.string.install_info), payBody.getTerminallyPay(), payBody.getStagingNum()));
        // Renders payCode as a 400 by 400 QR bitmap.
        Bitmap bitmap = QrCodeUtils.encodeQrCode(payBody.getPayCode(), 400, 400, null);
        ivStageCode.setImageBitmap(bitmap);
        setMaxScreenBrightness(this);
        // Stored before scheduling so that the first poll finds an order id.
        orderId = payBody.getOrderId();
        // Timing: the first poll runs 5 s after this call, then at 7 s, 9 s, 11 s and so on, until
        // the timer is cancelled. showPayInfo is reached only from onCreate, so the task is
        // scheduled once. Scheduling the same TimerTask again would throw IllegalStateException.
        if (pollTimer != null && pollTask != null) {
            // 开始轮询 从第5s开始查询一次，以后每2秒查询一次
            pollTimer.schedule(pollTask, 5 * 1000L, 2 * 1000L);
        }
    }

    /**
     * 读取意图数据
     */
    private void readIntentData() {
        Intent intent = getIntent();
        // Cast from Serializable; a missing extra gives null.
        payBody = (PayCodeBean.BodyBean) intent.getSerializableExtra("request_bean");
        pageTitle = intent.getStringExtra("title");
        // Uses the fixed title when the title extra is null or empty.
        if (!TextUtils.isEmpty(pageTitle)) {
            tvTitle.setText(pageTitle);
        } else {
            tvTitle.setText("烟感套餐");
        }
        if (payBody != null) {
            showPayInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further poll runs. cancelTag then drops in-flight polls and manual
        // queries, since every request here is tagged with this activity.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_title, R.id.iv_right})
    public void onViewClicked(View view) {
        // The title acts as back. The right icon starts an immediate manual check alongside the
        // timer.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.iv_right:
                queryPayResultManually();
                break;
        }
    }

    /**
     * 手动点击刷新
     */
    private void queryPayResultManually() {
        // Returns with no message when there is no order or NetworkUtils reports no connection.
        // Unlike the poll, this request carries no time or sign params.
        if (orderId == null || !NetworkUtils.isConnected()) {
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.orderId = orderId;
        String requestBody = GsonUtils.getGson().toJson(baseRequestBean);
        OkGo.<String>post(ApiUrls.getInstance().queryPayResultUrl)
                .tag(YanGanCodeActivity.this)
                .isSpliceUrl(true)
                .upJson(requestBody)
                .execute(new DialogCallback<String>(YanGanCodeActivity.this, requestBody) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.i("staging_hand_query", response.body());
                        QueryPayResultBean resultBean = null;
                        try {
                            resultBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                        } catch (JsonSyntaxException e) {
                            showToast("数据异常！");
                        }
                        if (resultBean == null) {
                            return;
                        }
                        // Unlike polling, a 200 with a payStatus other than 1 shows
                        // query_no_result, and other statuses toast the server message.
                        switch (resultBean.getStatus()) {
                            case 200:
                                if (resultBean.getBody().getPayStatus() == 1) {
                                    // 打开成功界面
                                    ARouter.getInstance().build("/navigateTo/receiptStatusActivity").withSerializable("install_pay_result", resultBean).navigation();
                                    finish();
                                } else {
                                    showToast(getString(R.string.query_no_result));
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(YanGanCodeActivity.this, true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * 将屏幕的亮度调到最高
     */
    private void setMaxScreenBrightness(Activity context) {
        WindowManager.LayoutParams winParam = context.getWindow().getAttributes();
        // 1.0f is the top of the 0 to 1 window brightness range. It applies only to this window's
        // attributes, not to the system setting.
        winParam.screenBrightness = 1.0f;
        context.getWindow().setAttributes(winParam);
    }

}
