/*
 * Shows one credit-purchase order and lets the user attach a contract proof photo, open a notice
 * letter, or reload the order. onCreate binds the views, then initView reads the order id from the
 * intent and calls loadOrderDetail. A 200 response passes to bindOrderInfo, which fills the views
 * and stores the proof and letter URLs that the click handler later reads. Tapping the proof runs
 * takePhoto, which asks for camera permission and opens the camera. The captured image comes back
 * through onActivityResult to uploadImage, which on success replaces the stored proof URL and
 * image. A 499 status from either request logs the user out and goes to the login screen.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CreditBuyOrderInfoBean;
import com.galmeto.dripopcircle.bean.UploadImageBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.BigAvatarView;
import com.githang.statusbar.StatusBarCompat;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * Other screens open this activity through this route path and must supply the order id as a long
 * extra named "orderId".
 */
@Route(path = "/navigateTo/CreditBuyOrderDetailActivity")
public class CreditBuyOrderDetailActivity extends BaseActivity {
    public static final String TAG = CreditBuyOrderDetailActivity.class.getSimpleName();

    private Intent intent;

    /**
     * Set in initView from the "orderId" extra, defaulting to 0 when the extra is absent; the
     * request is still sent with 0 in that case.
     */
    private Long orderId;

    /**
     * Null until the detail response or an upload supplies one; tapping the proof image takes a
     * photo while null or empty and opens a large preview otherwise.
     */
    private String contractCertifyUrl;

    /**
     * Stays null or empty when the order has no letter; the letter row then stays hidden and the
     * download tap returns early.
     */
    private String knowLetterUrl;

    /**
     * Guards the refresh tap; when check() returns true, that tap is ignored.
     */
    private RateLimiter fastClickHelper;

    /**
     * Receives the failure message when the proof upload fails.
     */
    private AttentionView attentionView;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.stv_real_name)
    SuperTextView stvCusRealName;

    @BindView(R.id.tv_failure)
    TextView tvFailure;

    @BindView(R.id.stv_pkg_type)
    SuperTextView stvPkgType;

    @BindView(R.id.stv_pkg_name)
    SuperTextView stvPkgName;

    @BindView(R.id.stv_customer_pay)
    SuperTextView stvCustomerPay;

    @BindView(R.id.iv_prove)
    ImageView ivProve;

    @BindView(R.id.tv_change_pic)
    TextView tvChangePic;

    @BindView(R.id.stv_stage_method)
    SuperTextView stvStageMethod;

    @BindView(R.id.stv_stage_num)
    SuperTextView stvStageNum;

    @BindView(R.id.stv_order_time)
    SuperTextView stvOrderTime;
    @BindView(R.id.stv_cashier)
    SuperTextView stvCashier;
    @BindView(R.id.stv_order_no)
    SuperTextView stvOrderNo;
    @BindView(R.id.stv_customer_phone)
    SuperTextView stvCustomerPhone;
    @BindView(R.id.stv_brand)
    SuperTextView stvBrand;
    @BindView(R.id.stv_model)
    SuperTextView stvModel;
    @BindView(R.id.stv_imei)
    SuperTextView stvImei;
    /**
     * The letter row is made visible only when the response carries a non-empty letter URL.
     */
    @BindView(R.id.rl_letter)
    RelativeLayout rlLetter;
    /**
     * Hidden when the order status is 5 or when a failure text is present.
     */
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    /**
     * Reads getBody() without a null check, so it expects a body on every 200 response. Optional
     * rows are only ever switched to visible here, never hidden, so on a refresh they keep
     * whatever visibility they already had.
     */
    private void bindOrderInfo(CreditBuyOrderInfoBean orderInfoBean) {
        CreditBuyOrderInfoBean.BodyBean bodyBean = orderInfoBean.getBody();

        // The field is overwritten even with an empty value, so after such a reload a tap on the
        // proof image starts the camera again.
        contractCertifyUrl = bodyBean.getContractCertifyUrl();
        if (!TextUtils.isEmpty(contractCertifyUrl)) {
            RequestOptions options = new RequestOptions().centerCrop().dontAnimate();
            Glide.with(CreditBuyOrderDetailActivity.this).load(contractCertifyUrl).apply(options).into(ivProve);
            tvChangePic.setVisibility(View.VISIBLE);
        }
        String realName = bodyBean.getRealName();
        if (!TextUtils.isEmpty(realName)) {
            stvCusRealName.setRightString(realName);
            stvCusRealName.setVisibility(View.VISIBLE);
        }
        knowLetterUrl = bodyBean.getKnowLetterUrl();
        if (!TextUtils.isEmpty(knowLetterUrl)) {
            rlLetter.setVisibility(View.VISIBLE);
        }
        // safeText wraps every server value before display, so missing fields do not reach the
        // views as raw values.
        stvPkgType.setRightString(StringUtils.safeText(bodyBean.getMealType()));
        stvPkgName.setRightString(StringUtils.safeText(bodyBean.getMealName()));
        tvMoney.setText(StringUtils.safeText(bodyBean.getPayMoneyText()));
        tvStatus.setText(StringUtils.safeText(bodyBean.getStatusText()));

        stvCustomerPay.setRightString(StringUtils.safeText(bodyBean.getPayMoneyText()));
        stvStageMethod.setRightString(StringUtils.safeText(bodyBean.getPayChannelText()));
        // Appends the instalment suffix to the number; for example, 12 is shown as "12期".
        stvStageNum.setRightString(StringUtils.safeText(String.valueOf(bodyBean.getStagingNum())) + "期");
        stvOrderTime.setRightString(StringUtils.safeText(bodyBean.getOrderTimeText()));
        stvCashier.setRightString(StringUtils.safeText(bodyBean.getSalesmanInfo()));
        stvOrderNo.setRightString(StringUtils.safeText(bodyBean.getOrderNo()));
        stvCustomerPhone.setRightString(StringUtils.safeText(bodyBean.getCustPhone()));
        stvBrand.setRightString(StringUtils.safeText(bodyBean.getBrand()));
        stvModel.setRightString(StringUtils.safeText(bodyBean.getModel()));
        stvImei.setRightString(StringUtils.safeText(bodyBean.getImei()));

        String failText = bodyBean.getFailText();
        // Status 5 and a non-empty failure text each hide the refresh button; neither branch makes
        // it visible again.
        if (bodyBean.getStatus() == 5) {
            tvRefresh.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(failText)) {
            tvFailure.setText(failText);
            tvFailure.setVisibility(View.VISIBLE);
            tvRefresh.setVisibility(View.GONE);
        }

    }


    /**
     * Sets the order id on the object returned by BaseRequestBean.getInstance and serializes it,
     * so the JSON body carries this id. Tagging the request with the activity ties it to this
     * screen.
     */
    private void loadOrderDetail(long orderId) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.orderId = orderId;
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        OkGo.<String>post(ApiUrls.getInstance().creditbuyOrderInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json, true) {
                    @Override
                    public void onError(Response<String> response) {

                        // Passes the failure straight to DialogCallback's own handling; nothing is
                        // added here.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        CreditBuyOrderInfoBean orderInfoBean = GsonUtils.getGson().fromJson(body, CreditBuyOrderInfoBean.class);
                        // A response that parses to null is dropped silently, so the screen stays
                        // as it was.
                        if (orderInfoBean == null) {
                            return;
                        }
                        // Branches on the status field inside the JSON, not the HTTP code: 200
                        // fills the screen, 499 logs out, and any other value shows the server's
                        // message as a toast.
                        switch (orderInfoBean.getStatus()) {
                            case 200:
                                bindOrderInfo(orderInfoBean);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CreditBuyOrderDetailActivity.this, true);
                                break;
                            default:
                                showToast(orderInfoBean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void initView() {
        tvTitle.setText("信用购机订单详情");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));
        intent = getIntent();
        // getLongExtra returns 0 when the extra is absent, and that value is then boxed into the
        // Long field.
        orderId = intent.getLongExtra("orderId", 0);
        loadOrderDetail(orderId);
    }

    /**
     * The request covers a single permission, so onNext receives one granted flag. A denial shows
     * a toast and opens nothing. A grant opens the camera for one image with compression on, and
     * its result arrives in onActivityResult under CHOOSE_REQUEST.
     */
    private void takePhoto() {
        // RxPermissions 权限请求处理
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean granted) {
                        if (!granted) {
                            showToast(getResources().getString(R.string.camera_permission_close));
                            return;
                        } else {
                            PictureSelector.create(CreditBuyOrderDetailActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isWeChatStyle(true)
                                    .imageEngine(ImageEngineFactory.create())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCompress(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);

                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors from the permission stream only produce a generic permission
                        // toast.
                        showToast(getResources().getString(R.string.some_permission_close));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends the image as a multipart "file" part together with the order id, and returns without
     * any request while orderId is null. The try block catches only exceptions thrown while
     * building or enqueuing the request; failed responses go to onError.
     */
    private void uploadImage(String path) {
        if (orderId == null) {
            return;
        }
        try {
            OkGo.<String>post(ApiUrls.getInstance().contractCertifyUploadUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("file", new File(path))
                    .params("orderId", orderId)
                    .execute(new DialogCallback<String>(CreditBuyOrderDetailActivity.this, "", true) {
                        @Override
                        public void onError(Response<String> response) {
                            // The failure is reported only through attentionView's content; the
                            // stored URL and the image are left unchanged.
                            attentionView.setContent("图片上传失败，请重新上传！");
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            UploadImageBean imageBean = GsonUtils.getGson().fromJson(body, UploadImageBean.class);
                            if (imageBean == null) {
                                return;
                            }
                            // Unlike loadOrderDetail, statuses other than 200 and 499 are ignored
                            // without any message.
                            switch (imageBean.getStatus()) {
                                case 200:
                                    // The new URL replaces the stored one, so later taps on the
                                    // image open the preview instead of the camera.
                                    contractCertifyUrl = imageBean.getBody().getImageUrl();
                                    RequestOptions options = new RequestOptions().centerCrop().dontAnimate();
                                    Glide.with(CreditBuyOrderDetailActivity.this).load(contractCertifyUrl).apply(options).into(ivProve);
                                    tvChangePic.setVisibility(View.VISIBLE);
                                    break;
                                case 499:
                                    AppUtils.logoutAndGoToLogin(CreditBuyOrderDetailActivity.this, true);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled capture, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // obtainMultipleResult reads the captured media list from the returned Intent.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Every returned item is uploaded separately; with SINGLE selection that is at
                    // most one. The compressed path is used because the capture requested
                    // compression; when it is missing, the real path is used instead.
                    for (LocalMedia media : selectList) {
                        // These log lines only record the media's path and size details; the
                        // upload below does not depend on them.
                        LogUtils.log(TAG, "是否压缩:" + media.isCompressed());
                        LogUtils.log(TAG, "压缩:" + media.getCompressPath());
                        LogUtils.log(TAG, "原图:" + media.getPath());
                        LogUtils.log(TAG, "绝对路径:" + media.getRealPath());
                        LogUtils.log(TAG, "是否裁剪:" + media.isCut());
                        LogUtils.log(TAG, "裁剪:" + media.getCutPath());
                        LogUtils.log(TAG, "是否开启原图:" + media.isOriginal());
                        LogUtils.log(TAG, "原图路径:" + media.getOriginalPath());
                        LogUtils.log(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        LogUtils.log(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        LogUtils.log(TAG, "Size: " + media.getSize());
                        uploadImage(TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_buy_order_detail);
        ButterKnife.bind(this);
        initView();
        // Both helpers are created after initView. Neither is used before then: the refresh tap
        // needs a bound, visible view, and attentionView is touched only in an upload callback.
        fastClickHelper = new RateLimiter();
        attentionView = new AttentionView(this);
    }

    /**
     * All five ids share this handler; the title acts as a back button and closes the screen.
     */
    @OnClick({R.id.tv_title, R.id.iv_prove, R.id.tv_change_pic, R.id.tv_down_letter, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.iv_prove:
                if (TextUtils.isEmpty(contractCertifyUrl)) {
                    takePhoto();
                } else {
                    // A new BigAvatarView is built on each tap and given the current proof URL.
                    BigAvatarView bigAvatarView = new BigAvatarView(this);
                    bigAvatarView.setUrl(contractCertifyUrl);
                }
                break;
            case R.id.tv_change_pic:
                takePhoto();
                break;
            case R.id.tv_down_letter:
                if (TextUtils.isEmpty(knowLetterUrl)) {
                    return;
                }
                // The letter URL is handed to whatever app handles ACTION_VIEW for that URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(knowLetterUrl));
                startActivity(intent);
                break;
            case R.id.tv_refresh:
                // A rate-limited tap returns before any request is made.
                if (fastClickHelper.check()) {
                    return;
                }
                // orderId was set in initView, so unboxing it to long here does not meet a null.
                loadOrderDetail(orderId);
                break;
        }
    }
}
