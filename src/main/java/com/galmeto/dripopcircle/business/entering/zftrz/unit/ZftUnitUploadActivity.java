/*
 * Runs the photo step of a merchant entry flow. The user picks a photo for one of five fixed
 * document tiles or for up to four qualification tiles; the photo is uploaded, and the returned
 * URL and id are kept and previewed. Each tap records which slot is pending (a photo type code or
 * a 1-based qualification position) and opens a picker popup. The picker result uploads the
 * compressed file, and the upload callback writes the slot back onto the response body so
 * onImageUploaded can route it to the right field. Every stored image re-evaluates the next-step
 * button, and the next step copies the stored URLs and ids into the request bean passed in from
 * the previous screen, then forwards it to the bank info screen.
 */
package com.galmeto.dripopcircle.business.entering.zftrz.unit;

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
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.xiaopu.address.address.bean.DistrictBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ARouter path for this screen. It reads request_bean, type_modify and a quality_cert parcelable
 * from the launching intent.
 */
@Route(path = "/navigateTo/ZftUnitUploadActivity")
public class ZftUnitUploadActivity extends BaseActivity implements SelectPicCallback {

    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.iv_fr_up)
    ImageView ivFrUp;
    @BindView(R.id.tv_fr_up)
    TextView tvFrUp;
    @BindView(R.id.iv_fr_down)
    ImageView ivFrDown;
    @BindView(R.id.tv_fr_down)
    TextView tvFrDown;
    @BindView(R.id.iv_321)
    ImageView iv321;
    @BindView(R.id.tv_321)
    TextView tv321;
    @BindView(R.id.iv_md_title)
    ImageView ivMdTitle;
    @BindView(R.id.tv_md_title)
    TextView tvMdTitle;
    @BindView(R.id.iv_md_indoor)
    ImageView ivmdindoor;
    @BindView(R.id.tv_md_indoor)
    TextView tvmdindoor;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Intent intent;
    /**
     * Passed in from the previous step and filled in by goToBankInfo before it is forwarded. If it
     * is null, initView stops after a toast.
     */
    private BaseRequestBean requestBean;
    private WsEntryInfoBean modifyEntryInfo;
    /**
     * Guards the next-step button and the qualification tiles: a click is dropped whenever check()
     * returns true.
     */
    private RateLimiter clickFilter;
    /**
     * Read from the request bean and only checked for null. Its value does not choose the upload
     * type.
     */
    private Integer entryType;
    /**
     * Sent as entryType with typed uploads. initUploadType sets it to a constant.
     */
    private int uploadType;
    private AttentionView attentionView;
    /**
     * Each of the five fixed images is null until it is uploaded or restored by fillFromModify.
     * updateNextButton requires all five to be non-null.
     */
    private UploadImageBean legalFrontImage, legalBackImage, outDoorImage, inDoorImage, certImage;

    @BindView(R.id.ll_qualification)
    LinearLayout llQuali;
    @BindView(R.id.ll_rv_quality)
    LinearLayout llRvQuality;
    @BindView(R.id.rv_quality)
    RecyclerView rvQuality;
    @BindView(R.id.iv_quality1)
    ImageView ivQuality1;
    @BindView(R.id.tv_quality1)
    TextView tvQuality1;
    @BindView(R.id.tv_quality1_title)
    TextView tvQuality1Title;
    @BindView(R.id.ll_quality1)
    LinearLayout llQuality1;
    @BindView(R.id.iv_quality2)
    ImageView ivQuality2;
    @BindView(R.id.tv_quality2)
    TextView tvQuality2;
    @BindView(R.id.ll_quality2)
    LinearLayout llQuality2;
    @BindView(R.id.tv_quality2_title)
    TextView tvQuality2Title;
    @BindView(R.id.iv_quality3)
    ImageView ivQuality3;
    @BindView(R.id.tv_quality3)
    TextView tvQuality3;
    @BindView(R.id.ll_quality3)
    LinearLayout llQuality3;
    @BindView(R.id.iv_quality4)
    ImageView ivQuality4;
    @BindView(R.id.tv_quality4)
    TextView tvQuality4;
    @BindView(R.id.ll_quality4)
    LinearLayout llQuality4;
    @BindView(R.id.tv_quality3_title)
    TextView tvQuality3Title;
    @BindView(R.id.tv_quality4_title)
    TextView tvQuality4Title;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.tv_quality_desc)
    TextView tvQualityDesc;
    /**
     * Images for qualification tiles 1 to 4. They are set by category-routed uploads or prefilled
     * from quality_cert URLs; prefilled ones carry a URL but no image id.
     */
    private UploadImageBean qualityImage1;
    private UploadImageBean qualityImage2;
    private UploadImageBean qualityImage3;
    private UploadImageBean qualityImage4;
    /**
     * Number of qualification images updateNextButton requires. Only showQualifications sets it,
     * so it stays 0 when quality_cert has no names.
     */
    private int qualificationCount;
    private QualityAdapter qualityAdapter;
    /**
     * Backing list for the recycler adapter. In this class it only ever receives the single
     * placeholder row added in initView.
     */
    private ArrayList<UploadImageBean> qualityImages = new ArrayList<>();

    /**
     * Shared between showPicSelector, which sets these, and onActivityResult, which reads them
     * once the picker returns.
     */
    private String pendingPhotoType;
    private int pendingPosition;

    /**
     * position arrives 0-based and is passed on as position + 1, matching the fixed tiles' 1 to 4. Taps
     * at or beyond the list size are ignored.
     */
    private void onQualityItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (qualityImages.size() == 0) {
            return;
        }
        if ((position + 1) <= qualityImages.size()) {
            showPicSelector(null, position + 1);
        }
    }

    /**
     * Copies each stored image's URL and id into the request bean, then opens the bank info screen
     * with that bean and the unchanged modify data. getBody() is called on all five fixed images
     * with no null check, so they must all be set by this point; updateNextButton is where that
     * condition is tracked. The indoor image contributes only a URL, and fillFromModify likewise
     * restores no id for it.
     */
    private void goToBankInfo() {

        requestBean.legalCertFrontImageUrl = legalFrontImage.getBody().getImageUrl();
        requestBean.legalCertFrontImageId = legalFrontImage.getBody().getImageId();

        requestBean.legalCertBackImageUrl = legalBackImage.getBody().getImageUrl();
        requestBean.legalCertBackImageId = legalBackImage.getBody().getImageId();


        requestBean.outDoorImagesUrl = outDoorImage.getBody().getImageUrl();
        requestBean.outDoorImagesId = outDoorImage.getBody().getImageId();

        requestBean.certImageUrl = certImage.getBody().getImageUrl();
        requestBean.certImageId = certImage.getBody().getImageId();

        requestBean.inDoorImagesUrl = inDoorImage.getBody().getImageUrl();

        //商家资质照片
        String qualifications = joinQualityUrls();
        // An empty join leaves any qualifications value already in the bean as it was instead of
        // clearing it.
        if (!TextUtils.isEmpty(qualifications)) {
            requestBean.qualifications = qualifications;
        }

        ARouter.getInstance().build("/navigateTo/ZftUnitBankInfoActivity")
                .withSerializable("request_bean", requestBean)
                .withSerializable("type_modify", modifyEntryInfo).navigation();
    }

    /**
     * Picker popup callback: 2 opens the camera, 1 opens the gallery, and any other value does
     * nothing. Both modes pick a single image with compression on, which is why onActivityResult
     * reads the compressed path. Both use CHOOSE_REQUEST, the only request code onActivityResult
     * handles.
     */
    @Override
    public void selectMethod(int type) {
        if (type == 2) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.createEngine())
                    .selectionMode(PictureConfig.SINGLE).isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (type == 1) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.createEngine())
                    .selectionMode(PictureConfig.SINGLE).isCompress(true)

                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * The slot is stored before the popup opens because the picker result later arrives in
     * onActivityResult with no slot information of its own.
     */
    private void showPicSelector(String type, int position) {
        pendingPhotoType = type;       // null 表示按 position 赋值资质 1..4
        pendingPosition = position;
        // Passing false to both dismiss options means the popup closes neither on back press nor
        // on a touch outside it.
        Boolean isDarkTheme = false;
        SelectPicPop selectPicPop = new SelectPicPop(this);  // this Activity
        new XPopup.Builder(activity)
                .dismissOnBackPressed(isDarkTheme)
                .dismissOnTouchOutside(isDarkTheme)
                .asCustom(selectPicPop).show();
    }

    /**
     * Uploads a qualification photo for slot category (1 to 4). Unlike uploadTypedImage, it sends
     * a fixed entryType of 3 rather than uploadType, and no wsImageType. The reply carries no
     * slot, so category is written onto the parsed body here; onImageUploaded routes on it because
     * photoType stays empty.
     */
    private void uploadCategoryImage(String imagePath, final int category) {
        try {
            PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("entryType", 3)
                    .params("file", new File(imagePath));
            request.execute(new DialogCallback<String>(this, "", true) {
                @Override
                public void onSuccess(Response<String> response) {
                    UploadImageBean bean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                    // A null parse result is dropped without any message to the user.
                    if (bean == null) {
                        return;
                    }
                    int status = bean.getStatus();
                    // Status 200 stores the image, 499 logs the user out and opens login, and any
                    // other status shows the server's message as a toast.
                    switch (status) {
                        case 200:
                            UploadImageBean.BodyBean body = bean.getBody();
                            if (body != null) {
                                body.setCategory(category);
                                onImageUploaded(bean);
                            }
                            break;
                        case 499:
                            AppUtils.logoutAndGoToLogin(ZftUnitUploadActivity.this, true);
                            break;
                        default:
                            showToast(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A failed request only sets the attention view's text. No field changes, so
                    // any picture already stored for the slot stays.
                    attentionView.setContent("图片上传失败，请重新上传！");
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or starting the request are only printed, and the
            // user sees nothing.
            e.printStackTrace();
        }
    }

    // 按 photoType 上传
    private void uploadTypedImage(String imagePath, final String photoType) {
        try {
            // Sends uploadType as entryType and the photo type code as wsImageType. On success the
            // same code is copied onto the reply body so onImageUploaded can tell which fixed tile
            // the image belongs to.
            PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("entryType", uploadType)
                    .params("wsImageType", photoType)
                    .params("file", new File(imagePath));
            request.execute(new DialogCallback<String>(this, "", true) {
                @Override
                public void onSuccess(Response<String> response) {
                    UploadImageBean bean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                    if (bean == null) return;
                    int status = bean.getStatus();
                    switch (status) {
                        case 200:
                            UploadImageBean.BodyBean body = bean.getBody();
                            if (body != null) {
                                body.setPhotoType(photoType);
                                onImageUploaded(bean);
                            }
                            break;
                        case 499:
                            AppUtils.logoutAndGoToLogin(ZftUnitUploadActivity.this, true);
                            break;
                        default:
                            showToast(bean.getMessage());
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
     * Handles only successful results for CHOOSE_REQUEST. The pending fields are read at this
     * moment, so they hold the slot from the most recent showPicSelector call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                String compressPath = media.getCompressPath();
                // An empty compressed path shows a toast and returns, which also skips any later
                // items in the list.
                if (TextUtils.isEmpty(compressPath)) {
                    showToast("获取图片出错！");
                    return;
                }

                // The slot is passed as a parameter and captured by the upload callback, so a
                // later tap that changes the pending fields does not redirect an upload already in
                // progress.
                if (pendingPhotoType == null) {
                    // 按 position 上传资质照片
                    uploadCategoryImage(compressPath, pendingPosition);
                } else {
                    // 按 photoType 上传
                    uploadTypedImage(compressPath, pendingPhotoType);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initView
        // because initView uses the bound views.
        setContentView(R.layout.activity_zft_unit_upload);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商家入驻");

        clickFilter = new RateLimiter();
        initStepView();
        intent = getIntent();
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        modifyEntryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        // quality_cert decides which qualification UI appears. A non-empty names list shows up to
        // four fixed tiles with any saved URLs. Otherwise, zzStatus 1 shows the recycler list with
        // one placeholder row and the remark as its description. With neither, qualificationCount
        // stays 0.
        DistrictBean qualityCert = (DistrictBean) intent.getParcelableExtra("quality_cert");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvQuality.setLayoutManager(gridLayoutManager);
        if (qualityCert != null) {
            List<String> qualifications = qualityCert.getQualifications();
            List<String> qualityUrls = qualityCert.getQualityUrls();
            if (qualifications != null && qualifications.size() > 0) {
                llQuali.setVisibility(View.VISIBLE);
                showQualifications(qualifications);
                showQualityUrls(qualityUrls);
            } else {
                Integer zzStatus = qualityCert.getZzStatus();
                if (zzStatus != null && zzStatus == 1) {
                    // The placeholder row has an empty body and no URL. Taps on it go through
                    // onQualityItemClick.
                    UploadImageBean bean = new UploadImageBean(false);
                    bean.setBody(new UploadImageBean.BodyBean());
                    qualityImages.add(bean);
                    tvQualityDesc.setText(StringUtils.toDisplayText(qualityCert.getRemark()));
                    rvQuality.setNestedScrollingEnabled(false);
                    setupQualityList();
                }
            }
        }

        // Created before the early returns below, so upload error callbacks always have an
        // attention view to write to.
        attentionView = new AttentionView(this);
        // Returning here, or at the entryType check, leaves uploadType at 0 and no modify data
        // filled.
        if (requestBean == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        // A null entryType stops setup here, before initUploadType and before saved entry data is
        // applied.
        entryType = requestBean.entryType;
        if (entryType == null) {
            return;
        }
        initUploadType();
        // Only the five fixed images are restored from saved entry data. Qualification images come
        // from quality_cert instead.
        if (modifyEntryInfo != null) {
            fillFromModify();
        }
        initExtra();
    }

    private void initExtra() {
    }

    /**
     * Shows one tile per name, up to four, labels each with the name and an upload prompt, and
     * records the count that updateNextButton requires. For example, three names reveal tiles 1 to
     * 3 and set qualificationCount to 3. Five or more names still show only four tiles, keep the
     * full count, and show an update prompt toast.
     */
    private void showQualifications(List<String> qualifications) {
        if (qualifications == null || qualifications.size() == 0) {
            return;
        }
        qualificationCount = qualifications.size();
        if (qualificationCount >= 1) {
            tvQuality1Title.setText(qualifications.get(0));
            tvQuality1.setText("上传" + qualifications.get(0));
            llQuality1.setVisibility(View.VISIBLE);
        }
        if (qualificationCount >= 2) {
            tvQuality2Title.setText(qualifications.get(1));
            tvQuality2.setText("上传" + qualifications.get(1));
            llQuality2.setVisibility(View.VISIBLE);
        }
        if (qualificationCount >= 3) {
            tvQuality3Title.setText(qualifications.get(2));
            tvQuality3.setText("上传" + qualifications.get(2));
            llQuality3.setVisibility(View.VISIBLE);
        }
        if (qualificationCount >= 4) {
            tvQuality4Title.setText(qualifications.get(3));
            tvQuality4.setText("上传" + qualifications.get(3));
            llQuality4.setVisibility(View.VISIBLE);
        }
        if (qualificationCount >= 5) {
            showToast(getString(R.string.update_please));
        }

    }


    /**
     * Sets the button active only when all five fixed images are present and so are the first
     * qualificationCount qualification images. For example, with a count of 2 and only
     * qualityImage1 and qualityImage3 set, it stays inactive because qualityImage2 is missing. A
     * count above 4 matches no branch, so the button keeps whatever state it already had.
     */
    private void updateNextButton() {
        if (certImage == null || outDoorImage == null || inDoorImage == null || legalBackImage == null || legalFrontImage == null) {
            ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            return;
        }
        if (qualificationCount == 0) {
            ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
        } else if (qualificationCount == 1) {
            if (qualityImage1 == null) {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            } else {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            }
        } else if (qualificationCount == 2) {
            if (qualityImage1 == null || qualityImage2 == null) {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            } else {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            }
        } else if (qualificationCount == 3) {
            if (qualityImage1 == null || qualityImage2 == null || qualityImage3 == null) {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            } else {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            }
        } else if (qualificationCount == 4) {
            if (qualityImage1 == null || qualityImage2 == null || qualityImage3 == null || qualityImage4 == null) {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            } else {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            }
        }
    }

    /**
     * Replaces the prompt label with the image only when the body has a non-empty URL; otherwise
     * the tile keeps its prompt text. The bean's body must not be null. Glide is given the
     * application context, so the load is not tied to this activity's lifecycle.
     */
    private void showImagePreview(TextView textView, ImageView imageView, UploadImageBean imageBean) {
        String url = imageBean.getBody().getImageUrl();
        if (!TextUtils.isEmpty(url)) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(url)
                    .apply(new RequestOptions().dontAnimate())
                    .into(imageView);
        }
    }

    /**
     * Also makes the qualification container visible whenever setup gets this far, whatever
     * quality_cert contained.
     */
    private void initUploadType() {
        uploadType = AppConstants.ZFT_UNIT_ENTRY_TYPE;
        llQuali.setVisibility(View.VISIBLE);
    }

    /**
     * Routes a stored image by the slot written on its body. An empty photo type means a
     * qualification position from 1 to 4; otherwise one of the five type codes picks the fixed
     * tile. A position or code outside these stores nothing, but the button state is still
     * re-evaluated.
     */
    private void onImageUploaded(UploadImageBean imageBean) {
        UploadImageBean.BodyBean bodyBean = imageBean.getBody();

        String type = bodyBean.getPhotoType();
        if (TextUtils.isEmpty(type)) {
            // 资质照片（按 position 赋值）
            int pos = bodyBean.getCategory();
            if (pos == 1) { qualityImage1 = imageBean; showImagePreview(tvQuality1, ivQuality1, imageBean); }
            else if (pos == 2) { qualityImage2 = imageBean; showImagePreview(tvQuality2, ivQuality2, imageBean); }
            else if (pos == 3) { qualityImage3 = imageBean; showImagePreview(tvQuality3, ivQuality3, imageBean); }
            else if (pos == 4) { qualityImage4 = imageBean; showImagePreview(tvQuality4, ivQuality4, imageBean); }
        } else {
            // 按 photoType 赋值
            switch (type) {
                case "01": legalFrontImage = imageBean; showImagePreview(tvFrUp, ivFrUp, imageBean); break;
                case "02": legalBackImage = imageBean; showImagePreview(tvFrDown, ivFrDown, imageBean); break;
                case "03": certImage = imageBean; showImagePreview(tv321, iv321, imageBean); break;
                case "06": outDoorImage = imageBean; showImagePreview(tvMdTitle, ivMdTitle, imageBean); break;
                case "09": inDoorImage = imageBean; showImagePreview(tvmdindoor, ivmdindoor, imageBean); break;
            }
        }
        updateNextButton();
    }


    /**
     * Rebuilds the five fixed images from saved entry data so the user can continue without
     * uploading them again. The saved body must not be null, and a null merchant type skips all of
     * it, leaving the tiles empty. Each bean is created even when its saved URL is empty, so every
     * field becomes non-null and counts toward the button, while showImagePreview keeps the prompt
     * visible.
     */
    private void fillFromModify() {
        WsEntryInfoBean.BodyBean bodyBean = modifyEntryInfo.getBody();
        if (bodyBean.getMerchantType() == null) {
            return;
        }
        legalFrontImage = new UploadImageBean();
        UploadImageBean.BodyBean bodyBean1 = new UploadImageBean.BodyBean();
        bodyBean1.setImageUrl(bodyBean.getLegalCertFrontImageUrl());
        bodyBean1.setImageId(bodyBean.getLegalCertFrontImageId());
        legalFrontImage.setBody(bodyBean1);
        showImagePreview(tvFrUp, ivFrUp, legalFrontImage);

        legalBackImage = new UploadImageBean();
        UploadImageBean.BodyBean bodyBean2 = new UploadImageBean.BodyBean();
        bodyBean2.setImageUrl(bodyBean.getLegalCertBackImageUrl());
        bodyBean2.setImageId(bodyBean.getLegalCertBackImageId());
        legalBackImage.setBody(bodyBean2);
        showImagePreview(tvFrDown, ivFrDown, legalBackImage);

        outDoorImage = new UploadImageBean();
        UploadImageBean.BodyBean bodyBean3 = new UploadImageBean.BodyBean();
        bodyBean3.setImageUrl(bodyBean.getOutDoorImagesUrl());
        bodyBean3.setImageId(bodyBean.getOutDoorImagesId());
        outDoorImage.setBody(bodyBean3);
        showImagePreview(tvMdTitle, ivMdTitle, outDoorImage);

        inDoorImage = new UploadImageBean();
        UploadImageBean.BodyBean bodyBean4 = new UploadImageBean.BodyBean();
        bodyBean4.setImageUrl(bodyBean.getInDoorImagesUrl());
        inDoorImage.setBody(bodyBean4);
        showImagePreview(tvmdindoor, ivmdindoor, inDoorImage);

        certImage = new UploadImageBean();
        UploadImageBean.BodyBean bodyBean5 = new UploadImageBean.BodyBean();
        bodyBean5.setImageId(bodyBean.getCertImageId());
        bodyBean5.setImageUrl(bodyBean.getCertImageUrl());
        certImage.setBody(bodyBean5);
        showImagePreview(tv321, iv321, certImage);

        updateNextButton();
    }

    /**
     * Prefills qualification slots by list index (index 0 into slot 1, and so on), skipping empty
     * entries so their tiles stay as upload prompts. For example, ["a", "", "c"] sets
     * qualityImage1 and qualityImage3 and leaves qualityImage2 null, so with three names
     * updateNextButton will still require slot 2 to be uploaded.
     */
    private void showQualityUrls(List<String> qualityUrls) {
        if (qualityUrls == null || qualityUrls.size() == 0) {
            return;
        }
        int size = qualityUrls.size();
        if (size >= 1) {
            if (!TextUtils.isEmpty(qualityUrls.get(0))) {
                qualityImage1 = new UploadImageBean();
                UploadImageBean.BodyBean bodyBean = new UploadImageBean.BodyBean();
                bodyBean.setImageUrl(qualityUrls.get(0));
                qualityImage1.setBody(bodyBean);
                showImagePreview(tvQuality1, ivQuality1, qualityImage1);
            }
        }
        if (size >= 2) {
            if (!TextUtils.isEmpty(qualityUrls.get(1))) {
                qualityImage2 = new UploadImageBean();
                UploadImageBean.BodyBean bodyBean = new UploadImageBean.BodyBean();
                bodyBean.setImageUrl(qualityUrls.get(1));
                qualityImage2.setBody(bodyBean);
                showImagePreview(tvQuality2, ivQuality2, qualityImage2);
            }
        }
        if (size >= 3) {
            if (!TextUtils.isEmpty(qualityUrls.get(2))) {
                qualityImage3 = new UploadImageBean();
                UploadImageBean.BodyBean bodyBean = new UploadImageBean.BodyBean();
                bodyBean.setImageUrl(qualityUrls.get(2));
                qualityImage3.setBody(bodyBean);
                showImagePreview(tvQuality3, ivQuality3, qualityImage3);
            }
        }
        if (size >= 4) {
            if (!TextUtils.isEmpty(qualityUrls.get(3))) {
                qualityImage4 = new UploadImageBean();
                UploadImageBean.BodyBean bodyBean = new UploadImageBean.BodyBean();
                bodyBean.setImageUrl(qualityUrls.get(3));
                qualityImage4.setBody(bodyBean);
                showImagePreview(tvQuality4, ivQuality4, qualityImage4);
            }
        }
        if (size >= 5) {
            showToast(getString(R.string.update_please));
        }
    }

    /**
     * Joins the URLs of the set qualification images in slot order with commas, skipping null
     * slots. A comma is added only when the builder is already non-empty. For example, slots 1 and
     * 3 holding "a" and "c" give "a,c". If slot 1's URL were empty, slot 3 would be appended with
     * no leading comma, giving "c".
     */
    private String joinQualityUrls() {
        StringBuilder builder = new StringBuilder();
        if (qualityImage1 != null) {
            if (TextUtils.isEmpty(builder)) {
                builder.append(qualityImage1.getBody().getImageUrl());
            } else {
                builder.append("," + qualityImage1.getBody().getImageUrl());
            }
        }
        if (qualityImage2 != null) {
            if (TextUtils.isEmpty(builder)) {
                builder.append(qualityImage2.getBody().getImageUrl());
            } else {
                builder.append("," + qualityImage2.getBody().getImageUrl());
            }
        }
        if (qualityImage3 != null) {
            if (TextUtils.isEmpty(builder)) {
                builder.append(qualityImage3.getBody().getImageUrl());
            } else {
                builder.append("," + qualityImage3.getBody().getImageUrl());
            }
        }
        if (qualityImage4 != null) {
            if (TextUtils.isEmpty(builder)) {
                builder.append(qualityImage4.getBody().getImageUrl());
            } else {
                builder.append("," + qualityImage4.getBody().getImageUrl());
            }
        }
        return builder.toString();
    }

    /**
     * Shows the list container and gives the adapter the qualityImages list directly. Row clicks
     * reach onQualityItemClick with the 0-based row index.
     */
    private void setupQualityList() {
        llRvQuality.setVisibility(View.VISIBLE);
        qualityAdapter = new QualityAdapter(R.layout.item_quality_layout, qualityImages);
        rvQuality.setAdapter(qualityAdapter);
        qualityAdapter.setOnItemClickListener((adapter, view, position) -> onQualityItemClick(adapter, view, position));
    }

    /**
     * Marks index 1 as the current step in a four-step indicator. The first two steps get the
     * in-progress icon and the last two the not-completed icon.
     */
    private void initStepView() {
        stepViewLayout.setComplectingPosition(1);

        String[] stepsBeanStrings = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] drawables = {ContextCompat.getDrawable(this, R.drawable.ing), ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete), ContextCompat.getDrawable(this, R.drawable.un_complete),};

        stepViewLayout.setStepViewTexts(stepsBeanStrings, 0)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(drawables);

    }

    /**
     * Each fixed tile passes its photo type code with position 0, which typed uploads never read.
     * Qualification tiles pass a null type with their 1-based slot. Only the next-step button and
     * the qualification tiles go through clickFilter; the fixed tiles open the popup on every tap.
     */
    @OnClick({R.id.iv_fr_up, R.id.iv_fr_down, R.id.iv_321, R.id.iv_md_indoor, R.id.iv_md_title, R.id.tv_previous, R.id.tv_md_title, R.id.tv_fr_up, R.id.tv_fr_down, R.id.tv_321, R.id.tv_md_indoor, R.id.btn_next_step
            , R.id.iv_quality1, R.id.iv_quality2, R.id.iv_quality3, R.id.iv_quality4, R.id.tv_title,
            R.id.tv_quality1, R.id.tv_quality2, R.id.tv_quality3, R.id.tv_quality4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fr_up:
            case R.id.iv_fr_up:
                showPicSelector("01", 0);
                break;
            case R.id.tv_fr_down:
            case R.id.iv_fr_down:
                showPicSelector("02", 0);
                break;
            case R.id.tv_321:
            case R.id.iv_321:
                showPicSelector("03", 0);
                break;
            case R.id.tv_md_title:
            case R.id.iv_md_title:
                showPicSelector("06", 0);
                break;
            case R.id.tv_previous:
            case R.id.tv_title:
                // Both the previous link and the title close the screen without returning any
                // result.
                finish();
                break;
            case R.id.btn_next_step:
                if (clickFilter.check()) {
                    return;
                }
                goToBankInfo();
                break;
            case R.id.tv_quality1:
            case R.id.iv_quality1:
                if (clickFilter.check()) return;
                showPicSelector(null, 1);
                break;
            case R.id.tv_quality2:
            case R.id.iv_quality2:
                if (clickFilter.check()) return;
                showPicSelector(null, 2);
                break;
            case R.id.tv_quality3:
            case R.id.iv_quality3:
                if (clickFilter.check()) return;
                showPicSelector(null, 3);
                break;
            case R.id.tv_quality4:
            case R.id.iv_quality4:
                if (clickFilter.check()) return;
                showPicSelector(null, 4);
                break;
            case R.id.tv_md_indoor:
            case R.id.iv_md_indoor:
                showPicSelector("09", 0);
                break;
        }
    }

}
