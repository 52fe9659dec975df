/*
 * Shows the result of a completed payment received in the install_pay_result extra. On creation it
 * posts a receive_success event on EventBus and closes any open contract package pages.
 * showReceipt then fills the customer and amount rows, and bindPayModel picks the icon, labels and
 * spoken prefix by pay model. When the voice switch is on, the assembled description is read
 * aloud. The detail link opens the bill page for the stored order id.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.QueryPayResultBean;
import com.galmeto.dripopcircle.business.andcontract.AndContractPkgActivity;
import com.galmeto.dripopcircle.business.contract.ContractPkgActivity;
import com.galmeto.dripopcircle.business.speech.SpeechManager;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ActivityStack;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * 收款状态页面
 */
@Route(path = "/navigateTo/receiptStatusActivity")
public class ReceiptStatusActivity extends BaseActivity {

    public static final String TAG = ReceiptStatusActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_continue_receive)
    Button btnContinueReceive;
    @BindView(R.id.tv_customer_info)
    TextView tvCustomerInfo;
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_left_account)
    TextView tvLeftAccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;

    /**
     * Built in two steps: bindPayModel sets the prefix, then showReceipt appends the amount and
     * unit.
     */
    private String payDescription = "";
    /**
     * Null until showReceipt copies it from the result body.
     */
    private Long orderId;

    private void showReceipt(QueryPayResultBean resultBean) {
        if (resultBean == null) {
            return;
        }
        QueryPayResultBean.BodyBean body = resultBean.getBody();

        //设置客户信息
        String customerName = body.getCustomerName();
        tvCustomerInfo.setText(StringUtils.safeText(customerName));
        //展示支付方式名称、支付图标
        bindPayModel(body);
        // bindPayModel must run first because it overwrites payDescription. For WeChat with an
        // amount of 10.00, the spoken text is the cashier-and-WeChat prefix followed by 10.00元.
        payDescription = payDescription + body.getPayMoneyText() + "元";
        String realMoney = body.getPayMoneyText();
        tvRealPay.setText(StringUtils.safeText(realMoney));
        orderId = body.getOrderId();
        if (SpHelper.getVoiceSwitch()) {
            SpeechManager.getInstance().speak(payDescription);
        }
    }

    /**
     * Models 1, 2 and 8 share the tail below: the time row shows the expected arrival time, and
     * the account row appears when a seller account exists. Model 3 returns early with its own
     * labels, so the tail never overwrites its installment text. Any unlisted model returns with
     * layout defaults and an empty prefix.
     */
    private void bindPayModel(QueryPayResultBean.BodyBean body) {
        int payModel = body.getPayModel();
        StringBuilder builder = new StringBuilder();
        String enterAccount = null;
        String timeType = null;
        String enterTime = null;
        switch (payModel) {
            case 1:
                ivPayIcon.setImageResource(R.mipmap.zhifubao_small);
                builder.append("收银台收款，").append("支付宝，");
                timeType = "预计到账时间：";
                enterTime = body.getEnterTime();
                enterAccount = body.getSellerAccount();
                break;
            case 2:
            // Model 8 is handled exactly like 2.
            case 8:
                ivPayIcon.setImageResource(R.mipmap.weixin_small);
                builder.append("收银台收款，").append("微信，");
                timeType = "预计到账时间：";
                enterTime = body.getEnterTime();
                enterAccount = body.getSellerAccount();
                break;
            case 3:
                ivPayIcon.setImageResource(R.mipmap.bills_small);
                // Assigned directly rather than through the builder, because this case returns
                // before the builder is read.
                payDescription = "花呗（bei1）分期收款，";
                tvLeftTime.setText("分期数：");
                String strInfo = String.format(getResources()
                        .getString(R.string.install_info), body.getStagingCostText(), body.getStagingNum());
                tvTime.setText(strInfo);
                //设置最下面到账支付宝账户的逻辑
                String email = body.getSellerEmail();
                // The account row is shown only when a seller email exists.
                if (!TextUtils.isEmpty(email)) {
                    llAccount.setVisibility(View.VISIBLE);
                    tvLeftAccount.setText("到款支付宝账户：");
                    tvAccount.setText(email);
                }
                btnContinueReceive.setText("继续分期");
                return;
            // The seller account goes into the time row under a receiving-account label.
            // enterAccount is null, so the account row is not made visible, and the empty builder
            // leaves the spoken prefix empty.
            case 11:
                ivPayIcon.setImageResource(R.drawable.wsjh);
                enterTime = body.getSellerAccount();
                timeType = "到款账户：";
                enterAccount = null;
                break;
            default:
                return;
        }
        if (!TextUtils.isEmpty(enterAccount)) {
            llAccount.setVisibility(View.VISIBLE);
            tvLeftAccount.setText("到款账户：");
            tvAccount.setText(enterAccount);
        }
        payDescription = builder.toString();
        tvLeftTime.setText(timeType);
        tvTime.setText(StringUtils.safeText(enterTime));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_receipt_status);
        ButterKnife.bind(this);
        //设置输入法模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        tvTitle.setText("收款状态");
        //通知收款成功
        EventBus.getDefault().post(new MessageEvent("receive_success"));
        //关闭合约套餐页面
        ActivityStack.getInstance().finishActivityByClass(ContractPkgActivity.class);
        ActivityStack.getInstance().finishActivityByClass(AndContractPkgActivity.class);
        //获取前一个页面传递过来的数据集合，做下无效数据处理
        Intent intent = getIntent();
        QueryPayResultBean resultBean =
                (QueryPayResultBean) intent.getSerializableExtra("install_pay_result");
        // Without a result the page keeps its layout defaults and orderId stays null, so the
        // detail link does nothing.
        if (resultBean == null) {
            return;
        }
        showReceipt(resultBean);
        // The status bar is recoloured only when a result was shown.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
    }

    @OnClick({R.id.tv_title, R.id.stv_see_detail, R.id.btn_continue_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_see_detail:
                if (orderId == null) {
                    break;
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/billDetailActivity").withLong("orderId", orderId).navigation();
                break;
            // Both the continue button and the title simply close this page.
            case R.id.btn_continue_receive:
            case R.id.tv_title:
                finish();
                break;
            default:
                break;
        }
    }
}
