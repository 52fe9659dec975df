/*
 * Collects the basic-information step of a merchant onboarding form for an entry of merchant type
 * "02", validates it, and forwards it to the upload screen as a request bean. On start it reads
 * the cooperation info, any earlier entry and the account id from the intent. It also fetches two
 * trees: the region list through AreaViewModel and the business category list over HTTP. Each tree
 * drives its own JDCityPicker. A shared TextWatcher and the date pickers keep the next button's
 * state in step with the fields, and checkAndGoNext does the final checks and the hand-off.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.unit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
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
 * Reached through ARouter by this path, so callers pass the cooper_info_bean, type_modify,
 * entry_type and wx_account_id extras that initView reads.
 */
@Route(path = "/navigateTo/WxUnitBaseInfoActivity")
public class WxUnitBaseInfoActivity extends BaseActivity {

    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;//自定义步骤条

    @BindView(R.id.edit_contract_phone)
    EditTextField editContractPhone;

    @BindView(R.id.edit_contract_email)
    EditTextField editContractEmail;

    @BindView(R.id.edit_company_name)
    EditTextField editCompanyName;

    @BindView(R.id.edit_company_simple_name)
    EditTextField editCompanySimpleName;

    @BindView(R.id.tv_bus_category)
    TextView tvBusCategory;
    @BindView(R.id.tv_bus_rough_add)
    TextView tvBusRoughAdd;

    @BindView(R.id.edit_detail_addr)
    EditTextField editDetailAddr;


    @BindView(R.id.edit_yyzh_no)
    EditTextField editYyzhNo;

    @BindView(R.id.edit_contract_name)
    EditTextField editContractName;

    @BindView(R.id.edit_jjy_id_card)
    EditTextField editJjyIdCard;

    @BindView(R.id.edit_service_phone)
    EditTextField editServicePhone;

    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Region picker for the company address; it stays null until the area data arrives in
     * setupCityPicker, so the address click checks it before showing it.
     */
    private JDCityPicker companyCityPicker;
    /**
     * Picker fed with the category tree from loadOpenAreas rather than with regions; its "city"
     * level is the chosen business category.
     */
    private JDCityPicker businessCityPicker;
    /**
     * Rebuilt on every date-field tap; the submit and cancel handlers of the custom layout act on
     * whichever picker was built last.
     */
    private TimePickerView timePicker;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_cert_begin_time)
    TextView tvCertBeginTime;

    @BindView(R.id.tv_cert_end_time)
    TextView tvCertEndTime;

    @BindView(R.id.tv_buss_begin_time)
    TextView tvBussBeginTime;

    @BindView(R.id.tv_buss_end_time)
    TextView tvBussEndTime;

    @BindView(R.id.ll_id_yxqx)
    LinearLayout llIdYyqx;

    @BindView(R.id.ll_yyqx)
    LinearLayout llOrgYYqx;

    @BindView(R.id.ll_jylm)
    LinearLayout llJYLM;

    @BindView(R.id.tv_email_flag)
    TextView tvEmailFlag;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Read from the intent; only its body uuid is used, copied into the request when present.
     */
    private CooperInfoBean cooperInfo;//合作商信息
    private WsEntryInfoBean entryInfo;//wx入驻信息

    /**
     * Set to "02" by setEntryType, then overwritten by the stored value when fillForm runs for an
     * earlier entry.
     */
    private String merchantType;

    /**
     * Guards the next button and the four date fields; a click is dropped whenever check() reports
     * true.
     */
    private RateLimiter clickFilter;
    private AreaViewModel viewModel;


    /**
     * Category id sent as the request's mcc; it comes from the category picker or, when
     * re-editing, from the stored entry.
     */
    private String mcc;

    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;

    /**
     * One shared watcher instance is attached to every required field, so any change re-evaluates
     * the whole form.
     */
    private NextStepWatcher textWatcher;

    /**
     * Recomputes the next button's enabled state from scratch on each text change instead of
     * tracking fields one by one.
     */
    class NextStepWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The first group covers the typed fields plus the address summary; only if all are
            // non-empty are the dates, category and email checked.
            if (editDetailAddr.getText().toString().length() > 0 &&
                    editYyzhNo.getText().toString().length() > 0 &&
                    editContractName.getText().toString().length() > 0 &&
                    editContractPhone.getText().toString().length() > 0 &&
                    editJjyIdCard.getText().toString().length() > 0 &&
                    editServicePhone.getText().toString().length() > 0 &&
                    tvBusRoughAdd.getText().toString().length() > 0 &&
                    editCompanyName.getText().toString().length() > 0 &&
                    editCompanySimpleName.getText().toString().length() > 0) {
                String beginTime = tvCertBeginTime.getText().toString();
                String endTime = tvCertEndTime.getText().toString();

                // Email is required here for the button to light up, even though checkAndGoNext
                // itself accepts an empty email.
                if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime) && tvBussBeginTime.getText().toString().length() > 0 &&
                        tvBussEndTime.getText().toString().length() > 0 && tvBusCategory.getText().toString().length() > 0
                        && editContractEmail.getText().toString().length() > 0) {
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
     * Listeners are added before fillForm runs so that its setText calls fire the watcher and the
     * button starts in the right state for a re-edited entry.
     */
    private void bindTextWatchers() {
        textWatcher = new NextStepWatcher();
        editCompanyName.addTextChangedListener(textWatcher);
        editCompanySimpleName.addTextChangedListener(textWatcher);
        editDetailAddr.addTextChangedListener(textWatcher);
        editYyzhNo.addTextChangedListener(textWatcher);
        editContractName.addTextChangedListener(textWatcher);
        editContractPhone.addTextChangedListener(textWatcher);
        editJjyIdCard.addTextChangedListener(textWatcher);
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
     * Region selection used by checkAndGoNext; city, district and province are assigned together
     * in both the picker callback and fillForm, so a non-null district implies the other two are
     * set.
     */
    private CityBean city;
    private DistrictBean district;
    /**
     * Parcelled to the upload screen; built from a picked category or, for a re-edit, from the
     * stored category's remark and status.
     */
    private DistrictBean qualityCategory;//商户类目

    private ProvinceBean province;
    /**
     * The intent default is 0L, so 0 means no account; only a non-zero id is copied into the
     * request.
     */
    private Long wxAccountId;
    private Integer entryType;

    private Intent intent;

    /**
     * ButterKnife must bind before initView touches any view, and the area observer is registered
     * before loadAreas starts the request so the result reaches onAreaResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_unit_base_info);
        ButterKnife.bind(this);
        initViewModel();
        initView();
        loadAreas();
    }

    /**
     * The state code chooses the target field: 1 business begin, 2 business end, 3 certificate
     * begin, 4 certificate end. Only year, month and day columns are shown, and the result is
     * formatted as yyyy-MM-dd.
     */
    private void showTimePicker(int state) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            onTimeSelected(dateFormat, state, date, v);
        })
                .setLayoutRes(R.layout.pickerview_valid_time, v -> {
                    setupTimePickerView(state, v);
                })
                .setTimeSelectChangeListener(date -> LogUtils.debug("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .build();

        timePicker.show();
    }

    /**
     * Observes the repository's area LiveData with this activity as owner, so results stop
     * arriving once the activity is destroyed.
     */
    private void initViewModel() {
        viewModel = getViewModel(AreaViewModel.class);
        viewModel.repository.getAreaData().observe(this, state -> {
            onAreaResult(state);
        });
    }


    /**
     * Posts a request with type 2 to the category endpoint and, on success, loads the returned
     * tree into businessCityPicker; initView creates that picker before this is called, since
     * onSuccess uses it directly.
     */
    private void loadOpenAreas() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.type = 2;
        String categoryJson = GsonUtils.getGson().toJson(baseRequestBean);
        ((PostRequest) OkGo.post(ApiUrls.getInstance().categoryWeixinUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(categoryJson)
                .execute(new DialogCallback<String>(WxUnitBaseInfoActivity.this, categoryJson) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that parses to null is ignored silently, leaving the category
                        // picker empty.
                        OpenAreaBean categoryBean = GsonUtils.getGson().fromJson(response.body(), OpenAreaBean.class);
                        if (categoryBean == null) {
                            return;
                        }
                        Integer certCode = categoryBean.getStatus();
                        // 200 loads the tree, 499 logs the user out and returns to login, and any
                        // other status shows the server message as a toast.
                        switch (certCode) {
                            case 200:
                                businessCityPicker.init(WxUnitBaseInfoActivity.this, categoryBean.getBody());
                                businessCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                                    @Override
                                    public void onSelected(ProvinceBean provinceBean, CityBean cityBean, DistrictBean districtBean) {
                                        // Only the second level matters here: its id becomes the
                                        // mcc and is copied into a new DistrictBean so the upload
                                        // screen gets one uniform category type.
                                        if (cityBean != null) {
                                            tvBusCategory.setText(cityBean.getName());
                                            mcc = cityBean.getId();
                                            DistrictBean district = new DistrictBean();
                                            district.setId(cityBean.getId());
                                            district.setName(cityBean.getName());
                                            district.setZzStatus(cityBean.getZzStatus());
                                            district.setRemark(cityBean.getRemark());
                                            qualityCategory = district;
                                            // Clears the stored qualification list of an earlier
                                            // entry, since its uploaded qualifications belonged to
                                            // the previous category.
                                            if (entryInfo != null) {
                                                WsEntryInfoBean.BodyBean body = entryInfo.getBody();
                                                body.setQualifications(null);
                                                entryInfo.setBody(body);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(WxUnitBaseInfoActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.safeString(categoryBean.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * 时间选择结果
     */
    private void onTimeSelected(SimpleDateFormat dateFormat, int state, Date date, View v) {
        String dateStr = dateFormat.format(date);
        if (1 == state) {
            tvBussBeginTime.setText(dateStr);
        } else if (2 == state) {
            tvBussEndTime.setText(dateStr);
        } else if (3 == state) {
            tvCertBeginTime.setText(dateStr);
        } else if (4 == state) {
            tvCertEndTime.setText(dateStr);
        }
    }

    /**
     * 是否勾选了长期
     */
    private void onLongTermChecked(CheckBox cbLong,
                                   int state, View view) {
        if (!cbLong.isChecked()) {
            timePicker.returnData();
        } else {
            if (2 == state) {
                tvBussEndTime.setText("长期");
            } else if (4 == state) {
                tvCertEndTime.setText("长期");
            }
        }
        timePicker.dismiss();
    }

    /**
     * 时间选择取消
     */
    private void onTimePickCancel(View v) {
        timePicker.dismiss();
    }

    /**
     * 设置时间选择控件
     */
    private void setupTimePickerView(int state, View v) {
        TextView tvSubmit = v.findViewById(R.id.tv_finish);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        CheckBox cbLong = v.findViewById(R.id.cb_long);
        if (state == 1 || state == 3) {//认证有效起、经营有效起，不存在长期
            cbLong.setVisibility(View.GONE);
        }
        tvSubmit.setOnClickListener(v1 -> onLongTermChecked(cbLong, state, v1));
        tvCancel.setOnClickListener(v12 -> onTimePickCancel(v12));
    }

    /**
     * 地址列表监听
     */
    private void onAreaResult(Resource state) {
        if (state.isSuccess()) {
            setupCityPicker((AreaBean) state.getData());
        }
    }

    /**
     * 应用选择的类目
     */
    private void applyCategory(OpenAreaBean openAreaBean) {
        if (entryInfo == null) {
            return;
        }
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        String qualificationStr = body.getQualifications();
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(qualificationStr)) {
            urls.addAll(Arrays.asList(qualificationStr.split(",")));
        }
        List<ProvinceBean> openPlaces = openAreaBean.getBody().getCityList();
        CategoryInfoBean categoryInfo = body.getCategoryInfo();
        String catId = categoryInfo.getId();
        String provinceId = categoryInfo.getFirstId();
        String cityId = categoryInfo.getSecondId();
        for (int i = 0; i < openPlaces.size(); i++) {
            ProvinceBean p_Bean = openPlaces.get(i);
            if (p_Bean.getId().equals(provinceId)) {
                ArrayList<CityBean> cityBeans = p_Bean.getCityList();
                for (int j = 0; j < cityBeans.size(); j++) {
                    CityBean cityBean = cityBeans.get(j);
                    if (cityBean.getId().equals(cityId)) {
                        ArrayList<DistrictBean> catList = cityBean.getCityList();
                        for (int k = 0; k < catList.size(); k++) {
                            DistrictBean catBean = catList.get(k);
                            if (catBean.getId().equals(catId)) {
                                qualityCategory = catBean;
                                qualityCategory.setQualityUrls(urls);
                                tvBusCategory.setText(qualityCategory.getName());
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
     * Validates in a fixed order and stops at the first failure with a toast: numeric short name,
     * missing region, ID number, mobile, service phone length, then email format. It then fills
     * the request bean and opens the upload step.
     */
    private void checkAndGoNext() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        String shortName = editCompanySimpleName.getText().toString();//商户简称

        // An all-digit short name is rejected; focus moves to it with the cursor at the end and
        // the scroll view jumps to the top, where the field sits.
        if (AppUtils.isNumeric(shortName)) {
            showToast("商户简称不可全为数字，请修改！");
            editCompanySimpleName.requestFocus();
            editCompanySimpleName.setSelection(shortName.length());
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }

        // A null district means no region was picked, or the last pick had no district level.
        if (district == null) {
            showToast("所选地区暂不支持入驻！");
            return;
        }

        String certNo = editJjyIdCard.getText().toString();
        if (!AppUtils.isIdCardValid(certNo)) {
            showToast("身份证号信息有误！");
            return;
        }

        String mobile = editContractPhone.getText().toString();
        if (!AppUtils.isPhoneNumber(mobile)) {
            showToast("请输入正确的经营者手机号");
            return;
        }

        String servicePhone = editServicePhone.getText().toString();
        if (servicePhone.length() < 5 || editServicePhone.length() > 15) {
            showToast("请输入5-15位数字的真实商户客服电话");
            return;
        }

        // Zero is the intent default for "no account", so it is not sent.
        if (wxAccountId != null && wxAccountId != 0L) {
            baseRequestBean.accountId = wxAccountId;
        }

        String email = editContractEmail.getText().toString().trim();
        // An empty email passes this check and is sent as empty; only a non-empty value must be
        // well formed.
        if (!TextUtils.isEmpty(email) && !AppUtils.isEmailValid(email)) {
            showToast("邮箱信息有误！");
            return;
        }

        baseRequestBean.merchantType = merchantType;
        baseRequestBean.entryType = entryType;
        baseRequestBean.accountType = "01";
        //基本信息
        baseRequestBean.fullName = editCompanyName.getText().toString();//公司全称
        baseRequestBean.shortName = editCompanySimpleName.getText().toString();//商户简称
        baseRequestBean.mcc = mcc;//所属类目
        baseRequestBean.email = email;//邮箱信息
        baseRequestBean.principalCertNo = certNo;

        // Safe to dereference because district was checked above and is always assigned together
        // with province and city.
        baseRequestBean.province = province.getName();//公司省 市 区
        baseRequestBean.provinceCode = province.getId();
        baseRequestBean.city = city.getName();
        baseRequestBean.cityCode = city.getId();

        baseRequestBean.address = editDetailAddr.getText().toString();//详细地址
        baseRequestBean.principalPerson = editContractName.getText().toString();//经营者/法人
        baseRequestBean.servicePhoneNo = editServicePhone.getText().toString();//客服电话
        baseRequestBean.contactMobile = editContractPhone.getText().toString();

        baseRequestBean.bussAuthNum = editYyzhNo.getText().toString();//营业执照

        baseRequestBean.district = district.getName();
        baseRequestBean.districtCode = district.getId();

        if (cooperInfo != null && cooperInfo.getBody() != null) {
            String cooperUuid = cooperInfo.getBody().getUuid();
            baseRequestBean.uuid = cooperUuid;
        }

        // Both ranges are sent as "begin,end", the same shape fillForm splits when re-editing;
        // each is added only while its row is visible and both ends are filled.
        String bizBeginTime = tvBussBeginTime.getText().toString();
        String bizEndTime = tvBussEndTime.getText().toString();
        String certBeginTime = tvCertBeginTime.getText().toString();
        String certEndTime = tvCertEndTime.getText().toString();

        //营业执照有效期 开始结束时间不可相同
        if (llOrgYYqx.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(bizBeginTime) && !TextUtils.isEmpty(bizEndTime)) {
            baseRequestBean.businessTime = bizBeginTime + "," + bizEndTime;
            // Business licence dates need at least 60 days between them; a failing check returns
            // before navigating, although businessTime is already set on the bean.
            if (!checkTimeRange(bizBeginTime, bizEndTime, 60)) return;
        }
        //身份证有效期 开始结束时间不可相同
        if (llIdYyqx.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(certBeginTime) && !TextUtils.isEmpty(certEndTime)) {
            baseRequestBean.certValidTime = certBeginTime + "," + certEndTime;
            // Identity document dates need at least 1 day between them, which in effect only rules
            // out equal or reversed dates.
            if (!checkTimeRange(certBeginTime, certEndTime, 1)) return;
        }
        // Passes the filled bean, the earlier entry (may be null) and the chosen category to the
        // upload screen; this activity stays on the back stack.
        ARouter.getInstance()
                .build("/navigateTo/WxUnitUploadActivity")
                .withSerializable("request_bean", baseRequestBean)
                .withSerializable("type_modify", entryInfo)
                .withParcelable("quality_cert", qualityCategory)
                .navigation();
    }

    /**
     * A "长期" end skips every check. Otherwise the day count from DateUtils.daysBetween(end, begin)
     * must be positive and at least dayDiff. For example, with dayDiff 60, a range of 30 days
     * fails with the interval message, while a zero or negative count gets the order message.
     */
    private boolean checkTimeRange(String bizBeginTime, String bizEndTime, int dayDiff) {
        if (bizBeginTime.contains("长期") || bizEndTime.contains("长期")) return true;
        int days = DateUtils.daysBetween(bizEndTime, bizBeginTime);
        if (days <= 0) {
            showToast("开始时间、结束时间请正确选择");
            return false;
        }
        if (days < dayDiff) {
            showToast("时间间隔应大于" + dayDiff + "天");
            return false;
        }
        return true;
    }

    /**
     * 初始化
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        setupStepView();
        businessCityPicker = new JDCityPicker();
        intent = getIntent();
        clickFilter = new RateLimiter();
        cooperInfo = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");//微信入驻信息
        // getIntExtra returns a primitive int with default 0, which is boxed into entryType here.
        entryType = intent.getIntExtra("entry_type", 0);
        wxAccountId = intent.getLongExtra("wx_account_id", 0L);
        if (entryType == null) {
            return;
        }
        setEntryType(entryType);
        bindTextWatchers();
        if (entryInfo != null) {
            fillForm();
        }
        addNameFilter(editCompanySimpleName);
    }

    /**
     * Always sets merchant type "02", shows the email flag and starts loading the category tree.
     */
    private void setEntryType(int entryType) {
        merchantType = "02";
        tvEmailFlag.setVisibility(View.VISIBLE);
        loadOpenAreas();
    }

    /**
     * Drops an insertion only when it is exactly one space, so text with spaces pasted in one go
     * passes. The length filter caps the field at 30 characters, and setFilters replaces any
     * filters already on the field.
     */
    public void addNameFilter(EditText editText) {
        InputFilter nameInput = (source, start, end, dest, dstart, dend) -> {
            if (" ".equals(source.toString())) {
                return "";//如果是空格则设置为空
            }
            return null;
        };
        InputFilter filter = new InputFilter.LengthFilter(30);
        editText.setFilters(new InputFilter[]{nameInput, filter});
    }

    /**
     * 填充表单
     */
    private void fillForm() {
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        merchantType = entryInfo.getBody().getMerchantType();
        editCompanySimpleName.setText(body.getShortName());
        editCompanyName.setText(body.getFullName());
        // The summary is the three stored names joined with no separator, matching what the region
        // picker writes.
        tvBusRoughAdd.setText(body.getProvince() + body.getCity() + body.getDistrict());
        editDetailAddr.setText(body.getAddress());
        editContractName.setText(body.getPrincipalPerson());
        editJjyIdCard.setText(body.getPrincipalCertNo());
        editServicePhone.setText(body.getServicePhoneNo());
        editContractPhone.setText(body.getContactMobile());
        editContractEmail.setText(body.getEmail());
        editYyzhNo.setText(body.getBussAuthNum());
        district = new DistrictBean();
        district.setId(body.getDistrictCode());
        district.setName(body.getDistrict());
        city = new CityBean();
        city.setId(body.getCityCode());
        city.setName(body.getCity());
        province = new ProvinceBean();
        province.setId(body.getProvinceCode());
        province.setName(body.getProvince());
        mcc = body.getMcc();
        CategoryInfoBean categoryInfo = body.getCategoryInfo();
        if (categoryInfo != null) {
            tvBusCategory.setText(categoryInfo.getName());
            // The category id is not copied here; the mcc field set above carries it to the
            // request instead.
            qualityCategory = new DistrictBean();
            qualityCategory.setRemark(categoryInfo.getRemark());
            Integer zzStatus = categoryInfo.getZzStatus();
            if (zzStatus != null) {
                qualityCategory.setZzStatus(zzStatus);
            }
        }
        String businessTime = body.getBusinessTime();
        if (!TextUtils.isEmpty(businessTime)) {
            // Stored ranges are "begin,end" strings as written by checkAndGoNext; the end part may
            // be the "长期" text.
            tvBussBeginTime.setText(businessTime.split(",")[0]);
            tvBussEndTime.setText(businessTime.split(",")[1]);
        }
        String certValidTime = body.getCertValidTime();
        if (!TextUtils.isEmpty(certValidTime)) {
            tvCertBeginTime.setText(certValidTime.split(",")[0]);
            tvCertEndTime.setText(certValidTime.split(",")[1]);
        }
        String failReason = body.getFailReason();
        // The server's rejection reason is rendered as HTML and shown only when present; otherwise
        // the row is hidden.
        if (!TextUtils.isEmpty(failReason)) {
            tvRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseReason.setText(Html.fromHtml(failReason));
        } else {
            tvRefuseReason.setVisibility(View.GONE);
        }
    }

    private void loadAreas() {
        viewModel.repository.loadData();
    }

    /**
     * A null result leaves companyCityPicker null. Each successful load replaces the picker with a
     * new one built from the full area tree.
     */
    private void setupCityPicker(AreaBean areaBean) {
        if (areaBean == null) {
            return;
        }
        companyCityPicker = new JDCityPicker();
        companyCityPicker.init(this, areaBean);

        companyCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean provinceBean, CityBean cityBean, DistrictBean districtBean) {
                // A pick without a district level is refused with a toast, and the previous
                // province, city and district stay in place.
                if (districtBean == null) {
                    showToast("该地区暂不支持入驻！");
                } else {
                    tvBusRoughAdd.setText(provinceBean.getName() + cityBean.getName() + districtBean.getName());
                    province = provinceBean;
                    city = cityBean;
                    district = districtBean;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 设置步骤控件
     */
    private void setupStepView() {
        String[] stepsArray = new String[]{"入驻类型", "基本信息", "添加账户", "提交申请"};
        stepViewLayout.setComplectingPosition(1);
        Drawable[] drawables = new Drawable[]{
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
        };
        stepViewLayout.setStepViewTexts(stepsArray, 0)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))//StepsView已完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))//StepsView未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//StepsView已完成文字的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//StepsView未完成文字的颜色
                .setStepsViewIndicatorDefaultIcon(drawables);
    }


    @OnClick({R.id.tv_previous, R.id.tv_title, R.id.btn_next_step, R.id.ll_comp_addr,
            R.id.tv_buss_begin_time, R.id.tv_buss_end_time, R.id.ll_busi_category,
            R.id.tv_cert_begin_time, R.id.tv_cert_end_time
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_next_step: {
                if (clickFilter.check()) {
                    break;
                }
                checkAndGoNext();
                break;
            }
            case R.id.ll_comp_addr:
                KeyboardUtils.hideSoftInput(this);
                if (companyCityPicker != null) {
                    companyCityPicker.showCityPicker();
                }
                break;
            case R.id.tv_buss_begin_time:
                if (clickFilter.check()) {
                    break;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(1);
                break;
            case R.id.tv_buss_end_time:
                if (clickFilter.check()) {
                    break;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(2);
                break;
            case R.id.tv_cert_begin_time:
                if (clickFilter.check()) {
                    break;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(3);
                break;
            case R.id.tv_cert_end_time:
                if (clickFilter.check()) {
                    break;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(4);
                break;
            case R.id.ll_busi_category:
                KeyboardUtils.hideSoftInput(this);
                if (businessCityPicker != null) {
                    // Sets the category picker's number to 2 before each show, ahead of opening
                    // it.
                    businessCityPicker.setNum(2);
                    businessCityPicker.showCityPicker();
                }
                break;
        }
    }


}
