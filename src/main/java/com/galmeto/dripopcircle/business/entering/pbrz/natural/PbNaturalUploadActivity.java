/*
 * Collects the images for the middle step of a three-step merchant entry flow (shop photos, a
 * licence photo and one image per required qualification), then copies their codes, URLs and ids
 * into the incoming request bean and routes it to the next screen. Each image follows the same
 * path: showPicSelector records photoType and uploadPosition, the chooser popup calls
 * selectMethod, and PictureSelector returns to onActivityResult. The compressed file is then
 * posted by uploadWsImage or uploadCertImage, and onImageUploaded stores the result and refreshes
 * the next button. A null photoType marks a qualification slot, indexed by its position in
 * qualityList. The agreement request and its observer decide whether the agree checkbox gates the
 * next button, and a separate verification-code dialog path can post the request JSON straight to
 * the save endpoint.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.natural;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.dialog.VerifyCodeDialog;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.ui.adapter.PbQualityAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.ContractTextUtils;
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
import com.xiaopu.address.address.bean.DistrictBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered with ARouter under this path; callers pass the "request_bean" Serializable, and
 * optionally "type_modify" and the "quality_cert" Parcelable.
 */
@Route(path = "/navigateTo/NaturalUploadCertActivity")
public class PbNaturalUploadActivity extends BaseActivity implements SelectPicCallback {

    public static final String TAG = PbNaturalUploadActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;

    @BindView(R.id.uv_md_title)
    UploadIvView uvMdTitle;
    @BindView(R.id.uv_indoor)
    UploadIvView uvIndoor;
    @BindView(R.id.uv_321)
    UploadIvView uv321;
    @BindView(R.id.tv_jyz)
    TextView tvJyz;
    @BindView(R.id.tv_dpmt)
    TextView tvDpmt;
    @BindView(R.id.tv_dpnj)
    TextView tvDpnj;

    @BindView(R.id.rv_quality)
    RecyclerView rvQuality;

    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;

    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    /**
     * Request carried through the flow; submitNext writes the image fields into it and passes it
     * on, and without it the screen only shows an error toast.
     */
    private BaseRequestBean requestBean;
    /**
     * Hold the latest uploaded or prefilled image for each fixed slot; they stay null until set,
     * and submitNext copies only the non-null ones.
     */
    private UploadImageBean shopPhotoBean, shopEntranceBean, licenseBean;
    private PbQualityAdapter qualityAdapter;
    /**
     * Index of the qualification slot being picked, kept between showPicSelector and
     * onActivityResult because the picker result carries no slot.
     */
    private int uploadPosition;
    private RateLimiter clickUtils;
    /**
     * Type code of the fixed slot for the pending pick; null means the pick targets the
     * qualification list at uploadPosition.
     */
    private String photoType;
    private VerifyCodeDialog verifyCodeDialog;
    private AttentionView attentionView;
    /**
     * Read from requestBean only so initView can reject a missing value.
     */
    private Integer entryType;
    /**
     * Sent as the entryType form field for shop image uploads; qualification uploads send 3
     * instead.
     */
    private int entryTypeCode;
    private Intent intent;
    /**
     * Prior entry data when editing; it prefills the slots and is forwarded unchanged to the next
     * screen.
     */
    private WsEntryInfoBean modifyBean;
    private CommonViewModel viewModel;
    /**
     * One entry per required qualification, built from quality_cert with the label plus a leading
     * asterisk as its message; an entry counts as filled once its body has a non-empty image URL.
     * The adapter holds this same list object.
     */
    private ArrayList<UploadImageBean> qualityList = new ArrayList<>();

    // 文本以 * 开头时把星号标红
    private void setTextColor(TextView textView) {
        // Only the first character gets the red span, so "*门店门头" shows a red asterisk followed by
        // plain text; text without the asterisk is set back unchanged.
        String text = textView.getText().toString();
        if (text.startsWith("*")) {
            SpannableString spannableString = new SpannableString(text);
            int red = Color.parseColor("#dd0000");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(red);
            spannableString.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_natural_upload);
        ButterKnife.bind(this);
        // observeAgreement must run before requestAgreement because it assigns viewModel, which
        // requestAgreement dereferences.
        observeAgreement();
        initView();
        requestAgreement();
    }

    private void initPlaceholder() {
    }

    private void initQualityList() {
        // Reached only when quality_cert is present, so qualityAdapter stays null otherwise; child
        // clicks in an item go to onQualityItemClick with the adapter position.
        rvQuality.setVisibility(View.VISIBLE);
        qualityAdapter = new PbQualityAdapter(R.layout.item_pb_quality_layout, qualityList);
        rvQuality.setAdapter(qualityAdapter);
        qualityAdapter.setOnItemChildClickListener((adapter, view, position) -> onQualityItemClick(adapter, view, position));
    }

    private void initStepView() {
        // Marks index 1, the middle of the three labels, as the current step; the drawable array
        // is ordered completed, in progress, not reached, and the first two share one icon.
        stepViewLayout.setComplectingPosition(1);
        String[] sv = {"入驻类型", "基本信息", "提交申请"};
        Drawable completedDefaultStepDrawable = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable completingDefaultStepDrawable = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable defaultStepDrawable = ContextCompat.getDrawable(this, R.drawable.un_complete);
        Drawable[] drawables = {completedDefaultStepDrawable, completingDefaultStepDrawable, defaultStepDrawable};
        stepViewLayout.setStepViewTexts(sv, 0).setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))//设置StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsView text完成线的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//设置StepsView text未完成线的颜色
                .setStepsViewIndicatorDefaultIcon(drawables);
    }

    private void observeAgreement() {
        // Registers the agreement result handler on the view model's repository data, with this
        // activity as the lifecycle owner.
        viewModel = getViewModel(CommonViewModel.class);
        viewModel.repository.getAgreementData().observe(this, resource -> handleAgreementResult(resource));
    }

    @OnClick({R.id.uv_321, R.id.uv_indoor, R.id.uv_md_title, R.id.btn_next_step, R.id.tv_previous, R.id.tv_title})
    public void onViewClicked(View view) {
        // The three fixed image slots pass their type code with position 0, which is ignored
        // because a non-null photoType routes the upload to uploadWsImage.
        switch (view.getId()) {
            case R.id.tv_previous:
            case R.id.tv_title:
                finish();
                break;
            case R.id.uv_md_title:
                showPicSelector("06", 0);
                break;
            case R.id.uv_indoor:
                showPicSelector("09", 0);
                break;
            case R.id.uv_321:
                showPicSelector("03", 0);
                break;
            case R.id.btn_next_step:
                // When the rate limiter's check returns true the tap is dropped before submitNext
                // runs.
                if (clickUtils.check()) return;
                submitNext();
                break;
            default:
                break;
        }
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        btnNextStep.setText("下一步");
        // Created before the validity check, so the next-step handler has a limiter even when
        // initView returns early.
        clickUtils = new RateLimiter();
        initStepView();

        intent = getIntent();
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        modifyBean = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        entryType = requestBean != null ? requestBean.entryType : null;
        attentionView = new AttentionView(this);
        // On a missing request or entry type the toast is the only feedback; the quality list,
        // prefill, label colouring and checkbox listener below are all skipped.
        if (requestBean == null || entryType == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }

        DistrictBean certBean = intent.getParcelableExtra("quality_cert");
        // A span count of 1 lays the qualification cards out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvQuality.setLayoutManager(layoutManager);
        if (certBean != null) {

            List<String> qualifications = certBean.getQualifications();
            // Each label becomes an empty slot whose body has no image URL, so
            // allQualificationsFilled stays false until every slot is uploaded; qualifications
            // ["A","B"] give the entries "*A" and "*B".
            for (int i = 0; i < qualifications.size(); i++) {
                UploadImageBean bean = new UploadImageBean(false, "*" + qualifications.get(i));
                bean.setBody(new UploadImageBean.BodyBean());
                qualityList.add(bean);
            }
            initQualityList();
        }


        entryTypeCode = AppConstants.WS_ENTRY_TYPE;

        // Prefill runs after qualityList is built because it overlays the stored URLs onto those
        // slots by index.
        if (modifyBean != null) {
            fillFromModify();
        }

        initPlaceholder();

        setTextColor(tvJyz);
        setTextColor(tvDpmt);
        setTextColor(tvDpnj);


        // Every change of the check recomputes the next button state.
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeChanged(buttonView, isChecked));
    }


    private void onQualityItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position + 1 <= size is the same as position < size, so an out-of-range position opens
        // no picker; the null photoType marks the pick as a qualification upload.
        if (qualityList.size() != 0 && position + 1 <= qualityList.size()) {
            showPicSelector(null, position);
        }
    }

    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        updateNextButton();
    }

    private void updateNextButton() {
        // The agreement gate applies only while the agreement row is visible; a hidden row, as
        // after a failed or empty agreement request, skips it.
        if (llAgreement.getVisibility() == View.VISIBLE && !cbAgree.isChecked()) {
            ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            return;
        }

        // Only the qualification slots decide enabling, and the shop and licence photos are not
        // checked here; with no qualifications at all the loop finds nothing missing and the
        // button enables.
        if (allQualificationsFilled()) {

            ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            return;
        }

        ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
    }

    private void handleAgreementResult(Resource resource) {
        // The row is shown only for a successful result with a non-empty list; failure and empty
        // results both hide it, which also lifts the agree requirement in updateNextButton and
        // submitNext.
        if (resource.isSuccess()) {
            List agreementBeans = (List) resource.getData();
            if (agreementBeans != null && agreementBeans.size() != 0) {
                llAgreement.setVisibility(View.VISIBLE);
                tvAgreement.setText(ContractTextUtils.buildContractText(agreementBeans));
                // LinkMovementMethod lets the clickable spans in the built contract text respond
                // to taps.
                tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                llAgreement.setVisibility(View.GONE);
            }
        } else {
            llAgreement.setVisibility(View.GONE);
        }
    }

    private void fillFromModify() {
        // The shop and entrance slots are always rebuilt from the stored data, even when those
        // fields are empty; showUploadedImage then skips drawing when the URL is null.
        WsEntryInfoBean.BodyBean data = modifyBean.getBody();

        shopPhotoBean = new UploadImageBean();
        UploadImageBean.BodyBean merchantPhotoBodyBean = new UploadImageBean.BodyBean();
        merchantPhotoBodyBean.setImageCode(data.getShopPhotoCode());
        merchantPhotoBodyBean.setImageUrl(data.getShopPhotoUrl());
        merchantPhotoBodyBean.setImageId(data.getShopPhotoId());
        shopPhotoBean.setBody(merchantPhotoBodyBean);
        showUploadedImage(uvMdTitle, shopPhotoBean);

        shopEntranceBean = new UploadImageBean();
        UploadImageBean.BodyBean storePhotoBodyBean = new UploadImageBean.BodyBean();
        storePhotoBodyBean.setImageCode(data.getShopEntrancePhotoCode());
        storePhotoBodyBean.setImageUrl(data.getShopEntrancePhotoUrl());
        shopEntranceBean.setBody(storePhotoBodyBean);
        showUploadedImage(uvIndoor, shopEntranceBean);

        // Stored qualifications are a comma-separated URL list, matched to the slots by index.
        String qualifications = data.getQualifications();
        if (!TextUtils.isEmpty(qualifications)) {
            ArrayList<String> qualificationsList = new ArrayList<>();
            if (!TextUtils.isEmpty(qualifications)) {
                qualificationsList.addAll(Arrays.asList(qualifications.split(",")));
            }

            for (int i = 0; i < qualityList.size(); i++) {
                UploadImageBean bean = qualityList.get(i);
                String url;
                try {
                    // A stored list shorter than qualityList throws here and ends the loop,
                    // leaving the later slots empty: for "u1,u2" and three slots, slots 0 and 1
                    // get URLs and slot 2 stays empty. Stored URLs beyond the slot count are
                    // ignored.
                    url = qualificationsList.get(i);
                } catch (Exception e) {
                    break;
                }
                if (bean != null && !TextUtils.isEmpty(url)) {
                    // The existing bean is kept so its asterisk label message survives; only its
                    // body is replaced with one holding the stored URL.
                    bean.setUpdate(true);
                    UploadImageBean.BodyBean boy = new UploadImageBean.BodyBean();
                    boy.setImageUrl(url);
                    bean.setBody(boy);
                    qualityList.set(i, bean);
                }
            }
            // The adapter exists only when quality_cert was supplied.
            if (qualityAdapter != null) {
                qualityAdapter.notifyDataSetChanged();
            }
        }

        String licensePhotoId = data.getLicensePhotoId();
        String licensePhotoUrl = data.getLicensePhotoUrl();
        String licensePhotoCode = data.getLicensePhotoCode();
        // Unlike the two shop slots, the licence slot is prefilled only when a URL is stored, so
        // submitNext's licence check still stops when none was saved.
        if (!TextUtils.isEmpty(licensePhotoUrl)) {
            licenseBean = new UploadImageBean();
            UploadImageBean.BodyBean licensePhotoBodyBean = new UploadImageBean.BodyBean();
            licensePhotoBodyBean.setImageUrl(licensePhotoUrl);
            licensePhotoBodyBean.setImageCode(licensePhotoCode);
            licensePhotoBodyBean.setImageId(licensePhotoId);
            licenseBean.setBody(licensePhotoBodyBean);
            showUploadedImage(uv321, licenseBean);
        }
        // Prefilled slots may complete the qualifications, so the button state is recomputed.
        updateNextButton();

    }

    private void showUploadedImage(UploadIvView uploadIvView, UploadImageBean bean) {
        // A missing bean, body or URL leaves the view in its empty state.
        if (bean == null) {
            return;
        }

        UploadImageBean.BodyBean body = bean.getBody();
        if (body == null || body.getImageUrl() == null) {
            return;
        }
        // Switches the slot view to its image state, then Glide loads the URL into its image view
        // without the transition animation.
        uploadIvView.showImage();
        Glide.with(this)
                .load(bean.getBody().getImageUrl())
                .apply(new RequestOptions().dontAnimate())
                .into(uploadIvView.getImageView());
    }

    /**
     * 图片上传成功后，按图片类型更新对应的图片
     */
    private void onImageUploaded(UploadImageBean bean) {
        // An empty photoType means the upload came from uploadCertImage, which puts the slot index
        // in category instead of a type code.
        UploadImageBean.BodyBean data = bean.getBody();
        String photoType = data.getPhotoType();
        if (TextUtils.isEmpty(photoType)) {
            //这里的position是点击的位置
            int position = data.getCategory();

            bean.setUpdate(true);
            // The server bean replaces the slot, so the label message is copied over from the old
            // entry to keep the card's title.
            bean.setMessage(qualityList.get(position).getMessage());
            qualityList.set(position, bean);
            qualityAdapter.notifyDataSetChanged();
        } else {
            // The codes match the ones onViewClicked passes: "03" for the uv321 view, "06" for the
            // shop title view and "09" for the indoor view; an unknown code changes nothing.
            switch (photoType) {
                case "03":
                    licenseBean = bean;
                    showUploadedImage(uv321, licenseBean);
                    break;
                case "06":
                    shopPhotoBean = bean;
                    showUploadedImage(uvMdTitle, shopPhotoBean);
                    break;
                case "09":
                    shopEntranceBean = bean;
                    showUploadedImage(uvIndoor, shopEntranceBean);
                    break;
                default:
                    break;
            }
        }

        // Runs after every branch so the button reflects the newly filled slot.
        updateNextButton();
    }

    /**
     * 请求商家协议
     */
    private void requestAgreement() {
        // The arguments go to the repository as given; the outcome arrives through the observer
        // set up in observeAgreement.
        viewModel.repository.requestAgreements("50", "1", "01");
    }

    /**
     * 点击下一步
     */
    private void submitNext() {
        // Checked again here, so an unchecked but visible agreement stops navigation with a toast
        // whatever state the button is in.
        boolean isChecked = cbAgree.isChecked();
        if (llAgreement.getVisibility() == View.VISIBLE && !isChecked) {
            showToast("请勾选同意相关协议！");
            return;
        }

        // For merchant type "02" the licence photo is required, and when it is missing the method
        // returns without a message; other types may continue without one.
        String type = requestBean.merchantType;
        if (type.equals("02")) {
            if (licenseBean == null) {
                return;
            }
        }

        // Empty qualification slots are skipped; when no slot has a URL, requestBean keeps its
        // previous qualifications value.
        String qualifications = joinQualifications();
        if (!TextUtils.isEmpty(qualifications)) {
            requestBean.qualifications = qualifications;
        }

        // Each copy happens only for a non-null slot, so fields already on requestBean stay as
        // they are when that slot was never set.
        if (shopPhotoBean != null) {
            requestBean.shopPhotoCode = shopPhotoBean.getBody().getImageCode();
            requestBean.shopPhotoUrl = shopPhotoBean.getBody().getImageUrl();
            requestBean.shopPhotoId = shopPhotoBean.getBody().getImageId();
        }

        if (shopEntranceBean != null) {
            requestBean.shopEntrancePhotoCode = shopEntranceBean.getBody().getImageCode();
            requestBean.shopEntrancePhotoUrl = shopEntranceBean.getBody().getImageUrl();
        }

        if (licenseBean != null) {
            requestBean.licensePhotoCode = licenseBean.getBody().getImageCode();
            requestBean.licensePhotoUrl = licenseBean.getBody().getImageUrl();
            requestBean.licensePhotoId = licenseBean.getBody().getImageId();
        }

        // Both beans are forwarded under the same keys this screen read, so the next screen gets
        // the request and the edit data.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/navigateTo/NaturalBankCardInfoActivity")
                .withSerializable("request_bean", requestBean)
                .withSerializable("type_modify", modifyBean)
                .navigation();
    }

    /**
     * 提交入驻信息
     *
     * @param json 请求体
     */
    private void submitEntryInfo(String json) {
        // Posts the JSON body to the save endpoint; status 200 opens the success screen with the
        // parsed bean, 499 logs out and goes to login, and any other status toasts the server
        // message. A null parse result does nothing.
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().wsEntryInfoSaveUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json, true) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        WsEntryInfoSaveBean bean = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoSaveBean.class);
                        if (bean == null) {
                            return;
                        }
                        int status = bean.getStatus();
                        switch (status) {
                            case 200:
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/PbSubmitSuccessActivity")
                                        .withSerializable("wsEntryInfoSaveBean", bean)
                                        .navigation();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(PbNaturalUploadActivity.this,true);
                                break;
                            default:
                                showToast(bean.getMessage());
                                break;
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * 显示验证码弹窗
     */
    private void showVerifyCodeDialog() {
        // Created and wired only once and reused on later calls, so the phone number is read only
        // on the first show.
        if (verifyCodeDialog == null) {
            verifyCodeDialog = new VerifyCodeDialog(this);
            UserBean userBean = UserPrefs.getUserInfo(this);
            if (userBean != null) {
                verifyCodeDialog.setPhoneNumber(userBean.getPhone());
            }
            verifyCodeDialog.setOnVerifyListener(new VerifyCodeDialog.VerifyListener() {
                @Override
                public void onSubmit(String code) {
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                        return;
                    }
                    // The code is stored on requestBean itself, so it stays set for any later
                    // serialisation of that bean.
                    requestBean.vaildCode = code;
                    // The regex matches a backslash followed by n, so escaped newlines inside JSON
                    // string values are stripped: a value written as a\nb is sent as ab.
                    String json = GsonUtils.getGson().toJson(requestBean).replaceAll("\\\\n", "");
                    submitEntryInfo(json);
                    verifyCodeDialog.dismiss();
                }

                @Override
                public void onRequestCode() {
                    sendVerifyCode();
                }
            });
        }
        if (!verifyCodeDialog.isShowing()) {
            verifyCodeDialog.show();
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // Without stored user info there is no phone number to send to, so no request is made.
        UserBean userBean = UserPrefs.getUserInfo(this);
        if (userBean == null) {
            showToast("未能获取到用户手机号，请退出重试");
            return;
        }
        // The code request is built from BaseRequestBean.getInstance() with only the phone set,
        // not from requestBean.
        BaseRequestBean codeRequestBean = BaseRequestBean.getInstance();
        codeRequestBean.principalPhone = userBean.getPhone();
        String json = GsonUtils.getGson().toJson(codeRequestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().openCodeUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        OpenCodeBean bean = GsonUtils.getGson().fromJson(response.body(), OpenCodeBean.class);
                        if (bean == null) {
                            return;
                        }
                        int status = bean.getStatus();
                        switch (status) {
                            case 200:
                                // Success starts the dialog countdown; the null check covers a
                                // response that arrives after onDestroy has cleared the dialog.
                                if (verifyCodeDialog != null) {
                                    verifyCodeDialog.startCountdown();
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(PbNaturalUploadActivity.this, false);
                                break;
                            default:
                                // Failures on this request show in the attention view rather than
                                // a toast.
                                attentionView.setContent(bean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * 上传资质
     *
     * @param filePath 文件路径
     * @param category 分类
     */
    private void uploadCertImage(String filePath, int category) {
        try {
            // category is the qualification slot index; it is stamped onto the returned body so
            // onImageUploaded can put the result back into that slot.
            com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("entryType", 3)
                    .params("file", new File(filePath))
                    .execute(new DialogCallback<String>(this, "", true) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            UploadImageBean bean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                            if (bean == null) {
                                return;
                            }
                            int status = bean.getStatus();
                            switch (status) {
                                case 200:
                                    UploadImageBean.BodyBean upBean = bean.getBody();
                                    if (upBean != null) {
                                        upBean.setCategory(category);
                                        onImageUploaded(bean);
                                    }
                                    break;
                                case 499:
                                    AppUtils.logoutAndGoToLogin(PbNaturalUploadActivity.this,true);
                                    break;
                                default:
                                    showToast(bean.getMessage());
                                    break;
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A network error leaves the slot unchanged and shows a retry message
                            // in the attention view.
                            attentionView.setContent("图片上传失败，请重新上传！");
                        }
                    });
        } catch (Exception e) {
            // Exceptions while building the request are only printed; no upload starts and the
            // user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * 上传门店图片
     *
     * @param filePath  文件路径
     * @param photoType 图片类型
     */
    private void uploadWsImage(String filePath, String photoType) {
        try {
            // photoType is sent as wsImageType and stamped onto the returned body, which is how
            // onImageUploaded picks the target view.
            com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("entryType", entryTypeCode)
                    .params("wsImageType", photoType)
                    .params("file", new File(filePath))
                    .execute(new DialogCallback<String>(this, "", true) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            UploadImageBean bean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                            if (bean == null) {
                                return;
                            }
                            int status = bean.getStatus();
                            switch (status) {
                                case 200:
                                    UploadImageBean.BodyBean upBean = bean.getBody();
                                    if (upBean != null) {
                                        upBean.setPhotoType(photoType);
                                        onImageUploaded(bean);
                                    }
                                    break;
                                case 499:
                                    AppUtils.logoutAndGoToLogin(PbNaturalUploadActivity.this,true);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the pending photoType and uploadPosition in place until the next
        // showPicSelector overwrites them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // Selection is single-mode, so the list normally holds one item; each item is
                    // logged in detail before upload.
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
                        // Only the compressed path is uploaded, which the picker fills because
                        // isCompress(true) is set; an empty path shows a toast and returns,
                        // dropping any remaining items.
                        String path = media.getCompressPath();
                        if (TextUtils.isEmpty(path)) {
                            showToast("获取图片出错！");
                            return;
                        }
                        // The fields set in showPicSelector choose the upload route for this
                        // result.
                        if (photoType == null) {
                            uploadCertImage(path, uploadPosition);
                        } else {
                            uploadWsImage(path, photoType);
                        }
                    }
                    break;
                default:
                    break;
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and dismisses the dialog so it does not outlive the window; clearing
        // the field lets a late code response skip startCountdown.
        super.onDestroy();
        if (verifyCodeDialog != null) {
            verifyCodeDialog.cancelCountdown();
            if (verifyCodeDialog.isShowing()) {
                verifyCodeDialog.dismiss();
            }
            verifyCodeDialog = null;
        }
    }

    private void showPicSelector(String photoType, int position) {
        // Stored before the popup opens because the picker result in onActivityResult carries
        // neither value; back presses and outside taps cannot close the popup.
        this.photoType = photoType;
        uploadPosition = position;
        new com.lxj.xpopup.XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SelectPicPop(this))
                .show();
    }

    @Override
    public void selectMethod(int method) {
        // Called back by SelectPicPop: 2 opens the camera, 1 opens the gallery and any other value
        // does nothing. Both request one compressed image under CHOOSE_REQUEST, so
        // onActivityResult handles them the same way.
        if (method == 2) {
            //拍照
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.create())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (method == 1) {
            //相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.create())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    private String joinQualifications() {
        // Joins the non-empty slot URLs with commas and trims the trailing comma, so URLs "u1", ""
        // and "u3" give "u1,u3"; returns null when no slot has a URL.
        StringBuilder build = new StringBuilder();
        List<UploadImageBean> beans = qualityList;
        for (int i = 0; i < beans.size(); i++) {
            UploadImageBean bean = beans.get(i);
            String imageUrl = bean.getBody().getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) continue;
            build.append(imageUrl).append(",");
        }
        if (TextUtils.isEmpty(build)) return null;
        return build.substring(0, build.length() - 1);
    }

    public boolean allQualificationsFilled() {
        // Any null entry, null body or empty URL makes the result false; an empty list gives true.
        for (int i = 0; i < qualityList.size(); i++) {
            UploadImageBean qualityBean = qualityList.get(i);
            if (qualityBean == null) {
                return false;
            }
            if (qualityBean.getBody() == null) {
                return false;
            }
            if (TextUtils.isEmpty(qualityBean.getBody().getImageUrl())) {
                return false;
            }
        }
        return true;
    }

}
