/*
 * Runs one step of a multi-step merchant entry flow, in which the user enters a bank account and
 * then submits the whole application. onCreate binds the views and starts observing area data. It
 * then fills the form from the request bean and the optional saved entry passed in the intent, and
 * loads the area list and the agreement link. Tapping submit copies the non-empty form values onto
 * the request bean and opens a verification-code dialog; only entering a code there sends the save
 * request, and status 200 opens the success page. Province and city come from a picker that is
 * built once area data arrives.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.enter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.OpenCodeBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoSaveBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.SelectBankCallback;
import com.galmeto.dripopcircle.viewmodel.Resource;
import com.galmeto.dripopcircle.dialog.VerifyCodeDialog;
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.galmeto.dripopcircle.widget.ZhihuCommentPopup;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xiaopu.address.address.Interface.OnCityItemClickListener;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.DistrictBean;
import com.xiaopu.address.address.bean.ProvinceBean;
import com.xiaopu.address.address.cityjd.JDCityPicker;

/**
 * Other screens open this activity through ARouter at this path. Callers must put a
 * BaseRequestBean under "request_bean" and may put a WsEntryInfoBean under "type_modify" to
 * prefill the form.
 */
@Route(path = "/navigateTo/BankCardInfoActivity")
public class PbEnterBankInfoActivity extends BaseActivity implements SelectBankCallback {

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
    @BindView(R.id.edit_open_bank_name)
    EditTextField editOpenBankName;
    @BindView(R.id.edit_bank_lines)
    EditTextField editBankLines;
    @BindView(R.id.edit_company_zfb)
    EditTextField editCompanyZfb;
    @BindView(R.id.check_agree)
    CheckBox checkAgree;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_open_bank_name)
    TextView tvOpenBankName;
    @BindView(R.id.ll_service_protocol)
    LinearLayout llServiceProtocol;
    @BindView(R.id.tv_pb_protocol)
    TextView tvProtocol;
    /**
     * Request bean taken from the intent. submitBankInfo and the verify dialog fill it in, and it
     * is then serialized as the save payload. If it is null, submitting only shows a toast.
     */
    private BaseRequestBean requestBean;
    /**
     * Built only when area data loads successfully and null before that, so tapping the address
     * row does nothing until then.
     */
    private JDCityPicker cityPicker;
    /**
     * Set from the picker, or rebuilt from saved entry data. Submit copies the name and id onto
     * the request bean; a null leaves the bean's own values unchanged.
     */
    private ProvinceBean province;
    private CityBean city;
    /**
     * Saved entry passed in for editing; when present, its body fills the form in initView.
     */
    private WsEntryInfoBean entryInfo;
    private ButtonEnableWatcher buttonWatcher;
    /**
     * Guards the submit and bank-selection taps: when check() returns true, the handler returns
     * without acting.
     */
    private RateLimiter clickThrottle;

    private Integer entryType;  // 入驻类型

    private AreaViewModel viewModel;            // 数据请求
    /**
     * Agreement link, filled asynchronously by loadProtocolUrl. It is empty until the response
     * arrives, so tapping the link before then does nothing.
     */
    private String protocolUrl;
    /**
     * Created on the first submit and reused afterwards, so its listener and phone number are set
     * only once.
     */
    private VerifyCodeDialog verifyDialog;
    /**
     * When non-null, error messages from the code request are shown here instead of in a toast.
     */
    private AttentionView attentionView;

    /**
     * 设置协议文本
     * 【我已认真阅读并同意】为灰色文字，【《...商户服务协议》】点击后打开协议页面
     */
    private void setupProtocolText() {

        // The consent line is built from two literals. index1 is 0 and index2 is 9, so the grey
        // span covers characters 0 to 9 (the nine-character consent phrase) and the link span
        // covers 9 to 21 (the twelve-character bracketed title). Changing either literal means
        // changing the hard-coded lengths 9 and 12 as well.
        String content = "我已认真阅读并同意" + "《示例平台商户服务协议》";
        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        int index1 = content.indexOf("我已认真阅读并同意");
        int index2 = content.indexOf("《示例平台商户服务协议》");
        // 设置文字
        builder.setSpan(new ClickableSpan() {
            // This span is clickable only so it can restyle its text grey without an underline;
            // its onClick does nothing.
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#666666"));
                ds.setUnderlineText(false);
            }
        }, index1, index1+9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 超链接内容
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the web page activity only after loadProtocolUrl has stored a link.
                if (!TextUtils.isEmpty(protocolUrl)) {
                    ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", protocolUrl)
                            .navigation();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#208fec"));
                ds.setUnderlineText(false);
            }
        }, index2, index2+12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvProtocol.setText(builder);
        // LinkMovementMethod is what delivers taps to ClickableSpan.onClick; without it the text
        // renders but cannot be clicked.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /***
     * 获取商户服务协议链接
     */
    private void loadProtocolUrl() {
        // Posts the base request bean as JSON. Status 200 stores the returned link in protocolUrl,
        // 499 logs the user out and goes to login, and any other status shows the server message.
        // A null parse result is ignored.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String params = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().companyProtocolUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(params)
                .execute(new DialogCallback<String>(this, params) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        ResultBean resultBean = GsonUtils.getGson().fromJson(body, ResultBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 200:
                                AppInfoBean appInfo = resultBean.getBody();
                                if (appInfo != null) {
                                    protocolUrl = appInfo.getTheUrl();
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(PbEnterBankInfoActivity.this, true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void setupStepView() {
        // Marks position 2 as current among the four labels below. The first three icons use the
        // same drawable and the last uses the incomplete one.
        stepViewLayout.setComplectingPosition(2);
        final String[] stepsBeans = new String[]{"入驻类型", "基本信息", "添加账户", "提交申请"};

        Drawable completeIcon = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable attentionIcon = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable defaultIcon = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable unCompleteIcon = ContextCompat.getDrawable(this, R.drawable.un_complete);
        final Drawable[] drawables = new Drawable[]{completeIcon, attentionIcon, defaultIcon, unCompleteIcon};

        stepViewLayout.setStepViewTexts(stepsBeans, 1)//总步骤
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsViewIndicator完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))//设置StepsViewIndicator未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsView text完成线的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//设置StepsView text未完成线的颜色:
                .setStepsViewIndicatorDefaultIcon(drawables);
    }


    private void bindTextWatchers() {
        // One shared watcher is attached to the edit fields and to the text views that the picker,
        // the bank popup and initView fill, so a change in any of them updates the submit button.
        buttonWatcher = new ButtonEnableWatcher();
        editBankNo.addTextChangedListener(buttonWatcher);
        editOpenBankName.addTextChangedListener(buttonWatcher);
        editCompanyZfb.addTextChangedListener(buttonWatcher);
        editOpenBankName.addTextChangedListener(buttonWatcher);
        tvOpenBankName.addTextChangedListener(buttonWatcher);
        tvOpenBankAddr.addTextChangedListener(buttonWatcher);
        tvOpenPerson.addTextChangedListener(buttonWatcher);
    }

    private void observeAreas() {
        viewModel = getViewModel(AreaViewModel.class);
        // The observer is registered before loadAreaData runs in onCreate, so the result reaches
        // onAreaResult. Only a successful resource builds the city picker; a failure is ignored.
        viewModel.repository.getAreaData().observe(this,
                resource -> onAreaResult(resource));
    }

    private void onAreaResult(Resource resource) {
        if (resource.isSuccess()) {
            AreaBean openAreaBean = (AreaBean) resource.getData();
            initCityPicker(openAreaBean);
        }
    }

    /**
     * Validates input and fills the request bean, then opens the code dialog without making any
     * network call. It returns early with a toast when the bean is missing, or when the agreement
     * row is visible but unchecked.
     */
    private void submitBankInfo() {

        if (requestBean == null) {
            showToast("数据传输错误，请稍后重试！");
            return;
        }

        boolean isAgree = checkAgree.isChecked();
        // The agreement check applies only while the agreement row is visible; if the row is
        // hidden, the check is skipped.
        if (llServiceProtocol.getVisibility() == View.VISIBLE && !isAgree) {
            showToast("请勾选同意相关协议！");
            return;
        }

        // 1. 获取输入框中的值
        String name = tvOpenPerson.getText().toString();

        String bankNo = editBankNo.getText().toString();

        String provinceName = "";
        String provinceId = "";
        if (province != null) {
            provinceName = province.getName();
            provinceId = province.getId();
        }

        // 2. 开户行所在市 ----------
        String cityName = "";
        String cityId = "";
        if (city != null) {
            cityName = city.getName();
            cityId = city.getId();
        }
        String no = editBankLines.getText().toString();   // 联行号

        // 3. 开户行分行名称 ----------
        String bankOpenName = editOpenBankName.getText().toString();             // 开户行名称

        // 4. 支付宝账号 ----------
        String zfbZH = editCompanyZfb.getText().toString();

        // 5. 开户行
        String bankName = tvOpenBankName.getText().toString();

        // Each value is copied only when it is non-empty. A blank field therefore keeps whatever
        // the bean already held instead of clearing it; for example, an empty branch line number
        // leaves contactLine unchanged.
        if (!TextUtils.isEmpty(bankNo)) {
            requestBean.bankCardNo = bankNo;
        }

        if (!TextUtils.isEmpty(bankName)) {
            requestBean.bankName = bankName;
        }

        if (!TextUtils.isEmpty(name)) {
            requestBean.bankCertName = name;
        }

        if (!TextUtils.isEmpty(provinceName)) {
            requestBean.branchProvince = provinceName;
        }

        if (!TextUtils.isEmpty(provinceId)) {
            requestBean.branchProvinceCode = provinceId;
        }


        if (!TextUtils.isEmpty(cityName)) {
            requestBean.branchCity = cityName;
        }

        if (!TextUtils.isEmpty(cityId)) {
            requestBean.branchCityCode = cityId;
        }

        if (!TextUtils.isEmpty(no)) {
            requestBean.contactLine = no;
        }

        if (!TextUtils.isEmpty(bankOpenName)) {
            requestBean.branchName = bankOpenName;
        }

        if (!TextUtils.isEmpty(zfbZH)) {
            requestBean.alipayNumber = zfbZH;
        }

        // The save request is sent later, from the dialog's onSubmit, once a code has been
        // entered.
        showVerifyDialog();
    }

    /**
     * Posts the final JSON. Status 200 opens the success page with the parsed response as a
     * serializable extra, 499 logs out and goes to login, and any other status shows the server
     * message.
     */
    private void submitEntry(String params) {
        OkGo.<String>post(ApiUrls.getInstance().wsEntryInfoSaveUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(params)
                .execute(new DialogCallback<String>(this, params, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        WsEntryInfoSaveBean resultBean = GsonUtils.getGson().fromJson(body, WsEntryInfoSaveBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 200:
                                ARouter.getInstance()
                                        .build("/navigateTo/PbSubmitSuccessActivity")
                                        .withSerializable("wsEntryInfoSaveBean", resultBean)
                                        .navigation();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(PbEnterBankInfoActivity.this, true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    // 显示提交弹出框
    private void showVerifyDialog() {
        // Built once. The phone number comes from stored user info and is left unset when that
        // info is null.
        if (verifyDialog == null) {
            verifyDialog = new VerifyCodeDialog(this);
            UserBean userInfo = UserPrefs.getUserInfo(this);
            if (userInfo != null) {
                verifyDialog.setPhoneNumber(userInfo.getPhone());
            }
            verifyDialog.setOnVerifyListener(new VerifyCodeDialog.VerifyListener() {
                @Override
                public void onSubmit(String code) {
                    // An empty code keeps the dialog open and sends nothing.
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                        return;
                    }
                    // The code is written onto the same bean as the form values, so a later submit
                    // sends the newest code together with them.
                    requestBean.vaildCode = code;
                    String params = GsonUtils.getGson().toJson(requestBean);
                    // The regex "\\\\n" matches a literal backslash followed by n, which is how
                    // Gson writes a newline inside a string value. Removing it drops embedded line
                    // breaks from the payload; for example, "a\nb" in the JSON text becomes "ab".
                    params = params.replaceAll("\\\\n","");
                    submitEntry(params);
                    // The dialog is dismissed right after the request is queued; the response is
                    // handled by submitEntry's callback.
                    verifyDialog.dismiss();
                }

                @Override
                public void onRequestCode() {
                    sendVerifyCode();
                }
            });
        }
        if (!verifyDialog.isShowing()) {
            verifyDialog.show();
        }
    }

    /***
     * 发送验证码
     */
    private void sendVerifyCode() {
        // Needs stored user info for the phone number; without it, only a toast is shown.
        UserBean userInfo = UserPrefs.getUserInfo(this);
        if (userInfo == null) {
            showToast("未能获取到用户手机号，请退出重试");
            return;
        }
        // Uses a local bean from BaseRequestBean.getInstance(), not the requestBean field, and
        // sets principalPhone on it.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.principalPhone = userInfo.getPhone();

        String params = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().spreadCompanyValidCodeUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(params)
                .execute(new DialogCallback<String>(this, params) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        OpenCodeBean resultBean = GsonUtils.getGson().fromJson(body, OpenCodeBean.class);
                        if (resultBean == null) return;
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 200:
                                // Status 200 starts the dialog's countdown. The null check covers
                                // a response arriving when the dialog was never created.
                                if (verifyDialog != null) {
                                    verifyDialog.startCountdown();
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(PbEnterBankInfoActivity.this, false);
                                break;
                            default:
                                // Other statuses show the server message in attentionView when it
                                // is set, and in a toast otherwise.
                                if (attentionView != null) {
                                    attentionView.setContent(resultBean.getMessage());
                                } else {
                                    showToast(resultBean.getMessage());
                                }
                                break;
                        }
                    }
                });
    }

    private void initView() {
        tvTitle.setText("商家入驻");
        btnNextStep.setText("提交申请");
        setupStepView();

        // The throttle and watchers are set up before the early returns below, so they exist even
        // when the intent data is bad.
        clickThrottle = new RateLimiter();
        bindTextWatchers();

        Intent intent = getIntent();
        // Both extras are cast from Serializable. requestBean is required and entryInfo is
        // optional.
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        // Without a request bean, the form stays empty apart from the title and steps, and
        // submitBankInfo refuses to continue.
        if (requestBean == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }

        entryType = requestBean.entryType;

        // A null entry type also stops prefilling, including the account holder name.
        if (entryType == null) {
            return;
        }

        initExtras();
        // The holder name comes from the bean's fullName. Setting it here fires the watcher.
        tvOpenPerson.setText(requestBean.fullName);

        // Prefills from the saved entry. The address label is the province name directly followed
        // by the city name, the same form the picker writes.
        if (entryInfo != null) {
            WsEntryInfoBean.BodyBean body = entryInfo.getBody();
            tvOpenBankAddr.setText(body.getBranchProvince() + body.getBranchCity());
            editBankNo.setText(body.getBankCardNo());
            editOpenBankName.setText(body.getBranchName());
            editBankLines.setText(StringUtils.safeText(body.getContactLine()));
            editCompanyZfb.setText(body.getAlipayNumber());
            tvOpenBankName.setText(body.getBankName());

            // Province and city are rebuilt from the saved names and codes, so a resubmit without
            // opening the picker still sends them.
            ProvinceBean provinceBean = new ProvinceBean();
            provinceBean.setName(body.getBranchProvince());
            provinceBean.setId(body.getBranchProvinceCode());
            this.province = provinceBean;

            CityBean cityBean = new CityBean();
            cityBean.setId(body.getBranchCityCode());
            cityBean.setName(body.getBranchCity());
            this.city = cityBean;

            String zfbNo = body.getAlipayLogonId();

            // A non-empty alipayLogonId replaces the alipayNumber set above, and the cursor moves
            // to its end.
            if (!TextUtils.isEmpty(zfbNo)) {
                editCompanyZfb.setText(zfbNo);
                editCompanyZfb.setSelection(zfbNo.length());
            }

        }
    }

    private void initExtras() {
    }

    private void loadAreaData() {
        viewModel.repository.loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_enter_bank_info);
        // bind fills the @BindView fields and click listeners; every later step reads those
        // fields.
        ButterKnife.bind(this);
        // Must run before loadAreaData, because it creates the viewModel that loadAreaData uses.
        observeAreas();
        initView();
        loadAreaData();        // 加载城市数据
        setupProtocolText();        // 设置文本中的超链接
        loadProtocolUrl();          // 获取协议链接
    }



    /**
     * Runs on each successful area result, and each run replaces the previous picker. The listener
     * keeps only province and city and ignores the district.
     */
    private void initCityPicker(AreaBean openAreaBean) {
        cityPicker = new JDCityPicker();
        cityPicker.init(this, openAreaBean);
        cityPicker.setNum(2);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The label is the two names joined with no separator. The stored beans are read
                // later by submitBankInfo.
                tvOpenBankAddr.setText(province.getName() + city.getName());
                PbEnterBankInfoActivity.this.province = province;
                PbEnterBankInfoActivity.this.city = city;
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick({R.id.tv_title, R.id.tv_previous,
            R.id.btn_next_step, R.id.ll_addr, R.id.ll_open_bank})
    public void onViewClicked(View v) {
        // The title and the previous button both close the screen; the submit and bank rows pass
        // through the throttle first.
        switch (v.getId()) {
            case R.id.tv_previous:
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_next_step:
                if (clickThrottle.check()) {
                    return;
                }
                submitBankInfo();
                break;
            case R.id.ll_addr:
                // The keyboard is hidden first; if no area data has arrived yet, the tap does
                // nothing else.
                KeyboardUtils.hideSoftInput(this);
                if (cityPicker != null) {
                    cityPicker.showCityPicker();
                }
                break;
            case R.id.ll_open_bank:
                if (clickThrottle.check()) {
                    return;
                }
                // Opens the bank list popup; moveUpToKeyboard(false) stops it from shifting when a
                // keyboard is open.
                new XPopup.Builder(activity)
                        .moveUpToKeyboard(false)
                        .asCustom(new ZhihuCommentPopup(activity))
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * SelectBankCallback entry point. The text written here is read as bankName on submit and also
     * fires the watcher.
     */
    @Override
    public void selectBank(String content) {
        tvOpenBankName.setText(StringUtils.safeText(content));
    }

    /**
     * Watcher shared by the form fields. Every text change, including clearing a field, calls
     * setButtonState with true and the pressed drawable.
     */
    class ButtonEnableWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
        }
    }
}
