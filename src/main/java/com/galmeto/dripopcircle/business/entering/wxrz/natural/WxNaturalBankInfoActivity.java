/*
 * Screen for the bank-account step of an entry application; it fills in a request object passed in
 * from earlier steps and posts it as JSON. It reads that request, and optionally a saved record to
 * prefill for editing, from the launching intent. Province and city come from a city picker that
 * is built only after area data arrives through AreaViewModel. Bank name and branch arrive through
 * the selectBank and wxSelectBank callbacks. One text watcher turns the submit button on only when
 * the card number, branch, bank name and address are all non-empty. A status of 200 from the
 * server opens the success screen, 499 logs the user out, and any other status shows the server's
 * message.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.natural;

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
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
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
 * 微信入驻 银行信息
 */
@Route(path ="/navigateTo/WxNaturalBankInfoActivity")
public class WxNaturalBankInfoActivity extends BaseActivity implements SelectBankCallback, WxSelectBankCallback {
    /**
     * Views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.edit_bank_no)
    EditTextField editBankNo;
    @BindView(R.id.tv_wx_branch_name)
    TextView tvWxBranchName;
    @BindView(R.id.tv_open_person)
    TextView tvOpenPerson;
    @BindView(R.id.tv_open_bank_name)
    TextView tvOpenBankName;
    @BindView(R.id.tv_open_bank_addr)
    TextView tvOpenBankAddr;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Built on earlier steps and passed in as the "request_bean" extra; submit writes the bank
     * fields into this same object and posts it, and while it is null submit only shows an error
     * toast.
     */
    private BaseRequestBean requestBean;
    /**
     * 修改
     */
    private WsEntryInfoBean modifyInfo;

    private AreaViewModel viewModel;
    /**
     * Stays null until area data loads successfully, and until then the address row does nothing
     * when tapped.
     */
    private JDCityPicker cityPicker;

    /**
     * One watcher instance is shared by all five text views, so any change re-checks the whole
     * form.
     */
    private ButtonStateWatcher bankWatcher;
    /**
     * Guards the bank, branch and submit clicks: a click is ignored whenever check() returns true.
     */
    private RateLimiter clickGuard;

    /**
     * 入驻类型
     */
    private Integer entryType;

    /**
     * Set by the city picker or by fillModifyInfo; submit reads names and codes from both, and the
     * branch popup needs the city name.
     */
    private ProvinceBean province;
    private CityBean city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_natural_bank_info);
        ButterKnife.bind(this);
        // Must run before loadCityData, because it creates viewModel, which loadCityData
        // dereferences, and it registers the observer that will receive the loaded data.
        observeAreaData();
        initView();
        loadCityData();
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        btnNextStep.setText("提交申请");

        setupStepView();

        Intent intent = getIntent();
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        modifyInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");

        // Watchers are attached before any text is set, so the prefills below also re-evaluate the
        // button state.
        addTextWatchers();
        if (requestBean != null) {
            tvOpenPerson.setText(requestBean.principalPerson);
        }

        clickGuard = new RateLimiter();

        // Without a request bean the entry type and edit prefill are skipped, leaving an empty
        // form whose submit only shows a toast.
        if (requestBean == null) {
            return;
        }

        entryType = requestBean.entryType;

        if (entryType == null) {
            return;
        }

        // 修改 填充已填数据
        if (modifyInfo != null) {
            // Runs only when a request bean, its entry type and an edit record are all present.
            fillModifyInfo();
        }
    }

    /**
     * 填充已填数据 方便修改
     */
    private void fillModifyInfo() {
        WsEntryInfoBean.BodyBean wsModifyInfo = modifyInfo.getBody();
        editBankNo.setText(wsModifyInfo.getBankCardNo());
        tvWxBranchName.setText(wsModifyInfo.getBranchName());
        // Province and city names are joined with no separator, e.g. "A" and "B" show as "AB", the
        // same format the picker writes.
        tvOpenBankAddr.setText(wsModifyInfo.getBranchProvince() + wsModifyInfo.getBranchCity());
        tvOpenBankName.setText(wsModifyInfo.getBankName());

        // Rebuilds the province and city objects from the saved names and codes, so an edit can be
        // submitted without picking the address again.
        province = new ProvinceBean();
        province.setName(wsModifyInfo.getBranchProvince());
        province.setId(wsModifyInfo.getBranchProvinceCode());
        city = new CityBean();
        city.setId(wsModifyInfo.getBranchCityCode());
        city.setName(wsModifyInfo.getBranchCity());
    }

    private void loadCityData() {
        // Only starts the load; the result comes back through the observer registered in
        // observeAreaData and reaches onAreaLoaded.
        viewModel.repository.loadData();
    }

    private void initCityPicker(AreaBean openAreaBean) {
        cityPicker = new JDCityPicker();  //城市选择器
        cityPicker.init(this ,openAreaBean);
        cityPicker.setNum(2);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city,
                                   DistrictBean district) {

                // The picker also passes a district, but only province and city are shown and
                // stored.
                tvOpenBankAddr.setText(province.getName() + city.getName());
                WxNaturalBankInfoActivity.this.province = province;
                WxNaturalBankInfoActivity.this.city = city;
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void setupStepView() {
        //设置当前的步骤
        stepViewLayout.setComplectingPosition(2);
        String[] stringOrg = new String[]{"入驻类型","基本信息","添加账户","提交申请"};
        // One icon per step label, four in all; the last step uses a different drawable from the
        // first three.
        Drawable[] fourteenDrawables = new Drawable[]{
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete)
        };
        stepViewLayout.setStepViewTexts(stringOrg, 1)//总步骤
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(fourteenDrawables);
    }

    private void addTextWatchers() {
        bankWatcher = new ButtonStateWatcher();
        editBankNo.addTextChangedListener(bankWatcher);
        tvWxBranchName.addTextChangedListener(bankWatcher);
        tvOpenPerson.addTextChangedListener(bankWatcher);
        tvOpenBankName.addTextChangedListener(bankWatcher);
        tvOpenBankAddr.addTextChangedListener(bankWatcher);
    }

    private void observeAreaData() {
        viewModel = getViewModel(AreaViewModel.class);
        // Each emitted resource goes to onAreaLoaded, which builds the picker only on success; a
        // failed load leaves cityPicker null.
        viewModel.repository.getAreaData().observe(this, resource -> onAreaLoaded(resource));
    }

    private void onAreaLoaded(Resource resource) {
        if (resource.isSuccess()) {
            AreaBean openAreaBean = (AreaBean) resource.getData();
            initCityPicker(openAreaBean);
        }
    }

    /**
     * 提交按钮可用状态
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
            // tvOpenPerson is watched but not part of this condition, so its text never decides
            // whether the button is enabled.
            if (editBankNo.getText().toString().length() > 0
                    && tvWxBranchName.getText().toString().length() > 0
                    && tvOpenBankName.getText().toString().length() > 0
                    && tvOpenBankAddr.getText().toString().length() > 0) {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }

    /**
     * 提交申请
     */
    private void submitBankInfo() {
        if (requestBean == null) {
            showToast("数据传输错误，请稍后重试！");
            return;
        }

        String openPserson = tvOpenPerson.getText().toString();
        String bankNo = editBankNo.getText().toString();
        // Uses the province and city chosen in the picker or restored by fillModifyInfo, and
        // copies both name and code of each into the request.
        String province = WxNaturalBankInfoActivity.this.province.getName();
        String provinceCode = WxNaturalBankInfoActivity.this.province.getId();
        String city = WxNaturalBankInfoActivity.this.city.getName();
        String cityCode = WxNaturalBankInfoActivity.this.city.getId();
        String bankAddrBranch = tvWxBranchName.getText().toString();
        String bankName = tvOpenBankName.getText().toString();

        requestBean.bankName = bankName;
        requestBean.bankCertName = openPserson;
        requestBean.bankCardNo = bankNo;
        requestBean.branchProvince = province;
        requestBean.branchProvinceCode = provinceCode;
        requestBean.branchCity = city;
        requestBean.branchCityCode = cityCode;
        requestBean.branchName = bankAddrBranch;

        // The regex matches a literal backslash followed by n, so escaped newlines inside JSON
        // string values are removed: a value a\nb, serialized as "a\\nb", is sent as "ab".
        postEntryInfo(GsonUtils.getGson().toJson(requestBean).replaceAll("\\\\n", ""));
    }

    private void postEntryInfo(String ext) {
        // Tagging the request with this activity lets OkGo requests be looked up or cancelled by
        // that tag, and the JSON string becomes the request body.
        OkGo.<String>post(ApiUrls.getInstance().wxEntryInfoSaveUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(ext)
                .execute(new DialogCallback<String>(this, ext, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WsEntryInfoSaveBean wsEntryInfoSaveBean = GsonUtils.getGson().fromJson(response.body(),WsEntryInfoSaveBean.class);
                        // A response body that parses to null is dropped without any message to
                        // the user.
                        if (wsEntryInfoSaveBean == null) {
                            return;
                        }
                        int status = wsEntryInfoSaveBean.getStatus();
                        switch (status) {
                            // 请求正常 跳转页面
                            case 200:
                                ARouter.getInstance().build("/navigateTo/WxSubmitSuccessActivity")
                                        .withSerializable("wsEntryInfoSaveBean", wsEntryInfoSaveBean)
                                        .navigation();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(WxNaturalBankInfoActivity.this, true);
                                break;
                            default:
                                showToast(wsEntryInfoSaveBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Leaves error handling entirely to DialogCallback.
                        super.onError(response);
                    }
                });
    }

    @Override
    public void selectBank(String bankName) {
        tvOpenBankName.setText(StringUtils.toDisplayText(bankName));
    }

    @Override
    public void wxSelectBank(BranchListBean branchListBean) {
        tvWxBranchName.setText(StringUtils.toDisplayText(branchListBean.getBranchName()));
    }

    @OnClick({R.id.ll_select_bank, R.id.tv_previous, R.id.tv_title,
            R.id.btn_next_step, R.id.ll_wx_branch, R.id.ll_select_addr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_bank:   // 选择银行
                if (clickGuard.check()) {
                    return;
                }
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .moveUpToKeyboard(false)
                        .asCustom(new ZhihuCommentPopup(activity))
                        .show();
                break;
            case R.id.ll_wx_branch:
                // The branch popup is built from the city name, so the address must be chosen
                // first; both the shown text and the city object are checked.
                if (TextUtils.isEmpty(tvOpenBankAddr.getText().toString()) || city == null || TextUtils.isEmpty(city.getName())) {
                    showToast("请先选择开户行地址");
                    return;
                }
                if (clickGuard.check()) {
                    return;
                }
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .moveUpToKeyboard(false)
                        .asCustom(new WxSelectBankPopup(activity, city.getName()))
                        .show();
                break;
            case R.id.ll_select_addr:   // 开户行地址
                // Hides the keyboard before the picker opens; if area data has not loaded,
                // cityPicker is null and the tap does nothing.
                KeyboardUtils.hideSoftInput(WxNaturalBankInfoActivity.this);
                if (cityPicker != null) {
                    cityPicker.showCityPicker();
                }
                break;
            case R.id.tv_previous:
            // Both the back control and the title close the screen without saving anything.
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_next_step:
                // Submit goes through the same click guard as the two popup rows before the form
                // is collected and posted.
                if (clickGuard.check()) {
                    return;
                }
                submitBankInfo();
                break;
        }
    }
}
