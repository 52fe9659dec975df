/*
 * Collects six photos for a merchant entry application and passes their URLs on to the bank-info
 * step. Tapping a slot stores its type code in photoType and opens a selection popup. selectMethod
 * then opens the camera or gallery, and onActivityResult uploads the compressed file under that
 * code. A successful upload reaches assignPhoto, which stores the bean in the matching field,
 * shows the image and recomputes the next-step button style. URLs from an optional modify bean
 * prefill the same fields, and submitAndNavigate copies them into the request bean before routing
 * on.
 */
package com.galmeto.dripopcircle.business.entering.wsrz.unit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;

/**
 * 商家入驻：上传证件与门店照片
 */
@Route(path = "/navigateTo/WSUnitUploadActivity")
public class WsUnitUploadActivity extends BaseActivity implements SelectPicCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.tv_fr_up)
    TextView tvFrUp;
    @BindView(R.id.iv_fr_up)
    ImageView ivFrUp;
    @BindView(R.id.tv_fr_down)
    TextView tvFrDown;
    @BindView(R.id.iv_fr_down)
    ImageView ivFrDown;
    @BindView(R.id.tv_hand)
    TextView tvHand;
    @BindView(R.id.iv_hand)
    ImageView ivHand;
    @BindView(R.id.tv_321)
    TextView tv321;
    @BindView(R.id.iv_321)
    ImageView iv321;
    @BindView(R.id.tv_md_title)
    TextView tvMdTitle;
    @BindView(R.id.iv_md_title)
    ImageView ivMdTitle;
    @BindView(R.id.tv_md_indoor)
    TextView tvMdIndoor;
    @BindView(R.id.iv_md_indoor)
    ImageView ivMdIndoor;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    private Intent intent;
    private BaseRequestBean requestBean;
    /**
     * Optional bean holding URLs saved earlier. It is used for prefill and forwarded unchanged to
     * the next step.
     */
    private WsEntryInfoBean entryInfoBean;
    private RateLimiter fastClickGuard;
    /**
     * Copied from the request bean. When it is null, setup stops before prefill.
     */
    private Integer entryType;
    private AttentionView attentionView;
    /**
     * One slot per photo kind, where null means nothing has been chosen or prefilled yet.
     * Prefilled beans carry only an image URL; uploaded ones also carry the photo type code.
     */
    private UploadImageBean certPhotoAImage, certPhotoBImage, shopPhotoImage, shopEntrancePhotoImage, handPhotoImage, licensePhotoImage;
    /**
     * Type code of the slot the user is picking a photo for. It is set when the popup opens and
     * read when the picker result comes back.
     */
    private String photoType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ws_unit_upload);
        ButterKnife.bind(this);
        // The picker runs in another activity, so this one can be recreated in between. Restoring
        // the pending code lets onActivityResult upload into the slot the user tapped.
        if (savedInstanceState != null) {
            photoType = savedInstanceState.getString("pending_photo_type");
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pending_photo_type", photoType);
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        // Created before the early returns below, so click handling always finds a guard.
        fastClickGuard = new RateLimiter();

        initStepView();

        intent = getIntent();
        // Both extras are Serializable beans from the previous step. The request bean is filled in
        // here and passed on.
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        entryInfoBean = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        attentionView = new AttentionView(this);
        // Without the request bean, the rest of setup is skipped: no prefill.
        if (requestBean == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        entryType = requestBean.entryType;
        // With no entry type the screen stays empty and prefill is skipped.
        if (entryType == null) return;
        if (entryInfoBean != null) {
            fillFromEntryInfo();
        }
        initData();
    }

    private void updateNextButtonState() {
        // Only when all six slots are filled, the license photo included, does the button get the
        // pressed style; any null slot selects the gray one. This runs after every slot change.
        if (certPhotoBImage != null && shopEntrancePhotoImage != null && certPhotoAImage != null && handPhotoImage != null && licensePhotoImage != null && shopPhotoImage != null) {
            ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
        } else {
            ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
        }
    }

    private void showImage(TextView tv, ImageView iv, UploadImageBean image) {
        // The image must have a body. An empty URL leaves the placeholder text visible and the
        // image view unchanged. For a real URL the text is hidden and Glide loads the image with
        // no fade animation.
        String imageUrl = image.getBody().getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            tv.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext())
                    .load(imageUrl)
                    .apply(new RequestOptions().dontAnimate())
                    .into(iv);
        }
    }

    private void assignPhoto(UploadImageBean image) {
        // Routes an uploaded image by its type code: 01 goes to certPhotoAImage and the fr_up
        // views, 02 to certPhotoBImage, 03 to licensePhotoImage and the 321 views, 06 and 09 to
        // the two shop photos, and 1001 to handPhotoImage. An unknown code stores nothing, yet the
        // button state is still recomputed. A null code would make the string switch throw.
        switch (image.getBody().getPhotoType()) {
            case "01":
                certPhotoAImage = image;
                showImage(tvFrUp, ivFrUp, image);
                break;
            case "02":
                certPhotoBImage = image;
                showImage(tvFrDown, ivFrDown, image);
                break;
            case "03":
                licensePhotoImage = image;
                showImage(tv321, iv321, image);
                break;
            case "06":
                shopPhotoImage = image;
                showImage(tvMdTitle, ivMdTitle, image);
                break;
            case "09":
                shopEntrancePhotoImage = image;
                showImage(tvMdIndoor, ivMdIndoor, image);
                break;
            case "1001":
                handPhotoImage = image;
                showImage(tvHand, ivHand, image);
                break;
        }
        updateNextButtonState();
    }

    private void fillFromEntryInfo() {
        // A modify bean without a body shows a toast and leaves every slot empty.
        WsEntryInfoBean.BodyBean body = entryInfoBean.getBody();
        if (body == null) {
            showToast("数据有误，请稍后重试");
            return;
        }

        // Each URL is wrapped in a new bean that holds only the URL. These beans have no type
        // code, so they are shown directly rather than going through assignPhoto.
        String handPhotoUrl = body.getHandPhotoUrl();
        if (!TextUtils.isEmpty(handPhotoUrl)) {
            handPhotoImage = new UploadImageBean();
            UploadImageBean.BodyBean b = new UploadImageBean.BodyBean();
            b.setImageUrl(handPhotoUrl);
            handPhotoImage.setBody(b);
            showImage(tvHand, ivHand, handPhotoImage);
        }
        String certPhotoaUrl = body.getCertPhotoaUrl();
        if (!TextUtils.isEmpty(certPhotoaUrl)) {
            certPhotoAImage = new UploadImageBean();
            UploadImageBean.BodyBean b = new UploadImageBean.BodyBean();
            b.setImageUrl(certPhotoaUrl);
            certPhotoAImage.setBody(b);
            showImage(tvFrUp, ivFrUp, certPhotoAImage);
        }
        String certPhotobUrl = body.getCertPhotobUrl();
        if (!TextUtils.isEmpty(certPhotobUrl)) {
            certPhotoBImage = new UploadImageBean();
            UploadImageBean.BodyBean b = new UploadImageBean.BodyBean();
            b.setImageUrl(certPhotobUrl);
            certPhotoBImage.setBody(b);
            showImage(tvFrDown, ivFrDown, certPhotoBImage);
        }
        //门店标识
        String shopPhotoUrl = body.getShopPhotoUrl();
        if (!TextUtils.isEmpty(shopPhotoUrl)) {
            shopPhotoImage = new UploadImageBean();
            UploadImageBean.BodyBean b = new UploadImageBean.BodyBean();
            b.setImageUrl(shopPhotoUrl);
            shopPhotoImage.setBody(b);
            showImage(tvMdTitle, ivMdTitle, shopPhotoImage);
        }
        //门店照片
        String shopEntrancePhotoUrl = body.getShopEntrancePhotoUrl();
        if (!TextUtils.isEmpty(shopEntrancePhotoUrl)) {
            shopEntrancePhotoImage = new UploadImageBean();
            UploadImageBean.BodyBean b = new UploadImageBean.BodyBean();
            b.setImageUrl(shopEntrancePhotoUrl);
            shopEntrancePhotoImage.setBody(b);
            showImage(tvMdIndoor, ivMdIndoor, shopEntrancePhotoImage);
        }

        //三证合一
        String licensePhotoUrl = body.getLicensePhotoUrl();
        if (!TextUtils.isEmpty(licensePhotoUrl)) {
            licensePhotoImage = new UploadImageBean();
            UploadImageBean.BodyBean b = new UploadImageBean.BodyBean();
            b.setImageUrl(licensePhotoUrl);
            licensePhotoImage.setBody(b);
            showImage(tv321, iv321, licensePhotoImage);
        }

        // A single recompute after all six checks, so a fully prefilled bean gets the pressed
        // style at once.
        updateNextButtonState();
    }

    private void initData() {

    }


    private void initStepView() {
        // Marks index 1, the second step, as current. The first two icons use the in-progress
        // drawable and the last two the not-completed one.
        stepViewLayout.setComplectingPosition(1);

        String[] stepTexts = new String[]{"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] drawables = new Drawable[4];
        drawables[0] = ContextCompat.getDrawable(this, R.drawable.ing);
        drawables[1] = ContextCompat.getDrawable(this, R.drawable.ing);
        drawables[2] = ContextCompat.getDrawable(this, R.drawable.un_complete);
        drawables[3] = ContextCompat.getDrawable(this, R.drawable.un_complete);
        stepViewLayout.setStepViewTexts(stepTexts, 0)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(drawables);
    }

    @OnClick({R.id.tv_title, R.id.btn_next_step, R.id.tv_previous,
            R.id.tv_fr_up, R.id.iv_fr_up, R.id.tv_fr_down, R.id.iv_fr_down, R.id.tv_hand,
            R.id.iv_hand, R.id.tv_321, R.id.iv_321, R.id.tv_md_title, R.id.iv_md_title,
            R.id.tv_md_indoor, R.id.iv_md_indoor})
    public void onViewClicked(View view) {
        // Title and previous both just close the screen. Only next step and the hand photo pass
        // through fastClickGuard, and when check() returns true the click is dropped. The other
        // photo slots open the popup on every tap.
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.tv_previous:
                finish();
                break;
            case R.id.btn_next_step:
                if (fastClickGuard.check()) {
                    return;
                }
                submitAndNavigate();
                break;
            case R.id.tv_hand:
            case R.id.iv_hand:
                if (fastClickGuard.check()) {
                    return;
                }
                showPicSelectDialog("1001");
                break;
            case R.id.tv_fr_up:
            case R.id.iv_fr_up:
                showPicSelectDialog("01");
                break;
            case R.id.tv_fr_down:
            case R.id.iv_fr_down:
                showPicSelectDialog("02");
                break;
            case R.id.tv_321:
            case R.id.iv_321:
                showPicSelectDialog("03");
                break;
            case R.id.tv_md_title:
            case R.id.iv_md_title:
                showPicSelectDialog("06");
                break;
            case R.id.tv_md_indoor:
            case R.id.iv_md_indoor:
                showPicSelectDialog("09");
                break;
        }
    }

    private void submitAndNavigate() {
        // Copies the five required URLs without null checks, so each of those slots must be filled
        // before this runs. The license URL is copied only when present; otherwise the request
        // bean keeps the value it already had.
        requestBean.certPhotoaUrl = certPhotoAImage.getBody().getImageUrl();
        requestBean.certPhotobUrl = certPhotoBImage.getBody().getImageUrl();
        requestBean.shopPhotoUrl = shopPhotoImage.getBody().getImageUrl();
        requestBean.shopEntrancePhotoUrl = shopEntrancePhotoImage.getBody().getImageUrl();
        requestBean.handPhotoUrl = handPhotoImage.getBody().getImageUrl();
        if (licensePhotoImage != null)
            requestBean.licensePhotoUrl = licensePhotoImage.getBody().getImageUrl();
        // The updated request bean and the modify bean, which may be null, go to the bank-info
        // screen under the same keys this screen read them from.
        ARouter.getInstance().build("/navigateTo/WSUnitBankInfoActivity")
                .withSerializable("request_bean", requestBean)
                .withSerializable("type_modify", entryInfoBean)
                .navigation();
    }

    /**
     * 选择照片弹窗
     */
    private void showPicSelectDialog(String callbackType) {
        // Records the slot before the popup opens. The popup can't be closed with back or an
        // outside touch, and it is handed this activity, which implements SelectPicCallback.
        photoType = callbackType;
        new com.lxj.xpopup.XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SelectPicPop(this))
                .show();
    }

    // 上传图片
    private void uploadImage(String imagePath, final String type) {
        try {
            // Posts the file as a multipart field along with entryType 1. tag(this) groups the
            // request under this activity so it can be cancelled by tag.
            PostRequest<String> request = com.lzy.okgo.OkGo.post(ApiUrls.getInstance().wstlUploadImageUrl);
            request.tag(this);
            request.isSpliceUrl(true);
            request.params("entryType", 1);
            request.params("file", new File(imagePath));
            request.execute(new DialogCallback<String>(this, "", true) {
                @Override
                public void onSuccess(Response<String> response) {
                    UploadImageBean imageFile = null;
                    String data = response.body();
                    // The body is parsed with Gson, and a null result, for example from an empty
                    // body, ends handling without feedback.
                    imageFile = GsonUtils.getGson().fromJson(data, UploadImageBean.class);
                    if (imageFile == null) return;
                    // On 200 the body is tagged with the type captured when the upload started,
                    // not the current photoType field, so picking another slot meanwhile can't
                    // misroute it. 499 logs out and opens login, and any other status shows the
                    // server's message.
                    switch (imageFile.getStatus()) {
                        case 200:
                            UploadImageBean.BodyBean body = imageFile.getBody();
                            if (body != null) {
                                body.setPhotoType(type);
                                assignPhoto(imageFile);
                            }
                            break;
                        case 499:
                            AppUtils.logoutAndGoToLogin(WsUnitUploadActivity.this, true);
                            break;
                        default:
                            showToast(imageFile.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Network or HTTP failures only set text on the attention view; the slot and
                    // button state stay as they were.
                    attentionView.setContent("图片上传失败，请重新上传！");
                }
            });
        } catch (Exception e) {
            // Exceptions while building or sending the request are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    /**
     * 选择图片回调
     */
    @Override
    public void selectMethod(int method) {
        // Method 2 opens the camera and 1 the gallery. Both are single-select with compression and
        // return under CHOOSE_REQUEST; any other value does nothing.
        if (method == 2) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.createEngine())
                    .selectionMode(PictureConfig.SINGLE)// 单选or多选
                    .isCompress(true)// 是否压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (method == 1) {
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
        // Cancelled picks and other request codes are ignored, and photoType stays pending.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : list) {
                        // Only the compressed path is uploaded. An empty one shows a toast and
                        // returns, which skips any remaining items. Each item is uploaded under
                        // the current photoType.
                        String path = media.getCompressPath();
                        if (TextUtils.isEmpty(path)) {
                            showToast("获取图片出错！");
                            return;
                        }
                        uploadImage(path, photoType);
                    }
                    break;
            }
        }
    }

}
