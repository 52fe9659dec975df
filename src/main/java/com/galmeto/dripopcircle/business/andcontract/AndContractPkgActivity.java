/*
 * Collects a customer phone number and a device's brand, model and IMEI, shows the payment amounts
 * carried in the launching intent, and posts them to get an installment code. During onCreate,
 * bindPayInfo stores the CalPayInfoBean from the "request_bean" extra in payInfo. submitOrder
 * later reads payInfo again for the price and period it sends. A shared text watcher enables the
 * next-step button only while all four inputs are non-empty. The scan icon asks for camera
 * permission, then opens a scanner. Its result comes back through onActivityResult and fills the
 * IMEI field. On status 200, the response body is forwarded to the installment code screen.
 */
package com.galmeto.dripopcircle.business.andcontract;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CalPayInfoBean;
import com.galmeto.dripopcircle.bean.PayCodeBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Route(path = "/navigateTo/AndContractPkgActivity")
public class AndContractPkgActivity extends BaseActivity {
    public static final String TAG = AndContractPkgActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hb_content)
    TextView tvHbContent;
    @BindView(R.id.tv_discount_content)
    TextView tvDiscountContent;
    @BindView(R.id.tv_need_pay_content)
    TextView tvNeedPayContent;
    @BindView(R.id.edit_customer_phone)
    EditTextField editCustomerPhone;
    @BindView(R.id.edit_goods_brand)
    EditTextField editGoodsBrand;
    @BindView(R.id.edit_goods_model)
    EditTextField editGoodsModel;
    @BindView(R.id.edit_goods_imei)
    EditTextField editGoodsImei;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * The scanner is launched with the literal 100, which equals this value. A result is accepted
     * only when both requestCode and resultCode equal it.
     */
    private final int scanRequestCode = 100;
    /**
     * When checkWithDelay(3000) returns true, the next-step tap is dropped before any validation
     * or request.
     */
    private RateLimiter clickGuard;
    /**
     * Written once by bindPayInfo and read by submitOrder for payMoney and period.
     */
    private CalPayInfoBean payInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_and_contract_pkg);
        ButterKnife.bind(this);
        clickGuard = new RateLimiter();
        // Runs after ButterKnife.bind, because both calls use the bound view fields.
        initView();//初始化控件
        bindPayInfo();//绑定支付信息
    }

    private void initView() {
        tvTitle.setText(getString(R.string.andbuy));
        // One watcher instance serves all four fields, so an edit in any field re-checks all of
        // them together.
        ContractInputWatcher inputWatcher = new ContractInputWatcher();
        editCustomerPhone.addTextChangedListener(inputWatcher);
        editGoodsBrand.addTextChangedListener(inputWatcher);
        editGoodsImei.addTextChangedListener(inputWatcher);
        editGoodsModel.addTextChangedListener(inputWatcher);
    }

    @OnClick({R.id.tv_title, R.id.btn_next_step, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_next_step:
                if (clickGuard.checkWithDelay(3000)) {
                    return;
                }
                submitOrder();
                break;
            case R.id.iv_scan:
                // The scanner opens only when permission is granted; a denial shows a toast
                // instead. scan_type 2 is passed to the scanner as is.
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            ARouter.getInstance().build("/navigateTo/scanGoodsCodeActivity")
                                    .withInt("scan_type", 2)
                                    .navigation(AndContractPkgActivity.this, 100);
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
        }
    }

    private void submitOrder() {
        // Only the phone and IMEI are validated here. Brand and model only need to be non-empty to
        // enable the button.
        boolean phone_number = AppUtils.isPhoneNumber(editCustomerPhone.getText().toString());
        if (!phone_number) {
            showToast(getResources().getString(R.string.input_correct_phon_no));
            return;
        }

        // The IMEI must have at least 4 characters. For example, "123" shows the IMEI toast and
        // nothing is sent.
        if (editGoodsImei.getText().toString().length() < 4) {
            showToast(getResources().getString(R.string.input_goods_imei));
            return;
        }


        CalPayInfoBean.BodyBean payInfoBodyBean = payInfo.getBody();
        // A missing body stops the submission silently, without a toast.
        if (payInfoBodyBean == null) {
            return;
        }

        // The request fields are written onto the object returned by getInstance, then serialized.
        // periodsPrice and price both take payMoney.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.periodsPrice = payInfoBodyBean.getPayMoney();
        baseRequestBean.price = payInfoBodyBean.getPayMoney();
        baseRequestBean.custPhone = editCustomerPhone.getText().toString();
        baseRequestBean.brand = editGoodsBrand.getText().toString();
        baseRequestBean.model = editGoodsModel.getText().toString();
        baseRequestBean.imei = editGoodsImei.getText().toString();
        baseRequestBean.stagingNum = payInfoBodyBean.getPeriod();
        String requestJson = GsonUtils.getGson().toJson(baseRequestBean);


        // tag(this) associates the request with this activity. The body is the JSON built above,
        // and the same string is also given to DialogCallback.
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().payMealCodeUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestJson);

        request.execute(new DialogCallback<String>(this, requestJson, true) {
            @Override
            public void onSuccess(Response<String> response) {
                PayCodeBean payCodeBean = GsonUtils.getGson().fromJson(response.body(), PayCodeBean.class);

                // Gson returns null for an empty body, so nothing happens in that case.
                if (payCodeBean == null) {
                    return;
                }
                int status = payCodeBean.getStatus();
                // 200 opens the installment code screen with the response body. 499 logs out and
                // goes to login. Any other status shows the server's message.
                switch (status) {
                    case 200:
                        PayCodeBean.BodyBean body = payCodeBean.getBody();
                        if (body == null) {
                            return;
                        }
                        ARouter.getInstance().build("/navigateTo/installmentCodeActivity")
                                .withSerializable("request_bean", body)
                                .navigation();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(AndContractPkgActivity.this, true);
                        break;
                    default:
                        showToast(payCodeBean.getMessage());
                        break;
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }


    private void bindPayInfo() {
        Intent intent = getIntent();
        // finish() does not stop this method, so execution continues. The null check below then
        // returns before any view is filled.
        if (intent == null || intent.getSerializableExtra("request_bean") == null) {
            showToast(getString(R.string.data_error));
            finish();
        }
        payInfo = (CalPayInfoBean) intent.getSerializableExtra("request_bean");
        if (payInfo == null) {
            return;
        }
        CalPayInfoBean.BodyBean bodyBean = payInfo.getBody();

        if (bodyBean != null) {
            // Each amount goes through the money_flag format. The hb view shows payMoney, the
            // discount view shows repayInfo, and the need-pay view shows deductMoney.
            tvHbContent.setText(String.format(getResources().getString(R.string.money_flag), (StringUtils.toSafeString(bodyBean.getPayMoney()))));
            tvDiscountContent.setText(String.format(getResources().getString(R.string.money_flag), (StringUtils.toSafeString(bodyBean.getRepayInfo()))));
            tvNeedPayContent.setText(String.format(getResources().getString(R.string.money_flag), (StringUtils.toSafeString(bodyBean.getDeductMoney()))));
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanner must set result code 100. A standard RESULT_OK (-1) is ignored here.
        if (requestCode == scanRequestCode && resultCode == scanRequestCode) {
            String goodsCode = data.getStringExtra("goods_code");
            editGoodsImei.requestFocus();
            // setText triggers the shared watcher, so the button state updates after a scan. The
            // cursor is then moved to the end of the text.
            editGoodsImei.setText(StringUtils.toSafeString(goodsCode));
            editGoodsImei.setSelection(editGoodsImei.getText().toString().length());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    class ContractInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Lengths are taken without trimming, so a field holding only spaces still counts as
            // filled.
            if (editCustomerPhone.getText().toString().length() > 0
                    && editGoodsBrand.getText().toString().length() > 0
                    && editGoodsModel.getText().toString().length() > 0
                    && editGoodsImei.getText().toString().length() > 0) {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_login_btn_press);
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_gray_frame_gray_bg);
            }
        }
    }
}
