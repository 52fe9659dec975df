/*
 * Shows the detail of one red-packet bill, identified by the orderId passed in the starting
 * intent. onCreate hides the content, reads the id and starts loadBill. loadBill posts the id, and
 * a successful reply makes the content visible. A 200 reply with a body fills the rows through
 * showBill, 499 signs the user out, and other statuses show the server message. The title view
 * finishes the activity.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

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

import com.alibaba.android.arouter.facade.annotation.Route;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ZfbRedReceiptResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 说明：红包拉新账单详情
 */
@Route(path = "/navigateTo/RedBillDetailActivity")
public class RedBillDetailActivity extends BaseActivity {
    public static final String TAG = RedBillDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;

    @BindView(R.id.tv_bill_state)
    TextView tvBillState;
    @BindView(R.id.stv_receive_time)
    SuperTextView stvReceiveTime;
    @BindView(R.id.stv_sellerAccount)
    SuperTextView stvSellerAccount;
    @BindView(R.id.stv_operator)
    SuperTextView stvOperator;
    @BindView(R.id.stv_order_no)
    SuperTextView stvOrderNo;
    @BindView(R.id.stv_serial_number)
    SuperTextView stvSerialNumber;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_money_account)
    TextView tvMoneyAccount;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    /**
     * Boxed Long, read from the intent with a default of 0. loadBill treats both null and 0 as "no
     * order" and sends nothing.
     */
    private Long orderId;
    private void initView() {
        tvTitle.setText("账单详情");
        Intent intent=getIntent();
        // A missing "orderId" extra yields 0, so the screen then stays hidden with no request
        // made.
        orderId=intent.getLongExtra("orderId",0);
    }

    /**
     * 显示账单详情
     * @param zfbRedReceiptResultBean
     */
    private void showBill(ZfbRedReceiptResultBean.BodyBean zfbRedReceiptResultBean){
        // Every value passes through StringUtils.safeString before display, so a missing field
        // never reaches setRightString or setText directly.
        stvReceiveTime.setRightString(StringUtils.safeString(zfbRedReceiptResultBean.getPayTime()));
        stvSellerAccount.setRightString(StringUtils.safeString(zfbRedReceiptResultBean.getSellerEmail()));
        stvOperator.setRightString(StringUtils.safeString(zfbRedReceiptResultBean.getSalesmanName()));
        stvOrderNo.setRightString(StringUtils.safeString(zfbRedReceiptResultBean.getOrderNo()));
        stvSerialNumber.setRightString(StringUtils.safeString(zfbRedReceiptResultBean.getPayNo()));
        tvAccount.setText(StringUtils.safeString(zfbRedReceiptResultBean.getCustomerName()));
        tvMoneyAccount.setText(StringUtils.safeString(zfbRedReceiptResultBean.getPayMoneyText()));

    }

    /**
     * 从网络获取账单详情
     */
    private void loadBill(){
        // With no usable id, the method returns before any request, and layoutRoot stays GONE from
        // onCreate.
        if(orderId==null||0L==orderId){
            return;
        }
        // The object from getInstance is reused, so orderId and type are set on it right before
        // serialising.
        BaseRequestBean baseRequestBean=BaseRequestBean.getInstance();
        baseRequestBean.orderId=orderId;
        // The request also sends type 1 alongside the order id.
        baseRequestBean.type=1;
        String json= GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest postRequest=((PostRequest) OkGo.post(ApiUrls.getInstance().queryHbconsumeOrderUrl).tag(this))
                .isSpliceUrl(true).upJson(json);
        postRequest.execute(new DialogCallback<String>(this,json){
            @Override
            public void onError(Response<String> response) {
                // Failure handling is left to the DialogCallback base, and the content stays
                // hidden.
                super.onError(response);

            }

            @Override
            public void onSuccess(Response<String> response) {
                // The content is revealed on any successful response, before parsing, so an
                // unparseable body or a non-200 status still shows the unfilled layout.
                layoutRoot.setVisibility(View.VISIBLE);
                ZfbRedReceiptResultBean zfbRedReceiptResultBean= GsonUtils.getGson().fromJson(response.body(),ZfbRedReceiptResultBean.class);
                if(zfbRedReceiptResultBean==null){
                    return;
                }
                switch (zfbRedReceiptResultBean.getStatus()){
                    case 200:
                        ZfbRedReceiptResultBean.BodyBean bodyBean=zfbRedReceiptResultBean.getBody();
                        // A 200 reply without a body shows the layout but fills no rows.
                        if(bodyBean!=null){
                            showBill(bodyBean);
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(RedBillDetailActivity.this, true);
                        break;
                    default:
                        showToast(StringUtils.safeString(zfbRedReceiptResultBean.getMessage()));
                        break;
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bill_detail);

        ButterKnife.bind(this);
        // The content starts hidden so empty rows are not shown before the bill arrives. This runs
        // after binding because layoutRoot is a bound field.
        layoutRoot.setVisibility(View.GONE);
        initView();
        loadBill();

    }

    /**
     * Only the title is clickable here, and it closes the screen.
     */
    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }
}
