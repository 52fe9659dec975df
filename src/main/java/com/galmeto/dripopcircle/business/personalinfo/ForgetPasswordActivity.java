/*
 * Runs the forgot-password screen. The user enters a phone number, requests a verification code,
 * then submits a new password twice along with that code. onViewClicked checks the form locally,
 * turns a BaseRequestBean into JSON and posts it with OkGo, tagging each request with the activity
 * so onDestroy can cancel any that are still pending. The response status picks the next step: a
 * code countdown, a register prompt, an attention dialog, logout to login, or an inline message
 * through attentionView. FormTextWatcher keeps the confirm button's state in step with the four
 * fields, and both popup methods reuse the single dialog field.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.OpenCodeBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.user.OpenCodeResultBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.CountDownText;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 忘记
 */

@Route(path = "/navigateTo/forgetPasswordActivity")
public class ForgetPasswordActivity extends BaseActivity {
    public static final String TAG = ForgetPasswordActivity.class.getSimpleName();
    /**
     * Bound fields are package-private so the matching _ViewBinding class in this package can
     * assign them. They stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.edit_user_phone)
    EditTextField editUserPhone;
    @BindView(R.id.tv_get_dynamic_password)
    CountDownText tvGetDynamicPassword;
    @BindView(R.id.edit_new_pwd)
    EditTextField editNewPwd;
    @BindView(R.id.edit_confirm_pwd)
    EditTextField editConfirmPwd;

    @BindView(R.id.edit_verification_code)
    EditTextField editVerificationCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_forget_password)
    LinearLayout activityForgetPassword;


    /**
     * Comes from the "phone_no" intent extra and may be null. It is used only to prefill the phone
     * field, and only when it passes AppUtils.isPhoneNumber.
     */
    private String phoneNo;

    /**
     * One Dialog shared by showRegisterDialog and showAttentionDialog. It is created lazily on
     * first use, and whichever method runs swaps in its own content view.
     */
    private Dialog dialog;

    /**
     * Shows validation and server messages through setContent. It is created in onCreate before
     * initView, so every click path can use it.
     */
    private AttentionView attentionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_forget_password);
        // Must run after setContentView, because binding looks views up in the inflated layout;
        // initView below reads the bound fields.
        ButterKnife.bind(this);
        phoneNo = getIntent().getStringExtra("phone_no");
        attentionView = new AttentionView(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, so no success callback runs
        // against a destroyed screen. The showing dialog is dismissed as well, so its window does
        // not outlive the activity.
        OkGo.getInstance().cancelTag(this);
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void initView() {
        tvTitle.setText("忘记密码");
        // One watcher serves all four fields, so an edit in any of them re-checks the whole form.
        // The listeners are attached before the prefill below, so that setText also triggers
        // afterTextChanged and sets the button state.
        FormTextWatcher textWatcher = new FormTextWatcher();
        editUserPhone.addTextChangedListener(textWatcher);
        editVerificationCode.addTextChangedListener(textWatcher);
        editConfirmPwd.addTextChangedListener(textWatcher);
        editNewPwd.addTextChangedListener(textWatcher);
        // Prefills only a non-empty, well-formed number, then moves focus to the code field as the
        // next thing to type.
        if (!TextUtils.isEmpty(phoneNo) && AppUtils.isPhoneNumber(phoneNo)) {
            editUserPhone.setText(phoneNo);
            editVerificationCode.requestFocus();
        }
    }

    /**
     * The root layout id has no case of its own below, so its clicks reach default and do nothing.
     */
    @OnClick({R.id.tv_get_dynamic_password, R.id.btn_confirm, R.id.tv_title, R.id.activity_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The checks run in order and stop at the first failure, each showing its own message:
            // empty phone, malformed phone, new password too short, then a mismatch with the
            // confirmation.
            case R.id.btn_confirm:      // 确定
                if (editUserPhone.getText().toString().isEmpty()) {
                    attentionView.setContent("请输入正确的手机号！");
                    return;
                }
                if (!AppUtils.isPhoneNumber(editUserPhone.getText().toString())) {
                    attentionView.setContent("请输入正确格式的手机号！");
                    return;
                }
                // Only the minimum length is enforced here: "abc12" (5 characters) is rejected and
                // "abc123" (6 characters) goes on to the match check.
                if (!(editNewPwd.getText().toString().length() >= 6)) {
                    attentionView.setContent("请设置符合要求的密码！\n（要求：6-20个字母或数字组成）");
                    return;
                }
                if (!editNewPwd.getText().toString().equals(editConfirmPwd.getText().toString())) {
                    attentionView.setContent("两次输入密码不一致！");
                    return;
                }
                // The request carries the phone as userName, both password entries and the code,
                // and GsonUtils turns it into the JSON body.
                final BaseRequestBean forgetPasswordBase = BaseRequestBean.getInstance();
                forgetPasswordBase.userName = editUserPhone.getText().toString();
                forgetPasswordBase.pwd = editNewPwd.getText().toString();
                forgetPasswordBase.confirmPwd = editConfirmPwd.getText().toString();
                forgetPasswordBase.verifyCode = editVerificationCode.getText().toString();

                final String forgetPasswordBaseStr = GsonUtils.getGson().toJson(forgetPasswordBase);
                // Tagging with this ties the request to the cancelTag call in onDestroy. The same
                // JSON string is also handed to DialogCallback.
                OkGo.<String>post(ApiUrls.getInstance().forgetPwdUrl)
                        .tag(this)
                        .isSpliceUrl(true)
                        .upJson(forgetPasswordBaseStr)
                        .execute(new DialogCallback<String>(this, forgetPasswordBaseStr) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                                // A body that Gson maps to null, for example an empty response,
                                // ends the callback without any message.
                                if (null == resultBean) {
                                    return;
                                }
                                // Status 200 opens the attention dialog, whose button leads to
                                // login. Status 499 goes straight to logoutAndGoToLogin. Any other
                                // status shows the server message inline.
                                switch (resultBean.getStatus()) {
                                    case 200:
                                        showAttentionDialog("密码找回成功，直接登录！");
                                        break;
                                    case 499:
                                        AppUtils.logoutAndGoToLogin(ForgetPasswordActivity.this, false);
                                        break;
                                    default:
                                        attentionView.setContent(resultBean.getMessage());
                                        break;
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                            }
                        });
                break;
            // Only the phone is checked before a code is requested. These are the same two checks
            // as the confirm path, but with a different message for an empty field.
            case R.id.tv_get_dynamic_password:  // 获取验证码
                if (editUserPhone.getText().toString().isEmpty()) {
                    attentionView.setContent("请输入手机号！");
                    return;
                }
                if (!AppUtils.isPhoneNumber(editUserPhone.getText().toString())) {
                    attentionView.setContent("请输入正确格式的手机号！");
                    return;
                }
                // A separate request holding just the phone and codeType is built and posted to
                // openCodeUrl.
                final BaseRequestBean openCodeBase = BaseRequestBean.getInstance();
                openCodeBase.phone = editUserPhone.getText().toString();
                openCodeBase.codeType = 3;
                final String openCodeBaseStr = GsonUtils.getGson().toJson(openCodeBase);
                OkGo.<String>post(ApiUrls.getInstance().openCodeUrl)
                        .tag(this)
                        .isSpliceUrl(true)
                        .upJson(openCodeBaseStr)
                        .execute(new DialogCallback<String>(this, openCodeBaseStr) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                OpenCodeBean openCodeResult = GsonUtils.getGson().fromJson(response.body(), OpenCodeBean.class);
                                if (null == openCodeResult) {
                                    return;
                                }
                                switch (openCodeResult.getStatus()) {
                                    case 200:
                                        OpenCodeResultBean openCodeResultBean = openCodeResult.getBody();
                                        // A 200 reply can still change course. When the body
                                        // reports isRegister as 2, the server message fills the
                                        // register prompt instead of starting the countdown. A
                                        // null body falls to the else branch and starts the
                                        // countdown.
                                        if (null != openCodeResultBean && 2 == openCodeResultBean.getIsRegister()) {
                                            showRegisterDialog(StringUtils.safeString(openCodeResult.getMessage()));
                                        } else {
                                            // The countdown receives the phone number, this
                                            // activity, the label text and true; how it behaves is
                                            // defined in CountDownText.
                                            tvGetDynamicPassword.countDownStart(editUserPhone.getText().toString(), ForgetPasswordActivity.this, "获取验证码", true);
                                        }
                                        break;
                                    case 499:
                                        // Unlike the 499 case on submit, this call passes true to
                                        // logoutAndGoToLogin.
                                        AppUtils.logoutAndGoToLogin(ForgetPasswordActivity.this, true);
                                        break;
                                    default:
                                        attentionView.setContent(openCodeResult.getMessage());
                                        break;
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                            }
                        });
                break;
            case R.id.tv_title:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * An inner, non-static class, so it can read the activity's bound fields directly.
     */
    class FormTextWatcher implements TextWatcher {

        FormTextWatcher() {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enables confirm only when phone and code are non-empty and both passwords have more
            // than 5 characters, which matches the 6-character minimum checked on click. For
            // example, passwords of 6 and 5 characters keep the button disabled. Each call
            // re-reads all four fields rather than the edited Editable s.
            if (editUserPhone.getText().toString().length() > 0
                    && editVerificationCode.getText().toString().length() > 0
                    && editNewPwd.getText().toString().length() > 5
                    && editConfirmPwd.getText().toString().length() > 5) {
                ButtonUtils.setButtonState(btnConfirm, true, R.drawable.shape_login_btn_press);
            } else {
                ButtonUtils.setButtonState(btnConfirm, false, R.drawable.shape_gray_frame_gray_bg);
            }
        }
    }

    // 显示注册框
    private void showRegisterDialog(String msg) {
        // Reuses the shared dialog and replaces its content with the register layout. Touches
        // outside do not close it, so the user has to choose cancel or register.
        if (null == dialog) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_attention_register);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // getWindow can return null; in that case nothing is wired up or shown.
        if (null != window) {
            SuperTextView stvCancel;  // 取消
            SuperTextView stvRegister;    // 注册
            TextView tvContent; // 内容

            stvCancel = window.findViewById(R.id.stv_cancel);
            stvRegister = window.findViewById(R.id.stv_register);
            tvContent = window.findViewById(R.id.tv_content);

            tvContent.setText(msg);
            stvCancel.setOnClickListener(this::onRegisterCancelClicked);
            stvRegister.setOnClickListener(this::onRegisterClicked);
            // Skips showing while the activity is finishing, because showing a dialog on a
            // finishing activity's window can fail with a bad token.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    // 显示提示框
    private void showAttentionDialog(String msg) {
        // A null message shows nothing. The register path instead passes its text through
        // StringUtils.safeString at the call site.
        if (null == msg) {
            return;
        }
        if (null == dialog) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_attention_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (null != window) {
            TextView tvContent; // 内容
            // This local shadows the btnConfirm field. It is the dialog's own button, found in the
            // dialog window, not the form's confirm button.
            Button btnConfirm; // 确定
            btnConfirm = window.findViewById(R.id.btn_confirm);
            tvContent = window.findViewById(R.id.tv_content);
            tvContent.setText(msg);
            btnConfirm.setOnClickListener(this::onAttentionConfirmClicked);
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    private void onRegisterCancelClicked(View view) {
        // dialog is non-null here, because this listener is attached only after the dialog has
        // been created.
        dialog.dismiss();
    }

    // 注册
    private void onRegisterClicked(View view) {
        // Navigation starts before the dialog is dismissed.
        goToRegisterPage();
        dialog.dismiss();
    }

    // 提示框确定
    private void onAttentionConfirmClicked(View view) {
        // Confirming the message logs out and goes to login with false, the same flag used for the
        // 499 reply on submit.
        AppUtils.logoutAndGoToLogin(this, false);
        dialog.dismiss();
    }

    // 跳转
    private void goToRegisterPage() {
        // Navigation goes through ARouter's path lookup rather than an explicit Intent, so this
        // string alone links to the destination.
        ARouter.getInstance()
                .build("/navigateTo/registerInfoActivity")
                .navigation();
    }
}
