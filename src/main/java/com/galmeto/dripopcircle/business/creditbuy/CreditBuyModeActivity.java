/*
 * Collects and submits a credit-purchase order: it shows the package carried in the "deliver_bean"
 * extra, lets the user pick one of the payment channels the extra lists, takes up to three photos
 * with the camera, uploads each one and keeps the returned URL, fills the IMEI by hand or by
 * scanning, then checks every field and posts the order as JSON. Several pieces of state are
 * shared across calls. payChannel is written both by the radio listener and by initPayChannels.
 * photoTyp is set before the camera opens and read when the result comes back. The image URL
 * fields are filled by the upload callbacks and read at submit. onCreate binds the views before
 * initView runs, because initView and everything it calls write to the bound views.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ChannelListBean;
import com.galmeto.dripopcircle.bean.CreditBuyOrderSubmitBean;
import com.galmeto.dripopcircle.bean.MealListBean;
import com.galmeto.dripopcircle.bean.UploadImageBean;
import com.galmeto.dripopcircle.bean.YYFDeliverBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.FullFontNoticeCallback;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.AttentionPop;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.FullFrontViewPop;
import com.githang.statusbar.StatusBarCompat;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

@Route(path = "/navigateTo/CreditBuyModeActivity")
public class CreditBuyModeActivity extends BaseActivity implements FullFontNoticeCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_pkg_name)
    TextView tvPkgName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.iv_pay_mode)
    ImageView ivPayMode;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;

    @BindView(R.id.tv_stage_num)
    TextView tvStageNum;
    @BindView(R.id.tv_monthly_repayment)
    TextView tvMonthlyRepayment;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_reduce_amount)
    TextView tvDownPrice;

    /**
     * Channel code sent with the order: 1 to 4, one for each radio button. It stays 0 when the
     * extra lists no channel and nothing is tapped.
     */
    private int payChannel;
    private Intent intent;
    private YYFDeliverBean deliverBean;
    private Dialog loadingDialog;

    @BindView(R.id.rg_pay_mode)
    RadioGroup radioGroup;
    @BindView(R.id.rb_hb)
    RadioButton rbHb;
    @BindView(R.id.rb_hb_yeb)
    RadioButton rbHbYeb;
    @BindView(R.id.rb_yeb)
    RadioButton rbYeb;
    @BindView(R.id.rb_yyf)
    RadioButton rbYyf;

    @BindView(R.id.edit_goods_brand)
    EditTextField editGoodsBrand;
    @BindView(R.id.edit_goods_model)
    EditTextField editGoodsModel;
    @BindView(R.id.edit_goods_imei)
    EditTextField editGoodsImei;
    @BindView(R.id.edit_customer_phone)
    EditTextField editCustomerPhone;
    @BindView(R.id.edit_customer_name)
    EditTextField editCusRealName;

    /**
     * Set only by fillMealDetails when the result type is 3, and copied into the request only when
     * it is non-empty.
     */
    private String hbyyfCheckCodeId;
    /**
     * Created in initView. Each click case calls check() first and leaves the handler when it
     * returns true.
     */
    private RateLimiter clickGuard;

    @BindView(R.id.iv_upload)
    ImageView ivContractUpload;       //合同图片
    @BindView(R.id.iv_id_upload)
    ImageView ivIdUpload;           //手持身份证照
    @BindView(R.id.iv_sys_upload)
    ImageView ivSysUpload;          //业务办理系统截屏
    /**
     * Kept as an Integer so null means no photo is pending. onSaveInstanceState stores it so a
     * camera result that arrives after the activity is recreated still lands in the right slot.
     */
    private Integer photoTyp;           //哪张照片 1：系统图片 2：身份证正面 3：合同图片
    private String idImgUrl;           //身份证正面
    private String sysImgUrl;          //系统截屏图片
    private String contractImgUrl;     //合同

    private MealListBean mealBean;
    private AttentionView attentionView;

    /**
     * Request code for the scan screen, matched again in onActivityResult.
     */
    private final int scanRequestCode = 100;
    public static final String TAG = CreditBuyModeActivity.class.getSimpleName();

    /**
     * Maps the checked button id to its channel code, for example rb_yeb to 3. Any other id leaves
     * the previous code unchanged. The listener is installed before initPayChannels runs, so the
     * performClick calls there also pass through this method.
     */
    private void onPayModeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_hb:
                payChannel = 1;
                break;
            case R.id.rb_hb_yeb:
                payChannel = 2;
                break;
            case R.id.rb_yeb:
                payChannel = 3;
                break;
            case R.id.rb_yyf:
                payChannel = 4;
                break;
            default:
                break;
        }
    }

    /**
     * Glide.with on the application context ties the request to the application's lifecycle, not
     * this activity's. centerCrop fills the view, and dontAnimate turns off the fade-in.
     */
    private void loadImage(String remoteImgUrl, ImageView imageView) {
        Glide.with(getApplicationContext())
                .load(remoteImgUrl)
                .apply(new RequestOptions().centerCrop().dontAnimate())
                .into(imageView);
    }

    /**
     * new Handler() binds to the calling thread's looper, so the load runs after the current
     * upload callback has returned instead of inside it.
     */
    private void loadImageLater(ImageView imageView, String remoteImgUrl) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loadImage(remoteImgUrl, imageView);
            }
        });
    }

    /**
     * Records the target slot before asking for permission, because the camera result arrives
     * later in onActivityResult with no slot attached. The soft keyboard is hidden first. If
     * permission is denied, only a toast is shown and photoTyp stays set. If it is granted, one
     * compressed photo is taken and returned under PictureConfig.CHOOSE_REQUEST.
     */
    private void openCameraForUpload(Integer type) {
        KeyboardUtils.hideSoftInput(this);
        photoTyp = type;
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean isSuccess) {
                if (!isSuccess) {
                    showToast("请开启相机权限！");
                    return;
                }

                PictureSelector.create(CreditBuyModeActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .isWeChatStyle(true)                // 是否开启微信图片选择风格

                        .imageEngine(ImageEngineFactory.create())
                        .selectionMode(PictureConfig.SINGLE)                              //选择模式
                        .isCompress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);               //结果回调onActivityResult code
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Posts the file as the multipart "file" parameter. When the server replies 200, the returned
     * URL goes into the field and view named by type. A reply of 499 logs the user out. Any other
     * status is ignored, and a network error writes a retry message into attentionView. An
     * exception thrown while building the request is only printed.
     */
    private void uploadImage(String localImgUrl, int type) {

        try {

            PostRequest<String> postRequest = com.lzy.okgo.OkGo
                    .<String>post(ApiUrls.getInstance().contractCertifyUploadUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("file", new File(localImgUrl));

            postRequest.execute(new DialogCallback<String>(this, "", true) {
                @Override
                public void onSuccess(Response<String> response) {

                    UploadImageBean bean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);

                    // Gson returns null for an empty body, so an empty reply does nothing.
                    if (bean == null) return;

                    switch (bean.getStatus()) {
                        case 200:
                            // For example, type 2 stores the URL in idImgUrl and shows it in
                            // ivIdUpload. A type outside 1 to 3 uploads the file but keeps no URL.
                            if (type == 1) {
                                sysImgUrl = bean.getBody().getImageUrl();
                                loadImageLater(ivSysUpload, sysImgUrl);

                            } else if (type == 2) {                           //如果是身份证正面照
                                idImgUrl = bean.getBody().getImageUrl();
                                loadImageLater(ivIdUpload, idImgUrl);
                            } else if (type == 3) {                           //如果是合同
                                contractImgUrl = bean.getBody().getImageUrl();
                                loadImageLater(ivContractUpload, contractImgUrl);
                            }

                            break;
                        case 499:
                            AppUtils.logoutAndGoToLogin(CreditBuyModeActivity.this, true);
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {

                    attentionView.setContent("图片上传失败，请重新上传！");
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each case except the title, which just closes the screen, first consults clickGuard.
     */
    @OnClick({R.id.tv_title, R.id.iv_id_upload, R.id.iv_upload, R.id.iv_scan, R.id.btn_next_step, R.id.iv_sys_upload, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.iv_id_upload:                                   //身份证正面
                if (clickGuard.check()) return;

                // The popup is modal: back and outside touches don't close it. This activity
                // implements FullFontNoticeCallback, whose noticed() opens the camera for slot 2.
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .autoOpenSoftInput(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new FullFrontViewPop(this))
                        .show();
                // no break: continues into the contract photo case
            case R.id.iv_upload:                                     //合同照片

                if (clickGuard.check()) return;
                openCameraForUpload(3);
                break;
            case R.id.tv_right:
                if (clickGuard.check()) return;
                startActivity(new Intent(this, CreditBuyRecordActivity.class));

                break;
            case R.id.iv_scan:
                if (clickGuard.check()) return;
                // With permission granted, the scan screen opens with scan_type 2, and its code
                // comes back in onActivityResult under scanRequestCode.
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {

                        if (!isSuccess) {
                            showToast("请开启相机权限！");
                            return;
                        }

                        ARouter.getInstance().build("/navigateTo/scanGoodsCodeActivity")
                                .withInt("scan_type", 2)
                                .navigation(CreditBuyModeActivity.this, scanRequestCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

                break;
            case R.id.btn_next_step:
                if (clickGuard.check()) return;

                // Only the name is trimmed; the other four values are checked and sent as typed.
                String mobilePhone = editCustomerPhone.getText().toString();
                String brand = editGoodsBrand.getText().toString();
                String model = editGoodsModel.getText().toString();
                String goodsImei = editGoodsImei.getText().toString();
                String realName = editCusRealName.getText().toString().trim();

                // The checks run in a fixed order: name, phone, brand, model, IMEI, ID photo,
                // system screenshot, then package data. The first failure shows a toast and stops.
                // The contract photo is never required.
                if (TextUtils.isEmpty(realName)) {
                    showToast("请输入顾客的真实姓名");
                    return;
                }

                if (!AppUtils.isPhoneNumber(mobilePhone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                if (TextUtils.isEmpty(brand)) {
                    showToast("请输入购买商品品牌");
                    return;
                }

                if (TextUtils.isEmpty(model)) {
                    showToast("请输入购买商品型号");
                    return;
                }

                // The IMEI only needs at least 4 characters, so "123" fails while "1234" passes.
                if (TextUtils.isEmpty(goodsImei) || goodsImei.length() < 4) {
                    showToast("请输入正确的商品IMEI/MEID编码！");
                    return;
                }

                if (TextUtils.isEmpty(idImgUrl)) {
                    showToast("请上传手持身份证照片！");
                    return;
                }

                if (TextUtils.isEmpty(sysImgUrl)) {
                    showToast("请上传业务办理系统截图！");
                    return;
                }
                if (mealBean == null) {
                    showToast("数据有误，请稍后再试!");
                    return;
                }
                // Optional fields, the contract URL and the check-code id, are assigned only when
                // present. Every other field is always overwritten.
                BaseRequestBean bean = BaseRequestBean.getInstance();
                if (!TextUtils.isEmpty(contractImgUrl)) bean.contractCertifyUrl = contractImgUrl;
                // The amount is parsed from the package's display text, so "1999.00" becomes
                // 1999.0. Text that isn't a plain number throws NumberFormatException here.
                bean.money = Double.parseDouble(mealBean.getMealMoneyText());
                bean.custPhone = mobilePhone;
                bean.brand = brand;
                bean.model = model;
                bean.imei = goodsImei;
                // The installment count and package id come from mealBean, which fillMealDetails
                // set from the deliver bean.
                bean.stagingNum = mealBean.getPeriods();
                bean.payChannel = payChannel;
                bean.mealId = mealBean.getMealId();
                bean.realname = realName;
                if (!TextUtils.isEmpty(hbyyfCheckCodeId)) bean.hbyyfCheckCodeId = hbyyfCheckCodeId;
                bean.idCardImgUrl = idImgUrl;
                bean.businessSysImgUrl = sysImgUrl;
                submitOrder(bean);
                break;
            case R.id.iv_sys_upload:
                if (clickGuard.check()) return;
                openCameraForUpload(1);
                break;

        }
    }


    /**
     * Sets up the title, the click guard, the attention view and the status bar, then reads the
     * deliver bean. If the bean is missing, setup stops and mealBean stays null, so a later submit
     * ends at the data-error toast.
     */
    private void initView() {

        tvTitle.setText("信用购机");
        clickGuard = new RateLimiter();
        attentionView = new AttentionView(this);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1b90f0));

        tvRight.setText("订单记录");
        tvRight.setVisibility(View.VISIBLE);

        intent = getIntent();

        deliverBean = (YYFDeliverBean) intent.getSerializableExtra("deliver_bean");

        if (deliverBean == null) {
            showToast("数据有误，请稍后再试!");
            return;
        }

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onPayModeChanged(group, checkedId));
        Integer payModeType = deliverBean.getResultType();

        // With no result type, neither the channel buttons nor the package details are filled.
        if (payModeType == null) return;

        initPayChannels(deliverBean.getChannelList());

        fillMealDetails(payModeType);
    }

    /**
     * Type 2 shows pre-authorisation with the normal down payment. Type 3 shows the monthly option
     * with its own down payment and keeps its check-code id. Any other type leaves the pay-mode
     * views as the layout defines them.
     */
    private void fillMealDetails(Integer payModeType) {

        mealBean = deliverBean.getSelectedMealNameBean();

        tvPkgName.setText(StringUtils.toText(mealBean.getMealName()));                 //套餐
        tvContent.setText(StringUtils.toContentText(mealBean.getContent()));           //介绍

        tvMonthlyRepayment.setText(StringUtils.toText(mealBean.getTerminallyMoneyText()));       //月供
        tvStageNum.setText(String.valueOf(mealBean.getPeriods()));             //期数
        tvTotalAmount.setText(StringUtils.toText(mealBean.getMealMoneyText()));    //总额

        if (payModeType.intValue() == 2) {
            ivPayMode.setImageResource(R.drawable.pre_auth);
            tvPayMode.setText("预授权");
            tvDownPrice.setText(mealBean.getDownMoneyText());    //首付

        } else if (payModeType.intValue() == 3) {                  //3-花呗月月付
            ivPayMode.setImageResource(R.drawable.hb_yyf);
            tvPayMode.setText("花呗月月付");
            tvDownPrice.setText(mealBean.getDownMoneyHbyyfText()); //首付
            hbyyfCheckCodeId = deliverBean.getHbyyfCheckCodeId();
        }
    }

    /**
     * Each listed type enables its button, clicks it and shows it. Clicking checks the button
     * inside the RadioGroup, so the last listed type ends up selected. For example, types [1, 3]
     * leave rbYeb checked and payChannel at 3. Buttons for types that aren't listed keep their
     * layout state.
     */
    private void initPayChannels(List<ChannelListBean> channelList) {

        if (channelList == null || channelList.size() == 0) return;

        for (int i = 0; i < channelList.size(); i++) {
            Integer channelType = channelList.get(i).getType();

            if (channelType.equals(1)) {

                payChannel = 1;
                rbHb.setEnabled(true);
                rbHb.performClick();
                rbHb.setVisibility(View.VISIBLE);
            }

            if (channelType.equals(2)) {
                payChannel = 2;
                rbHbYeb.setEnabled(true);
                rbHbYeb.performClick();
                rbHbYeb.setVisibility(View.VISIBLE);
            }
            if (channelType.equals(3)) {
                payChannel = 3;
                rbYeb.setEnabled(true);
                rbYeb.performClick();
                rbYeb.setVisibility(View.VISIBLE);
            }
            if (channelType.equals(4)) {
                payChannel = 4;
                rbYyf.setEnabled(true);
                rbYyf.performClick();
                rbYyf.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Serializes the request and posts it as a JSON body. When the reply is 200 with a non-empty
     * qrcode, the whole reply bean is passed on to the code screen; if the qrcode is empty,
     * nothing happens. A reply of 499 logs out, and any other status shows the server message in a
     * popup.
     */
    private void submitOrder(BaseRequestBean requestBean) {
        String json = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> postRequest = com.lzy.okgo.OkGo
                .<String>post(ApiUrls.getInstance().creditbuyOrderSubmitUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);

        postRequest.execute(new DialogCallback<String>(this, json, true) {
            @Override
            public void onSuccess(Response<String> response) {

                CreditBuyOrderSubmitBean bean = GsonUtils.getGson().fromJson(response.body(), CreditBuyOrderSubmitBean.class);

                if (bean == null) return;

                switch (bean.getStatus()) {
                    case 200:
                        CreditBuyOrderSubmitBean.BodyBean body = bean.getBody();
                        if (body == null || TextUtils.isEmpty(body.getQrcode())) return;
                        ARouter.getInstance().build("/navigateTo/CreditBuyCodeActivity")
                                .withSerializable("request_bean", bean)
                                .navigation();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(CreditBuyModeActivity.this, true);
                        break;
                    default:
                        new com.lxj.xpopup.XPopup.Builder(CreditBuyModeActivity.this.activity)
                                .autoOpenSoftInput(true)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(new AttentionPop(CreditBuyModeActivity.this.activity, bean.getMessage())).show();
                        break;

                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors are left to DialogCallback's own handling.
                super.onError(response);
            }

        });

    }

    /**
     * ButterKnife must bind before initView, because initView writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_buy_mode);
        ButterKnife.bind(this);
        if (savedInstanceState != null && savedInstanceState.containsKey("photo_typ")) {
            photoTyp = savedInstanceState.getInt("photo_typ");
        }

        initView();
    }

    /**
     * Results other than RESULT_OK, such as a cancelled camera or scan, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // The upload slot is taken from photoTyp as it stands when the result arrives,
                    // not when the upload finishes.
                    for (LocalMedia media : selectList) {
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

                        // The compressed path is uploaded because the camera is opened with
                        // isCompress(true); when it is missing, the real path is used instead.
                        // Each result goes to the slot named by photoTyp.
                        // selectionMode(1) normally yields a single item.
                        uploadImage(TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath(), photoTyp);
                    }

                    break;
                case scanRequestCode:                                    //扫商品码
                    // An empty scanned code leaves the field untouched. Otherwise it replaces the
                    // IMEI text and the cursor moves to the end, so further typing appends.
                    String goodsCode = data.getStringExtra("goods_code");
                    if (TextUtils.isEmpty(goodsCode)) return;
                    editGoodsImei.requestFocus();
                    editGoodsImei.setText(StringUtils.toText(goodsCode));
                    editGoodsImei.setSelection(editGoodsImei.getText().toString().length());
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a slot has been chosen; onCreate restores it under the same key.
        if (photoTyp != null) outState.putInt("photo_typ", photoTyp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog if one is held and drops the reference to it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Callback from FullFontNoticeCallback; it opens the camera for slot 2, the hand-held ID
     * photo.
     */
    @Override
    public void noticed() {
        openCameraForUpload(2);
    }
}
