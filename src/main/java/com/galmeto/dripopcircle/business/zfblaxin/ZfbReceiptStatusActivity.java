/*
 * Shows the details of a paid Alipay receipt that ZfbReceiptCodeActivity passes in under
 * "request_bean". onCreate posts a "receive_success" MessageEvent, which ZfbReceiptActivity
 * handles by clearing its amount field. initView then fills the order number, pay time, seller
 * account and operator rows. Both the title and the continue button simply finish the screen.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.ZfbRedReceiptResultBean;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 查询支付宝 收款结果 界面
 */
@Route(path = "/navigateTo/ZfbReceiptStatusActivity")
public class ZfbReceiptStatusActivity extends BaseActivity {

    public static final String TAG = ZfbReceiptStatusActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.stv_order_no)
    SuperTextView stvOrderNo;
    @BindView(R.id.stv_receive_time)
    SuperTextView stvReceiveTime;
    @BindView(R.id.stv_sellerAccount)
    SuperTextView stvSellerAccount;
    @BindView(R.id.stv_operator)
    SuperTextView stvOperator;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    private ZfbRedReceiptResultBean receiptResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_receipt_status);
        ButterKnife.bind(this);

        // Posted before the extras are read, so the amount screen is reset even when the result
        // bean is missing.
        EventBus.getDefault().post(new MessageEvent("receive_success"));

        initView();
    }

    private void initView() {
        tvTitle.setText("收款结果");
        receiptResult = (ZfbRedReceiptResultBean) getIntent().getSerializableExtra("request_bean");
        // A missing bean or body leaves every row as the layout defines it.
        if (receiptResult == null || receiptResult.getBody() == null) {
            return;
        }
        ZfbRedReceiptResultBean.BodyBean resultBody = receiptResult.getBody();
        // Each row's right-hand text comes from one field of the result body.
        stvOrderNo.setRightString(StringUtils.nullToEmpty(resultBody.getOrderNo()));
        stvReceiveTime.setRightString(StringUtils.nullToEmpty(resultBody.getPayTime()));
        stvSellerAccount.setRightString(StringUtils.nullToEmpty(resultBody.getSellerEmail()));
        stvOperator.setRightString(StringUtils.nullToEmpty(resultBody.getSalesmanName()));
    }
    @OnClick({R.id.tv_title, R.id.tv_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The continue button falls through to the title case, so both close the screen the
            // same way.
            case R.id.tv_continue:
            case R.id.tv_title:
                finish();
                break;
        }
    }
}
