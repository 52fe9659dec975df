/*
 * Screen that loads one order's details by the orderId intent extra, fills a set of text views
 * with them, and lets the user copy the order number. onCreate binds views and reads orderId in
 * initView, then requestOrderDetail posts it as JSON. On status 200 the response's data is stored
 * in orderDetail and shown; status 499 logs out to login, and other statuses toast the server
 * message. orderDetail is shared with the click handler, which copies its order number only after
 * a successful load.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.HkOrderDetailBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * @describe 港卡订单详情信息
 */

@Route(path = "/navigateTo/HKOrderDetailActivity")
public class HKOrderDetailActivity extends BaseActivity {
    public static final String TAG = HKOrderDetailActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hk_customer_name)
    TextView hkCustomerName;
    @BindView(R.id.hk_phone)
    TextView hkPhone;
    @BindView(R.id.hk_address)
    TextView hkAddress;
    @BindView(R.id.hk_order_no)
    TextView hkOrderNo;
    @BindView(R.id.hk_operator)
    TextView hkOperator;

    @BindView(R.id.hk_package_name)
    TextView hkPackageName;
    @BindView(R.id.hk_order_time)
    TextView hkOrderTime;
    @BindView(R.id.hk_logistics_company)
    TextView hkLogisticsCompany;
    @BindView(R.id.hk_logistics_code)
    TextView hkLogisticsCode;

    @BindView(R.id.hk_delivery_status)
    TextView hkDeliveryStatus;
    @BindView(R.id.hk_certification_status)
    TextView hkCertificationStatus;
    @BindView(R.id.hk_active_status)
    TextView hkActiveStatus;

    @BindView(R.id.hk_certification_time)
    TextView hkCertificationTime;
    @BindView(R.id.hk_active_time)
    TextView hkActiveTime;

    private Intent intent;
    private long orderId;
    /**
     * Null until a 200 response with a body arrives; the copy action reads the order number from
     * it.
     */
    private HkOrderDetailBean.BodyBean.DataBean orderDetail;

    private void initView() {
        tvTitle.setText("订单详情");
        intent = getIntent();
        // 0 is the default when the extra is absent, and it makes requestOrderDetail skip the
        // request.
        orderId = intent.getLongExtra("orderId", 0);
    }

    private void showOrderDetail(HkOrderDetailBean.BodyBean.DataBean bean) {
        // Name and phone get fixed label prefixes; address, order number, operator, product name
        // and order time are set as returned.
        hkCustomerName.setText("收货人：" + bean.getCustomerName());
        hkPhone.setText("手机号：" + bean.getCustomerPhone());
        hkAddress.setText(bean.getAddress());
        hkOrderNo.setText(bean.getOrderNo());
        hkOperator.setText(bean.getOperatorText());

        hkPackageName.setText(bean.getProductName());
        hkOrderTime.setText(bean.getCreateTimeText());

        String isSend = bean.getIsSendText();
        String status = bean.getStatusText();
        String tradeInfoTime = bean.getTransitTimeText();
        String activeStatus = bean.getIsActiveText();
        String notifyTimeText = bean.getNotifyTimeText();
        String activeTime = bean.getActiveTimeText();

        String logisticsCompany = bean.getLogisticsCompany();
        String logisticsCompanyCode = bean.getLogisticsCompanyCode();

        hkDeliveryStatus.setText(StringUtils.safeString(isSend));
        hkCertificationStatus.setText(StringUtils.safeString(status));
        // The certification-time view is filled from the transit time text, and the logistics-code
        // view from the logistics company code.
        hkCertificationTime.setText(StringUtils.safeString(tradeInfoTime));
        hkActiveStatus.setText(StringUtils.safeString(activeStatus));
        hkLogisticsCode.setText(StringUtils.safeString(logisticsCompanyCode));
        hkActiveTime.setText(StringUtils.safeString(activeTime));
        hkLogisticsCompany.setText(StringUtils.safeString(logisticsCompany));
    }

    private void requestOrderDetail() {
        // Without an orderId nothing is sent, and the views keep their layout defaults.
        if (0 == orderId) {
            return;
        }
        // The bean from getInstance gets this orderId before it is serialized into the request
        // body.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.orderId = orderId;
        String requestBody = GsonUtils.getGson().toJson(baseRequestBean);

        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().hkOrderDetailUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestBody);

        // The same serialized body is passed to DialogCallback as its second argument.
        request.execute(new DialogCallback<String>(this, requestBody) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                HkOrderDetailBean bean = GsonUtils.getGson().fromJson(response.body(), HkOrderDetailBean.class);
                if (null == bean) {
                    return;
                }

                int status = bean.getStatus();
                switch (status) {
                    case 200:
                        // A 200 with no body leaves orderDetail unset, so the copy button does
                        // nothing.
                        if (null != bean.getBody()) {
                            orderDetail = bean.getBody().getData();
                            showOrderDetail(orderDetail);
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(HKOrderDetailActivity.this, true);
                        break;
                    default:
                        showToast(bean.getMessage());
                        break;
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hkorder_detail);
        ButterKnife.bind(this);

        initView();
        // initView must run first, because requestOrderDetail reads the orderId it sets.
        requestOrderDetail();
    }

    /**
     * The copy button is wired only through this annotation; the title finishes the screen.
     */
    @OnClick({R.id.tv_title, R.id.tv_copy})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_copy:
                // the order detail may not be loaded yet
                if (null == orderDetail) {
                    break;
                }
                String orderNo = orderDetail.getOrderNo();
                // An empty order number copies nothing and shows no toast.
                if (!TextUtils.isEmpty(orderNo)) {
                    ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip is plain text labelled "Label"; the toast appears only after
                    // setPrimaryClip returns.
                    ClipData clipData = ClipData.newPlainText("Label", orderNo);
                    manager.setPrimaryClip(clipData);
                    showToast("复制成功!");
                }
                break;
            default:
                break;
        }
    }

}
