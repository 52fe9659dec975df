/*
 * Collects the photos for a merchant entry: ID card front and back, two shop photos, a business
 * license, an extra license when the three-in-one flag is not set, and optional qualification
 * images. Each photo is uploaded to the entry image endpoint, and the filled request is then
 * passed on to the bank-account page. initView reads the request bean, the optional modify data
 * and a DistrictBean from the intent, then sets up the license views, the step indicator and any
 * prefilled photos. A tap on a photo slot stores a photo code or a qualification index in fields
 * and opens a picker popup; onActivityResult reads those fields to pick the typed upload or the
 * qualification upload. Both uploads end in handleUploadResult, which stores and shows the result
 * and re-checks whether the next-step button may be enabled.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.enter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.UploadImageBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.SelectPicCallback;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.adapter.QualityAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.SelectPicPop;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.xiaopu.address.address.bean.DistrictBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述:商家入驻 图片填写
 */
@Route(path = "/navigateTo/WxEnterUploadActivity")
public class WxEnterUploadActivity extends BaseActivity implements SelectPicCallback {
    /**
     * Carried in from the previous page under "request_bean"; goToBankInfo fills in the photo
     * fields and forwards this same object.
     */
    private BaseRequestBean requestBean;
    /**
     * Non-null only when editing an existing entry; it prefills every photo in fillFromModify and
     * is passed on unchanged to the next page.
     */
    private WsEntryInfoBean modifyInfo;
    private Intent intent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.ll_three_type)
    LinearLayout llThreeType;
    @BindView(R.id.ll_org)
    LinearLayout llOrg;
    @BindView(R.id.tv_321)
    TextView tv321;
    @BindView(R.id.iv_321)
    ImageView iv321;
    @BindView(R.id.tv_zzjgdm)
    TextView tvZZJGDM;
    @BindView(R.id.iv_zzjgdm)
    ImageView ivZZJGDM;
    @BindView(R.id.tv_fr_up)
    TextView tvfrUp;
    @BindView(R.id.iv_fr_up)
    ImageView ivfrUp;
    @BindView(R.id.tv_fr_down)
    TextView tvfrDown;
    @BindView(R.id.iv_fr_down)
    ImageView ivfrDown;
    @BindView(R.id.ll_door_pic)
    LinearLayout llDoorPic;
    @BindView(R.id.tv_md_title)
    TextView tvmdTitle;
    @BindView(R.id.iv_md_title)
    ImageView ivmdTitle;
    @BindView(R.id.tv_md_indoor)
    TextView tvmdindoor;
    @BindView(R.id.iv_md_indoor)
    ImageView ivmdindoor;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    /**
     * Set by pickPhoto and read by onActivityResult once the picker returns. A null value routes
     * the picked file to the qualification upload, and any other value is sent as wsImageType.
     */
    private String photoType;
    private UploadImageBean licensePhoto;
    private UploadImageBean certPhotoA;
    private UploadImageBean certPhotoB;
    private UploadImageBean shopPhoto;
    private UploadImageBean shopEntrancePhoto;
    private UploadImageBean prgPhoto;
    /**
     * A tap on the next-step button is dropped while check() returns true.
     */
    private RateLimiter submitGuard;//防抖 多次提交
    /**
     * The qualification slot index that pickPhoto stores for uploadCategoryImage; typed photo taps
     * pass 0, which those uploads ignore.
     */
    private int photoPosition;
    private Integer entryType;
    /**
     * Compared against AppConstants.INTEGER_ONE and INTEGER_TWO to decide whether the extra
     * license (prgPhoto) is shown, required and sent.
     */
    private Integer threeTypeFlag;//三证合一标记
    @BindView(R.id.rv_quality)
    RecyclerView rvQuality;
    //资质照片
    private ArrayList<UploadImageBean> qualityList = new ArrayList<>();
    /**
     * Created only when the intent's DistrictBean has zzStatus 1, so it stays null when the
     * qualification grid is not set up.
     */
    private QualityAdapter qualityAdapter;
    @BindView(R.id.tv_quality_desc)
    TextView tvQualityDesc;
    /**
     * Receives the "upload failed" text when either upload request errors.
     */
    private AttentionView attentionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, or the @BindView fields would have no
        // views to bind to.
        setContentView(R.layout.activity_wx_enter_upload);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        submitGuard = new RateLimiter();
        intent = getIntent();
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        modifyInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        // Decides whether the qualification grid is shown; a missing extra simply leaves the grid
        // without an adapter.
        DistrictBean districtBean = intent.getParcelableExtra("quality_cert");

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvQuality.setLayoutManager(layoutManager);
        // With zzStatus 1 the grid starts with one empty slot whose body is blank. Tapping it
        // fills index 0 through handleUploadResult, which then appends the next empty slot.
        if (null != districtBean) {
            Integer zzStatus = districtBean.getZzStatus();
            if (null != zzStatus && zzStatus == 1) {
                UploadImageBean uploadImageBean = new UploadImageBean(false);
                uploadImageBean.setBody(new UploadImageBean.BodyBean());
                qualityList.add(uploadImageBean);
                tvQualityDesc.setText(StringUtils.toDisplayText(districtBean.getRemark()));
                // Turns off nested scrolling on the two-column grid.
                rvQuality.setNestedScrollingEnabled(false);
                setupQualityList();
            }
        }
        // Built before the request bean checks, so upload errors can still be shown even if setup
        // stops early.
        attentionView = new AttentionView(this);
        // Without request_bean or entryType the page stops here, before the step view and modify
        // data are set up.
        if (null == requestBean) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        threeTypeFlag = requestBean.isThreeType;
        entryType = requestBean.entryType;
        // Leaving here also skips the license labels, the step view and the modify prefill.
        if (entryType == null) {
            return;
        }
        updateOrgLicenseView();// 更新营业执照相关视图

        setupStepView();

        // 修改类型时，初始化修改时的数据
        if (modifyInfo != null) {
            // Runs after updateOrgLicenseView and after the quality grid exists, so that
            // threeTypeFlag decides whether prgPhoto is shown and the adapter can be refreshed.
            fillFromModify();
        }
        onInitComplete();
    }

    /**
     * 回填图片信息并跳转到账户信息页
     */
    private void goToBankInfo() {
        // Every photo field is dereferenced without a null check. These fields are set either by
        // an upload or by fillFromModify, and updateNextButton enables the button only once the
        // required ones are present.
        requestBean.certPhotoaCode = certPhotoA.getBody().getImageCode();
        requestBean.certPhotoaUrl = certPhotoA.getBody().getImageUrl();
        requestBean.certPhotoaId = certPhotoA.getBody().getImageId();
        requestBean.certPhotobCode = certPhotoB.getBody().getImageCode();
        requestBean.certPhotobUrl = certPhotoB.getBody().getImageUrl();
        requestBean.certPhotobId = certPhotoB.getBody().getImageId();
        requestBean.shopPhotoCode = shopPhoto.getBody().getImageCode();
        requestBean.shopPhotoUrl = shopPhoto.getBody().getImageUrl();
        requestBean.shopPhotoId = shopPhoto.getBody().getImageId();
        requestBean.shopEntrancePhotoCode = shopEntrancePhoto.getBody().getImageCode();
        requestBean.shopEntrancePhotoUrl = shopEntrancePhoto.getBody().getImageUrl();
        requestBean.licensePhotoCode = licensePhoto.getBody().getImageCode();
        requestBean.licensePhotoUrl = licensePhoto.getBody().getImageUrl();
        requestBean.licensePhotoId = licensePhoto.getBody().getImageId();
        // Covers the prefilled case, where fillFromModify keeps the extra license code on
        // licensePhoto as imgCodeTwo. After a fresh license upload this value is whatever the
        // server returned for imgCodeTwo.
        requestBean.prgPhotoCode = licensePhoto.getBody().getImgCodeTwo();
        String images = joinQualifications();
        // When no qualification has a URL, the join returns null and any qualifications value
        // already on requestBean is kept.
        if (!TextUtils.isEmpty(images)) {
            requestBean.qualifications = images;
        }

        // Without the three-in-one flag, the code and URL from the separate license upload replace
        // the prgPhotoCode set a few lines above.
        if (threeTypeFlag.equals(AppConstants.INTEGER_TWO)) {
            //如果是非三证合一类型，需要经营执照
            requestBean.prgPhotoCode = prgPhoto.getBody().getImageCode();
            requestBean.prgPhotoUrl = prgPhoto.getBody().getImageUrl();
        }
        // The same modifyInfo travels on, so the next page can tell that an existing entry is
        // being edited.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/navigateTo/WxEnterBankInfoActivity")
                .withSerializable("request_bean", requestBean)
                .withSerializable("type_modify", modifyInfo)
                .navigation();
    }


    /**
     * 点击上传图片
     */
    private void pickPhoto(String photoType, int position) {
        // Both values are kept in fields because the picker result arrives later in
        // onActivityResult, which has no other way to know which slot was tapped.
        this.photoType = photoType;
        this.photoPosition = position;
        // The popup can be closed only from inside, not by back or an outside touch. SelectPicPop
        // is given this activity, which implements SelectPicCallback through selectMethod.
        new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SelectPicPop(this))
                .show();
    }

    /**
     * 描述：上传图片到服务器
     *
     * @param filePath 本地的图片的真实url
     */
    private void uploadWsImage(String filePath, final String imageType) {

        try {
            // isSpliceUrl(true) makes OkGo put the plain parameters on the URL while the file goes
            // as the multipart body. wsImageType carries the photo code, such as "01" or "99",
            // which the result handler later reads back.
            PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("entryType", AppConstants.INTEGER_THREE)
                    .params("wsImageType", imageType)
                    .params("file", new File(filePath));
            request.execute(new DialogCallback<String>(this, "", true) {
                @Override
                public void onSuccess(Response<String> response) {
                    // Gson returns null for an empty body, in which case the response is ignored.
                    UploadImageBean uploadImageBean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                    if (null == uploadImageBean) {
                        return;
                    }
                    int status = uploadImageBean.getStatus();
                    // 200 is a good upload, and 499 signs the user out and goes to login; any
                    // other status shows the server's message.
                    switch (status) {
                        case 200:
                            UploadImageBean.BodyBean body = uploadImageBean.getBody();
                            if (body != null) {
                                // The code is written onto the body here because
                                // handleUploadResult picks the target field from it. Without it
                                // the result would be treated as a qualification image.
                                body.setPhotoType(imageType);
                                handleUploadResult(uploadImageBean);
                            }
                            break;
                        case 499:
                            AppUtils.logoutAndGoToLogin(WxEnterUploadActivity.this, true);
                            break;
                        default:
                            WxEnterUploadActivity.this.showToast(uploadImageBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    attentionView.setContent("图片上传失败，请重新上传！");
                }
            });
        } catch (Exception e) {
            // Failures while building the request, such as a bad file path, are only printed; no
            // message reaches the user.
            e.printStackTrace();
        }
    }

    /**
     * 上传资质图片
     *
     * @param filePath 本地的图片的真实url
     * @param postion  资质图片的位置
     */
    private void uploadCategoryImage(String filePath, int postion) {
        try {
            // Same endpoint as uploadWsImage but with no wsImageType; the slot index travels in
            // the callback instead.
            PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("entryType", 3)
                    .params("file", new File(filePath));
            request.execute(new DialogCallback<String>(this, "", true) {
                @Override
                public void onSuccess(Response<String> response) {
                    UploadImageBean uploadImageBean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                    if (null == uploadImageBean) {
                        return;
                    }
                    int status = uploadImageBean.getStatus();
                    switch (status) {
                        case 200:
                            UploadImageBean.BodyBean body = uploadImageBean.getBody();
                            if (body != null) {
                                // Tags the body with its grid index so handleUploadResult knows
                                // which qualityList entry to replace. No photo type is set, which
                                // is what routes it to the qualification branch.
                                body.setCategory(postion);
                                handleUploadResult(uploadImageBean);
                            }
                            break;
                        case 499:
                            AppUtils.logoutAndGoToLogin(WxEnterUploadActivity.this, true);
                            break;
                        default:
                            WxEnterUploadActivity.this.showToast(uploadImageBean.getMessage());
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
     * 图片上传成功的回调
     *
     * @param uploadImageBean 上传结果
     */
    private void handleUploadResult(UploadImageBean uploadImageBean) {
        UploadImageBean.BodyBean body = uploadImageBean.getBody();
        String code = body.getPhotoType();
        // An empty photo type means the result came from uploadCategoryImage; anything else is a
        // code set by uploadWsImage.
        if (TextUtils.isEmpty(code)) {
            //处理更新第几个资质图片
            int category = body.getCategory();
            // Marks this entry as uploaded.
            uploadImageBean.setUpdate(true);
            qualityList.set(category, uploadImageBean);
            // Filling the last slot appends a new empty slot. Example: with one blank slot,
            // filling index 0 gives size 1 = 0+1, so a blank is added and the size becomes 2.
            if (qualityList.size() == category + 1) {
                qualityList.add(new UploadImageBean(false));
            }
            // Caps the grid at five entries. Filling index 4 of five grows the list to six, and
            // the trailing blank is removed again, leaving five filled images.
            if (qualityList.size() > 5) {
                qualityList.remove(qualityList.size() - 1);
            }
            qualityAdapter.notifyDataSetChanged();
            updateNextButton();
        } else {
            // Codes "03" and "99" both fill the main license, since the license tap sends "99"
            // with the three-in-one flag and "03" without it.
            switch (code) {
                case "01":
                    certPhotoA = uploadImageBean;
                    showPhoto(tvfrUp, ivfrUp, uploadImageBean);
                    break;
                case "02":
                    certPhotoB = uploadImageBean;
                    showPhoto(tvfrDown, ivfrDown, uploadImageBean);
                    break;
                case "06":
                    shopPhoto = uploadImageBean;
                    showPhoto(tvmdTitle, ivmdTitle, uploadImageBean);
                    break;
                case "09":
                    shopEntrancePhoto = uploadImageBean;
                    showPhoto(tvmdindoor, ivmdindoor, uploadImageBean);
                    break;
                case "03":
                case "99":
                    licensePhoto = uploadImageBean;
                    showPhoto(tv321, iv321, uploadImageBean);
                    break;
                case "04":
                    prgPhoto = uploadImageBean;
                    showPhoto(tvZZJGDM, ivZZJGDM, uploadImageBean);
                    break;
                default:
                    break;

            }
            // Called after every typed result, so the button reflects the latest set of stored
            // photos.
            updateNextButton();
        }
    }

    private void updateNextButton() {
        // Qualification images are never required. The five core photos always are, and prgPhoto
        // is needed as well unless threeTypeFlag equals INTEGER_ONE.
        if (null != licensePhoto && null != shopPhoto && null != shopEntrancePhoto && null != certPhotoB && null != certPhotoA) {
            if (threeTypeFlag.equals(AppConstants.INTEGER_ONE)) {
                //三证合一，有营业执照即全部完成
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            } else {
                //非三证合一，需要两个都上传完成
                if (null != prgPhoto) {
                    ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                } else {
                    ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                }
            }
        } else {
            ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
        }
    }

    private void onInitComplete() {

    }



    /**
     * 回显图片
     */
    private void showPhoto(TextView textView, ImageView imageView, UploadImageBean uploadImageBean) {
        // With an empty URL the placeholder text stays visible and the image is left untouched.
        // Prefilled entries with no saved URL therefore look unset even though their field is
        // non-null.
        String imageUrl = uploadImageBean.getBody().getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Loads through the application context with animation turned off.
            Glide
                    .with(getApplicationContext())
                    .load(imageUrl)
                    .apply(new RequestOptions().dontAnimate())
                    .into(imageView);
        }
    }

    /**
     * 描述：更新营业执照相关视图
     */
    private void updateOrgLicenseView() {
        // With the three-in-one flag the extra license row is hidden, so only the main license is
        // asked for.
        if (threeTypeFlag.equals(AppConstants.INTEGER_ONE)) {
            // 三证合一
            llOrg.setVisibility(View.GONE);
            tv321.setText("上传三证合一营业执照");
        } else {
            llOrg.setVisibility(View.VISIBLE);
            tv321.setText("上传营业执照");
        }
    }

    @OnClick({R.id.tv_title, R.id.tv_previous, R.id.tv_zzjgdm, R.id.iv_zzjgdm, R.id.tv_fr_up, R.id.iv_fr_up, R.id.tv_fr_down, R.id.iv_fr_down, R.id.tv_md_title, R.id.iv_md_title, R.id.tv_md_indoor, R.id.iv_md_indoor, R.id.tv_321, R.id.iv_321, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.tv_previous:
                finish();
                break;
            case R.id.btn_next_step:
                //防抖
                if (submitGuard.check()) {
                    return;
                }
                goToBankInfo();
                break;
            // 上传营业执照
            case R.id.tv_321:
            case R.id.iv_321:
                // The same view uploads as "99" or "03" depending on the flag. handleUploadResult
                // stores either code in licensePhoto.
                if (threeTypeFlag.equals(AppConstants.INTEGER_ONE)) {
                    pickPhoto("99", 0);
                } else {
                    pickPhoto("03", 0);
                }
                break;
            // 法人身份证正面
            case R.id.tv_fr_up:
            case R.id.iv_fr_up:
                // Typed photos pass position 0, which is unused because their results are stored
                // by code, not by index.
                pickPhoto("01", 0);
                break;
            // 法人身份证反面
            case R.id.tv_fr_down:
            case R.id.iv_fr_down:
                pickPhoto("02", 0);
                break;
            // 门店标头照
            case R.id.tv_md_title:
            case R.id.iv_md_title:
                pickPhoto("06", 0);
                break;
            // 门店门头照
            case R.id.tv_md_indoor:
            case R.id.iv_md_indoor:
                pickPhoto("09", 0);
                break;
            // 上传经营执照
            case R.id.tv_zzjgdm:
            case R.id.iv_zzjgdm:
                pickPhoto("04", 0);
                break;
        }
    }

    /**
     * 回显各字段信息
     */
    private void fillFromModify() {
        // Each saved photo is rebuilt as a local UploadImageBean holding only code, URL and id.
        // goToBankInfo can then send the values unchanged when the user does not upload again.
        WsEntryInfoBean.BodyBean body = modifyInfo.getBody();
        // 法人身份证正面
        certPhotoA = new UploadImageBean();
        UploadImageBean.BodyBean bodyA = new UploadImageBean.BodyBean();
        bodyA.setImageCode(body.getCertPhotoaCode());
        bodyA.setImageUrl(body.getCertPhotoaUrl());
        bodyA.setImageId(body.getCertPhotoaId());
        certPhotoA.setBody(bodyA);
        showPhoto(tvfrUp, ivfrUp, certPhotoA);

        // 资质图片回显
        String qualifications = body.getQualifications();
        // Splits the comma-joined URLs that joinQualifications produces, so "a,b" becomes two
        // filled entries. No empty add slot is appended after them.
        if (!TextUtils.isEmpty(qualifications)) {
            ArrayList<String> arrQua = new ArrayList<>();
            if (!TextUtils.isEmpty(qualifications)) {
                arrQua.addAll(Arrays.asList(qualifications.split(",")));
            }
            qualityList.clear();
            UploadImageBean uploadImageBean;
            for (int i = 0; i < arrQua.size(); i++) {
                uploadImageBean = new UploadImageBean(true);
                UploadImageBean.BodyBean bodyBean = new UploadImageBean.BodyBean();
                bodyBean.setImageUrl(arrQua.get(i));
                uploadImageBean.setBody(bodyBean);
                qualityList.add(uploadImageBean);
            }
            // The adapter exists only when the intent enabled the qualification grid; otherwise
            // the list is filled but not shown.
            if (qualityAdapter != null) {
                qualityAdapter.notifyDataSetChanged();
            }
        }

        // 法人身份证反面
        certPhotoB = new UploadImageBean();
        UploadImageBean.BodyBean bodyB = new UploadImageBean.BodyBean();
        bodyB.setImageCode(body.getCertPhotobCode());
        bodyB.setImageUrl(body.getCertPhotobUrl());
        bodyB.setImageId(body.getCertPhotobId());
        certPhotoB.setBody(bodyB);
        showPhoto(tvfrDown, ivfrDown, certPhotoB);

        // 门店标头照
        shopPhoto = new UploadImageBean();
        UploadImageBean.BodyBean bodyShop = new UploadImageBean.BodyBean();
        bodyShop.setImageCode(body.getShopPhotoCode());
        bodyShop.setImageUrl(body.getShopPhotoUrl());
        bodyShop.setImageId(body.getShopPhotoId());
        shopPhoto.setBody(bodyShop);
        showPhoto(tvmdTitle, ivmdTitle, shopPhoto);

        // 门店门头照
        shopEntrancePhoto = new UploadImageBean();
        UploadImageBean.BodyBean bodySEP = new UploadImageBean.BodyBean();
        bodySEP.setImageCode(body.getShopEntrancePhotoCode());
        bodySEP.setImageUrl(body.getShopEntrancePhotoUrl());
        // Only code and URL are set here, matching goToBankInfo, which sends no id for this photo.
        shopEntrancePhoto.setBody(bodySEP);
        showPhoto(tvmdindoor, ivmdindoor, shopEntrancePhoto);

        // 营业执照
        licensePhoto = new UploadImageBean();
        UploadImageBean.BodyBean bodyLicense = new UploadImageBean.BodyBean();
        bodyLicense.setImageId(body.getLicensePhotoId());
        bodyLicense.setImageCode(body.getLicensePhotoCode());
        bodyLicense.setImageUrl(body.getLicensePhotoUrl());
        // Keeps the saved extra-license code on the main license, where goToBankInfo reads it back
        // as prgPhotoCode.
        bodyLicense.setImgCodeTwo(body.getPrgPhotoCode());
        licensePhoto.setBody(bodyLicense);
        showPhoto(tv321, iv321, licensePhoto);

        // 经营执照
        prgPhoto = new UploadImageBean();
        UploadImageBean.BodyBean bodyPrg = new UploadImageBean.BodyBean();
        bodyPrg.setImageCode(body.getPrgPhotoCode());
        bodyPrg.setImageUrl(body.getPrgPhotoUrl());
        prgPhoto.setBody(bodyPrg);
        //非三证合一时回显经营执照
        if (threeTypeFlag.equals(AppConstants.INTEGER_TWO)) {
            showPhoto(tvZZJGDM, ivZZJGDM, prgPhoto);
        }

        // Every required field is now non-null, so in modify mode the button enables without any
        // new upload.
        updateNextButton();
    }

    @Override
    public void selectMethod(int type) {
        // Type 2 opens the camera and type 1 the gallery; any other value does nothing. Both use
        // single selection with compression, and that is why onActivityResult reads the compress
        // path.
        if (type == 2) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.createEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (type == 1) {   // 选择图片
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.createEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker modes share CHOOSE_REQUEST; a cancelled pick gives no RESULT_OK and changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // The loop stops at the first entry without a compressed path, after showing one
            // toast.
            for (LocalMedia localMedia : selectList) {
                String patch = localMedia.getCompressPath();
                if (TextUtils.isEmpty(patch)) {
                    showToast("获取图片出错！");
                    break;
                }
                // photoType is null only after a qualification grid tap. Typed taps set a code,
                // which stays in the field until the next tap.
                if (photoType == null) { // 分别上传资质
                    uploadCategoryImage(patch, photoPosition);
                } else {
                    uploadWsImage(patch, photoType);
                }
            }
        }
    }

    /**
     * Joins the non-empty image URLs with commas and drops blank add slots. Example: URLs "a" and
     * "b" plus a blank slot build "a,b,", which is trimmed to "a,b".
     */
    private String joinQualifications() {
        String separator = ",";
        StringBuilder sb = new StringBuilder();
        if (qualityList == null || qualityList.size() == 0) {
            return null;
        }
        for (int i = 0; i < qualityList.size(); i++) {
            if (qualityList.get(i) == null || qualityList.get(i).getBody() == null) {
                continue;
            }
            UploadImageBean.BodyBean body = qualityList.get(i).getBody();
            if (!TextUtils.isEmpty(body.getImageUrl())) {
                sb.append(body.getImageUrl() + separator);
            }
        }
        // An empty builder returns null instead of an empty string, so the caller leaves
        // requestBean.qualifications as it was.
        if (TextUtils.isEmpty(sb)) {
            return null;
        } else {
            return sb.substring(0, sb.length() - 1);
        }
    }

    private void setupQualityList() {
        qualityAdapter = new QualityAdapter(R.layout.item_quality_layout, qualityList);
        rvQuality.setAdapter(qualityAdapter);
        // Grid taps go to onQualityItemClick with the adapter position, which becomes the slot
        // index for the upload.
        qualityAdapter.setOnItemClickListener((adapter, view, position) -> onQualityItemClick(adapter, view, position));
    }

    private void setupStepView() {
        // Marks index 1, the second of the four labels, as the current step. The first two icons
        // use the in-progress drawable and the last two the not-complete one.
        stepViewLayout.setComplectingPosition(1);
        String stepViews[] = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] drawables = new Drawable[]{
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete)};
        stepViewLayout.setStepViewTexts(stepViews, 0)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(drawables);
    }

    private void onQualityItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions beyond the list, so a stale tap cannot reach qualityList.set with an
        // out-of-range index.
        if (qualityList.size() == 0 || position + 1 > qualityList.size()) {
            return;
        } else {
            // A null photo type is the signal onActivityResult uses to send the picked file to
            // uploadCategoryImage for this slot.
            pickPhoto(null, position);
        }
    }
}
