/*
 * Shows the last step of a merchant entry flow, where the user fills in one account field and
 * submits it. onCreate binds the views with ButterKnife and then calls initView. initView sets up
 * the step indicator and reads the request bean and an optional modify bean from the launching
 * Intent. It also attaches a watcher that turns the submit button on or off, and fills in the
 * field when a modify bean is present. A tap on the submit button passes clickGuard, then
 * submitInfo copies the field into the shared requestBean, serializes it with Gson, and postInfo
 * sends it through OkGo, where the response status decides what happens next.
 */
package com.galmeto.dripopcircle.business.entering.zftrz.unit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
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
import com.lzy.okgo.OkGo;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoSaveBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

@Route(path = "/navigateTo/ZftUnitBankInfoActivity")
public class ZftUnitBankInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.step_view_layout)
    StepViewLayout stepViewLayout;
    @BindView(R.id.edit_company_zfb)
    EditTextField editCompanyZfb;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Copied from requestBean.entryType inside initView; it stays null when no request bean was
     * passed.
     */
    private Integer entryType;
    /**
     * Bean handed over by the earlier step under "request_bean"; submitInfo writes alipayLogonId
     * into this same object before serializing it, so the earlier payload is sent together with
     * this field.
     */
    private BaseRequestBean requestBean;
    /**
     * Set only when the screen is opened with a "type_modify" extra; its body supplies the value
     * that is filled in.
     */
    private WsEntryInfoBean entryInfo;
    private ZftUnitBankInfoActivity.NextButtonWatcher textWatcher;
    /**
     * Must exist before any early return in initView, because onViewClicked calls check() on it
     * without a null test.
     */
    private RateLimiter clickGuard;


    private void initView() {
        tvTitle.setText("商家入驻");
        btnNextStep.setText("提交申请");
        setupStepView();

        Intent intent = getIntent();
        requestBean = (BaseRequestBean) intent.getSerializableExtra("request_bean");
        entryInfo = (WsEntryInfoBean) intent.getSerializableExtra("type_modify");
        // The watcher and clickGuard are set up ahead of the null checks below, so the button
        // handling still works when the Intent carries no usable request bean; submitInfo then
        // reports the missing bean with a toast.
        setupTextWatcher();
        clickGuard = new RateLimiter();

        if (requestBean == null) {
            return;
        }
        // Assigns and tests in one step; a bean with a null entryType skips both prepareData and
        // the filling of the field.
        if ((entryType = requestBean.entryType) == null) {
            return;
        }

        prepareData();

        if (null != entryInfo) {
            fillModifyInfo();
        }
    }

    private void fillModifyInfo() {
        WsEntryInfoBean.BodyBean body = entryInfo.getBody();
        // The watcher is already registered at this point, so setting the text runs
        // afterTextChanged, and a non-empty stored value leaves the submit button enabled.
        editCompanyZfb.setText(body.getAlipayLogonId());
    }


    private void setupStepView() {
        // Index 2 marks the third of the four steps as current; the first three steps use the ing
        // drawable and only the fourth uses un_complete.
        stepViewLayout.setComplectingPosition(2);
        String[] stepsText = new String[]{"入驻类型", "基本信息", "添加账户", "提交申请"};
        Drawable[] complectedDrawables = new Drawable[]{
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.ing),
                ContextCompat.getDrawable(this, R.drawable.un_complete)
        };
        stepViewLayout
                .setStepViewTexts(stepsText, 1)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepsViewIndicatorDefaultIcon(complectedDrawables);
    }

    private void setupTextWatcher() {
        textWatcher = new NextButtonWatcher();
        editCompanyZfb.addTextChangedListener(textWatcher);
    }

    private void submitInfo() {
        if (null == requestBean) {
            showToast("数据传输错误，请稍后重试！");
            return;
        }
        String qrCodeUrl = editCompanyZfb.getText().toString();
        requestBean.alipayLogonId = qrCodeUrl;
        // The regex \\n matches a literal backslash followed by n, so the escaped newlines Gson
        // writes inside JSON strings are removed: a value "a\nb" is sent as "ab".
        String data = GsonUtils.getGson().toJson(requestBean).replaceAll("\\\\n", "");
        postInfo(data);
    }

    private void postInfo(String json) {
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().zftEntryInfoSaveUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);
        request.execute(new DialogCallback<String>(this, json, true) {
            @Override
            public void onSuccess(Response<String> response) {
                WsEntryInfoSaveBean wsEntryInfoSaveBean = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoSaveBean.class);
                // A body that Gson parses to null, for example an empty response, ends the
                // callback without any message.
                if (wsEntryInfoSaveBean == null) return;
                // Status 200 opens the success screen with the parsed bean as an extra, 499 calls
                // AppUtils.logoutAndGoToLogin, and every other status shows the server's message
                // as a toast.
                switch (wsEntryInfoSaveBean.getStatus()) {
                    case 200:
                        ARouter.getInstance().build("/navigateTo/AlipayEnterSubmitSucActivity").withSerializable("wsEntryInfoSaveBean", wsEntryInfoSaveBean).navigation();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ZftUnitBankInfoActivity.this, true);
                        break;
                    default:
                        ZftUnitBankInfoActivity.this.showToast(wsEntryInfoSaveBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The entered text and requestBean are left as they are, so the user can tap
                // submit again after this message.
                ZftUnitBankInfoActivity.this.showToast("提交失败，请稍后重试！");
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zft_unit_bank_info);
        // Binding must come before initView, which reads tvTitle, stepViewLayout, editCompanyZfb
        // and btnNextStep.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tv_title, R.id.btn_next_step, R.id.tv_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.tv_previous:
                finish();
                break;
            case R.id.btn_next_step:
                // A true result from clickGuard drops the tap before anything is serialized or
                // sent.
                if (clickGuard.check()) {
                    return;
                }
                submitInfo();
                break;
        }
    }

    private void prepareData() {

    }


    /**
     * Keeps btnNextStep in step with the field: any non-empty text (length 1 or more) enables it
     * with the pressed background, and clearing the field to length 0 disables it with the grey
     * background.
     */
    class NextButtonWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field itself rather than s; both refer to the same text, since this
            // watcher is attached only to editCompanyZfb.
            int length = editCompanyZfb.getText().toString().length();
            if (length > 0) {
                ButtonUtils.setButtonState(btnNextStep, true, R.drawable.shape_next_step_press);
            } else {
                ButtonUtils.setButtonState(btnNextStep, false, R.drawable.shape_next_step_gray_bg);
            }
        }
    }

}
