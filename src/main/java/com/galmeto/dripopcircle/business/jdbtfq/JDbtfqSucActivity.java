/*
 * Shows the result of an installment collection. On opening, it first posts an event that makes
 * the entry form clear itself. It then shows the staging info and total amount from the
 * 'install_pay_result' extra and keeps the order id for the bill detail link.
 */
package com.galmeto.dripopcircle.business.jdbtfq;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.BillDetailBean;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：白条分期收款成功页面
 */
@Route(path = "/navigateTo/JDbtfqSucActivity")
public class JDbtfqSucActivity extends BaseActivity {

    public static final String TAG = JDbtfqSucActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_state_title)
    TextView tvStateTitle;
    @BindView(R.id.tv_stage_detail)
    TextView tvStageDetail;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    /**
     * Stays 0 when the extra cannot be read, and that 0 is then passed to the bill detail screen.
     */
    private long orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdbtfq_suc);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * 初始化视图方法
     */
    private void initView() {
        tvTitle.setText("收款状态");
        // Posted before the extra is read, so the entry form is cleared even when the data below
        // turns out to be bad.
        EventBus.getDefault().post(new MessageEvent("jdbtfq_receive_success"));
        BillDetailBean.BodyBean.OrderDetailBean result = (BillDetailBean.BodyBean.OrderDetailBean) getIntent().getSerializableExtra("install_pay_result");
        // A missing extra leaves result null; the first getter then throws, and the toast is shown
        // instead of the details.
        try {
            orderId = result.getOrderId();
            tvStageDetail.setText(result.getStagingInfo());
            tvTotalAmount.setText(result.getPayMoneyText());
        } catch (Exception e) {
            showToast("数据有误，请稍后重试！");
        }
    }

    /**
     * 点击事件监听
     */
    @OnClick({R.id.tv_title, R.id.tv_continue, R.id.tv_bill_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            // Title and continue both just close this screen.
            case R.id.tv_continue:
                finish();
                break;
            case R.id.tv_bill_detail:
                ARouter.getInstance()
                        .build("/navigateTo/billDetailActivity")
                        .withLong("orderId", orderId)
                        .navigation();
                break;
        }
    }

}
