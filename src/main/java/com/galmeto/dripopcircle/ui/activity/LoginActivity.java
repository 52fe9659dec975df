/*
 * Drives a phone login screen with two modes: a password and a dynamic code, chosen by two radio
 * buttons that swap which input row is visible. onCreate binds the views, subscribes to four
 * view-model streams and then runs initView, which starts a chain: the app-info result sets the
 * agreement links, then requests the agreement list, which may replace them. Taps go through
 * onViewClicked to the repositories, and results come back through the observers. A login with one
 * user saves it and leaves, several users open a role picker, and the isRegister value 2 opens the
 * register dialog. The login button's enabled state is recomputed after every input, mode or
 * checkbox change.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.appinfo.ContractBean;
import com.galmeto.dripopcircle.bean.user.LoginResultBean;
import com.galmeto.dripopcircle.bean.user.OpenCodeResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.business.GuideViewActivity;
import com.galmeto.dripopcircle.business.personalinfo.ForgetPasswordActivity;
import com.galmeto.dripopcircle.dialog.EnvironmentDialog;
import com.galmeto.dripopcircle.ui.adapter.SelectRoleAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ContractTextUtils;
import com.galmeto.dripopcircle.utils.LayoutShifter;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SoftInputObserver;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.CountDownText;
import com.galmeto.dripopcircle.widget.EditTextField;

import java.util.List;

@Route(path = "/navigateTo/loginActivity")
public class LoginActivity extends BaseActivity {

    public final static String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.rb_account_login)
    RadioButton rbAccountLogin;
    @BindView(R.id.rb_dynamic_login)
    RadioButton rbDynamicLogin;

    @BindView(R.id.edit_phone_no)
    EditTextField editPhoneNo;
    @BindView(R.id.edit_account_password)

    EditTextField editAccountPassword;
    @BindView(R.id.edit_dynamic_password)
    EditTextField editDynamicPassword;

    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.activity_login)
    LinearLayout rootView;

    @BindView(R.id.tv_get_dynamic_password)
    CountDownText tvDynamicPassword;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.ll_account_password)
    LinearLayout llAccountPass;

    @BindView(R.id.ll_dynamic_password)
    LinearLayout llDynamicPass;

    @BindView(R.id.tv_switch_environment)
    TextView tvSwitch;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;

    /**
     * Created on first use and reused by every later showRegisterDialog call; onDestroy dismisses
     * it and clears the reference.
     */
    private Dialog registerDialog;

    private AttentionView attentionView;

    private MainViewModel viewModel;

    private SoftInputObserver softInputObserver;

    /**
     * One guard instance serves both the login button and the get-code button.
     */
    private RateLimiter clickGuard;

    /**
     * Created lazily by handleLoginResult and reused; onDestroy dismisses it like registerDialog.
     */
    private Dialog roleDialog;

    /**
     * Created on the first switch tap and then reused for every later tap.
     */
    private EnvironmentDialog serverSwitchDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Runs after setContentView so the bound ids already exist in the inflated layout.
        ButterKnife.bind(this);

        // Must come before initView, which calls viewModel.appInfoRepository.loadAppInfo();
        // viewModel is only assigned here.
        observeViewModel();
        clickGuard = new RateLimiter();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the register and role dialogs from outliving the activity window.
        if (registerDialog != null) {
            //关闭对话框
            registerDialog.dismiss();
            registerDialog = null;
        }
        if (roleDialog != null) {
            roleDialog.dismiss();
            roleDialog = null;
        }
    }

    /**
     * A single entry point for seven clickable views, reached through the listeners set up in
     * LoginActivity_ViewBinding.
     */
    @OnClick({R.id.rb_account_login, R.id.rb_dynamic_login, R.id.btn_login,
            R.id.tv_forget_password, R.id.tv_get_dynamic_password, R.id.tv_switch_environment,
            R.id.tv_register_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switching mode changes which password field updateLoginButtonState measures, so the
            // button state is recomputed right away.
            case R.id.rb_account_login:
                llAccountPass.setVisibility(View.VISIBLE);
                llDynamicPass.setVisibility(View.GONE);
                updateLoginButtonState();
                break;
            case R.id.rb_dynamic_login:
                llAccountPass.setVisibility(View.GONE);
                llDynamicPass.setVisibility(View.VISIBLE);
                updateLoginButtonState();
                break;
            case R.id.btn_login:
                // When check() returns true the click is dropped and no request is sent.
                if (clickGuard.check()) {
                    return;
                }
                attemptLogin();
                break;
            case R.id.tv_get_dynamic_password:
                if (clickGuard.check()) {
                    return;
                }
                requestDynamicCode();
                break;
            case R.id.tv_forget_password:
                Intent forgetPassword = new Intent(this,
                        ForgetPasswordActivity.class);
                // The typed number is passed on only if it validates as a phone number; otherwise
                // the screen opens without it.
                String fPhoneNo = editPhoneNo.getText().toString();
                if (AppUtils.isPhoneNumber(fPhoneNo)) {
                    forgetPassword.putExtra("phone_no", fPhoneNo);
                }
                startActivity(forgetPassword);
                break;
            case R.id.tv_register_now:
                navigateToRegister();
                break;
            case R.id.tv_switch_environment:
                showServerSwitchDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle, and the four handlers below are the
     * only places where repository results reach the UI.
     */
    private void observeViewModel() {
        viewModel = getViewModel(MainViewModel.class);
        viewModel.loginRepository.getOpenCodeResult().observe(this,
                this::onOpenCodeResult);
        viewModel.userRepository.getLoginResult().observe(this,
                this::onLoginResult);
        viewModel.orderRepository.getAgreementData().observe(this,
                this::onContractResult);
        viewModel.appInfoRepository.getAppInfo().observe(this,
                this::onAppInfoResult);
    }

    /**
     * On success with data, the agreement text is rebuilt from the protocol and privacy links and
     * made clickable; otherwise the placeholder from initView stays.
     */
    private void onAppInfoResult(Resource<AppInfoBean> resource) {
        if (resource.isSuccess()) {
            AppInfoBean infoBean = resource.getData();
            if (infoBean != null) {
                tvAgreement.setText(ContractTextUtils.buildAgreementText(infoBean.getProtocolLink(), infoBean.getPrivacyUrl()));
                tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        //应用配置拉取完成后，再拉取用户协议
        viewModel.orderRepository.requestAgreements(
                "50",
                "2",
                "05");
    }

    private void initView() {
        this.attentionView = new AttentionView(this);
        // Watches rootView for the soft keyboard so the logo and content can move out of its way.
        softInputObserver = new SoftInputObserver(rootView, this);
        softInputObserver.register();

        softInputObserver.setKeyboardListener(new SoftInputObserver.KeyboardListener() {
            @Override
            public void onKeyboardHeightChanged(int keyboardHeight) {

            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // Shifts up only while the observer does not report the keyboard as shown;
                // onKeyboardHidden below shifts down only while it does.
                if (!softInputObserver.isKeyboardShown()) {
                    LayoutShifter.shiftUp(ivLogo, llContent);
                }
            }

            @Override
            public void onKeyboardHidden() {
                if (softInputObserver.isKeyboardShown()) {
                    LayoutShifter.shiftDown(ivLogo, llContent);
                }
            }
        });

        // One watcher instance on all three fields, so an edit in any of them re-runs the button
        // check and the focus rule.
        PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher();
        editPhoneNo.addTextChangedListener(phoneTextWatcher);
        editAccountPassword.addTextChangedListener(phoneTextWatcher);
        editDynamicPassword.addTextChangedListener(phoneTextWatcher);

        String appName = AppUtils.getAppName(activity);
        // The switch label appears only when the app name contains "T", showing the current
        // App.environmentName.
        if (appName != null && appName.contains("T")) {
            tvSwitch.setVisibility(View.VISIBLE);
            tvSwitch.setText(App.environmentName);
        }

        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeChanged(buttonView, isChecked));
        // Placeholder built with empty links until the app-info result supplies the real ones.
        tvAgreement.setText(ContractTextUtils.buildAgreementText("", ""));
        // Made visible from the start, so updateLoginButtonState requires the box to be ticked
        // before login can be enabled.
        llAgreement.setVisibility(View.VISIBLE);
        viewModel.appInfoRepository.loadAppInfo();
    }

    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        updateLoginButtonState();
    }

    /**
     * Only afterTextChanged does work: it refreshes the button and moves focus on from the phone
     * field.
     */
    private class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int
                before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButtonState();
            if (rbAccountLogin.isChecked()) {
                // For example, once the phone field holds 11 characters, focus jumps to the
                // password field of the current mode; this check also runs after edits in the
                // password fields themselves.
                if (11 == editPhoneNo.getText().toString().length()) {
                    editAccountPassword.requestFocus();
                }
            } else {
                if (11 == editPhoneNo.getText().toString().length()) {
                    editDynamicPassword.requestFocus();
                }
            }
        }
    }

    /**
     * A mode's password must hold at least 6 characters: "abc12" (5) keeps the button disabled and
     * "abc123" (6) enables it if a phone is present and the agreement is ticked. The phone is only
     * checked for being non-empty here; attemptLogin checks its format.
     */
    private void updateLoginButtonState() {
        boolean enabled = true;
        // 手机号
        if (editPhoneNo.length() == 0) {
            enabled = false;
        } else if (rbAccountLogin.isChecked() && editAccountPassword.length() <= 5) {
            // 账号登录
            enabled = false;
        } else if (rbDynamicLogin.isChecked() && editDynamicPassword.length() <= 5) {
            // 动态登录
            enabled = false;
        } else if (llAgreement.getVisibility() == View.VISIBLE && !cbAgree.isChecked()) {
            enabled = false;
        }
        // 更新按钮状态
        btnLogin.setEnabled(enabled);
    }

    /**
     * Success with isRegister 2 opens the register dialog with the server message. Any other
     * success, including null data, starts the countdown on the get-code view for the typed phone.
     * A failure shows the message.
     */
    private void onOpenCodeResult(Resource<OpenCodeResultBean> resource) {
        if (resource.isSuccess()) {
            OpenCodeResultBean codeResultBean = resource.getData();
            if (codeResultBean != null && 2 == codeResultBean.getIsRegister()) {
                //未注册
                showRegisterDialog(StringUtils.nullToEmpty(resource.getMessage()));
            } else {
                tvDynamicPassword.countDownStart(editPhoneNo.getText().toString(), LoginActivity.this,
                        "获取动态密码", false);
            }
        } else {
            attentionView.setContent(resource.getMessage());
        }
    }

    /**
     * Same split as onOpenCodeResult. A successful result with data, other than isRegister 2, goes
     * to handleLoginResult with the data exactly as returned; success without data shows the message.
     */
    private void onLoginResult(Resource<LoginResultBean> resource) {
        if (resource.isSuccess()) {
            LoginResultBean loginResultBean = resource.getData();
            if (loginResultBean != null && 2 == loginResultBean.getIsRegister()) {
                //未注册
                showRegisterDialog(StringUtils.nullToEmpty(resource.getMessage()));
            } else if (loginResultBean != null) {
                handleLoginResult(loginResultBean);
            } else {
                attentionView.setContent(resource.getMessage());
            }
        } else {
            attentionView.setContent(resource.getMessage());
        }
    }

    /**
     * Only a non-empty list replaces the agreement text; an empty list or a failure keeps whatever
     * onAppInfoResult set.
     */
    private void onContractResult(Resource<List<ContractBean>> resource) {
        if (resource.isSuccess()) {
            List<ContractBean> contractList = resource.getData();
            if (contractList != null && contractList.size() != 0) {
                llAgreement.setVisibility(View.VISIBLE);
                showAgreement(contractList);
            }
        }
    }

    /**
     * The phone format is checked before any request; the second argument 2 is passed as given.
     */
    private void requestDynamicCode() {
        if (!AppUtils.isPhoneNumber(editPhoneNo.getText().toString())) {
            attentionView.setContent("请输入正确格式的手机号！");
        } else {
            viewModel.loginRepository.sendVerifyCode(
                    editPhoneNo.getText().toString(),
                    2);
        }
    }

    /**
     * Validates the phone format, then sends the password or the dynamic code depending on the
     * checked radio button. Results arrive in onLoginResult.
     */
    private void attemptLogin() {
        if (!AppUtils.isPhoneNumber(editPhoneNo.getText().toString())) {
            attentionView.setContent("请输入正确格式的手机号！");
            return;
        }
        if (rbAccountLogin.isChecked()) {
            viewModel.userRepository.loginByPassword(
                    editPhoneNo.getText().toString(),
                    editAccountPassword.getText().toString());
        } else {
            viewModel.userRepository.loginByVerifyCode(
                    editPhoneNo.getText().toString(),
                    editDynamicPassword.getText().toString());
        }
    }

    /**
     * 展示用户协议
     */
    private void showAgreement(List<ContractBean> contractList) {
        tvAgreement.setText(ContractTextUtils.buildContractText(contractList));
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Calling setContentView on every call re-inflates the layout, so the message and both
     * listeners are bound to fresh views each time.
     */
    private void showRegisterDialog(String content) {
        if (registerDialog == null) {
            registerDialog = new Dialog(this, R.style.DialogStyle);
        }
        // 设置它的ContentView
        registerDialog.setContentView(R.layout.dialog_attention_register);
        registerDialog.setCanceledOnTouchOutside(false);

        Window window = registerDialog.getWindow();
        if (window != null) {
            SuperTextView stvCancel = window.findViewById(R.id.stv_cancel);// 取消
            SuperTextView stvConfirm = window.findViewById(R.id.stv_register);// 注册

            TextView tvContent = window.findViewById(R.id.tv_content); //内容

            tvContent.setText(content);
            stvCancel.setOnClickListener(view -> onRegisterDialogCancel(view));
            stvConfirm.setOnClickListener(view -> onRegisterDialogConfirm(view));

            // Not shown while the activity is finishing, because the dialog would have no live
            // window to attach to.
            if (!isFinishing()) {
                registerDialog.show();//显示对话框
            }
        }
    }

    private void onRegisterDialogCancel(View view) {
        registerDialog.dismiss();
    }

    /**
     * Starts the register route first, then closes the dialog.
     */
    private void onRegisterDialogConfirm(View view) {
        navigateToRegister();
        registerDialog.dismiss();
    }

    private void showServerSwitchDialog() {
        if (serverSwitchDialog == null) {
            serverSwitchDialog = new EnvironmentDialog(activity);
        }
        serverSwitchDialog.show();
    }

    /**
     * Opens the registration screen through its ARouter path; onViewClicked and the register
     * dialog both use it.
     */
    public void navigateToRegister() {
        ARouter.getInstance()
                .build("/navigateTo/registerInfoActivity")
                .navigation();
    }

    /**
     * Registers the push client, then reads the user saved by handleLoginResult or
     * onRoleItemClick. For user id 42, an empty SpHelper.getCashierShown("42") opens the guide and
     * records the flag, so the next login of 42 goes to the main screen. Without a saved user or
     * id, the main screen opens directly. finish() runs in every branch.
     */
    public void navigateAfterLogin() {
        viewModel.userRepository.registerPushClient();
        UserBean user = UserPrefs.getUserInfo(this);
        if (user != null && user.getUserId() != null) {
            if (TextUtils.isEmpty(SpHelper.getCashierShown(String.valueOf(user.getUserId())))) {
                startActivity(new Intent(this, GuideViewActivity.class));
                SpHelper.setCashierShown(String.valueOf(user.getUserId()));
            } else {
                ARouter.getInstance()
                        .build("/navigateTo/mainActivity")
                        .navigation();
            }
        } else {
            ARouter.getInstance()
                    .build("/navigateTo/mainActivity")
                    .navigation();
        }
        finish();
    }

    public void handleLoginResult(final LoginResultBean bodyBean) {
        // Exactly one user logs in directly. A null or empty list shows a notice, and several users
        // lead to the role picker.
        if (bodyBean.getUserList() != null && bodyBean.getUserList().size() == 1) {
            UserPrefs.setUserInfo(this, bodyBean.getUserList().get(0));
            navigateAfterLogin();
        } else if (bodyBean.getUserList() == null || bodyBean.getUserList().isEmpty()) {
            attentionView.setContent("未获取到可登录的角色");
        } else {
            // The dialog can't be cancelled by touch or back, so the user has to choose one of the
            // listed roles.
            if (roleDialog == null) {
                roleDialog = new Dialog(this, R.style.FullScreenDialog);
            }
            // 设置它的ContentView
            roleDialog.setContentView(R.layout.dialog_select_role_full_screen);
            roleDialog.setCanceledOnTouchOutside(false);
            roleDialog.setCancelable(false);
            Window window = roleDialog.getWindow();
            if (window != null) {
                TextView mTvTitle = window.findViewById(R.id.tv_dialog_select_role_title);
                mTvTitle.setText("请选择需要登录的角色");
                RecyclerView roleRecyclerView = window.findViewById(R.id.rv_dialog_select_role);
                // The roles are laid out in one horizontal row inside the full-screen dialog.
                LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                roleRecyclerView.setLayoutManager(layoutManager);
                final List<UserBean> userList = bodyBean.getUserList();
                SelectRoleAdapter selectRole = new SelectRoleAdapter(R.layout.item_select_role_layout, userList);
                // The listener receives the same list the adapter shows, so position maps directly
                // to a user.
                selectRole.setOnItemClickListener((adapter, view, position) -> onRoleItemClick(userList, adapter, view, position));
                roleRecyclerView.setAdapter(selectRole);
                roleDialog.show();//显示对话框
            }
        }
    }

    /**
     * The check passes only for positions inside the list: with 3 users, position 2 passes (3 <=
     * 3) and position 3 is ignored (4 <= 3 is false). The chosen user is saved before
     * navigateAfterLogin reads it back.
     */
    private void onRoleItemClick(List<UserBean> userList, BaseQuickAdapter adapter, View view, int position) {
        if (userList.size() != 0 && position + 1 <= userList.size()) {//防止索引越界
            UserPrefs.setUserInfo(this, userList.get(position));
            navigateAfterLogin();
            roleDialog.dismiss();
        }
    }


}
