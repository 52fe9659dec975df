/*
 * Scans a customer's payment code with the ZBar camera view, posts it with the order id to an
 * endpoint chosen by the pay mode, then polls for the payment result. onCreate reads requestBean,
 * payMode and orderId from the intent, and both the submit and the polling methods read them; a
 * null payMode or orderId makes them return without a request. A submit answered with status 200
 * shows a processing dialog and schedules the matching query on the Timer made in initView. A
 * query that reports the order paid opens the receipt status screen and finishes. The one dialog
 * field is shared by the message dialog and the processing dialog.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BankPayCode;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.QueryPayResultBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.JsonCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.NetworkUtils;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

/**
 * ARouter path used to open this screen.
 */
@Route(path = "/navigateTo/CashierScanActivity")
public class CashierScanActivity extends BaseActivity implements QRCodeView.Delegate {

    public static final String TAG = CashierScanActivity.class.getSimpleName();
    @BindView(R.id.zbarview)
    ZBarView zbarview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_receipt_money)
    TextView tvReceiptMoney;
    /**
     * Created once in initView and nulled by cancelTimer, so after any cancel
     * scheduleStatusPolling schedules nothing.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Only 1, 2 and 4 map to an endpoint in submitAuthCode and scheduleStatusPolling; any other
     * value sends no request.
     */
    private Integer payMode;
    private BankPayCode.BodyBean requestBean;
    private Long orderId;
    /**
     * Set by showReceiptDialog and never cleared here, so once the processing dialog has appeared
     * onResume stops restarting spotting.
     */
    private boolean receiptShowing;
    /**
     * Shared by showMessageDialog, which dismisses and replaces it, and showReceiptDialog, which
     * reuses it if one exists.
     */
    private Dialog dialog;

    /**
     * 提交条码到服务器
     */
    private void submitAuthCode(String result) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.orderId = orderId;
        baseRequestBean.authCode = result;
        String body = GsonUtils.getGson().toJson(baseRequestBean);
        // The body is serialized before signing, and the same timestamp goes both into the
        // signature and into the "time" param, so neither may change after this point.
        long timeStamp = SignUtils.getTimestamp();
        String requestUrl = "";
        if (payMode == null) {
            return;
        }
        // Example: payMode 2 selects weixinScanUrl, and payMode 3 leaves the URL empty so the
        // check below returns.
        if (payMode == 1) {
            requestUrl = ApiUrls.getInstance().myBankScanUrl;
        } else if (payMode == 2) {
            requestUrl = ApiUrls.getInstance().weixinScanUrl;
        } else if (payMode == 4) {
            requestUrl = ApiUrls.getInstance().wstlPayOrderScanUrl;
        }

        if (TextUtils.isEmpty(requestUrl)) {
            return;
        }
        // isSpliceUrl(true) puts the time and sign params on the URL while the JSON body is sent
        // as the request content.
        OkGo.<String>post(requestUrl)
                .tag(this)
                .isSpliceUrl(true)
                .params("time", timeStamp)
                .params("sign", SignUtils.getSignWithBody(body, timeStamp))
                .upJson(body)
                .execute(new JsonCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean result = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        // With no intent bean the response is dropped, so no receipt, polling or
                        // message follows.
                        if (requestBean == null) {
                            return;
                        }
                        int status = result.getStatus();
                        switch (status) {
                            // The dialog is shown before polling starts, which matters because the
                            // first query can already finish the activity.
                            case 200:
                                //生成小票
                                showReceiptDialog();
                                //开启定时器去轮询支付结果
                                scheduleStatusPolling();
                                break;
                            case 499:
                                AppUtils.handleLoginExpired(CashierScanActivity.this, true);
                                break;
                            // Any other status shows the server message in a dialog whose confirm
                            // button closes this screen.
                            default:
                                showMessageDialog(result.getMessage(), 1);
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A lost connection shows a dialog here; other errors are reported by
                        // the base callback and scanning restarts.
                        if (!NetworkUtils.isConnected()) {
                            showMessageDialog("请检查网络连接", 1);
                        } else {
                            super.onError(response);
                            // The camera was stopped in onScanQRCodeSuccess, so all three calls
                            // are needed to scan again.
                            zbarview.startCamera();
                            zbarview.showScanRect();
                            zbarview.startSpot();
                        }
                    }
                });
    }

    /**
     * 弹出提示信息
     */
    private void showMessageDialog(final String message, final int flag) {

        // Also called from queryNormalPayResult, which runs on the Timer thread, so the dialog
        // work is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismissing first replaces any dialog already shown, such as the processing
                // dialog, so the check below always builds a new Dialog.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }

                if (dialog == null) {
                    dialog = new Dialog(CashierScanActivity.this, R.style.DialogStyle);
                }
                // A Dialog built with a theme wraps its context, so the base context is this
                // activity, and the Activity casts below depend on that.
                final Context context = ((ContextWrapper) (dialog.getContext())).getBaseContext();
                dialog.setContentView(R.layout.dialog_attention_msg);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    Button btn_confirm = window.findViewById(R.id.btn_confirm);
                    TextView tv_content = window.findViewById(R.id.tv_content);
                    tv_content.setText(message);
                    // Confirm always finishes the activity, whatever message was shown.
                    btn_confirm.setOnClickListener(view -> {
                        if (dialog != null && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                        dialog = null;
                        //关闭当前的activity
                        finish();
                    });

                    // Skips show() while the activity is finishing, because a dialog cannot be
                    // attached to a window that is being torn down.
                    if (!((Activity) context).isFinishing()) {
                        dialog.show();
                    }
                }
            }
        });


    }

    /**
     * Shows a non-cancelable processing dialog while polling runs; the key listener below turns
     * Back into dismissing it plus onBackPressed, which stops the timer and camera.
     */
    private void showReceiptDialog() {
        receiptShowing = true;
        if (dialog == null) {
            dialog = new Dialog(CashierScanActivity.this, R.style.DialogStyle);
        }
        final Context context = ((ContextWrapper) (dialog.getContext())).getBaseContext();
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

        //屏蔽手机的返回键
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes Back so the non-cancelable dialog does not also handle
                // it; all other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialog != null && !((Activity) context).isFinishing()) {
                        dialog.dismiss();
                    }
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 关闭定时器
     */
    private void cancelTimer() {
        // Nulling the field makes later calls no-ops and keeps the Timer from being reused after
        // cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The camera is stopped before the submit so that no second code is decoded while the request
     * is pending.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        //扫描的震动
        vibrateDevice();
        zbarview.stopCamera();
        //提交条码并生成小票
        submitAuthCode(result);
    }

    /**
     * 扫描的震动
     */
    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms.
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast(getResources().getString(R.string.camera_permission_close));
    }


    /**
     * ButterKnife.bind must run before setDelegate and readIntentExtras, because both touch bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_scan);
        ButterKnife.bind(this);
        zbarview.setDelegate(this);
        readIntentExtras();
        initView();
    }

    /**
     * 读取传入的数据
     */
    private void readIntentExtras() {
        // A missing extra leaves payMode and orderId null, so later submits and queries return
        // without a request.
        requestBean = (BankPayCode.BodyBean) getIntent().getSerializableExtra("request_bean");
        if (requestBean == null) {
            return;
        }
        payMode = requestBean.getPayMode();
        if (payMode == null) {
            return;
        }
        // The amount is formatted into the install_money string resource; orderId is set only when
        // payMode is present.
        tvReceiptMoney.setText(String.format(getResources().getString(R.string.install_money), String.valueOf(requestBean.getPayMoney())));
        orderId = requestBean.getOrderId();
        // Mode 4 replaces the scan box tip text.
        if (payMode == 4) {
            zbarview.getScanBoxView().setQRCodeTipText("扫描顾客支付宝 / 微信的付款码收款");
        }
    }


    private void initView() {

        tvTitle.setText("扫描付款码");

        timer = new Timer();
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        zbarview.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }

    /**
     * The camera starts here, but spotting starts in onResume.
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


    @Override
    protected void onResume() {
        // After a receipt has appeared, returning to the screen does not start decoding again.
        if (!receiptShowing) {
            zbarview.startSpot();
        }
        super.onResume();
    }


    /**
     * Stops polling and releases the camera before the default back handling closes the activity.
     */
    @Override
    public void onBackPressed() {
        cancelTimer();
        if (zbarview != null) {
            zbarview.stopCamera();
            zbarview.onDestroy();
        }

        super.onBackPressed();

    }

    /**
     * tv_receipt_money is bound to this method but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.tv_title, R.id.tv_receipt_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                cancelTimer();
                finish();
                break;
        }
    }

    /**
     * 开启此定时器去轮询支付结果
     */
    private void scheduleStatusPolling() {
        // Picks the query for the pay mode and runs it on the Timer thread: the first run comes
        // after 5000 ms, then every 2000 ms (5 s, 7 s, 9 s and so on) until cancelTimer.
        if (payMode == null) {
            return;
        }
        if (payMode == 1) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    queryNormalPayResult();
                }
            };
        } else if (payMode == 2) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    queryMode2PayResult();
                }
            };
        } else if (payMode == 4) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    queryScanPayResult();
                }
            };
        }

        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, 5000, 2000);
        }
    }

    /**
     * 查询支付结果 - 支付方式1
     */
    private void queryNormalPayResult() {
        // Mode 1 query: this is the only query that checks the network first, and a lost
        // connection stops polling and shows a dialog.
        if (orderId == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            cancelTimer();
            showMessageDialog("请检查网络连接", 1);
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.orderId = orderId;
        String body = GsonUtils.getGson().toJson(baseRequestBean);
        long timeStamp = SignUtils.getTimestamp();
        // Signed the same way as submitAuthCode, with time and sign added as URL params.
        OkGo.<String>post(ApiUrls.getInstance().orderSyncUrl)
                .tag(this)
                .isSpliceUrl(true)
                .params("time", timeStamp)
                .params("sign", SignUtils.getSignWithBody(body, timeStamp))
                .upJson(body)
                .execute(new JsonCallback<String>(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        QueryPayResultBean result = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                        if (result == null) {
                            return;
                        }
                        int status = result.getStatus();
                        switch (status) {
                            // Status 200 with a payStatus other than 1 leaves the timer running,
                            // so the next tick asks again.
                            case 200://支付成功后跳转到小票状态页面
                                QueryPayResultBean.BodyBean body = result.getBody();
                                int payStatus = body.getPayStatus();
                                if (payStatus == 1) {
                                    ARouter.getInstance().build("/navigateTo/receiptStatusActivity")
                                            .withSerializable("install_pay_result", result)
                                            .navigation();
                                    cancelTimer();
                                    finish();
                                }
                                break;
                            case 499:
                                cancelTimer();
                                AppUtils.handleLoginExpired(CashierScanActivity.this, true);
                                break;
                            // In mode 1 any other status stops polling and shows the server
                            // message.
                            default:
                                cancelTimer();
                                showMessageDialog(result.getMessage(), 1);
                                break;
                        }
                    }
                });
    }

    /**
     * 查询支付结果 - 支付方式2
     */
    private void queryMode2PayResult() {
        // Mode 2 query: no network check and no time or sign params; statuses other than 200 and
        // 499 are ignored, so polling continues.
        if (orderId == null) {
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.orderId = orderId;
        String body = GsonUtils.getGson().toJson(baseRequestBean);

        OkGo.<String>post(ApiUrls.getInstance().weixinPayQueryUrl)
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
                        QueryPayResultBean result = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                        if (result == null) {
                            return;
                        }
                        int status = result.getStatus();
                        switch (status) {
                            case 200://支付成功后跳转到小票状态页面
                                QueryPayResultBean.BodyBean body = result.getBody();
                                int payStatus = body.getPayStatus();
                                if (payStatus == 1) {
                                    ARouter.getInstance().build("/navigateTo/receiptStatusActivity")
                                            .withSerializable("install_pay_result", result)
                                            .navigation();
                                    cancelTimer();
                                    finish();
                                }
                                break;
                            case 499:
                                cancelTimer();
                                AppUtils.handleLoginExpired(CashierScanActivity.this, true);
                                break;
                        }
                    }
                });
    }

    /**
     * 查询支付结果 - 支付方式4
     */
    private void queryScanPayResult() {
        // Mode 4 query: the same flow as mode 2, but payment is judged by body.getStatus() and not
        // by getPayStatus().
        if (orderId == null) {
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.orderId = orderId;
        String body = GsonUtils.getGson().toJson(baseRequestBean);
        OkGo.<String>post(ApiUrls.getInstance().wstlPayOrderQueryUrl)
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
                        QueryPayResultBean result = GsonUtils.getGson().fromJson(response.body(), QueryPayResultBean.class);
                        if (result == null) {
                            return;
                        }
                        int status = result.getStatus();
                        switch (status) {
                            case 200://支付成功后跳转到小票状态页面
                                QueryPayResultBean.BodyBean body = result.getBody();
                                int payStatus = body.getStatus();
                                if (payStatus == 1) {
                                    ARouter.getInstance().build("/navigateTo/receiptStatusActivity")
                                            .withSerializable("install_pay_result", result)
                                            .navigation();
                                    cancelTimer();
                                    finish();
                                }
                                break;
                            case 499:
                                cancelTimer();
                                AppUtils.handleLoginExpired(CashierScanActivity.this, true);
                                break;
                        }
                    }
                });
    }
}
