/*
 * Collects the photos for one step of a four-step entry form: five typed photos, plus up to five
 * quality photos when the incoming DistrictBean has zzStatus 1. Each photo is uploaded as soon as
 * it is picked. A tap stores the target slot in pendingPhotoType and pendingPosition and shows
 * SelectPicPop. selectMethod then opens the picture selector, and onActivityResult sends the
 * compressed file to uploadTypedPhoto or uploadQualityPhoto. Successful responses meet in
 * handleUploadResult, which stores the bean, shows a preview and re-evaluates the next button;
 * goToBankInfo copies the stored images into the BaseRequestBean and forwards it to the bank info
 * page.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.unit;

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

//微信认证 图片上传
@Route(path = "/navigateTo/WxUnitUploadActivity")
public class WxUnitUploadActivity extends BaseActivity implements SelectPicCallback {

    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_fr_up)
    TextView tvFrUp;

    @BindView(R.id.tv_fr_down)
    TextView tvFrDown;

    @BindView(R.id.tv_321)
    TextView tv321;

    @BindView(R.id.tv_md_title)
    TextView tvMdTitle;

    @BindView(R.id.tv_md_indoor)
    TextView tvMdIndoor;


    @BindView(R.id.rv_quality)
    RecyclerView rvQuality;

    @BindView(R.id.tv_quality_desc)
    TextView tvQualityDesc;

    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    @BindView(R.id.ll_door_pic)
    LinearLayout llDoorPic;


    @BindView(R.id.iv_fr_up)
    ImageView ivFrUp;

    @BindView(R.id.iv_fr_down)
    ImageView ivFrDown;
    @BindView(R.id.iv_321)
    ImageView iv321;
    @BindView(R.id.iv_md_title)
    ImageView ivMdTitle;
    @BindView(R.id.iv_md_indoor)
    ImageView ivMdIndoor;

    /**
     * Typed photos, one per code: certPhotoA holds "01", certPhotoB "02", licensePhoto "03",
     * shopPhoto "06" and shopEntrancePhoto "09". Each stays null until an upload succeeds or
     * fillFromEntryInfo restores it, and all five must be non-null for updateNextButtonState to
     * enable the next button.
     */
    private UploadImageBean certPhotoA;

    private UploadImageBean certPhotoB;

    private UploadImageBean shopPhoto;

    private UploadImageBean shopEntrancePhoto;

    private UploadImageBean licensePhoto;

    /**
     * Existing entry received under type_modify; when present its images prefill the page, and it
     * is forwarded to the next page as it is, possibly null.
     */
    private WsEntryInfoBean entryInfo;




    /*质量认证*/
    private RateLimiter clickGuard;
    /**
     * Backing list for the quality grid, changed in place and followed each time by
     * notifyDataSetChanged on the adapter built from it; handleUploadResult drops the last entry
     * whenever an upload makes the list grow past five.
     */
    private ArrayList<UploadImageBean> qualityPhotos = new ArrayList<>();
    /**
     * Created only when the quality section is shown and null otherwise, which is why
     * fillFromEntryInfo checks it before notifying.
     */
    private QualityAdapter qualityAdapter;

    private Intent entryIntent;

    /**
     * Form data from the previous page; goToBankInfo writes this page's image fields into the same
     * object and passes it on.
     */
    private BaseRequestBean requestBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_unit_upload);
        // Binding must come before initView, which writes to the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        clickGuard = new RateLimiter();
        initStepView();
        entryIntent = getIntent();
        // Reads the extras under the same keys that goToBankInfo uses when it forwards them.
        requestBean = (BaseRequestBean) entryIntent.getSerializableExtra("request_bean");
        entryInfo = (WsEntryInfoBean) entryIntent.getSerializableExtra("type_modify");
        DistrictBean districtEntry = entryIntent.getParcelableExtra("quality_cert");
        GridLayoutManager qualityManager = new GridLayoutManager(this, 2);
        rvQuality.setLayoutManager(qualityManager);
        // The quality section appears only when zzStatus is 1; it starts with one entry whose body
        // has no image URL, giving the grid a single slot that joinQualityUrls skips.
        if (districtEntry != null && districtEntry.getZzStatus() == 1) {
            UploadImageBean costBean = new UploadImageBean(false);
            UploadImageBean.BodyBean costBodyBean = new UploadImageBean.BodyBean();
            costBean.setBody(costBodyBean);
            qualityPhotos.add(costBean);
            tvQualityDesc.setText(StringUtils.toDisplayText(districtEntry.getRemark()));
            rvQuality.setNestedScrollingEnabled(false);
            initQualityList();
        }

        // Created before the requestBean check, so the upload error handlers can use it even when
        // initView returns early.
        attentionView = new AttentionView(this);
        // Without request_bean the page stays open with only a toast. Restoring an existing entry
        // is skipped.
        if (requestBean == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        // Runs after initQualityList, so restored quality photos can notify an adapter that
        // already exists.
        if (entryInfo != null) {
            fillFromEntryInfo();
        }
        initExtra();
    }

    private void initExtra() {
    }

    private void initStepView() {
        // Passes position 1, the second of the four step labels below.
        stepViewLayout.setComplectingPosition(1);
        String[] stepsBarTexts = {"入驻类型", "基本信息", "添加账户", "提交申请"};

        Drawable completeDrawable;
        Drawable ingDrawable;
        Drawable unCompleteDrawable;


        completeDrawable = ContextCompat.getDrawable(this, R.drawable.ing);
        ingDrawable = ContextCompat.getDrawable(this, R.drawable.ing);
        unCompleteDrawable = ContextCompat.getDrawable(this, R.drawable.un_complete);


        // One drawable per step label, in the same order as stepsBarTexts.
        Drawable[] stepsBarImages = {completeDrawable, ingDrawable, unCompleteDrawable,
                ContextCompat.getDrawable(this, R.drawable.un_complete)};
        stepViewLayout.setStepViewTexts(stepsBarTexts, 0)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(stepsBarImages);
    }


    /**
     * Each image and its text label open the picker for the same photo code, while quality slots
     * go through onQualityItemClick instead. The next button is dropped when clickGuard.check()
     * returns true, and both tv_previous and tv_title close the page.
     */
    @OnClick({R.id.iv_fr_up, R.id.tv_md_indoor, R.id.iv_md_title, R.id.tv_md_title, R.id.iv_321, R.id.tv_321
            , R.id.iv_md_indoor, R.id.tv_fr_up, R.id.tv_fr_down, R.id.iv_fr_down, R.id.tv_title, R.id.btn_next_step
            , R.id.tv_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_321:
            case R.id.tv_321:
                // The position argument is unused for typed photos, because onActivityResult reads
                // pendingPosition only when the type is null.
                showPhotoPicker("03", 0);
                break;
            case R.id.iv_md_title:
            case R.id.tv_md_title:
                showPhotoPicker("06", 0);
                break;
            case R.id.iv_md_indoor:
            case R.id.tv_md_indoor:
                showPhotoPicker("09", 0);
                break;
            case R.id.iv_fr_down:
            case R.id.tv_fr_down:
                showPhotoPicker("02", 0);
                break;
            case R.id.iv_fr_up:
            case R.id.tv_fr_up:
                showPhotoPicker("01", 0);
                break;
            case R.id.btn_next_step:
                if (clickGuard.check()) return;
                goToBankInfo();
                break;
            case R.id.tv_previous:
            case R.id.tv_title:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Depends only on the five typed photos, not on the quality list; it runs after every upload
     * result and after a restore.
     */
    private void updateNextButtonState() {
        if (shopPhoto != null && shopEntrancePhoto != null && certPhotoB != null && certPhotoA != null && licensePhoto != null) {
            ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
        } else {
            ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
        }
    }

    /**
     * Sends the file with its code as wsImageType and parses the JSON reply with Gson. Status 200
     * goes to handleUploadResult, 499 logs the user out, and any other status shows the server
     * message. A null bean or body ends silently, and an exception while building the request is
     * only printed.
     */
    private void uploadTypedPhoto(String compressPath, String imageType) {
        try {
            PostRequest api = com.lzy.okgo.OkGo.post(ApiUrls.getInstance().entryUploadImageUrl).tag(this).isSpliceUrl(true)
                    .params("entryType", AppConstants.INTEGER_THREE).params("wsImageType",imageType)
                    .params("file", new File(compressPath));

            api.execute(new DialogCallback<String>(this, "", true) {
                @Override
                public void onError(Response<String> response) {
                    // A failed upload leaves the stored photo and the button state as they were.
                    attentionView.setContent("图片上传失败，请重新上传！");
                }
                @Override
                public void onSuccess(Response<String> response) {
                    UploadImageBean uploadImageBean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                    if(uploadImageBean == null) return;
                    int status = uploadImageBean.getStatus();
                    switch (status) {
                        case 200:
                            UploadImageBean.BodyBean body = uploadImageBean.getBody();
                            if(body == null) return;
                            // This tag matters because handleUploadResult picks the typed branch
                            // only when photoType is non-empty.
                            body.setPhotoType(imageType);
                            handleUploadResult(uploadImageBean);
                            break;
                        case 499:
                            AppUtils.logoutAndGoToLogin(WxUnitUploadActivity.this, true);
                            break;
                        default:
                            showToast(uploadImageBean.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty photoType marks a quality upload whose category is its list position. For example,
     * [empty] with an upload at 0 becomes [p, empty]. With [p,p,p,p,empty], an upload at 4 gives
     * size 5 == 4+1, so an entry is appended, and then the size of 6 removes it, leaving five
     * photos and no free slot.
     */
    private void handleUploadResult(UploadImageBean uploadImageBean) {
        UploadImageBean.BodyBean body = uploadImageBean.getBody();
        String photoType = body.getPhotoType();
        if (TextUtils.isEmpty(photoType)) {
            int category = body.getCategory();
            uploadImageBean.setUpdate(true);
            // set replaces the tapped slot, so re-uploading a slot that already holds a photo
            // swaps it instead of adding one.
            qualityPhotos.set(category, uploadImageBean);
            // A new free entry is appended only when the filled slot was the last one.
            if (qualityPhotos.size() == category + 1) {
                qualityPhotos.add(new UploadImageBean(false));
            }
            if (qualityPhotos.size() > 5)  qualityPhotos.remove(qualityPhotos.size() - 1);
            qualityAdapter.notifyDataSetChanged();
        } else {
            // An unknown code stores nothing but still reaches updateNextButtonState.
            switch (photoType) {
                case "01":
                    certPhotoA = uploadImageBean;
                    showImagePreview(tvFrUp, ivFrUp, uploadImageBean);
                    break;
                case "02":
                    certPhotoB = uploadImageBean;
                    showImagePreview(tvFrDown, ivFrDown, uploadImageBean);
                    break;
                case "03":
                    licensePhoto = uploadImageBean;
                    showImagePreview(tv321, iv321, uploadImageBean);
                    break;
                case "06":
                    shopPhoto = uploadImageBean;
                    showImagePreview(tvMdTitle, ivMdTitle, uploadImageBean);
                    break;
                case "09":
                    shopEntrancePhoto = uploadImageBean;
                    showImagePreview(tvMdIndoor, ivMdIndoor, uploadImageBean);
                    break;
                default:
                    break;
            }
        }
        updateNextButtonState();
    }

    /**
     * Only a non-empty URL hides the text label and shows the image. Otherwise both views keep
     * their current visibility. Glide is tied to the application context, so the load follows the
     * application lifecycle.
     */
    private void showImagePreview(TextView tvView, ImageView ivImage, UploadImageBean uploadImageBean) {
        UploadImageBean.BodyBean bodyBean = uploadImageBean.getBody();
        String downUrl = bodyBean.getImageUrl();
        if (!TextUtils.isEmpty(downUrl)) {
            tvView.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions().dontAnimate();
            Glide.with(getApplicationContext()).load(downUrl).apply(requestOptions).into(ivImage);
        }
    }

    private AttentionView attentionView;

    /**
     * Target of the picker in flight, shared by showPhotoPicker and onActivityResult: a null type
     * means the quality slot at pendingPosition. Opening another picker before the result returns
     * overwrites both fields.
     */
    private String pendingPhotoType;
    private int pendingPosition;

    /**
     * Follows the same flow as uploadTypedPhoto but sends no wsImageType. It relies on the parsed
     * body having an empty photo type, so that handleUploadResult treats the result as a quality
     * photo.
     */
    private void uploadQualityPhoto(final String compressPath, int category) {
        try {
            PostRequest api = com.lzy.okgo.OkGo.post(ApiUrls.getInstance().entryUploadImageUrl).tag(this).isSpliceUrl(true)
                    .params("entryType",3).params("file",new File(compressPath));

            api.execute(new DialogCallback<String>(this, "", true) {
                @Override
                public void onError(Response<String> response) {
                    attentionView.setContent("图片上传失败，请重新上传！");
                }

                @Override
                public void onSuccess(Response<String> response) {
                    UploadImageBean uploadImageBean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                    if(uploadImageBean == null) return;
                    int status = uploadImageBean.getStatus();
                    switch (status) {
                        case 200:
                            UploadImageBean.BodyBean body = uploadImageBean.getBody();
                            if(body == null) return;
                            // The tapped grid position, used by handleUploadResult as the slot to
                            // replace.
                            body.setCategory(category);
                            handleUploadResult(uploadImageBean);
                            break;
                        case 499:
                            AppUtils.logoutAndGoToLogin(WxUnitUploadActivity.this, true);
                            break;
                        default:
                            showToast(uploadImageBean.getMessage());
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The four other typed beans are always created, even with empty URLs, so they count as
     * present. The license bean exists only when its URL is non-empty, so after a restore the next
     * button is enabled exactly when the entry has a license URL.
     */
    private void fillFromEntryInfo() {
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        certPhotoA = new UploadImageBean();
        UploadImageBean.BodyBean certPhotoA_body = new UploadImageBean.BodyBean();
        certPhotoA_body.setImageCode(body.getCertPhotoaCode());
        certPhotoA_body.setImageUrl(body.getCertPhotoaUrl());
        certPhotoA_body.setImageId(body.getCertPhotoaId());
        certPhotoA.setBody(certPhotoA_body);
        showImagePreview(tvFrUp, ivFrUp, certPhotoA);
        certPhotoB = new UploadImageBean();
        UploadImageBean.BodyBean certPhotoB_body = new UploadImageBean.BodyBean();
        certPhotoB_body.setImageCode(body.getCertPhotobCode());
        certPhotoB_body.setImageUrl(body.getCertPhotobUrl());
        certPhotoB_body.setImageId(body.getCertPhotobId());
        certPhotoB.setBody(certPhotoB_body);
        showImagePreview(tvFrDown, ivFrDown, certPhotoB);
        shopPhoto = new UploadImageBean();
        UploadImageBean.BodyBean shopPhoto_body = new UploadImageBean.BodyBean();
        shopPhoto_body.setImageCode(body.getShopPhotoCode());
        shopPhoto_body.setImageUrl(body.getShopPhotoUrl());
        shopPhoto_body.setImageId(body.getShopPhotoId());
        shopPhoto.setBody(shopPhoto_body);
        showImagePreview(tvMdTitle, ivMdTitle, shopPhoto);
        shopEntrancePhoto = new UploadImageBean();
        UploadImageBean.BodyBean shopEntrancePhoto_body = new UploadImageBean.BodyBean();
        shopEntrancePhoto_body.setImageCode(body.getShopEntrancePhotoCode());
        shopEntrancePhoto_body.setImageUrl(body.getShopEntrancePhotoUrl());
        shopEntrancePhoto.setBody(shopEntrancePhoto_body);
        showImagePreview(tvMdIndoor, ivMdIndoor, shopEntrancePhoto);

        // A comma-separated list of URLs replaces the seeded quality list. For example, "u1,u2"
        // becomes [u1, u2, empty], and five or more URLs get no free entry.
        String qualifications = body.getQualifications();
        if (!TextUtils.isEmpty(qualifications)) {
            List<String> qualificationList = new ArrayList<>();
            if (!TextUtils.isEmpty(qualifications)) {
                qualificationList.addAll(Arrays.asList(qualifications.split(",")));
            }
            qualityPhotos.clear();
            for (int i = 0; i < qualificationList.size(); i++) {
                UploadImageBean qualityBean = new UploadImageBean(true);
                UploadImageBean.BodyBean qualityBodyBean = new UploadImageBean.BodyBean();
                qualityBodyBean.setImageUrl(qualificationList.get(i));
                qualityBean.setBody(qualityBodyBean);
                qualityPhotos.add(qualityBean);
            }
            if (qualityPhotos.size() < 5) {
                qualityPhotos.add(new UploadImageBean(false));
            }
            if (qualityAdapter != null) qualityAdapter.notifyDataSetChanged();
        }

        String licensePhotoId = body.getLicensePhotoId();
        String licensePhotoUrl = body.getLicensePhotoUrl();
        String licensePhotoCode = body.getLicensePhotoCode();
        if (!TextUtils.isEmpty(licensePhotoUrl)) {
            licensePhoto = new UploadImageBean();
            UploadImageBean.BodyBean licensePhotoBodyBean = new UploadImageBean.BodyBean();
            licensePhotoBodyBean.setImageUrl(licensePhotoUrl);
            licensePhotoBodyBean.setImageCode(licensePhotoCode);
            licensePhotoBodyBean.setImageId(licensePhotoId);
            licensePhoto.setBody(licensePhotoBodyBean);
            showImagePreview(tv321, iv321, licensePhoto);
        }
        updateNextButtonState();
    }

    /**
     * Skips null beans, null bodies and entries without a URL, and drops the trailing comma. For
     * example, [u1, u2, empty] gives "u1,u2". It returns null for an empty list or when no entry
     * has a URL.
     */
    private String joinQualityUrls() {
        StringBuilder stringBuilder = new StringBuilder();
        if (qualityPhotos == null || qualityPhotos.size() == 0) return null;
        for (int i = 0; i < qualityPhotos.size(); i++) {
            if (qualityPhotos.get(i) != null && qualityPhotos.get(i).getBody() != null) {
                UploadImageBean.BodyBean bodyBean = qualityPhotos.get(i).getBody();
                if (!TextUtils.isEmpty(bodyBean.getImageUrl())) {
                    stringBuilder.append(bodyBean.getImageUrl()).append(",");
                }
            }
        }
        return TextUtils.isEmpty(stringBuilder) ? null : stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /*质量认证*/
    private void initQualityList() {
        qualityAdapter = new QualityAdapter(R.layout.item_quality_layout, qualityPhotos);
        rvQuality.setAdapter(qualityAdapter);
        qualityAdapter.setOnItemClickListener((adapter, view, position) -> {
            onQualityItemClick(adapter, view, position);
        });
    }

    private void onQualityItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions past the end of the list; the null type routes the picked file to
        // uploadQualityPhoto.
        if (qualityPhotos.size() == 0 || position + 1 > qualityPhotos.size()) return;
        showPhotoPicker(null, position);
    }

    /**
     * Copies the code, URL and id of each stored photo into requestBean, and the license fields
     * only when a license photo exists. qualifications is overwritten only when the joined string
     * is non-empty, so a value already in requestBean is kept otherwise.
     */
    private void goToBankInfo() {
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
        if (licensePhoto != null) {
            requestBean.licensePhotoCode = licensePhoto.getBody().getImageCode();
            requestBean.licensePhotoUrl = licensePhoto.getBody().getImageUrl();
            requestBean.licensePhotoId = licensePhoto.getBody().getImageId();
        }
        String joinedQualityUrl = joinQualityUrls();
        if (!TextUtils.isEmpty(joinedQualityUrl)) requestBean.qualifications = joinedQualityUrl;

        // Forwards both objects under the keys this page reads, so the bank info page gets the
        // updated requestBean and the possibly null entryInfo.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/WxUnitBankInfoActivity")
                .withSerializable("request_bean", requestBean)
                .withSerializable("type_modify", entryInfo)
                .navigation();
    }

    /**
     * Records the target before the popup opens, since the result arrives later through
     * selectMethod and onActivityResult. Neither the back key nor a touch outside closes the
     * popup.
     */
    private void showPhotoPicker(String imageType, int requestCode) {
        pendingPhotoType = imageType;
        pendingPosition = requestCode;
        new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SelectPicPop(this))
                .show();
    }

    @Override
    public void selectMethod(int selectType) {
        // A selectType of 2 opens the camera, 1 opens the gallery, and any other value does
        // nothing. Both ask for a single compressed image under CHOOSE_REQUEST, because
        // onActivityResult reads only the compressed path for that request code.
        if (selectType == 2) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.createEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (selectType == 1) {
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
        // A cancelled pick leaves the pending target and the stored photos unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Single selection normally yields one item. An item without a compressed path shows a
            // toast and stops the loop without uploading anything.
            for (LocalMedia localMedia : selectList) {
                String compressedPath = localMedia.getCompressPath();
                if (TextUtils.isEmpty(compressedPath)) {
                    showToast("获取图片出错！");
                    return;
                }
                if (pendingPhotoType == null) {
                    uploadQualityPhoto(compressedPath, pendingPosition);
                } else {
                    uploadTypedPhoto(compressedPath, pendingPhotoType);
                }
            }
        }
    }

}
