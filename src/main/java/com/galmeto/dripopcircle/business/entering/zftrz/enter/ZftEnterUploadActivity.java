/*
 * Collects a merchant's onboarding photos (legal-person ID front and back, business licence,
 * storefront, indoor shot and up to four quality certificates), uploads each one as soon as it is
 * picked, then puts their URLs and IDs into requestBean and passes it to the bank-info step. A tap
 * calls showPhotoPicker, which stores the slot in photoType or photoPosition and opens
 * SelectPicPop. selectMethod then launches PictureSelector, and onActivityResult takes the
 * compressed file and calls uploadPhotoByType or uploadQualityPhoto, depending on whether
 * photoType is null. Each successful response goes through handleUploadResult into its bean field
 * and preview, and updateNextStepButton then re-checks which required photos are present.
 */
package com.galmeto.dripopcircle.business.entering.zftrz.enter;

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
import com.lzy.okgo.request.PostRequest;
import com.xiaopu.address.address.bean.DistrictBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 商家入驻资料上传
 */
@Route(path = "/navigateTo/ZftEnterUploadActivity")
public class ZftEnterUploadActivity extends BaseActivity implements SelectPicCallback {

    /**
     * Every upload slot is a TextView prompt paired with an ImageView preview, and both views of a
     * pair share one click case. Once a URL exists, showUploadedImage hides the prompt and shows
     * the preview. ButterKnife fills all these fields in onCreate.
     */
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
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
    @BindView(R.id.ll_open_permit)
    LinearLayout llOpenPermit;
    @BindView(R.id.tv_open_permit)
    TextView tvOpenPermit;
    @BindView(R.id.iv_open_permit)
    ImageView ivOpenPermit;
    @BindView(R.id.tv_fr_up)
    TextView tvfrUp;
    @BindView(R.id.iv_fr_up)
    ImageView ivfrUp;
    @BindView(R.id.tv_fr_down)
    TextView tvfrDown;
    @BindView(R.id.iv_fr_down)
    ImageView ivfrDown;
    @BindView(R.id.tv_md_title)
    TextView tvmdTitle;
    @BindView(R.id.iv_md_title)
    ImageView ivmdTitle;
    @BindView(R.id.tv_md_indoor)
    TextView tvmdindoor;
    @BindView(R.id.iv_md_indoor)
    ImageView ivmdindoor;
    @BindView(R.id.tv_quality1_title)
    TextView tvQuality1Title;
    @BindView(R.id.tv_quality1)
    TextView tvQuality1;
    @BindView(R.id.iv_quality1)
    ImageView ivQuality1;
    @BindView(R.id.tv_quality2_title)
    TextView tvQuality2Title;
    @BindView(R.id.tv_quality2)
    TextView tvQuality2;
    @BindView(R.id.iv_quality2)
    ImageView ivQuality2;
    @BindView(R.id.tv_quality3_title)
    TextView tvQuality3Title;
    @BindView(R.id.tv_quality3)
    TextView tvQuality3;
    @BindView(R.id.iv_quality3)
    ImageView ivQuality3;
    @BindView(R.id.tv_quality4_title)
    TextView tvQuality4Title;
    @BindView(R.id.tv_quality4)
    TextView tvQuality4;
    @BindView(R.id.iv_quality4)
    ImageView ivQuality4;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.ll_three_type)
    LinearLayout llThreeType;
    @BindView(R.id.ll_door_pic)
    LinearLayout llDoorPic;
    @BindView(R.id.ll_rv_quality)
    LinearLayout llRvQuality;
    @BindView(R.id.rv_quality)
    RecyclerView rvQuality;
    @BindView(R.id.tv_quality_desc)
    TextView tvQualityDesc;
    @BindView(R.id.ll_qualification)
    LinearLayout llQuali;
    @BindView(R.id.ll_quality1)
    LinearLayout llQuality1;
    @BindView(R.id.ll_quality2)
    LinearLayout llQuality2;
    @BindView(R.id.ll_quality3)
    LinearLayout llQuality3;
    @BindView(R.id.ll_quality4)
    LinearLayout llQuality4;

    /**
     * Only used inside initView to read the three extras.
     */
    private Intent intent;
    /**
     * Read from requestBean. When it is null, initView stops before it lays out the licence rows
     * and the step bar.
     */
    private Integer entryType;
    /**
     * Chooses the licence photo code. A value equal to AppConstants.INTEGER_ONE sends "99" and
     * hides the organisation-code row; anything else sends "03". It stays null if requestBean is
     * missing.
     */
    private Integer threeType;
    /**
     * Form data carried in from the previous step. navigateToBankInfo writes the photo URLs and
     * IDs into it and passes it on.
     */
    private BaseRequestBean requestBean;
    /**
     * An earlier submission passed under "type_modify". When present, its image URLs pre-fill the
     * required slots, and it is forwarded unchanged to the next step.
     */
    private WsEntryInfoBean entryInfo;
    /**
     * Set by showPhotoPicker before the picker opens and read in onActivityResult. Null marks a
     * quality-certificate pick, whose slot is then taken from photoPosition.
     */
    private String photoType;//照片类型
    private QualityAdapter qualityAdapter;
    /**
     * Backs the grid adapter, which is used only when no qualification names arrive and zzStatus
     * is 1. In that case it holds one placeholder item.
     */
    private ArrayList<UploadImageBean> qualityImageList = new ArrayList<>();//质检照片的列表
    /**
     * Stays 0 unless showQualifications ran, so without named qualifications the next-step check
     * needs no quality photo.
     */
    private int qualificationCount;//需要上传的资质证件数量
    /**
     * Quality slot number, stored together with a null photoType. Slot clicks pass 1 to 4, while
     * the grid passes its 0-based adapter position.
     */
    private int photoPosition;
    /**
     * Both upload error callbacks write their failure text into this view.
     */
    private AttentionView attentionView;
    /**
     * Sent as entryType by uploadPhotoByType. initDefaultLayout sets it; until then it holds 0.
     */
    private int defaultEntryType;
    // region 需要上传的照片Bean
    /**
     * 法人 正
     */
    private UploadImageBean legalCertFrontImage;
    /**
     * 法人 反
     */
    private UploadImageBean legalCertBackImage;
    /**
     * 营业执照(证照合一)
     */
    private UploadImageBean certImage;
    /**
     * 组织机构代码证
     */
    private UploadImageBean zzjgdmImage;
    /**
     * 开户许可证
     */
    private UploadImageBean openPermitImage;
    /**
     * 门面照
     */
    private UploadImageBean outDoorImage;
    /**
     * 门内照
     */
    private UploadImageBean inDoorImage;
    /**
     * 质检资质 1
     */
    private UploadImageBean qualityImage1;
    /**
     * 质检资质 2
     */
    private UploadImageBean qualityImage2;
    /**
     * 质检资质 3
     */
    private UploadImageBean qualityImage3;
    /**
     * 质检资质 4
     */
    private UploadImageBean qualityImage4;
    // endregion
    private RateLimiter clickHelper;

    /**
     * setContentView must come before ButterKnife.bind, and binding must come before initView,
     * because initView touches the bound views at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zft_enter_upload);
        ButterKnife.bind(this);
        this.initView();
    }

    /**
     * 步骤条
     */
    private void initStepView() {
        // Marks the second of the four steps as current. The icon array gives the first two steps
        // the in-progress drawable and the last two the not-complete one.
        stepViewLayout.setComplectingPosition(1);
        String[] textArr = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] drawables = {
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete)};
        stepViewLayout.setStepViewTexts(textArr, 0)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(drawables);
    }

    /**
     * Typed slots pass a photo-type code with num 0. Quality slots pass null and their 1-based
     * number, which uploadQualityPhoto later stamps onto the response as its category.
     */
    @OnClick(value = {R.id.tv_title, R.id.iv_321, R.id.tv_previous, R.id.iv_open_permit, R.id.tv_zzjgdm, R.id.tv_fr_down, R.id.tv_fr_up, R.id.tv_md_title, R.id.tv_md_indoor, R.id.tv_321, R.id.iv_zzjgdm, R.id.tv_open_permit, R.id.iv_fr_up, R.id.iv_fr_down, R.id.iv_md_title, R.id.iv_md_indoor, R.id.iv_quality1, R.id.iv_quality2, R.id.iv_quality3, R.id.iv_quality4, R.id.tv_quality1, R.id.tv_quality2, R.id.tv_quality3, R.id.tv_quality4, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.tv_previous: // 标题栏返回
                finish();
                break;
            case R.id.btn_next_step: // 跳转到下一步
                // When check() returns true the tap is dropped. This guard covers the next-step
                // button and quality slots 1 to 3, but not slot 4.
                if (clickHelper.check())
                    return;
                navigateToBankInfo();
                break;
            case R.id.iv_321:
            case R.id.tv_321:
                // equals is called on the Integer, so initView must already have read threeType
                // from requestBean.
                if (threeType.equals(AppConstants.INTEGER_ONE)) {
                    // 证照合一
                    showPhotoPicker("99", 0);
                } else {
                    // 营业执照
                    showPhotoPicker("03", 0);
                }
                break;
            case R.id.iv_zzjgdm:
            case R.id.tv_zzjgdm:
                showPhotoPicker("04", 0);
                break;
            case R.id.iv_open_permit:
            case R.id.tv_open_permit:
                showPhotoPicker("05", 0);
                break;
            case R.id.iv_fr_up:
            case R.id.tv_fr_up:
                showPhotoPicker("01", 0);
                break;
            case R.id.iv_fr_down:
            case R.id.tv_fr_down:
                showPhotoPicker("02", 0);
                break;
            case R.id.iv_md_title:
            case R.id.tv_md_title:
                showPhotoPicker("06", 0);
                break;
            case R.id.iv_md_indoor:
            case R.id.tv_md_indoor:
                showPhotoPicker("09", 0);
                break;
            case R.id.iv_quality1:
            case R.id.tv_quality1:
                if (clickHelper.check())
                    return;
                showPhotoPicker(null, 1);
                break;
            case R.id.iv_quality2:
            case R.id.tv_quality2:
                if (clickHelper.check())
                    return;
                showPhotoPicker(null, 2);
                break;
            case R.id.iv_quality3:
            case R.id.tv_quality3:
                if (clickHelper.check())
                    return;
                showPhotoPicker(null, 3);
                break;
            case R.id.iv_quality4:
            case R.id.tv_quality4:
                showPhotoPicker(null, 4);
                break;
        }
    }

    /**
     * Reads the three Intent extras and builds the quality-certificate section from the
     * DistrictBean. If requestBean and its entryType are present, it then lays out the licence
     * rows, the step bar and any pre-filled images. Order matters here: updateLicenseTitle runs
     * before initDefaultLayout, which hides the organisation-code row again, so that row ends up
     * hidden whatever threeType is.
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        // 防止快速点击
        clickHelper = new RateLimiter();
        intent = getIntent();
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        DistrictBean bean = intent.getParcelableExtra("quality_cert");
        //图片列表设置
        GridLayoutManager qualityLayoutManager = new GridLayoutManager(this, 2);
        rvQuality.setLayoutManager(qualityLayoutManager);
        //已有资质信息时
        if (bean != null) {
            List<String> qualifications = bean.getQualifications();
            List<String> qualityUrls = bean.getQualityUrls();
            //有资质列表时优先显示资质列表
            if (qualifications != null && qualifications.size() > 0) {
                llQuali.setVisibility(View.VISIBLE);
                showQualifications(qualifications);
                showQualityUrls(qualityUrls);
            } else {
                Integer zzStatus = bean.getZzStatus();
                if (zzStatus != null) {
                    //显示质检资质添加
                    if (zzStatus == 1) {
                        UploadImageBean model = new UploadImageBean(false);
                        model.setBody(new UploadImageBean.BodyBean());
                        qualityImageList.add(model);
                        tvQualityDesc.setText(StringUtils.nullToEmpty(bean.getRemark()));
                        // Turned off so the grid does not take part in nested scrolling with its
                        // parent.
                        rvQuality.setNestedScrollingEnabled(false);
                        initQualityList();
                    }
                }
            }
        }
        // Created before the requestBean check, so the upload error callbacks have a view to write
        // into even after the early return.
        attentionView = new AttentionView(this);
        // The qualification block above runs even when requestBean is missing. Everything below
        // needs requestBean, so on this early return threeType, the layout and the step bar all
        // stay unset.
        if (requestBean == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        //三证合一
        threeType = requestBean.isThreeType;
        //商家入驻类型
        entryType = requestBean.entryType;
        // A null entryType also ends setup here, leaving the licence text, default layout, step
        // bar and pre-filled images untouched.
        if (entryType == null) {
            return;
        }
        updateLicenseTitle();
        initDefaultLayout();
        initStepView();

        // entryInfo exists only in the modify flow. It pre-fills the five required slots and
        // refreshes the button.
        if (entryInfo != null) {
            fillImagesFromEntryInfo();
        }
        //提示框的初始化
        initAttentionView();
    }

    /**
     * 显示资质证明名称
     */
    private void showQualifications(List<String> qualifications) {
        // Shows one slot per name, up to four, using the name as the title and "上传" plus the name
        // as the prompt. For example, three names make slots 1 to 3 visible and set
        // qualificationCount to 3, so the button then needs qualityImage1 to 3. Five or more names
        // still show only four slots and raise a toast, while qualificationCount keeps the full
        // size.
        if (qualifications != null && qualifications.size() != 0) {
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
    }

    /**
     * 初始化默认的布局
     */
    public void initDefaultLayout() {
        // Hides the organisation-code and opening-permit rows, so neither photo is asked for. Also
        // fixes the entryType value that uploadPhotoByType sends.
        llOrg.setVisibility(View.GONE);
        defaultEntryType = AppConstants.ALIAS_INTEGER_TWO;
        llOpenPermit.setVisibility(View.GONE);
        llQuali.setVisibility(View.VISIBLE);
    }

    /**
     * 更新下一步按钮
     */
    private void updateNextStepButton() {
        // The five always-required photos are checked first, and any missing one greys the button
        // and ends the check. The organisation-code and opening-permit images are not checked at
        // all.
        if (certImage == null || outDoorImage == null || inDoorImage == null
                || legalCertBackImage == null || legalCertFrontImage == null) {
            ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            return;
        }
        // After that, exactly the first qualificationCount quality slots must be filled. With a
        // count of 2, qualityImage1 and qualityImage2 must be non-null and slots 3 and 4 are
        // ignored. A count above 4 matches no case, so the button keeps its previous state.
        switch (qualificationCount) {
            case 0:
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                break;
            case 1:
                if (qualityImage1 != null) {
                    ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                } else {
                    ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                }
                break;
            case 2:
                if (qualityImage1 != null && qualityImage2 != null) {
                    ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                } else {
                    ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                }
                break;
            case 3:
                if (qualityImage1 != null && qualityImage2 != null && qualityImage3 != null) {
                    ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                } else {
                    ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                }
                break;
            case 4:
                if (qualityImage1 != null && qualityImage2 != null && qualityImage3 != null && qualityImage4 != null) {
                    ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                } else {
                    ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                }
                break;
        }
    }

    /**
     * 显示上传的图片
     *
     */
    private void showUploadedImage(TextView textView, ImageView imageView, UploadImageBean bean) {
        // Needs a non-null body. An empty URL changes nothing, so the prompt stays visible. Glide
        // loads into the preview with the application context and with animation turned off.
        String url = bean.getBody().getImageUrl();
        if (!TextUtils.isEmpty(url)) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext())
                    .load(url)
                    .apply(new RequestOptions().dontAnimate())
                    .into(imageView);
        }
    }

    /**
     * 修改证照标题
     */
    private void updateLicenseTitle() {
        // A value equal to INTEGER_ONE means one combined licence: the separate organisation-code
        // row is hidden and the prompt asks for the combined licence.
        if (threeType.equals(AppConstants.INTEGER_ONE)) {
            //三证合一
            llOrg.setVisibility(View.GONE);
            tv321.setText("上传三证合一营业执照");
            return;
        }
        llOrg.setVisibility(View.VISIBLE);
        tv321.setText("上传营业执照");
    }

    /**
     * 处理上传结果
     */
    private void handleUploadResult(UploadImageBean bean) {
        // Routing depends on which uploader tagged the body: uploadQualityPhoto sets only
        // category, and uploadPhotoByType sets photoType. An empty photoType is therefore treated
        // as a quality photo.
        UploadImageBean.BodyBean body = bean.getBody();
        String photoType = body.getPhotoType();
        if (TextUtils.isEmpty(photoType)) {
            // Categories 1 to 4 fill the matching quality slot. Any other number, such as 0 from
            // the grid's first item, stores nothing, but the button is still refreshed below.
            int category = body.getCategory();
            if (category == 1) {
                qualityImage1 = bean;
                showUploadedImage(tvQuality1, ivQuality1, bean);
            } else if (category == 2) {
                qualityImage2 = bean;
                showUploadedImage(tvQuality2, ivQuality2, bean);
            } else if (category == 3) {
                qualityImage3 = bean;
                showUploadedImage(tvQuality3, ivQuality3, bean);
            } else if (category == 4) {
                qualityImage4 = bean;
                showUploadedImage(tvQuality4, ivQuality4, bean);
            }
        } else {
            // The codes match those sent by onViewClicked. "03" and "99" both land in certImage
            // because there is only one licence slot, and an unknown code stores nothing.
            switch (photoType) {
                case "01":
                    // 法人身份证正
                    legalCertFrontImage = bean;
                    showUploadedImage(tvfrUp, ivfrUp, bean);
                    break;
                case "02":
                    // 法人身份证反
                    legalCertBackImage = bean;
                    showUploadedImage(tvfrDown, ivfrDown, bean);
                    break;
                case "03":
                case "99":
                    // 营业执照(证照合一)
                    certImage = bean;
                    showUploadedImage(tv321, iv321, bean);
                    break;
                case "04":
                    // 组织机构代码证
                    zzjgdmImage = bean;
                    showUploadedImage(tvZZJGDM, ivZZJGDM, bean);
                    break;
                case "05":
                    // 开户许可证
                    openPermitImage = bean;
                    showUploadedImage(tvOpenPermit, ivOpenPermit, bean);
                    break;
                case "06":
                    // 门面照
                    outDoorImage = bean;
                    showUploadedImage(tvmdTitle, ivmdTitle, bean);
                    break;
                case "09":
                    // 门内照
                    inDoorImage = bean;
                    showUploadedImage(tvmdindoor, ivmdindoor, bean);
                    break;
            }
        }
        // Runs after every successful upload, so the button always reflects the latest set of
        // beans.
        updateNextStepButton();
    }

    /**
     * @param type :资质照片的序号
     */
    private void uploadQualityPhoto(String url, final int type) {
        // Sends entryType 3 and no wsImageType. The slot number travels only in the callback's
        // closure and is written onto the response body as its category, which is how
        // handleUploadResult finds the slot.
        try {
            PostRequest<String> postRequest = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("entryType", 3);
            postRequest.params("file", new File(url))
                    .execute(new DialogCallback<String>(this, "", true) {
                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            attentionView.setContent("图片上传失败，请重新上传！");
                        }

                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            // If Gson parses the body to null, the response is dropped without any
                            // message.
                            UploadImageBean bean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                            if (bean == null) {
                                return;
                            }
                            // Status 200 with a body counts as success; 499 logs the user out and
                            // opens login; any other status shows the server's message as a toast.
                            switch (bean.getStatus()) {
                                case 200:
                                    UploadImageBean.BodyBean body = bean.getBody();
                                    if (body != null) {
                                        body.setCategory(type);
                                        handleUploadResult(bean);
                                    }
                                    break;
                                case 499:
                                    AppUtils.logoutAndGoToLogin(ZftEnterUploadActivity.this, true);
                                    break;
                                default:
                                    showToast(bean.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param url :上传的文件路径
     * @param type :上传照片的类型
     */
    private void uploadPhotoByType(String url, final String type) {
        // Works like uploadQualityPhoto, but sends defaultEntryType as entryType and the
        // photo-type code as wsImageType.
        try {
            PostRequest<String> postRequest = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("entryType", defaultEntryType)
                    .params("wsImageType", type);
            postRequest.params("file", new File(url))
                    .execute(new DialogCallback<String>(this, "", true) {
                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            attentionView.setContent("图片上传失败，请重新上传！");
                        }

                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            UploadImageBean bean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                            if (bean == null) {
                                return;
                            }
                            switch (bean.getStatus()) {
                                case 200:
                                    UploadImageBean.BodyBean body = bean.getBody();
                                    if (body != null) {
                                        // The requested code, not anything from the server, is
                                        // stamped onto the body, and that is what
                                        // handleUploadResult switches on.
                                        body.setPhotoType(type);
                                        handleUploadResult(bean);
                                    }
                                    break;
                                case 499:
                                    AppUtils.logoutAndGoToLogin(ZftEnterUploadActivity.this, true);
                                    break;
                                default:
                                    showToast(bean.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从实体中填充图片的地址
     */
    private void fillImagesFromEntryInfo() {
        // Rebuilds beans for the five required photos from the saved entry. Each bean is assigned
        // even when its URL is empty, so updateNextStepButton counts it as present while
        // showUploadedImage leaves the prompt visible. The indoor bean gets a URL but no image ID,
        // and navigateToBankInfo sends only the indoor URL. Organisation-code, opening-permit and
        // quality images are not filled here.
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        // region 身份证照片
        // 法人 正
        legalCertFrontImage = new UploadImageBean();
        UploadImageBean.BodyBean legalCertFrontBody = new UploadImageBean.BodyBean();
        legalCertFrontBody.setImageUrl(body.getLegalCertFrontImageUrl());
        legalCertFrontBody.setImageId(body.getLegalCertFrontImageId());
        legalCertFrontImage.setBody(legalCertFrontBody);
        showUploadedImage(tvfrUp, ivfrUp, legalCertFrontImage);
        // 法人 反
        legalCertBackImage = new UploadImageBean();
        UploadImageBean.BodyBean legalCertBackBody = new UploadImageBean.BodyBean();
        legalCertBackBody.setImageUrl(body.getLegalCertBackImageUrl());
        legalCertBackBody.setImageId(body.getLegalCertBackImageId());
        legalCertBackImage.setBody(legalCertBackBody);
        showUploadedImage(tvfrDown, ivfrDown, legalCertBackImage);
        // endregion
        // region 门店照
        // 门面照
        outDoorImage = new UploadImageBean();
        UploadImageBean.BodyBean outDoorImageBody = new UploadImageBean.BodyBean();
        outDoorImageBody.setImageUrl(body.getOutDoorImagesUrl());
        outDoorImageBody.setImageId(body.getOutDoorImagesId());
        outDoorImage.setBody(outDoorImageBody);
        showUploadedImage(tvmdTitle, ivmdTitle, outDoorImage);
        // 门内照
        inDoorImage = new UploadImageBean();
        UploadImageBean.BodyBean inDoorImageBody = new UploadImageBean.BodyBean();
        inDoorImageBody.setImageUrl(body.getInDoorImagesUrl());
        inDoorImage.setBody(inDoorImageBody);
        showUploadedImage(tvmdindoor, ivmdindoor, inDoorImage);
        // endregion
        // region 证件照片
        // 营业执照
        certImage = new UploadImageBean();
        UploadImageBean.BodyBean certImageBody = new UploadImageBean.BodyBean();
        certImageBody.setImageId(body.getCertImageId());
        certImageBody.setImageUrl(body.getCertImageUrl());
        certImage.setBody(certImageBody);
        showUploadedImage(tv321, iv321, certImage);
        // endregion
        updateNextStepButton();
    }

    /**
     * 显示质检资质图片
     */
    private void showQualityUrls(List<String> qualityUrls) {
        // Fills quality slots by list position, and an empty string leaves that slot null for the
        // user to upload. For example, ["a", "", "c"] sets qualityImage1 and qualityImage3 and
        // leaves qualityImage2 unset. Entries past the fourth only trigger the toast.
        if (qualityUrls != null && qualityUrls.size() != 0) {
            int qualityUrlsSize = qualityUrls.size();
            // 质检资质 1
            if (qualityUrlsSize >= 1) {
                if (!TextUtils.isEmpty(qualityUrls.get(0))) {
                    qualityImage1 = new UploadImageBean();
                    UploadImageBean.BodyBean qualityImage1Body = new UploadImageBean.BodyBean();
                    qualityImage1Body.setImageUrl(qualityUrls.get(0));
                    qualityImage1.setBody(qualityImage1Body);
                    showUploadedImage(tvQuality1, ivQuality1, qualityImage1);
                }
            }
            // 质检资质 2
            if (qualityUrlsSize >= 2) {
                if (!TextUtils.isEmpty(qualityUrls.get(1))) {
                    qualityImage2 = new UploadImageBean();
                    UploadImageBean.BodyBean qualityImage2Body = new UploadImageBean.BodyBean();
                    qualityImage2Body.setImageUrl(qualityUrls.get(1));
                    qualityImage2.setBody(qualityImage2Body);
                    showUploadedImage(tvQuality2, ivQuality2, qualityImage2);
                }
            }
            // 质检资质 3
            if (qualityUrlsSize >= 3) {
                if (!TextUtils.isEmpty(qualityUrls.get(2))) {
                    qualityImage3 = new UploadImageBean();
                    UploadImageBean.BodyBean qualityImage3Body = new UploadImageBean.BodyBean();
                    qualityImage3Body.setImageUrl(qualityUrls.get(2));
                    qualityImage3.setBody(qualityImage3Body);
                    showUploadedImage(tvQuality3, ivQuality3, qualityImage3);
                }
            }
            // 质检资质 4
            if (qualityUrlsSize >= 4) {
                if (!TextUtils.isEmpty(qualityUrls.get(3))) {
                    qualityImage4 = new UploadImageBean();
                    UploadImageBean.BodyBean qualityImage4Body = new UploadImageBean.BodyBean();
                    qualityImage4Body.setImageUrl(qualityUrls.get(3));
                    qualityImage4.setBody(qualityImage4Body);
                    showUploadedImage(tvQuality4, ivQuality4, qualityImage4);
                }
            }
            // 数量超过 4 时弹出提示
            if (qualityUrlsSize >= 5) {
                showToast(getString(R.string.update_please));
            }
        }
    }

    /**
     * 点击质检照片列表
     */
    private void onQualityItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the 0-based adapter position as the slot number. The size check drops taps on
        // positions beyond the list.
        if (qualityImageList.size() == 0) {
            return;
        } else if (position + 1 <= qualityImageList.size()) {
            showPhotoPicker(null, position);
        }
    }

    /**
     * 展示图片选择器
     */
    private void showPhotoPicker(String type, int num) {
        // These two fields are the only link between the tap and the later onActivityResult. A
        // second tap before the pick returns overwrites them, and the upload then goes to the
        // newer slot.
        photoType = type;
        photoPosition = num;
        // Back presses and outside taps do not dismiss the popup. It is given this activity, which
        // implements SelectPicCallback's selectMethod.
        new com.lxj.xpopup.XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SelectPicPop(this))
                .show();
    }

    /**
     * 填充证件照和门店照参数后跳转到银行信息页
     */
    private void navigateToBankInfo() {
        // Assumes the five beans that updateNextStepButton checks are non-null and have bodies.
        // The indoor photo contributes only its URL.
        requestBean.legalCertFrontImageUrl = legalCertFrontImage.getBody().getImageUrl();
        requestBean.legalCertFrontImageId = legalCertFrontImage.getBody().getImageId();
        requestBean.legalCertBackImageUrl = legalCertBackImage.getBody().getImageUrl();
        requestBean.legalCertBackImageId = legalCertBackImage.getBody().getImageId();
        requestBean.outDoorImagesUrl = outDoorImage.getBody().getImageUrl();
        requestBean.outDoorImagesId = outDoorImage.getBody().getImageId();
        requestBean.certImageUrl = certImage.getBody().getImageUrl();
        requestBean.certImageId = certImage.getBody().getImageId();
        requestBean.inDoorImagesUrl = inDoorImage.getBody().getImageUrl();
        // An empty join leaves whatever qualifications value requestBean already holds.
        String qualificationsUrls = joinQualificationUrls();
        if (!TextUtils.isEmpty(qualificationsUrls)) {
            requestBean.qualifications = qualificationsUrls;
        }
        // The bean goes out under "request_bean" and the entry under "type_modify", the same keys
        // initView reads.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/navigateTo/ZftEnterBankInfoActivity")
                .withSerializable("request_bean", requestBean)
                .withSerializable("type_modify", entryInfo)
                .navigation();
    }

    /**
     * 获取质检资质
     */
    private String joinQualificationUrls() {
        // Joins the URLs of the filled slots with commas, in slot order, skipping null slots; a
        // comma is added only once the builder is non-empty. With slots 1 and 3 set to u1 and u3
        // the result is "u1,u3", and with no slot set it is empty.
        StringBuilder qualificationUrls = new StringBuilder();
        if (qualityImage1 != null) {
            if (TextUtils.isEmpty(qualificationUrls)) {
                qualificationUrls.append(qualityImage1.getBody().getImageUrl());
            } else {
                qualificationUrls.append("," + qualityImage1.getBody().getImageUrl());
            }
        }
        if (qualityImage2 != null) {
            if (TextUtils.isEmpty(qualificationUrls)) {
                qualificationUrls.append(qualityImage2.getBody().getImageUrl());
            } else {
                qualificationUrls.append("," + qualityImage2.getBody().getImageUrl());
            }
        }
        if (qualityImage3 != null) {
            if (TextUtils.isEmpty(qualificationUrls)) {
                qualificationUrls.append(qualityImage3.getBody().getImageUrl());
            } else {
                qualificationUrls.append("," + qualityImage3.getBody().getImageUrl());
            }
        }
        if (qualityImage4 != null) {
            if (TextUtils.isEmpty(qualificationUrls)) {
                qualificationUrls.append(qualityImage4.getBody().getImageUrl());
            } else {
                qualificationUrls.append("," + qualityImage4.getBody().getImageUrl());
            }
        }
        return qualificationUrls.toString();
    }

    /**
     * 初始化质检列表
     */
    private void initQualityList() {
        // Shows the grid container and binds the adapter directly to qualityImageList, the same
        // list onQualityItemClick sizes against.
        llRvQuality.setVisibility(View.VISIBLE);
        qualityAdapter = new QualityAdapter(R.layout.item_quality_layout, qualityImageList);
        rvQuality.setAdapter(qualityAdapter);
        qualityAdapter.setOnItemClickListener((adapter, view, position) -> onQualityItemClick(adapter, view, position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with the CHOOSE_REQUEST code is handled; a cancelled pick
        // leaves photoType and the slot as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectPicList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectPicList) {
                        // Reads the compressed path, which exists because selectMethod turns
                        // compression on. An empty path shows a toast and abandons the rest of the
                        // list.
                        String url = localMedia.getCompressPath();
                        if (TextUtils.isEmpty(url)) {
                            showToast("获取图片出错！");
                            return;
                        }
                        // photoType chooses the uploader, and photoPosition supplies the quality
                        // slot number.
                        if (photoType == null) {
                            uploadQualityPhoto(url, photoPosition);
                        } else {
                            uploadPhotoByType(url, photoType);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void selectMethod(int position) {
        // Position 2 opens the camera and position 1 the gallery; any other value does nothing.
        // Both ask for a single image with compression and return under CHOOSE_REQUEST, the code
        // onActivityResult expects.
        if (position == 2) {
            //调取拍摄照片
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    //选择图片的引擎
                    .imageEngine(ImageEngineFactory.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (position == 1) {
            //打开相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * The body is empty, so the call at the end of initView has no effect.
     */
    private void initAttentionView() {

    }
}
