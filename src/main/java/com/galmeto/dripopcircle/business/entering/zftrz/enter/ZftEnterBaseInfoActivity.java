/*
 * Collects the basic merchant details for the second of four entry steps, checks them, copies them
 * into a BaseRequestBean, and opens the upload screen through ARouter. onCreate binds the views
 * and registers an observer whose area data builds the address picker. initView then reads the
 * intent extras, applies the defaults and starts the category request. It attaches one shared text
 * watcher that turns the Next button on or off, and refills the form from a previous entry.
 * province, city and district are set either by refilling or by the address picker; categoryId and
 * qualityDistrict are set by the category picker or by restoreCategory. submitBaseInfo reads all
 * of these fields.
 */
package com.galmeto.dripopcircle.business.entering.zftrz.enter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CategoryInfoBean;
import com.galmeto.dripopcircle.bean.CooperInfoBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.lzy.okgo.model.Response;
import com.xiaopu.address.address.Interface.OnCityItemClickListener;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.DistrictBean;
import com.xiaopu.address.address.bean.OpenAreaBean;
import com.xiaopu.address.address.bean.ProvinceBean;
import com.xiaopu.address.address.cityjd.JDCityPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 直付通入驻基本信息填写页
 */
@Route(path = "/navigateTo/ZftEnterBaseInfoActivity")
public class ZftEnterBaseInfoActivity extends BaseActivity {

    /**
     * ButterKnife binds these views in onCreate, so every bound field is null until
     * ButterKnife.bind has run.
     */
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.step_view_layout) StepViewLayout stepViewLayout;
    @BindView(R.id.edit_company_name) EditTextField editCompanyName;
    @BindView(R.id.edit_company_simple_name) EditTextField editCompanySimpleName;
    @BindView(R.id.tv_bus_rough_add) TextView tvBusRoughAdd;
    @BindView(R.id.edit_detail_addr) EditTextField editDetailAddr;
    @BindView(R.id.edit_yyzz_no) EditTextField editYyzzNo;
    @BindView(R.id.edit_corporate_name) EditTextField editCorporateName;
    @BindView(R.id.edit_corporate_idcard) EditTextField editCorporateIdcard;
    @BindView(R.id.edit_service_phone) EditTextField editServicePhone;
    @BindView(R.id.edit_contract_phone) EditTextField editContractPhone;
    @BindView(R.id.edit_contract_name) EditTextField editContractName;
    @BindView(R.id.edit_contract_email) EditTextField editContractEmail;
    @BindView(R.id.edit_zzjg_no) EditTextField editZzjgNo;
    @BindView(R.id.edit_finance_phone) EditTextField editFinancePhone;
    /**
     * FormTextWatcher enables or disables this button. A click passes through clickGuard and then
     * reaches submitBaseInfo.
     */
    @BindView(R.id.btn_next_step) Button btnNextStep;
    @BindView(R.id.ll_category) LinearLayout llCategory;
    @BindView(R.id.tv_bus_category) TextView tvBusCategory;
    @BindView(R.id.ll_finance_tel) LinearLayout llFinanceTel;
    /**
     * llyyqx and llIdqx are hidden by setDefaultVisibility, and again by applyThreeType for types
     * 1 and 2; no code here makes them visible.
     */
    @BindView(R.id.ll_enter_yyqx) LinearLayout llyyqx;
    @BindView(R.id.ll_id_yxqx) LinearLayout llIdqx;

    /**
     * onDateSelected fills these date labels, or onLongTermChecked sets them to "长期";
     * submitBaseInfo does not copy them into the request.
     */
    @BindView(R.id.tv_buss_begin_time) TextView tvBussBeginTime;
    @BindView(R.id.tv_buss_end_time) TextView tvBussEndTime;
    @BindView(R.id.tv_cert_begin_time) TextView tvCertBeginTime;
    @BindView(R.id.tv_cert_end_time) TextView tvCertEndTime;
    @BindView(R.id.tv_org_begin_time) TextView tvOrgBeginTime;
    @BindView(R.id.tv_org_end_time) TextView tvOrgEndTime;
    /**
     * This field only gets the form watcher; submitBaseInfo never reads its text.
     */
    @BindView(R.id.edit_contract_idcard) EditText editContractId;

    @BindView(R.id.tv_buss_lic_type)
    TextView tvBussLicType;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.scrollView) ScrollView mScrollView;

    /**
     * Launching intent, kept after initView has read its extras.
     */
    private Intent                        intent;
    /**
     * Current license-type popup; showEntryTypePopup dismisses any earlier one before replacing
     * it.
     */
    private PopupWindow                   popupWindow;
    /**
     * Set to "01" in setDefaultVisibility and copied unchanged into requestBean.merchantType.
     */
    private String merchantType;

    /**
     * License type, where 1 is labelled "三证合一" and 2 is labelled "非三证合一" by applyThreeType. It
     * starts at 0, but initView sets it to 1 right away.
     */
    private Integer threeType = 0;

    /**
     * Third-level category id, sent as merchantMcc. It stays null if neither fillFormFromEntry nor
     * the category picker sets it, because the button check only looks at the label text.
     */
    private String categoryId;

    // 直付通账号信息
    private Long                       zftAccountId;
    /**
     * Comes from the "entry_type" extra with a default of 0, and is forwarded as
     * requestBean.entryType.
     */
    private Integer                    entryType;  //入驻类型
    /**
     * Supplies requestBean.uuid when its body is present.
     */
    private CooperInfoBean cooperInfo;
    /**
     * Previous submission being edited. initView nulls it when the body or merchantType is
     * missing, so restoreCategory returns early and the upload screen receives null.
     */
    private WsEntryInfoBean entryInfo;

    /**
     * Created only when onAreaLoaded gets successful area data; until then, clicking the address
     * row does nothing.
     */
    private JDCityPicker addressPicker;
    /**
     * Created in initView so the null check on click passes. It has data only after loadAreaData
     * gets a status-200 response.
     */
    private JDCityPicker categoryPicker;
    /**
     * city, province and district are always assigned together, by fillFormFromEntry or by the
     * address picker, so submitBaseInfo only needs to null-check district before reading the other
     * two.
     */
    private CityBean city;
    private ProvinceBean province;
    private DistrictBean district;
    /**
     * Leaf category chosen by the picker, or found by restoreCategory with its qualification list
     * attached; passed on as "quality_cert".
     */
    private DistrictBean qualityDistrict;
    /**
     * Picker last built by showTimePicker. The finish and cancel handlers read this field, so they
     * act on the latest picker.
     */
    private com.bigkoo.pickerview.view.TimePickerView timePicker;

    private AreaViewModel viewModel;
    /**
     * When check() returns true, the click handler returns without doing anything; this drops
     * rapid repeat taps.
     */
    private RateLimiter              clickGuard;

    /**
     * 初始化Activity布局
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zft_enter_base_info);
        // Must run before initViewModel and initView, because both touch bound views.
        ButterKnife.bind(this);
        // The observer is registered before requestEntryData starts the load, so its result
        // reaches onAreaLoaded.
        initViewModel();
        initView();
        requestEntryData();
    }

    private void initViewModel() {
        viewModel = getViewModel(AreaViewModel.class);
        // Each area result goes to onAreaLoaded, which builds a fresh address picker.
        viewModel.repository.getAreaData().observe(this, this::onAreaLoaded);
    }
    /**
     * 初始化Activity视图
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        categoryPicker = new JDCityPicker();
        clickGuard = new RateLimiter();

        intent = getIntent();
        // Both beans are optional extras; code that uses them checks for null first.
        cooperInfo = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
        entryInfo = (WsEntryInfoBean)intent.getSerializableExtra("type_modify");
        entryType =  intent.getIntExtra("entry_type", 0);
        // The default is 0L when the extra is absent, and submitBaseInfo then leaves zftAccountId
        // off the request.
        zftAccountId = intent.getLongExtra("zft_account_id", 0L);
        if (entryType == null) {
            return;
        }

        // Defaults to type 1; fillFormFromEntry may switch this to the saved type afterwards.
        applyThreeType(AppConstants.INTEGER_ONE);

        // Besides setting visibility, this also starts the asynchronous category request.
        setDefaultVisibility();
        initStepView();

        //add listener
        bindTextWatchers();
        // 编辑前加载上次的值
        if (entryInfo == null || entryInfo.getBody() == null || entryInfo.getBody().getMerchantType() == null) {
            // A previous entry without a merchant type is treated as a new entry, so it is neither
            // refilled nor forwarded.
            entryInfo = null;
        } else {
            // The watchers are already attached, so each setText during refill recomputes the Next
            // button state.
            fillFormFromEntry();
        }

        // Blocks single-space input and limits the simple name to 30 characters.
        applyInputFilters(editCompanySimpleName);
    }

    private void applyThreeType(Integer threeType) {
        // Only 1 and 2 change the stored type and its label; any other value leaves both as they
        // were.
        if (1 == threeType.intValue()) {
            // 三证合一
            this.threeType = AppConstants.INTEGER_ONE;
            tvBussLicType.setText("三证合一");
        } else if (2 == threeType.intValue()) {
            // 非三证合一
            this.threeType = AppConstants.INTEGER_TWO;
            tvBussLicType.setText("非三证合一");
        }
        if (this.threeType == null) {
            return;
        }
        // Both known types hide the two validity rows; any other stored value leaves visibility
        // unchanged.
        switch (this.threeType) {
            case 1:
            case 2:
                llyyqx.setVisibility(View.GONE);
                llIdqx.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 默认显示经营类目，隐藏有效期与财务电话，并加载经营类目
     */
    private void setDefaultVisibility() {
        // Fixed merchant type for this screen.
        merchantType = "01";
        llCategory.setVisibility(View.VISIBLE);
        llyyqx.setVisibility(View.GONE);//默认隐藏营业执照有效期
        llIdqx.setVisibility(View.GONE);//默认隐藏法人身份证有效期
        llFinanceTel.setVisibility(View.GONE);
        // Requests the category tree. The response arrives later and calls restoreCategory, which
        // reads entryInfo as initView left it.
        loadAreaData();
    }

    /**
     * 已有表单信息回显
     */
    private void fillFormFromEntry() {
        // Callers pass a non-null body, as checked in initView.
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();

        editCompanyName.setText(StringUtils.nullToEmpty(body.getMerchantName()));
        editCompanySimpleName.setText(StringUtils.nullToEmpty(body.getMerchantAliasName()));
        // The address label joins the three names with no separator, and missing parts become
        // empty strings.
        tvBusRoughAdd.setText(StringUtils.nullToEmpty(body.getBusinessProvince())
                + StringUtils.nullToEmpty(body.getBusinessCity()) + StringUtils.nullToEmpty(body.getBusinessDistrict()));
        editDetailAddr.setText(StringUtils.nullToEmpty(body.getBusinessAddress()));
        editYyzzNo.setText(StringUtils.nullToEmpty(body.getCertNo()));
        editCorporateName.setText(StringUtils.nullToEmpty(body.getLegalName()));
        editCorporateIdcard.setText(StringUtils.nullToEmpty(body.getLegalCertNo()));
        editServicePhone.setText(StringUtils.nullToEmpty(body.getServicePhone()));
        editContractName.setText(StringUtils.nullToEmpty(body.getContactName()));
        editContractPhone.setText(StringUtils.nullToEmpty(body.getContactMobile()));
        editContractEmail.setText(StringUtils.nullToEmpty(body.getContactEmail()));

        // Rebuilds the region beans from the saved codes, so the form can be submitted again
        // without reopening the address picker. Missing codes become empty strings, and district
        // is non-null, so the submit check passes.
        district = new DistrictBean();
        district.setId(StringUtils.nullToEmpty(body.getBusinessDistrictCode()));
        district.setName(StringUtils.nullToEmpty(body.getBusinessDistrict()));
        city = new CityBean();
        city.setId(StringUtils.nullToEmpty(body.getBusinessCityCode()));
        city.setName(StringUtils.nullToEmpty(body.getBusinessCity()));
        province = new ProvinceBean();
        province.setId(StringUtils.nullToEmpty(body.getBusinessProvinceCode()));
        province.setName(StringUtils.nullToEmpty(body.getBusinessProvince()));

        // Only the id and label are restored here. qualityDistrict is set later, when
        // restoreCategory finds the leaf in the category response.
        CategoryInfoBean categoryInfo = body.getCategoryInfo();
        if (categoryInfo != null) {
            categoryId = categoryInfo.getId();
            tvBusCategory.setText(categoryInfo.getName());
        }
        // Applies the saved license type, which replaces the default 1 when the saved value is 2.
        applyThreeType(body.getIsThreeType());

        String failReason = body.getFailReason();
        // The refusal reason is rendered as HTML and shown only when it is non-empty; otherwise
        // the view is hidden.
        if (!TextUtils.isEmpty(failReason)) {
            tvRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseReason.setText(Html.fromHtml(failReason));
        } else {
            tvRefuseReason.setVisibility(View.GONE);
        }
    }

    private void requestEntryData() {
        // The result arrives through the observer registered in initViewModel.
        viewModel.repository.loadData();
    }

    /** 显示地址选择 */
    private void showAddressPicker(AreaBean openAreaBean) {
        // A new picker replaces any earlier one each time area data arrives.
        addressPicker = new JDCityPicker();
        addressPicker.init(this, openAreaBean);
        addressPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // getNum returns the level given to setNum; the address row click sets 3, so only
                // case 3 changes anything.
                int num = addressPicker.getNum();
                switch (num) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        // A null district means the chosen city has no open district, so the
                        // earlier selection and label stay as they were.
                        if (district == null) {
                            showToast("该地区暂不支持入驻！");
                        } else {
                            tvBusRoughAdd.setText(province.getName() + city.getName() + district.getName());
                            ZftEnterBaseInfoActivity.this.province = province;
                            ZftEnterBaseInfoActivity.this.city = city;
                            ZftEnterBaseInfoActivity.this.district = district;
                        }
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /** 初始化顶部stepView */
    private void initStepView() {
        // Position 1 marks "基本信息" as the current step; the icon array gives the first two steps
        // "ing" and the last two "un_complete".
        stepViewLayout.setComplectingPosition(1);
        String[] strings = { "入驻类型", "基本信息", "添加账户", "提交申请" };
        // 各步骤的图标
        Drawable[] drawables = { ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing), ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete) };
        stepViewLayout.setStepViewTexts(strings, 0)//总步骤
                .setTextSize(10)//字体大小
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))//StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))//StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//StepsView text完成 颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//StepsView text未完成 颜色
                .setStepsViewIndicatorDefaultIcon(drawables);
    }

    /**
     * 提交基本信息
     */
    private void submitBaseInfo() {
        // The object from getInstance is filled field by field below and passed to the next
        // screen.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        if (cooperInfo != null && cooperInfo.getBody() != null) {
            // uuid is set only when cooperInfo and its body are present.
            requestBean.uuid = cooperInfo.getBody().getUuid();
        }

        String simpleName = editCompanySimpleName.getText().toString();
        // Checks run in a fixed order, and the first failure shows a toast and stops. This one
        // also focuses the field, puts the cursor at its end and scrolls to the top so the field
        // is visible.
        if (AppUtils.isNumeric(simpleName)) {
            showToast("企业简称不可全为数字，请修改！");
            editCompanySimpleName.requestFocus();
            editCompanySimpleName.setSelection(simpleName.length());
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }

        // district is null only when no region was restored and none was picked.
        if (district == null) {
            showToast("所选地区暂不支持入驻！");
            return;
        }
        // 验证身份证号
        String corporateIdcard = editCorporateIdcard.getText().toString();
        if (!AppUtils.isIdCardValid(corporateIdcard)) {
            showToast("法人身份证号信息有误！");
            return;
        }

        String serviceLength = editServicePhone.getText().toString();
        // Only the length is checked, not the characters: "1234" is rejected, "400-1234" (8
        // characters) passes, and 16 characters are rejected.
        if (serviceLength.length() < 5 || editServicePhone.length() > 15) {
            showToast("请输入5-15位数字的真实商户客服电话");
            return;
        }

        // The finance phone is checked only while its row is visible; setDefaultVisibility hides
        // it, and the value is not written to the request.
        if (llFinanceTel.getVisibility() == View.VISIBLE) {
            String financePhone = editFinancePhone.getText().toString();
            if (financePhone.length() < 5 || editFinancePhone.length() > 15) {
                showToast("请输入5-15位数字的真实商户财务电话");
                return;
            }
        }
        // 验证手机号
        String contactPhone = editContractPhone.getText().toString();
        if (!AppUtils.isPhoneNumber(contactPhone)) {
            showToast("请输入正确的联系人手机号");
            return;
        }

        // The legal person's id goes into both principalCertNo and legalCertNo.
        requestBean.principalCertNo = corporateIdcard;

        // Trimming makes input that is only spaces count as empty, which skips the email check.
        String contractEmail = editContractEmail.getText().toString().trim();

        // Email is optional. Empty input skips validation and clears contactEmail.
        if (!TextUtils.isEmpty(contractEmail) && !AppUtils.isEmailValid(contractEmail)) {
            showToast("邮箱信息有误！");
            return;
        }

        // Only a real account id is sent; 0L is the default when the extra is missing.
        if (zftAccountId != 0L) {
            requestBean.zftAccountId = zftAccountId;
        }
        requestBean.entryType = entryType;
        requestBean.merchantType = merchantType;
        // Fixed account type for this flow.
        requestBean.accountType = "02";

        // 三证合一
        if (threeType != null) {
            // certOrgCode is read from its field only when the type equals NON_THREE_IN_ONE.
            // Otherwise it is set to null, so no earlier value stays on the request.
            requestBean.isThreeType = threeType;
            // 组织机构证号
            if (threeType.equals(AppConstants.NON_THREE_IN_ONE)) {
                requestBean.certOrgCode = editZzjgNo.getText().toString();
            } else {
                requestBean.certOrgCode = null;
            }
        }

        // The company name fills both fullName and merchantName.
        requestBean.fullName = editCompanyName.getText().toString();
        requestBean.contactName = editContractName.getText().toString();
        requestBean.merchantName = editCompanyName.getText().toString();
        requestBean.merchantAliasName = editCompanySimpleName.getText().toString();

        // province and city are non-null here, because they are always assigned together with
        // district, which was checked above.
        requestBean.businessProvince = province.getName();
        requestBean.businessProvinceCode = province.getId();

        requestBean.businessCity = city.getName();
        requestBean.businessCityCode = city.getId();

        requestBean.businessDistrict = district.getName();
        requestBean.businessDistrictCode = district.getId();

        requestBean.businessAddress = editDetailAddr.getText().toString();
        requestBean.certNo = editYyzzNo.getText().toString();
        requestBean.legalName = editCorporateName.getText().toString();
        requestBean.legalCertNo = corporateIdcard;

        requestBean.servicePhone = editServicePhone.getText().toString();
        requestBean.contactMobile = editContractPhone.getText().toString();
        // This may be null if no category was picked or restored.
        requestBean.merchantMcc = categoryId;

        if (!TextUtils.isEmpty(contractEmail)) {
            requestBean.contactEmail = contractEmail;
        } else {
            // An empty email is set to null explicitly, so an earlier value on the request object
            // does not carry over.
            requestBean.contactEmail = null;
        }

        // Opens the upload step with the request, the previous entry (possibly null) and the
        // chosen category leaf.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/navigateTo/ZftEnterUploadActivity")
                .withSerializable("request_bean", requestBean)
                .withSerializable("type_modify", entryInfo)
                .withParcelable("quality_cert", qualityDistrict)
                .navigation();
    }

    /** 初始化商家合作商经营类目 */
    private void loadAreaData() {
        // Posts the request bean as JSON to categoryUrl. The tag ties the call to this activity.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String json = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().categoryUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The categories arrive in the same three-level shape as regions:
                        // ProvinceBean for level one, CityBean for level two and DistrictBean for
                        // level three.
                        OpenAreaBean entryBean = GsonUtils.getGson().fromJson(response.body(), OpenAreaBean.class);
                        if (entryBean == null) {
                            return;
                        }
                        int status = entryBean.getStatus();
                        // Status 200 fills the picker, 499 logs out and returns to login, and any
                        // other status shows the server message.
                        switch (status) {
                            case 200:
                                categoryPicker.init(ZftEnterBaseInfoActivity.this, entryBean.getBody());
                                categoryPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                                    @Override
                                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                        // Only a complete third-level choice is accepted. The
                                        // label change triggers the form watcher, which can enable
                                        // the Next button.
                                        if (district != null) {
                                            tvBusCategory.setText(district.getName());
                                            categoryId = district.getId();
                                            qualityDistrict = district;
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                // Runs after the picker is set up. Any exception is swallowed, so
                                // a failed restore still leaves the picker usable and keeps the
                                // categoryId from fillFormFromEntry.
                                try {
                                    restoreCategory(entryBean);
                                } catch (Exception e) {

                                }
                                break;

                            case 499:
                                AppUtils.logoutAndGoToLogin(ZftEnterBaseInfoActivity.this, true);
                                break;

                            default:
                                showToast(StringUtils.nullToEmpty(entryBean.getMessage()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors are left to DialogCallback's handling.
                        super.onError(response);
                    }
                });
    }

    /**
     * 填充到恢复填写状态的经营类目
     */
    private void restoreCategory(OpenAreaBean entryBean) {
        // A missing previous entry, such as one nulled in initView, leaves nothing to restore.
        if (entryInfo == null || entryInfo.getBody() == null) {
            return;
        }
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        // 资质证件
        String quality = body.getQualifications();
        List<String> qualityList = new ArrayList<>();
        if (!TextUtils.isEmpty(quality)) {
            // A value such as "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"]; an empty value gives an
            // empty list.
            String[] split = quality.split(",");
            qualityList.addAll(Arrays.asList(split));
        }

        List<ProvinceBean> openList = entryBean.getBody().getCityList();
        CategoryInfoBean categoryInfo = body.getCategoryInfo();

        // These three ids give the path of the saved category through the tree: first level,
        // second level, then the leaf.
        String id = categoryInfo.getId();//三级id
        String firstId = categoryInfo.getFirstId();//一级id
        String secondId = categoryInfo.getSecondId();//二级id

        // Walks the tree level by level, and returns as soon as a matched parent has no matching
        // child. For example, with firstId "1", secondId "12" and id "123", only children of "1"
        // are searched for "12", and only children of "12" for "123".
        for (int i = 0; i < openList.size(); i++) {
            ProvinceBean provinceBean = openList.get(i);
            if (provinceBean.getId().equals(firstId)) {

                ArrayList<CityBean> cityList = provinceBean.getCityList();

                for (int j = 0; j < cityList.size(); j++) {
                    CityBean cityBean = cityList.get(j);
                    if (cityBean.getId().equals(secondId)) {

                        ArrayList<DistrictBean> areaList = cityBean.getCityList();

                        for (int k = 0; k < areaList.size(); k++) {
                            DistrictBean districtBean = areaList.get(k);

                            if (districtBean.getId().equals(id)) {
                                // The leaf becomes qualityDistrict, carrying the saved
                                // qualification list to the upload screen under "quality_cert".
                                qualityDistrict = districtBean;
                                districtBean.setQualityUrls(qualityList);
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
     * One shared instance that recomputes the Next button state from all required fields whenever
     * any watched view changes.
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

            // The required fields are the company name, simple name, service phone, detail
            // address, legal id, contact name, contact phone, legal name, license number, region
            // label and license-type label. Email, finance phone and the dates are watched but not
            // required.
            if (editCompanyName.getText().toString().length() > 0
                    && editCompanySimpleName.getText().toString().length() > 0
                    && editServicePhone.getText().toString().length() > 0
                    && editDetailAddr.getText().toString().length() > 0
                    && editCorporateIdcard.getText().toString().length() > 0
                    && editServicePhone.getText().toString().length() > 0
                    && editContractName.getText().toString().length() > 0
                    && editContractPhone.getText().toString().length() > 0
                    && editCorporateName.getText().toString().length() > 0
                    && editYyzzNo.getText().toString().length() > 0
                    // 省市区
                    && tvBusRoughAdd.getText().toString().length() > 0
                    && tvBussLicType.getText().toString().length() > 0
                   ) {

                // Category is checked on its own: if every other field is filled but the category
                // label is empty, the button stays disabled.
                if (tvBusCategory.getText().toString().length() > 0) {
                    ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                } else {
                    ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                }
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }

    /** 给输入框添加TextWatcher */
    private void bindTextWatchers() {
        // Optional and date views are watched too, so any edit recomputes the button state.
        FormTextWatcher formTextWatcher = new FormTextWatcher();
        editCompanyName.addTextChangedListener(formTextWatcher);
        editCompanySimpleName.addTextChangedListener(formTextWatcher);
        editServicePhone.addTextChangedListener(formTextWatcher);
        editDetailAddr.addTextChangedListener(formTextWatcher);
        editYyzzNo.addTextChangedListener(formTextWatcher);
        editCorporateName.addTextChangedListener(formTextWatcher);
        editCorporateIdcard.addTextChangedListener(formTextWatcher);
        editFinancePhone.addTextChangedListener(formTextWatcher);
        editContractName.addTextChangedListener(formTextWatcher);

        editContractPhone.addTextChangedListener(formTextWatcher);
        editZzjgNo.addTextChangedListener(formTextWatcher);

        tvBusCategory.addTextChangedListener(formTextWatcher);
        tvBusRoughAdd.addTextChangedListener(formTextWatcher);
        tvBussBeginTime.addTextChangedListener(formTextWatcher);

        tvBussEndTime.addTextChangedListener(formTextWatcher);
        tvCertEndTime.addTextChangedListener(formTextWatcher);
        tvCertEndTime.addTextChangedListener(formTextWatcher);

        tvOrgBeginTime.addTextChangedListener(formTextWatcher);
        tvOrgEndTime.addTextChangedListener(formTextWatcher);

        editContractEmail.addTextChangedListener(formTextWatcher);
        tvBussLicType.addTextChangedListener(formTextWatcher);
        editContractId.addTextChangedListener(formTextWatcher);
    }

    @OnClick({ R.id.tv_previous, R.id.ll_comp_addr, R.id.ll_busi_category, R.id.btn_next_step,
            // 三证合一
            R.id.tv_buss_begin_time, R.id.tv_buss_end_time,
            R.id.tv_cert_begin_time, R.id.tv_cert_end_time,
            R.id.tv_org_begin_time, R.id.tv_org_end_time,
            R.id.tv_title,
            // 入驻类型
            R.id.ll_buss_lic_type
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
            case R.id.tv_title://返回
                // "Previous" and the title both close this screen.
                finish();
                break;
            case R.id.ll_comp_addr://公司注册地址选择
                KeyboardUtils.hideSoftInput(this);
                // addressPicker stays null until area data has loaded, so an early tap is ignored.
                if (addressPicker != null) {
                    addressPicker.setNum(3);
                    addressPicker.showCityPicker();
                }
                break;
            case R.id.btn_next_step://进入下一步
                // Guards against repeated submits, which would open the upload screen more than
                // once.
                if (clickGuard.check()) {
                    return;
                }
                submitBaseInfo();
                break;
            case R.id.ll_busi_category:
                KeyboardUtils.hideSoftInput(this);
                if (categoryPicker != null) {
                    categoryPicker.setNum(3);
                    categoryPicker.showCityPicker();
                }
                break;


            case R.id.ll_buss_lic_type://入驻类型
                KeyboardUtils.hideSoftInput(this);
                if (clickGuard.check()) {
                    return;
                }

                // The popup shows the current type as checked.
                showEntryTypePopup(threeType);
                break;

            case R.id.tv_buss_begin_time://营业起始
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                // Picker type codes: 1, 3 and 5 are start dates, and 2, 4 and 6 are the matching
                // end dates for the business license, legal certificate and organisation code.
                showTimePicker(1);
                break;

            case R.id.tv_buss_end_time://营业截止
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(2);
                break;
            case R.id.tv_cert_begin_time://法人证件有效期起
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(3);
                break;
            case R.id.tv_cert_end_time://法人证件有效期止
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(4);
                break;

            case R.id.tv_org_begin_time://组织机构有效期起
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(5);
                break;

            case R.id.tv_org_end_time://组织机构有效期止
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(6);
                break;
            default:
                break;
        }
    }

    /** 时间选择器 */
    private void showTimePicker(int type) {
        //时间选择器
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // A new picker is built on every call. Confirming through returnData calls onDateSelected;
        // the custom layout supplies the finish, cancel and long-term controls; only year, month
        // and day wheels are shown.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> onDateSelected(format, type, date, v))
                .setLayoutRes(R.layout.pickerview_valid_time, v -> setupTimePickerView(type, v))
                .setTimeSelectChangeListener(date -> LogUtils.debug("pvTime", "onTimeSelectChanged"))
                //年月日时分秒 的显示与否
                .setType(new boolean[] { true, true, true, false, false, false })
                .isDialog(false)
                .build();

        timePicker.show();
    }

    private void onDateSelected(SimpleDateFormat format, int type, Date date, View v) {
        // Formats as a four-digit year with a two-digit month and day, separated by hyphens, then
        // writes the text to the label that matches the type code.
        String dateStr = format.format(date);
        if (1 == type) {
            tvBussBeginTime.setText(dateStr);
        } else if (2 == type) {
            tvBussEndTime.setText(dateStr);
        } else if (3 == type) {
            tvCertBeginTime.setText(dateStr);
        } else if (4 == type) {
            tvCertEndTime.setText(dateStr);
        } else if (5 == type) {
            tvOrgBeginTime.setText(dateStr);
        } else if (6 == type) {
            tvOrgEndTime.setText(dateStr);
        }
    }

    private void setupTimePickerView(int type, final View v) {
        // These views come from the custom pickerview_valid_time layout.
        TextView cpvFinish = v.findViewById(R.id.tv_finish);
        TextView cpvCancel = v.findViewById(R.id.tv_cancel);
        CheckBox longTime = v.findViewById(R.id.cb_long);

        // 起始时间不显示“长期”选项
        if (type == 1 || type == 3 || type == 5) {
            // Start dates cannot be "长期", so only end-date pickers show the checkbox.
            longTime.setVisibility(View.GONE);
        }

        //确定
        cpvFinish.setOnClickListener(fv -> onLongTermChecked(longTime, type, fv));
        //取消
        cpvCancel.setOnClickListener(fv -> onTimeCancel(fv));
    }

    private void onTimeCancel(View fv) {
        timePicker.dismiss();
    }

    private void onLongTermChecked(CheckBox longTimeCheck, int type, View v) {
        // If the box is unchecked, returnData sends the wheel date to onDateSelected. If it is
        // checked, the end label becomes "长期" and the wheel date is ignored. The picker is
        // dismissed in both cases.
        if (!longTimeCheck.isChecked()) {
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

    private void onAreaLoaded(Resource resource) {
        // Failed loads are ignored, so addressPicker stays as it was.
        if (resource.isSuccess()) {
            AreaBean data = (AreaBean) resource.getData();
            showAddressPicker(data);
        }
    }

    /**
     * 弹出证件类型选择
     */
    private void showEntryTypePopup(Integer threeType) {
        // Dismisses any open popup before a new one replaces it.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        ViewGroup rootView = findViewById(R.id.layout_root);
        // The popup is anchored to the first child of layout_root.
        View popview = rootView.getChildAt(0);
        View popupRootView = View.inflate(this, R.layout.popwindow_select_entry_type, null);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // The popup covers the full display, so its translucent background dims the whole screen.
        popupWindow = new PopupWindow(popupRootView, width, height);

        // 三证合一
        LinearLayout llThreeType = popupRootView.findViewById(R.id.stv_three_type);
        // 非三证合一
        LinearLayout llThreeTypeOne = popupRootView.findViewById(R.id.stv_three_type_one);

        ImageView iv321 = popupRootView.findViewById(R.id.iv_321);
        ImageView ivUn321 = popupRootView.findViewById(R.id.iv_un_321);
        // 关闭按钮
        ImageView ivClose = popupRootView.findViewById(R.id.iv_close);

        // The icons reflect the current type; for any other value, such as 0, the layout's default
        // icons stay.
        if (threeType != null && threeType.equals(AppConstants.INTEGER_ONE)) {
            iv321.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
            ivUn321.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
        } else if (threeType != null && threeType.equals(AppConstants.INTEGER_TWO)) {
            iv321.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
            ivUn321.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
        }

        //关闭popup
        ivClose.setOnClickListener(this::dismissPopup);
        //选择 三证合一
        llThreeType.setOnClickListener(v -> selectFirstType(iv321, ivUn321, v));
        //选择 非三证合一
        llThreeTypeOne.setOnClickListener(v -> selectSecondType(iv321, ivUn321, v));

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);

        // ARGB black with alpha 0xB2 (178 of 255, about 70% opaque) used as the dim background.
        ColorDrawable cd = new ColorDrawable(0xB2000000);
        popupWindow.setBackgroundDrawable(cd);

        // Posting defers showing the popup until the root view runs its queued work.
        rootView.post(() -> showPopupAtBottom(popview));
    }

    private void showPopupAtBottom(View popview) {
        popupWindow.showAtLocation(popview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void selectSecondType(ImageView iv321, ImageView ivUn321, View v) {
        // Applying the type relabels the license field, which triggers the form watcher.
        applyThreeType(AppConstants.INTEGER_TWO);
        iv321.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
        ivUn321.setImageDrawable(getResources().getDrawable(R.drawable.st_check));

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void selectFirstType(ImageView iv321, ImageView ivUn321, View v) {
        // Same as selectSecondType, but selects type 1 and swaps the checked icon.
        applyThreeType(AppConstants.INTEGER_ONE);
        iv321.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
        ivUn321.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void dismissPopup(View v) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * The first filter rejects input whose inserted text is exactly one space, so a typed space is
     * dropped but pasted "a b" is kept. setFilters replaces any filters the field had before.
     */
    public void applyInputFilters(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (" ".equals(source.toString())) { //禁止输入空格
                return "";
            }
            return null;
        };

        // Caps the text at 30 characters.
        InputFilter maxLength = new InputFilter.LengthFilter(30);

        editText.setFilters(new InputFilter[] { filter, maxLength });
    }
}
