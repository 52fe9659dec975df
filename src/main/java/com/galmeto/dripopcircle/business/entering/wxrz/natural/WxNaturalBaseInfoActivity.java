/*
 * Collects the basic information for a merchant entry application: operating address, operator
 * name and ID card number, ID validity dates, phones, email, licence number and business category.
 * The form is then handed to the upload screen. onCreate binds the views, registers an observer on
 * the area repository and reads the intent extras. It then requests the category tree over HTTP
 * and triggers the area load, and each response builds a JDCityPicker whose selection callback
 * writes the chosen items into fields. When an earlier entry arrives as "type_modify", fillForm
 * refills the views and rebuilds the province, city and district objects from stored codes. A
 * shared FormTextWatcher enables the next button only when the required views are non-empty, and
 * submit validates the input, fills a BaseRequestBean and routes to the next activity.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.natural;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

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

@Route(path = "/navigateTo/WxNaturalBaseInfoActivity")
public class WxNaturalBaseInfoActivity extends BaseActivity {


    @BindView(R.id.edit_detail_addr)
    EditTextField editDetailAddr;       //编辑详细地址
    @BindView(R.id.tv_bus_rough_add)
    TextView tvBusRoughAdd;             //点击区域
    /**
     * Stays null until the area data arrives in onAreaResult, so a tap on the address row before
     * then does nothing.
     */
    private JDCityPicker compAddrPicker;//用于经营地址
    @BindView(R.id.edit_contract_name)
    EditTextField editContractName;     //经营者姓名
    @BindView(R.id.edit_natural_jjz_id_card)
    EditTextField editJyzIdNo;          //经营者身份证号
    @BindView(R.id.ll_id_yxqx)
    LinearLayout llIdYYQX;              //身份证有效期
    @BindView(R.id.tv_cert_begin_time)
    TextView tvCertBeginTime;            //证件有效开始时间
    @BindView(R.id.tv_cert_end_time)
    TextView tvCertEndTime;              //证件有效结束时间
    @BindView(R.id.edit_contract_phone)
    EditTextField editContractPhone;    //联系手机号码
    @BindView(R.id.edit_service_phone)
    EditTextField editServicePhone;     //客服电话号码
    @BindView(R.id.edit_contract_email)
    EditTextField editContractEmail;    //电子邮箱
    @BindView(R.id.tv_email_flag)
    TextView tvEmailFlag;

    @BindView(R.id.edit_yyzh_no)
    EditTextField editYyzhNo;       //营业执照号码
    @BindView(R.id.tv_bus_category)
    TextView tvBusCategory;         //经营类目
    /**
     * Created in initView before loadOpenAreas runs, because the HTTP success callback calls init
     * on it without a null check.
     */
    private JDCityPicker busCategoryPicker;     //经营类目选择器

    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    /**
     * Set to "01" in onCreate and copied into the request in submit.
     */
    private String merchantType;
    private Intent intent;

    private CooperInfoBean cooperInfo;      //合作伙伴信息

    /**
     * Forwarded to the next screen as "quality_cert". It is set by a category selection, by
     * fillForm from the stored category info, or by restoreBusCategory. It may still be null at
     * submit if none of these ran.
     */
    private DistrictBean categoryDistrict;      //用于提交页
    /**
     * Sent as the request's mcc. A category selection sets it to the chosen second-level id, and
     * fillForm sets it to the stored code.
     */
    private String mccCode;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    /**
     * Shared by the date rows and the next button; when check() returns true the click is dropped.
     */
    private RateLimiter clickThrottle;

    private Integer entryType;      //入驻类型
    /**
     * Read with a default of 0, and submit only puts it into the request when it is non-zero.
     */
    private Long wxAccountId;       //微信子账号id
    /**
     * Non-null only when an earlier entry was passed in; this switches the screen into refill mode
     * and is forwarded unchanged to the next screen.
     */
    private WsEntryInfoBean entryInfo;
    /**
     * Rebuilt on every showTimePicker call, so the confirm and cancel handlers always act on the
     * picker currently shown.
     */
    private com.bigkoo.pickerview.view.TimePickerView timePicker;
    private FormTextWatcher textWatcher;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;        //拒绝理由
    @BindView(R.id.tv_title)
    TextView tvTitle;               //当前界面标题
    /**
     * province, city and district are always assigned together, by an address selection or by
     * fillForm. submit therefore only checks district for null before it dereferences all three.
     */
    private CityBean city;
    private ProvinceBean province;
    private DistrictBean district;
    private AreaViewModel viewModel;

    @OnClick({R.id.tv_previous, R.id.tv_title, R.id.tv_cert_begin_time, R.id.tv_cert_end_time,
            R.id.ll_comp_addr, R.id.ll_busi_category, R.id.btn_next_step})
    public void onViewClicked(View view) {
        // The previous-step and title taps fall through to the same finish(). Codes 3 and 4 passed
        // to showTimePicker select the begin field and the end field, as handled in
        // onTimeSelected.
        switch (view.getId()) {
            case R.id.tv_previous:      //前一步
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_cert_begin_time:
                if (clickThrottle.check()) return;
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(3);
                break;
            case R.id.tv_cert_end_time:
                if (clickThrottle.check()) return;
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(4);
                break;
            case R.id.ll_comp_addr:
                KeyboardUtils.hideSoftInput(this);
                if (compAddrPicker != null)
                    compAddrPicker.showCityPicker();
                break;
            case R.id.ll_busi_category:     //经营类目
                KeyboardUtils.hideSoftInput(this);
                if (busCategoryPicker != null) {
                    // Set to 2 on every open, just before the picker is shown.
                    busCategoryPicker.setNum(2);
                    busCategoryPicker.showCityPicker();
                }
                break;

            case R.id.btn_next_step:
                if (clickThrottle.check()) return;
                submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_natural_base_info);
        // Views must be bound before initView, because it reads and writes the bound fields.
        ButterKnife.bind(this);

        merchantType = "01";
        // initViewModel must run before loadCooperInfo, which dereferences viewModel; registering
        // the observer first also ties the load result to onAreaResult.
        initViewModel();
        initView();
        loadCooperInfo();

    }

    private void initViewModel() {
        viewModel = getViewModel(AreaViewModel.class);
        // Observes with this activity as lifecycle owner, so area results are only delivered to
        // onAreaResult while the activity is active.
        viewModel.repository.getAreaData().observe(this, this::onAreaResult);
    }

    private void loadOpenAreas() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // Type 3 is the request type sent to the category endpoint; the same request object is
        // later reused by submit.
        requestBean.type = 3;
        String data = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().categoryWeixinUrl).tag(this).isSpliceUrl(true).upJson(data)
                .execute(new DialogCallback<String>(this, data) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        OpenAreaBean categoryBean = GsonUtils.getGson().fromJson(response.body(), OpenAreaBean.class);
                        if (categoryBean == null) return;
                        // Status 200 builds the category picker from the body, 499 logs out and
                        // returns to login, and any other status shows the server message or an
                        // empty toast.
                        switch (categoryBean.getStatus()) {
                            case 200:
                                //初始化经营类目选择器
                                busCategoryPicker.init(WxNaturalBaseInfoActivity.this, categoryBean.getBody());
                                busCategoryPicker.setOnCityItemClickListener(new OnCityItemClickListener() {

                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                        // Only the second (city) level is used: a picked category
                                        // is turned into a DistrictBean copying the city's id,
                                        // name, zzStatus and remark. The assignment below goes to
                                        // the callback parameter district, not to the activity's
                                        // address field, so the chosen area stays intact.
                                        if (city != null) {
                                            tvBusCategory.setText(city.getName());
                                            mccCode = city.getId();
                                            district = new DistrictBean();
                                            district.setId(city.getId());
                                            district.setName(city.getName());
                                            district.setZzStatus(city.getZzStatus());
                                            district.setRemark(city.getRemark());
                                            categoryDistrict = district;
                                            // A new category invalidates the earlier qualification
                                            // list, so it is cleared on the refill entry that is
                                            // forwarded to the next screen.
                                            if (entryInfo != null) {
                                                WsEntryInfoBean.BodyBean body = entryInfo.getBody();
                                                body.setQualifications(null);
                                                entryInfo.setBody(body);
                                            }
                                        }
                                    }
                                });
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(WxNaturalBaseInfoActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.nullToEmpty(categoryBean.getMessage()));
                                break;
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });


    }


    /**
     * 初始化信息
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        // Created here, before initEntryType, so the category response always finds a picker to
        // initialise.
        busCategoryPicker = new JDCityPicker();

        //初始化stepView
        initStepView();
        intent = getIntent();
        clickThrottle = new RateLimiter();
        cooperInfo = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        // A missing extra yields 0 through the int default, which is boxed into the Integer field.
        entryType = intent.getIntExtra("entry_type", 0);
        wxAccountId = intent.getLongExtra("wx_account_id", 0L);
        if (entryType == null) return;
        initEntryType(entryType);
        // Watchers are attached before fillForm, so refilling the views also runs the watcher and
        // can enable the next button for a complete earlier entry.
        addTextWatchers();
        if (entryInfo != null) {        //非初次认证时回填表单
            fillForm();
        }
    }

    private void addTextWatchers() {
        // One instance serves all ten views; any change re-evaluates the whole form rather than
        // the view that changed.
        textWatcher = new FormTextWatcher();
        editDetailAddr.addTextChangedListener(textWatcher);
        editContractName.addTextChangedListener(textWatcher);
        editContractPhone.addTextChangedListener(textWatcher);
        editJyzIdNo.addTextChangedListener(textWatcher);
        editServicePhone.addTextChangedListener(textWatcher);
        tvBusRoughAdd.addTextChangedListener(textWatcher);
        tvBusCategory.addTextChangedListener(textWatcher);
        tvCertBeginTime.addTextChangedListener(textWatcher);
        tvCertEndTime.addTextChangedListener(textWatcher);
        editContractEmail.addTextChangedListener(textWatcher);
    }

    class FormTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {


            // The button turns active only if all ten watched views are non-empty, the email
            // included. The licence number is not watched, so it stays optional. Any empty view
            // grays the button out through either else branch.
            if (editDetailAddr.getText().toString().length() > 0 &&
                    editContractName.getText().toString().length() > 0 &&
                    editContractPhone.getText().toString().length() > 0 &&
                    editJyzIdNo.getText().toString().length() > 0 &&
                    editServicePhone.getText().toString().length() > 0 &&
                    tvBusRoughAdd.getText().toString().length() > 0 &&
                    tvBusCategory.getText().toString().length() > 0) {

                if (tvCertBeginTime.getText().toString().length() > 0 &&
                        tvCertEndTime.getText().toString().length() > 0 &&
                        editContractEmail.getText().toString().length() > 0) {

                    ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                } else {
                    ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                }

            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }


    /**
     * 显示时间选择
     */
    private void showTimePicker(final int timeType) {

        //时间选择器
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Each call builds a new picker; the selection callback receives the timeType it was built
        // with, so one builder serves both date fields.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            onTimeSelected(formatter, timeType, date, v);
        })
                .setLayoutRes(R.layout.pickerview_valid_time, view -> bindTimePickerView(timeType, view))
                .setTimeSelectChangeListener(date -> {
                    LogUtils.log("pvTime", "onTimeSelectChanged");
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .build();

        timePicker.show();

    }

    private void onTimeSelected(SimpleDateFormat formatter, int timeType, Date date, View v) {

        String dateStr = formatter.format(date);
        // Type 3 writes the begin field and type 4 the end field; any other value formats the date
        // but changes nothing.
        if (3 == timeType)
            tvCertBeginTime.setText(dateStr);
        else if (4 == timeType) {
            tvCertEndTime.setText(dateStr);
        }
    }

    private void onTimeConfirm(CheckBox checkBox, int timeType, View view) {
        // An unchecked box makes returnData push the wheel's date through the builder's callback
        // to onTimeSelected. A checked box on the end picker writes the long-term marker instead,
        // which checkValidTime later accepts without comparing dates.
        if (!checkBox.isChecked()) {

            timePicker.returnData();
        } else if (4 == timeType) {
            tvCertEndTime.setText("长期");
        }
        // The picker is dismissed in every branch, including a checked box on the begin picker,
        // which writes nothing.
        timePicker.dismiss();
    }

    private void onTimeCancel(View v) {
        timePicker.dismiss();
    }

    private void bindTimePickerView(int timeType, View view) {
        //自定义控件
        TextView tvFinish = view.findViewById(R.id.tv_finish);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        CheckBox checkBox = view.findViewById(R.id.cb_long);
        if (timeType == 3) {
            // The begin date cannot be long-term, so the checkbox is hidden for type 3 and can
            // only be ticked on the end picker.
            checkBox.setVisibility(View.GONE);
        }
        tvFinish.setOnClickListener(v -> onTimeConfirm(checkBox, timeType, v));
        tvCancel.setOnClickListener(v -> onTimeCancel(v));
    }

    private void onAreaResult(Resource resource) {

        // Only a successful resource is handled; any other state leaves compAddrPicker unchanged,
        // null on the first load.
        if (resource.isSuccess()) {
            AreaBean openAreaBean = (AreaBean) resource.getData();
            showAreaPicker(openAreaBean);
        }
    }

    /**
     * 解析已经选择的经营类目
     *
     * @param categoryBean 经营类目数据
     */
    private void restoreBusCategory(OpenAreaBean categoryBean) {
        // Returns early in new-entry mode; the category tree is only matched against an existing
        // entry's stored category.
        if (entryInfo == null || entryInfo.getBody() == null)
            return;
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        //提取资质Url list
        String qualifications = body.getQualifications();
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(qualifications)) {
            // The stored qualification string is comma-separated: "a,b" becomes ["a", "b"], and an
            // empty or null string gives an empty list.
            urls.addAll(Arrays.asList(qualifications.split(",")));
        }

        List<ProvinceBean> body1 = categoryBean.getBody().getCityList();
        CategoryInfoBean categoryInfo = body.getCategoryInfo();
        if (categoryInfo == null) {
            return;
        }
        String code = categoryInfo.getId();
        String firstId = categoryInfo.getFirstId();
        String secondId = categoryInfo.getSecondId();

        // Walks three levels: the first id picks the top item, the second id picks its child, and
        // the category id picks the leaf. Each break stops at the first match at its level. The
        // leaf found receives the URLs, becomes categoryDistrict and sets the displayed name.
        for (int i = 0; i < body1.size(); i++) {
            ProvinceBean provinceBean = body1.get(i);
            if (provinceBean.getId().equals(firstId)) {
                ArrayList<CityBean> cityBeans = provinceBean.getCityList();
                for (int j = 0; j < cityBeans.size(); j++) {
                    CityBean cityBean = cityBeans.get(j);
                    if (cityBean.getId().equals(secondId)) {
                        ArrayList<DistrictBean> districtBeans = cityBean.getCityList();
                        for (int k = 0; k < districtBeans.size(); k++) {
                            DistrictBean districtBean = districtBeans.get(k);
                            if (districtBean.getId().equals(code)) {
                                this.categoryDistrict = districtBean;
                                districtBean.setQualityUrls(urls);
                                this.tvBusCategory.setText(districtBean.getName());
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
     * 提交
     */
    private void submit() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        // district is null only when no area was picked and nothing was refilled, so this check
        // also guards the province and city accesses further down.
        if (district == null) {
            showToast("所选地区暂不支持入驻！");
            return;
        }


        if (!AppUtils.isPhoneNumber(editContractPhone.getText().toString())) {
            showToast("请输入正确的经营者手机号");
            return;
        }

        // Accepts 5 to 15 characters: a 4-character number fails the first test, a 16-character
        // one the second. Both tests measure the same text length.
        if (editServicePhone.getText().toString().length() < 5 || editServicePhone.length() > 15) {
            showToast("请输入5-15位数字的真实商户客服电话");
            return;
        }

        String idCard = this.editJyzIdNo.getText().toString();
        if (!AppUtils.isIdCardValid(idCard)) {
            showToast("身份证号信息有误！");
            return;
        }
        baseRequestBean.principalCertNo = idCard;

        String email = editContractEmail.getText().toString().trim();
        // Email is optional at this step: it is only validated when non-blank, and the trimmed
        // value is what gets sent.
        if (!TextUtils.isEmpty(email) && !AppUtils.isEmailValid(email)) {
            showToast("邮箱信息有误！");
            return;
        }

        if (cooperInfo != null) {   //合作伙伴非必传
            baseRequestBean.uuid = cooperInfo.getBody().getUuid();
        }
        String strCertBeginTime = tvCertBeginTime.getText().toString();
        String strCertEndTime = tvCertEndTime.getText().toString();
        // The validity pair is only sent when the validity row is visible and both dates are set,
        // joined as "begin,end"; fillForm later splits this same format. The value is assigned
        // before the order check, but a failed check returns without navigating.
        if (llIdYYQX.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(strCertBeginTime) && !TextUtils.isEmpty(strCertEndTime)) {
            baseRequestBean.certValidTime = strCertBeginTime + "," + strCertEndTime;
            if (!checkValidTime(strCertBeginTime, strCertEndTime, 1))
                return;
        }
        //账号id不为0时才传
        if (wxAccountId != 0) {
            baseRequestBean.accountId = wxAccountId;
        }
        baseRequestBean.entryType = entryType;
        baseRequestBean.email = email;
        baseRequestBean.district = district.getName();
        baseRequestBean.districtCode = district.getId();
        baseRequestBean.merchantType = this.merchantType;
        baseRequestBean.fullName = this.editContractName.getText().toString();
        // Full name and short name are both taken from the operator name field.
        baseRequestBean.shortName = this.editContractName.getText().toString();
        baseRequestBean.accountType = "01";
        baseRequestBean.mcc = mccCode;
        baseRequestBean.province = province.getName();
        baseRequestBean.provinceCode = province.getId();
        baseRequestBean.city = city.getName();
        baseRequestBean.cityCode = city.getId();
        baseRequestBean.address = editDetailAddr.getText().toString();
        baseRequestBean.principalPerson = editContractName.getText().toString();
        baseRequestBean.servicePhoneNo = this.editServicePhone.getText().toString();
        baseRequestBean.contactMobile = this.editContractPhone.getText().toString();
        // The licence number is only added when non-empty; otherwise the request keeps whatever
        // value it already holds.
        if (!TextUtils.isEmpty(editYyzhNo.getText().toString())) {
            baseRequestBean.bussAuthNum = editYyzhNo.getText().toString();
        }

        // Hands the filled request, the refill entry (null for a new entry) and the chosen
        // category to the upload screen, which continues the flow.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/navigateTo/WxNaturalUploadInfoActivity")
                .withSerializable("request_bean", baseRequestBean)
                .withSerializable("type_modify", entryInfo)
                .withParcelable("quality_cert", categoryDistrict)
                .navigation();
    }

    /**
     * 判断开始时间与结束时间的时间差
     *
     * @param begin      开始时间
     * @param end        结束时间
     * @param dayBetween 最小间隔天数
     * @return true 通过，false 不通过
     */
    private boolean checkValidTime(String begin, String end, int dayBetween) {
        // A long-term marker on either side skips the date comparison entirely.
        if (begin.contains("长期") || end.contains("长期")) return true;
        int days = DateUtils.daysBetween(end, begin);
        // A non-positive result is treated as wrong order. With dayBetween = 1, any positive
        // result passes, because days is an int. So only the order is enforced here.
        if (days <= 0) {
            showToast("开始时间、结束时间请正确选择");
            return false;
        } else if (days < dayBetween) {
            showToast("时间间隔应大于" + dayBetween + "天");
            return false;
        }
        return true;
    }

    private void initEntryType(int entryType) {
        // Shows the email flag and starts the category request whatever entry type is passed.
        tvEmailFlag.setVisibility(View.VISIBLE);
        loadOpenAreas();
    }


    private void fillForm() {

        if (entryInfo == null) return;
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();

        // Joined with no separator, the same way an address selection builds the text, so refilled
        // and picked addresses look alike.
        tvBusRoughAdd.setText(body.getProvince() + body.getCity() + body.getDistrict());
        editDetailAddr.setText(body.getAddress());
        editContractName.setText(body.getPrincipalPerson());
        editJyzIdNo.setText(body.getPrincipalCertNo());
        editServicePhone.setText(body.getServicePhoneNo());
        editContractPhone.setText(body.getContactMobile());
        editContractEmail.setText(StringUtils.nullToEmpty(body.getEmail()));
        editYyzhNo.setText(StringUtils.nullToEmpty(body.getBussAuthNum()));
        mccCode = body.getMcc();
        tvBusCategory.setText(body.getMccText());

        // Rebuilt from the stored names and codes, so submit can send the earlier address without
        // the area picker being opened again.
        district = new DistrictBean();
        district.setId(body.getDistrictCode());
        district.setName(body.getDistrict());

        city = new CityBean();
        city.setId(body.getCityCode());
        city.setName(body.getCity());
        province = new ProvinceBean();
        province.setId(body.getProvinceCode());
        province.setName(body.getProvince());

        String certValidTime = body.getCertValidTime();
        if (!TextUtils.isEmpty(certValidTime)) {
            // Expects the "begin,end" form written by submit; the first part goes to the begin
            // field and the second to the end field.
            tvCertBeginTime.setText(certValidTime.split(",")[0]);
            tvCertEndTime.setText(certValidTime.split(",")[1]);
        }

        // Only when no partner info came with the intent, a placeholder is built that carries just
        // the stored merchant type.
        if (cooperInfo == null) {
            cooperInfo = new CooperInfoBean();
            CooperInfoBean.BodyBean BodyBean = new CooperInfoBean.BodyBean();
            BodyBean.setMerchantType(body.getMerchantType());
            cooperInfo.setBody(BodyBean);
        }

        String failReason = body.getFailReason();
        if (!TextUtils.isEmpty(failReason)) {
            tvRefuseReason.setVisibility(View.VISIBLE);
            // The reason is rendered as HTML, so markup in it shows as formatting rather than as
            // raw tags.
            tvRefuseReason.setText(Html.fromHtml(failReason));
        } else {
            tvRefuseReason.setVisibility(View.GONE);
        }

        mccCode = body.getMcc();
        CategoryInfoBean categoryInfo = body.getCategoryInfo();
        // When category info exists, its name replaces the mccText set above, and categoryDistrict
        // gets only its remark and zzStatus, with no id or name.
        if (categoryInfo != null) {
            tvBusCategory.setText(categoryInfo.getName());
            categoryDistrict = new DistrictBean();
            categoryDistrict.setRemark(categoryInfo.getRemark());
            Integer zzStatus = categoryInfo.getZzStatus();
            if (zzStatus != null)
                categoryDistrict.setZzStatus(zzStatus);

        }
    }

    private void loadCooperInfo() {

        // Starts the repository load; the result arrives asynchronously through the observer
        // registered in initViewModel and is handled by onAreaResult.
        viewModel.repository.loadData();
    }

    private void showAreaPicker(AreaBean openAreaBean) {
        // A new picker replaces any earlier one each time area data arrives.
        compAddrPicker = new JDCityPicker();
        compAddrPicker.init(this, openAreaBean);
        compAddrPicker.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // A pick without a third level is refused with a toast and leaves the current
                // address fields unchanged; only a full pick updates the text and all three
                // fields.
                if (district != null) {
                    tvBusRoughAdd.setText(province.getName() + city.getName() + district.getName());
                    WxNaturalBaseInfoActivity.this.province = province;
                    WxNaturalBaseInfoActivity.this.city = city;
                    WxNaturalBaseInfoActivity.this.district = district;
                } else {
                    showToast("该地区暂不支持入驻！");
                }
            }
        });
    }


    private void initStepView() {

        String[] titles = new String[]{"入驻类型", "基本信息", "添加账户", "提交申请"};
        // Marks the second of the four steps as current, matching the two "ing" icons followed by
        // two incomplete ones.
        stepViewLayout.setComplectingPosition(1);
        Drawable[] drawables = {
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete)};
        stepViewLayout.setStepViewTexts(titles, 0) //总步骤
                .setTextSize(10)//set textSize
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))//设置StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsView text完成线的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//设置StepsView text未完成线的颜色
                .setStepsViewIndicatorDefaultIcon(drawables);
    }


}
