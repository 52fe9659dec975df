/*
 * Lets a logged-in user change their password. One text watcher on all three fields enables the
 * confirm button only while both new-password fields hold text. A click that passes the rate
 * limiter goes to submitPasswordChange, which checks length and equality locally before posting
 * the JSON body with this activity as the request tag. The server status then picks the outcome:
 * 200 shows a dialog that closes the screen, 499 logs out to the login screen, and any other
 * status shows the server's message. One Dialog field is shared by both dialog methods; onDestroy
 * dismisses it and cancels tagged requests.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 修改密码
 */
@Route(path = "/navigateTo/changePasswordActivity")
public class ChangePasswordActivity extends BaseActivity {

    public static final String TAG = ChangePasswordActivity.class.getSimpleName();
    /**
     * Filled by ButterKnife.bind in onCreate from these layout ids. They are null before that call
     * and again after the binding's unbind clears them.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.edit_new_password)
    EditTextField editNewPassword;
    @BindView(R.id.edit_sure_new_password)
    EditTextField editSureNewPassword;
    @BindView(R.id.edit_old_pwd)
    EditTextField editOldPwd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Loaded in onCreate from stored user info; null when none is stored. submitPasswordChange
     * sends its username, or none without it (the server's 499 then leads back to login).
     */
    private UserBean userBean;

    //防止连续点击
    private RateLimiter clickFilter;

    /**
     * Created by the first showErrorDialog or showSuccessDialog call and reused after that, so at
     * most one message dialog exists at a time. Each show resets its content view and button
     * listener.
     */
    private Dialog dialog;

    /**
     * Must run after ButterKnife.bind because it uses the bound views. One watcher instance serves
     * all three fields and rereads both new-password fields on every change, so it does not matter
     * which field fired.
     */
    private void initView() {
        tvTitle.setText("修改密码");
        clickFilter = new RateLimiter();

        PasswordTextWatcher watcher = new PasswordTextWatcher();
        editNewPassword.addTextChangedListener(watcher);
        editOldPwd.addTextChangedListener(watcher);
        editSureNewPassword.addTextChangedListener(watcher);

        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.color_1b90f0));
    }

    /**
     * 修改密码提交结果
     */
    private void submitPasswordChange() {

        // Only the lower bound of 6 characters is tested here. A 5-character entry such as "abc12"
        // shows the rule dialog and sends nothing.
        if(editNewPassword.getText().toString().length() < 6) {
            showErrorDialog("请设置符合要求的密码！\n（要求：6-20个字母或数字组成）");
            return;
        }

        // A mismatch stops before any request is built. For example, "abc123" and "abc124" show
        // the mismatch dialog.
        if(!editNewPassword.getText().toString().equals(editSureNewPassword.getText().toString())) {
            showErrorDialog("两次输入密码不一致！");
            return;
        }

        // The object from getInstance gets the four fields below, and Gson then serializes it. The
        // same JSON string is both the request body and the argument handed to DialogCallback.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.userName = userBean == null ? null : userBean.getUsername();
        requestBean.pwd = editNewPassword.getText().toString();
        requestBean.oldPwd = editOldPwd.getText().toString();
        requestBean.confirmPwd = editSureNewPassword.getText().toString();

        String jsonStr = GsonUtils.getGson().toJson(requestBean);
        // The tag links the request to this activity so that onDestroy's cancelTag(this) can drop
        // it. upJson sends jsonStr as the POST body.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().modifyPwdUrl)
                                    .tag(this)
                                    .isSpliceUrl(true)
                                    .upJson(jsonStr);
        request.execute(new DialogCallback<String>(ChangePasswordActivity.this, jsonStr) {
            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);

                // A null parse result, such as Gson's result for an empty body, ends the callback
                // with no dialog at all.
                if(resultBean == null) {
                    return;
                }

                switch (resultBean.getStatus()) {
                    case 200:
                        showSuccessDialog("密码修改成功，下次登录请使用新密码！");
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ChangePasswordActivity.this, false);
                        break;
                    default:
                        // showErrorDialog returns early on a null message, so an error status
                        // without a message shows nothing.
                        showErrorDialog(resultBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Defers entirely to DialogCallback's error handling; this screen adds no reaction
                // of its own to transport failures.
                super.onError(response);
            }
        });

    }

    //获取用户手机等信息用于请求参数传递
    private void loadUserPhone() {
        // Runs after initView in onCreate. The stored user is kept in userBean for the later
        // submit. When no user is stored, the phone label keeps its layout text.
        userBean = UserPrefs.getUserInfo(activity);
        if(userBean != null) {
            tvUserPhone.setText(StringUtils.format(userBean.getPhone()));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must come before initView and loadUserPhone, because both of them dereference
        // the annotated view fields.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        loadUserPhone();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight request tagged with this activity so its callback cannot open a
        // dialog on a destroyed screen. It then dismisses a dialog that is still showing, since
        // its window belongs to this activity.
        OkGo.getInstance().cancelTag(this);
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Both ids reach here through the binding's debouncing listeners. Tapping the title acts as a
     * back action.
     */
    @OnClick({R.id.tv_title, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_confirm:
                // A true result from check() is treated as a click that came too soon, so the
                // submit is skipped entirely.
                if(clickFilter.check()) {
                    return;
                }
                submitPasswordChange();
                break;
            default:
                break;
        }
    }

    /**
     *描述：输入框非空检验，新密码和确认密码输入框非空时，确认按钮才可以点击
     **/
    class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The old-password field is not part of this test. For example, new "a" and confirm
            // "b" enable the button, and submitPasswordChange's length and equality dialogs then
            // reject the input.
            if (editNewPassword.getText().toString().length() > 0 && editSureNewPassword.getText().toString().length() > 0) {
                ButtonUtils.setButtonState(btnConfirm, true, R.drawable.shape_login_btn_press);
            } else {
                ButtonUtils.setButtonState(btnConfirm, false, R.drawable.shape_gray_frame_gray_bg);
            }
        }
    }

    /**
     * Ignores null messages. setContentView is called again on every show, so the button and text
     * views are looked up afresh each time. The button here only dismisses. The isFinishing check
     * prevents showing on a closing activity, such as when a response arrives after finish().
     */
    private void showErrorDialog(String content) {
        if(content == null) {
            return;
        }

        if(dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_attention_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if(window != null) {
            Button btnConfirm = window.findViewById(R.id.btn_confirm);
            TextView tvMessage = window.findViewById(R.id.tv_content);
            tvMessage.setText(content);
            btnConfirm.setOnClickListener(view -> dismissDialog(view));
            if(!this.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Same steps as showErrorDialog, except that the button also finishes the activity. If an
     * error dialog is already showing, that same dialog gets the new text and listener.
     */
    private void showSuccessDialog(String content) {
        if(content == null) {
            return;
        }

        if(dialog == null) {
            dialog = new Dialog(this, R.style.DialogStyle);
        }
        dialog.setContentView(R.layout.dialog_attention_msg);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if(window != null) {
            Button btnConfirm = window.findViewById(R.id.btn_confirm);
            TextView tvMessage = window.findViewById(R.id.tv_content);
            tvMessage.setText(content);
            btnConfirm.setOnClickListener(view -> finishAndDismiss(view));
            if(!this.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * finish() only schedules destruction, so the dialog is still attached here and is dismissed
     * right after.
     */
    private void finishAndDismiss(View view) {
        ChangePasswordActivity.this.finish();
        dialog.dismiss();
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }
}
