/*
 * Collects the photos for one step of a merchant entry flow and then forwards the accumulated
 * request bean to the bank-card screen. Tapping an upload view or a qualification row calls
 * pickPhoto, which stores the pending photo type and row. The SelectPicPop choice reaches
 * selectMethod and opens the picture selector, and onActivityResult sends the compressed file to
 * uploadTypedImage or uploadQualityImage. handleUploadResult stores each successful upload in one
 * of three photo fields or in qualityList, and updateNextButton then recomputes whether the next
 * button is enabled. The agreement panel, shown or hidden by the view model's result, also gates
 * that button.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.unit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.OpenCodeBean;
import com.galmeto.dripopcircle.bean.UploadImageBean;
import com.galmeto.dripopcircle.bean.UploadImageBean.BodyBean;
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
 * Other screens open this activity through this ARouter path, and goToBankCardInfo leaves it the
 * same way, through the next step's path.
 */
@Route(path = "/navigateTo/UnitEnterUploadCertActivity")
public class PbUnitUploadActivity extends BaseActivity implements SelectPicCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dpmt)
    TextView tvDpmt;
    @BindView(R.id.uv_md_title)
    UploadIvView uvMdTitle;
    @BindView(R.id.uv_indoor)
    UploadIvView uvIndoor;
    @BindView(R.id.tv_dpnj)
    TextView tvDpnj;
    @BindView(R.id.uv_321)
    UploadIvView uv321;
    @BindView(R.id.tv_yyzh)
    TextView tvYyzh;
    @BindView(R.id.tv_jyz)
    TextView tvJyz;
    @BindView(R.id.rv_quality)
    RecyclerView rvQuality;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;

    /**
     * 相关协议
     */
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * 是否同意勾选框
     */
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;

    /**
     * Each photo field holds the server response of the latest successful upload for its slot.
     * Null means that slot has no image yet, and updateNextButton requires all three to be
     * non-null.
     */
    private UploadImageBean shopPhotoBean; //商家门头照
    /**
     * Filled by photo type "09" uploads or by restoreFromModify, and shown in uvIndoor.
     */
    private UploadImageBean shopEntrancePhotoBean; //商家门头照
    /**
     * Filled by photo type "03" uploads or by restoreFromModify, and shown in uv321.
     */
    private UploadImageBean licensePhotoBean; //营业执照正面照

    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    /**
     * Receives the messages from failed image uploads and from rejected verification-code
     * requests.
     */
    private AttentionView attentionView;

    /**
     * Created only when the intent carries a quality_cert DistrictBean, so it stays null on
     * screens without qualification rows.
     */
    private PbQualityAdapter qualityAdapter;

    private Intent intent;

    /**
     * Holds one row per qualification name. The list is handed to the adapter in setupQualityList,
     * and handleUploadResult and restoreFromModify replace rows in it by index and then notify the
     * adapter.
     */
    private ArrayList<UploadImageBean> qualityList = new ArrayList<>();
    private BaseRequestBean requestBean; //传进来的请求参数bean
    private WsEntryInfoBean modifyBean; //传进来的修改时需要的参数bean
    /**
     * Copied from requestBean in initView; a null value ends initView before modify restoration
     * and label styling.
     */
    private Integer entryType;
    private CommonViewModel viewModel;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    /**
     * When check() returns true, the next-step click is ignored.
     */
    private RateLimiter clickGuard;

    /**
     * Built lazily by showVerifyDialog and reused across calls; onDestroy stops its countdown and
     * drops the reference.
     */
    private VerifyCodeDialog verifyDialog;


    /**
     * Views must be bound before initViewModel registers the observer, because
     * handleAgreementResult touches llAgreement. loadAgreement must come after initViewModel,
     * which sets viewModel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_unit_upload);
        ButterKnife.bind(this);
        initViewModel();
        initView();
        loadAgreement();
    }

    /**
     * Marks position 1, the second of the three labels, as the current step. The first two steps
     * use the "ing" icon and the last uses the incomplete icon.
     */
    private void setupStepView() {
        this.stepViewLayout.setComplectingPosition(1);
        String[] stepsMark = {
                "入驻类型",
                "基本信息",
                "提交申请"
        };
        Drawable[] drawables = {
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete)
        };
        this.stepViewLayout.setStepViewTexts(stepsMark, 0)//总共步骤
                .setTextSize(10)//显示步骤文字大小
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))//设置StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsView text完成线的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//设置StepsView text未完成线的颜色
                .setStepsViewIndicatorDefaultIcon(drawables);
    }

    private void initViewModel() {
        //contract
        viewModel = getViewModel(CommonViewModel.class);
        // The observer is bound to this activity's lifecycle, and every agreement result is routed
        // to handleAgreementResult.
        viewModel.repository.getAgreementData().observe(this, resource -> {
                    handleAgreementResult(resource);
                }
        );


    }


    /**
     * Reads three extras, "request_bean", "type_modify" and "quality_cert". The qualification rows
     * are built from "quality_cert" before restoreFromModify runs, because restoration fills those
     * rows by index.
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        btnNextStep.setText("下一步");
        clickGuard = new RateLimiter();
        setupStepView();
        intent = getIntent();

        //传递的参数
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        modifyBean = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");

        DistrictBean districtBean = (DistrictBean) intent.getParcelableExtra("quality_cert");

        // A one-column grid, so the qualification rows stack as a single vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rvQuality.setLayoutManager(gridLayoutManager);
        if (districtBean != null) {
            //qualifications 资质
            List<String> qualificationList = districtBean.getQualifications();
            UploadImageBean uploadImageBean;
            for (int i = 0; i < qualificationList.size(); i++) {
                // Each name becomes a row labelled with a leading "*", marked as not updated and
                // given an empty BodyBean. Its imageUrl stays empty until an upload, so
                // allQualityUploaded reports false. For example, names A and B produce rows "*A"
                // and "*B".
                uploadImageBean = new UploadImageBean(false, "*" + qualificationList.get(i));
                uploadImageBean.setBody(new BodyBean());
                qualityList.add(uploadImageBean);
            }

            setupQualityList();
        }

        attentionView = new AttentionView(this);
        // Without a request bean, or without its entryType, setup stops here. The
        // required-field styling and the checkbox listener are then never set, and later code that
        // uses them will not find them.
        if (requestBean == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }

        entryType = requestBean.entryType;

        if (entryType == null) {
            return;
        }

        //打开修改页面
        if (modifyBean != null) {
            // Runs only when editing an existing entry, after the qualification rows exist so
            // their URLs can be matched by position.
            restoreFromModify();
        }


        reserveHook();


        // Each of these four labels gets its leading asterisk coloured, if the layout text starts
        // with one.
        applyRequiredStyle(tvYyzh);
        applyRequiredStyle(tvJyz);
        applyRequiredStyle(tvDpmt);
        applyRequiredStyle(tvDpnj);


        // Every toggle of the agreement box re-evaluates the next button.
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeChanged(buttonView,isChecked));
    }

    /**
     * Ignores both arguments and only refreshes the next-button state.
     */
    private void onAgreeChanged(CompoundButton buttonView, boolean isChecked) {
        updateNextButton();

    }


    /**
     * Guards against a click position outside qualityList. With two rows, position 2 gives 3 > 2
     * and returns. Passing a null photo type marks the pick as a qualification upload for this
     * row.
     */
    private void onQualityItemClick(BaseQuickAdapter adapter, View view, int position) {


        if (qualityList.size() == 0 || (position + 1) > qualityList.size()) {
            return;
        }
        pickPhoto(null, position);
    }


    /**
     * Returns false at the first row whose bean, body or imageUrl is missing or empty. With an
     * empty list the loop never runs and the result is true, so screens without qualifications
     * depend only on the three photos.
     */
    public boolean allQualityUploaded() {
        for (int i = 0; i < qualityList.size(); i++) {
            UploadImageBean uploadImageBean = qualityList.get(i);
            if (uploadImageBean == null) {
                return false;
            }

            BodyBean bodyBean = uploadImageBean.getBody();
            if (bodyBean == null) {
                return false;
            }

            String imageUrl = bodyBean.getImageUrl();

            if (TextUtils.isEmpty(imageUrl)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The agreement box only matters while the agreement panel is visible; a hidden panel skips
     * that test. The button is then enabled only when all three photo beans are set and every
     * qualification row has an image URL.
     */
    private void updateNextButton() {
        if (llAgreement.getVisibility() == View.VISIBLE && !cbAgree.isChecked()) {
            ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            return;
        }

        if (shopPhotoBean != null && shopEntrancePhotoBean != null && licensePhotoBean != null && allQualityUploaded()) {
            ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
        } else {
            ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
        }
    }

    /**
     * Does nothing when the bean, its body or its URL is null. Otherwise it switches the view to
     * its image state and loads the URL with Glide, without animation.
     */
    private void showUploadedImage(UploadIvView view, UploadImageBean bean) {
        if (bean != null) {
            BodyBean body = bean.getBody();
            if (body != null && body.getImageUrl() != null) {
                view.showImage();
                Glide.with(this).load(bean.getBody().getImageUrl()).apply(new RequestOptions().dontAnimate()).into(view.getImageView());
            }
        }
    }

    /**
     * An empty photo type means a qualification upload, and category carries the row index stamped
     * in uploadQualityImage. The new bean inherits the placeholder row's label, is flagged as
     * updated and replaces that row. For example, a result with category 1 takes row 1's "*B"
     * label and becomes row 1. Otherwise the type code picks the field and view: "06" goes to the
     * shop photo, "03" to the license and "09" to the entrance. Any other code only triggers the
     * button refresh.
     */
    private void handleUploadResult(UploadImageBean bean) {
        BodyBean body = bean.getBody();
        String photoType = body.getPhotoType();
        if (TextUtils.isEmpty(photoType)) {
            int category = body.getCategory();
            bean.setUpdate(true);
            bean.setMessage(qualityList.get(category).getMessage());
            qualityList.set(category, bean);
            qualityAdapter.notifyDataSetChanged();
        } else {
            switch (photoType) {
                case "06":
                    shopPhotoBean = bean;
                    showUploadedImage(uvMdTitle, bean);
                    break;
                case "03":
                    licensePhotoBean = bean;
                    showUploadedImage(uv321, bean);
                    break;
                case "09":
                    shopEntrancePhotoBean = bean;
                    showUploadedImage(uvIndoor, bean);
                    break;
            }
        }

        updateNextButton();
    }

    /**
     * Rebuilds the upload state from the entry being edited so the screen opens with its stored
     * images. The shop and entrance beans are created whether or not their stored URLs are
     * present, so updateNextButton counts them as set. The entrance body is given no image id.
     */
    private void restoreFromModify() {
        WsEntryInfoBean.BodyBean modifyBodyBean = modifyBean.getBody();

        //门头照
        shopPhotoBean = new UploadImageBean();
        BodyBean shopPhotoBody = new BodyBean();
        shopPhotoBody.setImageCode(modifyBodyBean.getShopPhotoCode());
        shopPhotoBody.setImageUrl(modifyBodyBean.getShopPhotoUrl());
        shopPhotoBody.setImageId(modifyBodyBean.getShopPhotoId());
        shopPhotoBean.setBody(shopPhotoBody);
        showUploadedImage(uvMdTitle, shopPhotoBean);

       //门头照
        shopEntrancePhotoBean = new UploadImageBean();
        BodyBean shopEntrancePhotoBodyBean = new BodyBean();
        shopEntrancePhotoBodyBean.setImageCode(modifyBodyBean.getShopEntrancePhotoCode());
        shopEntrancePhotoBodyBean.setImageUrl(modifyBodyBean.getShopEntrancePhotoUrl());
        shopEntrancePhotoBean.setBody(shopEntrancePhotoBodyBean);
        showUploadedImage(uvIndoor, shopEntrancePhotoBean);

        //资质图片
        String qualifications = modifyBodyBean.getQualifications();

        // The stored qualifications are one comma-separated string, mapped onto the rows in order.
        if (!TextUtils.isEmpty(qualifications)) {
            List<String> qualificationList = new ArrayList<>();
            if (!TextUtils.isEmpty(qualifications)) {
                // URLs beyond the number of rows are ignored, because the loop below runs over
                // qualityList, not over the split result.
                String[] split = qualifications.split(",");
                qualificationList.addAll(Arrays.asList(split));
            }

            for (int i = 0; i < qualityList.size(); i++) {
                UploadImageBean imageBean = qualityList.get(i);
                String qualificationUrl;
                // When there are fewer URLs than rows, the later rows keep their placeholders.
                try {
                    qualificationUrl = qualificationList.get(i);
                } catch (Exception e) {
                    break;
                }
                // The existing row bean is reused, so it keeps its "*" label. Only its body is
                // swapped for one holding just the URL, and it is flagged as updated.
                if (imageBean != null && !TextUtils.isEmpty(qualificationUrl)) {
                    imageBean.setUpdate(true); //修改进来，设置为图片已经修改
                    BodyBean bodyBean = new BodyBean();
                    bodyBean.setImageUrl(qualificationUrl);
                    imageBean.setBody(bodyBean);
                    qualityList.set(i, imageBean);
                }
            }

            // The null check covers screens opened without quality_cert. There qualityList is
            // empty and no adapter exists.
            if (qualityAdapter != null) qualityAdapter.notifyDataSetChanged();
        }

        String licensePhotoId = modifyBodyBean.getLicensePhotoId();
        String licensePhotoUrl = modifyBodyBean.getLicensePhotoUrl();
        //营业执照，非必传code，为空的情况下也需要显示图片
        String licensePhotoCode = modifyBodyBean.getLicensePhotoCode();
        // The license bean is built only when a stored URL exists. Without one, the license slot
        // stays empty and must be uploaded again before the button enables.
        if (!TextUtils.isEmpty(licensePhotoUrl)) {
            licensePhotoBean = new UploadImageBean();
            BodyBean licensePhotoBodyBean = new BodyBean();

            licensePhotoBodyBean.setImageUrl(licensePhotoUrl);
            licensePhotoBodyBean.setImageCode(licensePhotoCode);
            licensePhotoBodyBean.setImageId(licensePhotoId);
            licensePhotoBean.setBody(licensePhotoBodyBean);
            showUploadedImage(uv321, licensePhotoBean);
        }
        // Refreshes the button so a fully restored entry can proceed without new uploads.
        updateNextButton();
    }



    @OnClick({R.id.tv_previous, R.id.tv_title, R.id.btn_next_step, R.id.uv_321, R.id.uv_indoor, R.id.uv_md_title})
    public void onViewClicked(View view) {
        // Each upload view passes its own type code, and position 0 is stored but not used for
        // typed uploads. Both the previous link and the title close the screen.
        switch (view.getId()) {

            case R.id.btn_next_step: //提交申请
                if (clickGuard.check()) {
                    return;
                }
                goToBankCardInfo();
                break;
            case R.id.uv_321:
                pickPhoto("03", 0);
                break;
            case R.id.uv_indoor:
                pickPhoto("09", 0);
                break;
            case R.id.uv_md_title:
                pickPhoto("06", 0);
                break;
            case R.id.tv_previous:
            case R.id.tv_title:
                finish();
                break;
        }
    }

    /**
     * Checks the agreement again at click time and stops with a toast when the panel is visible
     * and unchecked. It expects the three photo beans to be set.
     */
    private void goToBankCardInfo() {
        boolean checked = cbAgree.isChecked();
        if (llAgreement.getVisibility() == View.VISIBLE) {
            if (!checked) {
                showToast("请勾选同意相关协议！");
                return;
            }
        }
        //入驻相关信息
        requestBean.shopPhotoCode = shopPhotoBean.getBody().getImageCode();//门头照编号
        requestBean.shopPhotoUrl = shopPhotoBean.getBody().getImageUrl();//门头照外网链接
        requestBean.shopPhotoId = shopPhotoBean.getBody().getImageId();//门头照Id

        // The entrance photo contributes only a code and a URL; no id is copied for it.
        requestBean.shopEntrancePhotoCode = shopEntrancePhotoBean.getBody().getImageCode();//门头照编号
        requestBean.shopEntrancePhotoUrl = shopEntrancePhotoBean.getBody().getImageUrl();//门头照外网链接

        requestBean.licensePhotoCode = licensePhotoBean.getBody().getImageCode();//营业执照编号
        requestBean.licensePhotoUrl = licensePhotoBean.getBody().getImageUrl();//营业执照外网链接
        requestBean.licensePhotoId = licensePhotoBean.getBody().getImageId();//营业执照Id

        String qualification = collectQualifications();
        // The qualifications field is overwritten only when at least one URL exists, so a value
        // already in requestBean is otherwise kept.
        if (!TextUtils.isEmpty(qualification)) {
            requestBean.qualifications = qualification;//得到的资质
        }

        // Passes both beans on to the bank-card step; type_modify is null when not editing.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/UnitBankCardInfoActivity")
                .withSerializable("request_bean", requestBean)//跳下一步,传这个参数
                .withSerializable("type_modify", modifyBean)
                .navigation();
    }

    /**
     * Posts the JSON to the entry-save endpoint. A null parse result is dropped silently. Status
     * 200 opens the success screen with the parsed bean, 499 logs out with true, and any other
     * status shows the server message.
     */
    private void submitEntry(String json) {
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().wsEntryInfoSaveUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);
        request.execute(new DialogCallback<String>(this, json, true) {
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
                        //请登录
                        AppUtils.logoutAndGoToLogin(PbUnitUploadActivity.this, true);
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
     * The dialog and its listener are created once and reused, and show is skipped when the dialog
     * is already visible. The phone number is filled only when stored user info exists.
     */
    private void showVerifyDialog() {
        if (verifyDialog == null) {
            verifyDialog = new VerifyCodeDialog(this);
            UserBean userBean = UserPrefs.getUserInfo(this);
            if (userBean != null) {
                verifyDialog.setPhoneNumber(userBean.getPhone());
            }
            verifyDialog.setOnVerifyListener(new VerifyCodeDialog.VerifyListener() {
                @Override
                public void onSubmit(String code) {
                    // An empty code shows a toast and leaves the dialog open. A code is stored in
                    // requestBean before serialisation, so it travels in the submitted JSON.
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                        return;
                    }
                    requestBean.vaildCode = code;
                    // The regex matches a literal backslash followed by n, removing the newline
                    // escapes that Gson writes inside string values.
                    String json = GsonUtils.getGson().toJson(requestBean).replaceAll("\\\\n", "");
                    submitEntry(json);
                    verifyDialog.dismiss();
                }

                @Override
                public void onRequestCode() {
                    sendVerifyCode();
                }
            });
        }
        if (!verifyDialog.isShowing()) {
            verifyDialog.show();
        }
    }

    /**
     * Requests a verification code for the stored user's phone and stops with a toast when no user
     * info is stored. Status 200 starts the dialog's countdown if it exists, 499 logs out with
     * false, and other statuses show the message in attentionView.
     */
    private void sendVerifyCode() {
        UserBean userBean = UserPrefs.getUserInfo(this);
        if (userBean == null) {
            showToast("未能获取到用户手机号，请退出重试");
            return;
        }
        BaseRequestBean codeRequestBean = BaseRequestBean.getInstance();
        codeRequestBean.principalPhone = userBean.getPhone();
        String json = GsonUtils.getGson().toJson(codeRequestBean);
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().openCodeUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);
        request.execute(new DialogCallback<String>(this, json) {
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
                        if (verifyDialog != null) {
                            verifyDialog.startCountdown();
                        }
                        break;
                    case 499:
                        //请登录
                        AppUtils.logoutAndGoToLogin(PbUnitUploadActivity.this, false);
                        break;
                    default:
                        attentionView.setContent(bean.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Joins the non-empty row URLs with commas, read from the adapter's data, and drops the
     * trailing comma. For example, URLs "a", "" and "b" build "a,b," and return "a,b". It returns
     * null when no row has a URL.
     */
    private String collectQualifications() {
        StringBuilder qualificationBuilder = new StringBuilder();
        List<UploadImageBean> qualifications = qualityAdapter.getData();
        for (int index = 0; index < qualifications.size(); index++) {
            UploadImageBean uploadImageBean = qualifications.get(index);
            BodyBean bodyBean = uploadImageBean.getBody();
            String imageUrl = bodyBean.getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                qualificationBuilder.append(imageUrl).append(",");
            }
        }
        String qualification = qualificationBuilder.toString();


        if (TextUtils.isEmpty(qualificationBuilder)) {
            return null;
        } else {
            //去掉最后一个逗号
            return qualification.substring(0, qualification.length() - 1);
        }
    }

    /**
     * pickPhoto sets these two fields and onActivityResult reads them once the picker returns. A
     * null type selects the qualification path, and a second pick before a result arrives
     * overwrites both.
     */
    private String pendingPhotoType;
    private int pendingPosition;

    private void pickPhoto(String photoType, int position) {
        pendingPhotoType = photoType;
        pendingPosition = position;
        // The chooser cannot be dismissed by back or by an outside touch. SelectPicPop reports the
        // choice through selectMethod.
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(activity);
        builder.dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new SelectPicPop(this)).show();
    }

    @Override
    public void selectMethod(int type) {
        if (type == 2) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .imageEngine(ImageEngineFactory.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (type == 1) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .imageEngine(ImageEngineFactory.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    String path = media.getCompressPath();
                    if (TextUtils.isEmpty(path)) {
                        showToast("获取图片出错！");
                        return;
                    } else {
                        if (pendingPhotoType == null) {
                            uploadQualityImage(path, pendingPosition);
                        } else {
                            uploadTypedImage(path, pendingPhotoType);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the list and routes child-view clicks in each row to onQualityItemClick.
     */
    private void setupQualityList() {
        rvQuality.setVisibility(View.VISIBLE);
        qualityAdapter = new PbQualityAdapter(R.layout.item_pb_quality_layout, qualityList);
        rvQuality.setAdapter(qualityAdapter);
        qualityAdapter.setOnItemChildClickListener(this::onQualityItemClick);
    }


    /**
     * The result reaches handleAgreementResult through the observer set in initViewModel.
     */
    private void loadAgreement() {
        viewModel.repository.requestAgreements("50", "1", "02");
    }


    /**
     * The panel is shown only on a successful, non-empty result, with its text built from the
     * agreement list and its links made clickable. On failure or an empty list it is hidden, and
     * updateNextButton then ignores the checkbox.
     */
    private void handleAgreementResult(Resource resource) {
        if (resource.isSuccess()) {
            List data = (List) resource.getData();

            if (data == null || data.size() == 0) {
                llAgreement.setVisibility(View.GONE);
                return;
            }

            llAgreement.setVisibility(View.VISIBLE);
            tvAgreement.setText(ContractTextUtils.buildContractText(data));
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            llAgreement.setVisibility(View.GONE);
        }
    }


    /**
     * 上传质检报告截图
     *
     * @param path
     */
    private void uploadQualityImage(String path, int position) {
        // Sends the file as a multipart parameter with entryType 3. Any exception while building
        // or starting the request is only printed.
        try {
            PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("entryType", 3)
                    .params("file", new File(path));
            request.execute(new DialogCallback<String>(this, "", true) {
                @Override
                public void onSuccess(Response<String> response) {
                    //质检报告截图图片
                    UploadImageBean bean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                    if (bean == null) {
                        return;
                    }

                    int status = bean.getStatus();

                    switch (status) {
                        case 200:
                            BodyBean body = bean.getBody();
                            if (body != null) {
                                // Stamping the row index as the category is what lets
                                // handleUploadResult find the row, since this path sets no photo
                                // type.
                                body.setCategory(position);
                                handleUploadResult(bean);
                            }
                            break;
                        case 499:
                            //请登录
                            AppUtils.logoutAndGoToLogin(PbUnitUploadActivity.this, true);
                            break;
                        default:
                            showToast(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Replaces the base error handling with a message in attentionView.
                    attentionView.setContent("图片上传失败，请重新上传！");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one of the three typed photos, sending the type code as wsImageType. On success the
     * code is written back into the body, and handleUploadResult dispatches on it to pick the
     * field.
     */
    private void uploadTypedImage(String path, String photoType) {
        try {
            PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().entryUploadImageUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .params("entryType", AppConstants.UPLOAD_ENTRY_TYPE)
                    .params("wsImageType", photoType)
                    .params("file", new File(path));
            request.execute(new DialogCallback<String>(this, "", true) {
                @Override
                public void onSuccess(Response<String> response) {
                    UploadImageBean bean = GsonUtils.getGson().fromJson(response.body(), UploadImageBean.class);
                    if (bean == null) {
                        return;
                    }

                    int status = bean.getStatus();

                    switch (status) {
                        case 200:
                            BodyBean body = bean.getBody();
                            if (body != null) {
                                body.setPhotoType(photoType);
                                handleUploadResult(bean);
                            }
                            break;
                        case 499:
                            //请登录
                            AppUtils.logoutAndGoToLogin(PbUnitUploadActivity.this, true);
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
     * Colours only the first character, the asterisk, in red. Text without a leading asterisk is
     * set back as plain text.
     */
    private void applyRequiredStyle(TextView textView) {
        String text = textView.getText().toString();
        if (text.startsWith("*")) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#dd0000")),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            textView.setText(spannableString);
        } else {
            textView.setText(text);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the dialog's countdown, dismisses the dialog if it is showing and clears the
        // reference, so a later showVerifyDialog call would build a new one.
        super.onDestroy();
        if (verifyDialog != null) {
            verifyDialog.cancelCountdown();
            if (verifyDialog.isShowing()) {
                verifyDialog.dismiss();
            }
            verifyDialog = null;
        }
    }


    /**
     * Has an empty body. initView calls it after restoreFromModify and before the label styling.
     */
    private void reserveHook() {

    }
}
