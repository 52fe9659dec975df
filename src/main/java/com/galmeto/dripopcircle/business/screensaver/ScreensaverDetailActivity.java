/*
 * Shows one order's details and the actions allowed on it. onCreate hides the root layout,
 * registers with EventBus and reads the orderId extra. loadOrderDetail then posts an encoded
 * request, stores the parsed reply in orderDetail and renders it through showOrderDetail and
 * showRefundList. The click handlers read orderDetail to open follow-up screens with the same
 * order id, and the confirm dialog calls requestRefund, which reloads the details after a status
 * 200 reply. A "receive_success" MessageEvent also reloads them, and onDestroy cancels this
 * activity's requests, unregisters from EventBus and dismisses the dialog.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.InstantRefundBean;
import com.galmeto.dripopcircle.bean.ScreenDetailRefundBean;
import com.galmeto.dripopcircle.bean.ScreensaverOrderDetailBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.adapter.ScreenDetailRefundAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ActivityStack;
import com.galmeto.dripopcircle.utils.FullyLinearLayoutManager;
import com.galmeto.dripopcircle.utils.RequestEncoder;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.galmeto.dripopcircle.widget.BigAvatarView;
import com.galmeto.dripopcircle.widget.CallPhoneView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:碎屏保订单详情
 */
public class ScreensaverDetailActivity extends BaseActivity {
    public static final String TAG = ScreensaverDetailActivity.class.getSimpleName();

    @BindView(R.id.btn_back) ImageView btnBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_right) ImageView ivRight;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.tv_status_des) TextView tvStatusDes;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.tv_order_des) TextView tvOrderDes;
    @BindView(R.id.rl_order_status) RelativeLayout rlOrderStatus;
    @BindView(R.id.iv_imei_img) ImageView ivImeiImg;
    @BindView(R.id.tv_phone_info) TextView tvPhoneInfo;
    @BindView(R.id.tv_imei_info) TextView tvImeiInfo;
    @BindView(R.id.tv_maintain_type) TextView tvMaintainType;
    @BindView(R.id.rl_phone_info) RelativeLayout rlPhoneInfo;
    @BindView(R.id.tv_customer_name) TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone) TextView tvCustomerPhone;
    @BindView(R.id.tv_customer_ID_no) TextView tvCustomerIDNo;
    @BindView(R.id.ll_customer_info) LinearLayout llCustomerInfo;
    @BindView(R.id.ll_refund_oper) LinearLayout llRefundOper;
    @BindView(R.id.ll_refund_record) LinearLayout llRefundRecord;
    @BindView(R.id.layout_root) LinearLayout layoutRoot;
    @BindView(R.id.ll_re_apply) LinearLayout llReApply;
    @BindView(R.id.tv_pay_model) TextView tvPayModel;
    @BindView(R.id.tv_service_phone) TextView tvServicePhone;
    @BindView(R.id.tv_auto_refund) TextView tvRefundInfo;
    @BindView(R.id.tv_pay_time) TextView tvPayTime;
    @BindView(R.id.tv_failure_reason) TextView tvFailureReason;
    @BindView(R.id.tv_order_price) TextView tvOrderPrice;
    @BindView(R.id.ll_refund_now) LinearLayout llRefundNow;
    @BindView(R.id.tv_refund) TextView tvRefund;
    @BindView(R.id.tv_change_imei) TextView tvChangeImei;
    @BindView(R.id.tv_refund_now) TextView tvRefundNow;
    @BindView(R.id.rv_refund_record) RecyclerView rvRefundList;//换机记录，退款记录
    @BindView(R.id.tv_re_apply) TextView tvReApply;

    /**
     * Last parsed detail reply, replaced on every load even when its status is not 200. It stays
     * null until a reply parses, so each handler checks it and its body before reading the order
     * id.
     */
    private ScreensaverOrderDetailBean orderDetail;

    /**
     * Created on the first confirm request and reused after that; onDestroy dismisses it if it is
     * still showing.
     */
    private Dialog attentionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screensaver_detail);
        ButterKnife.bind(this);
        ViewUtils.applyToRootView(this, R.id.layout_root);
        // Stays invisible until loadOrderDetail's success or error callback makes it visible. If
        // the orderId extra is missing, no request is sent and the page stays hidden.
        layoutRoot.setVisibility(View.INVISIBLE);
        // onMoonEvent is the subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setupViews();
    }

    private void setupViews() {
        tvTitle.setText("蚂蚁碎屏");
        tvCustomerPhone.setTextColor(Color.parseColor("#208fec"));

        // getLongExtra returns 0 when the extra is absent, so 0 is taken to mean there is no order
        // to load.
        Long orderId = getIntent().getLongExtra("orderId", 0);

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRefundList.setLayoutManager(layoutManager);

        if (orderId != 0) {
            loadOrderDetail(orderId);
        }
    }

    @OnClick({R.id.btn_back, R.id.iv_imei_img, R.id.tv_customer_phone, R.id.tv_customer_ID_no
            , R.id.tv_refund, R.id.tv_change_imei, R.id.tv_refund_now, R.id.tv_service_phone
            , R.id.tv_re_apply})
    public void onViewClicked(View view) {
        // Handles every bound click by view id. The three navigation cases do nothing until
        // orderDetail and its body have been loaded.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_imei_img://原手机图片
                // Opens the enlarged image only after a reply with an image URL has been parsed.
                if (orderDetail != null && orderDetail.getBody() != null && orderDetail.getBody().getImgUrl() != null) {
                    new BigAvatarView(this).setUrl(orderDetail.getBody().getImgUrl());
                }
                break;
            case R.id.tv_customer_phone://客户电话
                // Dials whatever text the view currently shows, which is the applicant phone
                // written by showOrderDetail.
                new CallPhoneView(this, tvCustomerPhone.getText().toString()).showDialog();
                break;
            case R.id.tv_customer_ID_no://客户身份号
                break;
            case R.id.tv_refund://申请退款
                if (orderDetail == null || orderDetail.getBody() == null) break;
                // Started for a result with request code 101, the same code the change-IMEI route
                // uses; the re-apply route below is started without one.
                ARouter.getInstance().build("/navigateTo/ScreensaverApplyRefundActivity")
                        .withLong("orderId", orderDetail.getBody().getOrderId())
                        .navigation(this, 101);
                break;
            case R.id.tv_change_imei://更换IMEI
                if (orderDetail == null || orderDetail.getBody() == null) break;
                ARouter.getInstance().build("/navigateTo/ScreensaverChangeIMEIActivity")
                        .withLong("orderId", orderDetail.getBody().getOrderId())
                        .navigation(this, 101);
                break;
            case R.id.tv_refund_now://立即退款给用户
                // Only asks for confirmation; the refund request is sent from the dialog's confirm
                // button.
                showConfirmDialog("是否立即退款给用户？");
                break;
            case R.id.tv_service_phone://客服电话
                new CallPhoneView(this, tvServicePhone.getText().toString()).showDialog();
                break;
            case R.id.tv_re_apply://重新申请
                if (orderDetail == null || orderDetail.getBody() == null) break;
                ARouter.getInstance().build("/navigateTo/HandleScreenSerPhoneInfoActivity")
                        .withLong("orderId", orderDetail.getBody().getOrderId())
                        .navigation(this);
                break;
            default:
                break;
        }
    }

    /**
     * 展示Dialog
     */
    private void showConfirmDialog(String msg) {
        // The Dialog object is reused, but its content view and both listeners are set again on
        // each call, so each call shows the message passed in.
        if (attentionDialog == null) {
            attentionDialog = new Dialog(this, R.style.DialogStyle);
        }

        attentionDialog.setContentView(R.layout.dialog_attention_register);
        ViewUtils.applyToViewGroup((ViewGroup) attentionDialog.findViewById(R.id.ll_attention_dialog_msg));

        // The user must pick one of the two buttons to close the dialog; touching outside it does
        // nothing.
        attentionDialog.setCanceledOnTouchOutside(false);
        Window window = attentionDialog.getWindow();
        if (window != null) {
            SuperTextView stvCancel = window.findViewById(R.id.stv_cancel);
            SuperTextView stvRegister = window.findViewById(R.id.stv_register);
            TextView tvContent = window.findViewById(R.id.tv_content);
            stvRegister.setCenterString("确定");
            tvContent.setText(msg);
            //取消
            stvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attentionDialog != null) {
                        attentionDialog.dismiss();
                    }
                }
            });

            //确定
            stvRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent first and the dialog is closed right away; the result
                    // comes back later through requestRefund's callback.
                    requestRefund();
                    if (attentionDialog != null) {
                        attentionDialog.dismiss();
                    }
                }
            });
            // Skips show() while the activity is finishing, so the dialog is not attached to a
            // window that is going away.
            if (!isFinishing()) {
                attentionDialog.show();// 显示
            }
        }
    }

    private void requestRefund() {
        // Nothing is sent before an order has been loaded.
        if (orderDetail == null || orderDetail.getBody() == null) return;
        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.orderId = orderDetail.getBody().getOrderId();
        // The encoded string is sent as the JSON body and is also handed to DialogCallback.
        String postStr = RequestEncoder.getInstance().encode(bean);
        PostRequest<String> request = OkGo.<String>post(AppConfig.getInstance().instantRefundUrl)
                .tag(this);
        request.isSpliceUrl(true)
                .upJson(postStr)
                .execute(new DialogCallback<String>(this, postStr) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson returns null for an empty body, and in that case no branch below
                        // runs.
                        InstantRefundBean refundBean = new Gson().fromJson(response.body(),
                                InstantRefundBean.class);
                        if (refundBean != null) {
                            // 200 reloads the details using the order id from the reply, so the
                            // page shows the order's new state. 499 goes to
                            // SessionUtils.onSessionExpired, and any other status shows the
                            // server's message.
                            switch (refundBean.getStatus()) {
                                case 200:
                                    InstantRefundBean.BodyBean bodyBean = refundBean.getBody();
                                    if (bodyBean != null && bodyBean.getOrderId() != null) {
                                        loadOrderDetail(bodyBean.getOrderId());
                                    }
                                    break;
                                case 499:
                                    SessionUtils.onSessionExpired(ScreensaverDetailActivity.this, false);
                                    break;
                                default:
                                    showToast(refundBean.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Error handling is left to DialogCallback.
                        super.onError(response);
                    }
                });
    }

    /**
     * 请求订单信息
     */
    private void loadOrderDetail(Long orderId) {
        // A null id shows a toast and sends nothing.
        if (orderId == null) {
            showToast("订单信息有误，请重试！");
            return;
        }
        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.orderId = orderId;
        String postStr = RequestEncoder.getInstance().encode(bean);
        PostRequest<String> request = OkGo.<String>post(AppConfig.getInstance().orderDetailUrl)
                .tag(this);
        request.isSpliceUrl(true)
                .upJson(postStr)
                .execute(new DialogCallback<String>(this, postStr) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Shown before parsing, so the page appears even when the status is 499 or
                        // another error.
                        layoutRoot.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        // Stored before the status check, so later clicks use this reply even if
                        // it was an error.
                        orderDetail = gson.fromJson(response.body(),
                                ScreensaverOrderDetailBean.class);
                        if (orderDetail != null) {
                            switch (orderDetail.getStatus()) {
                                case 200:
                                    showOrderDetail(orderDetail);
                                    break;
                                case 499:
                                    SessionUtils.onSessionExpired(ScreensaverDetailActivity.this, false);
                                    break;
                                default:
                                    showToast(orderDetail.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        layoutRoot.setVisibility(View.VISIBLE);
                        super.onError(response);
                    }
                });
    }

    /**
     * 展示数据
     */
    private void showOrderDetail(ScreensaverOrderDetailBean detailBean) {
        // A reply without a body shows a toast and leaves the views as they were.
        if (detailBean == null || detailBean.getBody() == null) {
            showToast("数据有误,请重试！");
            return;
        }
        ScreensaverOrderDetailBean.BodyBean bodyBean = detailBean.getBody();
        tvStatus.setText("（" + StringUtils.toDisplayText(bodyBean.getOrderStatusText()) + "）");
        // Status 1 gets the dark text color; any other value, or null, gets the light gray one.
        if (bodyBean.getOrderStatus() != null
                && bodyBean.getOrderStatus() == 1) {
            tvStatus.setTextColor(Color.parseColor("#333333"));
        } else {
            tvStatus.setTextColor(Color.parseColor("#c4c4c4"));
        }
        tvOrderDes.setText("订单编号：" + bodyBean.getOrderNo());
        tvPayTime.setText("支付时间：" + bodyBean.getPayTime());
        // The price is written only when present, and only pay mode 2 changes the mode text.
        // Otherwise the text already in the layout stays.
        if (!TextUtils.isEmpty(bodyBean.getPayMoney())) {
            tvOrderPrice.setText("¥ " + bodyBean.getPayMoney());
        }
        Integer type = bodyBean.getPayModel();
        if (type != null && type == 2) {
            tvPayModel.setText("公司代付");
        }
        // Loaded with the application context, so the image request follows the application's
        // lifecycle rather than this activity's. centerInside fits the whole image inside the view
        // without cropping.
        Glide.with(getApplicationContext())
                .load(bodyBean.getImgUrl())
                .autoClone()
                .centerInside()
                .into(ivImeiImg);
        tvPhoneInfo.setText(StringUtils.toDisplayText(bodyBean.getModelInfo()));
        tvImeiInfo.setText("IMEI：" + StringUtils.toDisplayText(bodyBean.getImei()));
        tvMaintainType.setText(StringUtils.toDisplayText(bodyBean.getMaintainType()));
        tvCustomerName.setText("办理人：" + bodyBean.getApplicantName());
        tvCustomerPhone.setText(StringUtils.toDisplayText(bodyBean.getApplicantPhoneNo()));
        tvCustomerIDNo.setText("身份证号：" + bodyBean.getApplicantCertNo());
        //操作状态：0-全部隐藏、1-可申请退款、2-展示重新申请和立即退款、3-申请退款不可点击
        int operType = bodyBean.getOperType();
        if (operType == 0) {
            llReApply.setVisibility(View.GONE);
            llRefundNow.setVisibility(View.GONE);
            llRefundOper.setVisibility(View.GONE);
        } else if (operType == 1) {
            llReApply.setVisibility(View.GONE);
            llRefundNow.setVisibility(View.GONE);
            llRefundOper.setVisibility(View.VISIBLE);
            // Clicks are enabled again because an earlier reply with operType 3 may have disabled
            // them.
            tvRefund.setClickable(true);
            tvRefund.setTextColor(Color.parseColor("#419bf9"));
        } else if (operType == 2) {
            llReApply.setVisibility(View.VISIBLE);
            llRefundNow.setVisibility(View.VISIBLE);
            llRefundOper.setVisibility(View.GONE);
            tvRefund.setClickable(true);
            tvRefundInfo.setText(StringUtils.toDisplayText(bodyBean.getRefundTimeInfo()));
        } else if (operType == 3) {
            llReApply.setVisibility(View.GONE);
            llRefundNow.setVisibility(View.GONE);
            llRefundOper.setVisibility(View.VISIBLE);
            tvRefund.setTextColor(Color.parseColor("#9b9b9b"));
            // With clicks disabled the refund row stays visible, but its listener never fires, so
            // onViewClicked never receives tv_refund.
            tvRefund.setClickable(false);
        }
        // Written only when non-empty, so an empty failure reason leaves the view's current text.
        if (!TextUtils.isEmpty(bodyBean.getFailInfo())) {
            tvFailureReason.setText("失败原因：" + StringUtils.toDisplayText(bodyBean.getFailInfo()));
        }

        showRefundList(bodyBean.getImeiChangeList(), bodyBean.getRefundList(), bodyBean.getOrderStatus());
    }

    /**
     * Builds one list with all IMEI-change records first and refund records after them. IMEI
     * changes are marked with setType(true) and refunds with setType(false), and refunds also get
     * the order status. The records are the reply's own objects, assigned as
     * ScreenDetailRefundBean and changed in place. Null or empty lists add nothing, and each call
     * sets a new adapter that replaces the old rows.
     */
    private void showRefundList(List<ScreensaverOrderDetailBean.BodyBean.ImeiChangeListBean> imeils
            , List<ScreensaverOrderDetailBean.BodyBean.RefundListBean> refunds, Integer orderStatus) {
        List<ScreenDetailRefundBean> listBeen = new ArrayList<>();
        if (imeils != null && imeils.size() != 0) {
            for (int i = 0; i < imeils.size(); i++) {
                ScreenDetailRefundBean bean = imeils.get(i);
                bean.setType(true);
                listBeen.add(bean);
            }
        }
        if (refunds != null && refunds.size() != 0) {
            for (int i = 0; i < refunds.size(); i++) {
                ScreenDetailRefundBean bean = refunds.get(i);
                bean.setType(false);
                bean.setOrderStatus(orderStatus);
                listBeen.add(bean);
            }
        }
        ScreenDetailRefundAdapter listAdapter = new ScreenDetailRefundAdapter(R.layout.screensaver_refundinfo_view, listBeen);
        rvRefundList.setAdapter(listAdapter);
    }

    /**
     * 收到事件后刷新订单详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // Delivered on the main thread. Only a "receive_success" message that carries an order id
        // reloads, and it uses the event's id rather than orderDetail's.
        String message = event.getMessage();
        if (message != null && message.equals("receive_success")
                && event.getOrderId() != null) {
            loadOrderDetail(event.getOrderId());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending requests tagged with this activity, so their callbacks do not run against
        // views of a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        if (attentionDialog != null && attentionDialog.isShowing()) {
            attentionDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, the list screen is reopened if
        // ActivityStack still holds one; otherwise the HandleScreenSerPhoneInfoActivity route is
        // opened. Both use NEW_TASK with CLEAR_TOP, so an existing instance is brought forward and
        // the activities above it are closed. The back button in the title bar takes this same
        // path.
        super.onBackPressed();
        //返回
        if (!ActivityStack.getInstance().hasActivity(ScreensaverListActivity.class)) {
            ARouter.getInstance().build("/navigateTo/HandleScreenSerPhoneInfoActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this);
        } else {
            ARouter.getInstance().build("/navigateTo/ScreensaverListActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this);
        }
    }
}
