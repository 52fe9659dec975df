/*
 * Collects a phone number, an SMS code, a password and agreement consent for a new account, then
 * signs in with the same phone and password. Actions go through repositories on a
 * RegisterViewModel, and their results come back as Resource values on LiveData observed in
 * observeViewModel; that method must therefore run before anything that uses viewModel. The chains
 * are: app info leads to the agreement list; a code request leads to the countdown or to an
 * "already registered" dialog; submitting leads to the countdown dialog, then login, then the
 * cached user and the next screen. A "register_request_bean" extra, passed by the QR scanner
 * screen, sends the user to the personal-info route instead of the main screen.
 */
package com.galmeto.dripopcircle.business.register;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.RoutePaths;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.appinfo.ContractBean;
import com.galmeto.dripopcircle.bean.user.LoginResultBean;
import com.galmeto.dripopcircle.bean.user.OpenCodeResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.ui.activity.LoginActivity;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ActivityStack;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.ContractTextUtils;
import com.galmeto.dripopcircle.utils.LayoutShifter;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SoftInputObserver;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.CountDownText;
import com.galmeto.dripopcircle.widget.EditTextField;

import java.util.List;

@Route(path = "/navigateTo/registerInfoActivity")
public class RegisterInfoActivity extends BaseActivity {

    @BindView(R.id.edit_register_phone_no)
    EditTextField editRegisterPhoneNo;
    @BindView(R.id.edit_register_verification_code)
    EditTextField editRegisterVerificationCode;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_get_dynamic_valid)
    CountDownText tvGetDynamicValid;
    @BindView(R.id.edit_register_pwd)
    EditTextField editRegisterPwd;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.layout_root)
    LinearLayout rootView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * While this row is visible, the next button also requires cbAgree to be checked.
     */
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;

    /**
     * A single dialog is shared by the "already registered" notice and the login countdown; each
     * use replaces its layout.
     */
    private Dialog dialog;
    private RegisterViewModel viewModel;
    /**
     * Throttles the code button and the next button; when check() returns true, the tap is dropped
     * in onViewClicked.
     */
    private RateLimiter clickThrottle;
    /**
     * Shows the messages from local validation and from failed server results.
     */
    private AttentionView attentionView;
    private SoftInputObserver softInputObserver;

    /**
     * Receives the result of the submit; success opens the countdown dialog that leads to login,
     * and failure shows the server message.
     */
    private void onRegisterResult(Resource resource) {
        if (resource.isSuccess()) {
            //成功
            showLoginCountdownDialog();
        } else {
            attentionView.setContent(resource.getMessage());
        }
    }

    /**
     * Receives the result of attemptLogin, which is called from the countdown dialog.
     */
    private void onLoginResult(Resource resource) {
        if (resource.isSuccess()) {
            //成功
            onLoginSuccess((LoginResultBean) resource.getData());

        } else {
            attentionView.setContent(resource.getMessage());
        }
    }

    /**
     * The agreement list is requested whether or not app info succeeded, so even a failed app-info
     * call still leads to onContractsResult. On success, the two links replace the placeholder
     * text set in onCreate.
     */
    private void onAppInfoResult(Resource resource) {
        if (resource.isSuccess()) {
            AppInfoBean infoBean = (AppInfoBean) resource.getData();
            if (infoBean != null) {
                tvAgreement.setText(ContractTextUtils.buildAgreementText(infoBean.getProtocolLink(), infoBean.getPrivacyUrl()));
                tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            }

        }
        //继续获取合同
        viewModel.codeRepository.requestAgreements("50", "2", "05");
    }

    /**
     * 刷新发送验证码按钮状态
     **/
    private void onVerificationCodeResult(Resource r) {
        if (r.isSuccess()) {  //成功
            OpenCodeResultBean openCodeResultBean = (OpenCodeResultBean) r.getData();
            // A value of 1 opens a dialog with the server message: its confirm button finishes
            // this screen and its cancel button only closes the dialog. Any other value starts the
            // button's countdown for the entered number.
            if (openCodeResultBean.getIsRegister() == 1) {
                showRegisterAttentionDialog(StringUtils.nullToEmpty(r.getMessage()),R.layout.dialog_attention_register);
            } else {
                tvGetDynamicValid.countDownStart(editRegisterPhoneNo.getText().toString(),RegisterInfoActivity.this,"获取验证码",true);
            }
        } else {
            attentionView.setContent(r.getMessage());
        }
    }


    private void onDialogDismissClick(View v) {
        dialog.dismiss();
    }

    private void onLoginButtonClick(View v) {
        finish();
    }

    /**
     * The timer is cancelled first so that its onFinish does not dismiss the dialog and log in a
     * second time.
     */
    private void onLoginNowClick(CountDownTimer countDownTimer, View v) {
        countDownTimer.cancel();
        attemptLogin();
        if (!isFinishing() && dialog != null) dialog.dismiss();
    }

    /**
     * Logs in with the phone and password still in the fields, which are the ones just registered;
     * only the phone format is checked here. The result comes back through onLoginResult.
     */
    private void attemptLogin() {
        if (!AppUtils.isPhoneNumber(editRegisterPhoneNo.getText().toString())) {
            attentionView.setContent(getResources().getString(R.string.input_correct_phon_no));
            return;
        }
        viewModel.infoRepository.loginByPassword(editRegisterPhoneNo.getText().toString(),
                editRegisterPwd.getText().toString());
    }


    /**
     * 提交注册信息
     */
    private void submitRegistration() {
        // The phone format and a password of at least 6 characters are checked before anything is
        // sent, with the message shown in the attention view; for example, the 5-character "abc12"
        // stops here.
        String phone = editRegisterPhoneNo.getText().toString();
        String verificationCode = editRegisterVerificationCode.getText().toString();
        String pwd = editRegisterPwd.getText().toString();
        if (!AppUtils.isPhoneNumber(phone)) {
            attentionView.setContent("请输入正确格式的手机号！");
            return;
        } else if (pwd.length() < 6) {
            attentionView.setContent("请设置符合要求的密码！\n（要求：6-20个字母或数字组成）");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不可为空！");
        } else if (TextUtils.isEmpty(verificationCode)) {
            showToast("验证码不可为空！");
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("密码不可为空！");
        } else {
            viewModel.infoRepository.resetPassword(phone, verificationCode, pwd);
        }
    }



    /**
     * 登录成功
     */
    private void onLoginSuccess(LoginResultBean resultBean) {

        // Continues only when login returns exactly one user; a null list, an empty list or
        // several users leave the screen unchanged.
        if (resultBean.getUserList() != null && resultBean.getUserList().size() == 1) {
            //缓存用户信息
            UserPrefs.setUserInfo(this, resultBean.getUserList().get(0));

            clearInfoState();

            // Registered with the staff code (RegisterActivity), the new member goes on to pick the
            // store and post for the manager's review.
            BaseRequestBean registerRequestBean = (BaseRequestBean) getIntent().getSerializableExtra("register_request_bean");
            // Without the extra, the route is the main activity; the extra, which may be null, is
            // attached in either case.
            ARouter
                .getInstance()
                .build(registerRequestBean == null ? "/navigateTo/mainActivity" : RoutePaths.FILL_PERSONAL_INFO_ROUTE)
                .withSerializable("register_request_bean", registerRequestBean)
                .navigation();
            // LoginActivity is closed too, so back from the next screen does not land on login.
            ActivityStack.getInstance().finishActivityByClass(LoginActivity.class);
            finish();
        }

    }

    private void showRegisterAttentionDialog(String messageStr, int layoutResID) {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(layoutResID);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window == null) return;
        SuperTextView btnConfirm;
        SuperTextView btnCancel = window.findViewById(R.id.stv_cancel);
        TextView tvMessage;
        btnConfirm = window.findViewById(R.id.stv_register);
        // The confirm button's label is set in code, and its tap only finishes this screen,
        // returning to whichever screen opened it.
        btnConfirm.setCenterString("登录");
        tvMessage = window.findViewById(R.id.tv_content);
        tvMessage.setText(messageStr);
        btnCancel.setOnClickListener(v -> onDialogDismissClick(v));
        btnConfirm.setOnClickListener(v -> onLoginButtonClick(v));
        if (!isFinishing()) {
            dialog.show();
        }
    }


    /**
     * 注册成功后显示倒计时对话框，倒计时结束或点击按钮后登录
     */
    private void showLoginCountdownDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_2_login);
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside tap can close this dialog, so login happens only
        // through the timer or the button.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window == null) return;
        Button btnConfirm;
        btnConfirm = window.findViewById(R.id.btn_login);
        TextView tvCountdown = window.findViewById(R.id.tv_countdown);

        // Runs for 5000 ms in 1000 ms steps; the integer division truncates, so a tick with 3,990
        // ms left shows "3s".
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int countdown = (int) (millisUntilFinished / 1000);
                // onDestroy sets dialog to null, so ticks that arrive after that skip the text
                // update.
                if (dialog != null) {
                    tvCountdown.setText(countdown + "s");
                }
            }

            @Override
            public void onFinish() {
                // When the 5 s run out, the dialog closes and login starts just as if the button
                // had been pressed.
                if (!isFinishing() && dialog != null) dialog.dismiss();
                attemptLogin();
            }
        };
        countDownTimer.start();
        btnConfirm.setOnClickListener(v -> onLoginNowClick(countDownTimer, v));
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void initView() {
        tvTitle.setText(R.string.fill_register_info);
        //键盘监听处理
        softInputObserver = new SoftInputObserver(rootView, this);
        softInputObserver.register();
        softInputObserver.setKeyboardListener(new SoftInputObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int totalKeyboardHeight) {
                if (!softInputObserver.isKeyboardShown()) {
                    LayoutShifter.shiftUp(ivLogo, llContent);
                }
            }

            @Override
            public void onKeyboardHidden() {
                if (softInputObserver.isKeyboardShown()) {
                    LayoutShifter.restore(ivLogo, llContent);
                }
            }

            @Override
            public void onKeyboardHeightChanged(int totalKeyboardHeight) {

            }
        });
        // One watcher is attached to all three fields, so a change in any of them re-evaluates the
        // next button.
        NextButtonWatcher nextButtonWatcher = new NextButtonWatcher();
        editRegisterPhoneNo.addTextChangedListener(nextButtonWatcher);
        editRegisterVerificationCode.addTextChangedListener(nextButtonWatcher);
        editRegisterPwd.addTextChangedListener(nextButtonWatcher);
        cbAgree.setOnCheckedChangeListener(this::onAgreeCheckedChanged);
    }

    /**
     * 显示系统配置的合同信息
     */
    private void showContracts(List<ContractBean> contractBeans) {
        tvAgreement.setText(ContractTextUtils.buildContractText(contractBeans));
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    class NextButtonWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * The button is enabled when the password has at least 6 characters, the phone and code
         * are not empty, and the agreement row is hidden or its box is checked. Example: a phone
         * number, code "1234" and password "abc123" with the row visible but unchecked leave it
         * disabled; checking the box enables it through onAgreeCheckedChanged.
         */
        @Override
        public void afterTextChanged(Editable s) {
            //验证码必填
            if (editRegisterPwd.getText().toString().length() > 0
                    && editRegisterPwd.getText().toString().length() >= 6
                    && editRegisterPhoneNo.getText().toString().length() > 0
                    && editRegisterVerificationCode.getText().toString().length() > 0
                    //合同必填
                    && (llAgreement.getVisibility() != View.VISIBLE
                    || (llAgreement.getVisibility() == View.VISIBLE && cbAgree.isChecked()))) {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_login_btn_press);
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_gray_frame_gray_bg);
            }

        }
    }


    /**
     * The checkbox is not a text field, so setting the code text to itself fires
     * NextButtonWatcher, which re-evaluates the button with the new check state; the cursor is
     * then moved back to the end. An empty code could not enable the button anyway, so nothing is
     * done in that case.
     */
    private void onAgreeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String codeText = editRegisterVerificationCode.getText().toString();
        if (TextUtils.isEmpty(codeText)) {
            return;
        }
        editRegisterVerificationCode.setText(codeText);
        try {
            editRegisterVerificationCode.setSelection(codeText.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only a non-empty list makes the row visible and replaces its text with the contract links; a
     * failed, null or empty result leaves the text set in onCreate or onAppInfoResult.
     */
    private void onContractsResult(Resource resource) {
        if (resource.isSuccess()) {
            List<ContractBean> contractBeans = (List<ContractBean>) resource.getData();

            if (contractBeans != null && contractBeans.size() != 0) {
                llAgreement.setVisibility(View.VISIBLE);
                showContracts(contractBeans);
            }
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        // An empty number and a badly formatted number get different messages; only a valid number
        // is sent, and the reply arrives in onVerificationCodeResult.
        if (TextUtils.isEmpty(editRegisterPhoneNo.getText().toString())) {
            attentionView.setContent("请输入手机号！");
            return;
        }
        if (!AppUtils.isPhoneNumber(editRegisterPhoneNo.getText().toString())) {
            attentionView.setContent("请输入正确格式的手机号！");
            return;
        }
        viewModel.pageRepository.sendVerifyCode(editRegisterPhoneNo.getText().toString(), 1);
    }


    public void clearInfoState() {
        viewModel.infoRepository.reset();
    }

    /**
     * 获取App信息
     */
    private void fetchAppInfo() {
        viewModel.smsRepository.loadAppInfo();
    }

    /**
     * observe LiveData
     */
    private void observeViewModel() {
        // viewModel is assigned here, so onCreate calls this before fetchAppInfo uses it; the
        // observers are tied to this activity's lifecycle.
        viewModel = getViewModel(RegisterViewModel.class);
        viewModel.codeRepository.getAgreementData().observe(this, resource -> onContractsResult(resource));

        viewModel.pageRepository.getOpenCodeResult().observe(this, resource -> onVerificationCodeResult(resource));

        viewModel.infoRepository.getRegisterResult().observe(this, resource -> onRegisterResult(resource));
        viewModel.infoRepository.getLoginResult().observe(this, resource -> onLoginResult(resource));

        //APP配置信息
        viewModel.smsRepository.getAppInfo().observe(this, resource -> onAppInfoResult(resource));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_info);
        ButterKnife.bind(this);
        clickThrottle = new RateLimiter();
        attentionView = new AttentionView(this);

        // The views are bound before initView needs them, and viewModel exists before fetchAppInfo
        // sends the first request.
        observeViewModel();
        initView();
        // A placeholder agreement text and a visible row are set before any server reply, so from
        // the start the next button also needs the box checked.
        tvAgreement.setText(ContractTextUtils.buildAgreementText("", ""));
        llAgreement.setVisibility(View.VISIBLE);
        fetchAppInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing keeps the dialog's window from outliving the activity; setting the field to
        // null also stops countdown ticks from updating its text.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Removes the keyboard listener registered in initView.
        softInputObserver.unRegister();
    }

    @OnClick({R.id.tv_title, R.id.tv_get_dynamic_valid, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_get_dynamic_valid:
                //发送验证码
                if (clickThrottle.check()) return;
                sendVerificationCode();
                break;
            case R.id.btn_next_step:
                if (clickThrottle.check()) return;
                submitRegistration();
                break;
            default:
                break;
        }
    }
}
