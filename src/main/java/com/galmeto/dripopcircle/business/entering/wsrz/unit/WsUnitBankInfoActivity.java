/*
 * Runs the account step of a merchant entry flow: it shows the account holder carried in from the
 * previous screen, collects the card number, bank, branch name and a province–city pair, and posts
 * them to the account-save endpoint. onCreate binds views, attaches the area observer, reads the
 * intent, then starts the area-list load and the protocol-URL request. The area list builds a city
 * picker whose selection fills the province and city fields, which submitBankInfo later copies
 * into requestBean. A single watcher enables the submit button only while all four input fields
 * hold text, and a 200 reply moves on to the success screen.
 */
package com.galmeto.dripopcircle.business.entering.wsrz.unit;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoSaveBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.SelectBankCallback;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.galmeto.dripopcircle.widget.ZhihuCommentPopup;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.xiaopu.address.address.Interface.OnCityItemClickListener;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.DistrictBean;
import com.xiaopu.address.address.bean.ProvinceBean;
import com.xiaopu.address.address.cityjd.JDCityPicker;

/**
 * 单位银行账户信息填写流程的第三步
 *
 * @describe 加上单位账户后，"提交申请"
 */
@Route(path = "/navigateTo/WSUnitBankInfoActivity")
public class WsUnitBankInfoActivity extends BaseActivity implements SelectBankCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    /**
     * Shows requestBean.principalPerson; its text is sent as bankCertName on submit, and it is not
     * one of the fields ButtonStateWatcher checks.
     */
    @BindView(R.id.tv_open_person)
    TextView tvOpenPerson;
    @BindView(R.id.edit_bank_no)
    EditTextField editBankNo;
    /**
     * Holds the province name followed directly by the city name with no separator; it is used
     * only for display and the button check, while the codes sent come from province and city.
     */
    @BindView(R.id.tv_open_bank_addr)
    TextView tvOpenBankAddr;
    @BindView(R.id.edit_open_bank_name)
    EditTextField editOpenBankName;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    /**
     * Filled by selectBank or by fillModifiedInfo; its text is sent as bankName.
     */
    @BindView(R.id.tv_open_bank_name)
    TextView tvOpenBankName;
    /**
     * Must be checked before submitBankInfo goes past its guards.
     */
    @BindView(R.id.check_agree_ws)
    CheckBox cbWsPro;
    @BindView(R.id.tv_ws_protocol)
    TextView tvWsProtocol;

    /**
     * 城市选择器
     */
    private JDCityPicker cityPicker;

    /**
     * 省
     */
    private ProvinceBean province;
    /**
     * 市
     */
    private CityBean city;

    /**
     * 第二步：基本信息，填写后传递下来的数据对象
     */
    private BaseRequestBean requestBean;
    /**
     * Read from the "type_modify" extra; when non-null, fillModifiedInfo prefills the form from
     * its body.
     */
    private WsEntryInfoBean entryInfo;
    /**
     * One instance is registered on all four input fields, so any edit re-checks the whole form.
     */
    private ButtonStateWatcher watcher;
    /**
     * Created in initView before its early returns, so the submit click can always call check().
     */
    private RateLimiter clickGuard;
    /**
     * 入驻类型
     */
    private Integer entryType;
    /**
     * Set from the protocol reply together with protocolUrl.
     */
    private String theUrl;
    /**
     * 协议链接
     */
    private String protocolUrl;

    /**
     * Its repository's area LiveData feeds initCityPicker; it is bound in bindViewModel before
     * loadAreaData asks for data.
     */
    private AreaViewModel viewModel;

    /**
     * 提交申请，上传账户信息
     */
    private void submitBankInfo() {
        // Without the earlier step's request there is nothing to merge the account fields into, so
        // the submit stops with a toast.
        if (null == requestBean) {
            showToast("数据传输错误，请稍后重试！");
            return;
        }
        //判断用户是否同意相关协议
        if (!cbWsPro.isChecked()) {
            showToast("请勾选同意相关协议！");
            return;
        }
        // Values are read from the views at submit time, not cached as the user types.
        String bankCertName = tvOpenPerson.getText().toString();
        String bankCardNo = editBankNo.getText().toString();
        // These reads need province and city to have been set, either by a picker selection or by
        // fillModifiedInfo.
        String branchProvinceName = province.getName();
        String branchProvinceCode = province.getId();
        String branchCityName = city.getName();
        String branchCityCode = city.getId();
        String branchName = editOpenBankName.getText().toString();
        String bankName = tvOpenBankName.getText().toString();
        // Each field overwrites requestBean only when non-empty, so an empty entry leaves whatever
        // value requestBean already carried from earlier steps.
        if (!TextUtils.isEmpty(bankCardNo)) {
            requestBean.bankCardNo = bankCardNo;
        }
        if (!TextUtils.isEmpty(bankName)) {
            requestBean.bankName = bankName;
        }
        if (!TextUtils.isEmpty(bankCertName)) {
            requestBean.bankCertName = bankCertName;
        }
        if (!TextUtils.isEmpty(branchProvinceName)) {
            requestBean.branchProvinceName = branchProvinceName;
        }
        if (!TextUtils.isEmpty(branchProvinceCode)) {
            requestBean.branchProvinceCode = branchProvinceCode;
        }
        if (!TextUtils.isEmpty(branchCityName)) {
            requestBean.branchCityName = branchCityName;
        }
        if (!TextUtils.isEmpty(branchCityCode)) {
            requestBean.branchCityCode = branchCityCode;
        }
        if (!TextUtils.isEmpty(branchName)) {
            requestBean.branchName = branchName;
        }

        String body = GsonUtils.getGson().toJson(requestBean);
        // Gson writes a newline inside a string value as a backslash followed by n; this pattern
        // matches exactly that pair and removes it, so a branch name "A", newline, "B" is posted
        // as "AB".
        body = body.replaceAll("\\\\n", "");
        postBankInfo(body);
    }

    /**
     * 提交加上单位账户后的数据
     *
     * @param body 要提交的json数据
     */
    private void postBankInfo(String body) {
        // Posts the JSON as the request body with isSpliceUrl(true), tagging the request with this
        // activity.
        PostRequest postRequest = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().wstlAccountInfoSaveUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(body);
        postRequest.execute(new DialogCallback<String>(this, body, true) {
            @Override
            public void onSuccess(Response<String> response) {
                WsEntryInfoSaveBean bean = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoSaveBean.class);
                // A reply that parses to null ends the callback with no message.
                if (null == bean) {
                    return;
                }
                int status = bean.getStatus();
                // Status 200 opens the success screen with the parsed bean, 499 logs out and opens
                // login, and any other status shows the server message; case order does not
                // matter, so 499 still reaches its own case though written after default.
                switch (status) {
                    case 200:
                        //成功后跳转 店铺提交成功界面
                        ARouter.getInstance().build("/navigateTo/WsSubmitSucActivity")
                                .withSerializable("wsEntryInfoSaveBean", bean)
                                .navigation();
                        break;
                    default:
                        showToast(bean.getMessage());
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(WsUnitBankInfoActivity.this, true);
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
     * 接收，显示之前暂存的数据
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        btnNextStep.setText("提交申请");
        setupStepView();

        // The intent carries the request built in the previous step and, when editing, the
        // existing entry.
        Intent intent = getIntent();
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        // Watchers are attached before fillModifiedInfo runs, so prefilled values already enable
        // the submit button.
        setupTextWatchers();
        if (null != requestBean) {
            tvOpenPerson.setText(requestBean.principalPerson);
        }
        clickGuard = new RateLimiter();
        // With no request or no entry type, the protocol text and the prefill are both skipped.
        if (null == requestBean) {
            return;
        }
        entryType = requestBean.entryType;
        if (null == entryType) {
            return;
        }
        //设置协议中的显示文本，部分可点击
        setupProtocolText();
        if (null != entryInfo) {
            //初始化修改时已有的页面信息
            fillModifiedInfo();
        }
    }

    /**
     * 获取，显示 从详情到修改之前的信息
     */
    private void fillModifiedInfo() {
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        // Uses the same province-plus-city concatenation as the picker's selection handler.
        tvOpenBankAddr.setText(body.getBranchProvinceName() + body.getBranchCityName());
        tvOpenBankName.setText(body.getBankName());

        // Rebuilds the saved branch region as province and city objects, so a submit without
        // reopening the picker still has names and codes.
        province = new ProvinceBean();
        province.setName(body.getBranchProvinceName());
        province.setId(body.getBranchProvinceCode());
        city = new CityBean();
        city.setId(body.getBranchCityCode());
        city.setName(body.getBranchCityName());

        editBankNo.setText(body.getBankCardNo());
        editOpenBankName.setText(body.getBranchName());
    }

    /**
     * 加载省市地区列表
     */
    private void loadAreaData() {
        // Results arrive asynchronously through the LiveData observed in bindViewModel, which
        // hands them to initCityPicker.
        viewModel.repository.loadData(1);
    }

    /**
     * 设置协议中的显示文本，部分可点击
     */
    private void setupProtocolText() {
        final String text = "我已认真阅读并同意" + "《网商银行订单账款合同》";
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // The two parts are 9 and 12 characters long, so the spans cover [0,9) and [9,21) of the
        // 21-character text; the +9 and +12 ends must change if either string is edited.
        final int loginIndex = text.indexOf("我已认真阅读并同意");
        final int protocolIndex = text.indexOf("《网商银行订单账款合同》");
        // This span only restyles the lead-in gray with no underline; its click does nothing.
        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#666666"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, loginIndex, loginIndex + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Until fetchProtocolUrls succeeds, protocolUrl is null and tapping the protocol title
                // does nothing.
                if (!TextUtils.isEmpty(protocolUrl)) {
                    // Opens the in-app web page, passing the protocol URL as "linkUrl".
                    ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withSerializable("linkUrl", protocolUrl)
                            .navigation();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#208fec"));
                ds.setUnderlineText(false);
            }
        }, protocolIndex, protocolIndex + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWsProtocol.setText(style);
        // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick; without
        // it the text only displays.
        tvWsProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 获取协议URL
     */
    private void fetchProtocolUrls() {
        // The request body is the shared BaseRequestBean instance serialized as it is.
        BaseRequestBean companyProtocolRequest = BaseRequestBean.getInstance();
        String body = GsonUtils.getGson().toJson(companyProtocolRequest);
        PostRequest postRequest = ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().companyProtocolUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(body);
        postRequest.execute(new DialogCallback<String>(this, body) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResultBean bean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                if (null == bean) {
                    return;
                }
                // Same status handling as postBankInfo, except that 200 only stores the URLs.
                switch (bean.getStatus()) {
                    case 200:
                        //成功
                        AppInfoBean appInfo = bean.getBody();
                        // A 200 reply without a body leaves both URLs unchanged.
                        if (null != appInfo) {
                            //用于入驻 提交申请时协议勾选
                            theUrl = appInfo.getTheUrl();
                            protocolUrl = appInfo.getWstlProtocolUrl();
                        }
                        break;
                    default:
                        showToast(bean.getMessage());
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(WsUnitBankInfoActivity.this, true);
                        break;
                }
            }
        });
    }

    /**
     * 设置步骤显示
     */
    private void setupStepView() {
        stepViewLayout.setComplectingPosition(2);
        String[] stepTitles = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        // The icon array matches the four titles one to one: the first three use ing and the last
        // uses un_complete.
        Drawable[] defaultStepIcons = new Drawable[]{
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete)};
        stepViewLayout.setStepViewTexts(stepTitles, 1)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(defaultStepIcons);
    }

    private void setupTextWatchers() {
        watcher = new ButtonStateWatcher();
        editBankNo.addTextChangedListener(watcher);
        editOpenBankName.addTextChangedListener(watcher);
        tvOpenBankName.addTextChangedListener(watcher);
        tvOpenBankAddr.addTextChangedListener(watcher);
    }

    private void bindViewModel() {
        viewModel = getViewModel(AreaViewModel.class);
        // Every emission goes to initCityPicker, which acts only on a successful one.
        viewModel.repository.getAreaData().observe(this, resource -> initCityPicker(resource));
    }

    /**
     * 通过地区列表数据 初始化城市选择器
     *
     * @param areaResource 地区数据
     */
    private void initCityPicker(Resource areaResource) {
        // On failure cityPicker is left as it was, and while it is null, tapping the address row
        // does nothing.
        if (areaResource.isSuccess()) {
            cityPicker = new JDCityPicker();
            cityPicker.init(this, (AreaBean) areaResource.getData());
            // 设置显示的级数：省、市两级
            cityPicker.setNum(2);
            cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    tvOpenBankAddr.setText(province.getName() + city.getName());
                    WsUnitBankInfoActivity.this.province = province;
                    WsUnitBankInfoActivity.this.city = city;
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ws_unit_bank_info);
        ButterKnife.bind(this);
        // The observer is attached before loadAreaData starts the load, and initView reads the
        // intent before any request; fetchProtocolUrls runs last, so protocolUrl stays null until
        // its reply arrives.
        bindViewModel();
        initView();
        loadAreaData();
        fetchProtocolUrls();
    }

    /**
     * Clicks reach here through the DebouncingOnClickListener instances set up by the binding
     * class.
     */
    @OnClick({R.id.tv_previous, R.id.tv_title, R.id.ll_select_bank, R.id.ll_select_addr, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
            // Tapping the title also leaves the screen, the same as the previous button.
            case R.id.tv_title:
                finish();
                break;
            case R.id.ll_select_bank:
                //选择开户银行
                KeyboardUtils.hideSoftInput(this);
                // The keyboard is hidden first, and the popup is shown with moveUpToKeyboard
                // turned off.
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .moveUpToKeyboard(Boolean.FALSE)
                        .asCustom(new ZhihuCommentPopup(activity))
                        .show();
                break;
            case R.id.ll_select_addr:
                //选择开户地区
                KeyboardUtils.hideSoftInput(this);
                if (null != cityPicker) {
                    cityPicker.showCityPicker();
                }
                break;
            case R.id.btn_next_step:
                //防止连续点击
                if (clickGuard.check()) {
                    return;
                }
                //提交申请，提交本单位账户数据
                submitBankInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void selectBank(String bankName) {
        //显示 开户银行 选择器 回传的数据
        tvOpenBankName.setText(StringUtils.toDisplayText(bankName));
    }

    /**
     * Ignores which field changed and re-checks all four on every edit: for example, a filled card
     * number, branch name and bank with an empty address keeps the gray, disabled state.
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
            if ((editBankNo.getText().toString().length() > 0)
                    && (editOpenBankName.getText().toString().length() > 0)
                    && (tvOpenBankName.getText().toString().length() > 0)
                    && (tvOpenBankAddr.getText().toString().length() > 0)
                    ) {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }
}
