/*
 * Shows and edits the payee account: on create it loads the bound Alipay name, the real name and
 * the ID number from the server, and it lets the user save the name and ID or bind and unbind
 * Alipay. Binding runs as a chain: requestBindUrl fetches a URL, startAlipayAuth runs the SDK's
 * AuthTask on a new thread, resultHandler receives the result on the main thread, and bindAlipay
 * posts the auth code. The loader, the ID field's watcher and focus listener, and the save path
 * all share certNo, certNoMasked and identityFilled. This lets an ID shown masked still be saved
 * in full.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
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
import com.galmeto.dripopcircle.bean.CertInfoBean;
import com.galmeto.dripopcircle.bean.PayResult;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.IdMaskTransformation;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

@Route(path = "/navigateTo/CollectionAccountActivity")
public class CollectionAccountActivity extends BaseActivity {
    public static final String TAG = CollectionAccountActivity.class.getSimpleName();

    /**
     * Message codes that resultHandler switches on; runAlipayAuth sends AUTH_FLAG with the SDK's
     * result map as obj.
     */
    private static final int PAY_FLAG = 1;
    private static final int AUTH_FLAG = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_clear_id)
    ImageView ivClearId;
    @BindView(R.id.iv_clear_name)
    ImageView ivClearName;
    @BindView(R.id.stv_alipay)
    SuperTextView stvAlipay;
    @BindView(R.id.edit_real_name)
    EditTextField editRealName;
    @BindView(R.id.edit_identity_number)
    EditTextField editIdentityNumber;
    @BindView(R.id.ll_real_info)
    LinearLayout llRealInfo;
    @BindView(R.id.tv_attention)
    TextView tvAttention;

    /**
     * Created in initView; the only place it shows content is after a successful save.
     */
    private AttentionView attentionView;
    /**
     * Checked on the save button so that taps coming too fast are ignored.
     */
    private RateLimiter clickGuard;

    /**
     * Rebuilt on every showUnbindAlipayPopup call; that method dismisses any earlier one first.
     */
    private PopupWindow unbindPopup;
    /**
     * Created once and then reused; each showSaveDialog call sets its content view and button
     * listeners again.
     */
    private Dialog saveDialog;

    /**
     * The ID number that validation and saving use. loadPayeeInfo sets it from the server, and
     * IdentityTextWatcher sets it whenever the field text has no '*'.
     */
    private String certNo;

    /**
     * Set by loadPayeeInfo. A value of 1 shows the Alipay name and makes a click offer unbinding;
     * null or any other value is treated as unbound.
     */
    private Integer bindStatus;

    /**
     * The number as the server returned it; the field shows a masked form of it until the field
     * first gets focus.
     */
    private String certNoMasked;

    /**
     * Reset to false after each load, so the first focus after that writes the full number into
     * the field once.
     */
    private boolean identityFilled = false;

    /**
     * Only starts the unbind request, which finishes later; the popup closes right away.
     */
    private void onUnbindConfirmClick(View v) {
        unbindAlipay();

        if (unbindPopup != null) {
            unbindPopup.dismiss();
        }
    }

    /**
     * Keeps certNo in step with what the user types into the ID field.
     */
    class IdentityTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field itself rather than s; both give the same text after the change.
            String current = editIdentityNumber.getText().toString();
            // Masked text is ignored so the stored number keeps the real digits
            if (!current.contains("*")) {
                certNo = current;
            }
        }
    }

    private void onUnbindCancelClick(View v) {
        if (unbindPopup != null) {
            unbindPopup.dismiss();
        }
    }

    private void onSaveCancelClick(View v) {
        if (saveDialog != null) {
            saveDialog.dismiss();
        }
    }

    /**
     * The dialog closes as soon as the request starts; the outcome appears later through
     * attentionView or a toast.
     */
    private void onSaveConfirmClick(View v) {
        saveRealInfo();

        if (saveDialog != null) {
            saveDialog.dismiss();
        }
    }

    private void onIdentityFocusChanged(View v, boolean hasFocus) {
        // On the first focus the unmasked number replaces the masked one
        if (hasFocus) {
            // Without this flag, every refocus would overwrite whatever the user had typed with
            // the loaded number.
            if (!identityFilled) {
                editIdentityNumber.setText(certNoMasked);
                identityFilled = true;
            }
        }
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread that builds the
     * activity. As a result handleMessage runs there and can update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_FLAG: {
                    // Builds a PayResult from the SDK map and shows a success or failure toast
                    // based on its status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(CollectionAccountActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CollectionAccountActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case AUTH_FLAG: {
                    // On success both the status check and the result-code check must pass; then
                    // the user id and auth code go to bindAlipay.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        bindAlipay(authResult.getUserId(), authResult.getAuthCode());
                    } else {
                        // Every failed authorization is reported to Bugly with the result's text
                        // before a toast is picked; a status or code not listed below shows no
                        // toast.
                        CrashReport.postCatchedException(new Throwable(authResult.toString()));

                        // 其他状态值则为授权失败
                        if (TextUtils.equals(resultStatus, "4000")) {
                            showToast("系统异常");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            showToast("用户中途取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            showToast("网络连接出错");
                        } else if (TextUtils.equals(authResult.getResultCode(), "1005")) {
                            showToast("账户已冻结，如有疑问，请联系支付宝技术支持");
                        } else if (TextUtils.equals(authResult.getResultCode(), "202")) {
                            showToast("系统异常，请稍后再试或联系支付宝技术支持");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * AuthTask.authV2 blocks until the user finishes in Alipay, so each call gets a new thread and
     * hands its result back through resultHandler.
     */
    private void startAlipayAuth(String destination) {
        final Runnable authRunnable = () -> runAlipayAuth(destination);

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Posts an empty JSON body. On status 200 with a non-empty bindUrl it starts authorization;
     * 499 logs out to the login screen, and other statuses show the server message.
     */
    private void requestBindUrl() {
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().alipayAuthUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(this, "") {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // A response that parses to null ends handling without any message; the same holds
                // for the other requests below.
                AuthBean authBean = GsonUtils.getGson().fromJson(response.body(), AuthBean.class);
                if (authBean == null) {
                    return;
                }
                int status = authBean.getStatus();
                switch (status) {
                    case 499:
                        AppUtils.logoutAndGoToLogin(CollectionAccountActivity.this, true);
                        break;
                    case 200:
                        AuthBean.BodyBean body = authBean.getBody();
                        if (body != null) {
                            String bindUrl = body.getBindUrl();
                            if (!TextUtils.isEmpty(bindUrl)) {
                                startAlipayAuth(bindUrl);
                            }
                        }
                        break;
                    default:
                        showToast(authBean.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the payee record and fills the screen. It runs on create and again after each
     * successful bind or unbind, so bindStatus and the fields match the server.
     */
    private void loadPayeeInfo() {
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().paymentAccountUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(this, "", true) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                CertInfoBean resultBean = GsonUtils.getGson().fromJson(response.body(), CertInfoBean.class);
                if (resultBean == null) {
                    return;
                }
                int status = resultBean.getStatus();
                switch (status) {
                    case 499:
                        AppUtils.logoutAndGoToLogin(CollectionAccountActivity.this, true);
                        break;
                    case 200:
                        CertInfoBean.BodyBean bodyBean = resultBean.getBody();
                        if (bodyBean == null) {
                            break;
                        }

                        // Stored for onViewClicked, which chooses between unbinding and binding
                        // based on this value.
                        bindStatus = bodyBean.getBindStatus();
                        String zfbName = bodyBean.getZfbName();
                        String certName = bodyBean.getCertName();

                        if (bindStatus != null && bindStatus == 1) {
                            stvAlipay.setRightString(StringUtils.formatDisplayName(zfbName));
                        } else {
                            stvAlipay.setRightString("未授权");
                        }

                        // A non-empty cert name means the details were already saved. The info
                        // section and save button are then shown, with the cursor placed after the
                        // name. Otherwise only the hint text changes.
                        if (!TextUtils.isEmpty(certName)) {
                            tvAttention.setText(getResources().getString(R.string.payee_error_attention));
                            llRealInfo.setVisibility(View.VISIBLE);
                            tvRight.setVisibility(View.VISIBLE);
                            editRealName.setText(certName);
                            editRealName.setSelection(certName.length());
                            identityFilled = false;
                            certNoMasked = bodyBean.getCertNo();
                            certNo = certNoMasked;
                            // The masked text fires IdentityTextWatcher, which skips it because of
                            // the asterisks, so certNo keeps the full number set just above. For
                            // lengths maskIdNumber leaves unchanged, the watcher stores that same
                            // value.
                            editIdentityNumber.setText(maskIdNumber(certNoMasked));
                        } else {
                            tvAttention.setText(getResources().getString(R.string.payee_bind_attention));
                        }
                        break;
                    default:
                        showToast(resultBean.getMessage());
                }
            }
        });
    }

    /**
     * Runs on the worker thread from startAlipayAuth and wraps the SDK result map in an AUTH_FLAG
     * message so that resultHandler handles it.
     */
    private void runAlipayAuth(String destination) {
        AuthTask authTask = new AuthTask(CollectionAccountActivity.this);
        Map<String, String> result = authTask.authV2(destination, true);
        Message msg = new Message();
        msg.what = AUTH_FLAG;
        msg.obj = result;
        resultHandler.sendMessage(msg);
    }

    /**
     * Anchors the popup at the bottom centre of the window that holds parent.
     */
    private void showUnbindPopupAt(View parent) {
        unbindPopup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Only an empty certNo is checked here; onViewClicked has already checked the name and the ID
     * before the dialog offers this. Uppercasing turns a trailing check letter such as "x" into
     * "X" before sending.
     */
    private void saveRealInfo() {
        if (TextUtils.isEmpty(certNo)) {
            showToast("请输入收款人身份证号");
            return;
        }

        String name = editRealName.getText().toString();
        String identityNumber = certNo.toUpperCase();

        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.certName = name;
        requestBean.certNo = identityNumber;

        String requestString = GsonUtils.getGson().toJson(requestBean);

        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().savePaymentAccountUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestString)
                .execute(new DialogCallback<String>(this, requestString) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                ResultBean baseBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (baseBean == null) {
                    return;
                }
                int status = baseBean.getStatus();
                switch (status) {
                    case 499:
                        AppUtils.logoutAndGoToLogin(CollectionAccountActivity.this, true);
                        break;
                    case 200:
                        attentionView.setContent("保存成功！", true);
                        break;
                    default:
                        showToast(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * Set up again on every call so that its buttons route to onSaveConfirmClick and
     * onSaveCancelClick; back presses and outside taps cannot close it.
     */
    private void showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = new Dialog(this, R.style.DialogStyle);
        }
        saveDialog.setContentView(R.layout.dialog_save_attention_msg);
        saveDialog.setCanceledOnTouchOutside(false);
        saveDialog.setCancelable(false);

        Window window = saveDialog.getWindow();
        if (window != null) {
            Button btnConfirm = window.findViewById(R.id.btn_confirm);
            Button btnAbandon = window.findViewById(R.id.btn_abandon);

            btnConfirm.setOnClickListener(this::onSaveConfirmClick);

            btnAbandon.setOnClickListener(this::onSaveCancelClick);

            // No show is attempted once the activity is finishing, because its window is going
            // away.
            if (!isFinishing()) {
                saveDialog.show();
            }
        }
    }

    private void showUnbindAlipayPopup() {
        if (unbindPopup != null) {
            unbindPopup.dismiss();
        }

        ViewGroup root = findViewById(R.id.layout_root);
        View parentView = root.getChildAt(0);
        View popupView = View.inflate(this, R.layout.popwindow_unbind_alipay, null);

        // The popup is sized to the full display, so its backdrop covers the whole screen.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        unbindPopup = new PopupWindow(popupView, width, height);

        SuperTextView stvUnbind = popupView.findViewById(R.id.stv_unbind);

        SuperTextView stvCancel = popupView.findViewById(R.id.stv_cancel);
        stvCancel.setOnClickListener(this::onUnbindCancelClick);

        stvUnbind.setOnClickListener(this::onUnbindConfirmClick);

        // Focusable lets the popup take key events such as back; with outside touch on and a
        // background set, a touch outside its bounds dismisses it.
        unbindPopup.setFocusable(true);
        unbindPopup.setOutsideTouchable(true);
        unbindPopup.setAnimationStyle(R.style.AnimBottom);

        // ARGB colour: translucent black drawn behind the popup's content.
        ColorDrawable dw = new ColorDrawable(0xb2000000);
        unbindPopup.setBackgroundDrawable(dw);

        // Posting defers showAtLocation until the root view's queue runs, after the current work
        // on this thread.
        root.post(() -> showUnbindPopupAt(parentView));
    }

    /**
     * Uses the same endpoint as bindAlipay with operType 0 instead of 1. On success it reloads the
     * payee info so bindStatus goes back to unbound.
     */
    private void unbindAlipay() {
        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.operType = 0;
        String requestString = GsonUtils.getGson().toJson(bean);

        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().changeBindUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestString)
                .execute(new DialogCallback<String>(this, requestString) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (resultBean == null) {
                    return;
                }
                int status = resultBean.getStatus();
                switch (status) {
                    case 499:
                        AppUtils.logoutAndGoToLogin(CollectionAccountActivity.this, true);
                        break;
                    case 200:
                        showToast("解绑成功！");

                        loadPayeeInfo();
                        break;
                    default:
                        showToast(resultBean.getMessage());
                }
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound views, and before loadPayeeInfo, so
     * the watcher sees the text that the loader sets.
     */
    private void initView() {
        clickGuard = new RateLimiter();

        tvTitle.setText("收款账号");
        tvRight.setText("保存");
        tvRight.setVisibility(View.GONE);

        attentionView = new AttentionView(this);

        editIdentityNumber.setTransformationMethod(new IdMaskTransformation(true));

        // Drops an insertion only when it is exactly one space; null keeps the source. For
        // example, pasting "A B" keeps its space.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) {
                return "";
            }
            return null;
        };

        // The space filter runs first, then the 12-character cap on the name.
        editRealName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(12)});

        IdentityTextWatcher watcher = new IdentityTextWatcher();
        editIdentityNumber.addTextChangedListener(watcher);
        editIdentityNumber.setOnFocusChangeListener((v, hasFocus) -> onIdentityFocusChanged(v, hasFocus));
    }

    /**
     * An empty openId stops here without a request. On status 200 the returned Alipay name is
     * shown at once, then the payee info is reloaded to refresh bindStatus.
     */
    private void bindAlipay(String openId, String authCode) {
        if (TextUtils.isEmpty(openId)) {
            return;
        }

        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.operType = 1;
        bean.openId = openId;
        bean.authCode = authCode;
        String request = GsonUtils.getGson().toJson(bean);

        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().changeBindUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(request)
                .execute(new DialogCallback<String>(this, request) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (resultBean == null) {
                    return;
                }
                int status = resultBean.getStatus();
                switch (status) {
                    case 499:
                        AppUtils.logoutAndGoToLogin(CollectionAccountActivity.this, true);
                        break;
                    case 200:
                        AppInfoBean bodyBean = resultBean.getBody();
                        if (bodyBean != null) {
                            String zfbName = bodyBean.getZfbName();
                            stvAlipay.setRightString(StringUtils.formatDisplayName(zfbName));
                        }

                        showToast("支付宝绑定成功！");

                        loadPayeeInfo();
                        break;
                    default:
                        showToast(resultBean.getMessage());
                }
            }
        });

    }

    /**
     * Keeps the first three characters and the last three (length 15) or last two (length 18); the
     * greedy middle takes the rest. "ABC123456789XYZ" becomes "ABC**********XYZ" and
     * "ABC1234567890123XY" becomes "ABC*************XY". Empty or null input, or any other length,
     * comes back unchanged.
     */
    private String maskIdNumber(String plainText) {
        if (!TextUtils.isEmpty(plainText)) {
            if (plainText.length() == 15) {
                plainText = plainText.replaceAll("(\\w{3})\\w*(\\w{3})", "$1**********$2");
            }
            if (plainText.length() == 18) {
                plainText = plainText.replaceAll("(\\w{3})\\w*(\\w{2})", "$1*************$2");
            }
        }
        return plainText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_account);
        ButterKnife.bind(this);
        // Makes the window behind the layout transparent.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initView();

        loadPayeeInfo();
    }

    /**
     * One handler for all five clickable views, each attached by the view binding.
     */
    @OnClick({R.id.tv_title, R.id.tv_right, R.id.iv_clear_id, R.id.iv_clear_name, R.id.stv_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                // When the guard reports true, the tap is dropped before any validation.
                if (clickGuard.check()) {
                    return;
                }

                String name = editRealName.getText().toString();
                // Uses certNo rather than the field text, so a field still showing the masked form
                // validates against the full number.
                String identityNumber = certNo;

                if (TextUtils.isEmpty(name)) {
                    showToast("请输入收款人姓名");
                } else if (TextUtils.isEmpty(identityNumber)) {
                    showToast("请输入收款人身份证号");
                } else if (!AppUtils.isIdCardValid(identityNumber)) {
                    showToast("身份证号有误，请重新输入");
                } else {
                    showSaveDialog();
                }
                break;
            case R.id.iv_clear_id:
                // Clearing fires IdentityTextWatcher with "", which empties certNo, so saving is
                // refused until a new number is typed.
                editIdentityNumber.setText("");
                editIdentityNumber.requestFocus();
                break;
            case R.id.iv_clear_name:
                editRealName.setText("");
                editRealName.requestFocus();
                break;
            case R.id.stv_alipay:
                // Bound accounts get the unbind popup; all others start the chain of bind URL,
                // Alipay auth and bindAlipay.
                if (bindStatus != null && bindStatus == 1) {
                    showUnbindAlipayPopup();
                } else {
                    requestBindUrl();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The save dialog is dismissed before super.onDestroy so that its window does not outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
        super.onDestroy();
    }
}
