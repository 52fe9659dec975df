/*
 * Shows a merchant onboarding review screen. Each time the screen resumes, it posts to a progress
 * endpoint, and a 200 reply goes to showProgress, which rebuilds a four-step indicator in mFrame
 * and shows or hides the modify, amount-verify, sign and repair areas from getIsShowOper and
 * getOtherFlag. Each button click except the title first passes the shared RateLimiter, then
 * either routes with ARouter or posts another request; a successful amount check reloads progress.
 * entryInfo is filled only when otherFlag is 1 and feeds the modify button, while repairUrl comes
 * from each progress reply and feeds the repair button. All four requests send status 499 to
 * AppUtils.logoutAndGoToLogin.
 */
package com.galmeto.dripopcircle.business.entering.wsrz;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.bean.WsProgressInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.StepViewLayoutDown;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 商家入驻的审核界面
 */
public class WsCheckStatusActivity extends BaseActivity {

    public static final String TAG = WsCheckStatusActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sb_modify_data)
    SuperButton sbModifyData;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_failure_reason)
    TextView tvFailure;
    @BindView(R.id.tv_account_no)
    SuperTextView stvAccountInfo;
    @BindView(R.id.frame_layout)
    FrameLayout mFrame;

    @BindView(R.id.ll_ws_verify)
    LinearLayout llVerify;
    @BindView(R.id.sb_go_sign)
    SuperButton sbSign;
    @BindView(R.id.edit_receive_money_amount)
    EditText editReceiveMoney;//收款金额
    @BindView(R.id.tv_verify_fail)
    TextView tvVerifyFail;

    @BindView(R.id.ll_repair)
    LinearLayout llRepair;//修复原因
    @BindView(R.id.tv_repair_fail)
    TextView tvRepairFail;

    /**
     * Checked first by the submit, sign, modify and repair branches; when check() returns true the
     * click is dropped with no feedback.
     */
    private RateLimiter clickGuard;//防止极短时间内重复多次点击

    /**
     * Null until loadEntryInfo gets a 200 reply, and set back to null by any other status, so a
     * non-null value is always the last accepted reply.
     */
    private WsEntryInfoBean entryInfo;//入驻信息数据

    /**
     * Replaced by every successful progress load and may be empty, in which case the repair click
     * does nothing.
     */
    private String repairUrl;//跳转到修复界面的地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_status);
        // Binding must come before initView, which writes to tvTitle; the first load is left to
        // onResume, which also runs on first show.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the front, so after the modify, sign or repair screens close,
        // the visible state comes from the server again.
        loadProgress();
        super.onResume();
    }

    private void initView(){
        tvTitle.setText("商家审核");
        clickGuard = new RateLimiter();
    }

    /**
     * The title acts as a back button and skips clickGuard; every other branch is throttled.
     */
    @OnClick({R.id.tv_title, R.id.sb_modify_data, R.id.sb_go_sign, R.id.sb_submit_verify, R.id.sb_repair})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.sb_submit_verify://提交审核
                if (clickGuard.check()) return;
                // Empty text and text that Double.valueOf cannot parse are rejected here.
                String amountStr = editReceiveMoney.getText().toString();
                if(TextUtils.isEmpty(amountStr)){
                    showToast("请填写正确的收款金额");
                    return;
                }
                Double amount;
                try {
                    amount = Double.valueOf(amountStr);
                } catch (NumberFormatException e) {
                    showToast("请填写正确的收款金额");
                    return;
                }
                // Any text Double.valueOf accepts is sent as is, for example "12.50" becomes 12.5;
                // no range check happens here.
                submitVerify(amount);
                break;
            case R.id.sb_go_sign://跳转签约
                if (clickGuard.check()) return;
                requestSignUrl();
                break;
            case R.id.sb_modify_data://修改资料
                if (clickGuard.check()) return;
                // Null here means otherFlag was not 1 on the last load, loadEntryInfo has not
                // replied yet, or its reply was not 200.
                if(entryInfo == null){
                    showToast("获取数据出错，请稍后重试！");
                    return;
                }
                ARouter.getInstance().build("/navigateTo/WSModifyEntryTypeActivity")
                        .withSerializable("type_modify",entryInfo)
                        .navigation();
                break;
            case R.id.sb_repair: //修复原因
                if (clickGuard.check()) return;
                // Unlike the modify branch, an empty URL returns without a toast.
                if(TextUtils.isEmpty(repairUrl)){
                    return;
                }
                ARouter.getInstance().build("/navigateTo/WsRepairActivity")
                        .withSerializable("linkUrl",repairUrl)
                        .navigation();
                break;
        }
    }

    /**
     * 请求签约页面的地址，成功后跳转到该页面
     */
    private void requestSignUrl(){
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String params = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().wstlSignUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(params)
                .execute(new DialogCallback<String>(this,params,true) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null parse result, as Gson gives for an empty body, ends the callback
                        // with no message.
                        ResultBean baseBean = GsonUtils.getGson().fromJson(response.body(),ResultBean.class);
                        if(baseBean == null)return;
                        int status = baseBean.getStatus();
                        if (status == 200) {
                            // 数据正常
                            String goUrl = baseBean.getBody().getTheUrl();
                            // A 200 reply without a URL also ends silently.
                            if(TextUtils.isEmpty(goUrl))return;
                            ARouter.getInstance().build("/navigateTo/activityWebActivity")
                                    .withSerializable("linkUrl",goUrl)
                                    .navigation();
                        } else if (status == 499) {
                            //登录过期
                            AppUtils.logoutAndGoToLogin(WsCheckStatusActivity.this,true);
                        } else {
                            // Any status other than 200 and 499 shows the server's message as a
                            // toast.
                            showToast(baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取状态流程
     */
    private void loadProgress() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String params = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().wstlProgressInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(params)
                .execute(new DialogCallback<String>(this,params,true) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WsProgressInfoBean progressInfoBean = GsonUtils.getGson().fromJson(response.body(),WsProgressInfoBean.class);
                        if(progressInfoBean == null)return;
                        int status = progressInfoBean.getStatus();
                        // Only a 200 reply changes the screen; on any other outcome the areas stay
                        // as the previous load left them.
                        if (status == 200) {
                            // 数据正常
                            showProgress(progressInfoBean);
                        } else if (status == 499) {
                            //登录过期
                            AppUtils.logoutAndGoToLogin(WsCheckStatusActivity.this,true);
                        } else {
                            showToast(progressInfoBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 展示进度
     */
    private void showProgress(WsProgressInfoBean progressInfoBean) {
        // Requires a non-null body and hint list, since both are dereferenced without checks.
        WsProgressInfoBean.BodyBean dataBean = progressInfoBean.getBody();
        String contentHint = "";
        this.repairUrl = dataBean.getTlblUrl();
        List<String> hintList = dataBean.getHintList();
        // Joins the hints one per line with a trailing newline, for example ["a", "b"] gives
        // "a\nb\n", and an empty list gives "".
        for(int i = 0;i < hintList.size();i++){
            contentHint = contentHint + hintList.get(i) + "\n";
        }
        buildStepView(dataBean);
        tvAttention.setText(contentHint);
        int accountType = dataBean.getIsShowOper();//是否可操作入驻信息，1为可操作
        int verifyType = dataBean.getOtherFlag();//审核状态
        // With operation allowed, otherFlag picks one area: 1 shows modify and loads entry info, 2
        // shows the amount-verify panel with the account text, 3 or 4 shows sign, and 6 shows
        // repair. Any other flag, such as 5, leaves all four areas as they were before.
        if(accountType == 1){//说明可以操作
            if(verifyType == 1){
                sbModifyData.setVisibility(View.VISIBLE);
                llVerify.setVisibility(View.GONE);
                sbSign.setVisibility(View.GONE);
                llRepair.setVisibility(View.GONE);
                // The only caller of loadEntryInfo, so entryInfo is refreshed only while otherFlag
                // is 1 and keeps its old value when a later load has another flag.
                loadEntryInfo();
            } else if(verifyType == 2){
                llVerify.setVisibility(View.VISIBLE);
                stvAccountInfo.setRightString(dataBean.getAccountIno());
                sbModifyData.setVisibility(View.GONE);
                sbSign.setVisibility(View.GONE);
                llRepair.setVisibility(View.GONE);
            } else if(verifyType == 3 || verifyType == 4){
                sbSign.setVisibility(View.VISIBLE);
                llVerify.setVisibility(View.GONE);
                sbModifyData.setVisibility(View.GONE);
                llRepair.setVisibility(View.GONE);
            } else if(verifyType == 6){//需要修复
                llRepair.setVisibility(View.VISIBLE);
                String repairReasonStr = dataBean.getFailText();
                // An empty failText keeps whatever text tvRepairFail showed before.
                if(!TextUtils.isEmpty(repairReasonStr)){
                    tvRepairFail.setText(Html.fromHtml(repairReasonStr));
                }
                sbSign.setVisibility(View.GONE);
                llVerify.setVisibility(View.GONE);
                sbModifyData.setVisibility(View.GONE);
            }
        } else {
            // Without permission to operate, all four areas are hidden whatever otherFlag is.
            llVerify.setVisibility(View.GONE);
            sbSign.setVisibility(View.GONE);
            llRepair.setVisibility(View.GONE);
            sbModifyData.setVisibility(View.GONE);
        }
        // tvFailure is updated only for verifyType 1, and this runs even when accountType is not
        // 1. In other states it is hidden.
        if(verifyType == 1){
           if(!TextUtils.isEmpty(dataBean.getFailText())){
               tvFailure.setVisibility(View.VISIBLE);
               tvFailure.setText(Html.fromHtml(dataBean.getFailText()));
           } else {
               tvFailure.setVisibility(View.GONE);
           }
        } else {
            tvFailure.setVisibility(View.GONE);
        }
    }

    private void buildStepView(WsProgressInfoBean.BodyBean dataBean) {
        // Clearing first keeps repeated loads from stacking several indicators in the frame.
        mFrame.removeAllViews();
        StepViewLayoutDown stepsViewAlert = new StepViewLayoutDown(this);

        int flowStepData = dataBean.getFlowStep();//进度码
        int otherFlagData = dataBean.getOtherFlag();//内部码

        // Steps are counted from 1 on the server and from 0 here, so flowStep 3 marks index 2.
        int completePosition = dataBean.getFlowStep()-1;
        stepsViewAlert.setComplectingPosition(completePosition);

        // Only at flowStep 3 is the third label replaced by otherFlag 2, 3, 4 or 6; any other flag
        // keeps the default label.
        String[] texts = new String[]{"提交申请", "示例公司审核", "网商审核", "入驻成功"};
        if(3 == flowStepData){//说明卡在网商审核的流程中
            if(2 == otherFlagData){//待审核
                texts[2] = getResources().getString(R.string.wsjh_wait_verify);
            } else if(3 == otherFlagData){//待签约
                texts[2] = getResources().getString(R.string.wsjh_wait_sign);
            } else if(4 == otherFlagData){//签约失败
                texts[2] = getResources().getString(R.string.wsjh_sign_fail);
            } else if(6 == otherFlagData){//需要修复
                texts[2] = getResources().getString(R.string.wsjh_sign_repair);
            }
        }

        Drawable[] drawables = new Drawable[]{ContextCompat.getDrawable(this, R.drawable.down_un_ing), ContextCompat.getDrawable(this, R.drawable.down_un_ing),ContextCompat.getDrawable(this, R.drawable.down_un_ing), ContextCompat.getDrawable(this, R.drawable.down_un_ing)};

        // Marks the first flowStep icons done, for example flowStep 3 sets indexes 0 to 2, so
        // flowStep must stay within 0 to 4 for the four-entry array.
        for (int i = 0; i < flowStepData; i++) {//确定成功的
            drawables[i] = ContextCompat.getDrawable(this, R.drawable.suc);
        }

        // Flags 1 and 4 turn the current step into the error icon and attention position, for
        // example flowStep 3 with flag 4 gives index 2. This needs flowStep of at least 1 in those
        // states.
        if(otherFlagData == 1 || otherFlagData == 4){//失败的状态
            int failPosition = flowStepData - 1;
            drawables[failPosition] = ContextCompat.getDrawable(this, R.drawable.error);
            stepsViewAlert.setAttentionPosition(failPosition);
        }

        // flowStep-2 is passed with the labels, for example 1 when flowStep is 3.
        stepsViewAlert
                .setStepViewTexts(texts,flowStepData-2)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepViewAttentionTextColor(ContextCompat.getColor(this, R.color.color_ff0606))
                .setStepsViewIndicatorDefaultIcon(drawables);

        mFrame.addView(stepsViewAlert);

    }

    /**
     * 获取入驻信息
     */
    private void loadEntryInfo() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String params = GsonUtils.getGson().toJson(requestBean);

        // Unlike the other three requests, the callback is built without the third true argument.
        OkGo.<String>post(ApiUrls.getInstance().wstlAccountInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(params)
                .execute(new DialogCallback<String>(this,params) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a 200 response is kept, so the modify click shows the retry toast
                        // after any other; 499 also logs out.
                        entryInfo = GsonUtils.getGson().fromJson(response.body(),WsEntryInfoBean.class);
                        // A null parse result leaves entryInfo null, so the modify click shows the
                        // retry toast.
                        if(entryInfo == null)return;
                        int status = entryInfo.getStatus();
                        if (status != 200) entryInfo = null;
                        if (status == 499) {//登录过期
                            AppUtils.logoutAndGoToLogin(WsCheckStatusActivity.this,true);
                        }
                    }
                });
    }

    /**
     * 提交金额进行数据校验
     * @param money 收款金额
     */
    private void submitVerify(Double money){
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // The amount is set on the request bean before it is serialised, so it is part of the
        // posted JSON.
        requestBean.money = money;
        String params = GsonUtils.getGson().toJson(requestBean);

        OkGo.<String>post(ApiUrls.getInstance().wstlKybMatchUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(params)
                .execute(new DialogCallback<String>(this,params,true) {
                    @Override
                    public void onError(Response<String> response) {
                        // Does not call super, so only the response message is shown, unlike the
                        // other requests.
                        showToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean baseBean = GsonUtils.getGson().fromJson(response.body(),ResultBean.class);
                        if(baseBean == null)return;
                        int status = baseBean.getStatus();
                        if (status == 200) {
                            // 数据正常
                            loadProgress();
                        } else if (status == 499) {
                            //登录过期
                            AppUtils.logoutAndGoToLogin(WsCheckStatusActivity.this,true);
                        } else if (status == 500) {
                            // 校验失败
                            String message = baseBean.getMessage();
                            // Only status 500 gives feedback, and it goes into tvVerifyFail
                            // instead of a toast. An empty message keeps the earlier text, and
                            // statuses other than 200, 499 and 500 are ignored.
                            if(!TextUtils.isEmpty(message)){
                                tvVerifyFail.setText(message);
                            }
                        }
                    }
                });
    }

}
