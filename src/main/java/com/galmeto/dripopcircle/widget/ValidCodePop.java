/*
 * Shows a centered dialog that confirms an early repayment of one order with a verification code
 * sent to the customer's phone. Tapping the countdown view asks the server to send a code for
 * orderId, and confirming posts the typed code for the same order. A 200 answer to the submit
 * notifies the hosting activity through PrepaySubmitCallback and closes the dialog. Status 499 on
 * either request sends the user to the login screen, and any other status shows the server's
 * message. The context given to the constructor must be an Activity that implements
 * PrepaySubmitCallback, because it is cast to both.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import common.net.http.HttpClient;
import common.ui.toast.ToastHelper;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.OpenCodeBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.PrepaySubmitCallback;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;

public class ValidCodePop extends CenterPopupView {
    PrepaySubmitCallback callback;
    private Context mContext;
    private String custPhone;
    private CountDownText countDown;
    /**
     * Order id put into both the send-code request and the submit request.
     */
    private Long orderId;
    /**
     * Bound in onCreate. A submit answer other than 200 or 499 writes the server message here
     * instead of closing, so the user can correct the code and confirm again.
     */
    private TextView tvErrorInfo;

    public ValidCodePop(@NonNull Context context, @NonNull String custPhone, @NonNull Long orderId) {
        super(context);
        // 传入一个Context对象
        this.mContext = context;
        // This cast throws ClassCastException when the dialog is built if the context does not
        // implement PrepaySubmitCallback; mContext is also cast to Activity each time a request
        // callback is created.
        this.callback = (PrepaySubmitCallback) context;
        this.custPhone = custPhone;
        this.orderId = orderId;
    }

    /**
     * Only the countdown view's click listener, set in onCreate, calls this, so countDown is
     * already bound when a response arrives.
     */
    private void prepaySendCode() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        // The JSON is built after orderId is set, so the posted body names this order; the same
        // string is also passed to DialogCallback.
        String requestJson = GsonUtils.getGson().toJson(requestBean);
        HttpClient.<String>post(ApiUrls.getInstance().prepaySendCodeUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestJson)
                .execute(new DialogCallback<String>((Activity) mContext, requestJson, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OpenCodeBean bean = GsonUtils.getGson().fromJson(response.body(), OpenCodeBean.class);
                        if (bean == null) return;

                        // Only a 200 answer starts the countdown on the send-code view, so a
                        // rejected send starts no wait; a 499 logs out, and every other status is
                        // shown as a short toast.
                        switch (bean.getStatus()) {
                            case 200:
                                countDown.countDownStart("获取验证码", true);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin((Activity) mContext, false);
                                break;
                            default:
                                Toast.makeText(mContext, StringUtils.toDisplayText(bean.getMessage()), Toast.LENGTH_SHORT).show();
                                break;
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void prepaySubmit(String vaildCode) {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.orderId = orderId;
        requestBean.vaildCode = vaildCode;
        String requestJson = GsonUtils.getGson().toJson(requestBean);
        HttpClient.<String>post(ApiUrls.getInstance().prepaySubmitUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestJson)
                .execute(new DialogCallback<String>((Activity) mContext, requestJson) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean bean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (bean == null) return;
                        // callback.prepaySubmit runs before dismiss, so the host hears of the
                        // success while the dialog is still on screen; unlike the send-code path,
                        // failures go to tvErrorInfo rather than a toast.
                        switch (bean.getStatus()) {
                            case 200:
                                callback.prepaySubmit();
                                ValidCodePop.this.dismiss();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin((Activity) mContext, false);
                                break;
                            default:
                                tvErrorInfo.setText(StringUtils.toDisplayText(bean.getMessage()));
                                break;
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    // 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    protected void onCreate() {
        super.onCreate();

        countDown = findViewById(R.id.tv_get_dynamic_valid);
        EditText etValid = findViewById(R.id.edit_valid);
        SuperButton sbConfirm = findViewById(R.id.sb_confirm);
        SuperButton sbCancel = findViewById(R.id.sb_cancel);
        TextView tvValidDesc = findViewById(R.id.tv_valid_desc);
        tvErrorInfo = findViewById(R.id.tv_error_info);
        tvValidDesc.setText("提前还款需在顾客知情的情况下进行，我们将会发送验证码到顾客的手机号：" + custPhone);

        // The countdown view doubles as the send-code button.
        countDown.setOnClickListener(view -> prepaySendCode());
        sbCancel.setOnClickListener(view -> dismiss());

        sbConfirm.setOnClickListener(view -> {
            String validCode = etValid.getText().toString();
            // TextUtils.isEmpty rejects only null or zero-length text, so a code made of spaces is
            // still submitted as typed.
            if (TextUtils.isEmpty(validCode)) {
                ToastHelper.show("请输入验证码！");
            } else {
                prepaySubmit(validCode);
            }
        });

    }

    // 返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        // Layout that CenterPopupView shows for this dialog; every id looked up in onCreate has to
        // exist in it.
        return R.layout.dialog_code_veriy_layout;
    }
}
