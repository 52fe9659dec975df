/*
 * Runs the document-photo step of the merchant sign-up flow. It reads a request bean (and, in
 * modify mode, saved entry info) from the launching intent, lets the user pick or shoot a photo
 * for each document slot, uploads each photo, and passes the collected image URLs on to the
 * bank-info screen. A click stores the slot's photo-type code in pendingPhotoType and opens the
 * source pop-up, which answers through selectMethod to launch the picker. onActivityResult then
 * uploads the compressed file, and the success handler stamps that code onto the response so
 * assignImageByType can route it to its field and preview. The next button is enabled only once
 * refreshNextButton finds every required slot filled.
 */
package com.galmeto.dripopcircle.business.entering.wsrz.enter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.UploadImageBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.SelectPicCallback;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.SelectPicPop;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;

/**
 * ARouter opens this screen by this path. The class implements SelectPicCallback so the
 * photo-source pop-up built with this activity can report the user's choice back through
 * selectMethod.
 */
@Route(path = "/navigateTo/WSEnterUploadActivity")
public class WsEnterUploadActivity extends BaseActivity implements SelectPicCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.iv_zzjgdm)
    ImageView ivZZJGDM;
    @BindView(R.id.tv_zzjgdm)
    TextView tvZZJGDM;
    @BindView(R.id.iv_open_permit)
    ImageView ivOpenPermit;
    @BindView(R.id.tv_open_permit)
    TextView tvOpenPermit;
    @BindView(R.id.iv_fr_up)
    ImageView ivfrUp;
    @BindView(R.id.tv_fr_up)
    TextView tvfrUp;
    @BindView(R.id.iv_fr_down)
    ImageView ivfrDown;
    @BindView(R.id.tv_fr_down)
    TextView tvfrDown;
    @BindView(R.id.iv_md_title)
    ImageView ivmdTitle;
    @BindView(R.id.tv_md_title)
    TextView tvmdTitle;
    @BindView(R.id.iv_md_indoor)
    ImageView ivmdindoor;
    @BindView(R.id.tv_md_indoor)
    TextView tvmdindoor;
    @BindView(R.id.iv_321)
    ImageView iv321;
    @BindView(R.id.tv_321)
    TextView tv321;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.ll_three_type)
    LinearLayout llThreeType;
    @BindView(R.id.ll_org)
    LinearLayout llOrg;
    @BindView(R.id.iv_hand)
    ImageView ivHand;
    @BindView(R.id.tv_hand)
    TextView tvHand;
    @BindView(R.id.ll_hand)
    LinearLayout llHand;
    /**
     * Carries the sign-up data between screens. It is read from the intent, and submitToBankInfo
     * fills it with the image URLs before passing it on.
     */
    private BaseRequestBean requestBean;
    private WsEntryInfoBean entryInfo;
    private Intent intent;
    private AttentionView attentionView;
    /**
     * There is one bean per document slot. Each stays null until an upload succeeds or a saved URL
     * is restored, and refreshNextButton and submitToBankInfo treat these fields as the record of
     * which slots are done.
     */
    private UploadImageBean prgImage;//组织机构代码
    private UploadImageBean openPermitImage;
    private UploadImageBean frontUpImage;//法人正面
    private UploadImageBean frontDownImage;//法人反面
    private UploadImageBean shopTitleImage;
    private UploadImageBean licenseImage;//营业执照
    private UploadImageBean shopEntranceImage;//门店室内
    private UploadImageBean handImage;//手持图像
    /**
     * When its check() returns true, the hand-photo and next-step clicks return without acting.
     */
    private RateLimiter clickFilter;
    /**
     * Holds the photo-type code of the slot the picker was opened for. It is kept in the saved
     * instance state because the picker result arrives later in onActivityResult, possibly after
     * the activity has been recreated.
     */
    private String pendingPhotoType;
    /**
     * Compared with AppConstants.INTEGER_ONE and INTEGER_TWO to decide whether the
     * organization-code photo is shown, required, previewed and submitted, and which license code
     * is used.
     */
    private Integer isThreeType;
    /**
     * Only checked for null in initView. A null value stops setup before the license hint, step
     * view and restored images are prepared.
     */
    private Integer entryType;

    /**
     * Reads the intent extras and prepares the screen. A missing request bean shows an error toast
     * and stops; a null entry type stops silently. In both cases the license hint, step view,
     * restored images and attentionView are left unset.
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        clickFilter = new RateLimiter();
        intent = getIntent();
        requestBean = (BaseRequestBean)intent.getSerializableExtra("request_bean");
        entryInfo = (WsEntryInfoBean)intent.getSerializableExtra("type_modify");//不为空进入修改模式
        if (requestBean == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        isThreeType = requestBean.isThreeType;
        entryType = requestBean.entryType;
        if (entryType == null) {
            return;
        }
        // isThreeType must already be assigned here, because each of the following calls compares
        // it.
        refreshLicenseHint();
        setupStepView();
        if (entryInfo != null) {
            restoreSavedImages();
        }
        // Here attentionView is created only after both early returns; the upload error callback
        // creates it if it is still missing, then writes to it.
        attentionView = new AttentionView(this);
        placeholder();
    }

    /**
     * Seven slots are always required. When isThreeType equals INTEGER_ONE, those seven are
     * enough; otherwise prgImage must also be set. For example, with all seven filled, isThreeType
     * 2 and prgImage null, the button stays gray and disabled.
     */
    private void refreshNextButton(){
        if (licenseImage == null || shopTitleImage == null || shopEntranceImage == null || frontDownImage == null || frontUpImage == null||openPermitImage==null||handImage==null) {
            ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
        } else {
            if (isThreeType.equals(AppConstants.INTEGER_ONE)) {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            } else {
                if (prgImage == null) {
                    ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                } else {
                    ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                }
            }
        }
    }
    /**
     * A null bean is ignored. An empty URL leaves the slot's label visible and its image
     * unchanged. Otherwise the label is hidden and the image view shows the URL through Glide,
     * using the application context and no animation.
     */
    private void showPreview(TextView currentEntryType, ImageView currentIv, UploadImageBean currentImage) {
        if (currentImage == null) {
            return;
        }
        String imageUrl = currentImage.getBody().getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            currentEntryType.setVisibility(View.GONE);
            currentIv.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext())
               .load(imageUrl)
               .apply(new RequestOptions().dontAnimate())
               .into(currentIv);
        }
    }
    /**
     * Type one hides the organization-code row and labels the license slot for the combined
     * license. Any other type shows the row and uses the plain license label.
     */
    private void refreshLicenseHint(){
        if (isThreeType.equals(AppConstants.INTEGER_ONE)) {
            llOrg.setVisibility(View.GONE);
            tv321.setText("上传三证合一营业执照");
        } else {
            llOrg.setVisibility(View.VISIBLE);
            tv321.setText("上传营业执照");
        }

    }

    /**
     * Routes a bean to its field by the photo-type code that uploadImage set on its body. The
     * codes 99 and 03 both fill licenseImage, because the license click picks one of them from
     * isThreeType. An unknown code stores nothing but still refreshes the button.
     */
    private void assignImageByType(UploadImageBean currentImage) {
        switch (currentImage.getBody().getPhotoType()) {
            case "01":
                frontUpImage = currentImage;
                showPreview(tvfrUp, ivfrUp, currentImage);
                break;
            case "02":
                frontDownImage = currentImage;
                showPreview(tvfrDown, ivfrDown, currentImage);
                break;
            case "99":
            case "03":
                licenseImage = currentImage;
                showPreview(tv321, iv321, currentImage);
                break;
            case "04":
                prgImage = currentImage;
                showPreview(tvZZJGDM, ivZZJGDM, currentImage);
                break;
            case "05":
                openPermitImage = currentImage;
                showPreview(tvOpenPermit, ivOpenPermit, currentImage);
                break;
            case "06":
                shopTitleImage = currentImage;
                showPreview(tvmdTitle, ivmdTitle, currentImage);
                break;
            case "09":
                shopEntranceImage = currentImage;
                showPreview(tvmdindoor, ivmdindoor, currentImage);
                break;
            case "1001":
                handImage = currentImage;
                showPreview(tvHand, ivHand, currentImage);
                break;
            default:
                break;
        }
        refreshNextButton();
    }

    /**
     * In modify mode, turns each non-empty saved URL into a bean whose body holds only that URL,
     * so restored beans carry no photo type. An empty URL leaves its slot null, which keeps the
     * next button disabled until that slot is uploaded.
     */
    private void restoreSavedImages() {
        WsEntryInfoBean.BodyBean info = entryInfo.getBody();
        if (!TextUtils.isEmpty(info.getHandPhotoUrl())) {
            handImage = new UploadImageBean();
            UploadImageBean.BodyBean body = new UploadImageBean.BodyBean();
            body.setImageUrl(info.getHandPhotoUrl());
            handImage.setBody(body);
            showPreview(tvHand, ivHand, handImage);
        }
        String industryLicensePhotoUrl = info.getIndustryLicensePhotoUrl();
        if (!TextUtils.isEmpty(industryLicensePhotoUrl)) {
            openPermitImage = new UploadImageBean();
            UploadImageBean.BodyBean body = new UploadImageBean.BodyBean();
            body.setImageUrl(industryLicensePhotoUrl);
            openPermitImage.setBody(body);
            showPreview(tvOpenPermit, ivOpenPermit, openPermitImage);
        }
        String certPhotoaUrl = info.getCertPhotoaUrl();
        if (!TextUtils.isEmpty(certPhotoaUrl)) {
            frontUpImage = new UploadImageBean();
            UploadImageBean.BodyBean body = new UploadImageBean.BodyBean();
            body.setImageUrl(certPhotoaUrl);
            frontUpImage.setBody(body);
            showPreview(tvfrUp, ivfrUp, frontUpImage);
        }
        String certPhotobUrl = info.getCertPhotobUrl();
        if (!TextUtils.isEmpty(certPhotobUrl)) {
            frontDownImage = new UploadImageBean();
            UploadImageBean.BodyBean body = new UploadImageBean.BodyBean();
            body.setImageUrl(certPhotobUrl);
            frontDownImage.setBody(body);
            showPreview(tvfrDown, ivfrDown, frontDownImage);
        }
        String shopPhotoUrl = info.getShopPhotoUrl();
        if (!TextUtils.isEmpty(shopPhotoUrl)) {
            shopTitleImage = new UploadImageBean();
            UploadImageBean.BodyBean body = new UploadImageBean.BodyBean();
            body.setImageUrl(shopPhotoUrl);
            shopTitleImage.setBody(body);
            showPreview(tvmdTitle, ivmdTitle, shopTitleImage);
        }
        String shopEntrancePhotoUrl = info.getShopEntrancePhotoUrl();
        if (!TextUtils.isEmpty(shopEntrancePhotoUrl)) {
            shopEntranceImage = new UploadImageBean();
            UploadImageBean.BodyBean body = new UploadImageBean.BodyBean();
            body.setImageUrl(shopEntrancePhotoUrl);
            shopEntranceImage.setBody(body);
            showPreview(tvmdindoor, ivmdindoor, shopEntranceImage);
        }
        String licensePhotoUrl = info.getLicensePhotoUrl();
        if (!TextUtils.isEmpty(licensePhotoUrl)) {
            licenseImage = new UploadImageBean();
            UploadImageBean.BodyBean body = new UploadImageBean.BodyBean();
            body.setImageUrl(licensePhotoUrl);
            licenseImage.setBody(body);
            showPreview(tv321, iv321, licenseImage);
        }
        // The organization-code bean is built whenever a URL was saved, but it is previewed only
        // for INTEGER_TWO. Type one hides that row, and refreshNextButton does not require it.
        String prgPhotoUrl = info.getPrgPhotoUrl();
        if (!TextUtils.isEmpty(prgPhotoUrl)) {
            prgImage = new UploadImageBean();
            UploadImageBean.BodyBean body = new UploadImageBean.BodyBean();
            body.setImageUrl(prgPhotoUrl);
            prgImage.setBody(body);
        }
        if (isThreeType.equals(AppConstants.INTEGER_TWO)) {
            showPreview(tvZZJGDM, ivZZJGDM, prgImage);
        }
        // Runs after all slots are restored, so a fully saved entry lets the user continue without
        // uploading again.
        refreshNextButton();
    }



    private void placeholder() {
    }

    /**
     * Marks position 1 of the four steps. The first two indicators use the in-progress drawable
     * and the last two use the not-completed one.
     */
    private void setupStepView() {
        stepViewLayout.setComplectingPosition(1);
        String[] stepsViewTexts = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] drawables = {androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ing), androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ing), androidx.core.content.ContextCompat.getDrawable(this, R.drawable.un_complete), androidx.core.content.ContextCompat.getDrawable(this, R.drawable.un_complete)};
        stepViewLayout.setStepViewTexts(stepsViewTexts, 0)//总步骤
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_208fec))//StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_cccccc))//StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_208fec))//StepsView text完成颜色
                .setStepViewUnComplectedTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_999999))//StepsView text未完成颜色
                .setStepsViewIndicatorDefaultIcon(drawables);
    }

    /**
     * Copies each slot's URL into the request bean, then opens the bank-info screen with it and
     * the entry info (null outside modify mode). Every slot is dereferenced, so this depends on
     * refreshNextButton having enabled the button. The organization-code URL is copied only for
     * INTEGER_TWO.
     */
    private void submitToBankInfo() {
        requestBean.industryLicensePhotoUrl = openPermitImage.getBody().getImageUrl();
        requestBean.certPhotoaUrl = frontUpImage.getBody().getImageUrl();
        requestBean.certPhotobUrl = frontDownImage.getBody().getImageUrl();
        requestBean.shopPhotoUrl = shopTitleImage.getBody().getImageUrl();
        requestBean.shopEntrancePhotoUrl = shopEntranceImage.getBody().getImageUrl();
        requestBean.licensePhotoUrl = licenseImage.getBody().getImageUrl();
        requestBean.handPhotoUrl = handImage.getBody().getImageUrl();
        if (isThreeType.equals(AppConstants.INTEGER_TWO)) {
            requestBean.prgPhotoUrl = prgImage.getBody().getImageUrl();
        }
        ARouter.getInstance().build("/navigateTo/WSEnterBankInfoActivity")
           .withSerializable("request_bean", requestBean)
           .withSerializable("type_modify", entryInfo)
           .navigation();
    }

    /**
     * The slot's code must be recorded before the pop-up opens, since the picker result refers
     * back to it. The pop-up cannot be dismissed by the back key or by an outside touch.
     */
    private void showPicSelectDialog(String photoType) {
        pendingPhotoType = photoType;
        new com.lxj.xpopup.XPopup.Builder(activity)
              .dismissOnBackPressed(false)
              .dismissOnTouchOutside(false)
              .asCustom(new SelectPicPop(this))
              .show();
    }

    /**
     * 上传图片
     */
    private void uploadImage(String filePath, String photoType) {
        // Posts the file with entryType sent as the literal 1 and the request tagged with this
        // activity. The photoType argument is not sent; the callback captures it and applies it on
        // success.
        try {
            PostRequest request = (PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().wstlUploadImageUrl).tag(this);
            request.isSpliceUrl(true);
            request.params("entryType",1);
            request.params("file", new File(filePath));
            request.execute(new DialogCallback<String>(WsEnterUploadActivity.this, "", true) {
                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    // attentionView may still be null here when initView returned early.
                    if (attentionView == null) {
                        attentionView = new AttentionView(WsEnterUploadActivity.this);
                    }
                    attentionView.setContent("图片上传失败，请重新上传！");
                }

                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    // A response that parses to null is dropped without any message.
                    UploadImageBean uploadImageBean = GsonUtils.getGson().fromJson(response.body(),UploadImageBean.class);
                    if (uploadImageBean == null) {
                        return;
                    }
                    // Status 200 with a body stamps the slot's code on it and routes it. A 200
                    // without a body is ignored. 499 logs the user out and goes to login. Any
                    // other status shows the server's message.
                    switch (uploadImageBean.getStatus()) {
                    case 200:
                        UploadImageBean.BodyBean body = uploadImageBean.getBody();
                        if (body != null){
                            body.setPhotoType(photoType);
                            assignImageByType(uploadImageBean);
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(WsEnterUploadActivity.this,true);
                        break;
                    default:
                        showToast(uploadImageBean.getMessage());
                        break;
                    }
                }
            });

        } catch (Exception e) {
            // Failures while building the request are only printed, and the user sees nothing.
            e.printStackTrace();
        }
    }

    /**
     * Only successful results for CHOOSE_REQUEST are handled. Each selected item's compressed path
     * is uploaded under pendingPhotoType. With single selection there is one item; an empty path
     * shows a toast and returns, which skips any later items.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        String url = localMedia.getCompressPath();
                        if (TextUtils.isEmpty(url)) {
                            showToast("获取图片出错！");
                            return;
                        }
                        uploadImage(url, pendingPhotoType);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Views are bound before initView reads them. pendingPhotoType is restored first so that a
     * picker result arriving after recreation still reaches the slot that started it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ws_enter_upload);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            pendingPhotoType = savedInstanceState.getString("pending_photo_type");
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pending_photo_type", pendingPhotoType);
    }


    /**
     * Receives the source chosen in the pop-up. 1 opens the gallery and 2 opens the camera; both
     * ask for a single compressed image returned under CHOOSE_REQUEST. Any other value does
     * nothing.
     */
    @Override
    public void selectMethod(int which) {
        switch (which) {
        case 1:
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            break;
        case 2:
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            break;
        default:
            break;
        }
    }

    /**
     * Maps each slot's image and label to a photo-type code, using the same codes that
     * assignImageByType routes on. The title and previous views close the screen.
     */
    @OnClick({R.id.tv_title, R.id.tv_previous, R.id.iv_zzjgdm, R.id.tv_zzjgdm,
            R.id.iv_open_permit, R.id.tv_open_permit,
            R.id.iv_fr_up, R.id.tv_fr_up,
            R.id.iv_fr_down, R.id.tv_fr_down,
            R.id.btn_next_step,
            R.id.iv_md_title, R.id.tv_md_title,
            R.id.iv_md_indoor, R.id.tv_md_indoor,
            R.id.iv_321, R.id.tv_321, R.id.iv_hand, R.id.tv_hand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.tv_fr_down:
        case R.id.iv_fr_down:
            showPicSelectDialog("02");
            break;
        case R.id.tv_fr_up:
        case R.id.iv_fr_up:
            showPicSelectDialog("01");
            break;
        case R.id.tv_open_permit:
        case R.id.iv_open_permit:
            showPicSelectDialog("05");
            break;
        case R.id.tv_zzjgdm:
        case R.id.iv_zzjgdm:
            showPicSelectDialog("04");
            break;
        case R.id.tv_md_title:
        case R.id.iv_md_title:
            showPicSelectDialog("06");
            break;
        case R.id.tv_md_indoor:
        case R.id.iv_md_indoor:
            showPicSelectDialog("09");
            break;
        case R.id.tv_321:
        case R.id.iv_321:
            // Type one requests code 99 and any other type requests 03. Both end up in
            // licenseImage.
            if (isThreeType.equals(AppConstants.INTEGER_ONE)) {
                showPicSelectDialog("99");
            } else {
                showPicSelectDialog("03");
            }

            break;
        case R.id.tv_hand:
        case R.id.iv_hand:
            // Only the hand-photo slot and the next button are throttled. The other slots open the
            // pop-up on every click.
            if (clickFilter.check()) {
                return;
            }
            showPicSelectDialog("1001");
            break;
        case R.id.btn_next_step:
            if (clickFilter.check()) {
                return;
            }
            submitToBankInfo();
            break;
        case R.id.tv_title:
        case R.id.tv_previous:
            finish();
            break;
        default:
            break;
        }
    }
}
