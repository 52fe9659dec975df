/*
 * Displays a QR code that the customer scans to pay a refund amount, and closes itself once the
 * server reports the refund as paid. onCreate creates the Timer, then readIntentData fills in the
 * amount, the QR image and the fee breakdown from the AppInfoBean extra and schedules
 * queryRefundStatus polls. initView runs afterwards so it can pick the description text by
 * payChannel. Each poll posts refundId and finishes the screen when the reply carries a refund id;
 * the refresh button runs the same query with type 1, which on a 200 reply also fetches a new
 * code. The timer is cancelled on back press, on completion and in onDestroy, where requests
 * tagged with this activity are cancelled as well.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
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
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/navigateTo/RefundCodeActivity")
public class RefundCodeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_refund_detail)
    TextView tvRefundDetail;


    private TimerTask refreshTask;
    private Timer timer;
    /**
     * Read from the intent before initView uses it; it stays null when the extra is missing, and
     * then the default description is shown.
     */
    private Integer payChannel;
    /**
     * Null when no extra was passed; both network methods then return without sending anything, so
     * scheduled polls do nothing.
     */
    private Long refundId;

    private void initView() {
        tvTitle.setText("退款金额支付");
        tvRight.setVisibility(View.GONE);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));

        String normalString = getResources().getString(R.string.refund_code_desc);
        // Channel 4 selects a different description string. The null check comes first because
        // unboxing a null Integer would throw.
        if ((payChannel != null)  && (payChannel == 4)) {
            normalString = getResources().getString(R.string.refund_yyf_code_desc);
        }

        String descriptString = "*注：" + normalString;
        SpannableStringBuilder spanText = new SpannableStringBuilder(descriptString);
        tvDesc.setHighlightColor(getResources().getColor(R.color.white));
        // Example: the prefix "*注：" is three characters long, so start is 3. Characters 0 to 2 get
        // the first color and the rest of the text gets the second.
        int start = descriptString.indexOf(normalString);
        descriptString.indexOf(normalString);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#f25542")), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, descriptString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(spanText);
    }

    private void readIntentData() {
        AppInfoBean payBean = (AppInfoBean) getIntent().getSerializableExtra("request_bean");
        // Without the extra nothing is filled in and no polling is scheduled.
        if (payBean == null) {
            return;
        }
        //支付信息
        String refundAmountText = payBean.getPayAmountText(); // 退款金额
        payChannel = payBean.getPayChannel(); // 退款平台
        tvReceiveMoney.setText(refundAmountText);

        //支付二维码
        String codeContent = payBean.getCreditbuyPayCode();
        // The pay code from the intent is rendered as a 400 by 400 bitmap.
        Bitmap qrCodeBitmap = QrCodeUtils.encodeQrCode(codeContent, 400, 400, null);
        ivCode.setImageBitmap(qrCodeBitmap);

        // 退款金额信息
        String merchantRefundAmount = payBean.getEnterAmountText(); // 商户入账金额
        String custRefundAmount = payBean.getCustRefundAmountText(); // 客户退款金额
        // The breakdown is shown only when both amounts are non-empty; otherwise tvRefundDetail
        // keeps the visibility it has in the layout.
        if (!TextUtils.isEmpty(merchantRefundAmount) && !TextUtils.isEmpty(custRefundAmount)) {
            StringBuilder sb = new StringBuilder();
            sb.append("退款金额说明：\n");
            sb.append("退款支付金额需要扣除首付款的手续费和退款支付的通道费用，扣除部分费用由顾客承担。\n");
            sb.append("商户入账金额=").append(merchantRefundAmount).append("元\n");
            sb.append("退款支付金额=").append(refundAmountText).append("元\n");
            sb.append("顾客退款金额=").append(custRefundAmount).append("元");

            tvRefundDetail.setText(sb.toString());
            tvRefundDetail.setVisibility(View.VISIBLE);
        }

        // screenBrightness runs from 0 to 1, so a value of 1 sets full brightness, and only for
        // this window.
        setMaxBrightness(this);

        // 监测支付信息
        refundId = payBean.getCreditbuyRefundId();

        // 查询完成信息
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                queryRefundStatus(null);
            }
        };

        // timer is created in onCreate before this method runs. The first poll comes after 5
        // seconds, then one every 2 seconds until cancelTimer.
        if (timer != null && refreshTask != null) {
            timer.schedule(refreshTask, 5 * 1000L, 2 * 1000);
        }
    }

    private void fetchRefundCode() {
        // Without a refund id there is nothing to ask for, so no request is sent.
        if (refundId == null) {
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.creditbuyRefundId = refundId;
        String data = GsonUtils.getGson().toJson(baseRequestBean);

        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().onlineRefundCodeChangeUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(data);

        request.execute(new DialogCallback<String>(this, data, true) {
            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (resultBean == null) {
                    return;
                }

                int status = resultBean.getStatus();
                switch (status) {
                    case 200:
                        // The image is replaced only when the reply carries a non-empty code;
                        // otherwise the previous QR code stays on screen.
                        String codeUrl = resultBean.getBody().getCreditbuyPayCode();
                        if (!TextUtils.isEmpty(codeUrl)){
                            Bitmap qrCodeBitmap = QrCodeUtils.encodeQrCode(codeUrl, 400,400,null);
                            ivCode.setImageBitmap(qrCodeBitmap);
                        }
                        break;
                    case 499:
                        //异地登录
                        AppUtils.logoutAndGoToLogin(RefundCodeActivity.this, true);
                        break;
                    default:
                        //失败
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

    private void setMaxBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = 1;
        activity.getWindow().setAttributes(lp);
    }

    private void cancelTimer() {
        // Cancelling discards the scheduled polls. A cancelled Timer can't be reused, and nulling
        // it makes repeated calls do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void queryRefundStatus(Integer type) {
        if (refundId == null) {
            return;
        }

        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.creditbuyRefundId = refundId;
        String data = GsonUtils.getGson().toJson(baseRequestBean);

        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().onlineRefundCodeInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(data);

        request.execute(new DialogCallback<String>(this, data) {
            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (resultBean == null) {
                    return;
                }

                int status = resultBean.getStatus();
                switch (status) {
                    case 200:
                        AppInfoBean payBean = resultBean.getBody();
                        // A non-null refund id in the reply marks the payment as complete, so
                        // polling stops and the screen closes.
                        if ((payBean != null) && (payBean.getRefundId() != null)) {
                            // 支付完成
                            cancelTimer();
                            finish();
                        }
                        // Type 1 comes only from the refresh button; after the status check it
                        // also requests a fresh code.
                        if ((type != null) && (type == 1)) {
                            fetchRefundCode();
                        }

                        break;
                    case 499:
                        //异地登录
                        AppUtils.logoutAndGoToLogin(RefundCodeActivity.this, true);
                        break;
                    default:
                        //失败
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

    @Override
    public void onBackPressed() {
        // Polling stops before leaving, so no query fires once the screen is gone.
        cancelTimer();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_code);
        ButterKnife.bind(this);
        // The Timer must exist before readIntentData, which schedules the polling task on it.
        timer = new Timer();
        // Runs before initView so payChannel is already set when the description is chosen.
        readIntentData();
        initView();
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        // Cancels in-flight requests tagged with this activity so their callbacks don't update a
        // destroyed screen.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_title, R.id.tv_refresh_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_refresh_code:
                // Type 1 checks the refund status and then fetches a new code.
                queryRefundStatus(1);
                break;
            default:
                break;
        }
    }
}
