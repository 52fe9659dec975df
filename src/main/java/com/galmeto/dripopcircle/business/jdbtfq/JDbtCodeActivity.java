/*
 * Shows an installment payment QR code for the order passed in the "request_bean" extra and
 * watches for the payment to complete. initView checks the extra, fills the amount and fee texts,
 * draws the code and starts two timers. One timer polls the order detail every two seconds after a
 * five-second wait; the other fetches a new code at the server-given interval. Both send the
 * shared requestBean, which carries the order id, and a fresh code is stored in qrBitmap and drawn
 * by QrRefreshHandler. A paid status opens the success screen and closes this one, and every exit
 * path cancels the timers.
 */
package com.galmeto.dripopcircle.business.jdbtfq;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BillDetailBean;
import com.galmeto.dripopcircle.bean.PayCodeBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/navigateTo/JDbtCodeActivity")
public class JDbtCodeActivity extends BaseActivity {


    public static final String TAG = JDbtCodeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;
    @BindView(R.id.tv_money_flag)
    TextView tvMoneyFlag;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.tv_stage_info)
    TextView tvStageInfo;
    @BindView(R.id.tv_service_desc)
    TextView tvServiceDesc;
    @BindView(R.id.iv_stage_code)
    ImageView ivStageCode;
    @BindView(R.id.tv_servicing_desc)
    TextView tvServicingWay;

    /**
     * Holds the current code image: it is replaced on each refresh, read by QrRefreshHandler when
     * drawing, and recycled in onDestroy.
     */
    private Bitmap qrBitmap;
    private PayCodeBean.BodyBean payInfo;
    /**
     * The code refresh period in milliseconds, derived from the server value in seconds.
     */
    private Long refreshIntervalMs;
    /**
     * The request sent by both polls; it stays null until initView has checked the order, which is
     * why queryPayStatus tests it.
     */
    private BaseRequestBean requestBean;
    private QrRefreshHandler messageHandler;
    /**
     * Each Timer runs its task on its own background thread; cancelTimers nulls them so that it
     * can be called more than once.
     */
    private Timer queryTimer;
    private TimerTask queryTask;
    private Timer codeRefreshTimer;
    private TimerTask codeRefreshTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdbt_code);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Created on the main thread during onCreate, so its messages are handled on that thread.
        messageHandler = new QrRefreshHandler(this);
        queryTimer = new Timer();
        queryTask = new TimerTask() {
            @Override
            public void run() {
                queryPayStatus();
            }
        };
        codeRefreshTimer = new Timer();
        codeRefreshTask = new TimerTask() {
            @Override
            public void run() {
                refreshPayCode();
            }
        };
        tvTitle.setText("京东白条分期");
        payInfo = (PayCodeBean.BodyBean) getIntent().getSerializableExtra("request_bean");
        // This screen needs an order id other than 0 and a positive refresh interval. Without them
        // it shows only the toast and stays empty.
        if (payInfo == null || payInfo.getOrderId() == 0 || payInfo.getJdbtCodeRefresh() == null
                || payInfo.getJdbtCodeRefresh() <= 0) {
            showToast("订单异常，请稍后重试！");
            return;
        }
        Integer isSellerFee = payInfo.getIsSellerFee();  //是否商家费用，0：用户，1：商家
        // Any other value, including null, leaves the layout's own text in place.
        if (isSellerFee != null && isSellerFee == 0) {
            tvServicingWay.setText("由用户承担上述分期的服务费");
        } else if (isSellerFee != null && isSellerFee == 1) {
            tvServicingWay.setText("由商户承担上述分期的服务费");
        }
        requestBean = BaseRequestBean.getInstance();
        // The order id is written before either timer is scheduled, so refreshPayCode, which has
        // no null check, always sees requestBean set.
        requestBean.orderId = payInfo.getOrderId();
        // Converts seconds to milliseconds as a long; a refresh value of 60 gives 60000, used both
        // as the first delay and as the period.
        refreshIntervalMs = payInfo.getJdbtCodeRefresh() * 1000L;

        int stagingNum = payInfo.getStagingNum();
        tvMoneyNum.setText(StringUtils.safeString(payInfo.getTerminallyPayTotal()));
        // Arguments follow the placeholder order of the two format strings: per-term amount then
        // term count, and per-term fee, term count, total fee.
        tvStageInfo.setText(String.format(getResources().getString(R.string.install_info), payInfo.getTerminallyPay(), stagingNum));
        tvServiceDesc.setText(String.format(getResources().getString(R.string.bill_jdbt_detail_desc), payInfo.getPoundageCost(),
                stagingNum, payInfo.getPoundageCostTotal()));
        // Encodes the initial pay code as a 400 by 400 bitmap.
        qrBitmap = QrCodeUtils.encodeQrCode(payInfo.getPayCode(), 400, 400, null);
        this.ivStageCode.setImageBitmap(qrBitmap);
        if (queryTimer != null && queryTask != null) {
            // First poll after 5000 ms, then one every 2000 ms counted from when the previous run
            // started. Each run only posts a request, so replies can overlap when the server
            // answers slowly.
            queryTimer.schedule(queryTask, 5000L, 2000L);
        }
        if (codeRefreshTimer != null && codeRefreshTask != null && refreshIntervalMs != null) {
            codeRefreshTimer.schedule(codeRefreshTask, refreshIntervalMs, refreshIntervalMs);
        }
        setMaxBrightness(this);
    }

    @OnClick({R.id.tv_title, R.id.tv_query_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // Timers are cancelled before finishing so that no further requests start from
                // their background threads.
                cancelTimers();
                JDbtCodeActivity.this.finish();
                break;
            case R.id.tv_query_state:
                // A manual check sends the same request as the timed poll and can overlap with it.
                queryPayStatus();
                break;
        }
    }

    /**
     * Posts the order id to the order detail endpoint; it is called both from queryTimer's thread
     * and from a tap.
     */
    private void queryPayStatus() {
        if (requestBean == null) {
            return;
        }
        String json = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().orderDetailUrl).tag(this))
                .isSpliceUrl(true).upJson(json).execute(new DialogCallback<String>(this, json, false) {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        BillDetailBean payBean = GsonUtils.getGson().fromJson(response.body(), BillDetailBean.class);
                        if (payBean == null) {
                            return;
                        }
                        int status = payBean.getStatus();
                        switch (status) {
                            case 200:
                                // A missing body or order detail throws here and is only logged,
                                // so polling carries on.
                                try {
                                    Integer payStatus = payBean.getBody().getOrderDetail().getPayStatus();
                                    if (payStatus != null && payStatus.equals(1)) { //付款成功
                                        // Only pay status 1 ends polling: the order detail is
                                        // passed as "install_pay_result" to the success route,
                                        // then the timers stop and this screen closes. Any other
                                        // pay status waits for the next poll.
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/JDbtfqSucActivity").withSerializable("install_pay_result", payBean.getBody().getOrderDetail()).navigation();
                                        cancelTimers();
                                        JDbtCodeActivity.this.finish();
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "京东白条分期同步接口返回格式出错");
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(JDbtCodeActivity.this, true);
                                break;
                            // Other statuses are ignored, so a failed poll shows nothing and the
                            // next timed run tries again.
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Asks for a new pay code for the same order; it runs only from codeRefreshTask.
     */
    private void refreshPayCode() {
        String json = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().jdbtfqPayQrCodeRefreshUrl).tag(this))
                .isSpliceUrl(true).upJson(json).execute(new DialogCallback<String>(this, json, false) {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean result = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (result == null || result.getBody() == null) {
                            return;
                        }
                        int status = result.getStatus();
                        switch (status) {
                            case 200:
                                String payCode = result.getBody().getPayCode();
                                // An empty code keeps the current image.
                                if (!TextUtils.isEmpty(payCode)) {
                                    qrBitmap = QrCodeUtils.encodeQrCode(payCode, 400, 400, null);
                                    if (messageHandler != null) {
                                        // An uptime of 0 is already in the past, so the message is
                                        // handled as soon as the handler's main thread reaches it,
                                        // and the image view is updated there.
                                        messageHandler.sendEmptyMessageAtTime(QrRefreshHandler.REFRESH_QRCODE, 0);
                                    }
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(JDbtCodeActivity.this, true);
                                break;
                        }
                    }
                });
    }

    /**
     * Static and holding the activity weakly, so queued messages do not keep a finished activity
     * alive; once the activity is collected, a message does nothing.
     */
    static class QrRefreshHandler extends Handler {

        public static final int REFRESH_QRCODE = 1;
        private WeakReference<JDbtCodeActivity> activityRef;

        public QrRefreshHandler(JDbtCodeActivity activity) {
            this.activityRef = new WeakReference<JDbtCodeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JDbtCodeActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case REFRESH_QRCODE:
                        // Reads qrBitmap when the message is handled, so the most recently encoded
                        // code is shown.
                        activity.ivStageCode.setImageBitmap(activity.qrBitmap);
                        break;
                }
            }
        }
    }

    /**
     * Sets this window's brightness to full while it is shown, without changing the system
     * setting.
     */
    private void setMaxBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = 1.0f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Timer.cancel drops all scheduled runs, but a run already in progress finishes, so one last
     * request may still reply.
     */
    private void cancelTimers() {
        if (queryTimer != null) {
            queryTimer.cancel();
            queryTimer = null;
        }
        if (codeRefreshTimer != null) {
            codeRefreshTimer.cancel();
            codeRefreshTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        cancelTimers();
        // Pending redraw messages are removed so that none reaches the activity after it is
        // destroyed.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        // The bitmap is recycled only if it exists and is not already recycled.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Timers stop before the default back handling closes the screen.
        cancelTimers();
        super.onBackPressed();
    }
}
