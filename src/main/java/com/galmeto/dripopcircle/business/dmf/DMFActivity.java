/*
 * Collects a face-to-face payment: the user enters an amount, an optional customer phone and an
 * optional goods IMEI, then picks the camera scan path or the QR receipt path. Both paths run pay,
 * which validates through checkInput and posts the request as JSON. pay then routes the returned
 * body to ScanCodeActivity or DMFReceiptCodeActivity according to payType. The IMEI field can also
 * be filled by a scanner screen that reports back through onActivityResult. The activity stays
 * registered on EventBus from onCreate to onDestroy, so a "receive_success" message can clear the
 * form.
 */
package com.galmeto.dripopcircle.business.dmf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BankPayCode;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DecimalInputFilter;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.PriceFormatUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.DecimalEditText;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DMFActivity extends BaseActivity {

    public static final String TAG = DMFActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_receive_money_amount)
    DecimalEditText editReceiveMoneyAmount;
    @BindView(R.id.edit_customer_phone)
    EditTextField editCustomerPhone;
    @BindView(R.id.edit_goods_imei)
    EditTextField editGoodsImei;

    private Intent intent;

    /**
     * Set by checkInput and read by pay, so checkInput must run first for a payment to carry the
     * current IMEI.
     */
    private String goodsImell;
    private RateLimiter permissionHelper;

    /**
     * Passed along when the scanner route is opened and matched in onActivityResult to recognise
     * its answer.
     */
    private final int scanRequestCode = 1004;    // 扫码请求码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmf);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without this registration onMoonEvent never
        // fires.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        // Only the scanner started from iv_scan, answering with result code 100, fills the IMEI
        // field; other results leave it untouched. The cursor is then moved to the end of the
        // inserted code.
        if (requestCode == scanRequestCode && resultCode == 100) {
            String goodsCode = data.getStringExtra("goods_code");
            editGoodsImei.setText(StringUtils.safeString(goodsCode));
            editGoodsImei.setSelection(editGoodsImei.getText().toString().length());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
        intent = getIntent();
        String title = intent.getStringExtra("title");

        // A missing or empty title extra falls back to the default title.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("当面付");
        } else {
            tvTitle.setText(title);
        }
        tvRight.setText("账单明细");
        // One instance is shared by rl_scan_code and rl_qr_code. Both call checkWithDelay(3000) on it,
        // so the two payment buttons share one limit.
        permissionHelper = new RateLimiter();
        tvRight.setVisibility(View.VISIBLE);
        // 设置收款金额过滤器
        InputFilter[] filters = {new DecimalInputFilter()};
        // setFilters replaces any filters already on the field, leaving DecimalInputFilter as the
        // only one.
        editReceiveMoneyAmount.setFilters(filters);
    }

    @OnClick({R.id.tv_title, R.id.tv_right, R.id.rl_scan_code, R.id.rl_qr_code, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title view doubles as a back button.
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                ARouter.getInstance().build("/navigateTo/billListActivity").navigation();
                break;
            case R.id.rl_scan_code:
                // Camera permission is requested only when checkWithDelay returns false; a refusal
                // shows a toast and no order is created. pay(1) marks the scan-to-pay path.
                if (!permissionHelper.checkWithDelay(3000)) {
                    new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                pay(1);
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
                // The QR path needs no camera, so it goes straight to pay(0) under the same limit.
                if (!permissionHelper.checkWithDelay(3000)) {
                    pay(0);
                }
                break;
            case R.id.iv_scan:
                // Not rate limited: each tap asks for the camera and, if it is granted, opens the
                // scanner for a result tagged with scanRequestCode.
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            ARouter.getInstance().build("/navigateTo/scanGoodsCodeActivity")
                                    .withInt("scan_type", 2)
                                    .navigation(DMFActivity.this, scanRequestCode);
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

    private boolean checkInput() {
        String number = editReceiveMoneyAmount.getText().toString();
        String tel = editCustomerPhone.getText().toString();
        // isDecimal runs first, so Double.valueOf only sees text it can parse. For example, "0.00"
        // parses but fails the greater-than-zero test, while "12.5" passes.
        if (!PriceFormatUtils.isDecimal(number) || Double.valueOf(number) <= 0) {
            showToast("请输入正确的收款金额！");
            return false;
        }
        // The phone is optional: an empty field passes, and any other text must satisfy
        // AppUtils.isPhoneNumber.
        if (!TextUtils.isEmpty(tel) && !AppUtils.isPhoneNumber(tel)) {
            showToast("请输入正确的手机号码！");
            return false;
        }
        goodsImell = editGoodsImei.getText().toString();
        // The IMEI is optional too, but when given it needs at least four characters, so "123" is
        // rejected and "1234" is accepted.
        if (!TextUtils.isEmpty(goodsImell) && goodsImell.length() < 4) {
            showToast("请输入正确的商品IMEI/MEID编码！");
            return false;
        }
        return true;
    }

    private void pay(final int payType) {
        // checkInput shows its own toast on failure, so returning here is enough.
        if (!checkInput()) {
            return;
        }
        final String amount = editReceiveMoneyAmount.getText().toString();
        if (TextUtils.isEmpty(amount) || !PriceFormatUtils.isDecimal(amount) || Double.valueOf(amount) <= 0) {
            showToast("请输入正确的收款金额！");
            return;
        }

        // Fills the object from BaseRequestBean.getInstance() with the pay type, the amount and
        // any non-empty phone or IMEI, then serializes it with Gson as the request body.
        BaseRequestBean payParam = BaseRequestBean.getInstance();
        payParam.payType = payType;
        payParam.money = Double.parseDouble(amount);
        if (!TextUtils.isEmpty(editCustomerPhone.getText().toString())) {
            payParam.custPhone = editCustomerPhone.getText().toString();
        }
        if (!TextUtils.isEmpty(goodsImell)) {
            payParam.imei = goodsImell;
        }
        final String params = GsonUtils.getGson().toJson(payParam);

        PostRequest<String> requestInstall = OkGo.<String>post(ApiUrls.getInstance().submitFtfpayOrderUrl)
                .tag(this);
        requestInstall.isSpliceUrl(true);
        requestInstall.upJson(params);
        requestInstall.execute(new DialogCallback<String>(DMFActivity.this, params, true) {

            @Override
            public void onSuccess(Response<String> response) {
                // A body that Gson turns into null ends the callback without any feedback to the
                // user.
                BankPayCode bankPayCode = GsonUtils.getGson().fromJson(response.body(), BankPayCode.class);
                if (bankPayCode == null) {
                    return;
                }

                // Status 200 carries the order body, 499 sends the user back to login, and any
                // other status shows the server's message.
                switch (bankPayCode.getStatus()) {
                    case 200:
                        BankPayCode.BodyBean body = bankPayCode.getBody();
                        if (body == null) {
                            return;
                        }
                        // 将钱格式化
                        body.setPayMoney(String.format("%.2f", Double.parseDouble(amount)));
                        // payType 1 came from the camera path and opens the scanner screen, while
                        // 0 opens the receipt QR screen; both screens receive the body under
                        // "request_bean".
                        if (1 == payType) {
                            ARouter.getInstance().build("/navigateTo/ScanCodeActivity")
                                    .withSerializable("request_bean", body)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/navigateTo/DMFReceiptCodeActivity")
                                    .withSerializable("request_bean", body)
                                    .navigation();
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(DMFActivity.this, true);
                        break;
                    default:
                        showToast(bankPayCode.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN delivery keeps the view updates below on the UI thread, whichever thread posts the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // On a "receive_success" message, all three fields are cleared and focus returns to the
        // amount so the next entry can start at once; other messages are ignored.
        if (event.getMessage().equals("receive_success")) {
            editGoodsImei.setText("");
            editCustomerPhone.setText("");
            editReceiveMoneyAmount.setText("");
            editReceiveMoneyAmount.requestFocus();
        }
    }
}
