/*
 * Collects a natural-person merchant's bank account details on the third of four entry steps, then
 * submits the whole entry after SMS verification. onCreate wires the area ViewModel, reads the
 * request bean passed in the Intent and fetches the agreement URL; a successful area result builds
 * the city picker, and the agreement response makes the protocol link usable. Pressing submit
 * copies the form into the shared requestBean and opens a verification-code dialog, and only that
 * dialog's submit sends requestBean, now carrying the code, to the save endpoint. A status of 200
 * on save opens the success screen, and every network response treats status 499 as logged out.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.natural;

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
import com.galmeto.dripopcircle.viewmodel2.AreaViewModel;
import com.galmeto.dripopcircle.viewmodel2.CommonViewModel;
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
import com.lzy.okgo.request.PostRequest;
import com.xiaopu.address.address.Interface.OnCityItemClickListener;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.DistrictBean;
import com.xiaopu.address.address.bean.ProvinceBean;
import com.xiaopu.address.address.cityjd.JDCityPicker;

/**
 * Registered with ARouter under this path; initView reads a "request_bean" extra and an optional
 * "type_modify" extra from the launching Intent.
 */
@Route(path = "/navigateTo/NaturalBankCardInfoActivity")
public class PbNaturalBankInfoActivity extends BaseActivity implements SelectBankCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.tv_open_person)
    TextView tvOpenPerson;
    @BindView(R.id.edit_bank_no)
    EditTextField editBankNo;
    @BindView(R.id.edit_open_bank_name)
    EditTextField editOpenBankName;
    @BindView(R.id.tv_open_bank_addr)
    TextView tvOpenBankAddr;
    @BindView(R.id.edit_company_zfb)
    EditTextField editCompanyZfb;
    @BindView(R.id.check_agree)
    CheckBox checkAgree;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_open_bank_name)
    TextView tvOpenBankName;
    @BindView(R.id.ll_zfb_account)
    LinearLayout llZfbAccount;
    @BindView(R.id.tv_pb_protocol)
    TextView tvProtocol;
    @BindView(R.id.ll_pb_protocol)
    LinearLayout llPbProtocol;

    /**
     * Created only after area data loads successfully, so it stays null until then and the address
     * row does nothing while it is null.
     */
    private JDCityPicker cityPicker;
    /**
     * Province and city come either from the picker or from modify prefill; submitBankInfo reads
     * their names and ids, using empty strings while they are null.
     */
    private ProvinceBean province;
    private CityBean city;
    /**
     * Request carried in from the previous step; this screen adds the bank fields and then the SMS
     * code before it is serialized and sent.
     */
    private BaseRequestBean requestBean;
    /**
     * Non-null only when editing an existing entry, in which case its body prefills the form.
     */
    private WsEntryInfoBean modifyInfo;
    private Integer entryType;
    /**
     * Built lazily on the first submit and reused for later ones.
     */
    private VerifyCodeDialog smsDialog;
    private AttentionView attentionView;
    /**
     * Set only by a status-200 agreement response; the protocol link ignores clicks while it is
     * empty.
     */
    private String protocolUrl;
    /**
     * Shared by the submit and bank-selection clicks; when check() returns true the click is
     * dropped.
     */
    private RateLimiter clickGuard;

    // ViewModel数据
    private AreaViewModel bankViewModel;
    private CommonViewModel cardViewModel;

    /**
     * The observer is registered in initViewModel before loadAreaData starts the load, and
     * ButterKnife binds the views before initView touches any of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_natural_bank_info);
        ButterKnife.bind(this);
        initViewModel();
        initView();
        loadAreaData();
        requestProtocolUrl();
    }

    /**
     * Builds the agreement sentence as two spans over one string: the lead-in is 9 characters and
     * the title 12, so the grey span covers 0 to 9 and the blue link covers 9 to 21.
     */
    private void setupProtocolText() {
        String content1 = "我已认真阅读并同意";
        String content2 = "《示例商城商户服务协议》";
        String sumContent = content1 + content2;
        SpannableStringBuilder builder = new SpannableStringBuilder(sumContent);
        int positionStart = sumContent.indexOf(content1);
        int position1 = sumContent.indexOf(content2);
        //第一个字符串处理
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#666666"));
                ds.setUnderlineText(false);
            }
        }, positionStart, positionStart + content1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第二个字符串处理
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // A tap before the agreement query has returned a URL is ignored.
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
        }, position1, position1 + content2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvProtocol.setText(builder);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the link would not respond.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fetches the agreement page URL: status 200 stores the body's URL in protocolUrl, 499 logs
     * the user out, and any other status shows the server message.
     */
    private void requestProtocolUrl() {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        String asJson = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls
            .getInstance().companyProtocolUrl).tag(this)
            .isSpliceUrl(true)
            .upJson(asJson);
        postRequest.execute(new DialogCallback<String>(this, asJson) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                // A null parse result is dropped silently, with no toast.
                if (resultBean == null) {
                    return;
                }
                int status = resultBean.getStatus();
                switch (status) {
                    case 200:
                        AppInfoBean body = resultBean.getBody();
                        if (body != null) {
                            protocolUrl = body.getTheUrl();
                        }
                        break;
                    // 已退出登录
                    case 499:
                        AppUtils.logoutAndGoToLogin(PbNaturalBankInfoActivity.this, true);
                        break;
                    // 协议查询失败
                    default:
                        showToast(resultBean.getMessage());
                        break;
                }
            }
        });

    }

    private void setupExtras() {
    }

    /**
     * Highlights index 2, the third of the four labels; four icons are given, one per label, and
     * only the last uses the un_complete drawable.
     */
    private void setupStepView() {
        int complectingPosition = 2;
        stepViewLayout.setComplectingPosition(complectingPosition);
        String[] mLabels = new String[]{"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable drawableCom = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable drawableUnCom = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable drawableCom1 = ContextCompat.getDrawable(this, R.drawable.ing);
        Drawable drawableUnCom1 = ContextCompat.getDrawable(this, R.drawable.un_complete);
        stepViewLayout.setStepViewTexts(mLabels, 1)//总步骤
            .setTextSize(10)//字体大小
            .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsViewIndicator完成线的颜色
            .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color
                .color_cccccc))//设置StepsViewIndicator未完成线的颜色
            .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsView完成文字的颜色
            .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color
                .color_999999))//设置StepsView未完成文字的颜色
            .setStepsViewIndicatorDefaultIcon(new Drawable[]{drawableCom, drawableUnCom, drawableCom1, drawableUnCom1});//设置StepsViewIndicator各步骤的图标
    }

    private void initViewModel() {
        bankViewModel = getViewModel(AreaViewModel.class);
        bankViewModel.repository.getAreaData().observe(this, resource -> {
            onAreaResult(resource);
        });
    }

    /**
     * Only a successful resource builds the picker, so after a failed load cityPicker stays null.
     */
    private void onAreaResult(Resource resource) {
        if (resource.isSuccess()) {
            AreaBean areaBean = (AreaBean) resource.getData();
            initCityPicker(areaBean);
        }
    }

    /**
     * Watchers are attached before the open-person name is set, so that setText already runs
     * NextStepWatcher. clickGuard is created ahead of the early returns so button clicks never
     * meet a null guard even when the extras are missing.
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        btnNextStep.setText("提交申请");
        setupStepView();
        Intent intent = getIntent();
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        modifyInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        bindTextWatchers();
        tvOpenPerson.setText(requestBean != null ? requestBean.principalPerson : null);
        // 初始化
        clickGuard = new RateLimiter();
        // With no request bean, or with a null entryType, the protocol text and the modify prefill
        // are both skipped.
        if (requestBean == null) {
            return;
        }
        entryType = requestBean.entryType;
        if (entryType == null) {
            return;
        }
        setupExtras();
        setupProtocolText();
        if (modifyInfo != null) {
            fillModifyData();
        }
    }

    /**
     * Prefills the form from the saved entry; the address text joins province and city names with
     * no separator, matching what the picker writes.
     */
    private void fillModifyData() {
        WsEntryInfoBean.BodyBean bodyBean = modifyInfo.getBody();
        editBankNo.setText(bodyBean.getBankCardNo());
        editOpenBankName.setText(bodyBean.getBranchName());
        tvOpenBankAddr.setText(bodyBean.getBranchProvince() + bodyBean.getBranchCity());
        editCompanyZfb.setText(bodyBean.getAlipayNumber());
        tvOpenBankName.setText(bodyBean.getBankName());
        // 以下两个值用于提交
        province = new ProvinceBean();
        province.setName(bodyBean.getBranchProvince());
        province.setId(bodyBean.getBranchProvinceCode());

        city = new CityBean();
        city.setId(bodyBean.getBranchCityCode());
        city.setName(bodyBean.getBranchCity());
    }

    /**
     * Starts the repository load; the result reaches onAreaResult through the observer set in
     * initViewModel.
     */
    private void loadAreaData() {
        bankViewModel.repository.loadData();//需要开始刷新
    }

    /**
     * Builds the picker from the loaded area data; each selection writes the joined names to the
     * address text and replaces the province and city fields, while the district argument is
     * ignored.
     */
    private void initCityPicker(AreaBean openAreaBean) {
        cityPicker = new JDCityPicker();
        cityPicker.init(this, openAreaBean);
        cityPicker.setNum(2);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                tvOpenBankAddr.setText(province.getName() + city.getName());
                PbNaturalBankInfoActivity.this.province = province;
                PbNaturalBankInfoActivity.this.city = city;
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Both tv_previous and tv_title close the screen. The address row hides the soft keyboard
     * first, then shows the picker only once area data has loaded.
     */
    @OnClick({R.id.ll_select_addr, R.id.ll_select_bank, R.id.tv_previous, R.id.tv_title, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_next_step:
                if (clickGuard.check()) {
                    return;
                }
                submitBankInfo();
                break;
            case R.id.ll_select_addr:
                // 收起键盘
                KeyboardUtils.hideSoftInput(this);
                // 选择省市区
                if (cityPicker != null) {
                    cityPicker.showCityPicker();
                }
                break;
            // The popup is shown from here; bank names are written to the form through selectBank,
            // this activity's SelectBankCallback method.
            case R.id.ll_select_bank:
                if (clickGuard.check()) {
                    return;
                }
                // 弹出自定义弹窗选择银行
                new XPopup.Builder(activity)
                    .moveUpToKeyboard(Boolean.FALSE)
                    .asCustom(new ZhihuCommentPopup(activity)).show();
                break;
            default:
                break;
        }
    }

    /**
     * 提交
     */
    private void submitBankInfo() {
        // Validates and copies the form into requestBean, then only opens the SMS dialog; the
        // network submit happens later in the dialog's onSubmit.
        if (requestBean == null) {
            showToast("数据传输错误，请稍后重试！");
            return;
        }
        boolean checked = checkAgree.isChecked();
        // The agreement checkbox is enforced only while the protocol row is visible.
        if (llPbProtocol.getVisibility() == View.VISIBLE && !checked) {
            showToast("请勾选同意相关协议！");
            return;
        }
        // 填写数据
        String openPerson = tvOpenPerson.getText().toString();
        String openBankNo = editBankNo.getText().toString();
        // An unset province or city leaves these as empty strings, so submitting without choosing
        // an address sends branchProvince, branchProvinceCode, branchCity and branchCityCode all
        // as "".
        String prov = "";
        String cntry = "";
        String openBankAddress = "";
        String area = "";
        if (province != null) {
            prov = province.getName();
            cntry = province.getId();
        }
        if (city != null) {
            openBankAddress = city.getName();
            area = city.getId();
        }
        String openBankName = editOpenBankName.getText().toString();
        String companyZfb = editCompanyZfb.getText().toString();
        String bankName = tvOpenBankName.getText().toString();
        requestBean.bankName = bankName;// 开户行名称
        requestBean.bankCertName = openPerson;// 开户行证件姓名
        requestBean.bankCardNo = openBankNo;// 开户行账号
        requestBean.branchProvince = prov;// 开户所在省份
        requestBean.branchProvinceCode = cntry;// 开户所在省份id
        requestBean.branchCity = openBankAddress;// 开户所在城市
        requestBean.branchCityCode = area;// 开户所在城市id
        requestBean.branchName = openBankName;// 开户支行名称
        requestBean.alipayNumber = companyZfb;// 对公支付宝账号

        // At this point requestBean holds everything except the verification code.
        showSmsDialog();

    }

    /**
     * Posts the serialized entry: status 200 opens the success screen with the parsed bean, 499
     * logs out, and anything else shows the server message while this screen stays open.
     */
    private void submitEntryInfo(String json) {
        OkGo.<String>post(ApiUrls.getInstance().wsEntryInfoSaveUrl)
            .tag(this)
            .isSpliceUrl(true)
            .upJson(json).execute(new DialogCallback<String>(this, json, true) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                WsEntryInfoSaveBean bean = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoSaveBean
                    .class);
                if (bean == null) {
                    return;
                }
                int status = bean.getStatus();
                switch (status) {
                    case 200:
                        ARouter.getInstance().build("/navigateTo/PbSubmitSuccessActivity")
                            .withSerializable("wsEntryInfoSaveBean", bean)
                            .navigation();
                        break;
                    // 已退出登录
                    case 499:
                        AppUtils.logoutAndGoToLogin(PbNaturalBankInfoActivity.this, true);
                        break;
                    default:
                        showToast(bean.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * The name is passed through StringUtils.formatText before display, and the text change also
     * runs NextStepWatcher.
     */
    @Override
    public void selectBank(String bankName) {
        tvOpenBankName.setText(StringUtils.formatText(bankName));
    }

    /**
     * The phone number is read from prefs only when the dialog is first created. The isShowing
     * check keeps a repeated submit press from showing it twice.
     */
    private void showSmsDialog() {
        if (smsDialog == null) {
            smsDialog = new VerifyCodeDialog(this);
            UserBean userInfo = UserPrefs.getUserInfo(this);
            if (userInfo != null) {
                String phone = userInfo.getPhone();
                smsDialog.setPhoneNumber(phone);
            }
            smsDialog.setOnVerifyListener(new VerifyCodeDialog.VerifyListener() {
                @Override
                public void onSubmit(String code) {
                    // An empty code keeps the dialog open and sends nothing.
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                        return;
                    }
                    // 提交数据
                    requestBean.vaildCode = code;
                    // The regex matches the two characters backslash and n that Gson writes for a
                    // newline inside a string, so a value serialized as "a\nb" is sent as "ab".
                    String asJson = GsonUtils.getGson().toJson(requestBean).replaceAll("\\\\n", "");
                    submitEntryInfo(asJson);
                    smsDialog.dismiss();
                }

                @Override
                public void onRequestCode() {
                    requestSmsCode();
                }
            });
        }
        if (smsDialog.isShowing()) {
            return;
        }
        smsDialog.show();
    }

    /**
     * Requests a code for the stored user's phone: 200 starts the dialog countdown, 499 logs out
     * passing false where the other handlers pass true, and other statuses show the message in
     * attentionView when it is set, else as a toast.
     */
    private void requestSmsCode() {
        UserBean userInfo = UserPrefs.getUserInfo(this);
        if (userInfo == null) {
            showToast("未能获取到用户手机号，请退出重试");
            return;
        }
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.principalPhone = userInfo.getPhone();
        String asJson = GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls
            .getInstance().spreadCompanyValidCodeUrl)
            .tag(this)
            .isSpliceUrl(true)
            .upJson(asJson);
        postRequest.execute(new DialogCallback<String>(this, asJson) {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                OpenCodeBean bean = GsonUtils.getGson().fromJson(response.body(), OpenCodeBean.class);
                if (bean == null) {
                    return;
                }
                int status = bean.getStatus();
                switch (status) {
                    case 200:
                        if (smsDialog != null) {
                            smsDialog.startCountdown();
                        }
                        break;
                    // 已退出登录
                    case 499:
                        AppUtils.logoutAndGoToLogin(PbNaturalBankInfoActivity.this, false);
                        break;
                    default:
                        if (attentionView != null) {
                            attentionView.setContent(bean.getMessage());
                        } else {
                            showToast(bean.getMessage());
                        }
                        break;
                }
            }
        });
    }

    private NextStepWatcher watcher;

    /**
     * One shared watcher observes all six text views.
     */
    private void bindTextWatchers() {
        watcher = new NextStepWatcher();
        editBankNo.addTextChangedListener(watcher);
        editOpenBankName.addTextChangedListener(watcher);
        editCompanyZfb.addTextChangedListener(watcher);
        tvOpenPerson.addTextChangedListener(watcher);
        tvOpenBankName.addTextChangedListener(watcher);
        tvOpenBankAddr.addTextChangedListener(watcher);

    }

    /**
     * Every text change, whatever the content, calls setButtonState with true and the pressed
     * drawable; no field value is checked here.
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
            ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
        }
    }
}
