/*
 * Collects the identity, shop, licence and qualification photos for one step of a merchant entry
 * flow, uploads each picked image, and forwards the results to the bank-info screen. Tapping a
 * slot stores its photo type and list index in fields and opens a picker popup. selectMethod
 * launches the camera or gallery, and onActivityResult uploads the compressed file.
 * handleUploadResult then puts the returned bean in the matching field or qualification entry, and
 * submit copies every bean into the request bean from the previous step. When editing,
 * fillFromModifyInfo rebuilds the beans from the saved entry.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.natural;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

/** 微信自然人入驻-上传资料 */
@Route(path = "/navigateTo/WxNaturalUploadInfoActivity")
public class WxNaturalUploadActivity extends BaseActivity implements SelectPicCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    /**
     * Each image and text pair is one photo slot: the text is the empty prompt, and loadThumbnail
     * hides it and shows the image once the slot has a URL.
     */
    @BindView(R.id.iv_md_title)
    ImageView ivMdTitle;
    @BindView(R.id.tv_md_title)
    TextView tvMdTitle;
    @BindView(R.id.iv_md_indoor)
    ImageView ivMdIndoor;
    @BindView(R.id.tv_md_indoor)
    TextView tvMdIndoor;
    /**
     * The fr down pair holds the b side (type 02) and the fr up pair below holds the a side (type
     * 01), as wired in onViewClicked.
     */
    @BindView(R.id.iv_fr_down)
    ImageView ivFrDown;
    @BindView(R.id.tv_fr_down)
    TextView tvFrDown;
    @BindView(R.id.iv_fr_up)
    ImageView ivFrUp;
    @BindView(R.id.tv_fr_up)
    TextView tvFrUp;
    /**
     * Licence photo slot, upload type 03, which submit requires only when the merchant type is 02.
     */
    @BindView(R.id.iv_321)
    ImageView iv321;
    @BindView(R.id.tv_321)
    TextView tv321;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    /**
     * Two-column grid of qualification images, made visible through llRvQuality only when the
     * configuration enables it.
     */
    @BindView(R.id.rv_quality)
    RecyclerView rvQuality;
    @BindView(R.id.ll_rv_quality)
    LinearLayout llRvQuality;
    @BindView(R.id.tv_quality_desc)
    TextView tvQualityDesc;

    /**
     * Created only in initQualityList, so it stays null when qualification upload is off.
     * fillFromModifyInfo checks for null, while handleUploadResult reaches it only after a click
     * in this list.
     */
    private QualityAdapter qualityAdapter;
    /**
     * Backs the adapter as uploaded entries followed by at most one placeholder (a bean built with
     * false). handleUploadResult trims the list back when it grows past five items.
     */
    private ArrayList<UploadImageBean> qualityImages = new ArrayList<>();
    /** 入驻类型 */
    private Integer entryType;
    /** 证件照a面 */
    private UploadImageBean certPhotoaImage;
    /** 证件照b面 */
    private UploadImageBean certPhotobImage;
    /** 门店照片 */
    private UploadImageBean shopPhotoImage;
    /** 门店入口照片 */
    private UploadImageBean shopEntrancePhotoImage;
    /** 营业执照 */
    private UploadImageBean licensePhotoImage;
    /** 修改类型 */
    private WsEntryInfoBean modifyInfo;
    /** 照片类型 */
    private String photoType;
    /** 图片位置 */
    private int category;
    /**
     * Carries the fields from the earlier steps, and submit writes the photo codes, URLs and IDs
     * into it before handing it on. It must be non-null with an entryType for edit data to be
     * filled in.
     */
    private BaseRequestBean requestBean;
    /**
     * When its check() returns true, the next-step click does nothing.
     */
    private RateLimiter clickGuard;
    private Intent intent;
    /**
     * Receives the failure text in both upload error callbacks. It is created before the
     * request-bean checks, so it exists even when initView returns early.
     */
    private AttentionView attentionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_natural_upload);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        // Created before the early returns below, so the next-step click never finds it null.
        clickGuard = new RateLimiter();
        initStepView();

        intent = getIntent();
        //上一步传递过来的数据
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        //修改时传入的入驻信息
        modifyInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        //获取资质证书配置
        DistrictBean quality = intent.getParcelableExtra("quality_cert");

        // The layout manager is set even when no adapter is attached later.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvQuality.setLayoutManager(layoutManager);
        if (quality != null) {
            // Any other status, or a missing configuration, leaves the grid hidden and the adapter
            // null.
            Integer zzStatus = quality.getZzStatus();
            //zzStatus == 1 时显示资质证书上传
            if (zzStatus != null && zzStatus == 1) {
                // Starts the list with one empty slot that carries an empty body, so the first
                // tap, at position 0, uploads into index 0.
                UploadImageBean uploadImageBean = new UploadImageBean(false);
                uploadImageBean.setBody(new UploadImageBean.BodyBean());
                qualityImages.add(uploadImageBean);
                tvQualityDesc.setText(StringUtils.toText(quality.getRemark()));
                initQualityList();
            }
        }

        attentionView = new AttentionView(this);
        //无效界面处理，直接返回
        if (requestBean == null) {
            // Returning here leaves the activity open and skips filling in the modify data.
            showToast("数据有误，请稍后重试！");
            return;
        }
        entryType = requestBean.entryType;
        // A null entryType likewise stops before the modify data is filled in.
        if (entryType == null) return;

        // Edit mode only: the beans are rebuilt from the saved entry so an unchanged photo need
        // not be uploaded again.
        if (modifyInfo != null) {
            fillFromModifyInfo();
        }

        afterInit();
    }

    private void afterInit() {
    }

    /** 修改时回填已上传的图片 */
    private void fillFromModifyInfo() {
        // Each of the four required photos gets a new bean whether or not its URL is set. After
        // this call, updateNextButton therefore always finds all four present.
        WsEntryInfoBean.BodyBean body = modifyInfo.getBody();

        certPhotoaImage = new UploadImageBean();
        UploadImageBean.BodyBean certPhotoaBody = new UploadImageBean.BodyBean();
        certPhotoaBody.setImageCode(body.getCertPhotoaCode());
        certPhotoaBody.setImageUrl(body.getCertPhotoaUrl());
        certPhotoaBody.setImageId(body.getCertPhotoaId());
        certPhotoaImage.setBody(certPhotoaBody);
        loadThumbnail(tvFrUp, ivFrUp, certPhotoaImage);

        certPhotobImage = new UploadImageBean();
        UploadImageBean.BodyBean certPhotobBody = new UploadImageBean.BodyBean();
        certPhotobBody.setImageCode(body.getCertPhotobCode());
        certPhotobBody.setImageUrl(body.getCertPhotobUrl());
        certPhotobBody.setImageId(body.getCertPhotobId());
        certPhotobImage.setBody(certPhotobBody);
        loadThumbnail(tvFrDown, ivFrDown, certPhotobImage);

        shopPhotoImage = new UploadImageBean();
        UploadImageBean.BodyBean shopPhotoBody = new UploadImageBean.BodyBean();
        shopPhotoBody.setImageCode(body.getShopPhotoCode());
        shopPhotoBody.setImageUrl(body.getShopPhotoUrl());
        shopPhotoBody.setImageId(body.getShopPhotoId());
        shopPhotoImage.setBody(shopPhotoBody);
        loadThumbnail(tvMdTitle, ivMdTitle, shopPhotoImage);

        shopEntrancePhotoImage = new UploadImageBean();
        UploadImageBean.BodyBean shopEntranceBody = new UploadImageBean.BodyBean();
        shopEntranceBody.setImageCode(body.getShopEntrancePhotoCode());
        shopEntranceBody.setImageUrl(body.getShopEntrancePhotoUrl());
        shopEntrancePhotoImage.setBody(shopEntranceBody);
        loadThumbnail(tvMdIndoor, ivMdIndoor, shopEntrancePhotoImage);

        String licensePhotoId = body.getLicensePhotoId();
        String licensePhotoUrl = body.getLicensePhotoUrl();
        String licensePhotoCode = body.getLicensePhotoCode();
        String qualifications = body.getQualifications();
        // The saved qualifications are one comma-separated URL string. For example, "u1,u2"
        // becomes two beans built with true plus a trailing placeholder, three items in all.
        if (!TextUtils.isEmpty(qualifications)) {
            List<String> urls = new ArrayList<>();
            if (!TextUtils.isEmpty(qualifications)) {
                urls.addAll(Arrays.asList(qualifications.split(",")));
            }
            // Replaces the single starting placeholder added in initView.
            qualityImages.clear();
            for (int i = 0; i < urls.size(); i++) {
                UploadImageBean imageBean = new UploadImageBean(true);
                UploadImageBean.BodyBean imageBody = new UploadImageBean.BodyBean();
                imageBody.setImageUrl(urls.get(i));
                imageBean.setBody(imageBody);
                qualityImages.add(imageBean);
            }
            //未满5张时保留占位符
            if (qualityImages.size() < 5) {
                qualityImages.add(new UploadImageBean(false));
            }
            // The adapter exists only if initView enabled the grid; otherwise the list is filled
            // but never displayed.
            if (qualityAdapter != null) qualityAdapter.notifyDataSetChanged();
        }

        // The licence bean is created only when a URL was saved. Otherwise licensePhotoImage stays
        // null, and submit then stops for merchant type 02 until one is uploaded.
        if (!TextUtils.isEmpty(licensePhotoUrl)) {
            licensePhotoImage = new UploadImageBean();
            UploadImageBean.BodyBean licenseBody = new UploadImageBean.BodyBean();
            licenseBody.setImageUrl(licensePhotoUrl);
            licenseBody.setImageCode(licensePhotoCode);
            licenseBody.setImageId(licensePhotoId);
            licensePhotoImage.setBody(licenseBody);
            loadThumbnail(tv321, iv321, licensePhotoImage);
        }
        updateNextButton();
        // Loads the thumbnails again on a later main-loop turn, this time with full disk caching;
        // the licence is loaded only when its URL is non-empty.
        new Handler(activity.getMainLooper()).post(() -> loadImages(body, licensePhotoUrl));
    }

    /**
     * Enables the next-step button once the four required beans are set. The licence is not
     * checked here, so the button can be active while submit still returns early for merchant type
     * 02.
     */
    private void updateNextButton() {
        if (shopPhotoImage == null
                || shopEntrancePhotoImage == null
                || certPhotobImage == null
                || certPhotoaImage == null) {
            ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            return;
        }
        ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
    }

    private void initStepView() {
        // Marks the second step as current; the first two steps use the in-progress icon and the
        // last two the not-completed one.
        stepViewLayout.setComplectingPosition(1);
        String[] stepsBeanList = new String[]{
                "入驻类型", "基本信息", "添加账户", "提交申请"
        };
        Drawable[] drawables = {
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete)
        };
        stepViewLayout.setStepViewTexts(stepsBeanList, 0)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(drawables);
    }

    /**
     * The url argument only decides whether the licence is loaded; the image itself comes from the
     * body. The requests use the application context, so they are not bound to this activity's
     * lifecycle.
     */
    private void loadImages(WsEntryInfoBean.BodyBean body, String url) {
        Glide.with(getApplicationContext())
                .load(body.getCertPhotoaUrl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivFrUp);
        Glide.with(getApplicationContext())
                .load(body.getCertPhotobUrl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivFrDown);
        Glide.with(getApplicationContext())
                .load(body.getShopPhotoUrl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivMdTitle);
        Glide.with(getApplicationContext())
                .load(body.getShopEntrancePhotoUrl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivMdIndoor);
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getApplicationContext())
                    .load(body.getLicensePhotoUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                    .into(iv321);
        }
    }

    /**
     * Does nothing when the URL is empty, which leaves the prompt text visible; the bean must
     * carry a body.
     */
    private void loadThumbnail(TextView tv, ImageView iv, UploadImageBean imageBean) {
        String url = imageBean.getBody().getImageUrl();
        if (!TextUtils.isEmpty(url)) {
            tv.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext())
                    .load(url)
                    .apply(new RequestOptions().dontAnimate())
                    .into(iv);
        }
    }

    /**
     * 处理图片上传成功的结果
     * @param imageBean 图片数据
     */
    private void handleUploadResult(UploadImageBean imageBean) {
        // Uploaded beans carry either a photo type, set by uploadImageByType, or a category index,
        // set by uploadImage. An empty photo type selects the qualification branch.
        UploadImageBean.BodyBean body = imageBean.getBody();
        String pType = body.getPhotoType();
        if (TextUtils.isEmpty(pType)) {
            //资质证书
            int category = body.getCategory();
            imageBean.setUpdate(true);
            qualityImages.set(category, imageBean);
            //添加占位符，继续添加资质证书
            if (qualityImages.size() == category + 1) {
                qualityImages.add(new UploadImageBean(false));
            }
            //超过5张：全部填满，去掉最后一个占位符
            if (qualityImages.size() > 5) {
                qualityImages.remove(qualityImages.size() - 1);
            }
            qualityAdapter.notifyDataSetChanged();
        } else {
            // A type not listed here changes no field but still reaches updateNextButton.
            switch (pType) {
                case "01":
                    certPhotoaImage = imageBean;
                    loadThumbnail(tvFrUp, ivFrUp, imageBean);
                    break;
                case "02":
                    certPhotobImage = imageBean;
                    loadThumbnail(tvFrDown, ivFrDown, imageBean);
                    break;
                case "03":
                    licensePhotoImage = imageBean;
                    loadThumbnail(tv321, iv321, imageBean);
                    break;
                case "06":
                    shopPhotoImage = imageBean;
                    loadThumbnail(tvMdTitle, ivMdTitle, imageBean);
                    break;
                case "09":
                    shopEntrancePhotoImage = imageBean;
                    loadThumbnail(tvMdIndoor, ivMdIndoor, imageBean);
                    break;
            }
        }
        updateNextButton();
    }

    /**
     * The type and position are kept in fields because the picker result arrives later, in
     * onActivityResult, which reads them to choose the upload call; a null type means a
     * qualification slot. Back presses and outside touches cannot close the popup.
     */
    private void showSelectPicPop(String photoType, int category) {
        this.photoType = photoType;
        this.category = category;
        new XPopup.Builder(activity).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SelectPicPop(this))
                .show();
    }

    /** 提交下一步 */
    private void submit() {
        // Checks the same four required photos as updateNextButton and returns silently if any is
        // missing.
        if (shopPhotoImage == null
                || shopEntrancePhotoImage == null
                || certPhotobImage == null
                || certPhotoaImage == null
        ) return;

        //商户类型为 02 时营业执照必传
        if (requestBean.merchantType.equals("02") && licensePhotoImage == null)
            return;

        // When no qualification URL exists, the value already in the request bean is left
        // unchanged.
        String qualifications = joinQualifications();
        if (!TextUtils.isEmpty(qualifications)) {
            requestBean.qualifications = qualifications;
        }

        requestBean.certPhotoaCode = certPhotoaImage.getBody().getImageCode();
        requestBean.certPhotoaUrl = certPhotoaImage.getBody().getImageUrl();
        requestBean.certPhotoaId = certPhotoaImage.getBody().getImageId();

        requestBean.certPhotobCode = certPhotobImage.getBody().getImageCode();
        requestBean.certPhotobUrl = certPhotobImage.getBody().getImageUrl();
        requestBean.certPhotobId = certPhotobImage.getBody().getImageId();

        requestBean.shopPhotoCode = shopPhotoImage.getBody().getImageCode();
        requestBean.shopPhotoUrl = shopPhotoImage.getBody().getImageUrl();
        requestBean.shopPhotoId = shopPhotoImage.getBody().getImageId();

        requestBean.shopEntrancePhotoCode = shopEntrancePhotoImage.getBody().getImageCode();
        requestBean.shopEntrancePhotoUrl = shopEntrancePhotoImage.getBody().getImageUrl();

        // A licence uploaded for any merchant type is still passed on.
        if (licensePhotoImage != null) {
            requestBean.licensePhotoCode = licensePhotoImage.getBody().getImageCode();
            requestBean.licensePhotoUrl = licensePhotoImage.getBody().getImageUrl();
            requestBean.licensePhotoId = licensePhotoImage.getBody().getImageId();
        }

        // The modify info is forwarded even when null, so the next step receives the same edit
        // data.
        ARouter.getInstance()
                .build("/navigateTo/WxNaturalBankInfoActivity")
                .withSerializable("request_bean", requestBean)
                .withSerializable("type_modify", modifyInfo)
                .navigation();
    }

    /** 拼接资质证书图片地址 */
    private String joinQualifications() {
        // Placeholders and entries without a body or URL are skipped. For example, URLs a and b
        // plus a placeholder give "a,b" once the trailing comma is cut.
        StringBuilder builder = new StringBuilder();
        if (qualityImages == null || qualityImages.size() == 0) {
            return null;
        }
        for (int i = 0; i < qualityImages.size(); i++) {
            if (qualityImages.get(i) == null ||
                    qualityImages.get(i).getBody() == null) {
                continue;
            }
            String imageUrl = qualityImages.get(i).getBody().getImageUrl();
            if (!TextUtils.isEmpty(qualityImages.get(i).getBody().getImageUrl())) {
                builder.append(imageUrl + ",");
            }
        }
        // Returns null, not an empty string, when no URL was appended.
        return TextUtils.isEmpty(builder) ? null : builder.substring(0, builder.length() - 1);
    }

    @OnClick({
            R.id.iv_fr_up, R.id.tv_fr_up, //证件照a面
            R.id.iv_fr_down, R.id.tv_fr_down, //证件照b面
            R.id.iv_md_title, R.id.tv_md_title, //门店照片
            R.id.iv_md_indoor, R.id.tv_md_indoor, //门店入口照片
            R.id.iv_321, R.id.tv_321, //营业执照
            R.id.btn_next_step,
            R.id.tv_title, R.id.tv_previous
    })
    public void onViewClicked(View v) {
        // The slot buttons all pass category 0, which only the qualification branch uses.
        switch (v.getId()) {
            case R.id.tv_title:
            case R.id.tv_previous:
                finish();
                break;
            case R.id.btn_next_step:
                if (clickGuard.check()) return;
                submit();
                break;
            case R.id.iv_fr_up:
            case R.id.tv_fr_up:
                showSelectPicPop("01", 0);
                break;
            case R.id.iv_fr_down:
            case R.id.tv_fr_down:
                showSelectPicPop("02", 0);
                break;
            case R.id.iv_md_title:
            case R.id.tv_md_title:
                showSelectPicPop("06", 0);
                break;
            case R.id.iv_md_indoor:
            case R.id.tv_md_indoor:
                showSelectPicPop("09", 0);
                break;
            case R.id.iv_321:
            case R.id.tv_321:
                showSelectPicPop("03", 0);
                break;
            default:
                break;
        }
    }

    /*********************************************ADAPTER---START*************************************************************/
    private void initQualityList() {
        // The grid is shown only here, so it stays hidden when initView does not call this.
        llRvQuality.setVisibility(View.VISIBLE);
        qualityAdapter = new QualityAdapter(R.layout.item_quality_layout, qualityImages);
        rvQuality.setAdapter(qualityAdapter);
        qualityAdapter.setOnItemClickListener(this::onQualityItemClick);
    }

    private void onQualityItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions outside the list. Any in-range position, filled or placeholder, opens
        // the picker, and a later upload replaces that index.
        if (qualityImages.size() == 0) return;
        if (position + 1 > qualityImages.size()) return;
        showSelectPicPop(null, position);
    }

    /*********************************************ADAPTER---END*************************************************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled. A cancelled pick leaves the pending type and
        // category for the next tap to overwrite.
        if (resultCode == RESULT_OK) {
            //图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Single selection mode means one item in practice, but the loop would upload each
                // item with the same pending type and index.
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : localMediaList) {
                    String compressPath = media.getCompressPath();
                    // Compression is requested in selectMethod, so a missing compressed path
                    // counts as a failure and stops the loop.
                    if (TextUtils.isEmpty(compressPath)) {
                        showToast("获取图片出错！");
                        return;
                    }
                    //photoType 为空时为资质证书图片
                    if (photoType == null) {
                        uploadImage(compressPath, category);
                    } else {
                        uploadImageByType(compressPath, photoType);
                    }
                }
            }
        }
    }

    /**
     * 资质证书上传请求
     * @param filePath  图片路径
     * @param category  图片索引位置
     */
    private void uploadImage(String filePath, int category) {
        // The callback captures the category argument rather than the field, so a tap made during
        // the upload does not change where the result lands.
        try {
            PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl).tag(this)
                    .isSpliceUrl(true)
                    .params("entryType", 3)
                    .params("file", new File(filePath));
            postRequest.execute(new DialogCallback<String>(this, "", true) {
                @Override
                public void onSuccess(Response<String> response) {
                    UploadImageBean uploadImageBean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                    // A body that parses to null is dropped without any message.
                    if (uploadImageBean == null) {
                        return;
                    }
                    // 200 stores the image, 499 logs out and opens the login screen, and any other
                    // status shows the server's message.
                    switch (uploadImageBean.getStatus()) {
                        case 200:
                            //这里是上传成功
                            UploadImageBean.BodyBean body = uploadImageBean.getBody();
                            if (body != null) {
                                // Tagging the body with the grid index lets handleUploadResult,
                                // which finds no photo type, place it in the qualification list.
                                body.setCategory(category);
                                handleUploadResult(uploadImageBean);
                            }
                            return;
                        case 499:
                            //这里是重新登录
                            AppUtils.logoutAndGoToLogin(WxNaturalUploadActivity.this, true);
                            return;
                        default:
                            //这里是上传失败
                            showToast(uploadImageBean.getMessage());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A failed request only sets text on the attention view; no slot changes.
                    attentionView.setContent("图片上传失败，请重新上传！");
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the request is printed, and the slot is left
            // as it was.
            e.printStackTrace();
        }
    }

    /**
     * 商家资料上传请求
     * photoType 商家数据上传类型
     * 01	证件照a面
     * 02	证件照b面
     * 03	营业执照
     * 06	门店照片
     * 09	门店入口照片
     */
    private void uploadImageByType(String filePath, String photoType) {
        try {
            // Same endpoint as uploadImage, but with the configured entry type and the photo type
            // sent as wsImageType.
            OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl).tag(this)
                    .isSpliceUrl(true)
                    .params("entryType", AppConstants.UPLOAD_ENTRY_TYPE)
                    .params("wsImageType", photoType)
                    .params("file", new File(filePath))
                    .execute(new DialogCallback<String>(this, "", true) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            UploadImageBean imageBean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                            if (imageBean == null) {
                                return;
                            }
                            switch (imageBean.getStatus()) {
                                case 200:
                                    //这里是上传成功
                                    UploadImageBean.BodyBean body = imageBean.getBody();
                                    if (body != null) {
                                        // The type is set on the returned body because
                                        // handleUploadResult routes by it, not by the pending
                                        // field.
                                        body.setPhotoType(photoType);
                                        handleUploadResult(imageBean);
                                    }
                                    return;
                                case 499:
                                    //这里是重新登录
                                    AppUtils.logoutAndGoToLogin(WxNaturalUploadActivity.this, true);
                                    return;
                                default:
                                    //这里是上传失败
                                    showToast(imageBean.getMessage());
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

    @Override
    public void selectMethod(int method) {
        // Method 2 opens the camera and 1 the gallery; any other value starts nothing, so no
        // upload follows. Both paths ask for one compressed image and return through
        // onActivityResult with CHOOSE_REQUEST.
        if (method == 2) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (method == 1) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }
}
