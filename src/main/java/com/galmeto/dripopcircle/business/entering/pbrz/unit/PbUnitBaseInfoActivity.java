/*
 * Collects the basic-information step of merchant onboarding (company names, registered address,
 * licence number, operator identity and contacts, business and ID-card validity periods, and
 * business category), then passes a filled BaseRequestBean on to the certificate-upload screen.
 * Two pickers are filled from the network: the address picker through AreaViewModel's area
 * LiveData, and the category picker through a direct request. ID-card photos go through a tip
 * popup, a picture chooser and an OCR upload, and the result fills the name, ID number or validity
 * dates. One shared TextWatcher enables the next-step button only when the required fields hold
 * text, and submitForm then runs the finer checks. When a previous application arrives as
 * type_modify, its values are prefilled and the category choice is restored once the category list
 * loads.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.unit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.engine.ImageEngineFactory;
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
import com.lzy.okgo.request.PostRequest;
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

/**
 * 商户入驻 基本信息
 */
@Route(path = "/navigateTo/UnitBaseInfoActivity")
public class PbUnitBaseInfoActivity extends BaseActivity implements SelectPicCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_company_simple_name)
    EditTextField editCompanySimpleName;
    @BindView(R.id.edit_company_name)
    EditTextField editCompanyName;
    @BindView(R.id.tv_bus_rough_add)
    TextView tvBusRoughAdd;
    @BindView(R.id.edit_detail_addr)
    EditTextField editDetailAddr;
    @BindView(R.id.edit_yyzh_no)
    EditTextField editYyzhNo;
    @BindView(R.id.edit_contract_name)
    EditTextField editContractName;
    @BindView(R.id.edit_contract_phone)
    EditTextField editContractPhone;
    @BindView(R.id.edit_jjy_id_card)
    EditTextField editJjyIdCard;
    @BindView(R.id.edit_contract_email)
    EditTextField editContractEmail;
    @BindView(R.id.edit_finance_phone)
    EditTextField editFinancePhone;
    @BindView(R.id.edit_service_phone)
    EditTextField editServicePhone;
    @BindView(R.id.tv_buss_begin_time)
    TextView tvBussBeginTime;
    @BindView(R.id.tv_buss_end_time)
    TextView tvBussEndTime;
    @BindView(R.id.tv_cert_begin_time)
    TextView tvCertBeginTime;
    @BindView(R.id.tv_cert_end_time)
    TextView tvCertEndTime;
    @BindView(R.id.tv_bus_category)
    TextView tvBusCategory;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    /**
     * Tapping either photo view starts the tip, chooser and OCR upload flow for that side.
     */
    @BindView(R.id.iv_card_rm)
    ImageView ivCardRm;
    @BindView(R.id.iv_card_gh)
    ImageView ivCardGh;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    /**
     * Its selected state marks the front-side OCR result: true with 正确 for a correct result, false
     * with 错误 for a wrong one.
     */
    @BindView(R.id.tv_rm_result)
    TextView tvRmResult;
    @BindView(R.id.tv_rm_err)
    TextView tvRmErr;
    @BindView(R.id.tv_rm_err_reason)
    TextView tvRmErrReason;
    @BindView(R.id.tv_gh_result)
    TextView tvGhResult;
    @BindView(R.id.tv_gh_err)
    TextView tvGhErr;
    @BindView(R.id.tv_gh_err_reason)
    TextView tvGhErrReason;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    /**
     * submitForm reads this row's visibility to decide whether the business period is stored and
     * validated; nothing in this class changes it.
     */
    @BindView(R.id.ll_yyqx)
    LinearLayout llOrgYYqx;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * While this row is visible, submitForm applies the 5 to 15 character rule to the finance
     * phone.
     */
    @BindView(R.id.ll_finance_tel)
    LinearLayout llFinanceTel;
    @BindView(R.id.ll_jylm)
    LinearLayout llJYLM;
    /**
     * While this row is visible, submitForm stores and validates the ID-card validity period.
     */
    @BindView(R.id.ll_id_yxqx)
    LinearLayout llIdYyqx;

    /**
     * Kept only to read the launch extras in initView.
     */
    private Intent intent;
    /**
     * When non-null, it drives the prefill and the category restore, and it is forwarded unchanged
     * to the next screen.
     */
    private WsEntryInfoBean modifyInfo;//二次进件，不是二次进件则这个变量为null
    /**
     * companyAddressPicker is created only after the area data loads successfully, so until then
     * the address row does nothing. categoryPicker is created up front in initView and filled
     * later by loadOpenAreas.
     */
    private JDCityPicker companyAddressPicker, categoryPicker;
    private AreaViewModel viewModel;
    /**
     * When its check() returns true, the click is dropped; only the next-step button and the four
     * date rows go through it.
     */
    private RateLimiter clickGuard;
    /**
     * Created lazily and reused for every upload by showProcessingDialog; dismissed and released
     * in onDestroy.
     */
    private Dialog idCardDialog;
    /**
     * Written when a photo view is tapped and read later in onActivityResult, so it must be set
     * before the chooser opens.
     */
    private int uploadSide;//上传身份证正反面 1:正面；2:反面；
    /**
     * Holds the chosen category leaf, plus the old qualification URLs when it comes from the
     * restore; passed to the next screen as quality_cert.
     */
    private DistrictBean categoryDistrict;//经营类目下选中的最底层项
    /**
     * These three are set together, by the address picker or by the prefill. submitForm
     * null-checks only selectedDistrict and then reads all three.
     */
    private DistrictBean selectedDistrict;//登记地址- 选中的区
    private CityBean selectedCity;//登记地址- 选中的市
    private ProvinceBean selectedProvince;//登记地址- 选中的省
    /**
     * Replaced only by the prefill or by a successful OCR result. The prefill carries code, URL
     * and id, while OCR sets only the URL.
     */
    private UploadImageBean frontImage; // 身份证人面照
    private UploadImageBean backImage; // 身份证国徽照
    /**
     * Source of the partner uuid, which is copied into the request when present.
     */
    private CooperInfoBean cooperInfo;
    //商户类型，默认为02
    private String merchantType;
    /**
     * One instance is shared by all sixteen watched fields.
     */
    private ButtonStateWatcher textWatcher;
    /**
     * Sent with the request. It is set by the prefill or by a category pick, not by the category
     * restore.
     */
    private String mcc;
    /**
     * Recreated on each showTimePicker call; the finish and cancel handlers act on whichever
     * instance is current.
     */
    private TimePickerView timePicker;//时间选择器
    /**
     * Comes from the entry_type extra, or 0 when that extra is absent.
     */
    private Integer entryType;//进驻类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_unit_base_info);
        ButterKnife.bind(this);

        // The observer is registered before refreshViewModel starts loading, so the area result
        // reaches onAreaResult.
        initViewModel();
        initView();
        refreshViewModel();
    }

    private void initViewModel() {
        viewModel = getViewModel(AreaViewModel.class);
        // Every emission goes through onAreaResult, which builds the address picker only on
        // success.
        viewModel.repository.getAreaData().observe(this, resource -> onAreaResult(resource));
    }

    private void refreshViewModel() {
        viewModel.repository.loadData();
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        tvCardTitle.setText("经营者身份证证件照");
        initStepView();

        // Created before initDefaults starts the category request, because that request's success
        // callback fills this instance.
        categoryPicker = new JDCityPicker();

        intent = getIntent();
        clickGuard = new RateLimiter();
        cooperInfo = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");

        // Read before the category request is started, so the callback's restore step can see it.
        modifyInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        entryType = intent.getIntExtra("entry_type", 0);//进驻类型
        initDefaults();

        // The watchers are attached before the prefill, so setting the old values re-evaluates the
        // next-step button.
        bindTextWatchers();
        if (modifyInfo != null) {//二次进件
            fillFromModifyInfo();
        }
        // Set after the prefill, so the prefilled short name never went through these filters.
        applyInputFilters(editCompanySimpleName);
    }

    //过滤空格并限制最大长度
    public void applyInputFilters(EditText editText) {
        // The first filter drops an inserted segment only when it is exactly one space: typing a
        // space is blocked, but pasted text keeps the spaces inside it. The LengthFilter caps the
        // whole text at 30 characters. setFilters replaces any filters the view already had.
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            if (" ".equals(source.subSequence(start, end).toString())) {
                return "";
            }
            return null;
        },
                //设置最大长度
                new InputFilter.LengthFilter(30)
        });
    }

    //初始化默认值
    private void initDefaults() {
        // Default merchant type for a fresh entry; fillFromModifyInfo, which runs later,
        // overwrites it with the stored type.
        merchantType = "02";
        // Starts the category request, which is asynchronous, so its result arrives after initView
        // returns.
        loadOpenAreas();
    }

    //根据修改信息填充进件信息
    private void fillFromModifyInfo() {
        // Copies the stored application into the views and state fields. The address label joins
        // province, city and district names with no separator, as the address picker does.
        WsEntryInfoBean.BodyBean body = modifyInfo.getBody();
        //商户类型
        merchantType = modifyInfo.getBody().getMerchantType();

        //商户简称
        editCompanySimpleName.setText(body.getShortName());
        //商户名称
        editCompanyName.setText(body.getFullName());

        // 地址
        tvBusRoughAdd.setText(body.getProvince() + body.getCity() + body.getDistrict());
        //详细地址
        editDetailAddr.setText(body.getAddress());

        //经营者姓名
        editContractName.setText(body.getPrincipalPerson());
        //经营者身份证号
        editJjyIdCard.setText(body.getPrincipalCertNo());
        //商家财务电话
        editFinancePhone.setText(body.getFinancialTel());
        //商家客服电话
        editServicePhone.setText(body.getServicePhoneNo());
        //联系人手机
        editContractPhone.setText(body.getContactMobile());
        //邮箱
        editContractEmail.setText(body.getEmail());
        //营业执照编号
        editYyzhNo.setText(body.getBussAuthNum());

        //MCC
        mcc = body.getMcc();
        //经营范围
        tvBusCategory.setText(body.getMccText());
        //区县code
        selectedDistrict = new DistrictBean();
        // The rebuilt beans carry only id and name, which is all submitForm reads from them. They
        // let submission pass its district null-check without reopening the picker.
        selectedDistrict.setId(body.getDistrictCode());
        selectedDistrict.setName(body.getDistrict());

        //市code
        selectedCity = new CityBean();
        selectedCity.setId(body.getCityCode());
        selectedCity.setName(body.getCity());

        //省code
        selectedProvince = new ProvinceBean();
        selectedProvince.setId(body.getProvinceCode());
        selectedProvince.setName(body.getProvince());

        //经营时间-开始结束
        String businessTime = body.getBusinessTime();
        // The period is stored as begin,end, the form that submitForm writes, and the end part may
        // be 长期. After the split, the first part goes to the start view and the second to the end
        // view.
        if (!TextUtils.isEmpty(businessTime)) {
            String[] timeAttr = businessTime.split(",");
            tvBussBeginTime.setText(timeAttr[0]);
            tvBussEndTime.setText(timeAttr[1]);
        }

        //身份证有效期
        String certValidTime = body.getCertValidTime();//身份证有效期
        if (!TextUtils.isEmpty(certValidTime)) {
            String[] timeAttr = certValidTime.split(",");
            tvCertBeginTime.setText(timeAttr[0]);
            tvCertEndTime.setText(timeAttr[1]);
        }

        // The reason is rendered as HTML when present; otherwise the view is hidden.
        String refuseReason = body.getFailReason();
        if (!TextUtils.isEmpty(refuseReason)) {
            tvRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseReason.setText(Html.fromHtml(refuseReason));
        } else {
            tvRefuseReason.setVisibility(View.GONE);
        }

        //身份证人面照
        frontImage = new UploadImageBean();
        // The bean is rebuilt with code, URL and id so an unchanged photo can be sent again as it
        // is, while the view loads the remote URL.
        UploadImageBean.BodyBean bodya = new UploadImageBean.BodyBean();
        bodya.setImageCode(body.getCertPhotoaCode());
        bodya.setImageUrl(body.getCertPhotoaUrl());
        bodya.setImageId(body.getCertPhotoaId());
        frontImage.setBody(bodya);
        loadCertImage(ivCardRm, frontImage);

        //身份证国徽照
        backImage = new UploadImageBean();
        UploadImageBean.BodyBean bodyb = new UploadImageBean.BodyBean();
        bodyb.setImageCode(body.getCertPhotobCode());
        bodyb.setImageUrl(body.getCertPhotobUrl());
        bodyb.setImageId(body.getCertPhotobId());
        backImage.setBody(bodyb);
        loadCertImage(ivCardGh, backImage);
    }

    /**
     * Returns without change when the bean, its body or its URL is null, leaving the view as it
     * was. DiskCacheStrategy.DATA caches the downloaded source data, and centerInside fits the
     * whole card in the view.
     */
    private void loadCertImage(ImageView uv, UploadImageBean uploadedBean) {
        if (uploadedBean != null) {
            UploadImageBean.BodyBean body = uploadedBean.getBody();
            if (body != null) {
                String urlStr = uploadedBean.getBody().getImageUrl();
                if (urlStr != null) {
                    uv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).centerInside();
                    Glide.with(this).load(uploadedBean.getBody().getImageUrl()).apply(options).into(uv);
                }
            }
        }
    }

    private void initStepView() {
        String[] stepsBeanList = {"入驻类型", "基本信息", "提交申请"};
        // Marks index 1, the 基本信息 step, as the current one of the three labels.
        stepViewLayout.setComplectingPosition(1);
        Drawable completeDrawable = ContextCompat.getDrawable(PbUnitBaseInfoActivity.this, R.drawable.ing);
        Drawable completeDrawable2 = ContextCompat.getDrawable(PbUnitBaseInfoActivity.this, R.drawable.ing);
        Drawable defaultDrawable = ContextCompat.getDrawable(PbUnitBaseInfoActivity.this, R.drawable.un_complete);
        // One drawable per step, in step order: the first two use the ing icon and the last uses
        // un_complete.
        Drawable[] drawables = {completeDrawable, completeDrawable2, defaultDrawable};
        stepViewLayout.setStepViewTexts(stepsBeanList, 0)//总步骤
                .setTextSize(10)//set textSize
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(PbUnitBaseInfoActivity.this, R.color.color_208fec))//设置StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(PbUnitBaseInfoActivity.this, R.color.color_cccccc))//设置StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(PbUnitBaseInfoActivity.this, R.color.color_208fec))//设置StepsView text完成线的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(PbUnitBaseInfoActivity.this, R.color.color_999999))//设置StepsView text未完成线的颜色
                .setStepsViewIndicatorDefaultIcon(drawables);//设置StepsViewIndicator 的图标
    }

    //绑定文本监听
    private void bindTextWatchers() {
        textWatcher = new ButtonStateWatcher();
        editCompanyName.addTextChangedListener(textWatcher);
        editCompanySimpleName.addTextChangedListener(textWatcher);

        editDetailAddr.addTextChangedListener(textWatcher);
        editYyzhNo.addTextChangedListener(textWatcher);
        editContractName.addTextChangedListener(textWatcher);
        editContractPhone.addTextChangedListener(textWatcher);
        editJjyIdCard.addTextChangedListener(textWatcher);
        editFinancePhone.addTextChangedListener(textWatcher);
        editServicePhone.addTextChangedListener(textWatcher);
        tvBusCategory.addTextChangedListener(textWatcher);

        tvBusRoughAdd.addTextChangedListener(textWatcher);
        tvBussBeginTime.addTextChangedListener(textWatcher);
        tvBussEndTime.addTextChangedListener(textWatcher);
        tvCertBeginTime.addTextChangedListener(textWatcher);
        tvCertEndTime.addTextChangedListener(textWatcher);
        editContractEmail.addTextChangedListener(textWatcher);
    }

    /**
     * Ignores which field changed and re-checks every required field on each change.
     */
    class ButtonStateWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // First gate: these ten fields must be non-empty, otherwise the button is disabled at
            // once.
            if (editDetailAddr.getText().toString().length() > 0
                    && editYyzhNo.getText().toString().length() > 0
                    && editContractName.getText().toString().length() > 0
                    && editContractPhone.getText().toString().length() > 0
                    && editJjyIdCard.getText().toString().length() > 0
                    && editServicePhone.getText().toString().length() > 0
                    && tvBusRoughAdd.getText().toString().length() > 0
                    && editCompanyName.getText().toString().length() > 0
                    && editCompanySimpleName.getText().toString().length() > 0
                    && editContractEmail.getText().toString().length() > 0) {

                String businessBeginTime = tvBussBeginTime.getText().toString();//营业时间-开始
                String businessEndTime = tvBussEndTime.getText().toString();//营业时间-结束
                String idCardBeginTime = tvCertBeginTime.getText().toString();//身份证有效日期-开始
                String idCardEndTime = tvCertEndTime.getText().toString();//身份证有效日期-结束

                // Second gate: the four dates, the finance phone and the category must also hold
                // text.
                if (TextUtils.isEmpty(idCardBeginTime)
                        || TextUtils.isEmpty(idCardEndTime)
                        || TextUtils.isEmpty(businessBeginTime)
                        || TextUtils.isEmpty(businessEndTime)
                        || editFinancePhone.getText().toString().length() <= 0
                        || tvBusCategory.getText().toString().length() <= 0) {
                    //不可点击
                    ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                } else {
                    // Reached only when all sixteen watched fields hold text; the button is then
                    // enabled with the pressed background.
                    ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                }
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }

    //显示选择日期的弹窗
    private void showTimePicker(int flag) {
        // A chosen date is written as yyyy-MM-dd text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // flag picks the target view: 1 business start, 2 business end, 3 ID start, 4 ID end. The
        // custom layout's buttons are wired in bindTimePickerButtons, and the boolean array shows
        // only the year, month and day wheels.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(PbUnitBaseInfoActivity.this, (date, v) -> applyPickedTime(sdf, flag, date, v))
                .setLayoutRes(R.layout.pickerview_valid_time, view -> bindTimePickerButtons(flag, view))
                .setTimeSelectChangeListener(date -> {
                    LogUtils.log("pvTime", "onTimeSelectChanged");
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .build();

        timePicker.show();
    }

    /**
     * Invoked through the picker's select listener when onTimeConfirm calls returnData; a flag
     * outside 1 to 4 writes nothing.
     */
    private void applyPickedTime(SimpleDateFormat sdf, int flag, Date date, View v) {
        String strDate = sdf.format(date);
        if (1 == flag) {
            tvBussBeginTime.setText(strDate);
        } else if (2 == flag) {
            tvBussEndTime.setText(strDate);
        } else if (3 == flag) {
            tvCertBeginTime.setText(strDate);
        } else if (4 == flag) {
            tvCertEndTime.setText(strDate);
        }
    }

    private void bindTimePickerButtons(int flag, View view) {
        TextView tvFinish = view.findViewById(R.id.tv_finish);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        CheckBox cbLong = view.findViewById(R.id.cb_long);
        // The 长期 checkbox applies only to end dates, so it is hidden for the start flags 1 and 3.
        if (flag == 1 || flag == 3) {
            cbLong.setVisibility(View.GONE);
        }

        tvFinish.setOnClickListener(v -> onTimeConfirm(cbLong, flag, v));
        tvCancel.setOnClickListener(v -> onTimeCancel(v));
    }

    /**
     * Unchecked: returnData passes the wheel date to applyPickedTime. Checked: the end view gets
     * 长期 instead, which validateDateRange accepts without a date check. The picker is dismissed in
     * both cases.
     */
    private void onTimeConfirm(CheckBox cbLong, int flag, View v) {
        if (!cbLong.isChecked()) {
            timePicker.returnData();
        } else {
            if (2 == flag) {
                tvBussEndTime.setText("长期");
            } else if (4 == flag) {
                tvCertEndTime.setText("长期");
            }
        }

        timePicker.dismiss();
    }

    /**
     * Closes without writing any date.
     */
    private void onTimeCancel(View v) {
        timePicker.dismiss();
    }

    /**
     * A failed load is ignored, so companyAddressPicker stays null and tapping the address row
     * does nothing.
     */
    private void onAreaResult(Resource resource) {
        if (resource.isSuccess()) {
            initCompanyAddressPicker((AreaBean) resource.getData());
        }
    }

    //初始化地址选择器
    private void initCompanyAddressPicker(AreaBean areaBean) {
        if (areaBean == null) {
            return;
        }
        companyAddressPicker = new JDCityPicker();
        companyAddressPicker.init(PbUnitBaseInfoActivity.this, areaBean);
        //设置菜单界面的点击监听
        companyAddressPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //区一级为空时提示暂不支持
                if (district == null) {
                    // A pick with no district level is refused, and the earlier selection and
                    // label stay as they were.
                    showToast("该地区暂不支持入驻！");
                } else {
                    // The label joins the three names with no separator, the same form
                    // fillFromModifyInfo uses.
                    tvBusRoughAdd.setText(province.getName() + city.getName() + district.getName());
                    selectedProvince = province;
                    selectedCity = city;
                    selectedDistrict = district;
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Serves as the processing dialog's key listener. On back, it closes the dialog if the
     * activity is not finishing and then calls onBackPressed, so back leaves this screen rather
     * than only hiding the dialog. It returns true to consume back; any other key returns false.
     * context is the dialog's base context, cast to Activity here.
     */
    private boolean handleDialogBackKey(Context context, DialogInterface dialog, int keyCode, KeyEvent event) {
        //keyCode==4 为返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
            if (dialog != null && !((Activity) context).isFinishing()) {
                dialog.dismiss();//关闭dialog
            }
            onBackPressed();//返回上一界面
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks for the camera permission. Only when granted does it open the camera for one compressed
     * image, returned to onActivityResult under CHOOSE_REQUEST. A denial shows a toast, and errors
     * and completion are ignored.
     */
    public void openCameraWithPermission() {
        new RxPermissions(PbUnitBaseInfoActivity.this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted) {// 未授予权限
                            showToast(getResources().getString(R.string.camera_permission_close));
                        } else {
                            PictureSelector.create(PbUnitBaseInfoActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .isWeChatStyle(true)
                                    .imageEngine(ImageEngineFactory.getInstance())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCompress(true)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void selectMethod(int id) {
        // id 2 opens the camera behind the permission check, and id 1 opens the gallery with the
        // same single, compressed settings; any other id does nothing.
        if (id == 2) {
            openCameraWithPermission();
        } else if (id == 1) {
            PictureSelector.create(PbUnitBaseInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .isWeChatStyle(true)
                    .imageEngine(ImageEngineFactory.getInstance())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early and leaves the current photos untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Each returned item is uploaded by its compressed path, as the side stored in
            // uploadSide; single selection mode normally gives one item.
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia image : images) {
                String path = image.getCompressPath();
                uploadIdCardImage(path, uploadSide);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so a processing dialog that is still showing does not outlive the
        // activity's window.
        if (idCardDialog != null) {
            idCardDialog.dismiss();
            idCardDialog = null;
        }
    }

    // 上传身份证图片
    private void uploadIdCardImage(final String filePath, final int idCardType) {
        // The processing dialog is shown before the request and dismissed in both success and
        // fail.
        showProcessingDialog();

        // One timestamp feeds both the time parameter and the signature, which is computed over an
        // empty body because the data goes as form parameters. Before the request, the fields
        // filled by the previous OCR of this side are cleared: name and ID number for side 1, the
        // validity dates otherwise. Through the watcher, this also disables the next-step button
        // until new values arrive.
        long timestamp = SignUtils.getTimestamp();
        //上传前，清空之前的校验结果
        if (idCardType == 1) {
            editContractName.setText("");
            editJjyIdCard.setText("");
        } else {
            tvCertBeginTime.setText("");
            tvCertEndTime.setText("");
        }

        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().idCardOcrUrl).tag(this)).isSpliceUrl(true)
                .params("idCardType", idCardType)).params("file", new File(filePath))).params("time", timestamp)).params("sign", SignUtils.getSignWithBody("", timestamp))).execute(new NewDialogCallback<ResponseBean<IDCardBean.BodyBean>>(this, "") {
            @Override
            public void success(ResponseBean<IDCardBean.BodyBean> result) {
                IDCardBean.BodyBean body = result.getBody();
                PbUnitBaseInfoActivity.this.dismissDialog();
                // A null body stops here after the dialog is closed, so the cleared fields stay
                // empty and the photo view is unchanged.
                if (body == null) {
                    return;
                }
                // Any side other than 1 is rendered as the emblem side.
                if (idCardType == 1) {
                    showFrontIdCardResult(body, filePath);
                } else {
                    showBackIdCardResult(body, filePath);
                }
            }

            @Override
            public void fail(ResponseBean<IDCardBean.BodyBean> response) {
                // The cleared fields are not restored on failure, so the photo has to be uploaded
                // again.
                PbUnitBaseInfoActivity.this.dismissDialog();
                PbUnitBaseInfoActivity.this.showToast("图片上传失败，请重新上传！");
            }
        });
    }

    /**
     * 显示信息处理弹窗
     */
    private void showProcessingDialog() {
        // The dialog is created once and reused; content, cancel flags and key listener are set
        // again on each call. Dialog wraps its context in a theme wrapper, so the base context
        // taken below is the activity itself.
        if (idCardDialog == null) {
            idCardDialog = new Dialog(this, R.style.DialogStyle);
        }
        //因为这里传的是dialog的context
        Context tempContext = ((ContextWrapper) idCardDialog.getContext()).getBaseContext();
        idCardDialog.setContentView(R.layout.dialog_idcard_process);
        idCardDialog.setCanceledOnTouchOutside(false);
        // Outside touches and the default back cancel are both off; back is routed to
        // handleDialogBackKey instead.
        idCardDialog.setCancelable(false);

        Window window = idCardDialog.getWindow();
        // Shown only while the activity is not finishing, so no dialog opens on a closing window.
        if (window != null && idCardDialog != null && !isFinishing()) {
            idCardDialog.show();
        }
        //监听按键
        idCardDialog.setOnKeyListener((dialog, keyCode, event) -> handleDialogBackKey(tempContext, dialog, keyCode, event));
    }

    private void dismissDialog() {
        // Also skipped while the activity is finishing; onDestroy then dismisses the dialog
        // itself.
        if (idCardDialog != null && !isFinishing()) {
            idCardDialog.dismiss();//dialog消失
        }
    }

    //证件-上传类型 1:人面照;2:国徽面
    private void showBackIdCardResult(IDCardBean.BodyBean responseBean, String filePath) {
        // Status 0 means the check failed; any other value is treated as correct.
        int statusCode = responseBean.getStatus();
        //正确
        if (statusCode != 0) {
            tvGhResult.setVisibility(View.VISIBLE);
            tvGhResult.setSelected(true);
            tvGhResult.setText("正确");
            tvGhErr.setVisibility(View.GONE);
            tvGhErrReason.setVisibility(View.GONE);

            String idCardStart = responseBean.getCertValidStart();
            String idCardEnd = responseBean.getCertValidEnd();
            // The validity dates arrive with dots, and replacing them gives the dash form the date
            // picker writes, so yyyy.MM.dd becomes yyyy-MM-dd.
            tvCertBeginTime.setText(idCardStart.replaceAll("\\.", "-"));
            tvCertEndTime.setText(idCardEnd.replaceAll("\\.", "-"));
            // The new bean holds only the server file path as its URL; image code and id stay
            // unset.
            backImage = new UploadImageBean();
            UploadImageBean.BodyBean bodya = new UploadImageBean.BodyBean();
            bodya.setImageUrl(responseBean.getFilePath());
            backImage.setBody(bodya);
        } else { // 异常
            //有误
            tvGhResult.setVisibility(View.VISIBLE);
            tvGhResult.setSelected(false);
            tvGhResult.setText("错误");
            tvGhErr.setVisibility(View.VISIBLE);
            tvGhErrReason.setVisibility(View.VISIBLE);

            // The messages are shown one per line: the first replaces the old text and the rest
            // are appended. A null list leaves whatever reason text was there.
            List<String> msgList = responseBean.getMsgList();
            if (msgList != null) {
                for (int i = 0; i < msgList.size(); i++) {
                    if (i == 0) {
                        tvGhErrReason.setText(msgList.get(i));
                    } else {
                        tvGhErrReason.append("\n" + msgList.get(i));
                    }
                }
            }
        }
        //显示图片
        ivCardGh.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The picked local file is shown whether the check passed or not. On failure, backImage
        // keeps its previous value.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).centerInside();
        Glide.with(this).load(filePath).apply(options).into(ivCardGh);
    }

    //证件-上传类型 1:人面照;
    private void showFrontIdCardResult(IDCardBean.BodyBean responseBean, String filePath) {
        // Same flow as the back side, but a correct result fills the operator name and ID number
        // and replaces frontImage.
        int statusCode = responseBean.getStatus();//0:异常
        //正确
        if (statusCode != 0) {
            tvRmErrReason.setVisibility(View.GONE);
            tvRmErr.setVisibility(View.GONE);
            tvRmResult.setVisibility(View.VISIBLE);
            tvRmResult.setSelected(true);
            tvRmResult.setText("正确");

            String idCardName = responseBean.getCertName();
            String idCardId = responseBean.getCertNo();
            editContractName.setText(idCardName);
            editJjyIdCard.setText(idCardId);
            frontImage = new UploadImageBean();
            UploadImageBean.BodyBean body = new UploadImageBean.BodyBean();
            body.setImageUrl(responseBean.getFilePath());
            frontImage.setBody(body);
        } else {// 异常
            //有误
            tvRmResult.setVisibility(View.VISIBLE);
            tvRmResult.setSelected(false);
            tvRmResult.setText("错误");
            tvRmErr.setVisibility(View.VISIBLE);
            tvRmErrReason.setVisibility(View.VISIBLE);
            List<String> msgList = responseBean.getMsgList();
            if (msgList != null) {
                for (int i = 0; i < msgList.size(); i++) {
                    if (i == 0) {
                        tvRmErrReason.setText(msgList.get(i));
                    } else {
                        tvRmErrReason.append("\n" + msgList.get(i));
                    }
                }
            }
        }
        //显示图片
        ivCardRm.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).centerInside();
        // As on the back side, the local file is shown regardless of the status.
        Glide.with(this).load(filePath).apply(options).into(ivCardRm);
    }

    //获取开通的经营类目
    private void loadOpenAreas() {
        // Posts the JSON of BaseRequestBean.getInstance() to the category URL; submitForm uses the
        // same getInstance call for its request object.
        BaseRequestBean instance = BaseRequestBean.getInstance();

        final String request = GsonUtils.getGson().toJson(instance);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().categoryUrl).tag(this)).isSpliceUrl(true).upJson(request).execute(new DialogCallback<String>(this, request) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The raw body is parsed here, and a null parse result is ignored.
                final OpenAreaBean baseResponse = GsonUtils.getGson().fromJson(response.body(), OpenAreaBean.class);
                if (baseResponse == null) {
                    return;
                }
                int status = baseResponse.getStatus();
                // 200 fills the category picker, attaches its pick listener and then restores a
                // previous choice. 499 ends the session and opens the login screen. Any other
                // status shows the server message, or an empty toast when the message is null.
                switch (status) {
                    case 200:
                        //设置List的数据
                        categoryPicker.init(PbUnitBaseInfoActivity.this, baseResponse.getBody());
                        //设置菜单界面的点击监听
                        categoryPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                            @Override
                            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                // Only a leaf-level pick updates the label, mcc and
                                // categoryDistrict; a pick with no district is ignored.
                                if (district != null) {
                                    tvBusCategory.setText(district.getName());
                                    //经营范围的id
                                    mcc = district.getId();
                                    categoryDistrict = district;
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        // Runs after init so the restored leaf is an object from the picker's own
                        // list.
                        restoreCategorySelection(baseResponse);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(PbUnitBaseInfoActivity.this, true);
                        break;
                    default:
                        PbUnitBaseInfoActivity.this.showToast(StringUtils.nullToEmpty(baseResponse.getMessage()));
                        break;
                }
            }
        });
    }

    //在二次进件时，恢复选择经营类目的选择
    private void restoreCategorySelection(OpenAreaBean baseResponse) {
        // Runs only for a second entry, and also returns when the stored application has no
        // category info.
        if (modifyInfo == null) {
            return;
        }
        WsEntryInfoBean.BodyBean body = modifyInfo.getBody();
        String qualityUrlStr = body.getQualifications();//经营类目下的图片，多个图片用逗号隔开
        //转换成List<String>
        List<String> urlList = new ArrayList<>();
        if (!TextUtils.isEmpty(qualityUrlStr)) {
            // The comma-separated qualification URLs become a list; an empty or null string gives
            // an empty list.
            String[] urls = qualityUrlStr.split(",");
            urlList.addAll(Arrays.asList(urls));
        }

        List<ProvinceBean> cityList = baseResponse.getBody().getCityList();
        CategoryInfoBean categoryInfo = body.getCategoryInfo();
        if (categoryInfo == null) {
            return;
        }
        // As coded, cityId holds firstId and is matched against top-level ids, provinceId holds
        // secondId and is matched against second-level ids, and districtId is matched against the
        // leaves.
        String districtId = categoryInfo.getId();
        String cityId = categoryInfo.getFirstId();
        String provinceId = categoryInfo.getSecondId();

        //恢复单选选项
        for (int i = 0; i < cityList.size(); i++) {
            // The search stops at the first matching top-level entry, and at its first matching
            // second-level entry, even if nothing below matches; the label then keeps the
            // prefilled mccText. Example: with firstId A, secondId B and id C, the search enters
            // top entry A, then its child B, then picks leaf C, whose name replaces the label.
            ProvinceBean provinceBean = cityList.get(i);//逐个省
            String curProvinceId = provinceBean.getId();
            if (curProvinceId.equals(cityId)) {
                ArrayList<CityBean> curCities = provinceBean.getCityList();
                for (int j = 0; j < curCities.size(); j++) {
                    CityBean cityBean = curCities.get(j);//逐个市
                    String curCityId = cityBean.getId();
                    if (curCityId.equals(provinceId)) {
                        ArrayList<DistrictBean> curDistricts = cityBean.getCityList();
                        for (int k = 0; k < curDistricts.size(); k++) {
                            DistrictBean districtBean = curDistricts.get(k);//逐个区
                            String curDistrictId = districtBean.getId();
                            if (curDistrictId.equals(districtId)) {//区
                                // The matching leaf becomes categoryDistrict and carries the old
                                // qualification URLs; mcc is left as fillFromModifyInfo set it.
                                categoryDistrict = districtBean;
                                //设置资质图片的url
                                categoryDistrict.setQualityUrls(urlList);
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

    @OnClick({R.id.iv_card_rm, R.id.iv_card_gh, R.id.btn_next_step, R.id.ll_comp_addr, R.id.tv_buss_begin_time, R.id.tv_buss_end_time, R.id.tv_cert_begin_time, R.id.tv_cert_end_time, R.id.tv_title, R.id.tv_previous, R.id.ll_busi_category})
    public void onViewClicked(View view) {
        // Only the next-step button and the four date rows go through clickGuard; picker rows,
        // title, back and photo taps are not limited.
        switch (view.getId()) {
            case R.id.ll_comp_addr://公司地址
                if (companyAddressPicker != null) {
                    companyAddressPicker.showCityPicker();
                }
                break;
            case R.id.ll_busi_category://经营类目
                if (categoryPicker != null) {
                    //显示3级联动
                    categoryPicker.setNum(3);
                    categoryPicker.showCityPicker();
                }
                break;
            case R.id.btn_next_step://下一步
                if (clickGuard.check()) return;
                //数据校验
                submitForm();
                break;
            case R.id.tv_buss_begin_time://营业时间开始
                if (clickGuard.check()) return;
                showTimePicker(1);
                break;
            case R.id.tv_buss_end_time://营业时间结束
                if (clickGuard.check()) return;
                showTimePicker(2);
                break;
            case R.id.tv_cert_begin_time://身份证有效期开始
                if (clickGuard.check()) return;
                showTimePicker(3);
                break;
            case R.id.tv_cert_end_time://身份证有效期结束
                if (clickGuard.check()) return;
                showTimePicker(4);
                break;
            // Both the title and the previous button close this screen.
            case R.id.tv_title:
            case R.id.tv_previous:
                finish();
                break;
            case R.id.iv_card_rm://身份证人面照
                // uploadSide is stored before the tip popup because the picked image comes back
                // later, in onActivityResult, which reads it.
                uploadSide = 1;
                showIdCardUploadTip(uploadSide);
                break;
            case R.id.iv_card_gh://身份证国徽照
                uploadSide = 2;
                showIdCardUploadTip(uploadSide);
                break;
            default:
                break;
        }
    }

    //显示上传身份证的提示弹窗
    private void showIdCardUploadTip(int side) {
        // The tip popup cannot be closed by an outside touch or back. Its dismissal opens the
        // picture-source popup, so the tip and the chooser appear in that order.
        new com.lxj.xpopup.XPopup.Builder(activity)
                .autoOpenSoftInput(Boolean.TRUE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        PbUnitBaseInfoActivity.this.showSelectPicPopup();
                    }
                })
                .asCustom(new IDCardUploadExpPop(PbUnitBaseInfoActivity.this, side))
                .show();
    }

    //选择图片弹窗
    public void showSelectPicPopup() {
        // SelectPicPop is given this activity, which implements SelectPicCallback through
        // selectMethod.
        new com.lxj.xpopup.XPopup.Builder(activity).
                dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(new SelectPicPop(PbUnitBaseInfoActivity.this))
                .show();
    }

    //提交表单
    private void submitForm() {
        // The checks run in this order, and the first failure shows a toast and stops, so one tap
        // shows at most one message.
        BaseRequestBean instance = BaseRequestBean.getInstance();

        //商户简称
        String shortName = editCompanySimpleName.getText().toString();
        // A short name made only of digits is rejected. The field is then focused, the cursor is
        // put at its end and the scroll view moves to the top.
        if (AppUtils.isNumeric(shortName)) {
            showToast("商户简称不可全为数字，请修改！");
            editCompanySimpleName.requestFocus();
            editCompanySimpleName.setSelection(shortName.length());
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }

        //区县
        if (selectedDistrict == null) {
            // selectedDistrict is null only when no address was picked and nothing was prefilled.
            showToast("所选地区暂不支持入驻！");
            return;
        }

        //身份证号
        String idcardNo = editJjyIdCard.getText().toString();
        if (!AppUtils.isIdCardValid(idcardNo)) {
            showToast("身份证号信息有误！");
            return;
        }

        //经营者手机号
        String servicePhone = editContractPhone.getText().toString();
        // This checks the operator mobile from editContractPhone, despite the local name.
        if (!AppUtils.isPhoneNumber(servicePhone)) {
            showToast("请输入正确的经营者手机号");
            return;
        }

        // The finance phone is checked only while its row is visible. Fewer than 5 or more than 15
        // characters is rejected, so 4 characters fails and 8 passes. Characters are counted; no
        // digit test is made.
        if (llFinanceTel.getVisibility() == View.VISIBLE) {
            String financePhone = editFinancePhone.getText().toString();
            if (financePhone.length() < 5 || editFinancePhone.length() > 15) {
                showToast("请输入5-15位数字的真实商户财务电话");
                return;
            }
        }

        //商户客服电话
        String serviceContactPhone = editServicePhone.getText().toString();
        // The service phone always gets the same 5 to 15 character rule.
        if (serviceContactPhone.length() < 5 || editServicePhone.length() > 15) {
            showToast("请输入5-15位数字的真实商户客服电话");
            return;
        }

        // The email is trimmed and may be empty at this point; only a non-empty invalid address
        // stops submission.
        String email = editContractEmail.getText().toString().trim();
        //当邮箱地址不为空，并且邮箱地址不符合规则时，不允许提交
        if (!TextUtils.isEmpty(email) && !AppUtils.isEmailValid(email)) {
            showToast("邮箱信息有误！");
            return;
        }

        // On a fresh entry, these checks pass only after a successful OCR for each side.
        if (frontImage == null) {
            showToast("请重新上传身份证人面照！");
            return;
        }
        if (backImage == null) {
            showToast("请重新上传身份证国徽照！");
            return;
        }

        // For photos set by OCR, code and id are null and only the URL is sent.
        instance.certPhotoaCode = frontImage.getBody().getImageCode();//身份证正面图片code
        instance.certPhotoaUrl = frontImage.getBody().getImageUrl();//上传后图片url
        //以下为图片上传接口返回的id
        instance.certPhotoaId = frontImage.getBody().getImageId();//身份证正面图片id

        instance.certPhotobCode = backImage.getBody().getImageCode();//身份证反面图片code
        instance.certPhotobUrl = backImage.getBody().getImageUrl();
        instance.certPhotobId = backImage.getBody().getImageId();

        //商户类型
        instance.merchantType = merchantType;
        //进驻类型
        instance.entryType = entryType;

        //账户类型
        instance.accountType = "01";
        //商户全称
        instance.fullName = editCompanyName.getText().toString();
        //商户简称
        instance.shortName = editCompanySimpleName.getText().toString();

        //行业Mcc码
        instance.mcc = mcc;
        //邮箱地址
        instance.email = email;
        //经营者身份证
        instance.principalCertNo = idcardNo;

        // Province and city are read without null checks; they are always set together with
        // selectedDistrict, which was checked above.
        instance.province = selectedProvince.getName();
        instance.provinceCode = selectedProvince.getId();
        instance.city = selectedCity.getName();
        instance.cityCode = selectedCity.getId();
        instance.address = editDetailAddr.getText().toString();//详细地址
        //法人信息
        instance.principalPerson = editContractName.getText().toString();
        instance.financialTel = editFinancePhone.getText().toString();//商家财务电话
        instance.servicePhoneNo = editServicePhone.getText().toString();//商家客服电话
        instance.contactMobile = editContractPhone.getText().toString();//联系人

        instance.bussAuthNum = editYyzhNo.getText().toString();//营业执照编号

        //区县code
        instance.district = selectedDistrict.getName();
        instance.districtCode = selectedDistrict.getId();
        // uuid is left unset when no partner info was passed in.
        if (cooperInfo != null && cooperInfo.getBody() != null) {
            //合作方uuid
            instance.uuid = cooperInfo.getBody().getUuid();
        }

        //营业开始时间
        String businessBeginTime = tvBussBeginTime.getText().toString();
        //营业结束时间
        String businessEndTime = tvBussEndTime.getText().toString();

        //身份证开始时间
        String idCardBeginTime = tvCertBeginTime.getText().toString();
        //身份证结束时间
        String idCardEndTime = tvCertEndTime.getText().toString();

        // The business period is joined as begin,end and stored on the request before validation;
        // a pair with an empty side is neither stored nor checked.
        if (llOrgYYqx.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(businessBeginTime)
                    && !TextUtils.isEmpty(businessEndTime)) {
                instance.businessTime = businessBeginTime + "," + businessEndTime;
                // Requires a span of at least 60 days, unless either side is 长期.
                boolean timeValid = validateDateRange(businessBeginTime, businessEndTime, 60);
                if (!timeValid) {
                    return;
                }
            }
        }

        if (llIdYyqx.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(idCardBeginTime)
                    && !TextUtils.isEmpty(idCardEndTime)) {
                instance.certValidTime = idCardBeginTime + "," + idCardEndTime;
                // The ID validity period needs a span of at least one day.
                boolean timeValid = validateDateRange(idCardBeginTime, idCardEndTime, 1);
                if (!timeValid) {
                    return;
                }
            }
        }
        // Opens the upload screen with the request, the modify info (which may be null) and the
        // chosen category leaf; this screen is not finished and stays underneath.
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/navigateTo/UnitEnterUploadCertActivity")
                .withSerializable("request_bean", instance)
                .withSerializable("type_modify", modifyInfo)
                .withParcelable("quality_cert", categoryDistrict)
                .navigation();
    }

    /**
     * Returns true at once when either text contains 长期. Otherwise the count from
     * DateUtils.daysBetween(end, begin) must be positive and at least dayBetween. With dayBetween
     * 60, a count of 30 shows 时间间隔应大于60天 and returns false, 60 or more returns true, and 0 or less
     * shows the order message.
     */
    private boolean validateDateRange(String bussBeginTime, String bussEndTime, int dayBetween) {
        if (bussBeginTime.contains("长期") || bussEndTime.contains("长期")) {
            return true;
        }
        int timeDif = DateUtils.daysBetween(bussEndTime, bussBeginTime);
        if (timeDif <= 0) {
            showToast("开始时间、结束时间请正确选择");
            return false;
        }
        if (timeDif < dayBetween) {
            showToast("时间间隔应大于" + dayBetween + "天");
            return false;
        }

        return true;
    }
}
