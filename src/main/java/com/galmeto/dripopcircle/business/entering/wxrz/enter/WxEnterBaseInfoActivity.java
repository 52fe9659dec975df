/*
 * Collects the base information for a merchant's WeChat entry application, checks it and passes a
 * filled request bean on to the upload step. onCreate binds the views and registers an observer
 * for area data, which builds the company-address picker, and then starts the load. initView reads
 * the intent extras, sets the licence type to three-in-one by default, requests the category list
 * that sets up the category picker, and pre-fills every field when a previous application is
 * passed in for changes. One shared text watcher enables or greys out the next-step button after
 * each edit. submitBaseInfo runs ordered checks and then routes on.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.enter;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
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
import java.util.Date;

/**
 * 微信商家入驻资质 基本信息
 */
@Route(path = "/navigateTo/WxEnterBaseInfoActivity")
public class WxEnterBaseInfoActivity extends BaseActivity {


    @BindView(R.id.edit_company_name)
    EditTextField editCompanyName;
    @BindView(R.id.edit_company_simple_name)
    EditTextField editCompanySimpleName;
    @BindView(R.id.edit_service_phone)
    EditTextField editServicePhone;
    @BindView(R.id.tv_bus_category)
    TextView tvBusCategory;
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
    @BindView(R.id.edit_contract_email)
    EditTextField editContractEmail;
    @BindView(R.id.edit_yyzz_no)
    EditTextField editYyzzNo;
    @BindView(R.id.edit_zzjg_no)
    EditTextField editZzjgNo;
    /**
     * Category code taken from the id of the category picker's second-level item, or from the
     * previous application's mcc; it is sent unchanged as requestBean.mcc.
     */
    private String mcc;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_buss_lic_type)
    TextView tvBussLicType;
    /**
     * Holds the most recently built date picker, so onTimeConfirm and onTimePickCancel act on
     * whichever picker showTimePicker opened last.
     */
    private TimePickerView timePicker;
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
    @BindView(R.id.tv_bus_rough_add)
    TextView tvBusRoughAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_zzjg)
    LinearLayout llZzjg;
    @BindView(R.id.ll_contract_id)
    LinearLayout llContractId;
    /**
     * Together with llyyqx and llOrgTime, the visibility of this row decides whether
     * submitBaseInfo sends and range-checks the matching date pair.
     */
    @BindView(R.id.ll_id_yxqx)
    LinearLayout llIdqx;
    /**
     * Visible for both licence types after updateLicTypeLayout, so the business-period dates are
     * always submitted and checked once both are filled.
     */
    @BindView(R.id.ll_enter_yyqx)
    LinearLayout llyyqx;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.tv_email_flag)
    TextView tvEmailFlag;
    @BindView(R.id.edit_contract_idcard)
    EditText editContractId;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.ll_org_time)
    LinearLayout llOrgTime;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Read from the "cooper_info_bean" extra; only its body's uuid is copied into the request, and
     * only when the bean and its body are both non-null.
     */
    private CooperInfoBean cooperInfo;
    /**
     * Previous application passed under "type_modify" when an entry is being changed. It drives
     * fillFromModifyInfo, and its qualifications are cleared when a new category is picked.
     */
    private WsEntryInfoBean entryInfo;
    /**
     * Defaults to 0 when the "entry_type" extra is absent; copied straight into
     * requestBean.entryType.
     */
    private Integer entryType;
    /**
     * 0L means no "wx_account_id" extra was supplied, and in that case submitBaseInfo leaves
     * requestBean.accountId untouched.
     */
    private Long accountId;
    private String merchantType;
    /**
     * Built only after the area data loads successfully, so until then a tap on the address row
     * does nothing.
     */
    private JDCityPicker companyAddrPicker;
    /**
     * Created empty in initView and set up with data only when the category request returns status
     * 200; the click handler shows it whenever it is non-null.
     */
    private JDCityPicker categoryPicker;
    /**
     * Province, city and district are always assigned together, by the address picker or by
     * fillFromModifyInfo. The district null check in submitBaseInfo is therefore enough before
     * province and city are dereferenced.
     */
    private ProvinceBean province;
    private CityBean city;
    private DistrictBean district;
    /**
     * Category qualification info forwarded to the upload screen as "quality_cert": a copy of the
     * picked category's fields, or the remark and status from the previous application.
     */
    private DistrictBean qualityCert;
    /**
     * Organisation code from the previous application; updateLicTypeLayout writes it back into the
     * code field whenever the licence type changes.
     */
    private String certOrgCode;
    private ProvinceBean privateBranchProvince;
    private Intent intent;

    /**
     * Licence type: 1 for three-in-one, 2 otherwise. It starts at 0, but initView sets it to 1
     * before any watcher or popup reads it.
     */
    private Integer threeType = 0;
    private PopupWindow popupWindow;
    /**
     * Throttles repeated taps; each guarded click handler returns early while check() reports
     * true.
     */
    private RateLimiter clickGuard;

    private CityBean privateBranchCity;
    private AreaViewModel viewModel;

    /**
     * View binding must come first because every later step reads bound views. The area observer
     * is registered before loading starts so the result builds the address picker as soon as it
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_enter_base_info);
        ButterKnife.bind(this);
        initViewModel();
        initView();
        dismissLoading();
    }

    /**
     * Despite its name, this starts the area-data load on the view model's repository; the result
     * comes back through the LiveData observed in initViewModel.
     */
    private void dismissLoading() {
        viewModel.repository.loadData();
    }


    /**
     * Marks the second of the four steps as current. The first two steps get the in-progress icon
     * and the last two the incomplete icon.
     */
    private void initStepView() {
        stepViewLayout.setComplectingPosition(1);

        String[] stepsBeanStrings = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] stepBarCompleteDrawables = {
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete),
                ContextCompat.getDrawable(this, R.drawable.un_complete)
        };
        stepViewLayout.setStepViewTexts(stepsBeanStrings, 0)//总步骤
                .setTextSize(10)//set textSize

                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsViewIndicator完成线的颜色

                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))//设置StepsViewIndicator未完成线的颜色

                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsView text完成线的颜色

                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//设置StepsView text未完成线的颜色

                .setStepsViewIndicatorDefaultIcon(stepBarCompleteDrawables);//设置StepsViewIndicator默认图片
    }

    /**
     * Every required input, both editable fields and picker-filled labels, shares one watcher. Any
     * change re-runs the full completeness check, including text set by pickers or by
     * fillFromModifyInfo.
     */
    private void bindTextWatchers() {
        BaseInfoTextWatcher textWatcher = new BaseInfoTextWatcher();
        editCompanyName.addTextChangedListener(textWatcher);
        editCompanySimpleName.addTextChangedListener(textWatcher);
        editServicePhone.addTextChangedListener(textWatcher);
        editDetailAddr.addTextChangedListener(textWatcher);
        editYyzzNo.addTextChangedListener(textWatcher);
        editCorporateName.addTextChangedListener(textWatcher);
        editCorporateIdcard.addTextChangedListener(textWatcher);
        editContractName.addTextChangedListener(textWatcher);
        editContractPhone.addTextChangedListener(textWatcher);

        editZzjgNo.addTextChangedListener(textWatcher);
        tvBusCategory.addTextChangedListener(textWatcher);
        tvBusRoughAdd.addTextChangedListener(textWatcher);
        tvBussBeginTime.addTextChangedListener(textWatcher);
        tvBussEndTime.addTextChangedListener(textWatcher);
        tvCertBeginTime.addTextChangedListener(textWatcher);
        tvCertEndTime.addTextChangedListener(textWatcher);
        tvOrgBeginTime.addTextChangedListener(textWatcher);
        tvOrgEndTime.addTextChangedListener(textWatcher);
        editContractEmail.addTextChangedListener(textWatcher);
        tvBussLicType.addTextChangedListener(textWatcher);
        editContractId.addTextChangedListener(textWatcher);
    }


    /**
     * Builds a fresh year-month-day picker on every call; hours, minutes and seconds are hidden by
     * the setType flags. The code 1 to 6 picks the target label, e.g. 4 fills the certificate end
     * date and allows "long-term".
     */
    private void showTimePicker(final int timeTpye) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Fires only through timePicker.returnData(), which onTimeConfirm calls when the long-term
        // box is not ticked.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            onTimeSelected(sdf, timeTpye, date, v);
        }).setLayoutRes(R.layout.pickerview_valid_time, v -> {//自定义布局
            bindTimePickerView(timeTpye, v);
        }).setTimeSelectChangeListener(date -> LogUtils.log("pvTime", "onTimeSelectChanged"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false);

        timePicker = timePickerBuilder.build();
        timePicker.show();
    }

    private void initViewModel() {
        viewModel = getViewModel(AreaViewModel.class);
        // Area data arrives as a Resource; initCompanyAddrPicker builds the picker only when it
        // reports success, and failures are ignored.
        viewModel.repository.getAreaData().observe(this, resource -> {
            initCompanyAddrPicker(resource);
        });

    }

    /**
     * Posts a type-1 request to the WeChat category endpoint, tagged with this activity. The
     * response's body sets up categoryPicker on status 200, status 499 logs the user out, and any
     * other status shows the server message as a toast.
     */
    private void requestOpenAreas() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.type = 1;
        String json = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().categoryWeixinUrl).tag(this);
        request.isSpliceUrl(true).upJson(json).execute(new DialogCallback<String>(this, json) {
            @Override
            public void onSuccess(Response<String> response) {
                OpenAreaBean openAreaBean = GsonUtils.getGson().fromJson(response.body(), OpenAreaBean.class);
                // A body that parses to null leaves the category picker without data.
                if (openAreaBean == null) return;
                int resultCode = openAreaBean.getStatus();
                switch (resultCode) {
                    case 200:
                        categoryPicker.init(WxEnterBaseInfoActivity.this, openAreaBean.getBody());
                        categoryPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                            @Override
                            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                                // Only the city level is used as the category, so selecting at
                                // province level alone changes nothing.
                                if (city != null) {
                                    tvBusCategory.setText(city.getName());
                                    WxEnterBaseInfoActivity.this.mcc = city.getId();
                                    DistrictBean districtBean = new DistrictBean();
                                    districtBean.setId(city.getId());
                                    districtBean.setName(city.getName());
                                    districtBean.setZzStatus(city.getZzStatus());
                                    districtBean.setRemark(city.getRemark());
                                    // The category is copied into a DistrictBean because the
                                    // upload screen receives qualityCert as that type.
                                    qualityCert = districtBean;
                                    // Qualifications uploaded for the earlier category are
                                    // dropped, so they are not forwarded to the upload screen
                                    // under the new category.
                                    if (entryInfo != null) {
                                        WsEntryInfoBean.BodyBean bodyBean = entryInfo.getBody();
                                        bodyBean.setQualifications(null);
                                        entryInfo.setBody(bodyBean);
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(WxEnterBaseInfoActivity.this, true);
                        break;
                    default:
                        WxEnterBaseInfoActivity.this.showToast(StringUtils.nullToEmpty(openAreaBean.getMessage()));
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
     * Writes the chosen date as yyyy-MM-dd into the label matching the code. Odd codes are begin
     * dates and even codes are end dates; unknown codes are ignored.
     */
    private void onTimeSelected(SimpleDateFormat sdf, int timeTpye, Date date, View v) {
        String dateStr = sdf.format(date);
        if (1 == timeTpye)
            tvBussBeginTime.setText(dateStr);
        else if (2 == timeTpye)
            tvBussEndTime.setText(dateStr);
        else if (3 == timeTpye)
            tvCertBeginTime.setText(dateStr);
        else if (4 == timeTpye)
            tvCertEndTime.setText(dateStr);
        else if (5 == timeTpye)
            tvOrgBeginTime.setText(dateStr);
        else if (6 == timeTpye)
            tvOrgEndTime.setText(dateStr);
    }

    /**
     * When long-term is ticked, the end label gets the literal "长期" instead of a date.
     * checkTimeRange then skips the interval checks for that pair. Begin codes hide the box, so
     * for them the date is always returned.
     */
    private void onTimeConfirm(CheckBox checkBox, int timeTpye, View v) {
        boolean isLongDate = checkBox.isChecked();
        if (!isLongDate) {
            timePicker.returnData();
        } else {
            if (2 == timeTpye)
                tvBussEndTime.setText("长期");
            else if (4 == timeTpye)
                tvCertEndTime.setText("长期");
            else if (6 == timeTpye)
                tvOrgEndTime.setText("长期");
        }
        // Dismissed on both paths; returnData has already run the selection callback by this
        // point.
        timePicker.dismiss();
    }

    private void onTimePickCancel(View v) {
        timePicker.dismiss();
    }

    /**
     * Begin dates (codes 1, 3, 5) cannot be long-term, so their checkbox is hidden and cannot be
     * ticked.
     */
    private void bindTimePickerView(final int timeTpye, View v) {
        TextView tvSubmit = v.findViewById(R.id.tv_finish);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        final CheckBox checkBox = v.findViewById(R.id.cb_long);
        if (timeTpye == 1) {
            //营业开始时间没有长期选择
            checkBox.setVisibility(View.GONE);
        }
        if (timeTpye == 3) {
            //证件开始时间没有长期选择
            checkBox.setVisibility(View.GONE);
        }
        if (timeTpye == 5) {
            //组织机构开始时间没有长期选择
            checkBox.setVisibility(View.GONE);

        }

        tvSubmit.setOnClickListener(v1 -> {
            onTimeConfirm(checkBox, timeTpye, v1);

        });
        tvCancel.setOnClickListener(v1 -> {
            onTimePickCancel(v1);
        });
    }

    /**
     * Builds the address picker from the loaded area tree. Selections are accepted only while the
     * picker's number is 3, the value set by the address row click.
     */
    private void initCompanyAddrPicker(Resource areaBeanResource) {
        if (areaBeanResource.isSuccess()) {
            companyAddrPicker = new JDCityPicker();
            companyAddrPicker.init(this, (AreaBean) areaBeanResource.getData());
            companyAddrPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    int cityPickerType = companyAddrPicker.getNum();
                    if (cityPickerType != 2) {
                        if (cityPickerType == 3) {//企业注册地址城市选择
                            // A region with no district level cannot be used, so the earlier
                            // address and location beans stay as they were.
                            if (district == null) {
                                showToast("该地区暂不支持入驻！");
                                return;
                            }
                            // The label shows province, city and district joined without
                            // separators; the same form is rebuilt in fillFromModifyInfo.
                            tvBusRoughAdd.setText(province.getName() + city.getName() + district.getName());
                            WxEnterBaseInfoActivity.this.province = province;
                            WxEnterBaseInfoActivity.this.city = city;
                            WxEnterBaseInfoActivity.this.district = district;
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    private void dismissPopup(View v) {
        if (popupWindow != null) popupWindow.dismiss();

    }

    /**
     * Switches to three-in-one, moves the check mark onto the first option and closes the popup.
     */
    private void selectThreeTypeOne(ImageView iv321, ImageView iv_un_321, View v) {
        updateLicTypeLayout(AppConstants.INTEGER_ONE);
        iv321.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
        iv_un_321.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * Switches to non-three-in-one, moves the check mark onto the second option and closes the
     * popup.
     */
    private void selectThreeTypeTwo(ImageView iv321, ImageView iv_un_321, View v) {
        updateLicTypeLayout(AppConstants.INTEGER_TWO);
        iv321.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
        iv_un_321.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * Shows the popup anchored at the bottom centre; it is called from a posted runnable so the
     * anchor is attached to a window first.
     */
    private void showPopup(View rootChild) {
        popupWindow.showAtLocation(rootChild, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick({R.id.btn_next_step, R.id.tv_buss_begin_time, R.id.tv_buss_end_time
            , R.id.tv_cert_begin_time, R.id.tv_cert_end_time, R.id.tv_org_begin_time, R.id.tv_org_end_time, R.id.tv_previous, R.id.ll_comp_addr, R.id.ll_buss_lic_type, R.id.ll_busi_category, R.id.tv_title})
    public void onViewClicked(View view) {
        // The date and licence-type handlers check the rate limiter. The category and address
        // pickers only hide the keyboard first.
        switch (view.getId()) {
            case R.id.btn_next_step: {//下一步
                // Submission is throttled so a double tap cannot push the upload screen twice.
                if (clickGuard.check()) return;
                submitBaseInfo();
                break;
            }
            case R.id.ll_busi_category://营业类目
            {
                KeyboardUtils.hideSoftInput(this);
                if (categoryPicker != null) {
                    categoryPicker.setNum(2);
                    categoryPicker.showCityPicker();
                }
            }
            break;
            case R.id.ll_comp_addr:
                KeyboardUtils.hideSoftInput(this);
                if (companyAddrPicker != null) {
                    companyAddrPicker.setNum(3);
                    companyAddrPicker.showCityPicker();
                }
                break;
            case R.id.ll_buss_lic_type: {
                KeyboardUtils.hideSoftInput(this);
                // The keyboard is hidden even when a throttled tap is then ignored.
                if (clickGuard.check()) return;
                showEntryTypePopup(threeType);
            }
            break;
            case R.id.tv_buss_begin_time:
                if (clickGuard.check()) return;
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(1);
                break;
            case R.id.tv_buss_end_time:
                if (clickGuard.check()) return;
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(2);
                break;
            case R.id.tv_cert_begin_time:
                if (clickGuard.check()) return;
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(3);
                break;
            case R.id.tv_cert_end_time:
                if (clickGuard.check()) return;
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(4);
                break;
            case R.id.tv_org_begin_time:
                if (clickGuard.check()) return;
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(5);
                break;
            case R.id.tv_org_end_time:
                if (clickGuard.check()) return;
                KeyboardUtils.hideSoftInput(this);
                showTimePicker(6);
                break;

            // Both the previous-step button and the title close this screen without saving any
            // input.
            case R.id.tv_previous:
            case R.id.tv_title:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Enables the next-step button only when every field required for the current licence type has
     * text. Three-in-one needs the business and certificate dates, the category, the email and the
     * contact id. Type 2 needs the organisation dates and code instead of the contact id.
     */
    class BaseInfoTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // These fields are required for both licence types; if any of them is empty, the
            // button is greyed out at once.
            if (editCompanyName.getText().toString().length() > 0 && editCompanySimpleName.getText().toString().length() > 0
                    && editServicePhone.getText().toString().length() > 0 && editDetailAddr.getText().toString().length() > 0
                    && editCorporateIdcard.getText().toString().length() > 0 && editServicePhone.getText().toString().length() > 0
                    && editContractName.getText().toString().length() > 0 && editContractPhone.getText().toString().length() > 0
                    && editCorporateName.getText().toString().length() > 0 && editYyzzNo.getText().toString().length() > 0
                    && tvBusRoughAdd.getText().toString().length() > 0
                    && tvBussLicType.getText().toString().length() > 0) {
                String bussBeginTime = tvBussBeginTime.getText().toString();
                String bussEndTime = tvBussEndTime.getText().toString();
                String tvCertBeginTime = WxEnterBaseInfoActivity.this.tvCertBeginTime.getText().toString();
                String certEndTime = tvCertEndTime.getText().toString();
                String orgBeginTime = tvOrgBeginTime.getText().toString();
                String orgEndTime = tvOrgEndTime.getText().toString();
                // threeType is compared with equals because it is a boxed Integer.
                if (threeType.equals(AppConstants.INTEGER_ONE)) {
                    if (TextUtils.isEmpty(bussBeginTime)
                            || TextUtils.isEmpty(bussEndTime)
                            || TextUtils.isEmpty(tvCertBeginTime)
                            || TextUtils.isEmpty(certEndTime)
                            || tvBusCategory.getText().toString().length() <= 0
                            || editContractEmail.getText().toString().length() <= 0
                            || editContractId.getText().toString().length() <= 0) {
                        ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                    } else {
                        ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                    }


                } else {
                    if (TextUtils.isEmpty(bussBeginTime)
                            || TextUtils.isEmpty(bussEndTime)
                            || TextUtils.isEmpty(tvCertBeginTime)
                            || TextUtils.isEmpty(certEndTime) || TextUtils.isEmpty(orgBeginTime)
                            || TextUtils.isEmpty(orgEndTime) || editZzjgNo.getText().toString().length() <= 0
                            || tvBusCategory.getText().toString().length() <= 0
                            || editContractEmail.getText().toString().length() <= 0) {
                        ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
                    } else {
                        ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
                    }

                }

            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }

    /**
     * Dates are compared in days; if either value is long-term the pair passes. Example: an
     * interval of 30 with a minimum of 60 fails with the interval toast, an interval of 0 or less
     * fails as wrongly ordered, and 60 or more passes.
     */
    private boolean checkTimeRange(String bussBeginTime, String bussEndTime, int dayBetween) {
        //天为单位
        if (!(bussBeginTime.contains("长期") || bussEndTime.contains("长期"))) {
            int interval = DateUtils.daysBetween(bussEndTime, bussBeginTime);
            if (interval <= 0) {
                showToast("开始时间、结束时间请正确选择");
                return false;
            }
            if (interval < dayBetween) {
                showToast("时间间隔应大于" + dayBetween + "天");
                return false;
            }
        }
        return true;
    }


    /**
     * Only 1 or 2 change the type and label; any other value keeps the current type but still
     * re-runs the layout switch. Both branches restore certOrgCode into the code field, or clear
     * it when there is none.
     */
    private void updateLicTypeLayout(Integer isThreeType) {
        if (1 == isThreeType) {
            threeType = AppConstants.INTEGER_ONE;
            tvBussLicType.setText("三证合一");
        } else if (2 == isThreeType) {
            threeType = AppConstants.INTEGER_TWO;
            tvBussLicType.setText("非三证合一");
        }
        if (null == threeType) return;
        switch (threeType) {
            case 1:
                // Three-in-one hides the organisation-code row; submitBaseInfo then sends a null
                // certOrgCode unless the type matches THREE_TYPE_WITH_ORG_CODE.
                llZzjg.setVisibility(View.GONE);
                llyyqx.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(certOrgCode)) {
                    editZzjgNo.setText(certOrgCode);
                } else {
                    editZzjgNo.setText("");
                }
                break;
            case 2:
                llZzjg.setVisibility(View.VISIBLE);
                llyyqx.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(certOrgCode)) {
                    editZzjgNo.setText(certOrgCode);
                } else {
                    editZzjgNo.setText("");
                }
                break;

        }
    }

    /**
     * Fixes the merchant type to "03", shows the email marker and contact-id row, and starts the
     * category request.
     */
    private void setDefaultValues() {
        merchantType = "03";
        tvEmailFlag.setVisibility(View.VISIBLE);
        llContractId.setVisibility(View.VISIBLE);
        requestOpenAreas();
    }

    /**
     * The order matters: the rate limiter and extras must exist before any click. The default
     * licence type is set before the watchers are attached. Pre-filling runs after the watchers so
     * the button state is worked out from the restored values.
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        categoryPicker = new JDCityPicker();

        clickGuard = new RateLimiter();
        intent = getIntent();
        cooperInfo = (CooperInfoBean) intent.getSerializableExtra("cooper_info_bean");
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        entryType = intent.getIntExtra("entry_type", 0);
        accountId = intent.getLongExtra("wx_account_id", 0L);
        updateLicTypeLayout(AppConstants.INTEGER_ONE);
        setDefaultValues();
        initStepView();

        bindTextWatchers();
        if (null != entryInfo) {
            fillFromModifyInfo();
        }
        setNameInputFilters(editCompanySimpleName);
    }

    /**
     * Restores a previous application into the form and rebuilds the location beans from stored
     * names and codes, so submission works without picking the address again. The business time,
     * certificate time and organisation time fields are expected as "begin,end", the form that
     * submitBaseInfo builds.
     */
    private void fillFromModifyInfo() {


        WsEntryInfoBean.BodyBean bodyBean = entryInfo.getBody();


        editContractId.setText(bodyBean.getContactCertNo());

        editCompanySimpleName.setText(bodyBean.getShortName());
        editCompanyName.setText(bodyBean.getFullName());
        tvBusRoughAdd.setText(bodyBean.getProvince() + bodyBean.getCity() + bodyBean.getDistrict());
        editDetailAddr.setText(bodyBean.getAddress());
        editCorporateName.setText(bodyBean.getPrincipalPerson());
        editCorporateIdcard.setText(bodyBean.getPrincipalCertNo());
        editServicePhone.setText(bodyBean.getServicePhoneNo());
        editContractName.setText(bodyBean.getContactName());
        editContractPhone.setText(bodyBean.getContactMobile());
        editContractEmail.setText(bodyBean.getEmail());
        editYyzzNo.setText(bodyBean.getBussAuthNum());
        editZzjgNo.setText(bodyBean.getCertOrgCode());
        district = new DistrictBean();
        district.setId(bodyBean.getDistrictCode());
        district.setName(bodyBean.getDistrict());
        city = new CityBean();
        city.setId(bodyBean.getCityCode());
        city.setName(bodyBean.getCity());
        province = new ProvinceBean();
        province.setId(bodyBean.getProvinceCode());
        province.setName(bodyBean.getProvince());
        // Kept in a field so that later licence-type switches can refill the organisation code.
        certOrgCode = bodyBean.getCertOrgCode();
        if (!TextUtils.isEmpty(certOrgCode)) {
            editZzjgNo.setText(certOrgCode);
        }

        privateBranchProvince = new ProvinceBean();
        privateBranchProvince.setName(bodyBean.getPrivateBranchProvince());
        privateBranchProvince.setId(bodyBean.getPrivateBranchProvinceCode());
        privateBranchCity = new CityBean();
        privateBranchCity.setId(bodyBean.getPrivateBranchCityCode());
        privateBranchCity.setName(bodyBean.getPrivateBranchCity());
        mcc = bodyBean.getMcc();
        CategoryInfoBean categoryInfoBean = bodyBean.getCategoryInfo();
        if (categoryInfoBean != null) {
            tvBusCategory.setText(categoryInfoBean.getName());
            // Only the remark and zzStatus are restored here; the category's id and name are not
            // copied into qualityCert.
            qualityCert = new DistrictBean();
            qualityCert.setRemark(categoryInfoBean.getRemark());

            Integer zzStatus = categoryInfoBean.getZzStatus();
            if (zzStatus != null) {
                qualityCert.setZzStatus(zzStatus);
            }
        }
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
        String orgTime = bodyBean.getOrgTime();
        if (!TextUtils.isEmpty(orgTime)) {
            tvOrgBeginTime.setText(orgTime.split(",")[0]);
            tvOrgEndTime.setText(orgTime.split(",")[1]);
        }

        // Runs after certOrgCode is set, so the code field keeps the restored value whatever the
        // type.
        updateLicTypeLayout(bodyBean.getIsThreeType());

        String reason = bodyBean.getFailReason();
        if (!TextUtils.isEmpty(reason)) {
            tvRefuseReason.setVisibility(View.VISIBLE);
            // The refusal reason is shown as HTML, so markup in the stored text is rendered.
            tvRefuseReason.setText(Html.fromHtml(reason));
        } else {
            tvRefuseReason.setVisibility(View.GONE);
        }
    }

    /**
     * The first filter drops input whose inserted text is exactly one space; text pasted with
     * spaces inside passes. The second filter caps the field at 30 characters.
     */
    public void setNameInputFilters(EditText editText) {
        InputFilter[] filters = new InputFilter[2];
        filters[0] = (source, start, end, dest, dstart, dend) -> {
            if (" ".equals(source.toString())) {
                return "";
            } else {
                return null;
            }
        };//字符类型过滤
        filters[1] = new InputFilter.LengthFilter(30);//填写最大长度
        editText.setFilters(filters);
    }

    /**
     * Checks run in order and the first failure shows a toast and stops: short name not all
     * digits, district chosen, legal-person id valid, service phone of 5 to 15 characters, contact
     * mobile valid, email well-formed when present. Then the date pairs are checked, and the
     * contact id last. Only then is the bean filled and the upload screen opened.
     */
    private void submitBaseInfo() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        if (cooperInfo != null && cooperInfo.getBody() != null)
            requestBean.uuid = cooperInfo.getBody().getUuid();
        String shortName = editCompanySimpleName.getText().toString();
        // An all-digit short name moves focus to that field, puts the cursor at its end and
        // scrolls to the top so the field can be seen.
        if (AppUtils.isNumeric(shortName)) {
            showToast("企业简称不可全为数字，请修改！");
            editCompanySimpleName.requestFocus();
            editCompanySimpleName.setSelection(shortName.length());
            mScrollView.fullScroll(ScrollView.FOCUS_UP);
            return;
        }
        if (district == null) {
            showToast("所选地区暂不支持入驻！");
            return;
        }

        String idCard = editCorporateIdcard.getText().toString();
        if (!AppUtils.isIdCardValid(idCard)) {
            showToast("法人身份证号信息有误！");
            return;
        }

        // Both sides measure the same text length; e.g. 4 characters or 16 characters are
        // rejected, and 5 to 15 pass.
        if (!(editServicePhone.getText().toString().length() >= 5 && editServicePhone.length() <= 15)) {
            showToast("请输入5-15位数字的真实商户客服电话");
            return;
        }
        String contractPhone = editContractPhone.getText().toString();
        if (!AppUtils.isPhoneNumber(contractPhone)) {
            showToast("请输入正确的联系人手机号");
            return;
        }
        requestBean.principalCertNo = idCard;
        String contractEmail = editContractEmail.getText().toString().trim();
        // An empty email passes here and is sent as null further down.
        if (!TextUtils.isEmpty(contractEmail)
                && !AppUtils.isEmailValid(contractEmail)) {
            showToast("邮箱信息有误！");
            return;
        }
        if (accountId != 0L) {
            requestBean.accountId = accountId;
        }
        requestBean.entryType = this.entryType;
        requestBean.merchantType = merchantType;
        requestBean.accountType = "02";
        if (threeType != null) {
            requestBean.isThreeType = threeType;
            if (threeType.equals(AppConstants.THREE_TYPE_WITH_ORG_CODE))
                requestBean.certOrgCode = editZzjgNo.getText().toString();
            else
                requestBean.certOrgCode = null;
        }
        if (!TextUtils.isEmpty(contractEmail)) {
            requestBean.email = contractEmail;
        } else {
            requestBean.email = null;
        }
        String bussBeginTime = tvBussBeginTime.getText().toString();
        String bussEndTime = tvBussEndTime.getText().toString();
        String certBeginTime = tvCertBeginTime.getText().toString();
        String certEndTime = tvCertEndTime.getText().toString();
        String orgBeginTime = tvOrgBeginTime.getText().toString();
        String orgEndTime = tvOrgEndTime.getText().toString();
        // Each date pair is stored in the bean before its range check, in the same "begin,end"
        // form that fillFromModifyInfo splits.
        if (llyyqx.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(bussBeginTime)
                && !TextUtils.isEmpty(bussEndTime)) {
            requestBean.businessTime = bussBeginTime + "," + bussEndTime;
            // The business period must span at least 60 days, the certificate period at least 1
            // day and the organisation period at least 60 days.
            if (!checkTimeRange(bussBeginTime, bussEndTime, 60))
                return;
        }
        if (llIdqx.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(certBeginTime)
                && !TextUtils.isEmpty(certEndTime)) {
            requestBean.certValidTime = certBeginTime + "," + certEndTime;
            if (!checkTimeRange(certBeginTime, certEndTime, 1))
                return;
        }
        if (llOrgTime.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(orgBeginTime)
                && !TextUtils.isEmpty(orgEndTime)) {
            requestBean.orgTime = orgBeginTime + "," + orgEndTime;
            if (!checkTimeRange(orgBeginTime, orgEndTime, 60))
                return;
        }
        String contractIdcard = editContractId.getText().toString();
        if (!AppUtils.isIdCardValid(contractIdcard)) {
            showToast("联系人身份证号信息有误！");
            return;
        }
        requestBean.contactCertNo = contractIdcard;
        requestBean.fullName = editCompanyName.getText().toString();
        requestBean.shortName = editCompanySimpleName.getText().toString();
        requestBean.mcc = mcc;
        // Safe to dereference because province, city and district are set together and district
        // was checked for null above.
        requestBean.province = province.getName();
        requestBean.provinceCode = province.getId();
        requestBean.city = city.getName();
        requestBean.cityCode = city.getId();
        requestBean.district = district.getName();
        requestBean.districtCode = district.getId();
        requestBean.address = editDetailAddr.getText().toString();
        requestBean.principalPerson = editCorporateName.getText().toString();
        requestBean.servicePhoneNo = editServicePhone.getText().toString();
        requestBean.contactName = editContractName.getText().toString();
        requestBean.contactMobile = editContractPhone.getText().toString();
        requestBean.bussAuthNum = editYyzzNo.getText().toString();


        // Hands the request bean, any previous application and the category qualification info to
        // the upload screen. This activity stays on the back stack.
        ARouter.getInstance().build("/navigateTo/WxEnterUploadActivity")
                .withSerializable("request_bean", requestBean)
                .withSerializable("type_modify", entryInfo)
                .withParcelable("quality_cert", qualityCert)
                .navigation();


    }

    /**
     * Rebuilds the licence-type chooser each time, dismissing any earlier one first. The popup
     * fills the whole screen, so its translucent background dims the form, and it pre-checks the
     * option matching the current type.
     */
    private void showEntryTypePopup(Integer isThreeType) {
        if (popupWindow != null)
            popupWindow.dismiss();
        ViewGroup inflate = findViewById(R.id.layout_root);
        View rootChild = inflate.getChildAt(0);
        View view = View.inflate(this, R.layout.popwindow_select_entry_type, null);
        popupWindow = new PopupWindow(view, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        LinearLayout threeEntry = view.findViewById(R.id.stv_three_type);
        LinearLayout threeEntryTwo = view.findViewById(R.id.stv_three_type_one);
        ImageView iv321 = view.findViewById(R.id.iv_321);
        ImageView iv_un_321 = view.findViewById(R.id.iv_un_321);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        if (null != isThreeType && isThreeType.equals(AppConstants.INTEGER_ONE)) {
            iv321.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
            iv_un_321.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
        } else if (null != isThreeType && isThreeType.equals(AppConstants.INTEGER_TWO)) {
            iv321.setImageDrawable(getResources().getDrawable(R.drawable.st_uncheck));
            iv_un_321.setImageDrawable(getResources().getDrawable(R.drawable.st_check));
        }
        iv_close.setOnClickListener(this::dismissPopup);
        threeEntry.setOnClickListener(v -> selectThreeTypeOne(iv321, iv_un_321, v));
        threeEntryTwo.setOnClickListener(v -> selectThreeTypeTwo(iv321, iv_un_321, v));
        // Focusable and outside-touchable settings let a tap outside the content or the back key
        // close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable cd = new ColorDrawable(0xB2000000);
        popupWindow.setBackgroundDrawable(cd);
        // Showing is posted to the root layout so the anchor view is attached to a window by the
        // time showAtLocation runs.
        findViewById(R.id.layout_root).post(() ->
        {
            showPopup(rootChild);
        });
    }


}
