/*
 * Shows the result of a screen-break service payment, using a ScreensaverOrderDetailBean passed in
 * the intent under "screen_order_detail". initView fills in the amount, who paid and the order
 * result, and uses orderStatus to decide which follow-up control to reveal. onViewClicked routes
 * those controls and the service phone to their actions. Back does not simply close the screen; it
 * routes to HandleScreenSerPhoneInfoActivity with NEW_TASK and CLEAR_TOP.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.ScreensaverOrderDetailBean;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.galmeto.dripopcircle.widget.CallPhoneView;

public class ScreensaverPaySuccessActivity extends BaseActivity {

    public static final String TAG = ScreensaverPaySuccessActivity.class.getSimpleName();
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;
    @BindView(R.id.tv_statue_text)
    TextView tvStatueText;
    @BindView(R.id.tv_view_order_detail)
    TextView tvViewOrderDetail;
    @BindView(R.id.iv_pay_statue)
    ImageView ivPayStatue;
    @BindView(R.id.ll_failure)
    LinearLayout llFailure;
    @BindView(R.id.tv_screen_statues)
    TextView tvScreenStatues;
    @BindView(R.id.iv_screen_statues)
    ImageView ivScreenStatues;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    /**
     * Kept from initView for the detail navigation in onViewClicked; it is null if the intent
     * carried no bean.
     */
    private ScreensaverOrderDetailBean orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screensaver_pay_success);
        ButterKnife.bind(this);
        ViewUtils.applyRootInset(this, R.id.layout_root);
        initView();
    }

    private void initView() {
        tvTitle.setText("办理蚂蚁碎屏");

        orderDetail = (ScreensaverOrderDetailBean) getIntent().getSerializableExtra("screen_order_detail");
        // A missing bean or body leaves every view as the layout defines it.
        ScreensaverOrderDetailBean.BodyBean body = orderDetail != null ? orderDetail.getBody() : null;

        if (body != null) {
            // Fills the money_flag format string with the paid amount.
            tvReceiveMoney.setText(String.format(getResources().getString(R.string.money_flag), body.getPayMoney()));

            //2:公司付款
            if (body.getPayModel() == 2) {
                tvStatueText.setText("公司代付成功");
            } else {
                tvStatueText.setText("用户已支付成功");
            }
            // nullToEmpty keeps a missing description from being set as null.
            tvScreenStatues.setText(StringUtils.nullToEmpty(body.getPayResultDesc()));

            // Status 1 reveals the order-detail link and status 2 the failure row; any other
            // status reveals neither, so no navigation control is shown.
            if (body.getOrderStatus() == 1) {
                ivScreenStatues.setImageResource(R.drawable.screensaver_success);
                tvViewOrderDetail.setVisibility(View.VISIBLE);
            } else if (body.getOrderStatus() == 2) {
                ivScreenStatues.setImageResource(R.drawable.screensaver_faile);
                llFailure.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * tv_right is bound here but has no case below, so taps on it do nothing.
     */
    @OnClick({R.id.btn_back, R.id.tv_right, R.id.tv_view_order_detail, R.id.ll_failure, R.id.tv_service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_failure:
            // Both controls open the detail screen for this order and then finish, so pressing
            // back on the detail screen does not return here.
            case R.id.tv_view_order_detail:
                if (orderDetail == null) {
                    showToast("数据异常，请返回重试!");
                    return;
                }

                ARouter.getInstance().build("/navigateTo/ScreensaverDetailActivity")
                        .withLong("orderId", orderDetail.getBody().getOrderId())
                        .navigation();
                finish();
                break;
            case R.id.tv_service_phone:
                // Uses the number as currently shown in tvServicePhone.
                new CallPhoneView(ScreensaverPaySuccessActivity.this, tvServicePhone.getText().toString()).showDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        ARouter.getInstance().build("/navigateTo/HandleScreenSerPhoneInfoActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
