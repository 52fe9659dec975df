/*
 * Collects an installment order (amount, customer phone, goods brand, model and IMEI,
 * interest-payment way and number of stages) and asks the server for a payment QR code. On start
 * it loads the merchant's interest setting, which either makes the user pick a way or fixes it to
 * 0. The way and the amount are then sent to fetch the stage list, and the user's choice comes
 * back through selectItem. Two text watchers keep the form consistent: an amount change clears the
 * stage label, and any field change re-evaluates whether the QR button is enabled. Every server
 * reply is handled alike: status 200 proceeds, 499 logs out to the login screen, and anything else
 * shows the message. A success event from the result screen clears the form for the next order.
 */
package com.galmeto.dripopcircle.business.jdbtfq;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.JDbtfqStageBean;
import com.galmeto.dripopcircle.bean.PayCodeBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.StageItemBean;
import com.galmeto.dripopcircle.callback.ChooseServicingWayCallback;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.SelectStageNumCallback;
import com.galmeto.dripopcircle.event.MessageEvent;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.DecimalInputFilter;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.PriceFormatUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.ChooseServicingWayPop;
import com.galmeto.dripopcircle.widget.DecimalEditText;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.SelectStageNumPop;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：京东白条进件页面
 */
public class JDbtfqActivity extends BaseActivity implements ChooseServicingWayCallback, SelectStageNumCallback {

    public static final String TAG = JDbtfqActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_receive_money_amount)
    DecimalEditText editReceiveMoneyAmount;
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
    @BindView(R.id.rl_qr_code)
    LinearLayout rlQrCode;
    @BindView(R.id.tv_jd_account_balance)
    TextView tvJDAccount;
    @BindView(R.id.tv_servicing_way)
    TextView tvServicingWay;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_way)
    ConstraintLayout llWay;
    /**
     * Used both as the request code when launching the scan screen and as the result code
     * onActivityResult expects back; both must equal 100 for a scanned code to be taken.
     */
    private final int scanRequestCode = 100;
    /**
     * Stage chosen in the stage popup. It is null until selectItem runs, and it is reset to null
     * when the interest way changes or a success event arrives. requestPayCode reads its
     * stagingNum.
     */
    private StageItemBean selectedStage;
    private BaseRequestBean requestBean;
    /**
     * One instance serves every throttled button in onViewClicked; a true result from check or
     * checkWithDelay makes that click return early.
     */
    private RateLimiter clickThrottle;
    /**
     * Interest way: null while nothing is chosen, 0 or 1 as set by chooseWay, or forced to 0 by
     * loadSellerFeeConfig. It is sent as isSellerFee both for the stage list and for the QR
     * request.
     */
    private Integer servicingWayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdbtfq);
        // Views must be bound before initView touches them. Registering with EventBus here pairs
        // with the unregister in onDestroy, so onMoonEvent can receive the success event.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // Until this answers, servicingWayType stays null, so stage selection and submit are
        // refused with a toast.
        loadSellerFeeConfig();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling onMoonEvent on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化视图方法
     */
    private void initView() {
        clickThrottle = new RateLimiter();
        tvTitle.setText("京东白条分期");
        tvRight.setText("账单明细");
        tvRight.setVisibility(View.VISIBLE);
        InputFilter[] filters = {new DecimalInputFilter()};
        editReceiveMoneyAmount.setFilters(filters);
        tvJDAccount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvJDAccount.getPaint().setAntiAlias(true);
        requestBean = BaseRequestBean.getInstance();
        // Added to the amount field before the form watcher, so on an amount edit the stage label
        // is cleared first and the form check then sees it empty.
        StageResetWatcher stageResetWatcher = new StageResetWatcher();
        editReceiveMoneyAmount.addTextChangedListener(stageResetWatcher);
        FormCompleteWatcher formCompleteWatcher = new FormCompleteWatcher();
        // The phone field is watched too but is not among FormCompleteWatcher's conditions; the
        // phone is only validated by isInputValid on submit.
        editGoodsImei.addTextChangedListener(formCompleteWatcher);
        editGoodsModel.addTextChangedListener(formCompleteWatcher);
        editReceiveMoneyAmount.addTextChangedListener(formCompleteWatcher);
        editGoodsBrand.addTextChangedListener(formCompleteWatcher);
        editCustomerPhone.addTextChangedListener(formCompleteWatcher);
        tvStageNum.addTextChangedListener(formCompleteWatcher);
        // Setting empty text after the watchers are attached fires them once, so the QR button
        // starts in its disabled grey state.
        editReceiveMoneyAmount.setText("");
    }

    /**
     * Submit checks that the button state does not cover: a phone number accepted by AppUtils, a
     * way chosen or forced, and an IMEI of at least 4 characters (for example '123' fails and
     * '1234' passes). The first failing check shows its toast and returns false.
     */
    private boolean isInputValid() {
        if (!AppUtils.isPhoneNumber(editCustomerPhone.getText().toString())) {
            showToast("请输入正确的手机号码！");
            return false;
        }
        if (servicingWayType == null) {
            showToast("请选择一种付息方式！");
            return false;
        }
        if (editGoodsImei.getText().toString().length() < 4) {
            showToast("请输入正确的商品IMEI/MEID编码！");
            return false;
        }
        return true;
    }

    /**
     * 请求收款二维码
     */
    private void requestPayCode() {
        if(!isInputValid()){
            return;
        }
        // Copies every order field from the current views and state onto the request bean; payType
        // is always 0 here.
        requestBean.money = Double.valueOf(editReceiveMoneyAmount.getText().toString());
        requestBean.custPhone = editCustomerPhone.getText().toString();
        requestBean.brand = editGoodsBrand.getText().toString();
        requestBean.model = editGoodsModel.getText().toString();
        requestBean.imei = editGoodsImei.getText().toString();
        requestBean.stagingNum = selectedStage.getStagingNum();
        requestBean.payType = 0;
        requestBean.isSellerFee = servicingWayType;
        requestBean.orderIp = AppUtils.getLocalIpAddress();
        // Location is written only when a stored value exists; otherwise whatever the bean already
        // holds for longitude or latitude is sent.
        String longitude = SpHelper.getLongitude();
        if (!TextUtils.isEmpty(longitude)) {
            requestBean.longitude = longitude;
        }
        String latitude = SpHelper.getLatitude();
        if (!TextUtils.isEmpty(latitude)) {
            requestBean.latitude = latitude;
        }
        // The push client id is sent as eid.
        String clientid = PushManager.getInstance().getClientid(this);
        requestBean.eid = clientid;
        String requestJson = GsonUtils.getGson().toJson(requestBean);
        // The bean is serialised to JSON and posted as the request body, tagged with this
        // activity.
        PostRequest postRequest = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().jdbtfqPayQrCodeUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(requestJson);
        postRequest.execute(new DialogCallback<String>(this, requestJson, true) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // If the reply parses to null, handling ends with no message.
                PayCodeBean payCodeBean = GsonUtils.getGson().fromJson(response.body(), PayCodeBean.class);
                if (payCodeBean == null) return;
                int status = payCodeBean.getStatus();
                switch (status) {
                    case 200:
                        PayCodeBean.BodyBean body = payCodeBean.getBody();
                        if (body == null) return;
                        // Copies the chosen way onto the response body, then opens the code screen
                        // with the body serialised under 'request_bean'.
                        body.setIsSellerFee(servicingWayType);
                        ARouter.getInstance()
                                .build("/navigateTo/JDbtCodeActivity")
                                .withSerializable("request_bean", body)
                                .navigation();
                        break;
                    // Status 499 logs the user out and returns to login; the same handling appears
                    // in the other two requests.
                    case 499:
                        AppUtils.logoutAndGoToLogin(JDbtfqActivity.this, true);
                        break;
                    default:
                        showToast(payCodeBean.getMessage());
                        break;
                }
            }
        });


    }

    /**
     * 请求可选的分期期数
     */
    private void loadStages() {
        // The amount goes out as the text stagesMoney together with the way. onViewClicked has
        // already checked that the amount is a positive decimal and that a way is set.
        String stagesMoney = editReceiveMoneyAmount.getText().toString();
        // A local variable filled from BaseRequestBean.getInstance, separate from the field of the
        // same name.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.isSellerFee = servicingWayType;
        requestBean.stagesMoney = stagesMoney;
        String requestJson = GsonUtils.getGson().toJson(requestBean);
        PostRequest postRequest = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().jdbtfqStagingItemUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(requestJson);
        postRequest.execute(new DialogCallback<String>(this, requestJson, false) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                JDbtfqStageBean jDbtfqStageBean = GsonUtils.getGson().fromJson(response.body(), JDbtfqStageBean.class);
                if (jDbtfqStageBean == null) return;
                int status = jDbtfqStageBean.getStatus();
                switch (status) {
                    case 200:
                        // Stages are read from body.data; a null or empty list is dropped by
                        // showStagePicker.
                        List<StageItemBean> stageItem = jDbtfqStageBean.getBody().getData();
                        showStagePicker(stageItem);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(JDbtfqActivity.this, true);
                        break;
                    default:
                        showToast(StringUtils.nullToEmpty(jDbtfqStageBean.getMessage()));
                        break;
                }
            }
        });
    }

    /**
     * 显示选择期数弹窗
     *
     * @param bodyList 可选的分期列表
     */
    private void showStagePicker(List<StageItemBean> bodyList) {
        // The keyboard is hidden before the empty check, so it closes even when no popup appears.
        KeyboardUtils.hideSoftInput(this);
        if (bodyList == null || bodyList.isEmpty()) return;
        // SelectStageNumPop receives this activity, which implements SelectStageNumCallback; the
        // chosen item comes back in selectItem.
        new com.lxj.xpopup.XPopup.Builder(activity)
                .moveUpToKeyboard(false)
                .asCustom(new SelectStageNumPop(this, bodyList)).show();
    }

    /**
     * 加载商户是否贴息的配置
     */
    private void loadSellerFeeConfig() {
        // Posts the bean as it stands, with no fields set here, to fetch the merchant's interest
        // setting.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String requestJson = GsonUtils.getGson().toJson(requestBean);
        PostRequest postRequest = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().jdbtfqCompanyInfoUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(requestJson);
        postRequest.execute(new DialogCallback<String>(this, requestJson, true) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResultBean result = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (result == null) return;
                int status = result.getStatus();
                switch (status) {
                    case 200:
                        // A value of 1 shows the way row, so the user must choose. A value of 0
                        // hides it and fixes servicingWayType to 0, letting stage loading and
                        // submit go ahead without a choice. A null or any other value changes
                        // nothing and leaves the way unset.
                        Integer isSellerFee = result.getBody().getIsSellerFee();
                        if (isSellerFee != null && isSellerFee == 1) {
                            llWay.setVisibility(View.VISIBLE);
                        } else if (isSellerFee != null && isSellerFee == 0) {
                            llWay.setVisibility(View.GONE);
                            servicingWayType = 0;
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(JDbtfqActivity.this, true);
                        break;
                    default:
                        showToast(StringUtils.nullToEmpty(result.getMessage()));
                        break;
                }
            }
        });
    }

    /**
     * 回调方法选择哪种付息方式
     */
    @Override
    public void chooseWay(Integer type) {
        // A null type is ignored and keeps the previous choice.
        if (type == null) return;
        servicingWayType = type;
        // Values other than 0 and 1 are stored but leave the label unchanged.
        if (type == 0) {
            tvServicingWay.setText("用户付息");
        } else if (type == 1) {
            tvServicingWay.setText("商户贴息");
        }
        // Stages are loaded for a given way, so changing the way drops the chosen stage; clearing
        // the label also makes FormCompleteWatcher disable the QR button.
        selectedStage = null;
        tvStageNum.setText("");
    }

    /**
     * 扫到商品条码的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result whose request code and result code are both 100 is read as a scanned code;
        // anything else goes straight to the superclass.
        if (resultCode != scanRequestCode || requestCode != scanRequestCode) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A missing goods_code becomes empty text, and the cursor is moved to the end of the
        // filled IMEI.
        String goods_code = data.getStringExtra("goods_code");
        editGoodsImei.requestFocus();
        editGoodsImei.setText(StringUtils.nullToEmpty(goods_code));
        editGoodsImei.setSelection(editGoodsImei.getText().toString().length());
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 点击事件监听
     */
    @OnClick({R.id.tv_title, R.id.tv_jd_account_balance, R.id.tv_right, R.id.ll_way, R.id.rl_qr_code, R.id.ll_select_stage, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_jd_account_balance:
                // Throttled with a 1000 ms delay.
                if (clickThrottle.checkWithDelay(1000)) return;
                startActivity(new Intent(this, JDAccountBalanceActivity.class));
                break;
            case R.id.ll_select_stage:
                // Focus is cleared from the other inputs before the throttle check, so it is
                // cleared even when the click is then dropped.
                editCustomerPhone.clearFocus();
                editGoodsBrand.clearFocus();
                editGoodsModel.clearFocus();
                editGoodsImei.clearFocus();
                if (clickThrottle.check()) return;
                // The amount must pass PriceFormatUtils.isDecimal and be above zero: '0' fails the
                // second test, while '12.5' passes both.
                if ((!PriceFormatUtils.isDecimal(editReceiveMoneyAmount.getText().toString()) ||
                        !(Double.valueOf(editReceiveMoneyAmount.getText().toString()) > 0))) {
                    showToast(getString(R.string.input_correct_stage_money));
                    return;
                }
                if (servicingWayType == null) {
                    showToast("请选择一种付息方式！");
                    return;
                }
                rlQrCode.requestFocus();
                loadStages();
                break;
            case R.id.iv_scan:
                // Camera permission is asked first. When it is granted, the scan screen opens with
                // scan_type 2 and request code 100, and its result returns in onActivityResult. A
                // denial shows a toast; errors are ignored.
                new RxPermissions(this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    ARouter.getInstance()
                                            .build("/navigateTo/scanGoodsCodeActivity")
                                            .withInt("scan_type", 2)
                                            .navigation(JDbtfqActivity.this, scanRequestCode);
                                } else {
                                    showToast(getResources().getString(R.string.camera_permission_close));
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }
                        });
                break;
            case R.id.tv_right:
                if (clickThrottle.check()) return;
                ARouter.getInstance().build("/navigateTo/billListActivity").navigation();
                break;
            case R.id.ll_way:
                if (clickThrottle.check()) return;
                KeyboardUtils.hideSoftInput(this);
                // The popup is given the current way, which may still be null.
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .moveUpToKeyboard(false)
                        .asCustom(new ChooseServicingWayPop(this, servicingWayType)).show();
                break;
            case R.id.rl_qr_code:
                // Submit uses the longest throttle delay, 3000 ms.
                if (clickThrottle.checkWithDelay(3000)) return;
                requestPayCode();
                break;
        }
    }

    @Override
    public void selectItem(BaseBean baseBean) {
        // The item is cast to StageItemBean and stored in every case. The label is set only when
        // getIsDisabled is 1; for example, stagingNum 6 shows '6期'.
        selectedStage = (StageItemBean) baseBean;
        if (selectedStage.getIsDisabled() != null && 1 == selectedStage.getIsDisabled())
            tvStageNum.setText(selectedStage.getStagingNum() + "期");
    }

    /**
     * 收款金额变化时清空已选期数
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
            // Any amount edit, including clearing it, empties the stage label, because the stages
            // were fetched for the previous amount.
            tvStageNum.setText("");
        }
    }

    /**
     * 表单填写完整时切换收款按钮的状态
     */
    class FormCompleteWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The QR button is enabled with the red background only when amount, brand, model,
            // IMEI and stage label are all non-empty; otherwise it is disabled with the grey
            // background.
            if (editReceiveMoneyAmount.getText().toString().length() > 0 &&
                    editGoodsBrand.getText().toString().length() > 0 &&
                    editGoodsModel.getText().toString().length() > 0 &&
                    editGoodsImei.getText().toString().length() > 0 &&
                    tvStageNum.getText().toString().length() > 0) {
                ButtonUtils.setLinearLayoutState(rlQrCode, true, R.drawable.shape_red_bg);
            } else {
                ButtonUtils.setLinearLayoutState(rlQrCode, false, R.drawable.shape_red_grey_bg);
            }
        }
    }

    /**
     * 支付成功后更新UI界面,把text置空
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Only this message is acted on; JDbtfqSucActivity posts it when its screen opens.
        // Delivery on the main thread lets the views be changed directly here.
        if (messageEvent.getMessage().equals("jdbtfq_receive_success")) {
            editReceiveMoneyAmount.setText("");
            editCustomerPhone.setText("");
            editGoodsBrand.setText("");
            editGoodsImei.setText("");
            editGoodsModel.setText("");
            tvStageNum.setText("");
            tvServicingWay.setText("");
            selectedStage = null;
        }
    }
}
