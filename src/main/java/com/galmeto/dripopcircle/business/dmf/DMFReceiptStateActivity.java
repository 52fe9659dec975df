/*
 * Shows the result of a finished code payment. On creation it posts a receive_success event,
 * closes any code-display and scanning screens still on the activity stack, and fills the views
 * from the QueryPayResultBean passed under the extra key install_pay_result. showPayResult stores
 * the order id that the detail button needs later. When voice broadcast is enabled in SpHelper, it
 * also speaks an announcement built from the paid amount. The continue button and the title both
 * just close this screen.
 */
package com.galmeto.dripopcircle.business.dmf;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.QueryPayResultBean;
import com.galmeto.dripopcircle.business.speech.SpeechManager;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ActivityStack;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * 二维码支付 收款状态界面 DMFReceiptStateActivity
 **/
@Route(path = "/navigateTo/DMFReceiptStateActivity")
public class DMFReceiptStateActivity extends BaseActivity {
    public static final String tag = DMFReceiptStateActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;
    @BindView(R.id.tv_payment_account)
    TextView tvPaymentAccount;
    @BindView(R.id.tv_receipt_account)
    TextView tvReceiptAccount;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;

    /**
     * Set only by showPayResult, so it stays null when no result extra arrived, and the detail
     * button then does nothing.
     */
    private Long orderId;

    //播报论据
    private String receiptText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmfreceipt_state);
        ButterKnife.bind(this);
        tvTitle.setText("收款结果");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));

        // The spoken prefix is set before showPayResult appends the amount, so the final text is
        // this prefix plus the amount and the unit, e.g. prefix + "12.50元".
        receiptText = "支付宝收款，";
        // The event is posted before the other screens are finished, whether or not the result
        // extra is present.
        EventBus.getDefault().post(new MessageEvent("receive_success"));

        //关闭收款码界面和扫码界面
        ActivityStack.getInstance().finishActivityByClass(DMFReceiptCodeActivity.class);
        ActivityStack.getInstance().finishActivityByClass(ScanCodeActivity.class);

        //显示支付结果
        QueryPayResultBean payResultBean = (QueryPayResultBean) getIntent().getSerializableExtra("install_pay_result");
        if (payResultBean != null) {
            showPayResult(payResultBean);
        }
    }

    private void showPayResult(QueryPayResultBean payResultBean) {
        if (payResultBean == null) {
            return;
        }
        // body is read without a check, so a result bean passed here must carry a body.
        QueryPayResultBean.BodyBean body = payResultBean.getBody();
        tvRealPay.setText(StringUtils.toDisplayText(body.getPayMoneyText()));
        // When the seller email is empty or null, the whole account row is hidden instead of
        // showing a blank value.
        if (TextUtils.isEmpty(body.getSellerEmail())) {
            llAccount.setVisibility(View.GONE);
        } else {
            llAccount.setVisibility(View.VISIBLE);
            tvReceiptAccount.setText(StringUtils.toDisplayText(body.getSellerEmail()));
        }
        tvPaymentAccount.setText(StringUtils.toDisplayText(body.getCustomerName()));
        // The announcement uses the raw amount text, not the display-formatted one.
        receiptText += body.getPayMoneyText() + "元";
        tvRealPay.setText(StringUtils.toDisplayText(body.getPayMoneyText()));
        orderId = body.getOrderId();
        // Speech runs once per creation, after every field has been filled.
        if (SpHelper.isVoiceBroadcastOn()) {
            SpeechManager.getInstance().speak(receiptText);
        }
    }

    @OnClick({R.id.tv_title, R.id.btn_continue_receive, R.id.btn_see_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.btn_continue_receive://继续收款
                this.finish();
                break;
            case R.id.btn_see_detail://查看详情
                // withLong takes a primitive, so unboxing a null orderId would throw; the guard
                // leaves the click with no effect instead.
                if(orderId == null){
                    return;
                }
                ARouter.getInstance().build("/navigateTo/billDetailActivity").withLong("orderId",orderId).navigation();
                break;
        }
    }
}
