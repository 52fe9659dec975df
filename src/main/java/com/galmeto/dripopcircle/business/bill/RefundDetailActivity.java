/*
 * Shows one refund's details and lets the user approve or reject it. The refund id comes from the
 * "orderId" extra, read in initView. onResume calls loadRefundDetail every time the screen comes
 * back to the foreground; a status-200 reply is drawn by showRefundDetail. The pass and reject
 * buttons open one shared confirmation dialog. Confirming calls submitOperation with operType 1 or
 * 2, and handleAuditResult then either opens another screen with the returned body or reloads the
 * details. Status 499 from either request logs the user out.
 */
package com.galmeto.dripopcircle.business.bill;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.RefundBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 功能：退款详情
 */

@Route(path = "/navigateTo/refundDetailActivity")
public class RefundDetailActivity extends BaseActivity {

    public static final String TAG = RefundDetailActivity.class.getSimpleName();

    /**
     * Refund id from the launch intent. A value of 0 means no id was passed, and both network
     * methods return early without sending anything.
     */
    private long orderId;


    /**
     * These fields are filled when ButterKnife.bind runs in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    /**
     * Bound to R.id.tv_account, but showRefundDetail puts the refund status text into it.
     */
    @BindView(R.id.tv_account)
    TextView tvStatue;
    /**
     * Bound to R.id.tv_transaction_time and filled with the refund audit time.
     */
    @BindView(R.id.tv_transaction_time)
    TextView tvOperateTime;
    @BindView(R.id.stv_refund_money)
    SuperTextView stvRefundMoney;
    @BindView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @BindView(R.id.stv_apply_time)
    SuperTextView stvApplyTime;
    @BindView(R.id.stv_order_no)
    SuperTextView stvOrderNo;
    @BindView(R.id.stv_stage_number)
    SuperTextView stvStageNumber;
    @BindView(R.id.stv_receive_account)
    SuperTextView stvReceiveAccount;
    @BindView(R.id.tv_failure_reason)
    TextView tvFailureReason;
    /**
     * Kept INVISIBLE from onCreate until the first detail response (success or error) arrives.
     */
    @BindView(R.id.activity_refund_detail)
    LinearLayout rootView;
    /**
     * Shown only when the detail's flag equals 1, otherwise GONE.
     */
    @BindView(R.id.ll_button)
    LinearLayout llBtn;

    private void initView() {
        tvTitle.setText("退款详情");
        // A missing extra yields 0, so no detail request is ever sent and rootView stays
        // invisible.
        orderId = getIntent().getLongExtra("orderId", 0);
    }

    /**
     * Copies every field of the detail object into its view and toggles the optional rows. It is
     * only called for status 200.
     */
    private void showRefundDetail(RefundBean bean) {
        RefundBean.BodyBean.RefundDetailBean refundDetail = bean.getBody().getRefundDetail();
        // Without a detail object no view is touched, so the layout keeps whatever it showed
        // before.
        if (null == refundDetail) return;
        // The placeholder drawable is shown until the icon URL loads.
        Glide.with(this)
                .load(refundDetail.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.huabei).centerCrop().dontAnimate())
                .into(ivPayIcon);
        tvStatue.setText(StringUtils.nullToEmpty(refundDetail.getRefundStatusText()));
        tvOperateTime.setText(StringUtils.nullToEmpty(refundDetail.getRefundAuditTime()));
        stvRefundMoney.setRightString(StringUtils.nullToEmpty(refundDetail.getRefundMoneyText()));
        tvApplyPerson.setText(StringUtils.nullToEmpty(refundDetail.getSalesmanInfo()));
        stvApplyTime.setRightString(StringUtils.nullToEmpty(refundDetail.getRefundCreateTime()));
        stvOrderNo.setRightString(StringUtils.nullToEmpty(refundDetail.getOrderNo()));
        // Optional rows collapse when their text is null or empty. For example, a stagingInfo of
        // "" sets the stage-number row to GONE, so it takes no space.
        if (!TextUtils.isEmpty(refundDetail.getStagingInfo())) {
            stvStageNumber.setVisibility(View.VISIBLE);
            stvStageNumber.setRightString(StringUtils.nullToEmpty(refundDetail.getStagingInfo()));
        } else {
            stvStageNumber.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(refundDetail.getAccountInfo())) {
            stvReceiveAccount.setVisibility(View.VISIBLE);
            stvReceiveAccount.setRightString(StringUtils.nullToEmpty(refundDetail.getAccountInfo()));
        } else {
            stvReceiveAccount.setVisibility(View.GONE);
        }

        // flag is a boxed Integer, so the null check below must run before comparing it; unboxing
        // a null would throw.
        Integer flag = refundDetail.getFlag();
        if (!TextUtils.isEmpty(refundDetail.getRefundDesc())) {
            tvFailureReason.setVisibility(View.VISIBLE);
            tvFailureReason.setText(refundDetail.getRefundDesc());
        } else {
            tvFailureReason.setVisibility(View.GONE);
        }

        // Only a flag of exactly 1 reveals the action buttons. Null, 0 or any other value hides
        // them.
        if (null != flag && 1 == flag) {
            llBtn.setVisibility(View.VISIBLE);
        } else {
            llBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the refund id as JSON to refundDetailUrl. Because onResume calls it, it also refreshes
     * the screen after returning from another one.
     */
    private void loadRefundDetail() {
        if (orderId == 0) return;
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.refundId = orderId;

        String requestJson = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().refundDetailUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestJson)
                .execute(new DialogCallback<String>(RefundDetailActivity.this, requestJson) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // An error still reveals the root view, so the screen does not stay blank.
                        rootView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        rootView.setVisibility(View.VISIBLE);
                        // If the body parses to null, the callback ends without any message.
                        RefundBean bean = GsonUtils.getGson().fromJson(response.body(), RefundBean.class);
                        if (null == bean) return;
                        switch (bean.getStatus()) {
                            case 200:
                                showRefundDetail(bean);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(RefundDetailActivity.this, true);
                                break;
                            default:
                                showToast(bean.getMessage());
                                break;
                        }
                    }
                });
    }



    /**
     * Decides where to go after a successful audit. A non-empty creditbuyPayCode sends the whole
     * body to RefundCodeActivity; otherwise the details are reloaded to show the new state.
     */
    private void handleAuditResult(AppInfoBean body) {
        if (null != body && !TextUtils.isEmpty(body.getCreditbuyPayCode())) {
            ARouter.getInstance().build("/navigateTo/RefundCodeActivity")
                    .withSerializable("request_bean", body)
                    .navigation();
        } else {
            loadRefundDetail();
        }
    }

    /**
     * Created on the first showConfirmDialog call and reused for every later one.
     */
    private Dialog dialog;

    private void dismissDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Sends the audit request first and then closes the dialog.
     */
    private void onConfirmClicked(int statue, View v) {
        submitOperation(statue);
        dialog.dismiss();
    }

    /**
     * 提交审核
     */
    private void submitOperation(int statue) {
        // statue becomes operType: 1 from btn_pass, 2 from btn_reject. With no id nothing is sent,
        // and the dialog is still dismissed by the caller.
        if (orderId == 0) return;
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.refundId = orderId;
        requestBean.operType = statue;
        String requestJson = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().refundAuditUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestJson)
                .execute(new DialogCallback<String>(RefundDetailActivity.this, requestJson, true) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // On success the bean is parsed as ResultBean, whose body is an
                        // AppInfoBean that handleAuditResult routes.
                        rootView.setVisibility(View.VISIBLE);
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (null == resultBean) return;
                        switch (resultBean.getStatus()) {
                            case 200:
                                AppInfoBean body = resultBean.getBody();
                                handleAuditResult(body);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(RefundDetailActivity.this, true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * Fills the shared dialog with the prompt and wires both buttons.
     */
    private void showConfirmDialog(String content, final int statue) {
        if (null == dialog) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        // The content view is set again on every call, so the views are fresh and the confirm
        // listener captures the current statue instead of one from an earlier call.
        dialog.setContentView(R.layout.dialog_attention_register);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (null != window) {
            SuperTextView stvCancel = window.findViewById(R.id.stv_cancel);
            SuperTextView stvRegister = window.findViewById(R.id.stv_register);
            stvRegister.setCenterString("确定");
            TextView tvContent = window.findViewById(R.id.tv_content);
            tvContent.setText(content);
            stvCancel.setOnClickListener(v -> dismissDialog(v));
            stvRegister.setOnClickListener(v -> onConfirmClicked(statue, v));
            // Showing a dialog on a finishing activity can throw a window-token error, so it is
            // skipped then.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        // Hidden until loadRefundDetail gets a response, so empty fields are never shown.
        rootView.setVisibility(View.INVISIBLE);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show as well as on every return, for example after RefundCodeActivity
        // closes.
        loadRefundDetail();
    }

    /**
     * The title acts as a back button. Pass and reject only open the confirmation dialog; nothing
     * is sent until the dialog's confirm button is pressed.
     */
    @OnClick({R.id.tv_title, R.id.btn_pass, R.id.btn_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_pass:
                showConfirmDialog("确认同意退款吗？", 1);
                break;
            case R.id.btn_reject:
                showConfirmDialog("确认拒绝退款吗？", 2);
                break;
        }
    }
}
