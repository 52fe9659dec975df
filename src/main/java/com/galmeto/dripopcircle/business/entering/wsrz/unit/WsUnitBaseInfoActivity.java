/*
 * Runs the basic-information step of a four-step merchant entry flow. It collects text fields, a
 * region from a three-level address picker, a category from a three-level category picker, and
 * four dates. onCreate binds the views and registers the area observer, which builds the address
 * picker. It then reads the intent extras and prefills the form from an existing entry, posts the
 * category request that initializes the category picker, and triggers the area load. The pickers
 * and the prefill write the shared province, city, district, category and mcc fields. submit reads
 * those fields, validates the form, fills a BaseRequestBean and routes to the upload screen.
 */
package com.galmeto.dripopcircle.business.entering.wsrz.unit;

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
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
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
 * Registered under this ARouter path; the previous step starts it with the extras read in
 * initView.
 */
@Route(path = "/navigateTo/WSUnitBaseInfoActivity")
public class WsUnitBaseInfoActivity extends BaseActivity {
    @BindView(R.id.edit_detail_addr)
    EditTextField editDetailAddr;
    @BindView(R.id.edit_yyzh_no)
    EditTextField editYyzhNo;
    @BindView(R.id.edit_company_name)
    EditTextField editCompanyName;
    @BindView(R.id.edit_company_simple_name)
    EditTextField editCompanySimpleName;
    @BindView(R.id.edit_contract_name)
    EditTextField editContractName;
    @BindView(R.id.edit_contract_phone)
    EditTextField editContractPhone;
    @BindView(R.id.edit_jjy_id_card)
    EditTextField editJjyIdCard;
    @BindView(R.id.edit_service_phone)
    EditTextField editServicePhone;
    @BindView(R.id.edit_contract_email)
    EditTextField editContractEmail;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_bus_category)
    TextView tvBusCategory;
    @BindView(R.id.tv_bus_rough_add)
    TextView tvBusRoughAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.tv_buss_begin_time)
    TextView tvBussBeginTime;
    @BindView(R.id.tv_buss_end_time)
    TextView tvBussEndTime;
    @BindView(R.id.tv_cert_begin_time)
    TextView tvCertBeginTime;
    @BindView(R.id.tv_cert_end_time)
    TextView tvCertEndTime;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.ll_yyqx)
    LinearLayout llOrgYYqx;
    @BindView(R.id.ll_id_yxqx)
    LinearLayout llIdYyqx;
    @BindView(R.id.ll_jylm)
    LinearLayout llJYLM;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    /**
     * Click limiter for the next-step button and the four date rows; when check() returns true the
     * click is dropped.
     */
    private RateLimiter throttle;
    /**
     * Stays null until area data arrives successfully, so a tap on the address row before then
     * does nothing.
     */
    private JDCityPicker compAddrPicker;
    /**
     * Created in initView but filled with data only when the category request in loadAreas
     * succeeds.
     */
    private JDCityPicker categoryPicker;
    private Intent intent;
    /**
     * Defaults to "02" in initView; fillFromEntry replaces it with the stored merchant type.
     */
    private String merchantType;
    /**
     * Read with getIntExtra defaulting to 0; submit includes the contact email only when this
     * equals 2.
     */
    private Integer entryType;
    /**
     * Defaults to 0. A nonzero value is copied into the request and makes the category response
     * restore the stored category.
     */
    private Long wstlAccountId;
    /**
     * Category id sent as the request's mcc. It is set by the category picker or by fillFromEntry.
     */
    private String mcc;
    /**
     * province, city and district are set together, either by the address picker or by
     * fillFromEntry, so submit can dereference all three once district is non-null.
     */
    private CityBean city;
    private ProvinceBean province;
    private DistrictBean district;
    /**
     * Selected leaf category bean, forwarded to the upload screen as the "quality_cert"
     * parcelable.
     */
    private DistrictBean category;
    /**
     * Holds only the most recently built picker; the confirm and cancel handlers act on this
     * instance.
     */
    private TimePickerView timePicker;
    /**
     * Supplies the uuid for the request when both it and its body are present.
     */
    private CooperInfoBean cooperInfo;
    /**
     * Existing entry used to prefill the form, restore the category, and forwarded unchanged as
     * "type_modify".
     */
    private WsEntryInfoBean entryInfo;
    private AreaViewModel viewModel;
    private ButtonStateWatcher watcher;

    /**
     * Builds a fresh picker on every call, showing only year, month and day columns. flag picks
     * the target view: 1 and 2 are the business begin and end dates, 3 and 4 are the certificate
     * begin and end dates.
     */
    private void showTimePicker(final int flag) {
        // The same yyyy-MM-dd text that lands in the date views is what submit later hands to
        // checkDateRange.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The lambda captures format and flag, so the callback knows which view to fill without
        // any extra field.
        timePicker = new TimePickerBuilder(this, (date, v) -> onTimeSelected(format, flag, date, v))
                .setLayoutRes(R.layout.pickerview_valid_time, this::setupPickerLayout)
                .setTimeSelectChangeListener(this::onSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)
                .build();
        // Shown as an in-layout picker rather than a dialog, because isDialog(false) is set above.
        timePicker.show();
    }

    /**
     * Only logs. Scrolling the wheels changes no field; a date is written only after confirm.
     */
    private void onSelectListener(Date date) {
        LogUtils.log("pvTime", "onTimeSelectChanged");
    }

    /**
     * Observes with the activity as lifecycle owner. Results reach initCityPicker once requestData
     * asks the repository to load.
     */
    private void initViewModel() {
        viewModel = getViewModel(AreaViewModel.class);
        viewModel.repository.getAreaData()
                .observe(this, this::initCityPicker);
    }

    /**
     * Any flag outside 1–4 is ignored. Setting the text fires ButtonStateWatcher, because every
     * date view is watched.
     */
    private void onTimeSelected(SimpleDateFormat format, int flag, Date date, View v) {
        String dateStr = format.format(date);
        if (1 == flag) {
            tvBussBeginTime.setText(dateStr);
        } else if (2 == flag) {
            tvBussEndTime.setText(dateStr);
        } else if (3 == flag) {
            tvCertBeginTime.setText(dateStr);
        } else if (4 == flag) {
            tvCertEndTime.setText(dateStr);
        }
    }

    /**
     * returnData pushes the current wheel selection into onTimeSelected; it must run before
     * dismiss or the choice is lost.
     */
    private void onPickerConfirm(View v) {
        timePicker.returnData();
        timePicker.dismiss();
    }

    private void onPickerCancel(View v) {
        timePicker.dismiss();
    }

    /**
     * Hides the cb_long checkbox in the custom layout and wires its finish and cancel views to
     * this picker.
     */
    private void setupPickerLayout(View view) {
        TextView tvSubmit = view.findViewById(R.id.tv_finish);
        TextView ivCancel = view.findViewById(R.id.tv_cancel);
        CheckBox checkBox = view.findViewById(R.id.cb_long);
        checkBox.setVisibility(View.GONE);
        tvSubmit.setOnClickListener(v -> onPickerConfirm(v));
        ivCancel.setOnClickListener(v -> onPickerCancel(v));
    }

    /**
     * One instance is shared by all watched views. Each text change re-evaluates the whole form,
     * not just the field that changed.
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
            // Requires fourteen fields to be non-empty; the email field is watched but not
            // checked, so it stays optional. Whitespace-only text counts as filled here.
            if (editDetailAddr.getText().toString().length() > 0
                    && editYyzhNo.getText().toString().length() > 0
                    && editContractName.getText().toString().length() > 0
                    && editContractPhone.getText().toString().length() > 0
                    && editJjyIdCard.getText().toString().length() > 0
                    && editServicePhone.getText().toString().length() > 0
                    && tvBusRoughAdd.getText().toString().length() > 0
                    && editCompanyName.getText().toString().length() > 0
                    && editCompanySimpleName.getText().toString().length() > 0
            && tvBussBeginTime.getText().toString().length() > 0
                    && tvBussEndTime.getText().toString().length() > 0
                    && tvCertBeginTime.getText().toString().length() > 0
                    && tvCertEndTime.getText().toString().length() > 0
            && tvBusCategory.getText().toString().length() > 0) {
                // Enables the button with the pressed background; the else branch disables it with
                // the gray background.
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }

    /**
     * Runs in initView before fillFromEntry, so the prefill's setText calls already trigger the
     * watcher and the button reflects the restored data.
     */
    private void bindWatchers() {
        watcher = new ButtonStateWatcher();
        editCompanyName.addTextChangedListener(watcher);
        editCompanySimpleName.addTextChangedListener(watcher);
        editDetailAddr.addTextChangedListener(watcher);
        editYyzhNo.addTextChangedListener(watcher);
        editContractName.addTextChangedListener(watcher);
        editContractPhone.addTextChangedListener(watcher);
        editJjyIdCard.addTextChangedListener(watcher);
        editServicePhone.addTextChangedListener(watcher);
        tvBusCategory.addTextChangedListener(watcher);
        tvBusRoughAdd.addTextChangedListener(watcher);
        tvBussBeginTime.addTextChangedListener(watcher);
        tvBussEndTime.addTextChangedListener(watcher);
        tvCertBeginTime.addTextChangedListener(watcher);
        tvCertEndTime.addTextChangedListener(watcher);
        editContractEmail.addTextChangedListener(watcher);
    }


    /**
     * On a failed or empty result it returns without creating the picker, so compAddrPicker stays
     * null.
     */
    private void initCityPicker(Resource<AreaBean> resource) {
        if (resource.isSuccess()) {
            if (resource.getData() == null) {
                return;
            }
            compAddrPicker = new JDCityPicker();
            compAddrPicker.init(this, resource.getData());
            compAddrPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // A pick without a district only shows a toast, and the previous selection and
                    // label are kept.
                    if (district == null) {
                        showToast("该地区暂不支持入驻！");
                    } else {
                        // Label is the three names joined with no separator. The beans stored next
                        // supply codes and names to submit.
                        tvBusRoughAdd.setText(province.getName() + city.getName() + district.getName());
                        WsUnitBaseInfoActivity.this.province = province;
                        WsUnitBaseInfoActivity.this.city = city;
                        WsUnitBaseInfoActivity.this.district = district;
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Restores the stored category from the tree in areaBean, matching level by level: first id,
     * then second id, then the leaf id from categoryInfo. On a match it records the bean, attaches
     * the qualifications and shows the name.
     */
    private void selectCategory(OpenAreaBean areaBean) {
        if (entryInfo == null) {
            return;
        }
        // The body is dereferenced without a check, so this relies on entryInfo carrying a body.
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        String qualifications = body.getQualifications();
        List<String> qualificationRef = new ArrayList<>();
        if (!TextUtils.isEmpty(qualifications)) {
            // Splits on commas: "a,b" gives ["a","b"], and an empty or null string gives an empty
            // list.
            qualificationRef.addAll(Arrays.asList(qualifications.split(",")));
        }
        //按一、二级类目逐层查找原有的三级类目并回显
        List<ProvinceBean> provinceBeans = areaBean.getBody().getCityList();
        CategoryInfoBean categoryInfoBean = body.getCategoryInfo();
        if (categoryInfoBean == null) {
            return;
        }
        // This local shadows the field mcc, so the field keeps the value fillFromEntry gave it.
        String mcc = categoryInfoBean.getId();
        String firstCategoryId = categoryInfoBean.getFirstId();
        String secondCategoryId = categoryInfoBean.getSecondId();
        int i, j, k;
        // Each level stops at the first id match. The break after each inner loop ends the outer
        // loop even when the deeper level has no match, leaving category untouched.
        for (i = 0; i < provinceBeans.size(); i++) {
            ProvinceBean provinceBean = provinceBeans.get(i);
            if (provinceBean.getId().equals(firstCategoryId)) {
                ArrayList<CityBean> cityBeans = provinceBean.getCityList();
                for (j = 0; j < cityBeans.size(); j++) {
                    CityBean cityBean = cityBeans.get(j);
                    if (cityBean.getId().equals(secondCategoryId)) {
                        ArrayList<DistrictBean> districtBeans = cityBean.getCityList();
                        for (k = 0; k < districtBeans.size(); k++) {
                            DistrictBean districtBean = districtBeans.get(k);
                            if (districtBean.getId().equals(mcc)) {
                                category = districtBean;
                                districtBean.setQualityUrls(qualificationRef);
                                tvBusCategory.setText(districtBean.getName());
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
     * Checks run in order and the first failure shows a toast and returns without navigating.
     * Request fields not assigned below keep whatever the object from getInstance already holds.
     */
    private void submit() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();

        String shortName = editCompanySimpleName.getText().toString();
        // An all-digit short name is refused, and the view is refocused with the cursor at its end
        // and scrolled to the top so the field is visible.
        if (AppUtils.isNumeric(shortName)) {
            showToast("商户简称不可全为数字，请修改！");
            editCompanySimpleName.requestFocus();
            editCompanySimpleName.setSelection(shortName.length());
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }
        // Guarding district here also covers province and city, since both sources set all three
        // together.
        if (district == null) {
            showToast("所选地区暂不支持入驻！");
            return;
        }
        String jjyIdCard = editJjyIdCard.getText().toString();
        if (!AppUtils.isIdCardValid(jjyIdCard)) {
            showToast("身份证号信息有误！");
            return;
        }

        String contractPhone = editContractPhone.getText().toString();
        if (!AppUtils.isPhoneNumber(contractPhone)) {
            showToast("请输入正确的经营者手机号");
            return;
        }

        String servicePhone = editServicePhone.getText().toString();
        // Accepts 5 to 15 characters inclusive: 4 is refused, 15 passes, 16 is refused.
        if (servicePhone.length() < 5 || editServicePhone.length() > 15) {
            showToast("请输入5-15位数字的真实商户客服电话");
            return;
        }
        // Unboxes the Long; a zero id leaves the request's existing wstlAccountId as it was.
        if (wstlAccountId != 0) {
            requestBean.wstlAccountId = wstlAccountId;
        }

        String email = editContractEmail.getText().toString().trim();

        // The email is validated only when the trimmed text is non-empty.
        if (!TextUtils.isEmpty(email) && !AppUtils.isEmailValid(email)) {
            showToast("邮箱信息有误！");
            return;
        }

        requestBean.merchantType = merchantType;
        requestBean.entryType = entryType;
        requestBean.accountType = "01";
        requestBean.fullName = editCompanyName.getText().toString();
        requestBean.shortName = editCompanySimpleName.getText().toString();
        requestBean.mcc = mcc;
        requestBean.principalCertNo = jjyIdCard;
        requestBean.provinceCode = province.getId();
        requestBean.cityCode = city.getId();
        requestBean.address = editDetailAddr.getText().toString();
        requestBean.principalPerson = editContractName.getText().toString();
        requestBean.servicePhoneNo = editServicePhone.getText().toString();
        requestBean.bussAuthNum = editYyzhNo.getText().toString();
        requestBean.districtCode = district.getId();
        if (cooperInfo != null && cooperInfo.getBody() != null) {
            requestBean.uuid = cooperInfo.getBody().getUuid();
        }
        String bussBeginTime = tvBussBeginTime.getText().toString();
        String bussEndtime = tvBussEndTime.getText().toString();
        String idBegin = tvCertBeginTime.getText().toString();
        String idEnd = tvCertEndTime.getText().toString();
        // Dates are checked only when their row is visible and both ends are filled. businessTime
        // is assigned before the range check, so a failed check returns with it already set on the
        // request.
        if (llOrgYYqx.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(bussBeginTime)
                && !TextUtils.isEmpty(bussEndtime)) {
            requestBean.businessTime = bussBeginTime + "," + bussEndtime;
            // The business period must span at least 60 days; the certificate period below needs
            // at least 1.
            boolean b = checkDateRange(bussBeginTime, bussEndtime, 60);
            if (!b) {
                return;
            }
        }
        if (llIdYyqx.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(idBegin)
                && !TextUtils.isEmpty(idEnd)) {
            requestBean.certValidTime = idBegin + "," + idEnd;
            boolean b = checkDateRange(idBegin, idEnd, 1);
            if (!b) {
                return;
            }
        }

        // Only entry type 2 sends an email; every other type clears the field, so a value left
        // from earlier is not sent.
        if (!TextUtils.isEmpty(email) && entryType == 2) {
            requestBean.contactEmail = email;
        } else {
            requestBean.contactEmail = null;
        }

        requestBean.principalMobile = editContractPhone.getText().toString();
        requestBean.cityName = city.getName();
        requestBean.districtName = district.getName();
        requestBean.provinceName = province.getName();
        // Passes the filled request, the original entry (which may be null) and the selected
        // category to the upload screen.
        ARouter.getInstance().build("/navigateTo/WSUnitUploadActivity")
                .withSerializable("request_bean", requestBean)
                .withSerializable("type_modify", entryInfo)
                .withParcelable("quality_cert", category)
                .navigation();
    }


    /**
     * Sets type = 1 on the request object, serializes it to JSON and posts it to categoryUrl. The
     * response tree becomes the category picker's data.
     */
    private void loadAreas() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.type = 1;
        String json = GsonUtils.getGson().toJson(requestBean);
        // Tagged with this activity so requests can be cancelled by tag. DialogCallback receives
        // the same JSON that was sent.
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().categoryUrl)
                .tag(WsUnitBaseInfoActivity.this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(WsUnitBaseInfoActivity.this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        // Only delegates to DialogCallback's default error handling.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        OpenAreaBean mResult = GsonUtils.getGson().fromJson(response.body(),
                                OpenAreaBean.class);
                        // An unparseable or empty body is ignored, leaving the category picker
                        // without data.
                        if (mResult == null) {
                            return;
                        }
                        switch (mResult.getStatus()) {
                            case 200:
                                // Status 200 initializes the picker created in initView; 499 logs
                                // out and opens login; any other status shows the unescaped server
                                // message.
                                categoryPicker.init(WsUnitBaseInfoActivity.this, mResult.getBody());
                                categoryPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                                    @Override
                                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                        // A pick without a leaf is ignored silently, unlike the
                                        // address picker, which shows a toast.
                                        if (district != null) {
                                            tvBusCategory.setText(district.getName());
                                            mcc = district.getId();
                                            category = district;
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                // Restores the stored category only when a nonzero wstl_account_id
                                // arrived in the intent.
                                if (wstlAccountId != 0) {
                                    selectCategory(mResult);
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(WsUnitBaseInfoActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.unescape(mResult.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * Builds the step bar, creates the category picker before loadAreas can answer, reads the
     * extras, then prefills.
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        setupSteps();
        categoryPicker = new JDCityPicker();
        intent = getIntent();
        throttle = new RateLimiter();
        cooperInfo = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        entryType = intent.getIntExtra("entry_type", 0);
        wstlAccountId = intent.getLongExtra("wstl_account_id", 0);
        if (entryType == null) {
            return;
        }

        // Default merchant type; fillFromEntry runs after this line and can replace it.
        this.merchantType = "02";
        bindWatchers();

        if (entryInfo != null) {
            fillFromEntry();
        }
        // Applies the space and length filters to the short-name field only.
        setSpaceFilter(editCompanySimpleName);
    }

    /**
     * Rejects the pair unless DateUtils.daysBetween(end, begin) is positive and at least the
     * minimum minDays. With minDays = 60, a result of 59 is refused and 60 passes, so the check is
     * "at least", not "more than".
     */
    private boolean checkDateRange(String beginTime, String endTime, int minDays) {
        int days = DateUtils.daysBetween(endTime, beginTime) ;
        // A zero or negative count gets a separate message from a span that is merely too short.
        if (days <= 0) {
            showToast("开始时间、结束时间请正确选择");
            return false;
        }
        if (days < minDays) {
            showToast("时间间隔应大于" + minDays + "天");
            return false;
        }
        return true;
    }


    /**
     * Copies the stored entry into the views and fields. It rebuilds province, city and district
     * with only id and name, so submit can send codes and names without opening the address
     * picker.
     */
    private void fillFromEntry() {
        WsEntryInfoBean.BodyBean bodyBean = entryInfo.getBody();
        merchantType = bodyBean.getMerchantType();
        editCompanySimpleName.setText(bodyBean.getShortName());
        editCompanyName.setText(bodyBean.getFullName());
        tvBusRoughAdd.setText(bodyBean.getProvinceName() + bodyBean.getCityName() + bodyBean.getDistrictName());
        editDetailAddr.setText(bodyBean.getAddress());
        editContractName.setText(bodyBean.getPrincipalPerson());
        editJjyIdCard.setText(bodyBean.getPrincipalCertNo());
        editServicePhone.setText(bodyBean.getServicePhoneNo());
        editContractPhone.setText(bodyBean.getPrincipalMobile());
        editContractEmail.setText(bodyBean.getContactEmail());
        editYyzhNo.setText(bodyBean.getBussAuthNum());
        // The label comes from getMccText while the id goes into mcc, so label and id are restored
        // separately.
        mcc = bodyBean.getMcc();
        tvBusCategory.setText(bodyBean.getMccText());

        district = new DistrictBean();
        district.setId(bodyBean.getDistrictCode());
        district.setName(bodyBean.getDistrictName());

        city = new CityBean();
        city.setId(bodyBean.getCityCode());
        city.setName(bodyBean.getCityName());
        province = new ProvinceBean();
        province.setId(bodyBean.getProvinceCode());
        province.setName(bodyBean.getProvinceName());

        // Expects the same "begin,end" form that submit writes. The two halves fill the begin and
        // end views.
        String businessTime = bodyBean.getBusinessTime();
        if (!TextUtils.isEmpty(businessTime)) {
            tvBussBeginTime.setText(businessTime.split(",")[0]);
            tvBussEndTime.setText(businessTime.split(",")[1]);
        }
        String certValidTime = bodyBean.getCertValidTime();
        if (!TextUtils.isEmpty(certValidTime)) {
            tvCertBeginTime.setText(certValidTime.split(",")[0]);
            tvCertEndTime.setText(certValidTime.split(",")[1]);
        }

        // The reason is rendered as HTML and shown; when it is empty the view is hidden.
        String failReason = bodyBean.getFailReason();
        if (!TextUtils.isEmpty(failReason)) {
            tvRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseReason.setText(Html.fromHtml(failReason));
        } else {
            tvRefuseReason.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the repository for area data of type 1. The result arrives through the observer
     * registered in initViewModel.
     */
    private void requestData() {
        viewModel.repository.loadData(1);
    }

    /**
     * Order matters: views are bound before any use, the observer exists before requestData, and
     * initView creates categoryPicker before loadAreas can answer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ws_unit_base_info);
        ButterKnife.bind(this);
        initViewModel();
        initView();
        loadAreas();
        requestData();
    }

    /**
     * Marks one step as reached. The first two icons show as in progress and the last two as not
     * started, placing the user on step two of four.
     */
    private void setupSteps() {
        String[] steps = new String[]{"入驻类型",
                "基本信息", "添加账户", "提交申请"};
        int completedCount = 1;
        stepViewLayout.setComplectingPosition(completedCount);
        Drawable[] stepsBeanArrayList = new Drawable[]{ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete)};
        stepViewLayout.setStepViewTexts(steps, 0)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(stepsBeanArrayList);
    }

    /**
     * Both the title and the previous link close this screen. Only next-step and the four date
     * rows go through the throttle; the two picker rows do not.
     */
    @OnClick({R.id.btn_next_step, R.id.ll_comp_addr, R.id.tv_previous, R.id.tv_buss_begin_time,
            R.id.tv_buss_end_time, R.id.tv_cert_begin_time, R.id.tv_cert_end_time, R.id.ll_busi_category,R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.tv_previous:
                finish();
                break;
            case R.id.btn_next_step:
                if (throttle.check()) {
                    return;
                }
                submit();
                break;
            case R.id.ll_busi_category:
                KeyboardUtils.hideSoftInput(this);
                if (categoryPicker != null) {
                    // The picker is non-null from initView on, but its data comes only from a
                    // successful category response.
                    categoryPicker.setNum(3);
                    categoryPicker.showCityPicker();
                }
                break;
            case R.id.ll_comp_addr:
                KeyboardUtils.hideSoftInput(this);
                if (compAddrPicker != null) {
                    compAddrPicker.showCityPicker();
                }
                break;
            case R.id.tv_buss_begin_time:
                if (throttle.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(1);
                break;
            case R.id.tv_buss_end_time:
                if (throttle.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(2);
                break;
            case R.id.tv_cert_begin_time:
                if (throttle.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(3);
                break;
            case R.id.tv_cert_end_time:
                if (throttle.check()) {
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(4);
                break;
        }
    }

    /**
     * Adds two filters. The first drops an insertion only when it is exactly one space, so a
     * pasted string containing spaces still gets through. The second caps the text at 30
     * characters.
     */
    public void setSpaceFilter(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Returning "" discards that single space; returning null keeps the input
                // unchanged, per the InputFilter contract.
                if (" ".equals(source.toString())) {
                    return "";
                }
                return null;
            }
        };
        InputFilter lengthFilter = new InputFilter.LengthFilter(30);
        editText.setFilters(new InputFilter[]{filter, lengthFilter});
    }

}
