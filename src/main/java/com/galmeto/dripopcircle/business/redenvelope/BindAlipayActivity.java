/*
 * Lets the user authorize an Alipay account, remove that authorization, and save an Alipay logon
 * ID. onCreate binds the views and calls loadStaffInfo, which fetches the profile and sets the
 * shared bindStatus, the status label and the save button. Tapping ll_bind takes one of two paths,
 * chosen by bindStatus. When bound, a confirmation popup leads to unbindAlipay. Otherwise
 * requestAuthInfo gets a bind string, startAlipayAuth runs the SDK on a worker thread,
 * messageHandler passes the result to bindAlipay, and a successful change reloads the profile.
 * Server status 200 means success, 499 logs the user out, and any other status shows the server
 * message as a toast.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.alipay.sdk.app.AuthTask;
import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.AuthBean;
import com.galmeto.dripopcircle.bean.AuthResult;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.PayResult;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.StaffBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

/**
 * 支付宝账号页面
 */
@Route(path = "/navigateTo/BindAlipayActivity")
public class BindAlipayActivity extends BaseActivity {
    // 支付SDK_FLAG
    private static final int SDK_PAY_FLAG = 1;
    // 授权sdk请求码
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Title text that also works as the back control: tapping it finishes the activity.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Save button; updateSaveButton enables it only when the account field has text and bindStatus
     * is 1.
     */
    @BindView(R.id.btn_save)
    Button saveBtn;
    // 支付宝账号编辑框
    @BindView(R.id.edit_zfb_account)
    EditTextField editAlipayAccount;
    // 授权状态
    @BindView(R.id.authorize_status)
    TextView tvUnBindStatus;
    //解绑PopupWindow
    private PopupWindow unbindPopup;

    /**
     * Shows the "修改成功" notice after a successful save in submitAlipayAccount.
     */
    private AttentionView attentionView;
    /**
     * Guards the save button: when check() returns true, the click is dropped before any request
     * is sent.
     */
    private RateLimiter clickFilter;
    /**
     * Profile from the last successful loadStaffInfo call; it is null until the first one
     * succeeds.
     */
    private UserBean userBean;
    //绑定状态
    private Integer bindStatus;

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BindAlipayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BindAlipayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Authorization result posted by doAlipayAuth.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The Alipay user id is sent as the openid. bindAlipay returns early if it
                        // is empty, so a success reply without a user id does nothing.
                        bindAlipay(authResult.getUserId(),authResult.getAuthCode());

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(BindAlipayActivity.this, "授权失败!", Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initView, because initView uses tvTitle and
        // editAlipayAccount, which stay null until they are bound.
        setContentView(R.layout.activity_bind_alipay);
        ButterKnife.bind(this);
        initView();
        // Loads the profile so that bindStatus is set before the user can choose between binding
        // and unbinding.
        loadStaffInfo();
    }

    /**
     * Calls AuthTask.authV2, which returns its result map directly rather than through a callback.
     * It is therefore run on the thread made by startAlipayAuth, and the map is handed back to the
     * main thread in a Message tagged SDK_AUTH_FLAG.
     */
    private void doAlipayAuth(String authInfo) {

        AuthTask authTask = new AuthTask(BindAlipayActivity.this);
        // 调用授权接口，获取授权结果
        Map<String, String> result = authTask.authV2(authInfo, true);

        Message msg = new Message();
        msg.what = SDK_AUTH_FLAG;
        msg.obj = result;
        messageHandler.sendMessage(msg);

    }

    /**
     * ButterKnife routes clicks on all three ids here through debouncing listeners.
     */
    @OnClick({R.id.ll_bind,R.id.tv_title,R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bind:
                // A null bindStatus (profile not loaded yet, or the load failed) counts as
                // unbound, so the tap starts the authorization flow.
                if (bindStatus!=null&&bindStatus==1){
                    showUnbindDialog();
                }else {
                    requestAuthInfo();
                }
                break;
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_save:
                //快速点击保护
                if(clickFilter.check()){
                    return;
                }
                submitAlipayAccount();
                break;
            default:
                break;
        }
    }

    private void requestAuthInfo() {
        // Requests the authorization string from the server with an empty JSON body; on success
        // the string is passed on to the Alipay SDK.
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().alipayAuthUrl)
                .tag(this)
                .isSpliceUrl(true);
        request.upJson("")
                .execute(new DialogCallback<String>(this,"") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AuthBean authBean = GsonUtils.getGson().fromJson(response.body(), AuthBean.class);
                        // Gson returns null for an empty body, so an empty response ends the flow
                        // without feedback.
                        if (authBean==null){
                            return;
                        }
                        int status=authBean.getStatus();
                        switch (status){
                            case 200:
                                AuthBean.BodyBean body=authBean.getBody();
                                // The server's bindUrl is used as the SDK authInfo string; if it
                                // is missing or empty, nothing happens.
                                if (body!=null&&!TextUtils.isEmpty(body.getBindUrl())){
                                    startAlipayAuth(body.getBindUrl());
                                }
                                break;
                            case 499:
                                // Status 499 clears the session and sends the user to login, here
                                // and in every other response handler in this class.
                                AppUtils.logoutAndGoToLogin(BindAlipayActivity.this,true);
                                break;
                            default:
                                showToast(authBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Starts a new thread on every call, so the blocking SDK call stays off the UI thread.
     */
    private void startAlipayAuth(final String authInfo) {
        Runnable authRunnable = () -> {
            // 构造AuthTask 对象
            doAlipayAuth(authInfo);
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private void updateSaveButton(){
        if (editAlipayAccount.getText().toString().length()>0&&bindStatus!=null&&bindStatus==1){
            ButtonUtils.setButtonState(saveBtn, true,R.drawable.shape_login_btn_press);

        }else {
            ButtonUtils.setButtonState(saveBtn, false,R.drawable.shape_gray_frame_gray_bg);
        }
    }

    private void initView() {
        tvTitle.setText("支付宝账号");
        attentionView = new AttentionView(this);
        clickFilter = new RateLimiter();
        // The watcher re-runs updateSaveButton after every edit, including the setText calls made
        // in loadStaffInfo.
        AccountTextWatcher accountTextWatcher = new AccountTextWatcher();
        editAlipayAccount.addTextChangedListener(accountTextWatcher);
    }

    /**
     * Fetches the current user and applies the binding state to the UI. bindAlipay and
     * unbindAlipay call it again after a change succeeds, to refresh bindStatus and the status
     * label.
     */
    private void loadStaffInfo() {
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().myDetailUrl)
                .tag(this)
                .isSpliceUrl(true);
        request.upJson("")
                .execute(new DialogCallback<String>(this, "",true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        StaffBean staffBean = GsonUtils.getGson().fromJson(response.body(), StaffBean.class);
                        if (staffBean == null){
                            return;
                        }
                        final int status=staffBean.getStatus();
                        switch (status) {
                            case 200:
                                userBean = staffBean.getBody();
                                // bindStatus must be set before setText on the next lines, because
                                // setText fires the watcher, which reads bindStatus to decide the
                                // button state.
                                bindStatus=userBean.getBindStatus();
                                String alipayLogonId = userBean.getAlipayLogonId();
                                // The field is only overwritten when the server has a logon ID;
                                // otherwise any text already in the field is kept.
                                if (!TextUtils.isEmpty(alipayLogonId)){
                                    editAlipayAccount.setText(alipayLogonId);
                                    // Puts the caret at the end of the loaded ID.
                                    editAlipayAccount.setSelection(alipayLogonId.length());
                                }

                                // When bound, the label shows the Alipay name in blue; otherwise
                                // it shows "未授权" in red.
                                if (bindStatus!=null&&bindStatus==1){
                                    tvUnBindStatus.setText(userBean.getZfbName());
                                    tvUnBindStatus.setTextColor(Color.parseColor("#1b90f0"));
                                }else {
                                    tvUnBindStatus.setText("未授权");
                                    tvUnBindStatus.setTextColor(Color.parseColor("#ff3b2c"));
                                }

                                // Called explicitly because the watcher does not run when no ID
                                // was set above, but bindStatus may still have changed.
                                updateSaveButton();

                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(BindAlipayActivity.this,true);
                                break;
                            default:
                                showToast(staffBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    //输入字符监听
    class AccountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSaveButton();
        }
    }

    /**
     * Sends operType 1 with the open id and auth code to changeBindUrl. It returns early when
     * openid is empty, so no request is sent in that case.
     */
    private void bindAlipay(String openid,String authCode) {
        if(TextUtils.isEmpty(openid)){
            return;
        }
        // Fields are set on the object returned by getInstance, and the whole object is serialized
        // to JSON.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.operType = 1;
        baseRequestBean.openId = openid;
        baseRequestBean.authCode=authCode;
        final String json = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().changeBindUrl).tag(this)
                .isSpliceUrl(true);
        request.upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null){
                            return;
                        }
                        final int status=resultBean.getStatus();
                        switch (status) {
                            case 200:
                                // Reloading the profile updates bindStatus, so the next tap on
                                // ll_bind opens the unbind popup instead of starting
                                // authorization.
                                loadStaffInfo();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(BindAlipayActivity.this,true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //解绑支付宝
    private void unbindAlipay() {
        // Removes the binding with operType 0, using the same endpoint and the same response
        // handling as bindAlipay.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.operType = 0;
        final String json = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().changeBindUrl).tag(this)
                .isSpliceUrl(true);
        request.upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null){
                            return;
                        }
                        final int status=resultBean.getStatus();
                        switch (status) {
                            case 200:
                                loadStaffInfo();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(BindAlipayActivity.this,true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    //提交账号
    private void submitAlipayAccount() {
        String alipayLogonId = editAlipayAccount.getText().toString();
        // The account is accepted if it passes either the email check or the phone-number check.
        // Otherwise a toast is shown, focus is kept on the field and the caret is moved to the
        // end.
        if ((!AppUtils.isEmailValid(alipayLogonId)) && (!AppUtils.isPhoneNumber(alipayLogonId))) {
            showToast("请输入正确的支付宝账号！");
            editAlipayAccount.setFocusable(true);
            editAlipayAccount.setSelection(alipayLogonId.length());
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        // Reads the field again rather than using alipayLogonId; both hold the same text at this
        // point.
        baseRequestBean.alipayLogonId = editAlipayAccount.getText().toString();
        final String json = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().saveAlipayInfoUrl).tag(this)
                .isSpliceUrl(true);
        request.upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null){
                            return;
                        }
                        final int status=resultBean.getStatus();
                        switch (status) {
                            case 200:
                                // Success shows the attention view but does not reload the
                                // profile.
                                attentionView.setContent("修改成功", true);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(BindAlipayActivity.this,true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //弹窗
    private void showUnbindDialog() {
        //隐藏键盘
        KeyboardUtils.hideSoftInput(this);
        // Dismisses any earlier popup before a new one is built, so repeated taps do not stack
        // popups.
        if (unbindPopup != null) {
            unbindPopup.dismiss();
        }
        final ViewGroup viewParent = findViewById(R.id.layout_root);
        // The popup is anchored to the first child of layout_root.
        final View parent = viewParent.getChildAt(0);
        View content = View.inflate(this, R.layout.popwindow_unbind_alipay, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Sized to the full display in pixels, so the popup background covers the whole screen
        // behind the dialog content.
        unbindPopup = new PopupWindow(content, screenWidth, screenHeight);
        SuperTextView stvCancel = content.findViewById(R.id.stv_cancel);
        SuperTextView stvUnbind = content.findViewById(R.id.stv_unbind);
        stvCancel.setOnClickListener(v -> {
            onPopupCancel(v);
        });
        stvUnbind.setOnClickListener(v -> {
            onPopupUnbind(v);
        });
        // Focusable plus outside-touchable lets a touch outside the content, or the back key,
        // close the popup.
        unbindPopup.setFocusable(true);
        unbindPopup.setOutsideTouchable(true);
        unbindPopup.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable backgroundDrawable = new ColorDrawable(0xb2000000);
        unbindPopup.setBackgroundDrawable(backgroundDrawable);
        //显示PopupWindow
        viewParent.post(() -> {
            showUnbindPopup(parent);
        });
    }

    private void onPopupCancel(View v) {
        if (unbindPopup!=null){
            unbindPopup.dismiss();
        }
    }

    /**
     * The unbind request starts before the popup closes; the result is handled later in the
     * request callback.
     */
    private void onPopupUnbind(View v) {
        unbindAlipay();
        if (unbindPopup!=null){
            unbindPopup.dismiss();
        }
    }

    /**
     * Needs unbindPopup to be assigned already; showUnbindDialog does that before it posts this
     * call. The popup appears bottom-centered with zero offsets.
     */
    private void showUnbindPopup(View rootView) {
        unbindPopup.showAtLocation(rootView, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }
}
