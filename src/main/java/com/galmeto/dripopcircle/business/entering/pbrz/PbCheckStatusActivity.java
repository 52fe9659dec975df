/*
 * Shows a merchant's entry-review progress and, when the server allows it, lets the user reopen
 * the entry to change it. Each onResume posts a progress request, and a status-200 reply drives
 * renderProgress, which fills the hint text, the failure reason, the step indicator and the modify
 * button. When that reply allows changes, a second request fetches the entry details into
 * entryInfo. The modify button later passes entryInfo on to the entry-type screen. A 499 status in
 * either reply logs the user out and opens login.
 */
package com.galmeto.dripopcircle.business.entering.pbrz;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.bean.WsProgressInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.StepViewLayoutDown;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * 入驻状态展示
 */

public class PbCheckStatusActivity extends BaseActivity {

    public static final String TAG = PbCheckStatusActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.sb_modify_data)
    SuperButton sbModifyData;
    @BindView(R.id.tv_failure_reason)
    TextView tvFailureReason;
    @BindView(R.id.tv_attention)
    TextView tvAttention;

    private RateLimiter debouncer;//防连点
    /**
     * Written only from network callbacks and read on the modify click, so it can be stale or null
     * at click time. It is refreshed each time a render calls loadEntryInfo.
     */
    private WsEntryInfoBean entryInfo;//入驻基本信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_check_status);
        ButterKnife.bind(this);
        // Must follow bind, since initView writes to the bound tvTitle.
        initView();
    }

    private void initView() {
        tvTitle.setText("商家审核");
        debouncer = new RateLimiter();
    }

    @Override
    protected void onResume() {
        // Polling here rather than in onCreate refreshes the status each time the user comes back,
        // for example from the modify flow.
        loadProgress();
        super.onResume();
    }

    private void renderProgress(WsProgressInfoBean wsProgressInfoBean) {
        WsProgressInfoBean.BodyBean bodyBean = wsProgressInfoBean.getBody();

        // Joins the hints with a newline after each one. For ["a", "b"] the text becomes "a\nb\n",
        // and an empty list clears the view.
        String attention = "";
        List<String> hintList = bodyBean.getHintList();
        for (int i = 0; i < hintList.size(); i++) {
            attention = attention + hintList.get(i) + "\n";
        }
        tvAttention.setText(attention);

        // A value of 1 shows the button and triggers a fresh entry-info fetch. Any other value
        // hides the button but leaves an earlier entryInfo in place.
        if (bodyBean.getIsShowOper() == 1) {
            sbModifyData.setVisibility(View.VISIBLE);
            loadEntryInfo();
        } else {
            sbModifyData.setVisibility(View.GONE);
        }

        // The failure reason is shown only when isFail == 1 and hidden otherwise.
        if (bodyBean.getIsFail() == 1) {//入驻失败
            // An empty or null failure text hides the view even when the entry failed.
            if (!TextUtils.isEmpty(bodyBean.getAuditFailText())) {
                tvFailureReason.setVisibility(View.VISIBLE);
                // The text is parsed as HTML, so markup sent by the server is rendered rather than
                // shown literally.
                tvFailureReason.setText(Html.fromHtml(bodyBean.getAuditFailText()));
            } else {
                tvFailureReason.setVisibility(View.GONE);
            }
        } else {
            tvFailureReason.setVisibility(View.GONE);
        }

        // Rebuilt on every successful render, so the indicator always matches the latest flowStep
        // and isFail.
        showStepView(bodyBean);
    }

    private void loadProgress() {

        // Posts an empty JSON body, tagged with this activity so the request can be found by that
        // tag.
        PostRequest<String> req = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().wsProgressInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("");

        req.execute(new DialogCallback<String>(this, "", true) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // A reply that parses to null returns quietly and leaves the screen as it was.
                WsProgressInfoBean wsProgressInfoBean = GsonUtils.getGson().fromJson(response.body(), WsProgressInfoBean.class);
                if (wsProgressInfoBean == null) {
                    return;
                }
                switch (wsProgressInfoBean.getStatus()) {
                    case 200:
                        renderProgress(wsProgressInfoBean);
                        break;
                    case 499:
                        //未登录状态
                        AppUtils.logoutAndGoToLogin(PbCheckStatusActivity.this, true);
                        break;
                    default:
                        showToast(wsProgressInfoBean.getMessage());
                        break;
                }
            }
        });
    }

    private void showStepView(WsProgressInfoBean.BodyBean bodyBean) {
        // Clears the previous indicator so repeated resumes replace it instead of stacking copies.
        frameLayout.removeAllViews();
        StepViewLayoutDown stepViewLayoutDown = new StepViewLayoutDown(this);
        int flowStep = bodyBean.getFlowStep();
        int isFail = bodyBean.getIsFail();//入驻是否失败
        // flowStep is treated as the 1-based number of the step reached. Each index below
        // subtracts 1 or 2 from it.
        int position = flowStep;
        stepViewLayoutDown.setComplectingPosition(position - 1);
        String[] stepsTexts = new String[]{"提交申请", "示例公司审核", "入驻成功"};
        // Four slots for three step texts. The loop below can write past index 2 only when
        // flowStep is above 3.
        Drawable[] stepsDrawables = new Drawable[4];
        stepsDrawables[0] = ContextCompat.getDrawable(this, R.drawable.down_un_ing);
        stepsDrawables[1] = ContextCompat.getDrawable(this, R.drawable.down_un_ing);
        stepsDrawables[2] = ContextCompat.getDrawable(this, R.drawable.down_un_ing);
        // Marks the first flowStep icons as done. With flowStep 2, slots 0 and 1 get suc and slot
        // 2 keeps down_un_ing.
        for (int i = 0; i < position; i++) {
            stepsDrawables[i] = ContextCompat.getDrawable(this, R.drawable.suc);
        }
        // On failure, the icon of the reached step is swapped and that step is flagged. With
        // flowStep 2, slot 1 becomes error and attention position 1 is set.
        if (isFail == 1) {//失败
            stepsDrawables[position - 1] = ContextCompat.getDrawable(this, R.drawable.error);
            stepViewLayoutDown.setAttentionPosition(position - 1);
        }
        // The text index is two below flowStep, so flowStep 2 passes 0 and flowStep 1 passes -1.
        stepViewLayoutDown.setStepViewTexts(stepsTexts, position - 2)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))
                .setStepViewAttentionTextColor(ContextCompat.getColor(this, R.color.color_ff0606))
                .setStepsViewIndicatorDefaultIcon(stepsDrawables);
        frameLayout.addView(stepViewLayoutDown);
    }

    /**
     * Only a status-200 reply is stored, and 499 logs out. Any other status, or a reply that does
     * not parse, sets entryInfo to null, so the modify click shows the retry toast.
     */
    private void loadEntryInfo() {
        PostRequest<String> req = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().wsEntryInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("");
        // Unlike loadProgress, this callback is built without the third constructor argument.
        req.execute(new DialogCallback<String>(this, "") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Assigned straight to the field, so a parsed bean is visible before its status is
                // checked. The switch below clears it for a non-200 status.
                entryInfo = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoBean.class);
                if (entryInfo == null) {
                    return;
                }
                switch (entryInfo.getStatus()) {
                    case 200:
                        break;
                    case 499:
                        entryInfo = null;
                        //未登录状态
                        AppUtils.logoutAndGoToLogin(PbCheckStatusActivity.this, true);
                        break;
                    default:
                        entryInfo = null;
                        break;
                }
            }
        });
    }


    /**
     * One handler serves both bound views. The title acts as a back control.
     */
    @OnClick({R.id.sb_modify_data, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.sb_modify_data:
                // Drops the click when the limiter reports true, which stops repeated taps from
                // opening the next screen more than once.
                if (debouncer.check()) {
                    return;
                }
                // entryInfo is null if the fetch has not finished or has failed. It is also null
                // if isShowOper was never 1.
                if (entryInfo == null) {
                    showToast("获取数据出错，请稍后重试！");
                    return;
                }
                // The extra key "type_modify" is the one PbModifyEntryTypeActivity reads in its
                // initView.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/PbModifyEntryTypeActivity")
                        .withSerializable("type_modify", entryInfo)
                        .navigation();
                break;
            default:
                break;
        }
    }
}
