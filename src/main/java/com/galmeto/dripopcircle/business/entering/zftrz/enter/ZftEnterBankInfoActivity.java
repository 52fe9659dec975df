/*
 * Third step of the merchant entry flow: it collects bank account details and an Alipay logon id,
 * then posts the finished entry request. The request built in earlier steps arrives as the
 * "request_bean" extra, and an optional "type_modify" extra pre-fills the fields. onCreate binds
 * views, observes area data through AreaViewModel and starts loading it; once loaded, a city
 * picker is built that writes the shared province and city fields. submitApply copies the visible
 * form values into the request, serializes it to JSON and posts it to the save endpoint. A
 * separate request fetches the agreement URL used by the clickable protocol text.
 */
package com.galmeto.dripopcircle.business.entering.zftrz.enter;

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
 * 商家入驻:填写账户信息并提交申请
 *
 */
@Route(path = "/navigateTo/ZftEnterBankInfoActivity")
public class ZftEnterBankInfoActivity extends BaseActivity implements SelectBankCallback {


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
    @BindView(R.id.ll_bank_card_info)
    LinearLayout llBankCardInfo;
    @BindView(R.id.tv_pb_protocol)
    TextView tvProtocol;

    /**
     * Set only by fetchAgreementUrl on a 200 response; until then, tapping the agreement link does
     * nothing.
     */
    private String agreementUrl;
    private AreaViewModel viewModel;
    private JDCityPicker cityPicker;
    /**
     * province and city are written either by the picker's onSelected or by fillEntryInfo, and
     * submitApply copies them only when both are non-null.
     */
    private ProvinceBean province;
    private CityBean city;
    /**
     * The request object handed over from the previous step; submitApply adds fields to it and
     * serializes the whole object.
     */
    private BaseRequestBean requestBean;
    private WsEntryInfoBean entryInfo;
    /**
     * Any non-null value makes initView hide both the protocol and the bank card sections.
     */
    private Integer entryType;
    private ButtonStateWatcher watcher;
    /**
     * Created in initView and checked before submitting and before opening the bank popup; a true
     * result from check() skips the click.
     */
    private RateLimiter clickGuard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and bindTextWatchers, because both dereference
        // the bound view fields, which are null until binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zft_enter_bank_info);
        ButterKnife.bind(this);
        initViewModel();
        initView();
        loadAreaData();
        //协议文案处理
        setupProtocolText();
        //加载协议url地址
        fetchAgreementUrl();
    }

    /**
     * 区域列表的监听
     */
    private void onAreaLoaded(Resource resource) {
        // Only a successful resource builds the picker; otherwise cityPicker stays null and taps
        // on the address row are ignored.
        if (resource.isSuccess()) {
            initCityPicker((AreaBean) resource.getData());
        }
    }

    @OnClick({R.id.tv_title, R.id.btn_next_step, R.id.tv_previous, R.id.ll_addr, R.id.ll_open_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title and the previous button both just close this screen and return to the
            // prior step.
            case R.id.tv_title:
            case R.id.tv_previous:
                finish();
                break;
            case R.id.btn_next_step:
                //阻止按钮快速点击
                if (clickGuard.check()) return;
                submitApply();
                break;
            case R.id.ll_addr:
                KeyboardUtils.hideSoftInput(this);
                // Null until area data has loaded successfully, so an early tap shows nothing.
                if (cityPicker != null) {
                    cityPicker.showCityPicker();
                }
                break;
            case R.id.ll_open_bank:
                // Opens the bank chooser popup; selectBank below writes the chosen name into
                // tvOpenBankName.
                if (clickGuard.check()) return;
                new XPopup.Builder(activity)
                        .moveUpToKeyboard(false)
                        .asCustom(new ZhihuCommentPopup(activity)).show();
                break;
        }
    }

    /**
     * 提交申请
     */
    private void submitApply() {
        // Null when the "request_bean" extra was missing; initView has already shown a toast in
        // that case.
        if (requestBean == null) {
            showToast("数据传输错误，请稍后重试！");
            return;
        }
        boolean isChecked = checkAgree.isChecked();
        // Agreement is required only while the protocol section is shown; when entryType is
        // non-null that section is hidden, so submission proceeds unchecked.
        if (llServiceProtocol.getVisibility() == View.VISIBLE && !isChecked) {
            showToast("请勾选同意相关协议！");
            return;
        }
        String companyZfb = editCompanyZfb.getText().toString();
        // The Alipay logon id is always copied into requestBean; the bank fields only while their
        // section is shown, which hideOptionalSections hides whenever entryType is non-null.
        requestBean.alipayLogonId = companyZfb;
        if (llBankCardInfo.getVisibility() == View.VISIBLE) {
            requestBean.bankCardNo = editBankNo.getText().toString();
            requestBean.bankName = tvOpenBankName.getText().toString();
            requestBean.branchName = editOpenBankName.getText().toString();
            requestBean.contactLine = editBankLines.getText().toString();
            // Without a picker selection or echoed data, the branch location fields in requestBean
            // keep whatever values they already had.
            if (province != null && city != null) {
                requestBean.branchProvince = province.getName();
                requestBean.branchProvinceCode = province.getId();
                requestBean.branchCity = city.getName();
                requestBean.branchCityCode = city.getId();
            }
        }
        //先将数据转化成json
        String json = GsonUtils.getGson().toJson(requestBean);
        //将json字符串里面的\n去掉
        String replace = json.replaceAll("\\\\n", "");
        postEntryInfo(replace);
    }

    /**
     * 请求入驻信息保存接口
     */
    private void postEntryInfo(String json) {
        String url = ApiUrls.getInstance().zftEntryInfoSaveUrl;
        // The JSON body is also passed to DialogCallback, together with the extra true flag that
        // the agreement request does not pass.
        PostRequest<String> postRequest = OkGo.<String>post(url)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);
        postRequest.execute(new DialogCallback<String>(this, json, true) {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // A null result (for example, an empty body) is dropped silently, with no toast.
                WsEntryInfoSaveBean bean = GsonUtils.getGson().fromJson(body, WsEntryInfoSaveBean.class);
                if (bean == null) return;
                int status = bean.getStatus();
                switch (status) {
                    // On success the parsed save bean goes to the result screen; this activity is
                    // not finished here, so back returns to it.
                    case 200://成功
                        //跳转到结果页
                        ARouter.getInstance().build("/navigateTo/AlipayEnterSubmitSucActivity")
                                .withSerializable("wsEntryInfoSaveBean", bean)
                                .navigation();
                        break;
                    // Status 499 logs the user out and sends them to login.
                    case 499://主动被顶下
                        AppUtils.logoutAndGoToLogin(ZftEnterBankInfoActivity.this, true);
                        break;
                    // Any other status only shows the server's message.
                    default:
                        ZftEnterBankInfoActivity.this.showToast(bean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                //请求失败时交由父类处理
                super.onError(response);
            }
        });
    }

    /**
     * 初始化一些数据信息
     */
    private void initView() {
        tvTitle.setText("商家入驻");
        btnNextStep.setText("提交申请");
        //添加自定义步骤
        setupStepView();
        //初始化防止快速点击
        clickGuard = new RateLimiter();
        //使文本发生改变时,按钮状态进行修改
        bindTextWatchers();
        //数据初始化
        Intent i = getIntent();
        // Both extras are Serializable; "request_bean" is required, and "type_modify" is present
        // only when existing entry data should be shown again.
        requestBean = (BaseRequestBean) i.getSerializableExtra("request_bean");
        entryInfo = (WsEntryInfoBean) i.getSerializableExtra("type_modify");
        if (requestBean == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        //入驻类型
        entryType = requestBean.entryType;
        // With a null entryType both sections stay visible, no account holder name is shown and
        // nothing is filled in.
        if (entryType == null) return;
        hideOptionalSections();
        //显示开户人姓名
        tvOpenPerson.setText(requestBean.fullName);
        //显示已填写的信息(回显)
        if (entryInfo == null) return;
        // Reached only with both a non-null entryType and entryInfo, so the bank fields are filled
        // while their section is already hidden.
        fillEntryInfo();
    }

    //隐藏协议和银行卡信息部分
    private void hideOptionalSections() {
        //服务协议
        llServiceProtocol.setVisibility(View.GONE);
        //银行卡相关部分
        llBankCardInfo.setVisibility(View.GONE);
    }

    /**
     * 回显填写的信息
     */
    private void fillEntryInfo() {
        // The body is dereferenced without a null check, so entryInfo must carry one.
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        //设置开户行地址
        String branchProvince = body.getBranchProvince();
        String branchCity = body.getBranchCity();
        // Province and city names are joined with no separator, the same format the picker's
        // onSelected writes.
        tvOpenBankAddr.setText(branchProvince + branchCity);
        //显示银行卡号
        editBankNo.setText(body.getBankCardNo());
        //设置开户行支行名称
        editOpenBankName.setText(body.getBranchName());
        //显示联系行号(联行号码)
        editBankLines.setText(StringUtils.toDisplayText(body.getContactLine()));
        //公司支付宝
        editCompanyZfb.setText(body.getAlipayNumber());
        //设置开户行名称
        String bankName = body.getBankName();
        tvOpenBankName.setText(bankName);

        // These rebuilt beans let submitApply resend the saved branch location and codes without
        // the user reopening the picker.
        province = new ProvinceBean();
        province.setName(body.getBranchProvince());
        province.setId(body.getBranchProvinceCode());
        city = new CityBean();
        city.setId(body.getBranchCityCode());
        city.setName(body.getBranchCity());
        //支付宝账号
        String alipayLogonId = body.getAlipayLogonId();
        if (!TextUtils.isEmpty(alipayLogonId)) {
            editCompanyZfb.setText(alipayLogonId);
            //设置光标
            editCompanyZfb.setSelection(alipayLogonId.length());
        }
    }

    //开始加载数据
    private void loadAreaData() {
        viewModel.repository.loadData();
    }

    private void initCityPicker(AreaBean openAreaBean) {
        cityPicker = new JDCityPicker();
        cityPicker.init(this, openAreaBean);
        cityPicker.setNum(2);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean county) {
                // The county argument is ignored; only province and city are kept.
                tvOpenBankAddr.setText(province.getName() + city.getName());
                ZftEnterBankInfoActivity.this.province = province;
                ZftEnterBankInfoActivity.this.city = city;
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 设置协议文本信息
     */
    private void setupProtocolText() {
        String normalStrOne = "我已认真阅读并同意";
        String clickStrOne = "《示例平台商户服务协议》";
        String allProtocolText = normalStrOne + clickStrOne;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allProtocolText);
        // Worked indexes: the prefix has 9 characters, so the first span covers 0 to 9; the
        // bracketed title has 12, so the second covers 9 to 21.
        int startOne = allProtocolText.indexOf(normalStrOne);
        int endOne = startOne + normalStrOne.length();
        int startTwo = allProtocolText.indexOf(clickStrOne);
        int endTwo = startTwo + clickStrOne.length();
        // The prefix span has an empty onClick; it exists only to restyle the prefix without an
        // underline.
        ClickableSpan clickableSpanOne = new ClickableSpan() {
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
        spannableStringBuilder.setSpan(clickableSpanOne, startOne, endOne, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第二段,点击处理
        ClickableSpan clickableSpanTwo = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#208fec"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                //跳转到webView中处理
                if (!TextUtils.isEmpty(agreementUrl)) {
                    ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withSerializable("linkUrl", agreementUrl)
                            .navigation();
                }
            }
        };
        spannableStringBuilder.setSpan(clickableSpanTwo, startTwo, endTwo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableStringBuilder);
        // ClickableSpan.onClick fires only when the TextView uses LinkMovementMethod.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 获取链接地址
     */
    private void fetchAgreementUrl() {
        // The shared BaseRequestBean instance is sent here, not the requestBean taken from the
        // intent.
        BaseRequestBean instance = BaseRequestBean.getInstance();
        //先将数据转化成json
        String json = GsonUtils.getGson().toJson(instance);
        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.getInstance().companyProtocolUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);
        postRequest.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                ResultBean bean = GsonUtils.getGson().fromJson(body, ResultBean.class);
                if (bean == null) return;
                int status = bean.getStatus();
                switch (status) {
                    case 200://成功
                        AppInfoBean body1 = bean.getBody();
                        if (body1 != null) {
                            // agreementUrl stays null when the body is missing, which leaves the
                            // link inactive.
                            agreementUrl = body1.getTheUrl();
                        }
                        break;
                    case 499://主动被顶下
                        AppUtils.logoutAndGoToLogin(ZftEnterBankInfoActivity.this, true);
                        break;
                    default:
                        ZftEnterBankInfoActivity.this.showToast(bean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void initViewModel() {
        viewModel = getViewModel(AreaViewModel.class);
        // The observer is tied to this activity's lifecycle, and onAreaLoaded builds the city
        // picker from its result.
        viewModel.repository.getAreaData().observe(this, this::onAreaLoaded);
    }

    private void setupStepView() {
        stepViewLayout.setComplectingPosition(2);
        //定义步骤文本数组
        String[] stepText = new String[]{"入驻类型", "基本信息", "添加账户", "提交申请"};
        //定义步骤指示器区域图标
        Drawable[] drawables = new Drawable[4];
        //已完成图标指示
        drawables[0] = ContextCompat.getDrawable(this, R.drawable.ing);
        drawables[1] = ContextCompat.getDrawable(this, R.drawable.ing);
        drawables[2] = ContextCompat.getDrawable(this, R.drawable.ing);
        //未完成图标指示
        drawables[3] = ContextCompat.getDrawable(this, R.drawable.un_complete);
        stepViewLayout
                .setStepViewTexts(stepText, 1)//总步骤
                .setTextSize(10)//设置步骤字体大小
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))//设置 StepsViewIndicator 完成线的颜色
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))//设置 StepsViewIndicator 未完成线的颜色
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//设置 StepsView 已完成文字的颜色
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//设置 StepsView 未完成文字的颜色
                .setStepsViewIndicatorDefaultIcon(drawables);//设置 StepsViewIndicator 的默认图标
    }

    @Override
    public void selectBank(String bankName) {
        // The name passes through StringUtils.toDisplayText before display, and the text change
        // re-runs the button watcher.
        tvOpenBankName.setText(StringUtils.toDisplayText(bankName));
    }

    /**
     * 文本发生改变进行处理,按钮的状态变化
     */
    private void bindTextWatchers() {
        // A single watcher instance is shared by every field, and each change re-evaluates the
        // button from scratch.
        watcher = new ButtonStateWatcher();
        editBankNo.addTextChangedListener(watcher);
        editOpenBankName.addTextChangedListener(watcher);
        editCompanyZfb.addTextChangedListener(watcher);
        editOpenBankName.addTextChangedListener(watcher);
        tvOpenBankName.addTextChangedListener(watcher);
        tvOpenBankAddr.addTextChangedListener(watcher);
        tvOpenPerson.addTextChangedListener(watcher);
    }

    /**
     * It recomputes the submit button state after any watched text changes, whichever field
     * changed.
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
            //支付宝账号不为空时按钮可点击
            int len = editCompanyZfb.getText().toString().length();
            if (len > 0) {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }
}
