/*
 * Shows a payment QR code for the credit-buy order passed in the intent extra "request_bean" and
 * polls the server until the order settles. onCreate creates the Timer and its task before
 * initView, because initView schedules polling only when both exist. Each task run calls
 * queryOrderStatus, whose successful response passes through handleQueryResult into showStatus,
 * the one method that updates the two step labels or the failure panel. Statuses 3, 4 and 5 cancel
 * the timer, as does onDestroy, and a tap on the status text runs the same query by hand. orderId
 * gates the query and payChannel gates the display.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CreditBuyOrderQueryBean;
import com.galmeto.dripopcircle.bean.CreditBuyOrderSubmitBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.ActivityStack;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 创建支付订单-付款信息-扫码-等待付款
 */
@Route(path = "/navigateTo/CreditBuyCodeActivity")
public class CreditBuyCodeActivity extends BaseActivity {
    public static final String TAG = CreditBuyCodeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_step1)
    TextView tvStep1;
    @BindView(R.id.tv_step2)
    TextView tvStep2;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_query_state)
    TextView tvQueryState;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.ll_failure)
    LinearLayout llFailure;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_failure)
    TextView tvFailure;

    private Intent intent;
    private CreditBuyOrderSubmitBean orderSubmitBean;//提交订单
    /**
     * cancelTimer sets this to null, which makes any later cancelTimer call a no-op.
     */
    private Timer timer;//定时任务
    private TimerTask timerTask;
    private RateLimiter clickHelper;
    /**
     * Read from the order body. Null suppresses every showStatus update, and the value 4 switches
     * the first step's wording.
     */
    private Integer payChannel;//通道类型
    /**
     * While this is null, queryOrderStatus sends nothing, for example when the intent carried no
     * order.
     */
    private Long orderId;//订单ID

    private void initView() {
        tvTitle.setText("收款二维码");
        intent = getIntent();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
        orderSubmitBean = (CreditBuyOrderSubmitBean) intent.getSerializableExtra("request_bean");
        // Without an order bean the method stops here, so orderId stays null, polling is never
        // scheduled and the screen keeps its layout defaults.
        if (orderSubmitBean == null) {
            showToast("数据有误，请稍后重试");
            return;
        }
        CreditBuyOrderSubmitBean.BodyBean body = orderSubmitBean.getBody();

        //显示数据
        tvReceiveMoney.setText(body.getPayMoneyText());//收款金额
        orderId = body.getOrderId();
        //-------------二维码
        Bitmap bitmap = QrCodeUtils.encodeQrCode(body.getQrcode(), 384, 384, null);
        ivCode.setImageBitmap(bitmap);
        //设置屏幕亮度最大化
        setMaxBrightness(this);
        // payChannel must be set before the first showStatus call, which returns early while it is
        // null.
        payChannel = body.getPayChannel();
        showStatus(1, null);
        //定时轮询订单状态
        if (timer != null) {
            if (timerTask != null) {
                // The first query runs after 5 seconds, then one runs every 2 seconds until
                // cancelTimer; the task runs on the Timer's own background thread, not the UI
                // thread.
                timer.schedule(timerTask, 5 * 1000, 2 * 1000);
            }
        }
    }

    /**
     * 查询该订单的支付状态
     */
    private void queryOrderStatus() {
        if (orderId == null) {
            return;
        }
        // Only orderId is assigned on the bean returned by getInstance before it is serialised to
        // JSON.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        String json = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().creditbuyOrderQueryUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(CreditBuyCodeActivity.this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CreditBuyOrderQueryBean resultBean;
                        resultBean = GsonUtils.getGson().fromJson(response.body(), CreditBuyOrderQueryBean.class);
                        // A null parse result, which Gson returns for an empty body, is ignored
                        // and the next poll tries again.
                        if (resultBean == null) return;
                        int status = resultBean.getStatus();
                        // 200 means the query succeeded and carries a payment status; 499 logs the
                        // user out and opens login; any other code only shows the server message.
                        switch (status) {
                            case 200:
                                handleQueryResult(resultBean);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CreditBuyCodeActivity.this, true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 处理支付状态的结果
     */
    private void handleQueryResult(CreditBuyOrderQueryBean payStatusBean) {
        //获取支付状态和支付失败信息
        CreditBuyOrderQueryBean.BodyBean body = payStatusBean.getBody();
        // The body's payment status picks the screen state; failText is shown only for statuses 4
        // and 5.
        showStatus(body.getStatus(), body.getFailText());
    }

    /**
     * 设置屏幕亮度最大化
     */
    private void setMaxBrightness(Activity context) {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 1.0f is the top of the 0 to 1 window brightness range and applies only while this window
        // is shown.
        lp.screenBrightness = 1.0f;
        window.setAttributes(lp);
    }

    /**
     * 取消定时任务
     */
    private void cancelTimer() {
        if (timer != null) {
            // Timer.cancel stops future runs of the task, though a run already in progress may
            // still finish.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 设置界面的显示状态
     */
    public void showStatus(int status, String failReason) {
        Drawable drawableTick = activity.getResources().getDrawable(R.drawable.tick);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here; without this the tick would have empty bounds and not appear.
        drawableTick.setBounds(0, 0, drawableTick.getMinimumWidth(), drawableTick.getMinimumHeight());
        String step1Tip;//第一条提示
        String step1TipDone;//第一条完成的提示
        // Returns before any label changes while the channel is unknown, so a status that arrives
        // then is dropped.
        if (payChannel == null) return;
        if (payChannel == 4) {
            step1Tip = "1、尚未完成月月付订单创建";
            step1TipDone = "1、完成月月付订单创建";
        } else {
            step1Tip = "1、尚未完成资金冻结";
            step1TipDone = "1、完成资金冻结";
        }
        // Unlisted status values change nothing. Example: a poll returning 2 marks step 1 done
        // with a tick and closes the mode screen, while polling continues until 3, 4 or 5 arrives.
        switch (status) {
            case 1://等待付款中
                tvStep1.setText(step1Tip);
                tvStep1.setTextColor(getResources().getColor(R.color.color_999999));
                tvStep2.setText("2、尚未完成收款交易");
                tvStep2.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case 2://资金冻结完成
                tvStep1.setText(step1TipDone);
                tvStep1.setTextColor(getResources().getColor(R.color.color_1bf07a));
                tvStep1.setCompoundDrawables(null, null, drawableTick, null);
                //关闭模式选择界面
                ActivityStack.getInstance().finishActivityByClass(CreditBuyModeActivity.class);
                break;
            case 3://付款完成
                tvStep1.setText(step1TipDone);
                tvStep1.setTextColor(getResources().getColor(R.color.color_1bf07a));
                tvStep1.setCompoundDrawables(null, null, drawableTick, null);

                tvStep2.setText("2、完成收款交易");
                tvStep2.setTextColor(getResources().getColor(R.color.color_1bf07a));
                tvStep2.setCompoundDrawables(null, null, drawableTick, null);
                //发送信用买机收款成功的消息
                EventBus.getDefault().post(new MessageEvent("credit_buy_receive_success"));
                //关闭模式选择界面
                ActivityStack.getInstance().finishActivityByClass(CreditBuyModeActivity.class);
                //取消定时任务
                cancelTimer();
                break;
            case 4:
            case 5://付款失败
                // Statuses 4 and 5 are handled alike, swapping the step panel for the failure
                // panel that shows the reason.
                llStatus.setVisibility(View.GONE);
                llFailure.setVisibility(View.VISIBLE);
                tvFailure.setText(StringUtils.safeText(failReason));
                //关闭模式选择界面
                ActivityStack.getInstance().finishActivityByClass(CreditBuyModeActivity.class);
                //取消定时任务
                cancelTimer();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_buy_code);
        ButterKnife.bind(this);
        //初始化定时任务
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                queryOrderStatus();//调订单状态查询接口
            }
        };
        clickHelper = new RateLimiter();

        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops polling when the screen is destroyed, so no further timed queries run for this
        // instance.
        cancelTimer();
        super.onDestroy();
    }

    @OnClick({R.id.tv_title, R.id.tv_query_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title://返回
                finish();
                break;
            case R.id.tv_query_state:
                // When the rate limiter's check reports true, the manual query is skipped for this
                // tap.
                if (clickHelper.check()) return;
                queryOrderStatus();
                break;
        }
    }
}
