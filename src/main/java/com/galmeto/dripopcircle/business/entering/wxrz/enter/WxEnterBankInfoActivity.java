/*
 * Collects the bank account step of a merchant entry flow and posts it to the server. onCreate
 * binds the views, registers an observer on the area data, prefills the form from the intent
 * extras and then starts the area load. When that load succeeds, the city picker is built, so the
 * address row does nothing until then. On submit, the chosen province and city, the text fields
 * and the bank and branch picked through the two selection callbacks are copied into the request
 * bean from the previous step, serialised to JSON and posted. A shared text watcher enables the
 * submit button only while four fields are non-empty.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.enter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BranchListBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoSaveBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.SelectBankCallback;
import com.galmeto.dripopcircle.callback.WxSelectBankCallback;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.galmeto.dripopcircle.widget.WxSelectBankPopup;
import com.galmeto.dripopcircle.widget.ZhihuCommentPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xiaopu.address.address.Interface.OnCityItemClickListener;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.DistrictBean;
import com.xiaopu.address.address.bean.ProvinceBean;
import com.xiaopu.address.address.cityjd.JDCityPicker;

/**
 * Reached through this router path. Callers must pass the request bean extra, and may add the
 * type_modify extra to prefill an existing entry.
 */
@Route(path = "/navigateTo/WxEnterBankInfoActivity")
public class WxEnterBankInfoActivity extends BaseActivity implements SelectBankCallback, WxSelectBankCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.tv_open_person)
    TextView tvOpenPerson;
    @BindView(R.id.edit_bank_no)
    EditTextField editBankNo;
    @BindView(R.id.tv_open_bank_addr)
    TextView tvOpenBankAddr;
    @BindView(R.id.tv_wx_branch_name)
    TextView tvWxBranchView;
    @BindView(R.id.edit_bank_lines)
    EditTextField editBankLines;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_open_bank_name)
    TextView tvOpenBankName;

    /**
     * Built only after area data loads successfully. It stays null until then, which the address
     * click checks for.
     */
    private JDCityPicker cityPicker;
    /**
     * Set either by fillBankInfo from stored names and codes or by the picker. submitForm reads
     * both names and codes from these beans.
     */
    private ProvinceBean province;
    private CityBean city;
    // 入驻信息请求参数封装类
    private BaseRequestBean requestBean;
    private BankInfoTextWatcher watcher;
    /**
     * One instance is consulted by the submit, bank and branch click paths; when check() returns
     * true the click is dropped.
     */
    private RateLimiter clickGuard;
    /**
     * Copied from the request bean. When it is null, initView returns before the holder name and
     * prefill are applied.
     */
    private Integer entryType;
    /**
     * Non-null only when the type_modify extra was passed; it drives fillBankInfo.
     */
    private WsEntryInfoBean entryInfo;
    private AreaViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_enter_bank_info);
        ButterKnife.bind(this);

        // The observer is registered before loadEntryData starts the load, so the area result
        // reaches onAreaLoaded.
        initViewModel();
        initView();
        loadEntryData();
    }

    private void initView() {
        tvTitle.setText("商家入驻");

        btnNextStep.setText("提交申请");
        setupStepView();

        // Created before the extras are checked, so click handling has a limiter even when
        // initView returns early.
        clickGuard = new RateLimiter();

        // Watchers are attached before any text is set, so the prefill below also re-evaluates the
        // submit button state.
        bindTextWatchers();

        Intent intent = getIntent();
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        // Without the request bean nothing is prefilled, and submitForm later rejects the submit
        // with its own toast.
        if (requestBean == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        entryType = requestBean.entryType;
        if (entryType == null) {
            return;
        }

        tvOpenPerson.setText(requestBean.fullName);

        if (entryInfo != null) {
            fillBankInfo();
        }
    }

    // 回填入驻属性信息
    private void fillBankInfo() {
        // Rebuilds the province and city beans from the stored names and codes, so a resubmit
        // without reopening the picker still sends the earlier codes.
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        // Province and city names are joined with no separator, the same format the picker
        // listener writes.
        tvOpenBankAddr.setText(body.getBranchProvince() + body.getBranchCity());
        editBankNo.setText(body.getBankCardNo());
        tvWxBranchView.setText(body.getBranchName());
        editBankLines.setText(StringUtils.nullToEmpty(body.getContactLine()));
        tvOpenBankName.setText(body.getBankName());

        // 省
        province = new ProvinceBean();
        province.setName(body.getBranchProvince());
        province.setId(body.getBranchProvinceCode());
        // 市
        city = new CityBean();
        city.setId(body.getBranchCityCode());
        city.setName(body.getBranchCity());
    }

    private void loadEntryData() {
        // The result arrives through the observer set in initViewModel.
        viewModel.repository.loadData();
    }

    /**
     * 初始化地址选择器
     */
    private void showCityPicker(AreaBean bean) {
        // Runs on every successful area emission, replacing any earlier picker instance.
        cityPicker = new JDCityPicker();
        cityPicker.init(this, bean);
        // Only province and city are read in the listener below; the district argument is ignored.
        cityPicker.setNum(2);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean provinceBean, CityBean cityBean, DistrictBean districtBean) {
                // Changing the address text re-runs the watcher, and the picked beans replace any
                // prefilled ones.
                tvOpenBankAddr.setText(provinceBean.getName() + cityBean.getName());
                province = provinceBean;
                city = cityBean;
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void setupStepView() {
        // Progress is set at position 2. The icon array gives the first three labels the
        // in-progress drawable and the last one the uncompleted drawable.
        stepViewLayout.setComplectingPosition(2);
        String[] strings = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        // 各步骤图标
        Drawable[] drawables = {ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete)};
        stepViewLayout.setStepViewTexts(strings, 1)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(drawables);
    }

    /**
     * Five views share one watcher. editBankLines is not watched, and tvOpenPerson is watched but
     * not part of the enable check.
     */
    private void bindTextWatchers() {
        watcher = new BankInfoTextWatcher();
        editBankNo.addTextChangedListener(watcher);
        tvWxBranchView.addTextChangedListener(watcher);
        tvOpenBankName.addTextChangedListener(watcher);
        tvOpenBankAddr.addTextChangedListener(watcher);
        tvOpenPerson.addTextChangedListener(watcher);
    }

    private void initViewModel() {
        viewModel = getViewModel(AreaViewModel.class);
        viewModel.repository.getAreaData().observe(this, resource -> onAreaLoaded(resource));
    }

    private void onAreaLoaded(Resource resource) {
        // Non-success resources are ignored, which leaves the picker unbuilt and the address tap
        // inert.
        if (resource.isSuccess()) {
            showCityPicker((AreaBean) resource.getData());
        }
    }

    /**
     * Copies each value into the request bean only when it is non-empty, so a value the bean
     * already carries survives a blank field. province and city are read directly, so the prefill
     * or the picker must have set them first.
     */
    private void submitForm() {
        if (requestBean == null) {
            showToast("数据传输错误，请稍后重试！");
            return;
        }
        String openAccountCertName = tvOpenPerson.getText().toString();
        String bankCardNo = editBankNo.getText().toString();
        String provinceName = province.getName();
        String branchProvinceCode = province.getId();
        String branchCity = city.getName();
        String branchCityCode = city.getId();
        String contactLine = editBankLines.getText().toString();
        String branchName = tvWxBranchView.getText().toString();
        String bankName = tvOpenBankName.getText().toString();

        if (!TextUtils.isEmpty(bankCardNo)) {
            requestBean.bankCardNo = bankCardNo;
        }
        if (!TextUtils.isEmpty(bankName)) {
            requestBean.bankName = bankName;
        }
        if (!TextUtils.isEmpty(openAccountCertName)) {
            requestBean.bankCertName = openAccountCertName;
        }
        if (!TextUtils.isEmpty(provinceName)) {
            requestBean.branchProvince = provinceName;
        }
        if (!TextUtils.isEmpty(branchProvinceCode)) {
            requestBean.branchProvinceCode = branchProvinceCode;
        }
        if (!TextUtils.isEmpty(branchCity)) {
            requestBean.branchCity = branchCity;
        }
        if (!TextUtils.isEmpty(branchCityCode)) {
            requestBean.branchCityCode = branchCityCode;
        }
        if (!TextUtils.isEmpty(contactLine)) {
            requestBean.contactLine = contactLine;
        }
        // 微信支行名称
        if (!TextUtils.isEmpty(branchName)) {
            requestBean.branchName = branchName;
        }

        // The regex matches a literal backslash followed by n, which is an escaped newline inside
        // a JSON string. For example, a value "a\nb" serialised as a\\nb is sent as ab.
        String body = GsonUtils.getGson().toJson(requestBean).replaceAll("\\\\n", "");
        postEntry(body);
    }

    /**
     * tag(this) ties the request to this activity. The JSON body is also handed to the
     * DialogCallback.
     */
    private void postEntry(final String body) {
        // 请求接口
        OkGo.<String>post(ApiUrls.getInstance().wxEntryInfoSaveUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(body)
                .execute(new DialogCallback<String>(this, body, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson returns null for an empty body, and the handler then ends without
                        // any message.
                        WsEntryInfoSaveBean saveBean = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoSaveBean.class);
                        if (saveBean == null) {
                            return;
                        }
                        // Status 200 opens the success screen with the parsed bean, 499 logs out
                        // and returns to login, and any other status shows the server's message.
                        switch (saveBean.getStatus()) {
                            case 200:
                                // 提交申请成功
                                ARouter.getInstance().build("/navigateTo/WxSubmitSuccessActivity").withSerializable("wsEntryInfoSaveBean", saveBean).navigation();
                                break;

                            case 499:
                                AppUtils.logoutAndGoToLogin(WxEnterBankInfoActivity.this, true);
                                break;

                            default:
                                WxEnterBankInfoActivity.this.showToast(saveBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @OnClick({R.id.tv_title, R.id.btn_next_step, R.id.ll_addr, R.id.ll_open_bank,
            R.id.ll_wx_branch, R.id.tv_previous})
    public void onViewClicked(View view) {
        // Submit passes through clickGuard before any field is read.
        if (view.getId() == R.id.btn_next_step) {
            if (clickGuard.check()) {
                return;
            }
            submitForm();
            return;
        }
        // The back control and the title both close this screen.
        if (view.getId() == R.id.tv_previous || view.getId() == R.id.tv_title) {
            finish();
            return;
        }

        if (view.getId() == R.id.ll_addr) {
            KeyboardUtils.hideSoftInput(this);
            // A tap before the area data arrives finds no picker and does nothing.
            if (cityPicker != null) {
                cityPicker.showCityPicker();
            }
        } else if (view.getId() == R.id.ll_open_bank) {
            if (clickGuard.check()) {
                return;
            }
            // 弹出银行选择框
            new com.lxj.xpopup.XPopup.Builder(context)
                    .moveUpToKeyboard(false)
                    .asCustom(new ZhihuCommentPopup(context))
                    .show();
        } else if (view.getId() == R.id.ll_wx_branch) {
            if (clickGuard.check()) {
                return;
            }
            // The branch lookup needs a city, so both the address text and a named city are
            // required. The popup receives only the city name.
            if (TextUtils.isEmpty(tvOpenBankAddr.getText().toString())
                    || city == null || TextUtils.isEmpty(city.getName())) {
                showToast("请先选择开户行地址");
                return;
            }

            new com.lxj.xpopup.XPopup.Builder(context)
                    .moveUpToKeyboard(false)
                    .asCustom(new WxSelectBankPopup(context, city.getName()))
                    .show();
        }
    }

    @Override
    public void selectBank(String bankName) {
        // A null name becomes empty, which keeps the submit button disabled through the watcher.
        tvOpenBankName.setText(StringUtils.nullToEmpty(bankName));
    }

    @Override
    public void wxSelectBank(BranchListBean branchListBean) {
        // Branch name and line number are filled together, but only the branch text feeds the
        // enable check.
        tvWxBranchView.setText(StringUtils.nullToEmpty(branchListBean.getBranchName()));
        editBankLines.setText(StringUtils.nullToEmpty(branchListBean.getContactLine()));
    }

    class BankInfoTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, with card number, bank name and address filled but no branch chosen,
            // the button stays gray and disabled. The holder name and line number never affect
            // this result.
            if (editBankNo.getText().toString().length() > 0
                    && tvWxBranchView.getText().toString().length() > 0
                    && tvOpenBankName.getText().toString().length() > 0
                    && tvOpenBankAddr.getText().toString().length() > 0) {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }
}
