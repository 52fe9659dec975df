/*
 * Collects the basic merchant details for one step of a merchant-onboarding flow, checks them, and
 * passes them to the upload screen through ARouter. onCreate binds the views, subscribes to area
 * data, and starts two loads: the address tree through AreaViewModel and the business-category
 * tree through an OkGo POST. Each result builds its own three-level picker, and the picker
 * callbacks fill the shared province, city, district, categoryId and selectedDistrict fields. When
 * the activity opens with a saved entry, fillFromEntry and restoreCategory fill the form and those
 * fields from it. submit reads them back, so the next-step button is enabled only once the text
 * watcher finds the required fields filled.
 */
package com.galmeto.dripopcircle.business.entering.zftrz.unit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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
 * The upload screen's route is built in submit, and this activity's own route is registered here.
 */
@Route(path = "/navigateTo/ZftUnitBaseInfoActivity")
public class ZftUnitBaseInfoActivity extends BaseActivity {

    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bus_rough_add)
    TextView tvBusRoughAdd;
    @BindView(R.id.edit_detail_addr)
    EditTextField editDetailAddr;
    @BindView(R.id.edit_company_name)
    EditTextField editCompanyName;
    @BindView(R.id.edit_company_simple_name)
    EditTextField editCompanySimpleName;
    @BindView(R.id.edit_yyzh_no)
    EditTextField editYyzhNo;
    @BindView(R.id.edit_contract_name)
    EditTextField editContractName;
    @BindView(R.id.edit_contract_phone)
    EditTextField editContractPhone;
    @BindView(R.id.edit_jjy_id_card)
    EditTextField editJjyIdCard;
    @BindView(R.id.edit_finance_phone)
    EditTextField editFinancePhone;
    @BindView(R.id.edit_service_phone)
    EditTextField editServicePhone;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.ll_finance_tel)
    LinearLayout llFinanceTel;
    @BindView(R.id.tv_email_flag)
    TextView tvEmailFlag;
    @BindView(R.id.tv_buss_begin_time)
    TextView tvBussBeginTime;//营业执照开始时间
    @BindView(R.id.tv_buss_end_time)
    TextView tvBussEndTime;//营业执照有效期
    @BindView(R.id.tv_cert_begin_time)
    TextView tvCertBeginTime;//证件有效期开始时间
    @BindView(R.id.tv_cert_end_time)
    TextView tvCertEndTime;//证件有效期结束时间
    @BindView(R.id.edit_contract_email)
    EditTextField editContractEmail;//联系人邮箱
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;//驳回原因
    @BindView(R.id.ll_jylm)
    LinearLayout llJYLM;
    @BindView(R.id.ll_yyqx)
    LinearLayout llOrgYYqx;
    @BindView(R.id.ll_id_yxqx)
    LinearLayout llIdYyqx;

    @BindView(R.id.tv_bus_category)
    TextView tvBusCategory;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Held only so initView can read the extras that launched this screen.
     */
    private Intent intent;
    /**
     * The three address levels are assigned together, either in the address picker callback or in
     * fillFromEntry, so a non-null district means province and city are also set.
     */
    private ProvinceBean province;
    private CityBean city;
    private DistrictBean district;
    private AreaViewModel viewModel;
    /**
     * The address picker is created only after area data loads. The category picker is created in
     * initView, before loadData can call init on it.
     */
    private JDCityPicker companyCityPicker,categoryCityPicker;
    private RateLimiter clickGuard;
    private String merchantType;
    /**
     * Read from the "entry_type" extra, with 0 as the default.
     */
    private Integer entryType;//入驻类型
    /**
     * Set to null in initView when the saved entry has no body or merchant type, so the screen
     * then acts as a new entry.
     */
    private WsEntryInfoBean modifyInfo;
    private ButtonStateWatcher textWatcher;
    private CooperInfoBean cooperInfo;
    private String categoryId;
    /**
     * Set from the category picker or by restoreCategory, and passed to the upload screen as
     * "quality_cert".
     */
    private DistrictBean selectedDistrict;//所选中的商户类别
    private TimePickerView timePicker;//有效期时间选择器
    private Long accountId;
    private Long zftAccountId;

    /**
     * One shared watcher on every input, so any edit re-evaluates whether the next-step button is
     * enabled.
     */
    private void addTextWatchers() {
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
     * 法人填入的营业执照有效时间的监听按钮
     *
     * @param type 1、营业执照开始时间 2、营业执照结束时间 3、证件有效期开始时间 4、证件有效期结束时间
     */
    private void showTimePicker(int type) {
        // Fixes the text shape written into the date views, which submit later joins as
        // "begin,end".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // A new picker is built on each tap and stored in timePicker, because the custom layout
        // buttons and the long-term checkbox act on whichever picker is open.
        timePicker = new TimePickerBuilder(this, (time1, v) -> {
            //选中事件回调
            setTimeText(sdf, type, time1, v);
        })
                .setLayoutRes(R.layout.pickerview_valid_time, v -> bindPickerView(type, v))
                .setTimeSelectChangeListener(time1 -> LogUtils.d("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .build();
        timePicker.show();//弹出时间选择器
    }


    private void initViewModel() {
        viewModel = getViewModel(AreaViewModel.class);
        // Observes before requestAreaData starts the load in onCreate, so the result reaches
        // onAreaLoaded.
        viewModel.repository.getAreaData().observe(this, this::onAreaLoaded);
    }

    /**
     * Writes the formatted date into the view that matches type. Any type outside 1–4 changes
     * nothing.
     */
    private void setTimeText(SimpleDateFormat sdf, int type, Date time1, View v) {
        String week = sdf.format(time1);
        if (1 == type) {
            tvBussBeginTime.setText(week);
        } else if (2 == type) {
            tvBussEndTime.setText(week);
        } else if (3 == type) {
            tvCertBeginTime.setText(week);
        } else if (4 == type) {
            tvCertEndTime.setText(week);
        }
    }

    /**
     * Handles the custom Finish button. If long-term is unchecked, returnData sends the wheel date
     * through the builder callback to setTimeText. If it is checked, the end field gets the
     * long-term marker for type 2 or 4. The picker is dismissed in both cases.
     */
    private void onLongTermChecked(CheckBox cbLong, int type, View v) {
        if (!cbLong.isChecked()) {
            timePicker.returnData();
        } else {
            if (2 == type) {
                tvBussEndTime.setText("长期");
            } else if (4 == type) {
                tvCertEndTime.setText("长期");
            }
        }
        timePicker.dismiss();
    }

    private void onPickerCancel(View v) {
        timePicker.dismiss();
    }

    /**
     * Binds the custom picker layout. Begin dates (types 1 and 3) cannot be long-term, so the
     * checkbox is hidden for them.
     */
    private void bindPickerView(int type, View v) {
        TextView tvFinish = v.findViewById(R.id.tv_finish);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        final CheckBox cbLong = v.findViewById(R.id.cb_long);
        if (type == 1 || type == 3) {
            cbLong.setVisibility(View.GONE);
        }
        tvFinish.setOnClickListener(v1 -> onLongTermChecked(cbLong, type, v1));
        tvCancel.setOnClickListener(v12 -> onPickerCancel(v12));
    }

    /**
     * Builds the address picker only for a successful result, so a failed load leaves
     * companyCityPicker null and address taps do nothing.
     */
    private void onAreaLoaded(Resource<AreaBean> areaBeanResource) {
        if (areaBeanResource.isSuccess()) {
            initCityPicker(areaBeanResource.getData());
        }
    }

    /**
     * 进入编辑页面恢复之前选择结果
     */
    private void restoreCategory(OpenAreaBean openAreaBean) {
        if (modifyInfo == null) {
            return;
        }

        WsEntryInfoBean.BodyBean body = modifyInfo.getBody();
        String qualifications = body.getQualifications();
        List<String> arrayList = new ArrayList<>();
        // A comma-separated string such as "a,b" becomes the list [a, b]. An empty or null string
        // gives an empty list.
        if (!TextUtils.isEmpty(qualifications)) {
            arrayList.addAll(Arrays.asList(qualifications.split(",")));
        }

        List<ProvinceBean> provinceBeans = openAreaBean.getBody().getCityList();
        CategoryInfoBean categoryInfo = body.getCategoryInfo();
        String id = categoryInfo.getId();//商户类别的id

        String provinceId = categoryInfo.getFirstId();
        String cityId = categoryInfo.getSecondId();
        for (int j = 0; j < provinceBeans.size(); j++) {
            ProvinceBean provinceBean = provinceBeans.get(j);
            String provinceBeanId = provinceBean.getId();
            if (provinceBeanId.equals(provinceId)) {
                ArrayList<CityBean> cityBeans = provinceBean.getCityList();
                for (int k = 0; k < cityBeans.size(); k++) {
                    CityBean cityBean = cityBeans.get(k);
                    String cityBeanId = cityBean.getId();
                    if (cityBeanId.equals(cityId)) {
                        ArrayList<DistrictBean> districtBeans = cityBean.getCityList();
                        for (int l = 0; l < districtBeans.size(); l++) {
                            DistrictBean districtBean = districtBeans.get(l);
                            String districtBeanId = districtBean.getId();
                            if (districtBeanId.equals(id)) {
                                // The match is kept so its qualification list goes to the upload
                                // screen. categoryId was already restored in fillFromEntry.
                                selectedDistrict = districtBean;
                                districtBean.setQualityUrls(arrayList);
                                tvBusCategory.setText(districtBean.getName());
                                break;
                            }
                        }
                        // Stops scanning cities after the matching city, whether or not a leaf
                        // matched.
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops, so nothing is sent. Only
     * a full pass fills the request bean and moves on to the upload screen.
     */
    private void submit() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        String merchantAliasName = editCompanySimpleName.getText().toString();
        boolean isNumeric = AppUtils.isNumeric(merchantAliasName);

        // Rejects a short name made only of digits. It moves the cursor to the end of that field
        // and scrolls to the top so the field can be seen.
        if (isNumeric) {
            showToast("商户简称不可全为数字，请修改！");
            editCompanySimpleName.requestFocus();
            editCompanySimpleName.setSelection(merchantAliasName.length());
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }

        // A null district also means province and city are unset, so this check protects the
        // getName and getId calls on all three below.
        if (district == null) {
            showToast("所选地区暂不支持入驻！");
            return;
        }
        String idCard = editJjyIdCard.getText().toString();
        if (!AppUtils.isIdCardValid(idCard)) {
            showToast("身份证号信息有误！");
            return;
        }
        if (!AppUtils.isPhoneNumber(editContractPhone.getText().toString())) {
            showToast("请输入正确的经营者手机号");
            return;
        }
        // Only visible rows are checked. initEntryType hides the finance phone row, so this branch
        // is skipped here. Lengths 5 through 15 inclusive pass, so 4 characters fail and 15 pass.
        if (llFinanceTel.getVisibility() == View.VISIBLE) {
            if (editFinancePhone.getText().toString().length() < 5 || editFinancePhone.length() > 15) {
                showToast("请输入5-15位数字的真实商户财务电话");
                return;
            }
        }
        if (editServicePhone.getText().toString().length() < 5 || editServicePhone.length() > 15) {
            showToast("请输入5-15位数字的真实商户客服电话");
            return;
        }
        // Copied only when non-null and non-zero, so the bean keeps any earlier value otherwise.
        if (accountId != null && accountId != 0) {
            baseRequestBean.accountId = accountId;
        }
        if (zftAccountId != null && zftAccountId != 0) {
            baseRequestBean.zftAccountId = zftAccountId;
        }
        // The email is optional. A trimmed empty value is sent as empty, and only a non-empty one
        // must pass the format check.
        String contractEmail = editContractEmail.getText().toString().trim();
        if (!TextUtils.isEmpty(contractEmail)) {
            boolean isValid = AppUtils.isEmailValid(contractEmail);
            if (!isValid) {
                showToast("邮箱信息有误！");
                return;
            }
        }

        baseRequestBean.merchantType = merchantType;//商户类型
        baseRequestBean.entryType = entryType;//入驻类型
        baseRequestBean.accountType = "01";//账号类型
        baseRequestBean.merchantName = editCompanyName.getText().toString();//商户名称
        baseRequestBean.merchantAliasName = editCompanySimpleName.getText().toString();//商户简称

        // Safe to read after the district check above, because the three address fields are always
        // set together.
        baseRequestBean.businessProvince = province.getName();//商户省
        baseRequestBean.businessProvinceCode = province.getId();//商户省编号
        baseRequestBean.businessCity = city.getName();//商户市
        baseRequestBean.businessCityCode = city.getId();//商户市编号
        baseRequestBean.businessDistrict = district.getName();//商户区
        baseRequestBean.businessDistrictCode = district.getId();//商户区编号
        baseRequestBean.businessAddress = editDetailAddr.getText().toString();//商户详细地址

        baseRequestBean.certNo = editYyzhNo.getText().toString();//营业执照号/其他证件号

        baseRequestBean.legalName = editContractName.getText().toString();//经营者姓名
        baseRequestBean.legalCertNo = idCard;//经营者身份证号码

        baseRequestBean.servicePhone = editServicePhone.getText().toString();//客服电话
        baseRequestBean.contactMobile = editContractPhone.getText().toString();//联系人手机号码
        baseRequestBean.contactEmail = contractEmail;//联系人邮箱

        baseRequestBean.merchantMcc = categoryId;//商户经营类目编号
        baseRequestBean.principalPerson = editContractName.getText().toString();//负责人姓名
        // The partner's uuid is sent only when the launch extra carried a body.
        if (cooperInfo!=null && cooperInfo.getBody()!=null) {
            baseRequestBean.uuid = cooperInfo.getBody().getUuid();//合作方商户号
        }

        String bussBeginTime = tvBussBeginTime.getText().toString();
        String bussEndTime = tvBussEndTime.getText().toString();
        String certBeginTime = tvCertBeginTime.getText().toString();
        String certEndTime = tvCertEndTime.getText().toString();

        // Both validity rows are hidden by initEntryType, so neither period is sent or checked
        // here. When a row is visible, a period is sent only if both ends are filled, and the
        // business licence needs a gap of at least 60 days.
        if (llOrgYYqx.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(bussBeginTime) && !TextUtils.isEmpty(bussEndTime)) {
                baseRequestBean.businessTime = bussBeginTime + "," + bussEndTime;
                boolean isDateValid = checkDateRange(bussBeginTime, bussEndTime, 60);
                if (!isDateValid) {
                    return;
                }
            }
        }

        if (llIdYyqx.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(certBeginTime) && !TextUtils.isEmpty(certEndTime)) {
                baseRequestBean.certValidTime = certBeginTime + "," + certEndTime;
                // Identity-document validity needs a gap of at least one day.
                boolean isDateValid = checkDateRange(certBeginTime, certEndTime, 1);
                if (!isDateValid) {
                    return;
                }
            }
        }

        // The saved entry (possibly null) and the chosen category leaf go along so the upload
        // screen can continue the same entry.
        ARouter.getInstance()
                .build("/navigateTo/ZftUnitUploadActivity")
                .withSerializable("request_bean", baseRequestBean)
                .withSerializable("type_modify", modifyInfo)
                .withParcelable("quality_cert", selectedDistrict)
                .navigation();
    }

    /**
     * If either end contains the long-term marker, no day count is done. Otherwise the count from
     * DateUtils.daysBetween, with the end date as the first argument, must be positive and at
     * least range. With range 60, a count of 59 is rejected and 60 passes.
     */
    private boolean checkDateRange(String bussBeginTime, String bussEndTime, int range) {
        boolean valid = false;
        if (bussBeginTime.contains("长期") || bussEndTime.contains("长期")) {
            valid = true;
        } else {
            // A count of zero or less means the dates are equal or in the wrong order.
            int daysPeriod = DateUtils.daysBetween(bussEndTime, bussBeginTime);
            if (daysPeriod <= 0) {
                showToast("开始时间、结束时间请正确选择");
                return false;
            }
            if (daysPeriod >= range) {
                valid = true;
            } else {
                showToast("时间间隔应大于" + range + "天");
                return false;
            }
        }
        return valid;
    }

    /**
     * Posts the request bean as JSON to the category URL. The status in the reply decides whether
     * to build the category picker, send the user to login, or show the server message.
     */
    private void loadData() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String content = GsonUtils.getGson().toJson(requestBean);
        // Tagging with the activity lets OkGo requests be found and cancelled by this tag.
        // isSpliceUrl(true) makes OkGo add any params to the URL even though this is a POST.
        PostRequest<String> stringPostRequest = OkGo.<String>post(ApiUrls.getInstance().categoryUrl)
                .tag(this)
                .isSpliceUrl(true);
        ((PostRequest) stringPostRequest.upJson(content))
                .execute(new DialogCallback<String>(this, content) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        OpenAreaBean areaBean = GsonUtils.getGson().fromJson(response.body(), OpenAreaBean.class);
                        if (areaBean == null) {
                            return;
                        }
                        int statusCode = areaBean.getStatus();
                        switch (statusCode) {
                            case 200:
                                // The category picker was created in initView, so it exists by the
                                // time a reply arrives.
                                categoryCityPicker.init(ZftUnitBaseInfoActivity.this, areaBean.getBody());
                                categoryCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                                    @Override
                                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                        // Ignores a selection with no leaf, so a category is set
                                        // only at the third level.
                                        if (district != null) {
                                            tvBusCategory.setText(district.getName());
                                            categoryId = district.getId();
                                            selectedDistrict = district;
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                // Restores the saved category only after the tree exists, because
                                // the match needs the leaf object from the tree.
                                restoreCategory(areaBean);//进入编辑页面恢复之前选择结果
                                break;
                            // Status 499 logs the user out and opens the login screen.
                            case 499:
                                AppUtils.logoutAndGoToLogin(ZftUnitBaseInfoActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.nullToEmpty(areaBean.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * Reads the launch extras, configures the layout for the entry type, and fills the form when a
     * usable saved entry was passed.
     */
    private void initView() {
        tvTitle.setText("商家入驻");

        initStepView();
        //生成 省市区三级联动选择器对象
        categoryCityPicker = new JDCityPicker();

        intent = getIntent();
        clickGuard = new RateLimiter();
        cooperInfo = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
        modifyInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        entryType = intent.getIntExtra("entry_type", 0);
        zftAccountId = intent.getLongExtra("zft_account_id", 0);
        if (entryType == null) {
            return;
        }
        // Starts the category request, so it runs even when no saved entry is present.
        initEntryType(entryType);
        // Attached before fillFromEntry sets text, so the restored values can enable the next-step
        // button.
        addTextWatchers();
        // A saved entry is used only when its body and merchant type exist. Otherwise it is
        // dropped to null, and restoreCategory and submit then treat this as a new entry.
        if (modifyInfo == null || modifyInfo.getBody()==null || modifyInfo.getBody().getMerchantType()==null){
            modifyInfo=null;
        } else {
            fillFromEntry();
        }
        setInputFilters (editCompanySimpleName);
    }

    /**
     * The parameter does not change the result: every entry type gets merchant type "07", the
     * category row, and hidden validity and finance-phone rows.
     */
    private void initEntryType(int entryType) {
        merchantType = "07";//商户类型
            llOrgYYqx.setVisibility(View.GONE);
            llIdYyqx.setVisibility(View.GONE);
            llJYLM.setVisibility(View.VISIBLE);
            llFinanceTel.setVisibility(View.GONE);
        loadData();
    }

    /**
     * Copies saved values into the form, with nulls shown as empty text. It also rebuilds the
     * address beans from the saved codes, so submit can run without reopening the address picker.
     */
    private void fillFromEntry() {
        WsEntryInfoBean.BodyBean body = modifyInfo.getBody();
        if (TextUtils.isEmpty(body.getMerchantType())) {
            return;
        }

        editCompanyName.setText(StringUtils.nullToEmpty(body.getMerchantName()));
        editCompanySimpleName.setText(StringUtils.nullToEmpty(body.getMerchantAliasName()));
        tvBusRoughAdd.setText(StringUtils.nullToEmpty(body.getBusinessProvince()) + StringUtils.nullToEmpty(body.getBusinessCity()) +StringUtils.nullToEmpty(body.getBusinessDistrict()));
        editDetailAddr.setText(StringUtils.nullToEmpty(body.getBusinessAddress()));
        editYyzhNo.setText(StringUtils.nullToEmpty(body.getCertNo()));
        editContractName.setText(StringUtils.nullToEmpty(body.getLegalName()));
        editJjyIdCard.setText(StringUtils.nullToEmpty(body.getLegalCertNo()));
        editServicePhone.setText(StringUtils.nullToEmpty(body.getServicePhone()));
        editContractEmail.setText(StringUtils.nullToEmpty(body.getContactEmail()));
        editContractPhone.setText(StringUtils.nullToEmpty(body.getContactMobile()));
        // These plain beans take the place of picker results and carry the names and codes that
        // submit sends.
        district = new DistrictBean();
        district.setId(StringUtils.nullToEmpty(body.getBusinessDistrictCode()));
        district.setName(StringUtils.nullToEmpty(body.getBusinessDistrict()));
        city = new CityBean();
        city.setId(StringUtils.nullToEmpty(body.getBusinessCityCode()));
        city.setName(StringUtils.nullToEmpty(body.getBusinessCity()));
        province = new ProvinceBean();
        province.setId(StringUtils.nullToEmpty(body.getBusinessProvinceCode()));
        province.setName(StringUtils.nullToEmpty(body.getBusinessProvince()));
        // Only the category id and name are restored here. The selectedDistrict object with its
        // qualification list comes later from restoreCategory.
        CategoryInfoBean categoryInfo = body.getCategoryInfo();
        categoryId = categoryInfo.getId();
        tvBusCategory.setText(categoryInfo.getName());

        String failReason = body.getFailReason();
        if (!TextUtils.isEmpty(failReason)){
            tvRefuseReason.setVisibility(View.VISIBLE);
            // The rejection reason is shown as HTML, and the row stays hidden when there is no
            // reason.
            tvRefuseReason.setText(Html.fromHtml(failReason));
        } else {
            tvRefuseReason.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the repository load. The result comes back through the observer added in
     * initViewModel.
     */
    private void requestAreaData() {//地址
        viewModel.repository.loadData();
    }

    /**
     * A null tree leaves companyCityPicker null, so address taps do nothing.
     */
    private void initCityPicker(AreaBean areaBean) {
        if (areaBean == null) {
            return;
        }

        companyCityPicker = new JDCityPicker();
        //生成 省市区三级联动选择器对象
        companyCityPicker.init(this, areaBean);
        companyCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A selection with no district is rejected with a toast, and the earlier address
                // stays in place.
                if (district == null) {
                    showToast("该地区暂不支持入驻！");
                } else {
                    tvBusRoughAdd.setText(province.getName() + city.getName() + district.getName());
                    ZftUnitBaseInfoActivity.this.province = province;
                    ZftUnitBaseInfoActivity.this.city = city;
                    ZftUnitBaseInfoActivity.this.district = district;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Four steps, with the second one (index 1) marked as the current step.
     */
    private void initStepView() {//商家入驻进度条的初始化
        String[] steps = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        stepViewLayout.setComplectingPosition(1);//设置完成步骤的位置
        stepViewLayout
                .setStepViewTexts(steps, 0)//设置总步骤
                .setTextSize(10)//步骤字体大小
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))//设置StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsView text完成线的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//设置StepsView text未完成线的颜色
                .setStepsViewIndicatorDefaultIcon(new Drawable[]{
                        ContextCompat.getDrawable(this, R.drawable.ing),
                        ContextCompat.getDrawable(this, R.drawable.ing),
                        ContextCompat.getDrawable(this, R.drawable.un_complete),
                        ContextCompat.getDrawable(this, R.drawable.un_complete)
                });//设置StepsViewIndicator AttentionIcon
    }

    /**
     * Drops input that is exactly one space and caps the length at 30. Pasted "a b" passes the
     * space rule, because its source text is not just " ".
     */
    public void setInputFilters (EditText et) {
        InputFilter filter_illegal = new InputFilter() {
            @Override
            public CharSequence filter (CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
                if (" ".equals(src.toString())) /* 这里写要限制的符号 */ {
                    return "";
                }
                return null;
            }
        };
        et.setFilters(new InputFilter[]{filter_illegal,new InputFilter.LengthFilter(30)});
    }

    /**
     * Order matters here: the observer is set before the area load starts, and initView creates
     * the category picker before the category request returns.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zft_unit_base_info);
        ButterKnife.bind(this);

        initViewModel();
        initView();
        requestAreaData();
    }

    @OnClick({R.id.tv_title, R.id.tv_previous, R.id.tv_buss_begin_time, R.id.tv_buss_end_time, R.id.tv_cert_begin_time, R.id.tv_cert_end_time,
            R.id.btn_next_step, R.id.ll_busi_category, R.id.ll_comp_addr})
    public void onViewClicked (View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.tv_previous://返回上一页面
                finish();
                break;
            case R.id.tv_buss_begin_time://营业执照有效期开始时间
                // When clickGuard.check() returns true the tap is ignored, which blocks repeated
                // picker opens. The address and category taps below are not rate-limited.
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(1);
                break;
            case R.id.tv_buss_end_time:
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(2);
                break;
            case R.id.tv_cert_begin_time://证件有效期开始时间
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(3);
                break;
            case R.id.tv_cert_end_time://证件有效期结束时间
                if (clickGuard.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(4);
                break;
            case R.id.btn_next_step://下一步
                if (clickGuard.check()) {
                    return;
                }
                submit();
                break;
            // Opens the address picker only after area data has loaded.
            case R.id.ll_comp_addr:
                KeyboardUtils.hideSoftInput(this);
                if (companyCityPicker != null) {
                    companyCityPicker.showCityPicker();
                }
                break;
            case R.id.ll_busi_category:
                KeyboardUtils.hideSoftInput(this);
                if (categoryCityPicker != null) {
                    categoryCityPicker.setNum(3);
                    categoryCityPicker.showCityPicker();
                }
                break;
        }
    }

    /**
     * Re-checks all inputs on every change. Email, finance phone and the four date views trigger a
     * re-check but do not affect the result.
     */
    class ButtonStateWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged (CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged (CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged (Editable s) {
            // All nine text fields must be non-empty, and then the category text decides the
            // state. The button is enabled only when the category is also filled, and any gap
            // greys it out.
            if (editDetailAddr.getText().toString().length() > 0 && editYyzhNo.getText().toString().length() > 0
                    && editContractName.getText().toString().length() > 0
                    && editContractPhone.getText().toString().length() > 0
                    && editJjyIdCard.getText().toString().length() > 0
                    && editServicePhone.getText().toString().length() > 0
                    && tvBusRoughAdd.getText().toString().length() > 0
                    && editCompanyName.getText().toString().length() > 0
                    && editCompanySimpleName.getText().toString().length() > 0) {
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
}
