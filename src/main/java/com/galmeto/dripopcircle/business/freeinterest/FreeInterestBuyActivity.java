/*
 * Collects an interest-subsidised instalment sale (price, customer phone, optional payment account
 * and name, goods brand, model, IMEI and a number of periods) and posts it to request a pay code.
 * On start it fetches the supported periods and, when the server returns a code, prepares a QR
 * bitmap shown through the underlined link. A shared text watcher switches both payment buttons on
 * only when price, brand, model, IMEI and stage text are all filled, and a second watcher on the
 * price clears the stage so a new price needs a new selection. A 200 reply routes to the scan
 * screen or the code screen, and 499 logs out.
 */
package com.galmeto.dripopcircle.business.freeinterest;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.PayCodeBean;
import com.galmeto.dripopcircle.bean.PeriodsBean;
import com.galmeto.dripopcircle.bean.StageItemBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.DecimalInputFilter;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.PriceFormatUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.DecimalEditText;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.HbImproveView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Registers the ARouter path under which this activity can be opened; navigation by this string
 * must match it exactly.
 */
@Route(path = "/navigateTo/FreeInterestBuyActivity")
public class FreeInterestBuyActivity extends BaseActivity {

    public static final String TAG = FreeInterestBuyActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_money_num)
    DecimalEditText editMoneyNum;
    @BindView(R.id.edit_customer_phone)
    EditTextField editCustomerPhone;
    @BindView(R.id.edit_goods_brand)
    EditTextField editGoodsBrand;
    @BindView(R.id.edit_goods_model)
    EditTextField editGoodsModel;
    @BindView(R.id.edit_goods_imei)
    EditTextField editGoodsImei;
    @BindView(R.id.tv_stage_num)
    TextView tvStageNum;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_support_num)
    TextView tvSupportNum;
    @BindView(R.id.rl_qr_code)
    RelativeLayout rlQrCode;
    @BindView(R.id.rl_scan_code)
    RelativeLayout rlScanCode;
    @BindView(R.id.tv_apply_improve)
    TextView tvApplyHbte;
    @BindView(R.id.edit_customer_name)
    EditTextField editCustomerName;
    @BindView(R.id.edit_zfb_account)
    EditTextField editZfbAccout;


    /**
     * Assigned once in initView and reused by every requestPayCode call, so optional fields are
     * set to null when empty instead of keeping a value from an earlier request.
     */
    private BaseRequestBean baseRequest;
    /**
     * Request codes passed to ARouter navigation and matched again in onActivityResult to tell the
     * goods scan result from the stage selection result.
     */
    private final int requestScanGoods = 100;
    private final int requestSelectStage = 101;

    /**
     * Set only from the stage selection result; requestPayCode reads its period count when
     * building the request.
     */
    private StageItemBean stageItem;
    private PopupWindow popupWindow;
    /**
     * Created in onCreate, handed the QR bitmap when the link is tapped, and dismissed and
     * released in onDestroy.
     */
    private HbImproveView improveView;
    /**
     * Stays null unless the periods reply carried a non-empty code.
     */
    private Bitmap qrBitmap;
    private String huabeitieCode;
    /**
     * Created on first use by showAttentionDialog and reused after that.
     */
    private Dialog attentionDialog;

    /**
     * Shared by the three throttled click paths, so a tap on one button also counts against the
     * others.
     */
    private RateLimiter clickThrottle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_interest_buy);
        ButterKnife.bind(this);

        clickThrottle = new RateLimiter();
        improveView = new HbImproveView(this);

        // The title extra is read as a Serializable and cast to String; when it is absent or empty
        // a fixed title is shown instead.
        String title = (String) getIntent().getSerializableExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("商户贴息购");
        }

        initView();
        //默认按钮点击时无效
        rlScanCode.setClickable(false);
        rlQrCode.setClickable(false);
    }

    private void initView() {
        // Underlines the link text so it reads as tappable.
        tvApplyHbte.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvApplyHbte.getPaint().setAntiAlias(true);
        //设置输入的是否小数
        InputFilter[] filters = {new DecimalInputFilter()};
        editMoneyNum.setFilters(filters);

        baseRequest = BaseRequestBean.getInstance();
        // Any price edit clears the stage text; that change fires the InputStateWatcher on
        // tvStageNum, so the buttons drop back to their off state until a stage is picked again.
        StageResetWatcher watchCodeImei = new StageResetWatcher();
        editMoneyNum.addTextChangedListener(watchCodeImei);

        // One instance serves all six fields, and each change re-checks the whole set; phone, name
        // and account fields are not part of that check and are validated only on click.
        InputStateWatcher textWatcher = new InputStateWatcher();
        editGoodsImei.addTextChangedListener(textWatcher);
        editGoodsModel.addTextChangedListener(textWatcher);
        editMoneyNum.addTextChangedListener(textWatcher);
        editGoodsBrand.addTextChangedListener(textWatcher);
        editCustomerPhone.addTextChangedListener(textWatcher);
        tvStageNum.addTextChangedListener(textWatcher);

        // Fetched once per activity creation; without a reply the support text and link stay as
        // the layout sets them.
        fetchPeriods();
    }

    /**
     * 检查内容是否可以拉起扫码支付
     */
    private boolean isInputValid() {
        // Checks run in order and stop at the first failure, each with its own message, so at most
        // one toast or dialog appears per attempt.
        if (!AppUtils.isPhoneNumber(editCustomerPhone.getText().toString())) {
            showToast("请输入正确的手机号码！");
            return false;
        }
        String zfbCode = editZfbAccout.getText().toString();
        String name = editCustomerName.getText().toString();

        // The account is optional, but once filled it must pass either the phone or the email
        // check; an entry matching neither is rejected.
        if (!TextUtils.isEmpty(zfbCode) && (!AppUtils.isPhoneNumber(zfbCode) && !AppUtils.isEmailValid(zfbCode))) {
            showToast("请输入正确的支付宝账号！");
            return false;
        }
        // A filled account with an empty name opens the attention dialog instead of a toast; its
        // confirm button moves focus to the name field.
        if (!TextUtils.isEmpty(zfbCode) && TextUtils.isEmpty(name)) {
            showAttentionDialog();
            return false;
        }
        // Only length is checked: "123" fails and "1234" passes, whatever the characters are.
        if (editGoodsImei.getText().toString().length() < 4) {
            showToast("请输入正确的商品IMEI/MEID编码！");
            return false;
        }
        return true;
    }

    /**
     * 显示分期列表
     */
    private void showPeriods(PeriodsBean periodsBean) {
        // Without a body the support text is hidden; with one, the periods text is shown, and the
        // link and bitmap are prepared only when the returned code is non-empty.
        PeriodsBean.BodyBean body = periodsBean.getBody();
        if (body != null) {
            tvSupportNum.setVisibility(View.VISIBLE);
            tvSupportNum.setText(StringUtils.toDisplayText(periodsBean.getBody().getPeriodsInfo()));
            huabeitieCode = body.getHuabeitieCode();
            if (!TextUtils.isEmpty(huabeitieCode)) {
                tvApplyHbte.setVisibility(View.VISIBLE);
                // Encoded once here at 400 by 400 and reused on every link tap.
                qrBitmap = QrCodeUtils.encodeQrCode(huabeitieCode, 400, 400, null);
            }
        } else {
            tvSupportNum.setVisibility(View.GONE);
        }
    }

    /**
     * 请求支付码
     *
     * @param payType 0向二维码收款 1向设备扫码
     */
    private void requestPayCode(final int payType) {
        // Validation runs here as well because the QR button calls this method directly without an
        // earlier check.
        if (!isInputValid()) {
            return;
        }
        String zfbCode = editZfbAccout.getText().toString();
        String name = editCustomerName.getText().toString();
        if (!TextUtils.isEmpty(zfbCode)) {
            baseRequest.alipayNo = zfbCode;
        } else {
            baseRequest.alipayNo = null;
        }
        if (!TextUtils.isEmpty(name)) {
            baseRequest.alipayName = name;
        } else {
            baseRequest.alipayName = null;
        }
        // Price and goods fields are copied as typed, so they match the text the enabling watcher
        // saw.
        baseRequest.price = editMoneyNum.getText().toString();
        baseRequest.custPhone = editCustomerPhone.getText().toString();

        baseRequest.brand = editGoodsBrand.getText().toString();
        baseRequest.model = editGoodsModel.getText().toString();
        baseRequest.imei = editGoodsImei.getText().toString();
        // Reads the period count from the last selection result.
        baseRequest.stagingNum = stageItem.getStagingNum();
        baseRequest.type = 2;
        baseRequest.versionFlag = 1;
        baseRequest.payType = payType;

        // The whole bean is serialised once; the same JSON is the upload body and is also handed
        // to DialogCallback.
        final String json = GsonUtils.getGson().toJson(baseRequest);

        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.getInstance().payCodeUrl).tag(this).isSpliceUrl(true).upJson(json);

        postRequest.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // An empty or unparseable reply that yields a null bean ends the callback with no
                // message.
                PayCodeBean bean = GsonUtils.getGson().fromJson(response.body(), PayCodeBean.class);
                if (bean == null) {
                    return;
                }
                int status = bean.getStatus();
                // Only 200 continues the flow; 499 logs the user out and returns to login, and any
                // other status shows the server's message.
                switch (status) {
                    case 200:
                        PayCodeBean.BodyBean body = bean.getBody();
                        if (body != null) {
                            // Pay type 1 marks the body with freefee 1 and opens the scan screen;
                            // type 0 opens the code screen. Both pass the reply body as
                            // "request_bean".
                            if (1 == payType) {
                                body.setFreefee(1);
                                ARouter.getInstance()
                                        .build("/navigateTo/InstallScanActivity")
                                        .withSerializable("request_bean", body)
                                        .navigation();
                            } else {
                                ARouter.getInstance().build("/navigateTo/FreeInterestBuyCodeActivity")
                                        .withSerializable("request_bean", body)
                                        .navigation();
                            }
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(FreeInterestBuyActivity.this, true);
                        break;
                    default:
                        showToast(bean.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * 获取分期数
     */
    private void fetchPeriods() {
        // Posts an empty JSON body; the reply carries the periods text and an optional code.
        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.getInstance().stagingPeriodsUrl).tag(this).isSpliceUrl(true).upJson("");

        postRequest.execute(new DialogCallback<String>(this, "") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Follows the same status handling as requestPayCode: 200 shows the periods, 499
                // logs out, and anything else shows the message.
                PeriodsBean bean = GsonUtils.getGson().fromJson(response.body(), PeriodsBean.class);
                if (bean == null) {
                    return;
                }
                int status = bean.getStatus();
                switch (status) {
                    case 200:
                        showPeriods(bean);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(FreeInterestBuyActivity.this, true);
                        break;
                    default:
                        showToast(bean.getMessage());
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying result code 100 are handled, so a cancelled child screen leaves
        // the form unchanged.
        if (resultCode == 100) {
            switch (requestCode) {
                case requestScanGoods:
                    // The scanned code replaces the IMEI text with the cursor at the end; setting
                    // the text also fires the input watcher.
                    String goodsCode = data.getStringExtra("goods_code");
                    editGoodsImei.requestFocus();
                    editGoodsImei.setText(StringUtils.toDisplayText(goodsCode));
                    editGoodsImei.setSelection(editGoodsImei.getText().toString().length());
                    break;
                case requestSelectStage:
                    // The chosen stage is formatted through the period string resource; filling
                    // tvStageNum can switch the payment buttons on.
                    stageItem = (StageItemBean) data.getSerializableExtra("stage_bean");
                    tvStageNum.setText(String.format(getResources().getString(R.string.period), stageItem.getStagingNum()));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One handler serves six views, wired up by the generated binding class.
     */
    @OnClick({R.id.tv_title,R.id.ll_bottom, R.id.rl_qr_code, R.id.rl_scan_code, R.id.tv_apply_improve, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.iv_scan:
                // Camera permission is requested on each tap; if granted, the scanner opens with
                // scan_type 2, and its result returns under requestScanGoods.
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            ARouter.getInstance().build("/navigateTo/scanGoodsCodeActivity").withInt("scan_type", 2).navigation(FreeInterestBuyActivity.this, requestScanGoods);
                        } else {
                            showToast(getResources().getString(R.string.camera_permission_close));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            case R.id.rl_scan_code:
                // Continues only when checkWithDelay(3000) returns false; the form is validated
                // before the camera prompt, so an invalid form never asks for permission.
                if (!clickThrottle.checkWithDelay(3000)) {
                    if (!isInputValid()) {
                        return;
                    }

                    new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                // Pay type 1 is the device-scan path, and requestPayCode validates
                                // the form again before posting.
                                requestPayCode(1);
                            } else {
                                showToast(getResources().getString(R.string.camera_permission_close));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
                break;
            case R.id.rl_qr_code:
                // The QR path needs no camera permission and leaves validation to requestPayCode.
                if (!clickThrottle.checkWithDelay(3000)) {
                    requestPayCode(0);
                }
                break;
            case R.id.ll_bottom:
                // Uses check() without a delay argument, unlike the two payment buttons.
                if (!clickThrottle.check()) {
                    // The price must be a decimal greater than zero: "0" or "0.00" shows the
                    // toast, while "12.5" opens the selector with "12.5" as install_money.
                    if (!(PriceFormatUtils.isDecimal(editMoneyNum.getText().toString()) && Double.valueOf(editMoneyNum.getText().toString()) > 0)) {
                        showToast(getString(R.string.input_correct_stage_money));
                        return;
                    } else {
                        ARouter.getInstance().build("/navigateTo/FreeInterestSelectStageActivity")
                                .withString("install_money", editMoneyNum.getText().toString())
                                .navigation(FreeInterestBuyActivity.this, requestSelectStage);
                        break;
                    }
                }
                break;
            case R.id.tv_apply_improve:
                // The bitmap is passed on only when a code arrived; with no code the tap does
                // nothing.
                if (improveView != null && !TextUtils.isEmpty(huabeitieCode)) {
                    improveView.setBitmap(qrBitmap);
                }
                break;
        }
    }

    //分期情况重置watcher
    private class StageResetWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Fires on every price edit, even one that restores the same value, and clears the stage
         * text.
         */
        @Override
        public void afterTextChanged(Editable s) {
            tvStageNum.setText("");
        }
    }

    //输入状态监听
    class InputStateWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: price, brand, model and IMEI filled but stage empty, so both buttons get
            // false with their off backgrounds; once a stage is picked, both get true.
            if (editMoneyNum.getText().toString().length() > 0 && editGoodsBrand.getText().toString().length() > 0
                    && editGoodsModel.getText().toString().length() > 0 && editGoodsImei.getText().toString().length() > 0
                    && tvStageNum.getText().toString().length() > 0) {
                ButtonUtils.setRelativeLayoutState(rlQrCode, true, R.drawable.shape_login_btn_press);
                ButtonUtils.setRelativeLayoutState(rlScanCode, true, R.drawable.shape_login_orange_btn_press);
            } else {
                ButtonUtils.setRelativeLayoutState(rlQrCode, false, R.drawable.shape_gray_frame_gray_bg);
                ButtonUtils.setRelativeLayoutState(rlScanCode, false, R.drawable.shape_login_orange_btn_no_press);
            }
        }
    }

    /**
     * Runs from the attention dialog's confirm button. It closes the dialog and moves focus and
     * the keyboard to the name field so the missing name can be typed.
     */
    private void onAttentionConfirmed(View v) {
        if (attentionDialog != null) {
            attentionDialog.dismiss();
        }

        /**
         * 自动获取焦点
         */
        editCustomerName.setFocusable(true);
        editCustomerName.setFocusableInTouchMode(true);
        editCustomerName.requestFocus();
        // Asks the window to keep the soft keyboard visible for the focused name field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void showAttentionDialog() {
        // The dialog object is built once, but its content, message and listener are reapplied on
        // each call.
        if (null == attentionDialog) {
            attentionDialog = new Dialog(this, R.style.DialogStyle);
        }
        attentionDialog.setContentView(R.layout.dialog_attention_msg);
        attentionDialog.setCanceledOnTouchOutside(false);

        Window window = attentionDialog.getWindow();
        if (window != null) {
            Button confirm = window.findViewById(R.id.btn_confirm);
            TextView msg = window.findViewById(R.id.tv_content);

            msg.setText("请输入顾客姓名，便于支付宝打款认证");
            confirm.setOnClickListener(this::onAttentionConfirmed);

            // Skips show() while the activity is finishing, so no dialog is opened on a closing
            // window.
            if (!isFinishing()) attentionDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses both dialogs and drops their references so neither outlives the activity.
        super.onDestroy();
        if (improveView != null) {
            improveView.dismissDialog();
            improveView = null;
        }
        if (attentionDialog != null) {
            attentionDialog.dismiss();
            attentionDialog = null;
        }
    }
}
