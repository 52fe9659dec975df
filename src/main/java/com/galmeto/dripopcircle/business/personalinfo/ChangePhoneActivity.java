/*
 * Rebinds the logged-in user's phone number in two server calls. The code button validates the new
 * number and posts it with codeType 4, starting a countdown unless the server reports the number
 * as registered. The save button posts the user and department ids, the new number, the old
 * password, the code and userInfoType 2. A form watcher enables save once a phone is entered and
 * the old password has at least six characters. On a 200 save, the returned body replaces the
 * stored user info and a success dialog closes the screen. A 499 from either call logs out, and
 * other statuses show the server's message.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.OpenCodeBean;
import com.galmeto.dripopcircle.bean.UpdateEmployeeInfoBean;
import com.galmeto.dripopcircle.bean.user.OpenCodeResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.widget.CountDownText;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 更换手机
 */
@Route(path = "/navigateTo/changePhoneActivity")
public class ChangePhoneActivity extends BaseActivity {

    public static final String TAG = ChangePhoneActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.activity_change_phone)
    LinearLayout activityChangePhone;
    @BindView(R.id.edit_phone_no)
    EditTextField editPhoneNo;
    @BindView(R.id.edit_verification_code)
    EditTextField editVerificationCode;
    @BindView(R.id.tv_get_dynamic_password)
    CountDownText tvGetDynamicPassword;
    @BindView(R.id.edit_old_password)
    EditTextField editOldPassword;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Created on the first error or success message and shared by both flows. Each show replaces
     * its content and button listener.
     */
    private Dialog dialog;

    /**
     * Read once in initView. When no user is stored, save sends null userId and departmentId.
     */
    private UserBean userBean;

    //防止连续点击
    private RateLimiter clickFilter;

    /**
     * Called from onCreate after binding and after clickFilter is created. It uses bound views, so
     * it cannot run earlier.
     */
    private void initView() {
        tvTitle.setText("换绑手机");

        FormTextWatcher formTextWatcher = new FormTextWatcher();
        editPhoneNo.addTextChangedListener(formTextWatcher);
        editVerificationCode.addTextChangedListener(formTextWatcher);
        editOldPassword.addTextChangedListener(formTextWatcher);

        // Not refreshed after a successful save; the new record only goes to UserPrefs.
        userBean = UserPrefs.getUserInfo(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);

        clickFilter = new RateLimiter();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * edit_old_password is routed here too, but its case returns without any action, so tapping
     * that field triggers only the debounce.
     */
    @OnClick({R.id.tv_title, R.id.tv_get_dynamic_password, R.id.edit_old_password, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_get_dynamic_password:
                // Only the code request passes through clickFilter. Save relies on the binding's
                // debouncing alone.
                if(clickFilter.check()) {
                    return;
                }
                // Empty input gets its own message before AppUtils.isPhoneNumber checks the
                // format.
                if (TextUtils.isEmpty(editPhoneNo.getText().toString())) {
                    showErrorDialog("请输入正确的手机号！");
                    return;
                }
                if (!AppUtils.isPhoneNumber(editPhoneNo.getText().toString())) {
                    showErrorDialog("请输入正确格式的手机号！");
                    return;
                }

                // The object from getInstance receives only phone and codeType here before being
                // serialized.
                BaseRequestBean requestBean = BaseRequestBean.getInstance();
                requestBean.phone = editPhoneNo.getText().toString();
                requestBean.codeType = 4;
                String jsonStr = GsonUtils.getGson().toJson(requestBean);
                PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().openCodeUrl)
                        .tag(this)
                        .isSpliceUrl(true)
                        .upJson(jsonStr);
                request.execute(new DialogCallback<String>(ChangePhoneActivity.this, jsonStr) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OpenCodeBean openCodeBean = GsonUtils.getGson().fromJson(response.body(), OpenCodeBean.class);

                        if(openCodeBean == null) {
                            return;
                        }

                        switch (openCodeBean.getStatus()) {
                            case 200:
                                OpenCodeResultBean openCodeResultBean = openCodeBean.getBody();
                                // An isRegister of 1 shows the server's message instead of the
                                // countdown. A null body or any other value starts the countdown
                                // with the entered number.
                                if (openCodeResultBean != null && 1 == openCodeResultBean.getIsRegister()) {
                                    showErrorDialog(StringUtils.format(openCodeBean.getMessage()));
                                } else {
                                    //服务端没有提示，则开始按钮倒计时
                                    tvGetDynamicPassword.countDownStart(editPhoneNo.getText().toString(), ChangePhoneActivity.this, "获取验证码", true);
                                }

                                break;
                            case 499:
                                // Passes true where the password screen passes false; the effect
                                // of the flag is decided inside AppUtils.
                                AppUtils.logoutAndGoToLogin(ChangePhoneActivity.this, true);
                                break;
                            default:
                                showErrorDialog(openCodeBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

                break;
            case R.id.edit_old_password:
                break;
            case R.id.btn_save:
                // No local validation here beyond the watcher's enable rule. An empty verification
                // code is still sent and left for the server to judge.
                BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
                baseRequestBean.userId = userBean == null ? null : userBean.getUserId();
                baseRequestBean.departmentId = userBean == null ? null : userBean.getDepartmentId();
                baseRequestBean.phoneNo = editPhoneNo.getText().toString();
                baseRequestBean.srcPwd = editOldPassword.getText().toString();
                baseRequestBean.verifyCode = editVerificationCode.getText().toString();
                baseRequestBean.userInfoType = 2;
                String json = GsonUtils.getGson().toJson(baseRequestBean);
                PostRequest<String> request1 = OkGo.<String>post(ApiUrls.getInstance().updateEmployeeInfoUrl)
                        .tag(this)
                        .isSpliceUrl(true)
                        .upJson(json);
                request1.execute(new DialogCallback<String>(ChangePhoneActivity.this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null parse result ends silently, and no dialog appears.
                        UpdateEmployeeInfoBean updateEmployeeInfoBean = GsonUtils.getGson().fromJson(response.body(), UpdateEmployeeInfoBean.class);

                        if(updateEmployeeInfoBean == null) {
                            return;
                        }

                        switch (updateEmployeeInfoBean.getStatus()) {
                            case 200:
                                // Stored before the dialog appears, so later UserPrefs.getUserInfo
                                // calls return what the server sent back. The userBean field in
                                // this activity stays as it was.
                                UserPrefs.setUserInfo(ChangePhoneActivity.this, updateEmployeeInfoBean.getBody());
                                showSuccessDialog(getString(R.string.modify_success));
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ChangePhoneActivity.this, true);
                                break;
                            default:
                                showErrorDialog(updateEmployeeInfoBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
                break;
            default:
                break;
        }
    }

    class FormTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Save enables when the phone has any text and the old password has 6 or more
            // characters; the > 0 test adds nothing beyond > 5. The verification code is not
            // checked: phone "1", password "123456" and an empty code enable the button.
            if (editPhoneNo.getText().toString().length() > 0
                    && editOldPassword.getText().toString().length() > 0 && editOldPassword.getText().toString().length() > 5) {
                ButtonUtils.setButtonState(btnSave, true, R.drawable.shape_login_btn_press);
            } else {
                ButtonUtils.setButtonState(btnSave, false, R.drawable.shape_gray_frame_gray_bg);
            }
        }
    }

    /**
     * Null messages are ignored, so an error status without a message shows nothing. The button
     * only dismisses, and isFinishing keeps a late response from showing on a closing screen.
     */
    private void showErrorDialog(String message) {
        if (message == null) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_attention_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            Button btnConfirm = window.findViewById(R.id.btn_confirm);
            TextView tvMessage = window.findViewById(R.id.tv_content);
            tvMessage.setText(message);
            btnConfirm.setOnClickListener(view -> dismissDialog(view));
            if (!this.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Differs from showErrorDialog only in its button, which dismisses and then closes the screen.
     */
    private void showSuccessDialog(String message) {
        if (message == null) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_attention_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            Button btnConfirm = window.findViewById(R.id.btn_confirm);
            TextView tvMessage = window.findViewById(R.id.tv_content);
            tvMessage.setText(message);
            btnConfirm.setOnClickListener(view -> dismissAndFinish(view));
            if (!this.isFinishing()) {
                dialog.show();
            }
        }
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    /**
     * finish() only schedules destruction, so either order leaves the dialog closed before
     * onDestroy checks it.
     */
    private void dismissAndFinish(View view) {
        dialog.dismiss();
        ChangePhoneActivity.this.finish();
    }

}
