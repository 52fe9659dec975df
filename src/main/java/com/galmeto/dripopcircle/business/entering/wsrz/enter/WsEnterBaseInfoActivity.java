/*
 * Collects the base-information step of a four-step merchant entry flow: company names, address,
 * business category, legal representative, contacts, licence type and validity dates. onCreate
 * binds the views and subscribes to area data from AreaViewModel before requesting it. initView
 * separately posts a category request whose response builds the category picker, and pre-fills the
 * form when a WsEntryInfoBean arrives in the intent. One shared text watcher enables the next
 * button once the required fields are filled. On click, submitBaseInfo validates the form, writes
 * into the shared BaseRequestBean singleton and routes to the upload page with the picked
 * province, city, district, category and licence type.
 */
package com.galmeto.dripopcircle.business.entering.wsrz.enter;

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
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.lzy.okgo.request.PostRequest;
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
 * Other screens open this activity through this ARouter path, and the extras read in initView
 * arrive with that navigation.
 */
@Route(path = "/navigateTo/WSEnterBaseInfoActivity")
public class WsEnterBaseInfoActivity extends BaseActivity {
    @BindView(R.id.edit_company_simple_name)
    EditTextField editCompanySimpleName;
    @BindView(R.id.edit_company_name)
    EditTextField editCompanyName;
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
    @BindView(R.id.edit_contract_name)
    EditTextField editContractName;
    @BindView(R.id.edit_contract_phone)
    EditTextField editContractPhone;
    @BindView(R.id.edit_yyzz_no)
    EditTextField editYyzzNo;
    @BindView(R.id.tv_buss_begin_time)
    TextView tvBussBeginTime;
    @BindView(R.id.tv_buss_end_time)
    TextView tvBussEndTime;
    /**
     * FormTextWatcher enables or greys this button through ButtonUtils.setButtonState whenever any
     * watched field changes.
     */
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_cert_begin_time)
    TextView tvCertBeginTime;
    @BindView(R.id.tv_cert_end_time)
    TextView tvCertEndTime;
    /**
     * Shows the label that applyThreeType writes. The watcher counts it as a required field, so
     * the default set in initView already satisfies it.
     */
    @BindView(R.id.tv_buss_lic_type)
    TextView tvBussLicType;
    @BindView(R.id.edit_service_phone)
    EditTextField editServicePhone;
    @BindView(R.id.edit_contract_email)
    EditTextField editContractEmail;
    @BindView(R.id.edit_zzjg_no)
    EditTextField editZzjgNo;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.edit_fr_phone)
    EditTextField editFrphone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    /**
     * Holds the organisation code input. applyThreeType hides it for case 1 and shows it for case
     * 2.
     */
    @BindView(R.id.ll_zzjg)
    LinearLayout llZzjg;
    @BindView(R.id.tv_org_begin_time)
    TextView tvOrgBeginTime;
    @BindView(R.id.tv_org_end_time)
    TextView tvOrgEndTime;
    /**
     * Organisation validity dates are submitted only while this row is visible and both of its
     * dates are filled.
     */
    @BindView(R.id.ll_org_time)
    LinearLayout llOrgTime;

    /**
     * Built only when area data loads successfully. Until then it is null, and taps on the address
     * row do nothing.
     */
    private JDCityPicker companyAddrPicker;
    /**
     * Created in initView before loadAreaList posts its request, so the asynchronous success
     * callback always has an instance to initialise.
     */
    private JDCityPicker busCategoryPicker;
    /**
     * Assigned in observeAreaData. onCreate calls that before requestInitialStatus, which
     * dereferences viewModel.repository.
     */
    private AreaViewModel viewModel;
    /**
     * When check() returns true, the click handler returns at once. This guards the next button,
     * the date fields and the licence-type row.
     */
    private RateLimiter clickGuard;
    /**
     * The licence-type popup. A new window replaces it on every open, and any previous one is
     * dismissed first.
     */
    private PopupWindow popupWindow;
    /**
     * Non-null only when the "type_modify" extra carries an earlier application. It drives the
     * pre-fill, category restoration and the extra passed on to the upload page.
     */
    private WsEntryInfoBean entryInfo;
    /**
     * Supplies the uuid copied into the request when it and its body are present.
     */
    private CooperInfoBean cooperInfo;
    /**
     * Fixed to "03" in initDefaults and copied into the request at submission.
     */
    private String merchantType;
    /**
     * Read from the "entry_type" extra, defaulting to 0 when absent, and forwarded unchanged in
     * the request.
     */
    private Integer entryType;
    /**
     * 0 when the extra is missing. A non-zero value is sent with the request and lets the category
     * response call restoreCategory.
     */
    private Long wstlAccountId; // wstl_account_id
    /**
     * Starts at 0, but initView immediately passes INTEGER_ONE to applyThreeType. After that it
     * holds INTEGER_ONE or INTEGER_TWO, as chosen in the popup or restored from the saved
     * application.
     */
    private Integer isThreeType = 0;
    // 时间选择器
    private com.bigkoo.pickerview.view.TimePickerView timePicker;

    /**
     * The address picker writes city, province and district together, and so does
     * loadExistingInfo. submitBaseInfo checks only district for null before reading all three.
     */
    private CityBean city;//选择的市
    private ProvinceBean province;//选择的省
    private DistrictBean district;//选择的区
    /**
     * Set only from a saved application. applyThreeType writes it back into editZzjgNo each time
     * the licence type changes, and clears the field when it is empty.
     */
    private String certOrgCode; // 组织机构代码证

    /**
     * Leaf id of the chosen business category, sent as the request's mcc.
     */
    private String categoryId;

    /**
     * The order matters. Binding must precede any view access, and observeAreaData must create
     * viewModel before requestInitialStatus uses it. Subscribing first also means the load's
     * result is not missed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ws_enter_base_info);
        ButterKnife.bind(this);
        observeAreaData();
        initView();
        requestInitialStatus();
    }

    private Intent intent;

    /**
     * Text watchers are bound before loadExistingInfo, so the pre-filled setText calls already run
     * the button check. The no-space filter is installed last, so the pre-filled short name is not
     * passed through it.
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        busCategoryPicker = new JDCityPicker();
        clickGuard = new RateLimiter();
        intent = getIntent();
        cooperInfo = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        wstlAccountId = intent.getLongExtra("wstl_account_id", 0);
        entryType = intent.getIntExtra("entry_type", 0);
        // Sets the default licence type and label. A saved application's value overrides it later
        // in loadExistingInfo.
        applyThreeType(AppConstants.INTEGER_ONE);
        initDefaults();
        setupStepView();
        bindTextWatchers();
        if (entryInfo != null) {
            loadExistingInfo();
        }
        setNoSpaceFilter(editCompanySimpleName);
    }

    /**
     * Category leaf node handed to the upload page as a Parcelable. It comes from the category
     * picker, or from restoreCategory with its qualification list attached.
     */
    private DistrictBean qualityCert; // 品质证书

    /**
     * 带出之前填写的参数
     */
    private void loadExistingInfo() {
        // Copies the saved application back into the form. It also rebuilds province, city and
        // district beans from the stored codes and names, so the user can submit without picking
        // the address again.
        WsEntryInfoBean.BodyBean bodyBean = entryInfo.getBody();
        CategoryInfoBean categoryInfoBean = bodyBean.getCategoryInfo();
        if (categoryInfoBean != null) {
            categoryId = categoryInfoBean.getId();
            tvBusCategory.setText(categoryInfoBean.getName());
        }
        editCompanySimpleName.setText(bodyBean.getShortName());
        editCompanyName.setText(bodyBean.getFullName());
        // Joins the names with no separator, matching the text the address picker writes.
        tvBusRoughAdd.setText(bodyBean.getProvinceName() + bodyBean.getCityName() + bodyBean.getDistrictName());
        editDetailAddr.setText(bodyBean.getAddress());
        editCorporateName.setText(bodyBean.getPrincipalPerson());
        editCorporateIdcard.setText(bodyBean.getPrincipalCertNo());
        editFrphone.setText(bodyBean.getPrincipalMobile());
        editServicePhone.setText(bodyBean.getServicePhoneNo());
        editContractName.setText(bodyBean.getContactName());
        editContractPhone.setText(bodyBean.getContactMobile());
        editContractEmail.setText(bodyBean.getContactEmail());
        editYyzzNo.setText(bodyBean.getBussAuthNum());
        editZzjgNo.setText(bodyBean.getCertOrgCode());

        // These synthetic beans carry only the id and name, which are the two fields
        // submitBaseInfo reads from them.
        district = new DistrictBean();
        district.setId(bodyBean.getDistrictCode());
        district.setName(bodyBean.getDistrictName());
        city = new CityBean();
        city.setId(bodyBean.getCityCode());
        city.setName(bodyBean.getCityName());
        province = new ProvinceBean();
        province.setId(bodyBean.getProvinceCode());
        province.setName(bodyBean.getProvinceName());

        // Kept in the field so that applyThreeType, called just below, can refill editZzjgNo from
        // it.
        certOrgCode = bodyBean.getCertOrgCode();
        if (!TextUtils.isEmpty(certOrgCode)) {
            editZzjgNo.setText(certOrgCode);
        }
        // 经营时间
        String bussTime = bodyBean.getBusinessTime();
        // Expects "begin,end", the format submitBaseInfo builds. A value with no comma would make
        // index 1 out of bounds.
        if (!TextUtils.isEmpty(bussTime)) {
            tvBussBeginTime.setText(bussTime.split(",")[0]);
            tvBussEndTime.setText(bussTime.split(",")[1]);
        }
        String certValidTime = bodyBean.getCertValidTime();
        if (!TextUtils.isEmpty(certValidTime)) {
            tvCertBeginTime.setText(certValidTime.split(",")[0]);
            tvCertEndTime.setText(certValidTime.split(",")[1]);
        }
        String orgTime = bodyBean.getOrgTime();
        if (!TextUtils.isEmpty(orgTime)) {
            tvOrgBeginTime.setText(orgTime.split(",")[0]);
            tvOrgEndTime.setText(orgTime.split(",")[1]);
        }
        // 三证合一
        applyThreeType(bodyBean.getIsThreeType());
        String failReason = bodyBean.getFailReason();
        // The rejection reason is rendered as HTML. When there is none, the banner is hidden.
        if (!TextUtils.isEmpty(failReason)) {
            tvRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseReason.setText(Html.fromHtml(failReason));
        } else {
            tvRefuseReason.setVisibility(View.GONE);
        }
    }

    /**
     * Position 1 marks the second label as the current step. The first two icons use the
     * in-progress drawable and the last two use the incomplete one.
     */
    private void setupStepView() {
        stepViewLayout.setComplectingPosition(1);
        String[] strings = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] drawables = new Drawable[]{
                androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ing),
                androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ing),
                androidx.core.content.ContextCompat.getDrawable(this, R.drawable.un_complete),
                androidx.core.content.ContextCompat.getDrawable(this, R.drawable.un_complete)
        };
        stepViewLayout.setStepViewTexts(strings, 0).setTextSize(10).setStepsViewIndicatorCompletedLineColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_208fec)).setStepsViewIndicatorUnCompletedLineColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_cccccc)).setStepViewComplectedTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_208fec)).setStepViewUnComplectedTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_999999)).setStepsViewIndicatorDefaultIcon(drawables);
    }

    /**
     * Triggers the area load whose result reaches onAreaLoaded through the LiveData subscribed in
     * observeAreaData.
     */
    private void requestInitialStatus() {
        viewModel.repository.loadData(1);
    }

    /**
     * 绑定输入框监听事件
     */
    private void bindTextWatchers() {
        // One watcher instance serves every field. Any single change re-evaluates the whole form,
        // so the listener order does not matter.
        FormTextWatcher formTextWatcher = new FormTextWatcher();
        editCompanyName.addTextChangedListener(formTextWatcher);
        editCompanySimpleName.addTextChangedListener(formTextWatcher);
        editServicePhone.addTextChangedListener(formTextWatcher);
        editDetailAddr.addTextChangedListener(formTextWatcher);
        editYyzzNo.addTextChangedListener(formTextWatcher);
        editCorporateName.addTextChangedListener(formTextWatcher);
        editCorporateIdcard.addTextChangedListener(formTextWatcher);
        editContractName.addTextChangedListener(formTextWatcher);
        editContractPhone.addTextChangedListener(formTextWatcher);
        editZzjgNo.addTextChangedListener(formTextWatcher);
        tvBusCategory.addTextChangedListener(formTextWatcher);
        tvBusRoughAdd.addTextChangedListener(formTextWatcher);
        tvBussBeginTime.addTextChangedListener(formTextWatcher);
        tvBussEndTime.addTextChangedListener(formTextWatcher);
        tvCertBeginTime.addTextChangedListener(formTextWatcher);
        tvCertEndTime.addTextChangedListener(formTextWatcher);
        tvOrgBeginTime.addTextChangedListener(formTextWatcher);
        tvOrgEndTime.addTextChangedListener(formTextWatcher);
        editContractEmail.addTextChangedListener(formTextWatcher);
        tvBussLicType.addTextChangedListener(formTextWatcher);
        editFrphone.addTextChangedListener(formTextWatcher);
    }

    /**
     * 点击打开 时间选择器
     */
    private void showTimePicker(int type) {
        // Builds a new picker on each open that shows only year, month and day. The type code
        // (1–6) is captured in the callback so onTimeSelected knows which text view to fill,
        // formatted as yyyy-MM-dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> onTimeSelected(format, type, date, v)).setLayoutRes(R.layout.pickerview_valid_time,
                this::setupTimePickerLayout).setTimeSelectChangeListener(date -> LogUtils.debug("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false).build();
        timePicker.show();
    }

    /**
     * 获取所有省市县
     */
    private void observeAreaData() {
        viewModel = getViewModel(AreaViewModel.class);
        // The observer is bound to this activity's lifecycle, so results arriving after
        // destruction are not delivered.
        viewModel.repository.getAreaData().observe(this, this::onAreaLoaded);
    }

    /**
     * 将选择的日期填入对应的时间框
     */
    private void onTimeSelected(SimpleDateFormat format, int type, Date date, View v) {
        String time = format.format(date);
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
     * 确认完成
     */
    private void onTimePickerConfirm(View v) {
        // returnData makes the picker deliver the selected date to onTimeSelected. It has to run
        // before dismiss, or the custom confirm button would close the picker without a result.
        timePicker.returnData();
        timePicker.dismiss();
    }

    /**
     * 点击取消按钮 关闭时间选择器
     */
    private void onTimePickerCancel(View v) {
        timePicker.dismiss();
    }

    /**
     * 通过自定义布局设置 日期选择器
     */
    private void setupTimePickerLayout(View v) {
        // The custom layout replaces the picker's built-in buttons, so confirm and cancel are
        // wired here. The cb_long checkbox is hidden.
        TextView tvYes = v.findViewById(R.id.tv_finish);
        TextView tvNo = v.findViewById(R.id.tv_cancel);
        CheckBox cbLong = v.findViewById(R.id.cb_long);
        cbLong.setVisibility(View.GONE);
        tvYes.setOnClickListener(this::onTimePickerConfirm);
        tvNo.setOnClickListener(this::onTimePickerCancel);
    }

    /**
     * 省市县数据加载完成后初始化地址选择器
     */
    private void onAreaLoaded(Resource resource) {
        // On failure nothing is built, and the address row stays inert because onViewClicked
        // checks for null.
        if (resource.isSuccess()) {
            companyAddrPicker = new JDCityPicker();
            companyAddrPicker.init(WsEnterBaseInfoActivity.this, (AreaBean) resource.getData());
            companyAddrPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) { // parameters,省 市 县
                    // onViewClicked always sets the level count to 3 before showing the picker, so
                    // selections are handled only in that three-level mode.
                    int anInt = companyAddrPicker.getNum();
                    if (anInt == 3) {
                        // A selection without a district is rejected with a toast, and the
                        // previously chosen address stays in place.
                        if (district == null) {
                            showToast("该地区暂不支持入驻！");
                        } else {
                            // The displayed text changes first, which fires the watcher. Then the
                            // three outer fields are replaced together, keeping them consistent
                            // for submitBaseInfo.
                            tvBusRoughAdd.setText(province.getName() + city.getName() + district.getName());
                            WsEnterBaseInfoActivity.this.province = province;
                            WsEnterBaseInfoActivity.this.city = city;
                            WsEnterBaseInfoActivity.this.district = district;
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * 退出弹窗
     */
    private void onDismissPopup(View v) {
        // Null check covers the close icon firing before any popup has been assigned.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 三证合一
     */
    private void onSelectThreeType(ImageView icCheck, ImageView icUncheck, View v) {
        // Updates the stored type and label through applyThreeType, swaps the two check icons, and
        // closes the popup.
        applyThreeType(AppConstants.INTEGER_ONE);
        icCheck.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
        icUncheck.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    } // 三证合一

    /**
     * 非三证合一
     */
    private void onSelectNonThreeType(ImageView icCheck, ImageView icUncheck, View v) {
        // The mirror of onSelectThreeType. It applies the second type and inverts the icons.
        applyThreeType(AppConstants.INTEGER_TWO);
        icCheck.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
        icUncheck.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    } //非三证合一

    private void showPopupAtBottom(View v) {
        // Anchored to the bottom centre. The window is created at full display size, so it covers
        // the screen with the dimmed background.
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Walks the three-level category tree from the category response. It matches the first level
     * by firstId, the second by secondId and the leaf by id, and stops at the first match on each
     * level. A match becomes qualityCert, with the saved qualifications split on commas, so
     * "u1,u2" gives two entries. With no match, qualityCert and the label stay as they were.
     */
    private void restoreCategory(OpenAreaBean openAreaBean) {
        if (entryInfo == null || entryInfo.getBody() == null) {
            return;
        }
        WsEntryInfoBean.BodyBean bodyBean = entryInfo.getBody();
        String qualifications = bodyBean.getQualifications();
        List<String> listQ = new ArrayList<>();
        if (!TextUtils.isEmpty(qualifications)) {
            listQ.addAll(Arrays.asList(qualifications.split(",")));
        }
        List<ProvinceBean> listP = openAreaBean.getBody().getCityList();
        CategoryInfoBean infoBean = bodyBean.getCategoryInfo();
        if (infoBean == null) {
            return;
        }
        String id = infoBean.getId();
        String firstId = infoBean.getFirstId();
        String secondId = infoBean.getSecondId();
        for (int i = 0; i < listP.size(); i++) {
            ProvinceBean first = listP.get(i);
            if (first.getId().equals(firstId)) {
                ArrayList<CityBean> listCity = first.getCityList();
                for (int j = 0; j < listCity.size(); j++) {
                    CityBean second = listCity.get(j);
                    if (second.getId().equals(secondId)) {
                        ArrayList<DistrictBean> listD = second.getCityList();
                        for (int k = 0; k < listD.size(); k++) {
                            DistrictBean third = listD.get(k);
                            if (third.getId().equals(id)) {
                                qualityCert = third;
                                qualityCert.setQualityUrls(listQ);
                                tvBusCategory.setText(third.getName());
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns. The request
     * object is a shared singleton, so fields written before a failing check, such as uuid,
     * principalCertNo or businessTime, stay on it until the next attempt.
     */
    private void submitBaseInfo() {
        //商家各申请资料信息
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        if (cooperInfo != null && cooperInfo.getBody() != null) {
            baseRequestBean.uuid = cooperInfo.getBody().getUuid();
        }

        // 企业简称不可全为数字
        String inputStr = editCompanySimpleName.getText().toString();
        // The short name is rejected when AppUtils.isNumeric accepts it. Focus and the cursor move
        // to its end, and the scroll view jumps to the top where the field sits.
        if (AppUtils.isNumeric(inputStr)) {
            showToast("企业简称不可全为数字，请修改！");
            editCompanySimpleName.requestFocus();
            editCompanySimpleName.setSelection(inputStr.length());
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }
        //校验地址
        if (district == null) {
            showToast("所选地区暂不支持入驻！");
            return;
        }

        // 法人身份证号
        String fRidCard = editCorporateIdcard.getText().toString();
        boolean isIdCard = AppUtils.isIdCardValid(fRidCard);
        if (!isIdCard) {
            showToast("法人身份证号信息有误！");
            return;
        }

        // 企业客服电话
        String contractPhone = editServicePhone.getText().toString();
        // Counts characters, not digits. For example, "1234" (4) fails and any 5 to 15 characters
        // pass. editServicePhone.length() is the same text's length.
        if (contractPhone.length() < 5 || editServicePhone.length() > 15) {
            showToast("请输入5-15位数字的真实商户客服电话");
            return;
        }
        // 联系人手机号
        String contactPhone = editContractPhone.getText().toString();
        boolean checkPhone = AppUtils.isPhoneNumber(contactPhone);
        if (!checkPhone) {
            showToast("请输入正确的联系人手机号");
            return;
        }
        baseRequestBean.principalCertNo = fRidCard;

        String email = editContractEmail.getText().toString().trim();
        if (!TextUtils.isEmpty(email) && !AppUtils.isEmailValid(email)) {
            showToast("邮箱信息有误！");
            return;
        }
        // With 0, the singleton keeps whatever wstlAccountId it already held.
        if (wstlAccountId != 0) {
            baseRequestBean.wstlAccountId = wstlAccountId;
        }
        baseRequestBean.entryType = this.entryType;
        baseRequestBean.merchantType = this.merchantType;
        // Fixed account type for this flow, alongside the merchantType "03" set in initDefaults.
        baseRequestBean.accountType = "02";

        // 是否三证合一
        if (isThreeType != null) {
            baseRequestBean.isThreeType = isThreeType;
            // The organisation code is sent only when the stored type equals CERT_ORG_THREE_TYPE.
            // Otherwise it is nulled even if the field has text.
            if (isThreeType.equals(AppConstants.CERT_ORG_THREE_TYPE)) {
                baseRequestBean.certOrgCode = editZzjgNo.getText().toString();
            } else {
                baseRequestBean.certOrgCode = null;
            }
        }
        // An empty email is sent as null rather than as an empty string. A non-empty one has
        // already passed isEmailValid.
        if (!TextUtils.isEmpty(email)) {
            baseRequestBean.contactEmail = email;
        } else {
            baseRequestBean.contactEmail = null;
        }
        // 经营时间a,b
        String bussTime = tvBussBeginTime.getText().toString();
        String bussEnd = tvBussEndTime.getText().toString();
        String certBegin = tvCertBeginTime.getText().toString();
        String certEnd = tvCertEndTime.getText().toString();
        String orginBegin = tvOrgBeginTime.getText().toString();
        String orginEnd = tvOrgEndTime.getText().toString();
        // Business dates are required, because the watcher will not enable the button without
        // them. They must span at least 60 days according to checkDateRange.
        baseRequestBean.businessTime = bussTime + "," + bussEnd;
        if (!checkDateRange(bussTime, bussEnd, 60)) {
            return;
        }
        // 证件有效期
        if (!(TextUtils.isEmpty(certBegin) || TextUtils.isEmpty(certEnd))) {
            baseRequestBean.certValidTime = certBegin + "," + certEnd;
            if (!checkDateRange(certBegin, certEnd, 1)) {
                return;
            }
        } else {
            baseRequestBean.certValidTime = null;
        }
        // 组织机构有效期：可见时才校验，并且非空判断
        if (llOrgTime.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(orginBegin) && !TextUtils.isEmpty(orginEnd)) {
            baseRequestBean.orgTime = orginBegin + "," + orginEnd;
            if (!checkDateRange(orginBegin, orginEnd, 60)) {
                return;
            }
        } else {
            baseRequestBean.orgTime = null;
        }
        // 法人代表手机号
        String frPhone = editFrphone.getText().toString();
        if (!AppUtils.isPhoneNumber(frPhone)) {
            showToast("请输入正确的法人代表手机号！");
            return;
        }
        baseRequestBean.principalMobile = frPhone;
        // Safe to dereference because the district check above implies the address picker or the
        // pre-fill also set city and province.
        baseRequestBean.cityName = city.getName();
        baseRequestBean.districtName = district.getName();
        baseRequestBean.provinceName = province.getName();

        baseRequestBean.fullName = editCompanyName.getText().toString();
        baseRequestBean.shortName = editCompanySimpleName.getText().toString();
        baseRequestBean.mcc = categoryId;
        baseRequestBean.provinceCode = province.getId();
        baseRequestBean.cityCode = city.getId();
        baseRequestBean.districtCode = district.getId();
        baseRequestBean.address = editDetailAddr.getText().toString();
        baseRequestBean.principalPerson = editCorporateName.getText().toString();
        baseRequestBean.servicePhoneNo = editServicePhone.getText().toString();
        baseRequestBean.contactName = editContractName.getText().toString();
        baseRequestBean.contactMobile = contactPhone;
        baseRequestBean.bussAuthNum = editYyzzNo.getText().toString();
        // 跳转上传页面
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/navigateTo/WSEnterUploadActivity")
                .withSerializable("request_bean", baseRequestBean)
                .withSerializable("type_modify", entryInfo)
                .withParcelable("quality_cert", qualityCert)
                .navigation();
    }

    /**
     * The gap comes from DateUtils.daysBetween(end, begin), and the result decides the outcome.
     * Zero or negative means the order is wrong. For example, with timePeriod 60, a gap of 30 days
     * is rejected, while 60 or more is accepted. Each rejection shows its own toast.
     */
    private boolean checkDateRange(String begin, String end, int timePeriod) {
        int days = DateUtils.daysBetween(end, begin);
        if (days <= 0) {
            showToast("开始时间、结束时间请正确选择");
            return false;
        } else if (days < timePeriod) {
            showToast("时间间隔应大于" + timePeriod + "天");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 加载商家行业类别
     */
    private void loadAreaList() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        // type is set on the same shared instance that submitBaseInfo later fills.
        baseRequestBean.type = 1;
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().categoryUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // Only the DialogCallback's default handling runs, so the category picker stays
                // uninitialised after an error.
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // An unparseable or empty body yields null and the response is ignored.
                OpenAreaBean openAreaBean = GsonUtils.getGson().fromJson(response.body(), OpenAreaBean.class);
                if (openAreaBean == null) {
                    return;
                }
                int status = openAreaBean.getStatus();
                // 200 initialises the picker, 499 logs the user out and goes to login, and any
                // other status shows the server message.
                switch (status) {
                    case 200:
                        busCategoryPicker.init(WsEnterBaseInfoActivity.this, openAreaBean.getBody());
                        busCategoryPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                            @Override
                            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                // Only leaf selections count. The leaf supplies the label,
                                // categoryId (sent as mcc) and qualityCert.
                                if (district != null) {
                                    tvBusCategory.setText(district.getName());
                                    categoryId = district.getId();
                                    qualityCert = district;
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        // Restoration runs only for a non-zero wstlAccountId. Inside, it still
                        // returns early unless entryInfo carries a body with category info.
                        if (wstlAccountId != 0) {
                            restoreCategory(openAreaBean);
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(WsEnterBaseInfoActivity.this, true);//退出
                        break;
                    default:
                        showToast(StringUtils.nonNull(openAreaBean.getMessage()));
                        break;
                }
            }
        });
    }

    /**
     * 过滤空格并限制输入位数
     */
    public void setNoSpaceFilter(EditText et) {
        et.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" discards the insertion, and null accepts it unchanged.
                if (" ".equals(source.toString())) {
                    return "";
                }
                return null;
            }
        }, new InputFilter.LengthFilter(30)});
    }

    @OnClick({R.id.ll_comp_addr, R.id.ll_busi_category, R.id.tv_buss_begin_time, R.id.btn_next_step, R.id.tv_cert_begin_time, R.id.tv_cert_end_time, R.id.tv_previous, R.id.ll_buss_lic_type, R.id.tv_buss_end_time, R.id.tv_title, R.id.tv_org_begin_time, R.id.tv_org_end_time})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // 企业注册地址
            case R.id.ll_comp_addr:
                KeyboardUtils.hideSoftInput(this);
                // Null until onAreaLoaded succeeds. The level count is set to 3 before showing,
                // which the selection callback depends on.
                if (companyAddrPicker != null) {
                    companyAddrPicker.setNum(3);
                    companyAddrPicker.showCityPicker();
                }
                break;
            case R.id.ll_busi_category: // 点击商家行业类别弹出选择
                KeyboardUtils.hideSoftInput(this);
                // busCategoryPicker is never null after initView, but it only has data once the
                // category response succeeded.
                if (busCategoryPicker != null) {
                    busCategoryPicker.setNum(3);
                    busCategoryPicker.showCityPicker();
                }
                break;
            case R.id.btn_next_step:
                // A guarded tap here prevents a second validation and navigation to the upload
                // page.
                if (clickGuard.check()) {
                    return;
                }
                submitBaseInfo();
                break;
            case R.id.tv_previous:
            // Both the back text and the title close this step without submitting.
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_buss_begin_time: // 经营期限 开始时间选择
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(1);
                break;
            case R.id.tv_buss_end_time: // 经营期限 结束时间选择
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(2);
                break;
            case R.id.tv_cert_begin_time: // 证件有效期 开始时间选择器
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(3);
                break;
            case R.id.tv_cert_end_time: // 证件有效期 结束时间选择器
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(4);
                break;
            case R.id.tv_org_begin_time: // 组织机构 开始时间
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(5);
                break;
            case R.id.tv_org_end_time: // 组织机构 结束时间
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(6);
                break;
            case R.id.ll_buss_lic_type: // 营业执照类型 三证合一选择器
                KeyboardUtils.hideSoftInput(this);
                if (clickGuard.check()) {
                    return;
                }
                // Passes the current field value so the popup can pre-check the matching icon.
                showEntryTypePopup(isThreeType);
                break;
        }
    }

    /**
     * Dismisses any previous popup, then inflates a new full-screen one. Its icons reflect the
     * current type, and its two rows call the select handlers. Showing is posted to the root view
     * so it happens after layout.
     */
    private void showEntryTypePopup(Integer isThreeType) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // The popup is anchored to the first child of layout_root.
        final View v = ((ViewGroup) findViewById(R.id.layout_root)).getChildAt(0);
        View inflate = View.inflate(this, R.layout.popwindow_select_entry_type, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        popupWindow = new PopupWindow(inflate, width, height);

        LinearLayout llThreeType = inflate.findViewById(R.id.stv_three_type);
        LinearLayout llThreeTypeOne = inflate.findViewById(R.id.stv_three_type_one);
        ImageView ivCheck = inflate.findViewById(R.id.iv_321);
        ImageView ivUnCheck = inflate.findViewById(R.id.iv_un_321);
        ImageView ivBack = inflate.findViewById(R.id.iv_close);
        // For values other than INTEGER_ONE and INTEGER_TWO, or for null, the icons keep their
        // layout defaults.
        if (isThreeType != null && isThreeType.equals(AppConstants.INTEGER_ONE)) {
            // 显示三证合一
            ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
            ivUnCheck.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
        } else if (isThreeType != null && isThreeType.equals(AppConstants.INTEGER_TWO)) {
            // 显示非三证合一
            ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
            ivUnCheck.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
        }
        ivBack.setOnClickListener(this::onDismissPopup);
        llThreeType.setOnClickListener(v1 -> WsEnterBaseInfoActivity.this.onSelectThreeType(ivCheck, ivUnCheck, v1));
        llThreeTypeOne.setOnClickListener(v1 -> WsEnterBaseInfoActivity.this.onSelectNonThreeType(ivCheck, ivUnCheck, v1));
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup. The
        // semi-transparent background below dims the screen behind it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb2000000);
        popupWindow.setBackgroundDrawable(dw);
        View root = findViewById(R.id.layout_root);
        // 等布局加载完毕后再显示弹窗
        root.post(() -> showPopupAtBottom(v));
    }

    /**
     * 三证合一 显示等操作
     */
    private void applyThreeType(Integer isThreeType) {
        if (1 == isThreeType) {
            this.isThreeType = AppConstants.INTEGER_ONE;
            tvBussLicType.setText("三证合一");
        } else if (2 == isThreeType) {
            this.isThreeType = AppConstants.INTEGER_TWO;
            tvBussLicType.setText("非三证合一");
        }
        // The return guards the switch below, which would fail to unbox a null field.
        if (this.isThreeType == null) {
            return;
        }
        switch (this.isThreeType) {
            case 1:
                llZzjg.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(certOrgCode)) {
                    editZzjgNo.setText(certOrgCode);
                } else {
                    editZzjgNo.setText("");
                }
                break;
            case 2:
                llZzjg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(certOrgCode)) {
                    editZzjgNo.setText(certOrgCode);
                } else {
                    editZzjgNo.setText("");
                }
                break;
        }
    }

    /**
     * The category request starts here, while initView is still running, so its callback arrives
     * after entryInfo has been read.
     */
    private void initDefaults() {
        merchantType = "03";
        loadAreaList();
    }

    /**
     * Only afterTextChanged acts. It recomputes the whole form each time, so it does not matter
     * which field changed.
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
            // Every listed field must be non-empty. Email and the organisation dates are not part
            // of this check, since they are optional or checked only at submission.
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
                    && tvBusRoughAdd.getText().toString().length() > 0
                    && tvBussLicType.getText().toString().length() > 0) {
                String bussTime = tvBussBeginTime.getText().toString();
                String bussEnd = tvBussEndTime.getText().toString();
                String certBegin = tvCertBeginTime.getText().toString();
                String certEnd = tvCertEndTime.getText().toString();
                // With the first licence type, the category and all four business and certificate
                // dates are enough. For any other type, the organisation code must also be filled.
                // A missing category greys the button in both cases.
                if (isThreeType.equals(AppConstants.INTEGER_ONE)
                        && tvBusCategory.getText().toString().length() > 0) {
                    if (!TextUtils.isEmpty(bussTime) && !TextUtils.isEmpty(bussEnd) && !TextUtils.isEmpty(certBegin) && !TextUtils.isEmpty(certEnd)) {
                        ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                    } else {
                        ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                    }
                } else if (editZzjgNo.getText().toString().length() > 0 && tvBusCategory.getText().toString().length() > 0) {
                    if (!TextUtils.isEmpty(bussTime) && !TextUtils.isEmpty(bussEnd) && !TextUtils.isEmpty(certBegin) && !TextUtils.isEmpty(certEnd)) {
                        ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                    } else {
                        ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                    }
                } else {
                    ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                }
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }
}
