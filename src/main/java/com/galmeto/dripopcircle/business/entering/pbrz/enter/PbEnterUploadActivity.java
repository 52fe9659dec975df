/*
 * Collects the store, entrance, business-license, optional organization-code and per-qualification
 * photos for a merchant entry form, uploads each one, and forwards the filled request to the
 * bank-card screen. A tap on an upload slot stores which slot asked (a photo-type code or a list
 * index) in shared fields, then opens a camera or gallery chooser. The picker's result comes back
 * through onActivityResult and goes to one of two upload methods. handleUploadResult routes each
 * successful upload into the matching bean or list slot, and updateNextButtonState then works out
 * again whether the next-step button is enabled. When an earlier application is being edited,
 * fillFromModifyInfo preloads the same beans from the entry info passed in.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.enter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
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
import com.galmeto.dripopcircle.bean.OpenCodeBean;
import com.galmeto.dripopcircle.bean.UploadImageBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoSaveBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.SelectPicCallback;
import com.galmeto.dripopcircle.dialog.VerifyCodeDialog;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.adapter.PbQualityAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.viewmodel2.CommonViewModel;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.SelectPicPop;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.galmeto.dripopcircle.widget.UploadIvView;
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
 * Routed screen that reads the "request_bean", "type_modify" and "quality_cert" extras from its
 * launching intent, and receives the chooser popup's choice through selectMethod.
 */
@Route(path = "/navigateTo/UploadCertActivity")
public class PbEnterUploadActivity extends BaseActivity implements SelectPicCallback {

    public static final String TAG = PbEnterUploadActivity.class.getSimpleName();
    private Intent intent;
    /**
     * Upload results for the fixed slots: mdTitleBean holds the store photo ("06"), indoorBean the
     * entrance photo ("09"), licenseBean the license ("03" or "99") and prgBean the
     * organization-code photo ("04"); a null bean means the slot is still empty.
     */
    private UploadImageBean mdTitleBean, indoorBean, licenseBean, prgBean;
    /**
     * Data of an earlier application when editing, null otherwise; it is also passed unchanged to
     * the next screen.
     */
    private WsEntryInfoBean modifyInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    /**
     * Form object carried between the entry screens; submitRequest fills its photo fields and the
     * code dialog fills its verification code before it is serialized.
     */
    private BaseRequestBean requestBean;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.tv_yyzh)
    TextView tvYyzh;
    @BindView(R.id.tv_zzjgdm)
    TextView tvZzjgdm;
    @BindView(R.id.tv_fr)
    TextView tvFr;
    @BindView(R.id.tv_dpmt)
    TextView tvDpmt;
    @BindView(R.id.tv_dpnj)
    TextView tvDpnj;
    @BindView(R.id.ll_org)
    LinearLayout llOrg;
    @BindView(R.id.uv_321)
    UploadIvView uv321;
    @BindView(R.id.uv_zzjgdm)
    UploadIvView uvzzjgdm;
    @BindView(R.id.uv_md_in)
    UploadIvView uvIndoor;
    @BindView(R.id.uv_md_title)
    UploadIvView uvmdTitle;
    /**
     * Both are read from requestBean; threeType is compared with AppConstants.INTEGER_ONE
     * (combined license, organization-code row hidden) and INTEGER_TWO (separate organization-code
     * photo shown and required).
     */
    private Integer threeType, entryType;
    @BindView(R.id.rv_quality)
    RecyclerView rvQuality;

    /**
     * Target of the pending picker result: a photo-type code for the fixed slots, or null for a
     * qualification row, in which case photoPosition is its index in qualityList. showPhotoPicker
     * sets both and onActivityResult reads them.
     */
    private String photoType;
    private int photoPosition;
    private PbQualityAdapter qualityAdapter;

    private RateLimiter clickFilter;

    /**
     * One entry per qualification named in the "quality_cert" extra, labelled with a leading "*".
     * The adapter is built on this same list, so replacing an element and notifying the adapter
     * updates its row.
     */
    private ArrayList<UploadImageBean> qualityList = new ArrayList<>();


    private CommonViewModel tracker;
    /**
     * Created lazily by showPhoneCodeDialog and released in onDestroy.
     */
    private VerifyCodeDialog codeDialog;
    /**
     * Created in initView and used to show upload and verification-code error messages.
     */
    private AttentionView attentionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_enter_upload);
        // Binding has to follow setContentView so the annotated views exist before initView uses
        // them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        btnNextStep.setText("下一步");
        clickFilter = new RateLimiter();
        intent = getIntent();
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        modifyInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        DistrictBean qualificationInfo = intent.getParcelableExtra("quality_cert");
        // One column, so the qualification rows stack vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rvQuality.setLayoutManager(gridLayoutManager);
        // The qualification list is built before the request-bean checks so fillFromModifyInfo,
        // which fills list slots by index, finds them in place; without the extra, no adapter is
        // created.
        if (qualificationInfo != null) {
            List<String> qualifications = qualificationInfo.getQualifications();
            for (int i = 0; i < qualifications.size(); i++) {
                // Each entry gets an empty body, so allImagesUploaded sees a body with no URL and
                // counts the row as not yet uploaded.
                UploadImageBean bean = new UploadImageBean(false, "*" + qualifications.get(i));
                UploadImageBean.BodyBean body = new UploadImageBean.BodyBean();
                bean.setBody(body);
                qualityList.add(bean);
            }
            setupQualityAdapter();
        }

        attentionView = new AttentionView(this);
        // A missing request bean or entry type stops setup after a toast, so the hints, step view,
        // preload and title highlighting are not applied.
        if (requestBean == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        threeType = requestBean.isThreeType;
        entryType = requestBean.entryType;
        if (requestBean == null || entryType == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        setupUploadHints();
        setupStepView();
        // Runs after threeType is read, because threeType decides whether the organization-code
        // image is shown.
        if(modifyInfo!=null) {
            fillFromModifyInfo();
        }
        setupPlaceholder();
        // Each title whose text starts with "*" gets that asterisk drawn in red.
        highlightRequiredTitle(tvYyzh);
        highlightRequiredTitle(tvZzjgdm);
        highlightRequiredTitle(tvFr);
        highlightRequiredTitle(tvDpmt);
        highlightRequiredTitle(tvDpnj);
    }

    /**
     * The enabled state is decided in two stages. First the store, entrance and license beans must
     * be non-null and every qualification row must have an image URL; only then does
     * refreshSubmitButton apply the threeType-dependent organization-code check. Example: license
     * and both store photos uploaded but one of two qualification rows without a URL gives a gray,
     * disabled button.
     */
    private void updateNextButtonState() {
        if (licenseBean == null||mdTitleBean==null||indoorBean==null) {
            ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            return;
        }

        if (allImagesUploaded()) {
            refreshSubmitButton();
        } else {
            ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
        }
    }

    /**
     * Shows the image only when the bean, its body and its URL are all non-null; otherwise the
     * view stays as it was. Glide loads the URL without animation, so the new image replaces the
     * old one at once.
     */
    private void showUploadedImage(UploadIvView uv, UploadImageBean uploadedBean) {
        if (uploadedBean != null&&uploadedBean.getBody()!=null) {
            if(uploadedBean.getBody().getImageUrl()!=null) {
                uv.showImage();
                Glide.with(this).load(uploadedBean.getBody().getImageUrl()).apply(new RequestOptions().dontAnimate()).into(uv.getImageView());
            }
        }
    }


    private void setupUploadHints() {
        // With the combined license the organization-code row is hidden and never required;
        // otherwise the row is visible and refreshSubmitButton also needs prgBean.
        if (threeType.equals(AppConstants.INTEGER_ONE)) {
            llOrg.setVisibility(View.GONE);
            uv321.setHintText("上传三证合一营业执照");
        } else {
            llOrg.setVisibility(View.VISIBLE);
            uv321.setHintText("上传营业执照");
        }
    }

    private void setupPlaceholder() {
    }


    /**
     * Routes an uploaded image by the tag written onto its body. An empty photoType means it came
     * from uploadCategorizedImage, and its category is the qualityList index; otherwise the
     * photo-type code picks the fixed slot.
     */
    private void handleUploadResult(UploadImageBean uploadImageBean) {
        UploadImageBean.BodyBean body = uploadImageBean.getBody();
        String photoType = body.getPhotoType();
        if (TextUtils.isEmpty(photoType)) {
            int category = body.getCategory();
            // The old slot's message (the "*" label) is copied onto the new bean before the
            // element is replaced, so the row keeps its title; setUpdate(true) marks the slot as
            // holding an image.
            uploadImageBean.setUpdate(true);
            uploadImageBean.setMessage(qualityList.get(category).getMessage());
            qualityList.set(category, uploadImageBean);
            qualityAdapter.notifyDataSetChanged();
        } else {
            //03、99营业执照（99为三证合一），04组织机构代码，06门店照片，09门店入口
            switch (photoType) {
                case "99":
                case "03":
                    licenseBean = uploadImageBean;
                    showUploadedImage(uv321,uploadImageBean);
                    break;
                case "09":
                    indoorBean = uploadImageBean;
                    showUploadedImage(uvIndoor,uploadImageBean);
                    break;
                case "04":
                    prgBean = uploadImageBean;
                    showUploadedImage(uvzzjgdm,uploadImageBean);
                    break;
                case "06":
                    mdTitleBean = uploadImageBean;
                    showUploadedImage(uvmdTitle,uploadImageBean);
                    break;
                // An unknown code changes no slot, but the button state is still recomputed below.
                default:
                    break;
            }
        }
        updateNextButtonState();
    }


    /**
     * 填充已经填写的内容
     */
    private void fillFromModifyInfo() {
        // 门店照片
        WsEntryInfoBean.BodyBean body = modifyInfo.getBody();
        // Rebuilds each slot bean from the saved entry fields, so submitRequest can read them
        // unchanged if the user does not upload again. All four beans become non-null here.
        mdTitleBean = new UploadImageBean();
        UploadImageBean.BodyBean bean1 = new UploadImageBean.BodyBean();
        bean1.setImageCode(body.getShopPhotoCode());
        bean1.setImageUrl(body.getShopPhotoUrl());
        bean1.setImageId(body.getShopPhotoId());
        mdTitleBean.setBody(bean1);
        showUploadedImage(uvmdTitle,mdTitleBean);
        // 门店入口照片
        indoorBean = new UploadImageBean();
        UploadImageBean.BodyBean bean2 = new UploadImageBean.BodyBean();
        bean2.setImageCode(body.getShopEntrancePhotoCode());
        bean2.setImageUrl(body.getShopEntrancePhotoUrl());
        indoorBean.setBody(bean2);
        showUploadedImage(uvIndoor,indoorBean);
        //营业执照
        licenseBean = new UploadImageBean();
        UploadImageBean.BodyBean bean3 = new UploadImageBean.BodyBean();
        bean3.setImageId(body.getLicensePhotoId());
        bean3.setImageCode(body.getLicensePhotoCode());
        bean3.setImageUrl(body.getLicensePhotoUrl());
        // The license bean also keeps the saved organization-code code as its second code, which
        // submitRequest copies into prgPhotoCode.
        bean3.setImgCodeTwo(body.getPrgPhotoCode());
        licenseBean.setBody(bean3);
        showUploadedImage(uv321,licenseBean);
        //组织机构代码
        prgBean = new UploadImageBean();
        UploadImageBean.BodyBean bean4 = new UploadImageBean.BodyBean();
        bean4.setImageCode(body.getPrgPhotoCode());
        bean4.setImageUrl(body.getPrgPhotoUrl());
        prgBean.setBody(bean4);
        // The code image is shown only for INTEGER_TWO, but prgBean is filled for every type.
        if (threeType.equals(AppConstants.INTEGER_TWO)) {
            showUploadedImage(uvzzjgdm,prgBean);
        }
        // Saved qualification URLs are one comma-separated string matched to qualityList by
        // position; for example "u1,u2" fills slots 0 and 1. Empty segments leave their slot as it
        // was.
        String qualifications = body.getQualifications();
        if(!TextUtils.isEmpty(qualifications)){
            List<String> qualificationLinks = new ArrayList<>();
            if(!TextUtils.isEmpty(qualifications)){
                qualificationLinks.addAll(Arrays.asList(qualifications.split(",")));
            }
            for(int i = 0;i<qualityList.size();i++){
                UploadImageBean imageBean = qualityList.get(i);
                String url;
                try {
                    // When the saved string holds fewer URLs than the list has slots, this lookup
                    // throws and the method returns here, so the adapter refresh and button update
                    // below are not reached.
                    url = qualificationLinks.get(i);
                }catch (Exception e){
                    return;
                }
                if(imageBean==null||TextUtils.isEmpty(url))continue;
                imageBean.setUpdate(true);
                UploadImageBean.BodyBean body1 = new UploadImageBean.BodyBean();
                body1.setImageUrl(url);
                imageBean.setBody(body1);
                qualityList.set(i,imageBean);
            }
            // The adapter is null when no qualification extra was passed, and qualityList is then
            // empty.
            if (qualityAdapter != null) qualityAdapter.notifyDataSetChanged();
        }
        updateNextButtonState();
    }

    /**
     * 设置品质验证列表
     * Quality verification list
     */
    private void setupQualityAdapter() {
        // Every child-view click in a row goes to onQualityItemChildClick with that row's
        // position.
        rvQuality.setVisibility(View.VISIBLE);
        qualityAdapter = new PbQualityAdapter(R.layout.item_pb_quality_layout, qualityList);
        rvQuality.setAdapter(qualityAdapter);
        qualityAdapter.setOnItemChildClickListener((adapter, view, position) -> onQualityItemChildClick(adapter, view, position));
    }

    /**
     * 获取品质验证的图片urls
     * Get image for quality verification url
     */
    private String joinQualificationUrls() {
        // Joins the non-empty image URLs of all rows with commas, in list order. For example, URLs
        // "a", "" and "b" build "a,b,", and the substring removes the trailing comma to give
        // "a,b". The method returns null when there is no adapter or no URL, and submitRequest
        // then leaves qualifications unchanged.
        if (qualityAdapter == null) return null;
        StringBuilder joiner  = new StringBuilder();
        List<UploadImageBean> qualityData = qualityAdapter.getData();
        for (int i = 0; i < qualityData.size(); i++) {
            UploadImageBean bean = qualityData.get(i);
            String urls = bean.getBody().getImageUrl();
            if (TextUtils.isEmpty(urls)) continue;
            joiner.append(urls);
            joiner.append(",");
        }
        if (TextUtils.isEmpty(joiner))return null;
        return joiner.substring(0, joiner.length() - 1);
    }

    private void setupStepView() {
        // Marks position 1 of the three labels (entry type, basic info, submit application) as
        // current, with the indicator drawn in blue up to that point and gray after it.
        stepViewLayout.setComplectingPosition(1);
        String[] descriptions = {"入驻类型", "基本信息", "提交申请"};
        Drawable mCompletedIcon = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable mAttentionIcon = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable mLoadingIcon = ContextCompat.getDrawable(this, R.drawable.un_complete);
        stepViewLayout
                .setStepViewTexts(descriptions, 0)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(new Drawable[]{mCompletedIcon, mAttentionIcon, mLoadingIcon, null});
    }

    /**
     * 新增品质验证图片
     * Add quality verification image
     */
    private void onQualityItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the picker with a null photo type, so the result goes to uploadCategorizedImage
        // with this row's index; a position at or past the list size is ignored.
        if (qualityList.size() == 0) return;
        if (position + 1 <= qualityList.size()) {
            showPhotoPicker(null, position);
        }
    }

    private void submitRequest() {
        // Reads the store, entrance and license beans without null checks, so it relies on all
        // three having been set, which is also the condition for the button to be enabled.
        requestBean.shopPhotoCode = mdTitleBean.getBody().getImageCode();
        requestBean.shopPhotoUrl = mdTitleBean.getBody().getImageUrl();
        requestBean.shopPhotoId = mdTitleBean.getBody().getImageId();
        requestBean.shopEntrancePhotoCode = indoorBean.getBody().getImageCode();
        requestBean.shopEntrancePhotoUrl = indoorBean.getBody().getImageUrl();
        requestBean.licensePhotoCode = licenseBean.getBody().getImageCode();
        requestBean.licensePhotoUrl = licenseBean.getBody().getImageUrl();
        requestBean.licensePhotoId = licenseBean.getBody().getImageId();
        // prgPhotoCode starts as the license's second code; when threeType is INTEGER_TWO it is
        // overwritten below with the organization-code photo's code and URL.
        requestBean.prgPhotoCode = licenseBean.getBody().getImgCodeTwo();
        String qualifications = joinQualificationUrls();
        if(!TextUtils.isEmpty(qualifications)){
            requestBean.qualifications = qualifications;
        }
        if (threeType.equals(AppConstants.INTEGER_TWO)) {
            requestBean.prgPhotoCode = prgBean.getBody().getImageCode();
            requestBean.prgPhotoUrl = prgBean.getBody().getImageUrl();
        }
        // Hands the filled request and any edit data to the bank-card screen; this screen is not
        // finished, so going back returns to it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/BankCardInfoActivity")
                .withSerializable("request_bean", requestBean)
                .withSerializable("type_modify",modifyInfo)
                .navigation();
    }
    @OnClick({R.id.tv_title,R.id.btn_next_step,R.id.uv_321,R.id.uv_zzjgdm,R.id.uv_md_title,R.id.uv_md_in,R.id.tv_previous})
    public void onViewClicked(View view) {
        // Title and previous-button taps close the screen. Every other tap is dropped when
        // clickFilter.check() returns true; otherwise it opens the picker with its slot's
        // photo-type code and position 0, which typed uploads do not use.
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.tv_previous:
                finish();
                break;
            case R.id.btn_next_step:
                if (clickFilter.check()) return;
                submitRequest();
                break;
            case R.id.uv_321:
                if (clickFilter.check()) return;
                if (threeType.equals(AppConstants.INTEGER_ONE)) {
                    //三证合一营业执照
                    showPhotoPicker("99",0);
                } else {
                    //营业执照
                    showPhotoPicker("03",0);
                }
                break;
            case R.id.uv_zzjgdm:
                if (clickFilter.check()) return;
                //组织机构代码
                showPhotoPicker("04",0);
                break;
            case R.id.uv_md_title:
                if (clickFilter.check()) return;
                //门店照片
                showPhotoPicker("06",0);
                break;
            case R.id.uv_md_in:
                if (clickFilter.check()) return;
                //门店入口
                showPhotoPicker("09",0);
                break;
            default:
                break;
        }
    }

    /**
     * 展示选择图片弹窗
     * Show Select pic dialog
     */
    private void showPhotoPicker(String photoType,int position) {
        // The requesting slot is stored before the chooser opens because the result arrives later
        // in onActivityResult, which has no other way to know the target. Back presses and outside
        // touches do not dismiss the popup.
        this.photoType = photoType;
        this.photoPosition = position;
        com.lxj.xpopup.XPopup.Builder popupInfo = new com.lxj.xpopup.XPopup.Builder(activity);
        popupInfo.dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SelectPicPop(this)).show();
    }

    @Override
    public void selectMethod(int flag) {
        // Flag 2 opens the camera, flag 1 the gallery, and any other value does nothing. Both ask
        // for one compressed image under CHOOSE_REQUEST, which onActivityResult handles.
        if (flag == 2) {//选择拍照
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.createEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (flag == 1) {//选择相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.createEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    private void showPhoneCodeDialog() {
        // The dialog and its listener are built once and reused; later calls only show it again if
        // it is hidden.
        if (codeDialog == null) {
            codeDialog = new VerifyCodeDialog(this);
            UserBean userInfo = UserPrefs.getUserInfo(this);
            //显示用户手机号
            if (userInfo != null) {
                codeDialog.setPhoneNumber(userInfo.getPhone());
            }
            codeDialog.setOnVerifyListener(new VerifyCodeDialog.VerifyListener() {
                @Override
                public void onSubmit(String code) {
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                        return;
                    }
                    //提交表单
                    requestBean.vaildCode = code;
                    // Gson writes a newline inside a string value as a backslash followed by n,
                    // and this regex removes those two-character pairs from the JSON before it is
                    // posted.
                    String json = GsonUtils.getGson().toJson(requestBean).replaceAll("\\\\n", "");
                    submitEntryInfo(json);
                    codeDialog.dismiss();
                }

                @Override
                public void onRequestCode() {
                    //请求新的验证码
                    requestVerifyCode();
                }
            });
        }
        if (!codeDialog.isShowing()) codeDialog.show();
    }

    /**
     * Posts the user's phone number, set on the bean from BaseRequestBean.getInstance(), to
     * request a verification code. Status 200 starts the dialog countdown, 499 logs the user out
     * to the login screen, and any other status shows the server message in attentionView.
     */
    private void requestVerifyCode() {
        //获取用户手机号
        UserBean userInfo = UserPrefs.getUserInfo(this);
        if (userInfo == null) {
            showToast("未能获取到用户手机号，请退出重试");
            return;
        }

        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.principalPhone = userInfo.getPhone();
        String requestString = GsonUtils.getGson().toJson(bean);
        PostRequest<String> postRequest = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().spreadCompanyValidCodeUrl).tag(this);
        postRequest
                .isSpliceUrl(true)
                .upJson(requestString)
                .execute(new DialogCallback<String>(this, requestString) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        OpenCodeBean codeBean;
                        codeBean = GsonUtils.getGson().fromJson(response.body(), OpenCodeBean.class);
                        if (codeBean == null) return;
                        switch (codeBean.getStatus()) {
                            case 200:
                                if (codeDialog != null) {
                                    codeDialog.startCountdown();
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(PbEnterUploadActivity.this, false);
                                break;
                            default:
                                //提示错误信息
                                attentionView.setContent(codeBean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void reportPageView() {
        tracker.repository.requestAgreements("50", "1", "03");
    }


    /**
     * 上传图片并处理上传结果
     * @param path 压缩后的图片路径
     */
    private void uploadTypedImage(String path,String wsImageType) {
        // Uploads a fixed-slot photo with its photo-type code as wsImageType. On status 200 the
        // code is written onto the response body so handleUploadResult can route it, and a null
        // body is ignored. Status 499 logs out, other statuses toast the message, and a failed
        // request shows a retry notice. Exceptions thrown while building the request are printed
        // and go no further.
        try {
            PostRequest<String> postRequest = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl).tag(this);
            postRequest
                    .isSpliceUrl(true)
                    .params("entryType", AppConstants.ALIAS_INTEGER_ONE)
                    .params("wsImageType", wsImageType)
                    .params("file", new File(path))
                    .execute(new DialogCallback<String>(this, "", true) {
                        @Override
                        public void onError(Response<String> response) {
                            attentionView.setContent("图片上传失败，请重新上传！");
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            UploadImageBean imageBean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                            if (imageBean == null) return;
                            int status = imageBean.getStatus();
                            switch (status) {
                                case 200:
                                    UploadImageBean.BodyBean body = imageBean.getBody();
                                    //保存photoType
                                    if (body != null) {
                                        body.setPhotoType(wsImageType);
                                        handleUploadResult(imageBean);
                                    }
                                    break;
                                case 499:
                                    AppUtils.logoutAndGoToLogin(PbEnterUploadActivity.this, true);
                                    break;
                                default:
                                    //提示错误信息
                                    showToast(imageBean.getMessage());
                                    break;
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * 上传图片并处理上传结果
     * @param path 压缩后的图片路径
     */
    private void uploadCategorizedImage(String path,int category) {
        // Same upload for a qualification row, sent with entryType 3 and no image type. The row
        // index is written as the body's category, and handleUploadResult takes the list branch
        // when the body carries no photoType.
        try {
            PostRequest<String> postRequest = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl).tag(this);
            postRequest
                    .isSpliceUrl(true)
                    .params("entryType", 3)
                    .params("file", new File(path))
                    .execute(new DialogCallback<String>(this, "", true) {
                        @Override
                        public void onError(Response<String> response) {
                            attentionView.setContent("图片上传失败，请重新上传！");
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            UploadImageBean imageBean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                            if (imageBean == null) return;
                            int status = imageBean.getStatus();
                            switch (status) {
                                case 200:
                                    UploadImageBean.BodyBean body = imageBean.getBody();
                                    //保存category
                                    if (body != null) {
                                        body.setCategory(category);
                                        handleUploadResult(imageBean);
                                    }
                                    break;
                                case 499:
                                    AppUtils.logoutAndGoToLogin(PbEnterUploadActivity.this, true);
                                    break;
                                default:
                                    //提示错误信息
                                    showToast(imageBean.getMessage());
                                    break;
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Posts the final JSON. Status 200 opens the success screen with the parsed save result, 499
     * logs out, and other statuses toast the message.
     */
    private void submitEntryInfo(String requestString) {
        PostRequest<String> postRequest = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().wsEntryInfoSaveUrl).tag(this);
        postRequest
                .isSpliceUrl(true)
                .upJson(requestString)
                .execute(new DialogCallback<String>(this, requestString, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WsEntryInfoSaveBean saveBean;
                        saveBean = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoSaveBean.class);
                        if (saveBean == null) return;
                        int status = saveBean.getStatus();
                        switch (status) {
                            case 200:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/PbSubmitSuccessActivity")
                                        .withSerializable("wsEntryInfoSaveBean", saveBean)
                                        .navigation();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(PbEnterUploadActivity.this, true);
                                break;
                            default:
                                //提示错误信息
                                showToast( saveBean.getMessage());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful CHOOSE_REQUEST results are handled. Each selected item's compressed path
        // is uploaded and routed by photoType: null goes to the qualification row at
        // photoPosition, any code goes to that fixed slot. An item without a compressed path ends
        // the loop with a toast.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (com.luck.picture.lib.entity.LocalMedia media : selectList) {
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
                        String path = media.getCompressPath();
                        if (TextUtils.isEmpty(path)) {
                            showToast("获取图片出错！");
                            return;
                        }
                        if(photoType==null)
                            uploadCategorizedImage(path,photoPosition);
                        else uploadTypedImage(path,photoType);
                    }
                    break;
            }
        }
    }
    /**
     * In this screen it is reached only after the base images are present. The combined-license
     * type enables the button straight away; other types also need prgBean.
     */
    public void refreshSubmitButton() {
        if (threeType.equals(AppConstants.INTEGER_ONE)) {
            ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
        } else {
            if (prgBean != null) {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }

    /**
     * True when every qualification entry has a body with a non-empty image URL; an empty list
     * counts as fully uploaded.
     */
    public boolean allImagesUploaded() {
        for (int i = 0; i < qualityList.size(); i++) {
            UploadImageBean imageBean = qualityList.get(i);
            if (imageBean == null) {
                return false;
            }
            if(imageBean.getBody()==null){
                return false;
            }
            if (TextUtils.isEmpty(imageBean.getBody().getImageUrl())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Rewrites the label so that only a leading "*" is colored red; for example "*License" keeps
     * its text with just the first character red. Labels without the asterisk are set back
     * unchanged.
     */
    private void highlightRequiredTitle(TextView textView) {
        String label = textView.getText().toString();
        if (label.startsWith("*")) {
            SpannableString spannableString = new SpannableString(label);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#dd0000"));
            spannableString.setSpan(redSpan, 0, 1, 33);
            textView.setText(spannableString);
        } else {
            textView.setText(label);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown and dismisses the dialog when the screen is destroyed, then
        // drops the reference so the dialog is not reused.
        if (codeDialog != null) {
            codeDialog.cancelCountdown();
            if (codeDialog.isShowing()) {
                codeDialog.dismiss();
            }
            codeDialog = null;
        }
    }
}
