/*
 * Collects the bank-account details of the merchant onboarding flow and submits them. onCreate
 * binds the views, attaches the area observer, and reads the BaseRequestBean from the previous
 * step plus an optional WsEntryInfoBean used for edits. It then starts the area load and fetches
 * the contract link. Province and city come from a JDCityPicker built when area data arrives, the
 * bank name arrives through selectBank, and the rest comes from text fields whose changes decide
 * whether submit is enabled. On submit, non-empty values are copied into the request bean, turned
 * into JSON and posted; a 200 reply opens WsSubmitSucActivity with the parsed response.
 */
package com.galmeto.dripopcircle.business.entering.wsrz.enter;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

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
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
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

@Route(path = "/navigateTo/WSEnterBankInfoActivity")
public class WsEnterBankInfoActivity extends BaseActivity implements SelectBankCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    @BindView(R.id.tv_open_person)
    TextView tvOpenPerson;

    @BindView(R.id.tv_open_bank_addr)
    TextView tvOpenBankAddr;

    @BindView(R.id.edit_bank_no)
    EditTextField editBankNo;

    @BindView(R.id.edit_open_bank_name)
    EditTextField editOpenBankName;

    @BindView(R.id.edit_bank_lines)
    EditTextField editBankLines;

    @BindView(R.id.tv_open_bank_name)
    TextView tvOpenBankName;

    @BindView(R.id.edit_company_zfb)
    EditTextField editCompanyZfb;

    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;

    @BindView(R.id.tv_ws_protocol)
    TextView tvWsProtocol;

    @BindView(R.id.check_agree_ws)
    CheckBox cbWsPro;

    @BindView(R.id.cl_wsjh_protocol)
    ConstraintLayout clWsPro;

    @BindView(R.id.ll_zfb_account)
    LinearLayout llZfbAccount;
    /**
     * Assigned in observeAreaData; loadAreaData dereferences it, so observeAreaData must run
     * first.
     */
    private AreaViewModel areaViewModel;
    /**
     * Stays null until area data loads successfully, and until then taps on the address row do
     * nothing.
     */
    private JDCityPicker cityPicker;
    /**
     * Set either by the picker or rebuilt from saved codes in fillModifyData; submitBankInfo reads
     * its name and id and expects one of these to have happened.
     */
    private ProvinceBean selectedProvince;
    private CityBean selectedCity;
    /**
     * Holds the fields gathered by earlier steps; submitBankInfo adds the bank fields and posts
     * the whole object.
     */
    private BaseRequestBean requestBean;
    private Integer entryType;
    private ButtonStateWatcher buttonStateWatcher;

    private WsEntryInfoBean modifyBean;
    private String theUrl;
    /**
     * Target of the contract link; it stays null until fetchProtocolUrls succeeds.
     */
    private String wstlProtocolUrl;
    /**
     * One instance guards both the submit button and the bank row; a true result from check()
     * drops that tap.
     */
    private RateLimiter clickUtils;

    private void observeAreaData() {
        areaViewModel = getViewModel(AreaViewModel.class);
        areaViewModel.repository.getAreaData().observe(this, this::onAreaLoaded);
    }

    private void onAreaLoaded(Resource<AreaBean> data) {
        // Only a successful resource builds a picker; other states leave cityPicker as it was.
        if (data.isSuccess()) {
            cityPicker = new JDCityPicker();
            cityPicker.init(WsEnterBankInfoActivity.this, data.getData());
            cityPicker.setNum(2);
            cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean county) {
                    // The two names are joined with no separator and the district is ignored; this
                    // setText also triggers the button watcher.
                    tvOpenBankAddr.setText(province.getName() + city.getName());
                    selectedProvince = province;
                    selectedCity = city;
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    @OnClick({R.id.tv_title, R.id.btn_next_step, R.id.ll_addr, R.id.ll_open_bank, R.id.tv_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.tv_previous:
                finish();
                break;
            case R.id.btn_next_step:
                //提交入驻资料
                if (clickUtils.check()) {
                    return;
                }
                submitBankInfo();
                break;
            case R.id.ll_addr:
                //选择地址
                KeyboardUtils.hideSoftInput(WsEnterBankInfoActivity.this);
                if (cityPicker != null) {
                    cityPicker.showCityPicker();
                }
                break;
            case R.id.ll_open_bank:
                //选择开户行
                if (clickUtils.check()) {
                    return;
                }
                new com.lxj.xpopup.XPopup.Builder(activity)
                        .moveUpToKeyboard(false)
                        .asCustom(new ZhihuCommentPopup(activity))
                        .show();
                break;
        }
    }

    private void submitBankInfo() {
        // A missing request bean means the previous step's data never arrived, so nothing is
        // posted.
        if (requestBean == null) {
            showToast("数据传输错误，请稍后重试！");
            return;
        }
        //判断协议点选
        boolean protocolSigned = cbWsPro.isChecked();
        int viewVisibility = clWsPro.getVisibility();
        // The agreement is checked only while its row is visible; a hidden row skips the check.
        if (viewVisibility == View.VISIBLE) {
            if (!protocolSigned) {
                showToast("请勾选同意相关协议！");
                return;
            }
        }

        //持卡人姓名
        String openPerson = tvOpenPerson.getText().toString();
        //银行账户
        String bankNo = editBankNo.getText().toString();
        //开户银行省份名称
        String provinceName = selectedProvince.getName();
        // The codes are picker ids or the saved codes restored by fillModifyData.
        String provinceCode = selectedProvince.getId();
        //开户银行城市名称
        String cityName = selectedCity.getName();
        String cityCode = selectedCity.getId();
        //开户银行联行号
        String linesNumber = editBankLines.getText().toString();
        //开户银行支行名称
        String branchBankName = editOpenBankName.getText().toString();
        //支付宝账号
        String zfbAccount = editCompanyZfb.getText().toString();
        //开户银行名称
        String bankName = tvOpenBankName.getText().toString();

        //银行账户
        if (!TextUtils.isEmpty(bankNo)) {
            requestBean.bankCardNo = bankNo;
        }

        //开户银行
        if (!TextUtils.isEmpty(bankName)) {
            requestBean.bankName = bankName;
        }

        //持卡人姓名
        if (!TextUtils.isEmpty(openPerson)) {
            requestBean.bankCertName = openPerson;
        }

        // As with the fields above, an empty value is skipped, so the request bean keeps whatever
        // it already held for that field.
        if (!TextUtils.isEmpty(provinceName)) {
            requestBean.branchProvinceName = provinceName;
        }

        if (!TextUtils.isEmpty(provinceCode)) {
            requestBean.branchProvinceCode = provinceCode;
        }
        if (!TextUtils.isEmpty(cityName)) {
            requestBean.branchCityName = cityName;
        }
        if (!TextUtils.isEmpty(cityCode)) {
            requestBean.branchCityCode = cityCode;
        }
        //开户银行联行号
        if (!TextUtils.isEmpty(linesNumber)) {
            requestBean.contactLine = linesNumber;
        }

        //开户银行支行名称
        if (!TextUtils.isEmpty(branchBankName)) {
            requestBean.branchName = branchBankName;
        }
        //支付宝账号
        if (!TextUtils.isEmpty(zfbAccount)) {
            requestBean.alipayNumber = zfbAccount;
        }

        String json = GsonUtils.getGson().toJson(requestBean);
        // The regex matches a literal backslash followed by n, so escaped newlines inside JSON
        // strings are removed: a branch name typed as A, line break, B is sent as AB.
        json = json.replaceAll("\\\\n", "");
        postBankInfo(json);
    }

    private void postBankInfo(String json) {
        PostRequest<String> postRequest = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().wstlAccountInfoSaveUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);
        // The callback gets the JSON and the flag true; onSuccess parses the raw body itself.
        postRequest.execute(new DialogCallback<String>(this, json, true) {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                WsEntryInfoSaveBean bean = GsonUtils.getGson().fromJson(body, WsEntryInfoSaveBean.class);
                // A null parse result, for example from an empty body, leaves the screen
                // unchanged.
                if (bean == null) {
                    return;
                }
                int status = bean.getStatus();
                // 200 opens the success screen and passes the bean under the key that activity
                // reads, without finishing this one; 499 logs out to the login screen; any other
                // status shows the server message.
                switch (status) {
                    case 200:
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/WsSubmitSucActivity")
                                .withSerializable("wsEntryInfoSaveBean", bean)
                                .navigation();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(WsEnterBankInfoActivity.this, true);
                        break;
                    default:
                        showToast(bean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ws_enter_bank_info);
        ButterKnife.bind(this);
        // observeAreaData creates areaViewModel, which loadAreaData needs, and attaches the
        // observer before the load starts.
        observeAreaData();
        initView();
        loadAreaData();
        //初始化协议文本
        setupProtocolText();
        // The contract text is drawn at once, but its link starts working only after this request
        // stores the URL.
        fetchProtocolUrls();
    }

    private void initView() {
        //标题
        tvTitle.setText("商家入驻");
        //步骤
        btnNextStep.setText("提交申请");
        setupStepView();
        // Created before the intent checks, so the click handlers have a limiter even when the
        // bean is missing.
        clickUtils = new RateLimiter();
        // The watchers are attached before any field is filled, so the setText calls below and in
        // fillModifyData also update the button state.
        bindTextWatchers();
        Intent intent = getIntent();
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        modifyBean = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        // Without a request bean the form stays empty; submitBankInfo checks again and refuses to
        // post.
        if (requestBean == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        entryType = requestBean.entryType;
        // A null entryType stops here, so the holder name and edit values stay unfilled and the
        // account row stays visible.
        if (entryType == null) {
            return;
        }
        //隐藏支付宝输入框
        hideZfbAccount();
        //赋值开户名
        tvOpenPerson.setText(requestBean.fullName);
        // In edit mode the previous submission fills in the form.
        if (modifyBean != null) {
            //赋值修改项
            fillModifyData();
        }
    }

    private void hideZfbAccount() {
        // The account row is hidden for every non-null entry type; its field plays no part in the
        // enable condition.
        llZfbAccount.setVisibility(View.GONE);
    }

    private void fillModifyData() {
        WsEntryInfoBean.BodyBean body = modifyBean.getBody();
        //开户行地址
        String bankAddr = body.getBranchProvinceName() + body.getBranchCityName();
        tvOpenBankAddr.setText(bankAddr);
        editBankNo.setText(body.getBankCardNo());
        editOpenBankName.setText(body.getBranchName());
        editBankLines.setText(StringUtils.safeText(body.getContactLine()));
        editCompanyZfb.setText(body.getAlipayNumber());
        tvOpenBankName.setText(body.getBankName());
        // Province and city are rebuilt from the saved names and codes, so a submit without
        // reopening the picker still sends them.
        selectedProvince = new ProvinceBean();
        selectedProvince.setName(body.getBranchProvinceName());
        selectedProvince.setId(body.getBranchProvinceCode());

        selectedCity = new CityBean();
        selectedCity.setId(body.getBranchCityCode());
        selectedCity.setName(body.getBranchCityName());

        // A non-empty logon id replaces the alipayNumber set above, and the cursor moves to its
        // end.
        String aliLogonId = body.getAlipayLogonId();
        if (!TextUtils.isEmpty(aliLogonId)) {
            editCompanyZfb.setText(aliLogonId);
            editCompanyZfb.setSelection(aliLogonId.length());
        }
    }

    private void loadAreaData() {
        // The argument 1 goes to the repository unchanged; results come back through onAreaLoaded.
        areaViewModel.repository.loadData(1);
    }

    private void setupProtocolText() {
        String protocolText = "我已认真阅读并同意" +
                "《网商银行订单账款合同》";
        SpannableStringBuilder ssb = new SpannableStringBuilder(protocolText);
        // start1 is 0 and end1 is 9, so the spans cover characters 0 to 9, the nine-character
        // lead-in, and 9 to 21, the twelve-character contract title; changing either literal means
        // changing the lengths 9 and 12.
        int start1 = protocolText.indexOf("我已认真阅读并同意");
        int end1 = protocolText.indexOf("《网商银行订单账款合同》");

        // The lead-in span only restyles its text gray with no underline.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#666666"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, start1, start1 + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Until fetchProtocolUrls has stored the URL, a tap on the title does nothing.
                if (TextUtils.isEmpty(wstlProtocolUrl)) {
                    return;
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                        .withSerializable("linkUrl", wstlProtocolUrl)
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#208fec"));
                ds.setUnderlineText(false);

            }
        }, end1, end1 + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWsProtocol.setText(ssb);
        // LinkMovementMethod lets the ClickableSpans receive taps in the TextView.
        tvWsProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 获取协议地址
     */
    private void fetchProtocolUrls() {
        // The body is the shared BaseRequestBean instance, not this screen's requestBean.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest<String> postRequest = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().companyProtocolUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);
        postRequest.execute(new DialogCallback<String>(this, json) {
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
                // 200 stores both URLs, 499 logs out, and any other status shows the server
                // message.
                switch (status) {
                    case 200:
                        AppInfoBean appInfoBean = resultBean.getBody();
                        if (appInfoBean != null) {
                            theUrl = appInfoBean.getTheUrl();
                            wstlProtocolUrl = appInfoBean.getWstlProtocolUrl();
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(WsEnterBankInfoActivity.this, true);
                        break;
                    default:
                        showToast(resultBean.getMessage());
                        break;
                }
            }
        });
    }

    private void setupStepView() {
        // Position 2 here against 3 on the success screen; only the last step gets the un_complete
        // drawable.
        stepViewLayout.setComplectingPosition(2);
        String[] mLabels = new String[]{"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] stateOnearray = new Drawable[]{
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete)
        };
        stepViewLayout.setStepViewTexts(mLabels, 1)//总共步骤
                .setTextSize(10)//设置字体大小
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(stateOnearray);
    }

    private void bindTextWatchers() {
        buttonStateWatcher = new ButtonStateWatcher();
        editBankNo.addTextChangedListener(buttonStateWatcher);
        editOpenBankName.addTextChangedListener(buttonStateWatcher);
        editCompanyZfb.addTextChangedListener(buttonStateWatcher);
        editOpenBankName.addTextChangedListener(buttonStateWatcher);
        // TextViews filled in code (bank name, address, holder) are watched too, so picker and
        // popup results update the button.
        tvOpenBankName.addTextChangedListener(buttonStateWatcher);
        tvOpenBankAddr.addTextChangedListener(buttonStateWatcher);
        tvOpenPerson.addTextChangedListener(buttonStateWatcher);
        editBankLines.addTextChangedListener(buttonStateWatcher);

    }

    @Override
    public void selectBank(String name) {
        tvOpenBankName.setText(StringUtils.safeText(name));
    }

    /**
     * One instance is shared by every watched field, and only afterTextChanged does any work.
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
            // The button is enabled only when bank number, branch name, bank name, address and
            // contact line are all non-empty; the holder name and editCompanyZfb are watched but
            // not required. For example, clearing only the contact line greys the button.
            boolean bankFilled = editBankNo.getText().toString().length() > 0
                    && editOpenBankName.getText().toString().length() > 0
                    && tvOpenBankName.getText().toString().length() > 0
                    && tvOpenBankAddr.getText().toString().length() > 0
                    && editBankLines.getText().toString().length() > 0;
            if (bankFilled) {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }

        }
    }
}
