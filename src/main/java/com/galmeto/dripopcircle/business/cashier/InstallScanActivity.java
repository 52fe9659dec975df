/*
 * Shows the installment payment summary passed in the launching intent, scans the customer's
 * payment code with a ZBar camera view, and submits the code together with the order id. onCreate
 * reads the intent bean, fills the text views and copies its order id, then builds a timer and a
 * task that do not start yet. A scan stops the camera and posts the code. A 200 reply shows a
 * progress dialog that cannot be cancelled and schedules the task to poll the order status.
 * Polling stops on a paid result, status 499, any other non-200 status or a lost connection, and
 * one shared dialog field holds whichever dialog is current.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.PayCodeBean;
import com.galmeto.dripopcircle.bean.QueryPayResultBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.JsonCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.NetworkUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered under this ARouter path so other screens can open it by path; the caller supplies a
 * PayCodeBean.BodyBean extra under "request_bean".
 */
@Route(path = "/navigateTo/InstallScanActivity")
public class InstallScanActivity extends BaseActivity implements QRCodeView.Delegate {
    public static final String TAG = InstallmentActivity.class.getSimpleName();

    @BindView(R.id.zbarview)
    ZBarView zbarview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total)
    TextView tvReceiptMoney;
    @BindView(R.id.tv_stage_info)
    TextView tvStageInfo;
    @BindView(R.id.tv_sxf)
    TextView tvSxf;
    @BindView(R.id.tv_fwf)
    TextView tvFwf;
    @BindView(R.id.tv_channel_discount)
    TextView tvChannelDiscount;
    @BindView(R.id.tv_channel_real)
    TextView tvChannelReal;
    @BindView(R.id.tv_stage_desc)
    TextView tvScanInfo;

    /**
     * One dialog slot shared by the attention message and the progress view; each show method
     * replaces its content, so at most one of them is on screen.
     */
    private Dialog dialog;
    /**
     * Set once a scanned code has been accepted. Nothing in this class clears it, so onResume
     * skips zbarview.startSpot() from then on.
     */
    private boolean receiptShowing;

    /**
     * Payment summary taken from the intent. It is null when the extra is absent, and then the
     * views stay empty and submitAuthCode's callback returns early.
     */
    private PayCodeBean.BodyBean requestBean;
    /**
     * Copied from requestBean in fillPayInfo; without a bean it stays null, and queryPayResult
     * then returns at once on every tick.
     */
    private Long orderId;
    /**
     * Created in initView and set to null by cancelPollTimer; initView is the only place a timer
     * is made, so polling cannot restart after a cancel.
     */
    private Timer pollTimer;
    private TimerTask pollTask;

    /**
     * Posts to the UI thread because queryPayResult can reach this from the Timer's background
     * thread. The confirm button closes the dialog and finishes the activity, so every path
     * through here ends this screen.
     */
    private void showAttentionDialog(final String message, final int flag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismissing first closes a progress dialog that is still open before the message
                // takes its place.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }

                if (dialog == null) {
                    dialog = new Dialog(InstallScanActivity.this, R.style.DialogStyle);
                }

                dialog.setContentView(R.layout.dialog_attention_msg);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    Button confirmBtn = window.findViewById(R.id.btn_confirm);
                    TextView contentTv = window.findViewById(R.id.tv_content);
                    contentTv.setText(message);
                    confirmBtn.setOnClickListener(view -> {
                        onConfirmClick(view);
                    });

                    // The isFinishing check keeps a window from being shown for an activity that
                    // is already closing.
                    if (!isFinishing())
                        dialog.show();
                }
            }

            private void onConfirmClick(View view) {
                if (dialog != null)
                    dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * 显示收款进度dialog
     */
    private void showReceiptProcessDialog() {
        receiptShowing = true;

        // Reuses the current dialog without dismissing it and only swaps its content view to the
        // progress layout.
        if (dialog == null) {
            dialog = new Dialog(InstallScanActivity.this, R.style.DialogStyle);
        }

        dialog.setContentView(R.layout.dialog_receipt_process);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            TextView waitTv = window.findViewById(R.id.tv_wait);
            if (!isFinishing())
                dialog.show();
        }

        // Back on the progress dialog closes it and runs onBackPressed, which cancels polling and
        // releases the camera before leaving; other keys return false and get default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Cancels the whole timer, not just the task, and nulls it so that later calls do nothing.
     */
    private void cancelPollTimer() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast(getResources().getString(R.string.camera_permission_close));
    }

    /**
     * The camera stops before the code is submitted, so no second result arrives while the request
     * is pending; onError reopens it.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrateDevice();
        zbarview.stopCamera();

        submitAuthCode(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    /**
     * Also reached from the progress dialog's key listener, so this exit path stops polling and
     * the camera itself.
     */
    @Override
    public void onBackPressed() {
        cancelPollTimer();
        zbarview.stopCamera();
        zbarview.onDestroy();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_scan);
        ButterKnife.bind(this);
        zbarview.setDelegate(this);

        loadRequestBean();
        initView();
    }

    /**
     * Cancelling here stops the timer thread from querying after the activity is gone, and any
     * dialog still attached to this window is dismissed.
     */
    @Override
    protected void onDestroy() {
        cancelPollTimer();
        zbarview.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * onStart runs before onResume and has already opened the camera, so decoding starts on a live
     * preview unless a code was already accepted.
     */
    @Override
    protected void onResume() {
        if (!receiptShowing)
            zbarview.startSpot();
        super.onResume();
    }

    /**
     * The camera opens here and closes in onStop, which ties it to the period when the screen is
     * visible.
     */
    @Override
    protected void onStart() {
        zbarview.startCamera();
        zbarview.showScanRect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        zbarview.stopCamera();
        super.onStop();
    }

    /**
     * A 200 ms vibration as feedback that a code was read.
     */
    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * The task is only built here; it is scheduled after the server accepts a code and then runs
     * queryPayResult on the Timer's thread.
     */
    private void initView() {
        tvTitle.setText("扫一扫");
        pollTimer = new Timer();

        pollTask = new TimerTask() {
            @Override
            public void run() {
                queryPayResult();
            }
        };
    }

    /**
     * 查询支付结果
     */
    private void queryPayResult() {
        // Returns without cancelling, so the timer keeps firing with nothing to ask.
        if (orderId == null)
            return;

        // A lost connection stops polling and shows a dialog whose confirm button finishes the
        // activity.
        if (!NetworkUtils.isConnected()) {
            cancelPollTimer();
            showAttentionDialog("请检查网络连接", 1);
            return;
        }

        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.orderId = orderId;

        String param = GsonUtils.getGson().toJson(bean);
        // The body is signed together with the timestamp; isSpliceUrl(true) keeps time and sign in
        // the URL while upJson carries the JSON body.
        long timestamp = SignUtils.getTimestamp();

        OkGo.<String>post(ApiUrls.getInstance().orderSyncUrl)
                .tag(this)
                .isSpliceUrl(true)
                .params("time", timestamp)
                .params("sign", SignUtils.getSignWithBody(param, timestamp))
                .upJson(param)
                .execute(new JsonCallback<String>(this) {
                    // Status 499 logs out and goes to login. Status 200 with payStatus 1 opens the
                    // result screen with this response and finishes. Status 200 with any other
                    // payStatus lets the timer ask again 2 s later. Any other status stops polling
                    // and shows the server message.
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that fails to parse shows a toast and returns, leaving the timer
                        // running so the next tick tries again.
                        QueryPayResultBean responseBean = null;
                        try {
                            responseBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                        } catch (JsonSyntaxException e) {
                            showToast("数据异常！");
                        }

                        if (responseBean == null)
                            return;

                        int status = responseBean.getStatus();

                        if (status == 499) {
                            //登录过期
                            cancelPollTimer();
                            AppUtils.logoutAndGoToLogin(InstallScanActivity.this, true);
                        } else if (status == 200) {
                            //查询成功
                            if (responseBean.getBody().getPayStatus() == 1) {
                                //支付成功
                                ARouter.getInstance().build("/navigateTo/receiptStatusActivity")
                                        .withSerializable("install_pay_result", responseBean).navigation();
                                cancelPollTimer();
                                finish();
                            }
                        } else {
                            //其他错误
                            cancelPollTimer();
                            showAttentionDialog(responseBean.getMessage(), 2);
                        }
                    }
                });
    }

    /**
     * 填充各项信息
     */
    private void fillPayInfo() {
        int stageNum = requestBean.getStagingNum();

        Integer merchantGot = requestBean.getFreefee();
        // A freefee of 1 selects the merchant-pays text; null or any other value selects the
        // customer-pays text.
        if (merchantGot != null && merchantGot == 1) {
            //商家承担服务费
            tvScanInfo.setText("由商家承担的服务费=花呗分期手续费+云帆技术服务费+通道费");
        } else {
            //顾客承担
            tvScanInfo.setText("由顾客承担的服务费=花呗分期手续费+云帆技术服务费；由商家承担通道费；");
        }

        tvReceiptMoney.setText(StringUtils.formatMoney(requestBean.getTerminallyPayTotal()));
        tvStageInfo.setText(String.format(getResources().getString(R.string.install_scan), requestBean.getTerminallyPay(), stageNum));
        // Per-period fees are shown as amount times periods, for example hbPoundage 1.5 with 6
        // periods reads "¥1.5X6期".
        tvSxf.setText("¥" + requestBean.getHbPoundage() + "X" + stageNum + "期");
        tvFwf.setText("¥" + requestBean.getXpPoundage() + "X" + stageNum + "期");
        tvChannelReal.setText("¥" + requestBean.getCompanyPayPoundage());
        // A nonzero discount shows the undiscounted payPoundage struck through next to the real
        // channel fee; null or zero leaves tvChannelDiscount as laid out.
        Integer discount = requestBean.getDiscountPoundage();
        if (discount != null && discount != 0) {
            tvChannelDiscount.setText("¥" + requestBean.getPayPoundage());
            tvChannelDiscount.getPaint().setAntiAlias(true);
            tvChannelDiscount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        orderId = requestBean.getOrderId();
    }

    /**
     * 获取请求bean
     */
    private void loadRequestBean() {
        // fillPayInfo runs only when the extra is present, so orderId stays null without it.
        requestBean = (PayCodeBean.BodyBean) getIntent().getSerializableExtra("request_bean");

        if (requestBean != null)
            fillPayInfo();
    }

    /**
     * 提交扫码结果
     */
    private void submitAuthCode(String authCode) {
        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.orderId = orderId;
        bean.authCode = authCode;
        String param = GsonUtils.getGson().toJson(bean);

        // Unlike the poll request, this post sends no time or sign parameters, only the JSON body.
        OkGo.<String>post(ApiUrls.getInstance().scanPayUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(param)
                .execute(new DialogCallback<String>(this, param, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean responseBean = null;
                        try {
                            responseBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        } catch (JsonSyntaxException e) {
                            showToast("数据异常！");
                        }
                        // A missing intent bean or an unparseable reply stops here and leaves the
                        // camera stopped.
                        if (requestBean == null || responseBean == null)
                            return;

                        int status = responseBean.getStatus();

                        if (status == 499) {
                            //登录过期
                            AppUtils.logoutAndGoToLogin(InstallScanActivity.this, true);
                        } else if (status == 200) {
                            //提交成功
                            showReceiptProcessDialog();

                            // The first poll runs 5 s after the code is accepted, then every 2 s;
                            // the null checks skip scheduling once cancelPollTimer has run.
                            if (pollTimer != null && pollTask != null) {
                                pollTimer.schedule(pollTask, 5000, 2000);
                            }
                        } else {
                            //其他错误
                            showAttentionDialog(responseBean.getMessage(), 1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A lost connection gets a dialog here; other failures restart scanning.
                        if (!NetworkUtils.isConnected()) {
                            showAttentionDialog("请检查网络连接", 1);
                        } else {
                            showToast("请求失败，请重试");
                            // The camera was stopped when the code was read, so it is reopened
                            // before spotting restarts.
                            zbarview.startCamera();
                            zbarview.startSpot();
                        }
                    }
                });
    }

    /**
     * Tapping the title cancels polling and closes the screen; the camera is left to onStop and
     * onDestroy.
     */
    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                cancelPollTimer();
                finish();
                break;
        }
    }
}
