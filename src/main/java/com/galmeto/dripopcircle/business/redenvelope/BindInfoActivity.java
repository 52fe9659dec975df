/*
 * Lets the user fill in a real name and ID number, link or unlink an Alipay account, and submit
 * the identity details, starting from a RedPackageBean in the launching Intent's "request_bean"
 * extra. A bind-row tap either gets an auth string from the server and runs Alipay's AuthTask on a
 * worker thread, whose result the main-thread handler sends to changeBindUrl, or, when already
 * bound, opens a bottom popup that posts an unbind. bindStatus is the shared state: the submit
 * button is enabled only when it is 1 and both fields hold text. Submitting posts the identity
 * fields and may continue into Alipay through a returned URL.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.LinearLayout;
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
import com.galmeto.dripopcircle.bean.RedPackageBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

@Route(path = "/navigateTo/BindInfoActivity")
public class BindInfoActivity extends BaseActivity {
    public static final String TAG = BindInfoActivity.class.getSimpleName();
    private static final int MSG_PAY_RESULT = 1;
    /**
     * Code runAlipayAuth puts on the message that carries the AuthTask result map to handler.
     */
    private static final int MSG_AUTH_RESULT = 2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.authorize_status)
    TextView tvUnBindStatus;
    @BindView(R.id.edit_real_name)
    EditTextField editRealName;
    @BindView(R.id.edit_idcard_no)
    EditTextField editIdcardNo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_attention_info)
    LinearLayout llFailure;
    private Intent intent;
    /**
     * Bean from the launching Intent; when it is null, initView stops early, and bind or unbind
     * replies only update the views and bindStatus.
     */
    private RedPackageBean redPackage;
    /**
     * Created in initView before any early return, so onViewClicked can rely on it once onCreate
     * has finished.
     */
    private RateLimiter clickFilter;
    /**
     * The popup currently shown for unbinding; each showUnbindPopup call dismisses the old one and
     * builds a new one.
     */
    private PopupWindow unbindPopup;
    /**
     * Alipay bind state: 1 means bound; any other value, including null, is treated as not bound
     * by onViewClicked and updateSubmitButton.
     */
    private Integer bindStatus;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BindInfoActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BindInfoActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case MSG_AUTH_RESULT: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The Alipay user id and auth code go to the server; bindAlipayAccount
                        // silently ignores an empty user id.
                        bindAlipayAccount(authResult.getUserId(), authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(BindInfoActivity.this, "授权失败!", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_info);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because initView reads and writes the bound views.
        initView();
    }

    /**
     * Runs on the thread started by startAlipayAuth: authV2 returns only when the Alipay flow
     * ends, and its result map is then passed to handler so it is handled on the main thread.
     */
    private void runAlipayAuth(String info) {
        Map<String, String> result = new AuthTask(this).authV2(info, true);

        Message msg = new Message();
        msg.what = MSG_AUTH_RESULT;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * Cancel action of the popup; closes it if one exists.
     */
    private void dismissPopup(View v) {
        if (null != unbindPopup) {
            unbindPopup.dismiss();
        }
    }

    /**
     * Sends the unbind request and closes the popup at once; the status text and bindStatus change
     * later, in unbindAlipay's callback.
     */
    private void onUnbindClick(View v) {
        unbindAlipay();

        if (unbindPopup != null) {
            unbindPopup.dismiss();
        }
    }

    /**
     * Expects unbindPopup to be the popup just built by showUnbindPopup.
     */
    private void showPopup(View v) {
        unbindPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showUnbindPopup() {
        if (unbindPopup != null) {
            unbindPopup.dismiss();
        }

        // The first child of layout_root is the anchor; showAtLocation uses it only to find the
        // window, and the gravity places the popup at the bottom centre.
        ViewGroup layoutRoot = findViewById(R.id.layout_root);
        View rootView = layoutRoot.getChildAt(0);

        View popupView = View.inflate(this, R.layout.popwindow_unbind_alipay, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The popup is the size of the whole display, for example 1080 by 1920 pixels on such a
        // screen, so its background covers everything behind the two buttons.
        unbindPopup = new PopupWindow(popupView, screenWidth, screenHeight);

        //解绑
        SuperTextView superTextView = popupView.findViewById(R.id.stv_unbind);

        //退出
        SuperTextView stvCancel = popupView.findViewById(R.id.stv_cancel);
        stvCancel.setOnClickListener(v -> dismissPopup(v));

        //解绑操作
        superTextView.setOnClickListener(v -> onUnbindClick(v));

        //设置true点击空白区域关闭窗口
        unbindPopup.setFocusable(true);
        unbindPopup.setOutsideTouchable(true);
        unbindPopup.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xB2000000);
        unbindPopup.setBackgroundDrawable(dw);

        // The popup is shown through post, so it appears after the current click handling has
        // finished.
        layoutRoot.post(() -> showPopup(rootView));
    }

    /**
     * Sends a fixed nationality and certificate type with the typed name and number as JSON to
     * saveAlipayCertInfoUrl, inside a DialogCallback.
     */
    private void submitBindInfo() {
        BaseRequestBean baseBean = BaseRequestBean.getInstance();
        baseBean.nationality = "中国大陆";
        baseBean.certName = editRealName.getText().toString();
        baseBean.certType = "身份证";
        baseBean.certNo = editIdcardNo.getText().toString();
        String requestStr = GsonUtils.getGson().toJson(baseBean);
        OkGo.<String>post(ApiUrls.getInstance().saveAlipayCertInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestStr)
                .execute(new DialogCallback<String>(BindInfoActivity.this, requestStr, true) {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson yields null for an empty body, and then the callback ends without
                        // any message.
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        // 200 with a URL in the body continues to Alipay; 200 without one reports
                        // success and closes the screen; 499 sends the user to login; any other
                        // status shows the server's message.
                        switch (resultBean.getStatus()) {
                            case 200:
                                AppInfoBean appInfoBean = resultBean.getBody();
                                if (appInfoBean != null && appInfoBean.getUrl() != null) {
                                    openAlipayAuth(appInfoBean.getUrl());
                                } else {
                                    BindInfoActivity.this.showToast("信息保存成功");
                                    finish();
                                }

                                break;

                            case 499:
                                AppUtils.toLogin(BindInfoActivity.this, true);
                                break;

                            default:
                                BindInfoActivity.this.showToast(resultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * 解绑支付宝账号
     */
    private void unbindAlipay() {
        BaseRequestBean baseBean = BaseRequestBean.getInstance();
        // operType 0 on changeBindUrl is the unbind call; bindAlipayAccount sends 1 to the same
        // URL.
        baseBean.operType = 0;
        String requestStr = GsonUtils.getGson().toJson(baseBean);
        OkGo.<String>post(ApiUrls.getInstance().changeBindUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestStr)
                .execute(new DialogCallback<String>(BindInfoActivity.this, requestStr) {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        switch (resultBean.getStatus()) {
                            case 200:
                                if (redPackage != null) {
                                    // Clears the cached account name so the bean no longer holds
                                    // the old Alipay name.
                                    redPackage.setZfbName(null);
                                }

                                bindStatus = null;
                                tvUnBindStatus.setText("未授权");

                                // bindStatus ends at 0, which greys out submit and makes the next
                                // bind-row tap start authorization instead of opening the popup.
                                bindStatus = 0;
                                updateSubmitButton();

                                break;

                            case 499:
                                AppUtils.toLogin(BindInfoActivity.this, true);
                                break;

                            default:
                                BindInfoActivity.this.showToast(resultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * Sets the title, wires the field watcher, then fills the status text, fields and reason text
     * from the bean.
     */
    private void initView() {
        tvTitle.setText("关联信息");
        clickFilter = new RateLimiter();

        // One watcher serves both fields, so any edit to either one re-evaluates the submit
        // button.
        InputWatcher watcher = new InputWatcher();
        editRealName.addTextChangedListener(watcher);
        editIdcardNo.addTextChangedListener(watcher);

        intent = getIntent();
        redPackage = (RedPackageBean) intent.getSerializableExtra("request_bean");
        // Without the bean, the status text, fields and reason text keep their layout defaults.
        if (redPackage == null) {
            return;
        }

        String zfbName = redPackage.getZfbName();
        int isTrueName = redPackage.getIsTrueName();
        // isTrueName 1 disables editing of both fields; their prefilled text is still sent on
        // submit.
        if (1 == isTrueName) {
            editRealName.setEnabled(false);
            editIdcardNo.setEnabled(false);
        }

        bindStatus = redPackage.getZfbBindStatus();
        // Only status 1 changes the status text: it shows the Alipay name when one is present,
        // otherwise a generic authorized label.
        if (bindStatus != null && 1 == bindStatus) {
            if (TextUtils.isEmpty(zfbName)) {
                tvUnBindStatus.setText("已授权");
            } else {
                tvUnBindStatus.setText(zfbName);
            }
        }

        RedPackageBean.UserIdentityInfoBean userIdentityInfoBean = redPackage.getUserIdentityInfo();
        if (userIdentityInfoBean != null) {
            editRealName.setText(StringUtils.nullToEmpty(userIdentityInfoBean.getCertName()));
            editIdcardNo.setText(StringUtils.nullToEmpty(userIdentityInfoBean.getCertNo()));
        }

        // Lines are joined with newlines and no trailing one; for example ["a","b","c"] becomes
        // "a\nb\nc", a single item is used as it is, and an empty list leaves an empty string.
        List<String> smbindText = redPackage.getSmbindText();
        String failReason = "";
        if (1 == smbindText.size()) {
            failReason = smbindText.get(0);
        } else {
            for (int i = 0; i < smbindText.size(); i++) {
                if (smbindText.size() != i + 1) {
                    failReason = failReason + smbindText.get(i) + "\n";
                } else {
                    failReason = failReason + smbindText.get(i);
                }
            }
        }

        tvReason.setText(failReason);
    }

    /**
     * Called by handler after a successful AuthTask; an empty openId stops here without a message.
     * It posts operType 1 with the id and auth code, and a 200 reply with a body stores the
     * returned name and status 1 in redPackage, shows the name or a generic label, and sets
     * bindStatus to 1.
     */
    private void bindAlipayAccount(String openId, String authCode) {
        if (TextUtils.isEmpty(openId)) {
            return;
        }

        BaseRequestBean baseBean = BaseRequestBean.getInstance();
        baseBean.operType = 1;
        baseBean.openId = openId;
        baseBean.authCode = authCode;
        String requestStr = GsonUtils.getGson().toJson(baseBean);
        OkGo.<String>post(ApiUrls.getInstance().changeBindUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestStr)
                .execute(new DialogCallback<String>(BindInfoActivity.this, requestStr) {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        switch (resultBean.getStatus()) {
                            case 200:
                                AppInfoBean appInfoBean = resultBean.getBody();
                                if (appInfoBean != null) {
                                    String zfbName = appInfoBean.getZfbName();
                                    if (redPackage != null) {
                                        redPackage.setZfbName(appInfoBean.getZfbName());
                                        redPackage.setZfbBindStatus(1);
                                    }
                                    if (TextUtils.isEmpty(zfbName)) {
                                        tvUnBindStatus.setText("已授权");
                                    } else {
                                        tvUnBindStatus.setText(zfbName);
                                    }

                                    bindStatus = 1;
                                }
                                // Runs even when the body is null; bindStatus then stays as it
                                // was.
                                updateSubmitButton();

                                break;

                            case 499:
                                AppUtils.toLogin(BindInfoActivity.this, true);
                                break;

                            default:
                                BindInfoActivity.this.showToast(resultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * Enabled only when both fields hold at least one character and bindStatus is 1; for example,
     * both fields filled with bindStatus 0 gives the grey disabled look. Called after every edit
     * and after bind and unbind replies.
     */
    private void updateSubmitButton() {
        if (editRealName.getText().toString().length() > 0
                && editIdcardNo.getText().toString().length() > 0
                && bindStatus != null && 1 == bindStatus) {
            ButtonUtils.setButtonState(btnSubmit, true, R.drawable.shape_next_step_press);
        } else {
            ButtonUtils.setButtonState(btnSubmit, false, R.drawable.shape_next_step_gray_bg);
        }
    }

    /**
     * With Alipay installed, the server-supplied URL is opened inside Alipay through the alipays
     * scheme; without it, a dialog offers to open the download page.
     */
    private void openAlipayAuth(String url) {
        boolean hasInstalledAlipay = isAlipayInstalled();
        if (hasInstalledAlipay) {
            // The URL is percent-encoded, so its own ? and & stay inside the url parameter instead
            // of splitting the outer query.
            Uri alipayUrl = Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url));
            Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
            startActivity(intent);
        } else {
            new AlertDialog.Builder(BindInfoActivity.this).setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", (dialog, which) -> openAlipayDownload(dialog, which)).setNegativeButton("算了", (dialogInterface, which) -> {
                dialogInterface.dismiss();
            }).show();
        }
    }

    /**
     * Reached through the listeners set up in the generated view binding for the title, the bind
     * row and submit.
     */
    @OnClick({R.id.tv_title, R.id.ll_bind, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // When clickFilter.check() returns true, the tap is ignored and nothing is sent.
                if (clickFilter.check()) {
                    break;
                }

                submitBindInfo();
                break;

            case R.id.tv_title:
                finish();
                break;

            case R.id.ll_bind:
                // A bound account (status 1) opens the unbind popup; any other state, including
                // null, starts authorization.
                if (null != bindStatus && 1 == bindStatus) {
                    showUnbindPopup();
                } else {
                    requestAuthInfo(); // 支付宝授权
                }
                break;
        }
    }

    private void startAlipayAuth(final String authInfo) {

        // A new thread is started on each call, so runAlipayAuth's blocking call stays off the
        // main thread.
        Runnable authRunnable = () -> {
            runAlipayAuth(authInfo);
        };

        // 在子线程中执行授权
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 请求支付宝授权
     */
    private void requestAuthInfo() {
        // Posts an empty JSON body to alipayAuthUrl; a 200 reply's bindUrl is used as the auth
        // info string for AuthTask, and a missing or empty bindUrl does nothing.
        OkGo.<String>post(ApiUrls.getInstance().alipayAuthUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(BindInfoActivity.this, "") {

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        AuthBean authBean = GsonUtils.getGson().fromJson(response.body(), AuthBean.class);
                        if (authBean == null) {
                            return;
                        }
                        switch (authBean.getStatus()) {
                            case 200:
                                AuthBean.BodyBean bodyBean = authBean.getBody();
                                if (bodyBean != null && !TextUtils.isEmpty(bodyBean.getBindUrl())) {
                                    startAlipayAuth(bodyBean.getBindUrl());
                                }
                                break;

                            case 499:
                                AppUtils.toLogin(BindInfoActivity.this, true);
                                break;

                            default:
                                BindInfoActivity.this.showToast(authBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * 检测支付宝是否已经安装
     */
    private boolean isAlipayInstalled() {
        // Counts Alipay as installed when at least one activity resolves a VIEW intent for the
        // alipays scheme.
        PackageManager packageManager = this.getPackageManager();
        Intent abcIntent = new Intent(Intent.ACTION_VIEW);
        abcIntent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> activities = packageManager.queryIntentActivities(abcIntent, PackageManager.GET_RESOLVED_FILTER);
        return activities != null && activities.size() > 0;
    }

    /**
     * Positive button of the install dialog; opens the Alipay mobile web page in a browser, and
     * any failure to start it is only printed.
     */
    private void openAlipayDownload(DialogInterface dialogInterface, int which) {
        try {
            Uri alipay = Uri.parse("https://m.alipay.com");
            Intent intent = new Intent(Intent.ACTION_VIEW, alipay);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only afterTextChanged acts: it re-runs updateSubmitButton after each edit of either field.
     */
    class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    }
}
