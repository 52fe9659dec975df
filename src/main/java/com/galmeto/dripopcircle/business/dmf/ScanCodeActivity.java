/*
 * Collects a payment by scanning the customer's payment code with the camera, then waits for the
 * server to confirm the order. The order id and amount come from the BankPayCode body in the
 * request_bean extra. A decoded code is sent with that order id to the scan-pay endpoint. On
 * acceptance, a timer polls the order-sync endpoint until the pay status is 1, then opens
 * DMFReceiptStateActivity with the result and finishes. The timer, the processing flag and the
 * single dialog field are shared by the request callbacks, the timer thread and the UI. Once
 * stopPolling has run, no further polling can be scheduled on this screen.
 */
package com.galmeto.dripopcircle.business.dmf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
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
import com.galmeto.dripopcircle.bean.BankPayCode;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.QueryPayResultBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.callback.JsonCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.NetworkUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 主动扫支付码收款 ScanCodeActivity
 **/
@Route(path = "/navigateTo/ScanCodeActivity")
public class ScanCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    public static final String tag = ScanCodeActivity.class.getSimpleName();

    @BindView(R.id.zbarview)
    ZBarView zbarview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_receipt_money)
    TextView tvReceiptMoney;
    /**
     * Taken from the pay info and sent by both the scan submission and every poll; a poll does
     * nothing while it is null.
     */
    private Long orderId;

    //轮询定时器
    private Timer timer;
    /**
     * Holds the repeating query task; it is stopped by cancelling timer in stopPolling, not by
     * cancelling the task itself.
     */
    private TimerTask pollTask;

    //支付信息
    private BankPayCode.BodyBean payInfo;

    /**
     * Set once the server accepts the code, so onResume no longer restarts detection while the
     * payment is pending.
     */
    private boolean processing;

    /**
     * Only one dialog is shown at a time: the progress dialog and the message dialog share this
     * field, and a message replaces whatever is open.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        ButterKnife.bind(this);
        zbarview.setDelegate(this);

        // Loading the pay info here sets orderId before any scan result can be submitted.
        loadPayInfo();
        initView();
    }

    private void initView() {
        tvTitle.setText("扫描付款码");
        timer = new Timer();
    }

    /**
     * 加载支付信息
     */
    private void loadPayInfo() {
        payInfo = (BankPayCode.BodyBean) getIntent().getSerializableExtra("request_bean");
        if (payInfo != null) {
            // The amount is inserted as its plain string value into the install_money format
            // resource.
            tvReceiptMoney.setText(String.format(getResources().getString(R.string.install_money), String.valueOf(payInfo.getPayMoney())));
            orderId = payInfo.getOrderId();
        }
    }


    @Override
    protected void onStart() {
        // The camera opens on every start and closes in onStop, so it is reopened when the screen
        // returns to the foreground.
        zbarview.startCamera();
        zbarview.showScanRect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        zbarview.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast(getResources().getString(R.string.camera_permission_close));
    }

    @Override
    protected void onResume() {
        if (!processing)
            zbarview.startSpot();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Tears down the camera view, cancels the timer and cancels requests tagged with this
        // activity, then drops the dialog.
        zbarview.onDestroy();
        stopPolling();
        OkGo.getInstance().cancelTag(this);
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }

    /**
     * 环境亮度变化回调
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    /**
     * 扫描成功回调
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        // The camera stops before submitting, so the same code is not decoded and sent again while
        // the request is in flight.
        vibrate3();
        zbarview.stopCamera();
        submitAuthCode(result);
    }

    /**
     * 提交authCode 扫描支付
     */
    private void submitAuthCode(String authCode) {
        // BaseRequestBean is a shared instance, so the order id and auth code are set just before
        // it is serialised into the body that is also signed.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        requestBean.authCode = authCode;
        String requestString = GsonUtils.getGson().toJson(requestBean);
        // The same timestamp goes into both the time parameter and the signature, so both must
        // come from this one value.
        long timestamp = SignUtils.getTimestamp();
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getInstance().ftfpayScanUrl)
                .tag(this))
                .isSpliceUrl(true)
                .params("time", timestamp))
                .params("sign", SignUtils.getSignWithBody(requestString, timestamp)))
                .upJson(requestString)
                .execute(new JsonCallback<String>(this) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // A dialog appears only when the device is offline. Other failures are
                        // reported by the base callback and scanning restarts for a retry.
                        if (!NetworkUtils.isConnected()) {
                            showMessageDialog("请检查网络连接", 1);
                        } else {
                            super.onError(response);
                            zbarview.startCamera();
                            zbarview.showScanRect();
                            zbarview.startSpot();
                        }
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The body is parsed before the payInfo check, and a missing pay info
                        // ignores the response whatever its status.
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (payInfo == null) {
                            return;
                        }
                        switch (resultBean.getStatus()) {
                            // Status 200 only means the code was accepted; the outcome comes from
                            // polling, which first runs after 5000 ms and then every 2000 ms, e.g.
                            // at about 5 s, 7 s and 9 s after acceptance.
                            case 200:
                                showProcessDialog();
                                //开启轮询
                                pollTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        queryPayStatus();
                                    }
                                };
                                if (timer != null && pollTask != null) {
                                    timer.schedule(pollTask, 5000L, 2000L);
                                }
                                break;
                            // Status 499 goes to AppUtils.handleAuthExpired instead of to a
                            // message dialog.
                            case 499:
                                AppUtils.handleAuthExpired(ScanCodeActivity.this, true);
                                break;
                            default:
                                showMessageDialog(resultBean.getMessage(), 1);
                                break;
                        }

                    }
                });
    }


    /**
     * 支付状态轮询
     */
    private void queryPayStatus() {
        // Runs on the timer thread, not the UI thread, which is why showMessageDialog posts its
        // work through runOnUiThread.
        if (orderId == null) {
            return;
        }

        // Going offline ends polling for good, because stopPolling discards the timer and nothing
        // creates a new one.
        if (!NetworkUtils.isConnected()) {
            stopPolling();
            showMessageDialog("请检查网络连接", 1);
            return;
        }

        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        String requestString = GsonUtils.getGson().toJson(requestBean);
        long timestamp = SignUtils.getTimestamp();
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiUrls.getInstance().orderSyncUrl)
                .tag(this))
                .isSpliceUrl(true)
                .params("time", timestamp))
                .params("sign", SignUtils.getSignWithBody(requestString, timestamp)))
                .upJson(requestString)
                .execute(new JsonCallback<String>(this) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // Any request failure ends polling; there is no retry.
                        stopPolling();
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        QueryPayResultBean payResultBean = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                        if (payResultBean == null) {
                            return;
                        }

                        switch (payResultBean.getStatus()) {
                            case 200:
                                //轮询成功
                                if (payResultBean.getBody().getPayStatus() == 1 && timer != null) {
                                    // The whole result bean is passed under the extra key that
                                    // DMFReceiptStateActivity reads back.
                                    ARouter.getInstance().build("/navigateTo/DMFReceiptStateActivity").withSerializable("install_pay_result", payResultBean).navigation();
                                    stopPolling();
                                    finish();
                                }
                                break;
                            case 499:
                                stopPolling();
                                AppUtils.handleAuthExpired(ScanCodeActivity.this, true);
                                break;
                            default:
                                //停止轮询
                                stopPolling();
                                showMessageDialog(payResultBean.getMessage(), 1);
                                break;
                        }
                    }
                });
    }

    /**
     * 显示加载框
     */
    private void showProcessDialog() {
        // Set before the dialog is shown, so a later onResume leaves scan detection off.
        processing = true;
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }

        // The dialog's base context is this activity, which the back-key handler casts to check
        // whether it is finishing.
        final Context base = ((ContextWrapper) dialog.getContext()).getBaseContext();
        dialog.setContentView(R.layout.dialog_receipt_process);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            TextView tv_wait = window.findViewById(R.id.tv_wait);
            if (dialog != null && !isFinishing()) {
                dialog.show();
            }
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    if (dialogInterface != null && !((Activity) base).isFinishing())
                        dialogInterface.dismiss();
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 弹窗消息提示
     */
    private void showMessageDialog(String content, int flag) {
        // Posted to the UI thread because callers include both the request callbacks and the
        // polling timer thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any open dialog, such as the progress dialog, is dismissed and replaced, so only
                // the message is left on screen.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }

                if (dialog == null) {
                    dialog = new Dialog(ScanCodeActivity.this, R.style.DialogStyle);
                }

                final Context base = ((ContextWrapper) dialog.getContext()).getBaseContext();
                dialog.setContentView(R.layout.dialog_scan_attention_msg);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    Button btnConfirm = window.findViewById(R.id.btn_confirm);
                    TextView tv_content = window.findViewById(R.id.tv_content);
                    tv_content.setText(content);

                    // Confirming always closes the screen, so every path that shows this dialog
                    // ends the scan flow.
                    btnConfirm.setOnClickListener(view -> {
                        if (dialog != null && !((Activity) base).isFinishing())
                            dialog.dismiss();
                        dialog = null;
                        finish();
                    });
                    if (!((Activity) base).isFinishing()) {
                        dialog.show();
                    }
                }
            }
        });

    }

    /**
     * 停止轮询
     */
    private void stopPolling() {
        // After the first call timer is null, so later calls do nothing; cancel also ends the
        // scheduled poll task.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onBackPressed() {
        stopPolling();
        zbarview.stopCamera();
        zbarview.onDestroy();
        super.onBackPressed();
    }

    private void vibrate3() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback that a code was decoded.
        vibrator.vibrate(200);
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // Polling is stopped right away rather than waiting for onDestroy after finish.
                stopPolling();
                finish();
                break;
        }
    }
}
