/*
 * Runs the installment checkout screen: the cashier enters customer phone, goods brand, model,
 * IMEI and amount, picks a stage count on a separate screen, then requests a pay code either for
 * scanning or for display as a QR code. On start it fetches the supported periods from the server
 * and, when the reply carries a code, renders that code as a QR bitmap for the improve dialog. Two
 * text watchers share the form fields: changing the amount clears the chosen stage, and every
 * change re-evaluates whether the two pay buttons are enabled. The chosen stage and a scanned IMEI
 * come back through onActivityResult, and requestPayCode copies the form into the shared request
 * bean before posting it.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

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
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.PriceFormatUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.DecimalEditText;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.HbImproveView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Route(path = "/navigateTo/installmentActivity")
public class InstallmentActivity extends BaseActivity {
    public static final String TAG = InstallmentActivity.class.getSimpleName();
    /**
     * Request code for the goods-scanning screen; onActivityResult writes its "goods_code" extra
     * into the IMEI field.
     */
    private final int REQUEST_SCAN_GOODS = 100;
    /**
     * Request code for the stage-selection screen; its result supplies selectedStage and the stage
     * label text.
     */
    private final int REQUEST_HIGH_RATE = 101;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_customer_phone)
    EditTextField editCustomerPhone;
    @BindView(R.id.edit_goods_brand)
    EditTextField editGoodsBrand;
    @BindView(R.id.edit_goods_model)
    EditTextField editGoodsModel;
    @BindView(R.id.edit_goods_imei)
    EditTextField editGoodsImei;
    @BindView(R.id.rl_qr_code)
    RelativeLayout rlQrCode;
    @BindView(R.id.tv_support_num)
    TextView tvSupportNum;
    @BindView(R.id.rl_scan_code)
    RelativeLayout rlScanCode;

    @BindView(R.id.tv_stage_num)
    TextView tvStageNum;

    @BindView(R.id.edit_money_num)
    DecimalEditText editMoney;

    @BindView(R.id.tv_apply_improve)
    TextView tvApplyHbte;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Stage returned by the stage-selection screen; requestPayCode reads its staging number and
     * high-fee flag.
     */
    private StageItemBean selectedStage;
    /**
     * Shared object from BaseRequestBean.getInstance(), overwritten with the current form values
     * on each pay-code request.
     */
    private BaseRequestBean requestBean;
    /**
     * QR image built from huabeitieCode in showPeriods; it stays null until a reply with a
     * non-empty code arrives.
     */
    private Bitmap qrBitmap;
    private HbImproveView improveView;
    private String huabeitieCode;
    /**
     * Guards against repeated taps: a true result from check or checkWithDelay makes the click
     * handler return without acting.
     */
    private RateLimiter clickGuard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installment);
        ButterKnife.bind(this);
        clickGuard = new RateLimiter();
        // Dialog helper created once per activity; onDestroy dismisses it.
        improveView = new HbImproveView(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("花呗分期");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("账单明细");
        tvApplyHbte.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvApplyHbte.getPaint().setAntiAlias(true);

        // setFilters replaces the field's filter array, so this decimal filter is the only one on
        // the amount field.
        InputFilter[] filters = {new DecimalInputFilter()};
        editMoney.setFilters(filters);

        requestBean = BaseRequestBean.getInstance();
        // Registered on the amount before FormStateWatcher, so an amount edit first clears the
        // stage label, and that label change re-runs the form check with an empty stage.
        StageResetWatcher stageResetWatcher = new StageResetWatcher();
        editMoney.addTextChangedListener(stageResetWatcher);
        FormStateWatcher formStateWatcher = new FormStateWatcher();
        editGoodsImei.addTextChangedListener(formStateWatcher);
        editGoodsModel.addTextChangedListener(formStateWatcher);
        editMoney.addTextChangedListener(formStateWatcher);
        editGoodsBrand.addTextChangedListener(formStateWatcher);
        editCustomerPhone.addTextChangedListener(formStateWatcher);
        // Watching the stage label lets a stage result from onActivityResult enable the buttons
        // once the other fields are filled.
        tvStageNum.addTextChangedListener(formStateWatcher);
        // Setting the amount fires both watchers, which clears the stage label and gives the pay
        // buttons their disabled look on first display.
        editMoney.setText("");
        loadPeriods();
    }


    /**
     * 检查基本信息
     */
    private boolean checkInputs() {
        // The phone is validated only here, not in FormStateWatcher, so the buttons can look
        // enabled while the phone is still invalid; the IMEI needs at least 4 characters, e.g.
        // "123" fails and "1234" passes.
        if (!AppUtils.isPhoneNumber(editCustomerPhone.getText().toString())) {
            showToast("请输入正确的手机号码！");
            return false;
        }
        if (editGoodsImei.getText().toString().length() < 4) {
            showToast("请输入正确的商品IMEI/MEID编码！");
            return false;
        }
        return true;
    }

    /**
     * 显示支持分期信息
     */
    private void showPeriods(PeriodsBean bean) {
        PeriodsBean.BodyBean periodsInfo = bean.getBody();
        // A missing body hides the supported-periods label; otherwise the label shows the periods
        // text passed through StringUtils.safeString.
        if (periodsInfo != null) {
            tvSupportNum.setVisibility(View.VISIBLE);
            tvSupportNum.setText(StringUtils.safeString(bean.getBody().getPeriodsInfo()));
            huabeitieCode = periodsInfo.getHuabeitieCode();
            // The apply link and QR bitmap appear only for a non-empty code; the link's click
            // handler checks the same condition before showing the bitmap.
            if (!TextUtils.isEmpty(huabeitieCode)) {
                tvApplyHbte.setVisibility(View.VISIBLE);
                // Encodes the code as a 400 by 400 QR bitmap.
                qrBitmap = QrCodeUtils.encodeQrCode(huabeitieCode, 400, 400, null);
            }
        } else {
            tvSupportNum.setVisibility(View.GONE);
        }
    }


    /**
     * 请求分期支付码（payType：1 扫码，0 二维码）
     */
    private void requestPayCode(final int payType) {
        // Validation runs before the bean is touched, so a failed check leaves the shared request
        // unchanged.
        if (!checkInputs()) {
            return;
        }
        requestBean.price = editMoney.getText().toString();
        requestBean.custPhone = editCustomerPhone.getText().toString();
        requestBean.brand = editGoodsBrand.getText().toString();
        requestBean.model = editGoodsModel.getText().toString();
        requestBean.imei = editGoodsImei.getText().toString();
        // selectedStage is set from the REQUEST_HIGH_RATE result in onActivityResult.
        requestBean.stagingNum = selectedStage.getStagingNum();
        requestBean.useHighFee = selectedStage.getUseHighFee();
        requestBean.payType = payType;
        // The serialized body is also handed to DialogCallback along with the request.
        final String jsonBody = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().payCodeUrl).tag(this).isSpliceUrl(true).upJson(jsonBody)
                .execute(new DialogCallback<String>(this, jsonBody, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.log("staging_paycode--->", response.body());
                        // A null parse result ends handling silently; status 200 opens the next
                        // screen, 499 logs the user out and returns to login, and any other status
                        // shows the server message.
                        PayCodeBean codeBean = GsonUtils.getGson().fromJson(response.body(), PayCodeBean.class);
                        if (codeBean == null) {
                            return;
                        }
                        int status = codeBean.getStatus();
                        switch (status) {
                            case 200:
                                final PayCodeBean.BodyBean bean = codeBean.getBody();
                                if (bean == null) {
                                    return;
                                }
                                // payType picks the destination: 1 opens the scan screen, any
                                // other value (0 from the QR button) opens the code display
                                // screen; both receive the response body as "request_bean".
                                if (1 == payType) {
                                    ARouter.getInstance().build("/navigateTo/InstallScanActivity").withSerializable("request_bean", bean).navigation();
                                } else {
                                    ARouter.getInstance().build("/navigateTo/installmentCodeActivity").withSerializable("request_bean", bean).navigation();
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(InstallmentActivity.this, true);
                                break;
                            default:
                                showToast(codeBean.getMessage());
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
     * 获取支持的分期数据情况
     */
    private void loadPeriods() {
        String json = "";
        OkGo.<String>post(ApiUrls.getInstance().stagingPeriodsUrl).tag(this).isSpliceUrl(true).upJson(json)
                .execute(new DialogCallback<String>(InstallmentActivity.this, json) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Status handling mirrors requestPayCode: 200 shows the periods, 499 logs
                        // out, and any other status shows the message as a toast.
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
                                AppUtils.logoutAndGoToLogin(InstallmentActivity.this, true);
                                break;
                            default:
                                showToast(bean.getMessage());
                                break;

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    @OnClick({R.id.iv_scan, R.id.rl_qr_code, R.id.rl_scan_code, R.id.tv_right, R.id.tv_apply_improve, R.id.ll_bottom, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom:
                if (clickGuard.check()) {
                    return;
                }
                // The amount must parse as a decimal greater than zero: "0" is rejected with a
                // toast, while "12.5" opens the stage screen with install_money "12.5" and waits
                // for REQUEST_HIGH_RATE.
                if (PriceFormatUtils.isDecimal(editMoney.getText().toString()) && Double.valueOf(editMoney.getText().toString()) > 0) {
                    ARouter.getInstance().build("/navigateTo/HighRateActivity").withString("install_money", editMoney.getText().toString()).navigation(this, REQUEST_HIGH_RATE);
                } else {
                    showToast(getString(R.string.input_correct_stage_money));
                    return;
                }
                break;
            case R.id.iv_scan:
                // Camera permission is requested on every tap; only a granted result opens the
                // scanner with scan_type 2, whose result returns under REQUEST_SCAN_GOODS.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            ARouter.getInstance().build("/navigateTo/scanGoodsCodeActivity").withInt("scan_type", 2).navigation(InstallmentActivity.this, REQUEST_SCAN_GOODS);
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
            case R.id.rl_qr_code:
                if (clickGuard.checkWithDelay(3000)) {
                    return;
                }

                // The QR request goes straight to requestPayCode(0), which runs its own input
                // check.
                requestPayCode(0);

                break;
            case R.id.rl_scan_code:
                if (clickGuard.checkWithDelay(3000)) {
                    return;
                }
                // Inputs are checked before asking for the camera, so an invalid form gets its
                // toast without a permission prompt; requestPayCode checks again after permission
                // is granted.
                if (!checkInputs()) {
                    return;
                }
                RxPermissions rxPermissions1 = new RxPermissions(this);
                rxPermissions1.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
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

                break;
            case R.id.tv_right:
                ARouter.getInstance().build("/navigateTo/billListActivity").navigation();
                break;
            case R.id.tv_title:
                // Tapping the title closes the screen.
                finish();
                break;
            case R.id.tv_apply_improve:
                // The improve dialog gets the QR bitmap only when showPeriods stored a non-empty
                // code.
                if (improveView != null && !TextUtils.isEmpty(huabeitieCode)) {
                    improveView.setBitmap(qrBitmap);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every OkGo request tagged with this activity before teardown; the improve dialog
        // is dismissed afterwards.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        if (improveView != null) {
            improveView.dismissDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only results with result code 100 are handled; any other code goes straight to super.
        if (resultCode == 100) {
            switch (requestCode) {
                case REQUEST_SCAN_GOODS:
                    String scanGoods = data.getStringExtra("goods_code");
                    // The scanned code fills the IMEI field, which triggers FormStateWatcher, and
                    // the cursor moves to the end of the text.
                    editGoodsImei.requestFocus();
                    editGoodsImei.setText(StringUtils.safeString(scanGoods));
                    editGoodsImei.setSelection(editGoodsImei.getText().toString().length());
                    break;
                case REQUEST_HIGH_RATE:

                    // The returned stage replaces selectedStage, and its staging number is
                    // formatted into the stage label through R.string.period; that label change
                    // can enable the pay buttons.
                    selectedStage = (StageItemBean) data.getSerializableExtra("stage_bean");
                    tvStageNum.setText(String.format(getResources().getString(R.string.period), selectedStage.getStagingNum()));
                    break;

            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 重置分期的选项
     */
    private class StageResetWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any amount change clears the stage label, so a stage picked for one amount does not
            // stay after the amount changes, and the empty label disables the pay buttons through
            // FormStateWatcher.
            tvStageNum.setText("");

        }
    }

    /**
     * 根据输入是否完整切换按钮状态
     */
    class FormStateWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Buttons are enabled only when amount, brand, model, IMEI and stage label are all
            // non-empty; the phone field is watched but is not part of this test, so phone edits
            // only re-run it. Each state pairs its enabled flag with its own background drawable.
            if (editMoney.getText().toString().length() > 0 && editGoodsBrand.getText().toString().length() > 0
                    && editGoodsModel.getText().toString().length() > 0 && editGoodsImei.getText().toString().length() > 0 && tvStageNum.getText().toString().length()>0) {
                ButtonUtils.setRelativeLayoutState(rlQrCode, true, R.drawable.shape_login_btn_press);
                ButtonUtils.setRelativeLayoutState(rlScanCode, true, R.drawable.shape_login_orange_btn_press);
            } else {
                ButtonUtils.setRelativeLayoutState(rlQrCode, false, R.drawable.shape_gray_frame_gray_bg);
                ButtonUtils.setRelativeLayoutState(rlScanCode, false, R.drawable.shape_login_orange_btn_no_press);
            }
        }
    }

}
