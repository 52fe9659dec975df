/*
 * Runs the base-information step of a merchant entry form: it collects company, address, category,
 * legal-person, contact and licence-period data, checks it, and forwards it to the
 * certificate-upload screen. onCreate binds views, wires the area ViewModel, fills defaults or a
 * saved entry (the "type_modify" extra), then starts two loads: the category list over OkGo into
 * one picker, and area data through the ViewModel into the address picker. A shared
 * FormTextWatcher enables the next-step button once the required fields are filled. Taking a photo
 * of an ID card goes through a guide popup, a picture-source popup, PictureSelector and
 * onActivityResult to an OCR upload, whose result fills fields and keeps the image data for
 * submitBaseInfo.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.enter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.TimePickerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CategoryInfoBean;
import com.galmeto.dripopcircle.bean.CooperInfoBean;
import com.galmeto.dripopcircle.bean.IDCardBean;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.UploadImageBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.NewDialogCallback;
import com.galmeto.dripopcircle.callback.SelectPicCallback;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.IDCardUploadExpPop;
import com.galmeto.dripopcircle.widget.SelectPicPop;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiaopu.address.address.Interface.OnCityItemClickListener;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.DistrictBean;
import com.xiaopu.address.address.bean.OpenAreaBean;
import com.xiaopu.address.address.bean.ProvinceBean;
import com.xiaopu.address.address.cityjd.JDCityPicker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@Route(path = "/navigateTo/BaseInfoActivity")
public class PbEnterBaseInfoActivity extends BaseActivity implements SelectPicCallback {

    public static final String TAG = PbEnterBaseInfoActivity.class.getSimpleName();

    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.edit_company_name)
    EditTextField editCompanyName;
    @BindView(R.id.edit_company_simple_name)
    EditTextField editCompanySimpleName;
    @BindView(R.id.edit_zzjg_no)
    EditTextField editZzjgNo;
    @BindView(R.id.tv_bus_category)
    TextView tvBusCategory;
    @BindView(R.id.tv_bus_rough_add)
    TextView tvBusRoughAdd;
    @BindView(R.id.edit_detail_addr)
    EditTextField editDetailAddr;
    @BindView(R.id.edit_corporate_name)
    EditTextField editCorporateName;
    @BindView(R.id.edit_corporate_idcard)
    EditTextField editCorporateIdcard;
    @BindView(R.id.edit_finance_phone)
    EditTextField editFinancePhone;
    @BindView(R.id.edit_service_phone)
    EditTextField editServicePhone;
    @BindView(R.id.edit_contract_name)
    EditTextField editContractName;
    @BindView(R.id.edit_contract_phone)
    EditTextField editContractPhone;
    @BindView(R.id.edit_contract_idcard)
    EditText editContractId;
    @BindView(R.id.edit_fr_phone)
    EditTextField editFrphone;

    @BindView(R.id.tv_buss_begin_time)
    TextView tvBussBeginTime;
    @BindView(R.id.tv_buss_end_time)
    TextView tvBussEndTime;
    @BindView(R.id.tv_cert_begin_time)
    TextView tvCertBeginTime;
    @BindView(R.id.tv_cert_end_time)
    TextView tvCertEndTime;
    @BindView(R.id.tv_org_begin_time)
    TextView tvOrgBeginTime;
    @BindView(R.id.tv_org_end_time)
    TextView tvOrgEndTime;
    @BindView(R.id.edit_yyzz_no)
    EditTextField editYyzzNo;
    @BindView(R.id.edit_contract_email)
    EditTextField editContractEmail;

    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_buss_lic_type)
    TextView tvBussLicType;
    @BindView(R.id.iv_card_rm)
    ImageView ivCardRm;
    @BindView(R.id.iv_card_gh)
    ImageView ivCardGh;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;

    @BindView(R.id.ll_finance_tel)
    LinearLayout llFinanceTel;
    @BindView(R.id.ll_enter_yyqx)
    LinearLayout llyyqx;
    @BindView(R.id.ll_id_yxqx)
    LinearLayout llIdqx;
    @BindView(R.id.ll_org_time)
    LinearLayout llOrgTime;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.ll_zzjg)
    LinearLayout llZzjg;

    @BindView(R.id.tv_rm_err)
    TextView tvRmErr;
    @BindView(R.id.tv_gh_err)
    TextView tvGhErr;
    @BindView(R.id.tv_rm_err_reason)
    TextView tvRmErrReason;
    @BindView(R.id.tv_gh_err_reason)
    TextView tvGhErrReason;

    @BindView(R.id.tv_rm_result)
    TextView tvRmResult;
    @BindView(R.id.tv_gh_result)
    TextView tvGhResult;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Category chosen in the category picker or restored from the saved entry; it is passed on as
     * the "quality_cert" parcelable, and restoreCategory also attaches the saved qualification
     * URLs to it.
     */
    private DistrictBean qualityCategory;
    private AreaViewModel viewModel;
    private Dialog processDialog;
    /**
     * Which card side the next picked photo is uploaded as: 1 or 2, set by the two card-image
     * clicks and read in onActivityResult as the idCardType for uploadIdCard.
     */
    private int cardSide;
    private JDCityPicker busiCategoryPicker;
    private DistrictBean district;
    private CityBean city;
    private ProvinceBean province;
    private WsEntryInfoBean entryInfo;
    private PopupWindow typePopup;
    /**
     * Starts at 0, which matches neither branch in applyLicenseType or the watcher.
     * applyLicenseType replaces it with INTEGER_ONE or INTEGER_TWO, and it leaves the value
     * unchanged for any other input.
     */
    private Integer licenseType = 0;
    /**
     * Organisation code taken from the saved entry; applyLicenseType writes it back into
     * editZzjgNo on every type change, or clears that field when it is empty.
     */
    private String orgCode;
    private JDCityPicker companyAddrPicker;
    private RateLimiter clickFilter;
    private CooperInfoBean cooperInfo;
    /**
     * Image data for the two card sides, which submitBaseInfo requires. Each is built either from
     * the saved entry's certPhotoa/certPhotob fields or from a successful OCR result, and a failed
     * OCR leaves the previous value in place.
     */
    private UploadImageBean cardRmUpload;
    private UploadImageBean cardGhUpload;
    /**
     * Category id sent as request.mcc; set from the saved entry's mcc or from the id of the
     * category the user picks.
     */
    private String mccCode;


    private TimePickerView timePicker;
    /**
     * Read from the "entry_type" extra, which defaults to 0, and copied into the request
     * unchanged.
     */
    private Integer entryType;
    private String merchantType;
    private  Intent intent;

    /**
     * One shared watcher for every form field. Any text change re-evaluates the whole form and
     * sets the next-step button's enabled state and background.
     */
    class FormTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Common fields come first; if any is empty, the button is disabled whatever the
            // licence type. editFrphone, editContractEmail and editContractId also trigger this
            // check, but they are not part of the condition.
            if (editCompanyName.getText().toString().length() > 0 &&
                    editCompanySimpleName.getText().toString().length() > 0 &&
                    editServicePhone.getText().toString().length() > 0 &&
                    editDetailAddr.getText().toString().length() > 0 &&
                    editCorporateIdcard.getText().toString().length() > 0 &&
                    editServicePhone.getText().toString().length() > 0 &&
                    editContractName.getText().toString().length() > 0 &&
                    editContractPhone.getText().toString().length() > 0 &&
                    editCorporateName.getText().toString().length() > 0 &&
                    editYyzzNo.getText().toString().length() > 0 &&
                    tvBusRoughAdd.getText().toString().length() > 0 &&
                    tvBussLicType.getText().toString().length() > 0) {
                String bussBeginTime = tvBussBeginTime.getText().toString();
                String bussEndTime = tvBussEndTime.getText().toString();
                String certBeginTime = tvCertBeginTime.getText().toString();
                String certEndTime = tvCertEndTime.getText().toString();
                String orgBeginTime = tvOrgBeginTime.getText().toString();
                String orgEndTime = tvOrgEndTime.getText().toString();
                // Under INTEGER_ONE, the business and certificate periods, the finance phone and
                // the category are needed. Any other type also needs both organisation-period
                // dates and editZzjgNo.
                if (licenseType.equals(AppConstants.INTEGER_ONE)) {
                    if (!TextUtils.isEmpty(bussBeginTime) && !TextUtils.isEmpty(bussEndTime) &&
                            !TextUtils.isEmpty(certBeginTime) && !TextUtils.isEmpty(certEndTime) &&
                            editFinancePhone.getText().toString().length() > 0 &&
                            tvBusCategory.getText().toString().length() > 0) {
                        ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                    } else {
                        ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                    }
                } else {
                    if (!TextUtils.isEmpty(bussBeginTime) && !TextUtils.isEmpty(bussEndTime) &&
                            !TextUtils.isEmpty(certBeginTime) && !TextUtils.isEmpty(certEndTime) &&
                            !TextUtils.isEmpty(orgBeginTime) && !TextUtils.isEmpty(orgEndTime) &&
                            editZzjgNo.getText().toString().length() > 0 &&
                            tvBusCategory.getText().toString().length() > 0 &&
                            editFinancePhone.getText().toString().length() > 0) {
                        ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                    } else {
                        ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                    }
                }


            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }

    /**
     * Shows a stored card image from its remote URL. It returns silently when the bean, its body
     * or its URL is null, so an entry with no saved photo leaves the placeholder image untouched.
     */
    private void loadCardImage(ImageView imageView, UploadImageBean uploadedBean) {
        if (uploadedBean == null) {
            return;
        }
        UploadImageBean.BodyBean body = uploadedBean.getBody();
        if (body == null || body.getImageUrl() == null) {
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerInside();
        Glide.with(this).load(uploadedBean.getBody().getImageUrl()).apply(options).into(imageView);
    }

    /**
     * Order matters here. observeViewModel must set viewModel before loadInitialData uses its
     * repository. initView reads the intent extras and creates busiCategoryPicker before its
     * category request can answer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_enter_base_info);
        ButterKnife.bind(this);
        observeViewModel();
        initView();
        loadInitialData();
    }


    /**
     * The process dialog is dismissed here so that it does not outlive the activity's window;
     * setting it to null makes a later showProcessDialog build a new one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (processDialog != null) {
            processDialog.dismiss();
            processDialog = null;
        }
    }

    /**
     * Maps 1 and 2 to the two licence-type constants and their labels, then shows or hides the
     * organisation-code row. Example: 2 makes llZzjg visible and refills editZzjgNo from orgCode.
     * A null argument would be unboxed by the comparisons, and values other than 1 and 2 keep the
     * current licenseType.
     */
    private void applyLicenseType(Integer isThreeType) {
        if (1 == isThreeType) {
            licenseType = AppConstants.INTEGER_ONE;
            tvBussLicType.setText("三证合一");
        } else if (2 == isThreeType) {
            licenseType = AppConstants.INTEGER_TWO;
            tvBussLicType.setText("非三证合一");
        }
        // 证件类型控制逻辑
        if (licenseType == null) {
            return;
        }
        switch (licenseType) {
            case 1:
                llZzjg.setVisibility(View.GONE);
                llyyqx.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orgCode)) {
                    editZzjgNo.setText(orgCode);
                } else {
                    editZzjgNo.setText("");
                }
                break;
            case 2:
                llZzjg.setVisibility(View.VISIBLE);
                llyyqx.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orgCode)) {
                    editZzjgNo.setText(orgCode);
                } else {
                    editZzjgNo.setText("");
                }
                break;
        }
    }

    /**
     * Sets the fixed merchant type "03" and starts the category request. llZzjg is hidden here;
     * applyLicenseType shows it again when the type becomes 2.
     */
    private void initMerchantDefaults() {
        merchantType = "03";
        llZzjg.setVisibility(View.GONE);
        requestCityList();
    }

    /**
     * Refills every field from a saved entry. It also rebuilds province, city and district beans
     * from the stored names and codes, so submitBaseInfo's district check passes and the same
     * codes are sent again without reopening the address picker.
     */
    private void fillFormFromEntry() {
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        mccCode = body.getMcc();
        tvBusCategory.setText(body.getMccText());
        editCompanySimpleName.setText(body.getShortName());
        editCompanyName.setText(body.getFullName());
        tvBusRoughAdd.setText(body.getProvince() + body.getCity() + body.getDistrict());
        editDetailAddr.setText(body.getAddress());
        editCorporateName.setText(body.getPrincipalPerson());
        editCorporateIdcard.setText(body.getPrincipalCertNo());
        editFinancePhone.setText(body.getFinancialTel());
        editServicePhone.setText(body.getServicePhoneNo());
        editContractName.setText(body.getContactName());
        editContractPhone.setText(body.getContactMobile());
        editContractEmail.setText(body.getEmail());
        editYyzzNo.setText(body.getBussAuthNum());
        editZzjgNo.setText(body.getCertOrgCode());
        district = new DistrictBean();
        district.setId(body.getDistrictCode());
        district.setName(body.getDistrict());
        city = new CityBean();
        city.setId(body.getCityCode());
        city.setName(body.getCity());
        province = new ProvinceBean();
        province.setId(body.getProvinceCode());
        province.setName(body.getProvince());
        orgCode = body.getCertOrgCode();
        if (!TextUtils.isEmpty(orgCode)) {
            editZzjgNo.setText(orgCode);
        }
        // Periods are stored as "begin,end", the same form submitBaseInfo builds; for example
        // "2020-01-01,长期" fills the begin and end views in that order.
        String bussTime = body.getBusinessTime();
        if (!TextUtils.isEmpty(bussTime)) {
            tvBussBeginTime.setText(bussTime.split(",")[0]);
            tvBussEndTime.setText(bussTime.split(",")[1]);
        }
        String buzTime = body.getCertValidTime();
        if (!TextUtils.isEmpty(buzTime)) {
            tvCertBeginTime.setText(buzTime.split(",")[0]);
            tvCertEndTime.setText(buzTime.split(",")[1]);
        }
        String orgTime = body.getOrgTime();
        if (!TextUtils.isEmpty(orgTime)) {
            tvOrgBeginTime.setText(orgTime.split(",")[0]);
            tvOrgEndTime.setText(orgTime.split(",")[1]);
        }
        editFrphone.setText(body.getLegalRepresentMobile());
        // Applied after editZzjgNo has been filled, so the licence type's refill from orgCode is
        // what finally stays in that field.
        applyLicenseType(body.getIsThreeType());
        String failReason = body.getFailReason();
        if (!TextUtils.isEmpty(failReason)) {
            tvRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseReason.setText(Html.fromHtml(failReason));
        } else {
            tvRefuseReason.setVisibility(View.GONE);
        }
        // Saved photo code, URL and id are wrapped as upload beans, so an unchanged entry can be
        // resubmitted without taking new photos.
        cardRmUpload = new UploadImageBean();
        UploadImageBean.BodyBean cardRm = new UploadImageBean.BodyBean();
        cardRm.setImageCode(body.getCertPhotoaCode());
        cardRm.setImageUrl(body.getCertPhotoaUrl());
        cardRm.setImageId(body.getCertPhotoaId());
        cardRmUpload.setBody(cardRm);
        loadCardImage(ivCardRm, cardRmUpload);
        cardGhUpload = new UploadImageBean();
        UploadImageBean.BodyBean cardGh = new UploadImageBean.BodyBean();
        cardGh.setImageCode(body.getCertPhotobCode());
        cardGh.setImageUrl(body.getCertPhotobUrl());
        cardGh.setImageId(body.getCertPhotobId());
        cardGhUpload.setBody(cardGh);
        loadCardImage(ivCardGh, cardGhUpload);
    }

    /**
     * Sends one picture to the OCR endpoint together with a timestamp and a signature. Type 1
     * first clears the legal-person name and ID number; any other type clears the certificate
     * dates. A successful result then fills those fields again, and a failure leaves them empty.
     */
    private void uploadIdCard(String picPath, int idCardType) {
        showProcessDialog();
        long time = SignUtils.getTimestamp();
        String sign = SignUtils.getSignWithBody("", time);
        if (idCardType == 1) {
            editCorporateName.setText("");
            editCorporateIdcard.setText("");
        } else {
            tvCertBeginTime.setText("");
            tvCertEndTime.setText("");
        }
        com.lzy.okgo.OkGo.<ResponseBean<IDCardBean.BodyBean>>post(ApiUrls.getInstance().idCardOcrUrl)
                .tag(this)
                .isSpliceUrl(true)
                .params("idCardType", idCardType)
                .params("file", new File(picPath))
                .params("time", time)
                .params("sign", sign)
                .execute(new NewDialogCallback<ResponseBean<IDCardBean.BodyBean>>(this, "") {
                    @Override
                    public void success(ResponseBean<IDCardBean.BodyBean> result) {
                        // The process dialog is dismissed before the null check, so an empty body
                        // still closes it. In that case no result text or preview is shown.
                        IDCardBean.BodyBean idCardBean = result.getBody();

                        PbEnterBaseInfoActivity.this.dismissDialog();
                        if (idCardBean == null) {
                            return;
                        }
                        if (idCardType == 1) {
                            updateFrontResult(idCardBean, picPath);
                        } else {
                            updateBackResult(idCardBean, picPath);
                        }
                    }

                    @Override
                    public void fail(ResponseBean<IDCardBean.BodyBean> result) {
                        PbEnterBaseInfoActivity.this.dismissDialog();
                        showToast("图片上传失败，请重新上传！");
                    }
                });
    }



    /**
     * Starts the area load; the result reaches onAreaResult through the LiveData observed in
     * observeViewModel.
     */
    private void loadInitialData() {
        viewModel.repository.loadData();
    }


    /**
     * Builds the address picker from the loaded area tree. Until this runs, companyAddrPicker
     * stays null and clicks on the address row do nothing.
     */
    private void showAddressPicker(AreaBean body) {
        companyAddrPicker = new JDCityPicker();
        companyAddrPicker.init(PbEnterBaseInfoActivity.this, body);
        companyAddrPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean jdProvinceModel, CityBean jdCityModel, DistrictBean jdDistrictModel) {

                // Only three-level selections are used, matching the setNum(3) done before the
                // picker is shown. A missing district shows a toast and keeps the previous
                // province, city and district.
                if (companyAddrPicker.getNum() == 3) {
                    if (jdDistrictModel == null) {
                        showToast("该地区暂不支持入驻！");
                    } else {
                        tvBusRoughAdd.setText(jdProvinceModel.getName() + jdCityModel.getName() + jdDistrictModel.getName());
                        province = jdProvinceModel;
                        city = jdCityModel;
                        district = jdDistrictModel;
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Marks the second of three steps as current. The first two steps use the same in-progress
     * icon and the last uses the incomplete one.
     */
    private void setupStepView() {
        stepViewLayout.setComplectingPosition(1);
        String[] stepsText = {
                "入驻类型",
                "基本信息",
                "提交申请"
        };
        Drawable[] stepsDrawable = new Drawable[]{
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete)
        };
        stepViewLayout.setStepViewTexts(stepsText, 0)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(stepsDrawable);
    }

    private void bindTextWatchers() {
        FormTextWatcher watcher = new FormTextWatcher();
        editCompanyName.addTextChangedListener(watcher);
        editCompanySimpleName.addTextChangedListener(watcher);
        editServicePhone.addTextChangedListener(watcher);
        editDetailAddr.addTextChangedListener(watcher);
        editYyzzNo.addTextChangedListener(watcher);
        editCorporateName.addTextChangedListener(watcher);
        editCorporateIdcard.addTextChangedListener(watcher);
        editFinancePhone.addTextChangedListener(watcher);
        editContractName.addTextChangedListener(watcher);
        editContractPhone.addTextChangedListener(watcher);
        editZzjgNo.addTextChangedListener(watcher);
        tvBusCategory.addTextChangedListener(watcher);
        tvBusRoughAdd.addTextChangedListener(watcher);
        tvBussBeginTime.addTextChangedListener(watcher);
        tvBussEndTime.addTextChangedListener(watcher);
        tvCertBeginTime.addTextChangedListener(watcher);
        tvCertEndTime.addTextChangedListener(watcher);
        tvOrgBeginTime.addTextChangedListener(watcher);
        tvOrgEndTime.addTextChangedListener(watcher);
        editContractEmail.addTextChangedListener(watcher);
        tvBussLicType.addTextChangedListener(watcher);
        editContractId.addTextChangedListener(watcher);
        editFrphone.addTextChangedListener(watcher);
    }

    /**
     * Opens a date-only picker (year, month and day) for one of six fields: 1/2 business
     * begin/end, 3/4 certificate begin/end, 5/6 organisation begin/end. The custom layout's
     * buttons are wired by bindTimePickerView, and selection ends in onTimeSelected.
     */
    private void showTimePicker(int type) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> onTimeSelected(sdf, type, date, v))
                .setLayoutRes(R.layout.pickerview_valid_time, v -> bindTimePickerView(type, v))
                .setTimeSelectChangeListener(date -> LogUtils.debug("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .build();
        timePicker.show();
    }

    /**
     * Must run before loadInitialData, because that method uses viewModel.repository. Results are
     * delivered to onAreaResult.
     */
    private void observeViewModel() {
        viewModel =getViewModel(AreaViewModel.class);
        viewModel.repository.getAreaData().observe(this, resource -> onAreaResult(resource));
    }

    /**
     * Formats the chosen date as yyyy-MM-dd and writes it into the view for the type. Type values
     * outside 1 to 6 are ignored.
     */
    private void onTimeSelected(SimpleDateFormat sdf, int type, Date date, View v) {
        String time = sdf.format(date);

        if (1 == type) {
            tvBussBeginTime.setText(time);
        } else if (2 == type) {
            tvBussEndTime.setText(time);
        } else if (3 == type) {
            tvCertBeginTime.setText(time);
        } else if (4 == type) {
            tvCertEndTime.setText(time);
        } else if (5 == type) {
            tvOrgBeginTime.setText(time);
        } else if (6 == type) {
            tvOrgEndTime.setText(time);
        }
    }

    /**
     * When the checkbox is unchecked, returnData hands the wheel's date to the selection listener,
     * i.e. onTimeSelected. When it is checked, the end field gets "长期" directly; this only happens
     * for types 2, 4 and 6, since the checkbox is hidden for the begin types.
     */
    private void onTimeConfirm(CheckBox checkBox, int type, View v) {
        if (!checkBox.isChecked()) {
            timePicker.returnData();
        } else {
            if (2 == type) {
                tvBussEndTime.setText("长期");
            } else if (4 == type) {
                tvCertEndTime.setText("长期");
            } else if (6 == type) {
                tvOrgEndTime.setText("长期");
            }
        }

        timePicker.dismiss();
    }

    private void onTimeCancel(View v) {
        timePicker.dismiss();
    }

    /**
     * The "long term" checkbox is hidden for the begin types 1, 3 and 5, so only end dates can be
     * open-ended.
     */
    private void bindTimePickerView(int type, View v) {
        TextView tvFinish = v.findViewById(R.id.tv_finish);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        CheckBox checkBox = v.findViewById(R.id.cb_long);
        if (type == 1 || type == 3 || type == 5) {
            checkBox.setVisibility(View.GONE);
        }

        tvFinish.setOnClickListener(view -> onTimeConfirm(checkBox, type, view));
        tvCancel.setOnClickListener(view -> onTimeCancel(view));
    }

    /**
     * Failed area loads are ignored, so the address picker stays unbuilt and its row does nothing.
     */
    private void onAreaResult(Resource resource) {
        if (resource.isSuccess()) {
            showAddressPicker((AreaBean) resource.getData());
        }
    }

    private void dismissTypePopup(View view) {
        if (typePopup != null) {
            typePopup.dismiss();
        }
    }

    /**
     * Applies the first licence type, marks its check icon and closes the popup. The watcher
     * re-checks the form because tvBussLicType's text changes.
     */
    private void selectThreeInOne(ImageView ivCheck321, ImageView ivUnCheck, View view) {
        applyLicenseType(AppConstants.INTEGER_ONE);
        ivCheck321.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
        ivUnCheck.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
        if (typePopup != null) {
            typePopup.dismiss();
        }
    }

    /**
     * Called with the views in the order (ivCheck321, ivUnCheck), so ivCheck321 gets the unchecked
     * icon and ivUnCheck gets the checked one.
     */
    private void selectNonThreeInOne(ImageView ivUnCheck, ImageView ivCheck321, View view) {
        applyLicenseType(AppConstants.INTEGER_TWO);
        ivUnCheck.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
        ivCheck321.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
        if (typePopup != null) {
            typePopup.dismiss();
        }
    }

    private void showTypePopup(View parentView) {
        typePopup.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Skips dismissal while the activity is finishing; processDialog is kept so that the next
     * upload can reuse it.
     */
    private void dismissDialog() {
        if (processDialog != null && !isFinishing()) {
            processDialog.dismiss();
        }
    }

    /**
     * The process dialog is not cancelable, so this handler is the only way back works while it is
     * shown. Back dismisses the dialog and then runs the activity's back handling; other keys are
     * left to the default handling.
     */
    private boolean onProcessDialogKey(Context mContext, DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog != null && !((Activity) mContext).isFinishing()) {
                dialog.dismiss();
            }
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Finds the saved category in the three-level category tree, which reuses the province, city
     * and district bean types. firstId is matched at level one, secondId at level two and id at
     * level three. The search stops at the first matching parent even when no child matches, so a
     * stale id leaves the category text as set by fillFormFromEntry.
     */
    private void restoreCategory(OpenAreaBean body) {
        if (entryInfo == null || entryInfo.getBody() == null) {
            return;
        }
        WsEntryInfoBean.BodyBean wsBody = entryInfo.getBody();
        String qualities = wsBody.getQualifications();
        List<String> qualityUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(qualities)) {
            // Qualification URLs are stored comma-joined; for example "a,b" becomes two list
            // entries, and an empty string gives an empty list.
            String[] urls = qualities.split(",");
            qualityUrls.addAll(Arrays.asList(urls));
        }

        List<ProvinceBean> cityList = body.getBody().getCityList();
        CategoryInfoBean category = wsBody.getCategoryInfo();
        if (category == null) {
            return;
        }
        String id = category.getId();
        String firstId = category.getFirstId();
        String secondId = category.getSecondId();
        for (int i = 0; i < cityList.size(); i++) {
            ProvinceBean provinceBean = cityList.get(i);
            if (provinceBean.getId().equals(firstId)) {
                ArrayList<CityBean> region = provinceBean.getCityList();
                for (int j = 0; j < region.size(); j++) {
                    CityBean cityBean = region.get(j);
                    if (cityBean.getId().equals(secondId)) {
                        ArrayList<DistrictBean> cityLists = cityBean.getCityList();
                        for (int l = 0; l < cityLists.size(); l++) {
                            DistrictBean districtBean = cityLists.get(l);
                            if (districtBean.getId().equals(id)) {
                                qualityCategory = districtBean;
                                districtBean.setQualityUrls(qualityUrls);
                                tvBusCategory.setText(districtBean.getName());
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. The order is
     * short name, district, ID number, service phone, finance phone, contact phone, optional
     * email, legal-representative phone, both card images, then the date ranges. Only after all
     * pass does it navigate to the upload-certificate screen.
     */
    private void submitBaseInfo() {

        BaseRequestBean request = BaseRequestBean.getInstance();

        if (cooperInfo != null && cooperInfo.getBody() != null) {
            request.uuid = cooperInfo.getBody().getUuid();
        }

        String simpleName = editCompanySimpleName.getText().toString();
        // A short name made only of digits is rejected. Focus, cursor and scroll are moved back to
        // that field so the user lands on it.
        if (AppUtils.isNumeric(simpleName)) {
            showToast("企业简称不可全为数字，请修改！");
            editCompanySimpleName.requestFocus();
            editCompanySimpleName.setSelection(simpleName.length());
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }

        if (district == null) {
            showToast("所选地区暂不支持入驻！");
            return;
        }

        String idCardNo = editCorporateIdcard.getText().toString();

        if (!AppUtils.isIdCardValid(idCardNo)) {
            showToast("法人身份证号信息有误！");
            return;
        }

        // Both length checks use the raw text length. Example: an 11-character number passes,
        // while 4 or 16 characters fail.
        if (editServicePhone.getText().toString().length() < 5 || editServicePhone.length() > 15) {
            showToast("请输入5-15位数字的真实商户客服电话");
            return;
        }

        // The finance phone is only checked while its row is visible.
        if (llFinanceTel.getVisibility() == View.VISIBLE && (editFinancePhone.getText().toString().length() < 5 || editFinancePhone.length() > 15)) {
            showToast("请输入5-15位数字的真实商户财务电话");
            return;
        }

        if (!AppUtils.isPhoneNumber(editContractPhone.getText().toString())) {
            showToast("请输入正确的联系人手机号");
            return;
        }

        request.principalCertNo = idCardNo;
        String email = editContractEmail.getText().toString().trim();
        if (!TextUtils.isEmpty(email)) {
            if (!AppUtils.isEmailValid(email)) {
                showToast("邮箱信息有误！");
                return;
            }
        }
        // An empty email is sent as null rather than as an empty string.
        if (!TextUtils.isEmpty(email)) {
            request.email = email;
        } else {
            request.email = null;
        }

        String frPhone = editFrphone.getText().toString();
        if (!AppUtils.isPhoneNumber(frPhone)) {
            showToast("请输入正确的法人代表手机号！");
            return;
        }

        if (cardRmUpload == null) {
            showToast("请重新上传身份证人面照！");
            return;
        }
        if (cardGhUpload == null) {
            showToast("请重新上传身份证国徽照！");
            return;
        }
        request.certPhotoaCode = cardRmUpload.getBody().getImageCode();
        request.certPhotoaUrl = cardRmUpload.getBody().getImageUrl();
        request.certPhotoaId = cardRmUpload.getBody().getImageId();
        request.certPhotobCode = cardGhUpload.getBody().getImageCode();
        request.certPhotobUrl = cardGhUpload.getBody().getImageUrl();
        request.certPhotobId = cardGhUpload.getBody().getImageId();

        request.legalRepresentMobile = frPhone;

        request.entryType = entryType;
        request.merchantType = merchantType;
        request.accountType = "02";

        // certOrgCode is only sent for the type equal to ORG_CODE_REQUIRED_TYPE and is nulled for
        // any other type. With a null licenseType, neither isThreeType nor certOrgCode is written.
        if (licenseType != null) {
            request.isThreeType = licenseType;
            if (licenseType.equals(AppConstants.ORG_CODE_REQUIRED_TYPE)) {
                String zzjg = editZzjgNo.getText().toString();
                request.certOrgCode = zzjg;
            } else {
                request.certOrgCode = null;
            }
        }
        String bussBeginTime = tvBussBeginTime.getText().toString();
        String bussEndTime = tvBussEndTime.getText().toString();
        String certBeginTime = tvCertBeginTime.getText().toString();
        String certEndTime = tvCertEndTime.getText().toString();
        String orgBeginTime = tvOrgBeginTime.getText().toString();
        String orgEndTime = tvOrgEndTime.getText().toString();
        // Each period is only checked and sent when its row is visible and both ends are filled.
        // The joined "begin,end" value is written before the range check, so it is already on the
        // request when the check fails.
        if (llyyqx.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(bussBeginTime) && !TextUtils.isEmpty(bussEndTime)) {
            request.businessTime = bussBeginTime + "," + bussEndTime;
            // Minimum gaps: 60 for the business and organisation periods, 1 for the certificate
            // period.
            if (!checkDateRange(bussBeginTime, bussEndTime, 60)) {
                return;
            }
        }
        if (llIdqx.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(certBeginTime) && !TextUtils.isEmpty(certEndTime)
        ) {
            request.certValidTime = certBeginTime + "," + certEndTime;
            if (!checkDateRange(certBeginTime, certEndTime, 1)) {
                return;
            }
        }
        if (llOrgTime.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(orgBeginTime) && !TextUtils.isEmpty(orgEndTime)
        ) {
            request.orgTime = orgBeginTime + "," + orgEndTime;
            if (!checkDateRange(orgBeginTime, orgEndTime, 60)) {
                return;
            }
        }
        request.fullName = editCompanyName.getText().toString();
        request.shortName = editCompanySimpleName.getText().toString();
        request.mcc = mccCode;
        // province and city are only null-checked through district; they are set together with it
        // in fillFormFromEntry and in the address picker.
        request.province = province.getName();
        request.provinceCode = province.getId();
        request.city = city.getName();
        request.cityCode = city.getId();
        request.district = district.getName();
        request.districtCode = district.getId();
        request.address = editDetailAddr.getText().toString();
        request.principalPerson = editCorporateName.getText().toString();

        String financePhone = editFinancePhone.getText().toString();
        if (!TextUtils.isEmpty(financePhone)) {
            request.financialTel = financePhone;
        }
        request.servicePhoneNo = editServicePhone.getText().toString();
        request.contactName = editContractName.getText().toString();
        request.contactMobile = editContractPhone.getText().toString();

        request.bussAuthNum = editYyzzNo.getText().toString();
        // Hands off to the next step: the request, the saved entry (null for a new entry) and the
        // chosen category.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().
                build("/navigateTo/UploadCertActivity")
                .withSerializable("request_bean", request)
                .withSerializable("type_modify", entryInfo)
                .withParcelable("quality_cert", qualityCategory)
                .navigation();
    }

    /**
     * Reads the cooper info, the saved entry and the entry type from the intent. It applies the
     * default licence type before a saved entry can override it in fillFormFromEntry. Watchers are
     * attached before the saved values are filled in, so the button state reflects them.
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        busiCategoryPicker = new JDCityPicker();
        clickFilter = new RateLimiter();
        intent = getIntent();
        cooperInfo = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
        entryInfo =(WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        entryType = intent.getIntExtra("entry_type",0);
        applyLicenseType(AppConstants.INTEGER_ONE);
        initMerchantDefaults();
        setupStepView();
        bindTextWatchers();
        if (entryInfo != null) {
            fillFormFromEntry();
        }

        limitInputFilters(editCompanySimpleName);
    }


    /**
     * Despite the name, this posts to categoryUrl and builds the business-category picker from the
     * response. Status 200 builds the picker and restores a saved category, 499 logs the user out,
     * and any other status shows the server message.
     */
    private void requestCityList() {
        final BaseRequestBean request = BaseRequestBean.getInstance();
        final String requestJson = GsonUtils.getGson().toJson(request);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().categoryUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(requestJson)
                .execute(new DialogCallback<String>(this, requestJson) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        OpenAreaBean body = GsonUtils.getGson().fromJson(response.body(), OpenAreaBean.class);
                        if (body == null) {
                            return;
                        }
                        int status = body.getStatus();
                        switch (status) {
                            case 200:
                                // The picker is initialised only after this response arrives.
                                // Earlier clicks on the category row open the picker object before
                                // it has data.
                                busiCategoryPicker.init(PbEnterBaseInfoActivity.this, body.getBody());
                                busiCategoryPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                                    @Override
                                    public void onSelected(ProvinceBean jdProvinceModel, CityBean jdCityModel, DistrictBean jdDistrictModel) {
                                        // The picked third-level node becomes both the displayed
                                        // category and mccCode; a selection without that level is
                                        // ignored.
                                        if (jdDistrictModel != null) {
                                            tvBusCategory.setText(jdDistrictModel.getName());
                                            mccCode = jdDistrictModel.getId();
                                            qualityCategory = jdDistrictModel;
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                                restoreCategory(body);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(PbEnterBaseInfoActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeString(body.getMessage()));
                                break;
                        }
                    }

                    @Override
                    public void onError(final Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Most handlers first ask clickFilter.check() and ignore the click when it returns true. The
     * category and address rows and the card images have no such guard.
     */
    @OnClick({R.id.ll_busi_category,
            R.id.btn_next_step,
            R.id.ll_buss_lic_type,
            R.id.tv_buss_begin_time,
            R.id.tv_buss_end_time,
            R.id.tv_cert_begin_time,
            R.id.tv_cert_end_time,
            R.id.tv_org_begin_time,
            R.id.tv_org_end_time,
            R.id.iv_card_rm,
            R.id.iv_card_gh,
            R.id.ll_comp_addr,
            R.id.tv_previous,
            R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
            case R.id.tv_title:
                finish();
                break;
            case R.id.ll_busi_category:
                if (busiCategoryPicker != null) {
                    busiCategoryPicker.setNum(3);
                    busiCategoryPicker.showCityPicker();
                }
                break;
            case R.id.btn_next_step:
                if (clickFilter.check()) {
                    return;
                }
                submitBaseInfo();
                break;
            case R.id.ll_buss_lic_type:
                if (clickFilter.check()) {
                    return;
                }
                showLicenseTypePopup(licenseType);
                break;
            case R.id.ll_comp_addr:
                if (companyAddrPicker != null) {
                    companyAddrPicker.setNum(3);
                    companyAddrPicker.showCityPicker();
                }
                break;
            case R.id.tv_buss_begin_time:
                if (clickFilter.check()) {
                    return;
                }
                showTimePicker(1);
                break;
            case R.id.tv_buss_end_time:
                if (clickFilter.check()) {
                    return;
                }
                showTimePicker(2);
                break;
            case R.id.tv_cert_begin_time:
                if (clickFilter.check()) {
                    return;
                }
                showTimePicker(3);
                break;
            case R.id.tv_cert_end_time:
                if (clickFilter.check()) {
                    return;
                }
                showTimePicker(4);
                break;
            case R.id.tv_org_begin_time:
                if (clickFilter.check()) {
                    return;
                }
                showTimePicker(5);
                break;
            case R.id.tv_org_end_time:
                if (clickFilter.check()) {
                    return;
                }
                showTimePicker(6);
                break;
            // cardSide is set right after the guide opens. The guide only leads to the picture
            // choice when it is dismissed, so cardSide is already set by the time a photo returns.
            case R.id.iv_card_rm:
                showIdCardGuide(1);
                cardSide = 1;

                break;
            case R.id.iv_card_gh:
                showIdCardGuide(2);
                cardSide = 2;
                break;
        }
    }

    /**
     * Rebuilds a full-screen popup each time, closing any earlier one first. The current type's
     * option is pre-checked; a null or unknown type keeps the layout's default icons.
     */
    private void showLicenseTypePopup(Integer type) {
        if (typePopup != null) {
            typePopup.dismiss();
        }

        View parentView = ((ViewGroup) findViewById(R.id.layout_root)).getChildAt(0);
        View popView = View.inflate(this, R.layout.popwindow_select_entry_type, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        typePopup = new PopupWindow(popView, width, height);

        LinearLayout llThreeType = popView.findViewById(R.id.stv_three_type);
        LinearLayout threeThreeType = popView.findViewById(R.id.stv_three_type_one);
        ImageView ivCheck321 = popView.findViewById(R.id.iv_321);
        ImageView ivUnCheck = popView.findViewById(R.id.iv_un_321);
        ImageView ivClose = popView.findViewById(R.id.iv_close);
        if (type != null && type.equals(AppConstants.INTEGER_ONE)) {
            ivCheck321.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
            ivUnCheck.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
        } else if (type != null && type.equals(AppConstants.INTEGER_TWO)) {
            ivCheck321.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
            ivUnCheck.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
        }

        ivClose.setOnClickListener(v -> dismissTypePopup(v));

        llThreeType.setOnClickListener(v -> selectThreeInOne(ivCheck321, ivUnCheck, v));

        threeThreeType.setOnClickListener(v -> selectNonThreeInOne(ivCheck321, ivUnCheck, v));

        typePopup.setFocusable(true);
        typePopup.setOutsideTouchable(true);
        typePopup.setAnimationStyle(R.style.AnimBottom);
        // 0xb2000000 is black with alpha 0xb2, about 70 percent opaque, used as the dimmed
        // backdrop.
        ColorDrawable dw = new ColorDrawable(0xb2000000);
        typePopup.setBackgroundDrawable(dw);
        // Showing is posted to the root view's queue, so it runs once the root is attached and can
        // supply the window the popup needs.
        findViewById(R.id.layout_root).post(() -> showTypePopup(parentView));
    }

    /**
     * Handles OCR of card side 2. Status 0 marks an error and lists each message on its own line.
     * Any other status marks success, fills the certificate dates with dots turned into dashes
     * (2020.01.01 becomes 2020-01-01, matching the picker's format) and stores the returned file
     * path as cardGhUpload, which carries only a URL.
     */
    private void updateBackResult(IDCardBean.BodyBean bean, String picPath) {

        if (bean.getStatus() == 0) {
            tvGhResult.setVisibility(View.VISIBLE);
            tvGhResult.setSelected(false);
            tvGhResult.setText("错误");
            tvGhErr.setVisibility(View.VISIBLE);
            tvGhErrReason.setVisibility(View.VISIBLE);
            List msgList = bean.getMsgList();
            if (msgList != null) {
                for (int i = 0; i < msgList.size(); i++) {
                    if (i == 0) {
                        tvGhErrReason.setText((String) msgList.get(i));
                    } else {
                        tvGhErrReason.append("\n" + (String) msgList.get(i));
                    }
                }
            }
        } else {
            tvGhResult.setVisibility(View.VISIBLE);
            tvGhResult.setSelected(true);
            tvGhResult.setText("正确");
            tvGhErr.setVisibility(View.GONE);
            tvGhErrReason.setVisibility(View.GONE);
            String certValidStart = bean.getCertValidStart();
            String certValidEnd = bean.getCertValidEnd();

            String validStart = certValidStart.replaceAll("\\.", "-");
            String validEnd = certValidEnd.replaceAll("\\.", "-");

            tvCertBeginTime.setText(validStart);
            tvCertEndTime.setText(validEnd);

            cardGhUpload = new UploadImageBean();
            UploadImageBean.BodyBean cardGh = new UploadImageBean.BodyBean();
            cardGh.setImageUrl(bean.getFilePath());
            cardGhUpload.setBody(cardGh);
        }
        // The local picture is shown as the preview in both cases, even when OCR rejected it.
        ivCardGh.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerInside();
        Glide.with(this).load(picPath).apply(options).into(ivCardGh);
    }

    /**
     * Same as updateBackResult for side 1. Success fills the legal-person name and ID number from
     * OCR and stores the file path as cardRmUpload; status 0 leaves the earlier upload bean
     * untouched.
     */
    private void updateFrontResult(IDCardBean.BodyBean bean, String picPath) {

        if (bean.getStatus() == 0) {
            tvRmResult.setVisibility(View.VISIBLE);
            tvRmResult.setSelected(false);
            tvRmResult.setText("错误");
            tvRmErr.setVisibility(View.VISIBLE);
            tvRmErrReason.setVisibility(View.VISIBLE);
            List msgList = bean.getMsgList();
            if (msgList != null) {
                for (int i = 0; i < msgList.size(); i++) {
                    if (i == 0) {
                        tvRmErrReason.setText((String) msgList.get(i));
                    } else {
                        tvRmErrReason.append("\n" + (String) msgList.get(i));
                    }
                }
            }
        } else {
            tvRmErrReason.setVisibility(View.GONE);
            tvRmErr.setVisibility(View.GONE);
            tvRmResult.setVisibility(View.VISIBLE);
            tvRmResult.setSelected(true);
            tvRmResult.setText("正确");
            editCorporateName.setText(bean.getCertName());
            editCorporateIdcard.setText(bean.getCertNo());
            cardRmUpload = new UploadImageBean();
            UploadImageBean.BodyBean cardRm = new UploadImageBean.BodyBean();
            cardRm.setImageUrl(bean.getFilePath());
            cardRmUpload.setBody(cardRm);
        }

        ivCardRm.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerInside();
        Glide.with(this).load(picPath).apply(options).into(ivCardRm);
    }

    /**
     * Reuses one dialog across uploads. Because it is not cancelable, back is routed through
     * onProcessDialogKey. mContext is the dialog's base context, which onProcessDialogKey casts to
     * Activity to check isFinishing.
     */
    private void showProcessDialog() {
        if (processDialog == null) {
            processDialog = new Dialog(this, R.style.DialogStyle);
        }

        Context mContext = ((ContextWrapper) processDialog.getContext())
                .getBaseContext();
        processDialog.setContentView(R.layout.dialog_idcard_process);
        processDialog.setCanceledOnTouchOutside(false);
        processDialog.setCancelable(false);
        Window window = processDialog.getWindow();
        processDialog.setOnKeyListener((dialog, keyCode, event) -> onProcessDialogKey(mContext, dialog, keyCode, event));
        if (window != null && processDialog != null && !isFinishing()) {
            processDialog.show();
        }
    }


    /**
     * Shows the photo guide for the given side. Back and outside touches cannot close it, and
     * closing it always opens the picture-source popup next.
     */
    private void showIdCardGuide(int type) {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(activity).autoOpenSoftInput(Boolean.TRUE);
        Boolean disabled = Boolean.FALSE;
        builder.dismissOnTouchOutside(disabled)
                .dismissOnBackPressed(disabled)
                .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        showSelectPicPop();
                    }
                }).asCustom(new IDCardUploadExpPop(this, type)).show();
    }

    /**
     * Either end set to "长期" skips the check. Otherwise DateUtils.daysBetween(endTime, beginTime)
     * must be above 0 and at least the interval. Example with interval 60: a result of 0 shows the
     * ordering toast, 30 shows the interval toast, and 90 passes.
     */
    private boolean checkDateRange(String beginTime, String endTime, int inteverl) {
        if (beginTime.contains("长期") || endTime.contains("长期")) {
            return true;
        }
        int dateDiff = DateUtils.daysBetween(endTime, beginTime);
        if (dateDiff <= 0) {
            showToast("开始时间、结束时间请正确选择");
            return false;
        }
        if (dateDiff < inteverl) {
            showToast("时间间隔应大于" + inteverl + "天");
            return false;
        }
        return true;
    }


    /**
     * The popup receives this activity, which implements SelectPicCallback; the chosen source
     * comes back through selectMethod.
     */
    public void showSelectPicPop() {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(activity);
        Boolean disabled = Boolean.FALSE;
        builder.dismissOnBackPressed(disabled)
                .dismissOnTouchOutside(disabled)
                .asCustom(new SelectPicPop(this)).show();
    }


    /**
     * Caps the field at 30 characters. It only rejects an inserted source equal to exactly one
     * space, so pasted text that contains spaces still gets through.
     */
    public void limitInputFilters(EditText editText) {
        // 使用setFilters()方法为参数为一个InputFilter类型的可变长数组，这里去除空格。
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                if (" ".equals(source.toString())) {  //(不允许空格输入)
                    return "";
                }
                return null;
            }
        }, new InputFilter.LengthFilter(30)
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers pass this code to forResult. Each returned item is uploaded as the side
        // last tapped. The compressed path is used because both pickers enable compression.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia local : result) {
                String picPath = local.getCompressPath();
                uploadIdCard(picPath, this.cardSide);
            }
        }
    }

    /**
     * Asks for the camera permission. When it is denied, a toast is shown; when granted, the
     * camera opens for one compressed image returned to onActivityResult with CHOOSE_REQUEST.
     */
    public void requestCameraPermission() {//这里开始权限申请
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request("android.permission.CAMERA")
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted) {
                            showToast(getResources().getString(R.string.camera_permission_close));
                        } else {
                            PictureSelector.create(PbEnterBaseInfoActivity.this)
                                    .openCamera(PictureMimeType.ofImage())  // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .isWeChatStyle(true)
                                    .imageEngine(ImageEngineFactory.getInstance()) // 请求引擎
                                    .selectionMode(PictureConfig.SINGLE)  // 单选
                                    .isCompress(true)// 是否压缩
                                    .forResult(PictureConfig.CHOOSE_REQUEST);  // 结果回调onActivityResult code
                        }
                    }
                });
    }

    /**
     * 2 opens the camera through the permission request and 1 opens the gallery with the same
     * single-image, compressed settings. Any other value does nothing.
     */
    @Override
    public void selectMethod(int method) {
        if (method == 2) {
            //相机
            requestCameraPermission();
        } else if (method == 1) {
            //相册
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.getInstance())// 请求引擎
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);  // 结果回调onActivityResult code
        }
    }
}
