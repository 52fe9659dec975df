/*
 * Collects the payout bank account for one step of a merchant entry flow and submits it with an
 * SMS code. The flow fills a BaseRequestBean passed in the intent. onCreate binds views,
 * subscribes to area data, reads the intent extras, starts the area load and fetches the protocol
 * URL. Area data builds the city picker, and its selection fills province and city. Next-step runs
 * submitForm, which copies fields into requestBean and opens the verify dialog; the dialog's
 * submit posts the request and, on status 200, opens the success screen. Status 499 in any of the
 * three network callbacks logs the user out.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.unit;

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
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.viewmodel2.CommonViewModel;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.galmeto.dripopcircle.widget.ZhihuCommentPopup;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.xiaopu.address.address.Interface.OnCityItemClickListener;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.DistrictBean;
import com.xiaopu.address.address.bean.ProvinceBean;
import com.xiaopu.address.address.cityjd.JDCityPicker;

/**
 * 商户入驻 - 第三步：填写收款账户信息。
 */
@Route(path = "/navigateTo/UnitBankCardInfoActivity")
public class PbUnitBankInfoActivity extends BaseActivity implements SelectBankCallback {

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
    @BindView(R.id.edit_company_zfb)
    EditTextField editCompanyZfb;
    @BindView(R.id.check_agree)
    CheckBox checkAgree;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_open_bank_name)
    TextView tvOpenBankName;
    @BindView(R.id.ll_service_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.tv_pb_protocol)
    TextView tvProtocol;

    /**
     * Stays null until area data loads successfully; the address row checks for null, so tapping
     * it before then does nothing.
     */
    private JDCityPicker cityPicker;
    /**
     * Set either by the picker's selection or by fillModifyData; submitForm reads the name and id
     * from this and from city.
     */
    private ProvinceBean province;
    private CityBean city;
    /**
     * The existing entry from the "type_modify" extra; when present, fillModifyData pre-fills the
     * form from its body.
     */
    private WsEntryInfoBean entryInfo;
    /**
     * The request carried in from earlier steps; this screen writes account fields into it and
     * serializes it for submission, so values it already holds survive unless overwritten.
     */
    private BaseRequestBean requestBean;
    private ButtonStateWatcher textWatcher;
    private RateLimiter clickGuard;
    private Integer entryType;
    /**
     * Set only by a status-200 reply in fetchProtocolUrl; the protocol link ignores taps while it
     * is empty.
     */
    private String protocolUrl;
    private CommonViewModel accountRepo;
    private VerifyCodeDialog verifyDialog;
    private AttentionView attentionView;
    private AreaViewModel bankViewModel;

    /**
     * Back and title both close the screen. The two picker rows hide the keyboard before showing
     * their picker. The next-step branch has no break, but it is the last case, so nothing falls
     * through.
     */
    @OnClick({R.id.tv_previous, R.id.tv_title, R.id.ll_select_addr, R.id.ll_select_bank, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
            case R.id.tv_title:
                finish();
                break;
            case R.id.ll_select_addr:
                KeyboardUtils.hideSoftInput(this);
                if (cityPicker != null) cityPicker.showCityPicker();
                break;
            case R.id.ll_select_bank:
                KeyboardUtils.hideSoftInput(this);
                new XPopup.Builder(activity)
                        .moveUpToKeyboard(false)
                        .asCustom(new ZhihuCommentPopup(activity))
                        .show();
                break;
            case R.id.btn_next_step:
                // When the guard's check returns true the tap is dropped, so repeated taps do not
                // open the submit flow again and again.
                if (clickGuard.check()) return;
                submitForm();
        }
    }

    /**
     * observeViewModel must run before loadAreas, because it assigns bankViewModel, which
     * loadAreas dereferences. ButterKnife.bind must precede both, since initView touches bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_unit_bank_info);
        ButterKnife.bind(this);
        observeViewModel();
        initView();
        loadAreas();
        fetchProtocolUrl();
    }

    /**
     * Writing the bank name into tvOpenBankName also fires the shared ButtonStateWatcher, because
     * that view is watched.
     */
    @Override
    public void selectBank(String bankName) {
        tvOpenBankName.setText(StringUtils.toDisplayText(bankName));
    }

    // --- ViewModel observation ---

    private void observeViewModel() {
        bankViewModel = getViewModel(AreaViewModel.class);
        // The activity is the lifecycle owner, so results arrive only while it is active and the
        // observer goes away with it.
        bankViewModel.repository.getAreaData().observe(this, resource -> onAreaLoaded(resource));
    }

    /**
     * Any non-success resource is ignored, which leaves cityPicker null.
     */
    private void onAreaLoaded(Resource resource) {
        if (resource.isSuccess()) {
            initCityPicker((AreaBean) resource.getData());
        }
    }

    // --- Render functions ---

    private void initView() {
        tvTitle.setText("商家入驻");
        btnNextStep.setText("提交申请");

        setupStepView();
        readRequestParams();
        setupTextWatchers();

        if (requestBean != null) tvOpenPerson.setText(requestBean.principalPerson);
        clickGuard = new RateLimiter();

        if (requestBean == null) return;
        entryType = requestBean.entryType;
        if (entryType == null) return;

        onEntryTypeReady();
        setupProtocolText();
        if (entryInfo != null) {
            fillModifyData();
        }
    }

    /**
     * Position 2 marks the third of the four titles, "添加账户", as current. The first three icons
     * share the same drawable and only the last uses un_complete.
     */
    private void setupStepView() {
        stepViewLayout.setComplectingPosition(2);
        String[] stepsBarTitle = {"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable ing = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable unFinished = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable unFinished2 = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable complete = ContextCompat.getDrawable(this, R.drawable.un_complete);
        Drawable[] stepsBarDrawable = {ing, unFinished, unFinished2, complete};
        stepViewLayout.setStepViewTexts(stepsBarTitle, 1)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(stepsBarDrawable);
    }

    /**
     * All five fields share one watcher, so an edit in any of them sets the button state.
     */
    private void setupTextWatchers() {
        textWatcher = new ButtonStateWatcher();
        editBankNo.addTextChangedListener(textWatcher);
        editOpenBankName.addTextChangedListener(textWatcher);
        editCompanyZfb.addTextChangedListener(textWatcher);
        tvOpenBankName.addTextChangedListener(textWatcher);
        tvOpenBankAddr.addTextChangedListener(textWatcher);
    }

    /**
     * Either extra may be missing and is then null; a null requestBean makes submitForm show an
     * error toast instead of submitting.
     */
    private void readRequestParams() {
        Intent intent = getIntent();
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
    }

    private void onEntryTypeReady() {
    }

    // --- Data loading ---

    private void loadAreas() {
        // The result is not returned here; it comes back through the observer registered in
        // observeViewModel.
        bankViewModel.repository.loadData();
    }

    private void initCityPicker(AreaBean openAreaBean) {
        cityPicker = new JDCityPicker();
        cityPicker.init(this, openAreaBean);
        cityPicker.setNum(2);
        // Only the province and city are kept; the district argument is ignored. The label joins
        // the two names without a separator. Cancel leaves the previous choice in place.
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean pb, CityBean cb, DistrictBean db) {
                tvOpenBankAddr.setText(pb.getName() + cb.getName());
                province = pb;
                city = cb;
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Posts the base request as JSON. A reply that parses to null is dropped silently. On 200 a
     * non-null body supplies the protocol URL, 499 logs out, and any other status shows the server
     * message.
     */
    private void fetchProtocolUrl() {
        BaseRequestBean baseBean = BaseRequestBean.getInstance();
        String requestString = GsonUtils.getGson().toJson(baseBean);
        ((PostRequest) OkGo.post(ApiUrls.getInstance().companyProtocolUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(requestString)
                .execute(new DialogCallback<String>(this, requestString) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) return;
                        switch (resultBean.getStatus()) {
                            case 200:
                                AppInfoBean appInfo = resultBean.getBody();
                                if (appInfo != null) {
                                    protocolUrl = appInfo.getTheUrl();
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(PbUnitBankInfoActivity.this, true);
                                break;
                            default:
                                showToast(resultBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * Both spans are positioned with indexOf on the joined text. The prefix has 9 characters and
     * the title has 12, so the grey span covers 0–9 and the clickable blue span covers 9–21. The
     * prefix span only restyles its text; its click does nothing. Without LinkMovementMethod the
     * title span would not receive taps.
     */
    private void setupProtocolText() {
        String beforeText = "我已认真阅读并同意";
        String middleText = "《云帆平台商户服务协议》";
        String text = beforeText + middleText;
        SpannableStringBuilder spanString = new SpannableStringBuilder(text);

        int beforeStart = text.indexOf(beforeText);
        int beforeEnd = text.indexOf(middleText);

        ClickableSpan beforeSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#666666"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        };
        ClickableSpan middleSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Taps made before fetchProtocolUrl has stored a URL do nothing.
                if (!TextUtils.isEmpty(protocolUrl)) {
                    ARouter.getInstance()
                            .build("/navigateTo/activityWebActivity")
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
        };
        spanString.setSpan(beforeSpan, beforeStart, beforeStart + beforeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(middleSpan, beforeEnd, beforeEnd + middleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spanString);
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The body is used without a null check. Province and city beans are rebuilt from the stored
     * names and codes, so submitForm can send them even if the user never reopens the picker.
     * Setting the texts also fires the watcher.
     */
    private void fillModifyData() {
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();

        tvOpenBankAddr.setText(body.getBranchProvince() + body.getBranchCity());
        tvOpenBankName.setText(body.getBankName());

        province = new ProvinceBean();
        province.setName(body.getBranchProvince());
        province.setId(body.getBranchProvinceCode());
        city = new CityBean();
        city.setId(body.getBranchCityCode());
        city.setName(body.getBranchCity());

        editBankNo.setText(body.getBankCardNo());
        editOpenBankName.setText(body.getBranchName());
        editCompanyZfb.setText(body.getAlipayNumber());
    }

    // --- Submission ---

    private void submitForm() {
        if (requestBean == null) {
            showToast("数据传输错误，请稍后重试！");
            return;
        }

        if (llProtocol.getVisibility() == View.VISIBLE && !checkAgree.isChecked()) {
            showToast("请勾选同意相关协议！");
            return;
        }

        // The Alipay number is written even when empty, so clearing the field sends an empty
        // value. The fields below are copied only when non-empty.
        String zfbAccount = editCompanyZfb.getText().toString();
        requestBean.alipayNumber = zfbAccount;

        String openPerson = tvOpenPerson.getText().toString();
        String openBankNo = editBankNo.getText().toString();

        // Empty strings stand in when no region is chosen, and the empty checks below then keep
        // requestBean's existing region values.
        String provinceName = "", provinceCode = "";
        if (province != null) {
            provinceName = province.getName();
            provinceCode = province.getId();
        }
        String cityName = "", cityCode = "";
        if (city != null) {
            cityName = city.getName();
            cityCode = city.getId();
        }
        String bankBranch = editOpenBankName.getText().toString();
        String bankName = tvOpenBankName.getText().toString();

        // For example, if the card number field is blank, bankCardNo keeps whatever value
        // requestBean already carried.
        if (!TextUtils.isEmpty(openBankNo)) requestBean.bankCardNo = openBankNo;
        if (!TextUtils.isEmpty(bankName)) requestBean.bankName = bankName;
        if (!TextUtils.isEmpty(openPerson)) requestBean.bankCertName = openPerson;
        if (!TextUtils.isEmpty(provinceName)) requestBean.branchProvince = provinceName;
        if (!TextUtils.isEmpty(provinceCode)) requestBean.branchProvinceCode = provinceCode;
        if (!TextUtils.isEmpty(cityName)) requestBean.branchCity = cityName;
        if (!TextUtils.isEmpty(cityCode)) requestBean.branchCityCode = cityCode;
        if (!TextUtils.isEmpty(bankBranch)) requestBean.branchName = bankBranch;

        showVerifyCodeDialog();
    }

    /**
     * Called only from the verify dialog with the serialized requestBean. On 200 the parsed reply
     * is passed to the success screen; this activity stays open. A reply that parses to null is
     * ignored.
     */
    private void submitEntryInfo(String requestString) {
        ((PostRequest) OkGo.post(ApiUrls.getInstance().wsEntryInfoSaveUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(requestString)
                .execute(new DialogCallback<String>(this, requestString, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WsEntryInfoSaveBean resultBean = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoSaveBean.class);
                        if (resultBean == null) return;
                        switch (resultBean.getStatus()) {
                            case 200:
                                ARouter.getInstance()
                                        .build("/navigateTo/PbSubmitSuccessActivity")
                                        .withSerializable("wsEntryInfoSaveBean", resultBean)
                                        .navigation();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(PbUnitBankInfoActivity.this, true);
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

    // --- Verify code dialog ---

    private void showVerifyCodeDialog() {
        if (verifyDialog == null) {
            verifyDialog = new VerifyCodeDialog(this);
            UserBean userBean = UserPrefs.getUserInfo(this);
            if (userBean != null) {
                verifyDialog.setPhoneNumber(userBean.getPhone());
            }
            verifyDialog.setOnVerifyListener(new VerifyCodeDialog.VerifyListener() {
                @Override
                public void onSubmit(String sms) {
                    // An empty code keeps the dialog open and sends nothing.
                    if (TextUtils.isEmpty(sms)) {
                        showToast("请输入验证码");
                        return;
                    }
                    requestBean.vaildCode = sms;
                    String json = GsonUtils.getGson().toJson(requestBean);
                    // In the Java pattern "\\\\n" the regex engine sees \\n, which matches a
                    // literal backslash followed by n. This strips escaped newlines from the JSON
                    // text before it is posted.
                    submitEntryInfo(json.replaceAll("\\\\n", ""));
                    verifyDialog.dismiss();
                }

                @Override
                public void onRequestCode() {
                    sendVerifyCode();
                }
            });
        }
        // Prevents a second show() when the next-step button is pressed while the dialog is
        // already open.
        if (!verifyDialog.isShowing()) {
            verifyDialog.show();
        }
    }

    /**
     * Needs the stored user for the phone number; without it, only a toast is shown. On 200 the
     * dialog starts its countdown. On 499 logout is called with false, whereas the other two
     * requests pass true. Other errors go into attentionView when it is set and otherwise into a
     * toast.
     */
    private void sendVerifyCode() {
        UserBean userBean = UserPrefs.getUserInfo(this);
        if (userBean == null) {
            showToast("未能获取到用户手机号，请退出重试");
            return;
        }
        BaseRequestBean baseBean = BaseRequestBean.getInstance();
        baseBean.principalPhone = userBean.getPhone();
        String openCodeOkString = GsonUtils.getGson().toJson(baseBean);
        ((PostRequest) OkGo.post(ApiUrls.getInstance().spreadCompanyValidCodeUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(openCodeOkString)
                .execute(new DialogCallback<String>(this, openCodeOkString) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        OpenCodeBean resultBean = GsonUtils.getGson().fromJson(response.body(), OpenCodeBean.class);
                        if (resultBean == null) return;
                        switch (resultBean.getStatus()) {
                            case 200:
                                if (verifyDialog != null) {
                                    verifyDialog.startCountdown();
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(PbUnitBankInfoActivity.this, false);
                                break;
                            default:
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

    // --- Inner classes ---

    class ButtonStateWatcher implements TextWatcher {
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
