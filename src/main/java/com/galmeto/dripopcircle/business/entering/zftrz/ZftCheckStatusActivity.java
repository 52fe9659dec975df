/*
 * Shows a merchant's review progress. Each time the screen resumes, it posts to the progress
 * endpoint, and a status of 200 fills the hint text, the failure text and a rebuilt four-step
 * indicator. When the reply asks for the modify action, it also fetches the entry info into
 * entryInfo. The modify button then passes that bean to the route handled by
 * ZftModifyEnterTypeActivity under the "type_modify" key. A 499 status from either request logs
 * the user out and opens login; other statuses in the progress reply show the server's message as
 * a toast.
 */
package com.galmeto.dripopcircle.business.entering.zftrz;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.bean.ZftProgressInfoBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.widget.StepViewLayoutDown;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class ZftCheckStatusActivity extends BaseActivity  {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sb_modify_data)
    SuperButton sbModifyData;
    public static final String TAG = ZftCheckStatusActivity.class.getSimpleName();
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_failure_reason)
    TextView tvFailure;
    @BindView(R.id.frame_layout)
    FrameLayout mFrame;
    /**
     * Created in initView; a true result from check() makes the modify click return early.
     */
    private RateLimiter clickFilter;
    /**
     * Set only by an entry-info reply with status 200 and null after any other status, so the
     * modify button shows an error toast until such a reply arrives.
     */
    private WsEntryInfoBean entryInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_enter_check_status);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商家审核");

        clickFilter = new RateLimiter();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not only the first, so the status is fetched again when the user
        // returns, for example from the modify flow.
        loadProgress();
        super.onResume();
    }


    private void renderProgress(ZftProgressInfoBean wsProgressInfoBean) {

        ZftProgressInfoBean.BodyBean bodyBean = wsProgressInfoBean.getBody();
        List<String> hintList = bodyBean.getHintList();
        // Each hint is followed by a newline, so hints a and b give "a", newline, "b", newline; an
        // empty list leaves the text empty.
        String hint = "";
        for (int i = 0;i<hintList.size();i++) {
            hint = hint + hintList.get(i) + "\n";
        }
        tvAttention.setText(hint);

        int isShowOper = bodyBean.getIsShowOper();
        // A value of 1 shows the modify button and starts the entry-info fetch; any other value
        // hides the button.
        if (isShowOper == 1) {
            sbModifyData.setVisibility(View.VISIBLE);
            //获取入驻信息
            loadEntryInfo();
        } else {
            sbModifyData.setVisibility(View.GONE);
        }

        // When isFail is not 1, tvFailure is hidden.
        int isFail = bodyBean.getIsFail();
        if (isFail == 1) {
            String auditFailText = bodyBean.getAuditFailText();
            if (!TextUtils.isEmpty(auditFailText)) {
                // The failure text is rendered as HTML; a blank reason hides the view even when
                // isFail is 1.
                tvFailure.setVisibility(View.VISIBLE);
                tvFailure.setText(Html.fromHtml(auditFailText));
            } else {
                tvFailure.setVisibility(View.GONE);
            }
        } else {
            tvFailure.setVisibility(View.GONE);
        }

        showStepView(bodyBean);

    }


    private void loadProgress() {
        // Posts an empty JSON body; tagging the request with this activity lets it be cancelled by
        // that tag.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().zftProgressInfoUrl)
                .tag(this).isSpliceUrl(true).upJson("");
        request.execute(new DialogCallback<String>(this,"",true) {
            @Override
            public void onSuccess(Response<String> response) {
                ZftProgressInfoBean wsProgressInfoBean = GsonUtils.getGson().fromJson(response.body(), ZftProgressInfoBean.class);
                // A body that Gson parses to null, such as an empty one, is ignored, and the
                // previous display stays as it was.
                if (wsProgressInfoBean == null) return;

                int status = wsProgressInfoBean.getStatus();
                switch (status) {
                    case 200:
                        renderProgress(wsProgressInfoBean);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ZftCheckStatusActivity.this, true);
                        break;
                    default:
                        showToast(wsProgressInfoBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    private void showStepView(ZftProgressInfoBean.BodyBean bodyBean) {
        // The indicator is rebuilt from scratch on each reply, and clearing the frame first keeps
        // repeated resumes from stacking indicators.
        this.mFrame.removeAllViews();
        StepViewLayoutDown stepViewLayoutDown = new StepViewLayoutDown(this);
        int step = bodyBean.getFlowStep();
        int isFail = bodyBean.getIsFail();
        int isShowConfirm = bodyBean.getIsShowConfirm();
        // flowStep counts from 1 and positions from 0, hence step - 1; the array indexes below
        // expect step to be from 1 to 4.
        stepViewLayoutDown.setComplectingPosition(step - 1);
        String[] stepsTitle = new String[] {"提交申请", "示例公司审核", "支付宝审核", "入驻成功"};

        // While step 3 waits for confirmation, the third title is replaced by a string resource.
        if ( 3 == step && 1 == isShowConfirm) {
            stepsTitle[2] = getString(R.string.zfb_check_wait_confirm);
        }

        Drawable[] iconStates = new Drawable[]{
                ContextCompat.getDrawable(this,R.drawable.down_un_ing),
                ContextCompat.getDrawable(this,R.drawable.down_un_ing),
                ContextCompat.getDrawable(this,R.drawable.down_un_ing),
                ContextCompat.getDrawable(this,R.drawable.down_un_ing)
        };
        // Marks the first step icons as done; for step 3, indexes 0 to 2 get suc and index 3 keeps
        // down_un_ing.
        for (int i = 0; i< step;i++) {
            iconStates[i] = ContextCompat.getDrawable(this, R.drawable.suc);
        }
        // On failure, the current step (index 2 for step 3) gets the error icon in place of suc
        // and is set as the attention position.
        if (isFail == 1) {
            iconStates[step-1] = ContextCompat.getDrawable(this,R.drawable.error);
            stepViewLayoutDown.setAttentionPosition(step-1);
        }

        stepViewLayoutDown.setStepViewTexts(stepsTitle,step-2)
                .setTextSize(10)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this,R.color.color_208fec))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this,R.color.color_cccccc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this,R.color.color_208fec))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this,R.color.color_999999))
                .setStepViewAttentionTextColor(ContextCompat.getColor(this,R.color.color_ff0606))
                .setStepsViewIndicatorDefaultIcon(iconStates);
        this.mFrame.addView(stepViewLayoutDown);
    }

    /**
     * 获取入驻信息
     */
    private void loadEntryInfo() {


        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().zftEntryInfoUrl)
                .tag(this).isSpliceUrl(true).upJson("");
        request.execute(new DialogCallback<String>(this,"") {

            @Override
            public void onSuccess(Response<String> response) {
                // entryInfo keeps the parsed bean only for status 200. A 499 additionally
                // sends the user to login.
                WsEntryInfoBean bean = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoBean.class);
                if (bean == null) return;
                int status = bean.getStatus();
                entryInfo = status == 200 ? bean : null;
                if (status == 499) {
                    AppUtils.logoutAndGoToLogin(ZftCheckStatusActivity.this, true);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    @OnClick({R.id.tv_title, R.id.sb_modify_data})
    public void onViewClicked(View view) {
        // Both ids arrive through the debounced listeners set up in the view binding; the modify
        // case adds its own rate check on top.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.sb_modify_data:
                if (clickFilter.check()) return;
                if (entryInfo == null) {
                    showToast("获取数据出错，请稍后重试！");
                    return;
                }
                // The bean goes as a Serializable extra under type_modify, which
                // ZftModifyEnterTypeActivity reads in its initView.
                ARouter.getInstance().build("/navigateTo/AlipayModifyEnterTypeActivity")
                        .withSerializable("type_modify",entryInfo)
                        .navigation();
                break;
        }
    }
}
