/*
 * Runs the contract-package purchase screen. It reads the package object passed in the intent and
 * shows its name, content, period text and down-price text, then collects an amount, the customer
 * phone, brand, model and IMEI. Two text watchers keep the QR and scan buttons in step with the
 * four required fields and recompute the amount still owed from the entered amount. A button press
 * must pass the rate limiter and validateInputs; checkContract then posts the package id and
 * periods, and only a passing check calls requestPayCode, whose result opens the code screen
 * (payType 0) or the install scan screen (payType 1). The mealDto field set in onCreate is read by
 * both requests and by the money watcher.
 */
package com.galmeto.dripopcircle.business.contract;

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
import com.galmeto.dripopcircle.bean.CheckMealBean;
import com.galmeto.dripopcircle.bean.PayCodeBean;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

/**
 * 套餐购机
 */
@Route(path = "/navigateTo/ContractPkgActivity")
public class ContractPkgActivity extends BaseActivity {

    public static final String TAG = ContractPkgActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_pkg)
    TextView tvPkgName;
    @BindView(R.id.tv_pkg_info)
    TextView tvPkgInfo;
    @BindView(R.id.tv_hbfq_info)
    TextView tvHbContent;
    @BindView(R.id.tv_reduce_info)
    TextView tvDiscountContent;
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
    @BindView(R.id.tv_need_pay_info)
    TextView tvNeedPayInfo;
    @BindView(R.id.rl_scan_code)
    RelativeLayout rlScanCode;
    @BindView(R.id.rl_qr_code)
    RelativeLayout rlQrCode;
    @BindView(R.id.tv_apply_improve)
    TextView tvApplyHbte;

    /**
     * 防止快速重复点击
     */
    private RateLimiter clickThrottle;
    /**
     * Created in onCreate with this activity, given the QR bitmap when the apply link is tapped,
     * and dismissed in onDestroy.
     */
    private HbImproveView hbImproveView;
    /**
     * The pattern always gives two decimals and at least one integer digit, so 500 becomes
     * "500.00" and 0.5 becomes "0.50"; it formats only the owed difference.
     */
    private DecimalFormat priceFormat;
    /**
     * 花呗分期增额码
     */
    private String huabeitieCode;
    /**
     * Built only in bindMealInfo when huabeitieCode is non-empty and null otherwise; the apply
     * click checks the code before passing this bitmap on.
     */
    private Bitmap qrBitmap;
    /**
     * 传递的合同套餐数据对象
     */
    private CheckMealBean.BodyBean.MealDtoBean mealDto;

    /** 扫码请求码 */
    private final int REQUEST_CODE_SCAN = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_pkg);
        // Binding must happen before initView, because initView reads the bound views.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        clickThrottle = new RateLimiter();
        hbImproveView = new HbImproveView(this);
        priceFormat = new DecimalFormat("######0.00");
        // initView runs before readIntentData, so the watchers are attached before mealDto is set
        // and before bindMealInfo fills the header views.
        initView();
        readIntentData();
    }

    private void initView() {
        tvTitle.setText("套餐购机");
        tvRight.setText("账单明细");
        tvRight.setVisibility(View.VISIBLE);
        //加下划线，设置抗锯齿
        tvApplyHbte.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvApplyHbte.getPaint().setAntiAlias(true);

        // A single watcher instance serves all four fields, because its check reads every field
        // instead of the edited text.
        FormTextWatcher textWatcher = new FormTextWatcher();
        editCustomerPhone.addTextChangedListener(textWatcher);
        editGoodsBrand.addTextChangedListener(textWatcher);
        editGoodsImei.addTextChangedListener(textWatcher);
        editGoodsModel.addTextChangedListener(textWatcher);

        MoneyTextWatcher moneyWatcher = new MoneyTextWatcher();
        editMoneyNum.addTextChangedListener(moneyWatcher);//处理提示逻辑

        InputFilter[] filters = {new DecimalInputFilter()};//金额输入过滤
        editMoneyNum.setFilters(filters);
        //初始不可点击
        rlQrCode.setClickable(false);
        rlScanCode.setClickable(false);
    }

    /** 检查合同是否可以下 */
    private void checkContract(final int payType) {
        // Fields are set on the object returned by getInstance and then serialized with Gson; the
        // same JSON string is also handed to DialogCallback.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.mealId = mealDto.getMealId();
        requestBean.periods = mealDto.getPeriods();
        String jsonParam = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest)OkGo.<String>post(ApiUrls.getInstance().checkMealUrl).tag(this)).isSpliceUrl(true).upJson(jsonParam).execute(new DialogCallback<String>(this, jsonParam) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // If the body parses to null, the handler ends without a message.
                CheckMealBean resultBean = GsonUtils.getGson().fromJson(response.body(), CheckMealBean.class);
                if (resultBean == null) return;
                switch(resultBean.getStatus()) {
                    case 200:
                        // A checkSign of 1 stops here with the contract_invalid toast; any other
                        // value goes on to requestPayCode with the same payType.
                        if (resultBean.getBody().getCheckSign() == 1) {
                            ContractPkgActivity.this.showToast(getString(R.string.contract_invalid));
                        } else {//可以下单
                            requestPayCode(payType);
                        }
                        break;
                    // Status 499 logs the user out and sends them to login instead of showing the
                    // server message.
                    case 499:
                        AppUtils.logoutAndGoToLogin(ContractPkgActivity.this, true);//需要再次登录
                        break;
                    default:
                        ContractPkgActivity.this.showToast(resultBean.getMessage());
                        break;
                }
            }
        });
    }

    /** 校验输入框 */
    private boolean validateInputs() {
        // An empty amount passes. A non-empty amount must pass isDecimal and parse to more than 0,
        // so "0" or "0.00" is rejected.
        if(!TextUtils.isEmpty(editMoneyNum.getText().toString())) {//输入的金额可以为空
            if(!PriceFormatUtils.isDecimal(editMoneyNum.getText().toString()) || !(Double.valueOf(editMoneyNum.getText().toString()) > 0)){
                showToast("请输入正确的商品金额！");
                return false;
            }
        }
        if(!AppUtils.isPhoneNumber(editCustomerPhone.getText().toString())) {
            showToast("请输入正确的手机号码！");
            return false;
        }
        // Only the length is checked: at least 4 characters, so "1234" passes. Brand and model are
        // not checked here; FormTextWatcher only requires them to be non-empty.
        if(editGoodsImei.getText().toString().length() < 4) {
            showToast("请输入正确的商品IMEI/MEID编码！");
            return false;
        }
        return true;
    }

    /** 绑定套餐信息 */
    private void bindMealInfo(CheckMealBean.BodyBean.MealDtoBean contentBean) {
        // A null bean leaves every view at its layout default and leaves huabeitieCode null.
        if(contentBean != null) {
            tvPkgName.setText(contentBean.getMealName());
            tvPkgInfo.setText(contentBean.getContent());
            // The period and down-price texts go through safeString before they are put into the
            // money_flag format.
            tvHbContent.setText(String.format(getResources().getString(R.string.money_flag), StringUtils.safeString(contentBean.getPeriodsPriceText())));
            tvDiscountContent.setText(String.format(getResources().getString(R.string.money_flag), StringUtils.safeString(contentBean.getDownPriceText())));
            huabeitieCode = contentBean.getHuabeitieCode();
            // The apply link is shown and a 400x400 QR bitmap is encoded only when the code is
            // non-empty; otherwise the link keeps its layout visibility.
            if(!TextUtils.isEmpty(huabeitieCode)) {
                tvApplyHbte.setVisibility(View.VISIBLE);
                qrBitmap = QrCodeUtils.encodeQrCode(huabeitieCode, 400, 400, null);
            }
        }
    }

    /** 生成套餐合同码 */
    private void requestPayCode(final int payType) {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // The package amounts come from mealDto and the customer and device fields from the
        // current input text; stagingNum and mealId repeat the values sent in checkContract.
        requestBean.periodsPrice = mealDto.getMealMoneyText();
        requestBean.price = mealDto.getOriginalMoney();
        requestBean.custPhone = editCustomerPhone.getText().toString();
        requestBean.brand = editGoodsBrand.getText().toString();
        requestBean.model = editGoodsModel.getText().toString();
        requestBean.imei = editGoodsImei.getText().toString();
        requestBean.stagingNum = mealDto.getPeriods();
        requestBean.mealId = mealDto.getMealId();
        requestBean.payType = payType;
        String jsonParam = GsonUtils.getGson().toJson(requestBean);
        ((PostRequest)OkGo.<String>post(ApiUrls.getInstance().payMealCodeUrl).tag(this)).isSpliceUrl(true).upJson(jsonParam).execute(new DialogCallback<String>(this, jsonParam, true) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                PayCodeBean resultBean = GsonUtils.getGson().fromJson(response.body(), PayCodeBean.class);
                if (resultBean == null) return;
                switch (resultBean.getStatus()) {
                    case 200:
                        PayCodeBean.BodyBean bodyBean = resultBean.getBody();
                        // Both routes pass the response body under the key request_bean; a null
                        // body ends with no navigation and no message.
                        if(bodyBean != null) {
                            if(1 == payType) {
                                ARouter.getInstance()
                                        .build("/navigateTo/InstallScanActivity")
                                        .withSerializable("request_bean", bodyBean)
                                        .navigation();
                            } else {
                                ARouter.getInstance()
                                        .build("/navigateTo/ContractPkgCodeActivity")
                                        .withSerializable("request_bean", bodyBean)
                                        .navigation();
                            }
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ContractPkgActivity.this, true);//需要再次登录
                        break;
                    default:
                        ContractPkgActivity.this.showToast(resultBean.getMessage());
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //请求码与常量一样则扫码成功！
        if (requestCode == REQUEST_CODE_SCAN && resultCode == REQUEST_CODE_SCAN) {
            String goodsCode = data.getStringExtra("goods_code");
            this.editGoodsImei.requestFocus();
            // Setting the IMEI text also fires FormTextWatcher, so a scan can enable the buttons.
            this.editGoodsImei.setText(StringUtils.safeString(goodsCode));
            this.editGoodsImei.setSelection(this.editGoodsImei.getText().toString().length());//将光标移至文本末尾
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** 获取合同信息 */
    private void readIntentData() {
        Intent intent = getIntent();
        if (intent == null || intent.getSerializableExtra("request_bean") == null) {
            showToast("数据异常，请稍后重试！");
            finish();
        }
        // The cast must match the class the caller serialized under request_bean; bindMealInfo
        // then fills the header views.
        mealDto = (CheckMealBean.BodyBean.MealDtoBean) intent.getSerializableExtra("request_bean");
        bindMealInfo(mealDto);
    }

    @OnClick({R.id.tv_title, R.id.tv_right, R.id.tv_apply_improve, R.id.iv_scan, R.id.rl_qr_code, R.id.rl_scan_code})
    public void onViewClicked(View view) {
        // One handler serves six views; the ButterKnife binding wires each view's listener to this
        // method.
        switch (view.getId()) {
            case R.id.tv_title:
                this.finish();
                break;
            case R.id.tv_right:
                ARouter.getInstance().build("/navigateTo/billListActivity").navigation();//账单明细
                break;
            case R.id.iv_scan:
                // The scan icon asks for camera permission first, then opens the scanner with
                // scan_type 2 and REQUEST_CODE_SCAN; a refusal only shows a toast.
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission.request(Manifest.permission.CAMERA)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if(granted){
                                    ARouter.getInstance().build("/navigateTo/scanGoodsCodeActivity")
                                            .withInt("scan_type", 2)
                                            .navigation(ContractPkgActivity.this, REQUEST_CODE_SCAN);
                                }else{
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
            case R.id.tv_apply_improve:
                // Only a non-empty code reaches setBitmap, and that is exactly the case in which
                // bindMealInfo built qrBitmap.
                if(hbImproveView != null && !TextUtils.isEmpty(huabeitieCode)) {
                    hbImproveView.setBitmap(qrBitmap);
                }
                break;
            case R.id.rl_qr_code://生成二维码
                // When checkWithDelay(3000) returns true, the click is dropped before validation.
                // The scan button uses the same clickThrottle instance, so both buttons share the
                // limit.
                if(clickThrottle.checkWithDelay(3000)) return;
                if(validateInputs()) {
                    // payType 0 leads to the code screen once the contract check passes.
                    checkContract(0);
                }
                break;
            case R.id.rl_scan_code://扫码收款
                if(clickThrottle.checkWithDelay(3000)) return;
                if(validateInputs()){
                    // Scan payment needs the camera, so permission is requested after validation
                    // and before the contract check; only a grant calls checkContract with payType
                    // 1.
                    RxPermissions cameraPermission = new RxPermissions(this);
                    cameraPermission.request(Manifest.permission.CAMERA)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Boolean granted) {
                                    if(granted){
                                        checkContract(1);
                                    }else{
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
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The improve dialog is dismissed so it does not outlive the activity.
        if(hbImproveView != null) {
            hbImproveView.dismissDialog();
        }
    }

    /** 表单提示相关 */
    class FormTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // Both buttons are enabled only when all four fields hold at least one character; the
            // amount field is not part of this check. For example, clearing the model field
            // switches both buttons back to the disabled drawables.
            if(editCustomerPhone.getText().toString().length() > 0
                    &&editGoodsBrand.getText().toString().length() > 0
                    &&editGoodsModel.getText().toString().length() > 0
                    &&editGoodsImei.getText().toString().length() > 0) {
                ButtonUtils.setRelativeLayoutState(rlQrCode, true, R.drawable.shape_login_btn_press);
                ButtonUtils.setRelativeLayoutState(rlScanCode, true, R.drawable.shape_login_orange_btn_press);
            } else {
                ButtonUtils.setRelativeLayoutState(rlQrCode, false, R.drawable.shape_gray_frame_gray_bg);
                ButtonUtils.setRelativeLayoutState(rlScanCode, false, R.drawable.shape_login_orange_btn_no_press);
            }
        }
    }

    /** 处理需要补差价逻辑 */
    class MoneyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            String weight = editMoneyNum.getText().toString();
            // An empty, non-decimal or non-positive amount shows 0.00 owed.
            if(TextUtils.isEmpty(weight) || !PriceFormatUtils.isDecimal(weight) || !(Double.valueOf(weight) > 0)) {
                tvNeedPayInfo.setText(String.format(getResources().getString(R.string.money_flag), "0.00"));
            } else {
                // Example: entering 3000 with a down-price text of "2500" gives d = 500, shown as
                // "500.00" in need_pay together with the entered amount and the down price.
                // Entering 2000 gives d = -500, so 0.00 is shown. Double.valueOf throws if the
                // down-price text is not numeric.
                double d = Double.valueOf(weight) - Double.valueOf(mealDto.getDownPriceText());//小于零不需补差价
                if(d > 0) {//需要补差价
                    tvNeedPayInfo.setText(String.format(getResources().getString(R.string.need_pay),
                            String.valueOf(priceFormat.format(d)), weight, mealDto.getDownPriceText()));
                } else {//无需补差价
                    tvNeedPayInfo.setText(String.format(getResources().getString(R.string.money_flag), "0.00"));
                }
            }
        }
    }
}
