/*
 * Shows a screen-repair order's summary and its payment QR code, then settles the order in one of
 * two ways chosen by the order's pay model. The order arrives as a serializable intent extra and
 * is kept in orderBean. loadOrderInfo fills the views from it and then either shows the
 * company-pay confirm button (model 2) or starts a Timer that calls queryPayStatus (model 1).
 * onStop cancels that timer and onRestart recreates it for model 1, so polling is scheduled only
 * while the page is in the foreground. Both the confirm request and each poll open the pay-success
 * page and finish this one when the server returns status 200 with an order status set; status 499
 * goes to the session-expiry handler.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.OrderSubmitBean;
import com.galmeto.dripopcircle.bean.ScreensaverOrderDetailBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.JsonCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.RequestEncoder;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.galmeto.dripopcircle.widget.CallPhoneView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 该页面展示付款码，需要用户去收银台付款
 */
public class ScreensaverQrCodeActivity extends BaseActivity {

    public static final String TAG = ScreensaverQrCodeActivity.class.getSimpleName();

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
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.tv_phone_info)
    TextView tvScreenInfo;
    @BindView(R.id.tv_phone_imei)
    TextView tvScreenPhoneImei;
    @BindView(R.id.tv_maintain_type)
    TextView tvMaintainType;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_customer_ID_no)
    TextView tvCustomerIDNo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_pay_qrcode)
    ImageView ivPayQrcode;
    @BindView(R.id.tv_return_edit)
    TextView tvReturnEdit;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrCode;

    @BindView(R.id.ll_customer_pay)
    LinearLayout llCustomerPay;
    @BindView(R.id.btn_confirm_company_pay)
    Button btnCompanyPay;


    /**
     * One dialog instance shared by showAttentionDialog and showReturnEditDialog. Each call
     * replaces its content view, and onDestroy dismisses it if it is still showing.
     */
    private Dialog dialog;
    /**
     * Order passed in by the previous page. It is read once in loadOrderInfo and reused by every
     * request and by onRestart.
     */
    private OrderSubmitBean orderBean;
    /**
     * Poll scheduler for customer payment. It is set to null once cancelled, because a cancelled
     * Timer cannot schedule again; onRestart treats null as the sign that a new one is needed.
     */
    private Timer timer;
    /**
     * Gate for the company-pay button: confirmCompanyPay runs only when check() returns false.
     */
    private RateLimiter payLockChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screensaver_qr_code);
        ButterKnife.bind(this);
        ViewUtils.adaptRootLayout(this, R.id.layout_root);
        Log.e("----begin", System.currentTimeMillis() + "");
        // The Timer must exist before loadOrderInfo runs, because that method either cancels it
        // (company pay) or schedules the poll on it (customer pay).
        payLockChecker = new RateLimiter();
        timer = new Timer();
        loadOrderInfo();
    }

    /**
     * 加载页面订单数据
     */
    private void loadOrderInfo() {
        tvTitle.setText("办理蚂蚁碎屏");

        /**
         * 解析得到订单对象，进行页面数据填充
         */
        orderBean = (OrderSubmitBean) getIntent().getSerializableExtra("screen_pay_code");

        // Without a body, nothing is filled in, no QR code is drawn and no polling is scheduled;
        // the timer created in onCreate stays idle until onStop cancels it.
        if (orderBean == null || orderBean.getBody() == null) {
            showToast("数据异常，请返回重试！");
            return;
        }
        //页面填充所需数据
        OrderSubmitBean.BodyBean bodyBean = orderBean.getBody();
        tvScreenInfo.setText(StringUtils.toDisplayText(bodyBean.getModelInfo()));
        tvScreenPhoneImei.setText("IMEI：" + StringUtils.toDisplayText(bodyBean.getImei()));
        tvMaintainType.setText(StringUtils.toDisplayText(bodyBean.getMaintainType()));
        tvCustomerName.setText("办理人：" + bodyBean.getApplicantName());
        tvCustomerPhone.setText(StringUtils.toDisplayText(bodyBean.getApplicantPhoneNo()));
        tvCustomerIDNo.setText(StringUtils.toDisplayText(bodyBean.getApplicantCertNo()));
        tvPrice.setText("¥ " + bodyBean.getPayMoney());

        /**
         * 生成支付二维码
         */
        Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(bodyBean.getPayCode(), 400, 400, null);
        // The order's pay code is encoded into a 400 x 400 pixel QR bitmap for the customer to
        // scan.
        ivPayQrcode.setImageBitmap(qrCodeBitmap);
        /**
         * 判断支付渠道：公司支付（2），隐藏客户支付相关信息，显示确认按钮
         * 客户支付（1），定时查询支付状态
         */
        Integer payModel = bodyBean.getPayModel();
        // payModel is checked for null before each == comparison, because the comparison unboxes
        // the Integer. A value other than 1 or 2 takes neither branch, so nothing is scheduled and
        // both pay layouts keep the visibility set in the layout file.
        if (payModel != null && payModel == 2) {
            //公司支付，销毁定时查询器
            timer.cancel();
            // Set to null so onStop skips it. onRestart does not recreate it, because it only does
            // so for pay model 1.
            timer = null;
            //修改显示状态
            btnCompanyPay.setVisibility(View.VISIBLE);
            llCustomerPay.setVisibility(View.GONE);
        } else if (payModel != null && payModel == 1) {
            //客户自己支付，开启定时循环查询器
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own background thread, not on the main thread.
                    queryPayStatus();
                }
            };
            // Worked timing: if the task is scheduled at t=0, queries fire at 5 s, 7 s, 9 s and so
            // on until onStop cancels the timer. onStop also runs after a success finishes the
            // page.
            if (timer != null) {
                //延时5秒后，每2秒重复执行
                timer.schedule(task, 5000, 2000);
            }
        }
        Log.e("----end", System.currentTimeMillis() + "");
    }

    /**
     * tv_title is registered here but has no case in the switch, so a tap on the title does
     * nothing.
     */
    @OnClick({R.id.btn_back, R.id.tv_title, R.id.tv_return_edit, R.id.tv_service_phone, R.id.btn_confirm_company_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_return_edit:
                /**
                 * 确认后关闭页面，返回修改资料
                 */
                showReturnEditDialog("是否要返回修改资料？");
                break;
            case R.id.tv_service_phone:
                // The number offered for dialing is whatever text tvServicePhone currently shows.
                CallPhoneView callPhoneDialog = new CallPhoneView(this, tvServicePhone.getText().toString());
                callPhoneDialog.showDialog();
                break;
            case R.id.btn_confirm_company_pay:
                // A true result from check() drops the tap, so no request is sent.
                if (!payLockChecker.check()) {
                    confirmCompanyPay();
                }
                break;
        }
    }

    /**
     * 请求是否完成公司账号支付
     */
    private void confirmCompanyPay() {
        // Assumes the order body is non-null, which loadOrderInfo checked before it made this
        // button visible.
        if (orderBean == null || orderBean.getBody().getOrderId() == null) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderBean.getBody().getOrderId();
        String jsonStr = RequestEncoder.getInstance().encode(requestBean);
        // The request is tagged with this activity, so onDestroy's cancelTag aborts it if the page
        // closes first.
        PostRequest<String> request = ((PostRequest) OkGo.post(AppConfig.getInstance().confirmCompanyPayUrl)
                .tag(this)).isSpliceUrl(true);
        request.upJson(jsonStr);
        request.execute(new DialogCallback<String>(this, jsonStr, true) {
            @Override
            public void onSuccess(Response<String> response) {
                ScreensaverOrderDetailBean orderSubmitBean = new Gson().fromJson(response.body(),
                        ScreensaverOrderDetailBean.class);
                if (orderSubmitBean != null) {
                    // Status 200 with an order status opens the success page, carrying the whole
                    // response bean. Status 200 without an order status leaves the page as it is.
                    // Any other code except 499 shows the server message in the attention dialog.
                    switch (orderSubmitBean.getStatus()) {
                        case 200:
                            if (orderSubmitBean.getBody().getOrderStatus() != null) {
                                ARouter.getInstance().build("/navigateTo/ScreensaverPaySuccessActivity")
                                        .withSerializable("screen_order_detail", orderSubmitBean).navigation();
                                finish();
                            }
                            break;
                        case 499:
                            SessionUtils.handleSessionExpired(ScreensaverQrCodeActivity.this, true);
                            break;
                        default:
                            showAttentionDialog(StringUtils.toDisplayText(orderSubmitBean.getMessage()));
                            break;
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 定时请求订单支付状态
     */
    private void queryPayStatus() {
        if (orderBean == null || orderBean.getBody().getOrderId() == null) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderBean.getBody().getOrderId();
        // synFlag is set only for this status query, not for the confirm request.
        requestBean.synFlag = "1";
        String jsonStr = RequestEncoder.getInstance().encode(requestBean);
        // The same timestamp goes into the "time" param and into the signature of the JSON body,
        // so both must come from this one call. isSpliceUrl(true) puts time and sign on the URL
        // while the JSON is sent as the body.
        long timestamp = SignUtils.getTimestamp();
        PostRequest<String> request = (PostRequest) ((PostRequest)
                ((PostRequest) OkGo.post(AppConfig.getInstance().queryPayStatusUrl)
                        .tag(this)).isSpliceUrl(true).params("time", timestamp, new boolean[0]))
                .params("sign", SignUtils.sign(jsonStr, timestamp), new boolean[0]);

        request.upJson(jsonStr);
        request.execute(new JsonCallback<String>(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ScreensaverOrderDetailBean orderSubmitBean = new Gson().fromJson(response.body(), ScreensaverOrderDetailBean.class);
                if (orderSubmitBean != null) {
                    switch (orderSubmitBean.getStatus()) {
                        case 200:
                            // isFinishing() prevents a second navigation when an earlier poll has
                            // already succeeded and the response to a request still in flight
                            // arrives later.
                            if (orderSubmitBean.getBody().getOrderStatus() != null && !isFinishing()) {
                                ARouter.getInstance().build("/navigateTo/ScreensaverPaySuccessActivity")
                                        .withSerializable("screen_order_detail", orderSubmitBean).navigation();
                                finish();
                            }
                            break;
                        case 499:
                            SessionUtils.handleSessionExpired(ScreensaverQrCodeActivity.this, true);
                            break;
                        // Other codes are ignored, so the next scheduled poll simply tries again.
                        default:
                            break;
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 显示操作提示弹窗
     *
     * @param msg
     */
    private void showAttentionDialog(String msg) {
        // The dialog is reused if it already exists. setContentView below swaps in this layout
        // even if the return-edit dialog used the dialog before.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_attention_msg);
        ViewGroup viewGroup = dialog.findViewById(R.id.ll_attention_dialog_msg);
        ViewUtils.adaptViewGroup(viewGroup);
        dialog.setCanceledOnTouchOutside(false);
        Window win = dialog.getWindow();
        if (win != null) {
            // Views are looked up through the window after setContentView, so they belong to the
            // layout that was just set.
            Button btnAction = win.findViewById(R.id.btn_confirm);
            TextView tvContent = win.findViewById(R.id.tv_content);
            tvContent.setText(msg);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            //判断activity是否isFinishing
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * 修改资料弹窗
     *
     * @param msg 弹窗注意事项
     */
    private void showReturnEditDialog(String msg) {
        // An empty message shows no dialog.
        if (!TextUtils.isEmpty(msg)) {
            if (dialog == null) {
                dialog = new Dialog(this, R.style.DialogStyle);
            }
            dialog.setContentView(R.layout.dialog_attention_register);
            ViewGroup viewGroup = dialog.findViewById(R.id.ll_attention_dialog_msg);
            ViewUtils.adaptViewGroup(viewGroup);
            dialog.setCanceledOnTouchOutside(false);
            Window win = dialog.getWindow();
            if (win != null) {
                SuperTextView btnCancel = win.findViewById(R.id.stv_cancel);
                SuperTextView btnAction = win.findViewById(R.id.stv_register);
                TextView tvContent = win.findViewById(R.id.tv_content);
                // Only the confirm button's label is set in code; the cancel button keeps its text
                // from the layout.
                btnAction.setCenterString("确定");
                tvContent.setText(msg);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming closes this page without a result, which returns to the
                        // previous page for edits; the dialog is then dismissed so it does not
                        // outlive the activity.
                        finish();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                //判断activity是否isFinishing
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Runs each time the page leaves the foreground, including after finish(), so no further polls
     * are scheduled once the page is hidden.
     */
    @Override
    protected void onStop() {
        //页面切换到后台时停止定时任务
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //页面回到前台时重新开启客户支付的定时查询
        if (timer == null && orderBean != null && orderBean.getBody() != null) {
            // Only customer pay restarts polling, with the same 5 s delay and 2 s period as
            // loadOrderInfo. Company pay and an order without a body get no timer.
            Integer payModel = orderBean.getBody().getPayModel();
            if (payModel != null && payModel == 1) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        queryPayStatus();
                    }
                }, 5000, 2000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, both the confirm call and any poll
        // still in flight.
        OkGo.getInstance().cancelTag(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
