/*
 * Displays the review progress of a WeChat-pay merchant application and lets the user fix or sign
 * it. Each onResume posts to the progress endpoint. Status 200 goes to showProgress, which fills
 * the hint text, the failure reason, a four-step indicator and, when a sign URL exists, its QR
 * code. Status 499 is handed to the token-expiry handler, and any other status shows the server
 * message. When editing is allowed, entry info is loaded as well, and the modify button opens the
 * modify screen only after that load returned status 200.
 */
package com.galmeto.dripopcircle.business.entering.wxrz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.widget.StepViewLayoutDown;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class WxCheckStatusActivity extends BaseActivity {
    public static final String TAG = WxCheckStatusActivity.class.getSimpleName();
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
    @BindView(R.id.iv_code)
    ImageView ivWxSignCode;
    @BindView(R.id.tv_sign_attention)
    TextView tvSignAttention;
    @BindView(R.id.tv_sign_url)
    TextView tvSignUrl;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;

    /**
     * Set only by loadEntryInfo and kept only for status 200; it is passed to the modify screen as
     * a Serializable extra.
     */
    private WsEntryInfoBean entryInfo;

    /**
     * Its check() returning true makes onViewClicked ignore a modify-button click; the other
     * buttons do not consult it.
     */
    private RateLimiter clickGuard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_check_status);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs from onCreate after binding, so clickGuard exists before any click can reach
     * onViewClicked.
     */
    private void initView() {
        tvTitle.setText("商家审核");

        clickGuard = new RateLimiter();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the status after the user returns from the modify
        // screen.
        loadProgress();
        super.onResume();
    }

    /**
     * Expects a non-null body and hint list, since both are read without null checks.
     */
    private void showProgress(WsProgressInfoBean wxProgressInfoBean) {
        WsProgressInfoBean.BodyBean body = wxProgressInfoBean.getBody();

        List<String> hintList = body.getHintList();
        // Each hint is followed by a newline: for ["A", "B"] the text is "A\nB\n". An empty list
        // leaves the attention text empty.
        String attentions = "";
        for (int i = 0; i < hintList.size(); i++) {
            attentions += hintList.get(i) + "\n";
        }
        tvAttention.setText(attentions);

        if (body.getIsShowOper() == 1) {//修改资料
            sbModifyData.setVisibility(View.VISIBLE);
            // Entry info is fetched again on each progress load that allows editing, so entryInfo
            // tracks the latest server data.
            loadEntryInfo();
        } else {
            sbModifyData.setVisibility(View.GONE);
        }

        String auditFailText;
        // When isFail is not 1, tvFailureReason is hidden. The
        // server text is rendered as HTML.
        if (1 == body.getIsFail()) {
            auditFailText = body.getAuditFailText();
            // A failure flag with an empty reason still hides the reason view rather than showing
            // an empty line.
            if (!TextUtils.isEmpty(auditFailText)) {
                tvFailureReason.setVisibility(View.VISIBLE);
                tvFailureReason.setText(Html.fromHtml(auditFailText));
            } else {
                tvFailureReason.setVisibility(View.GONE);
            }
        } else {
            tvFailureReason.setVisibility(View.GONE);
        }

        showStepView(body);

        String signUrl = body.getSignUrl();

        // With no sign URL this branch is skipped and llSign's visibility is not changed here.
        if (!TextUtils.isEmpty(signUrl)) {
            llSign.setVisibility(View.VISIBLE);
            // Encodes the URL as a 288×288 pixel QR bitmap that users can scan or screenshot.
            Bitmap weChatBitmap = QrCodeUtils.createQrCode(signUrl, 288, 288, null);
            tvSignUrl.setText(signUrl);
            ivWxSignCode.setImageBitmap(weChatBitmap);
            Spanned spanned = Html.fromHtml("请用微信<font color=#1b90f0>打开签约链接</font>或<font color=#1b90f0>扫描二维码</font>，完成在线签约<br>(可截屏至相册)");
            tvSignAttention.setText(spanned);
        }
    }

    /**
     * Builds a new indicator on each call; removeAllViews keeps repeated resumes from stacking
     * several indicators in the frame.
     */
    private void showStepView(WsProgressInfoBean.BodyBean body) {

        frameLayout.removeAllViews();
        StepViewLayoutDown stepView = new StepViewLayoutDown(this);

        String[] menus = new String[4];
        int flowStep = body.getFlowStep();//进度

        int isFail = body.getIsFail();

        // flowStep counts from 1 while the view's positions count from 0, hence the minus one.
        stepView.setComplectingPosition(flowStep - 1);//响应选中位置
        menus[0] = "提交申请";
        menus[1] = "示例公司审核";
        menus[2] = "微信支付审核";
        menus[3] = "入驻成功";
        // 进度5、6按第3步显示，只替换第3步的文字
        if (5 == flowStep) {
            // For flowStep 5 only the third label changes and flowStep becomes 3, so the icon loop
            // below marks the first three steps as done.
            menus[2] = getResources().getString(R.string.wx_check_wait_confirm);
            flowStep = 3;
        }
        if (6 == flowStep) {
            menus[2] = getResources().getString(R.string.wx_check_verify);
            flowStep = 3;
        }

        // All four icons start as not reached. The loop then marks the first flowStep icons as
        // done: flowStep 2 gives done, done, not reached, not reached. After remapping, flowStep
        // must be at most 4 or the loop runs past the array.
        Drawable[] drawables = new Drawable[]{ContextCompat.getDrawable(this, R.drawable.down_un_ing),
                ContextCompat.getDrawable(this, R.drawable.down_un_ing),
                ContextCompat.getDrawable(this, R.drawable.down_un_ing),
                ContextCompat.getDrawable(this, R.drawable.down_un_ing)};

        for (int i = 0; i < flowStep; i++) {
            drawables[i] = ContextCompat.getDrawable(this, R.drawable.suc);
        }

        // On failure the current step's icon becomes the error icon and that step is marked for
        // attention: flowStep 2 with isFail 1 gives done, error, not reached, not reached. This
        // needs flowStep of at least 1.
        if (isFail == 1) {
            drawables[flowStep - 1] = ContextCompat.getDrawable(this, R.drawable.error);
            stepView.setAttentionPosition(flowStep - 1);
        }

        stepView.setStepViewTexts(menus, flowStep - 2)//设置总步骤数,依据字符串信息进行判断文本的显示位置
                .setTextSize(10)//设置StepsView text字体大小;
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsViewIndicator完成线的颜色;
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cccccc))//设置StepsViewIndicator未完成线的颜色;
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_208fec))//设置StepsView text完成的颜色;
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_999999))//设置StepsView text未完成的颜色;
                .setStepViewAttentionTextColor(ContextCompat.getColor(this, R.color.color_ff0606))
                .setStepsViewIndicatorDefaultIcon(drawables);//设置StepsViewIndicator默认图标

        frameLayout.addView(stepView);
    }


    /**
     * Posts an empty JSON body, tagged with this activity, so requests can be grouped or cancelled
     * by that tag.
     */
    private void loadProgress() {
        PostRequest<String> postRequest = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().wxProgressInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("");
        postRequest.execute(new DialogCallback<String>(this, "", true) {

            @Override
            public void onError(Response<String> response) {

                super.onError(response);

            }

            @Override
            public void onSuccess(Response<String> response) {
                // A null result, which Gson returns for an empty body, ends the callback with no
                // UI change.
                WsProgressInfoBean wxProgressInfoBean = GsonUtils.getGson().fromJson(response.body(), WsProgressInfoBean.class);
                if (wxProgressInfoBean == null) {
                    return;
                }
                int status = wxProgressInfoBean.getStatus();
                switch (status) {
                    case 499:
                        AppUtils.handleTokenExpired(WxCheckStatusActivity.this, true);
                        break;
                    case 200:
                        showProgress(wxProgressInfoBean);
                        break;
                    default:
                        showToast(wxProgressInfoBean.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Same request pattern as loadProgress but against the entry-info endpoint. Its result only
     * sets entryInfo for the modify button.
     */
    private void loadEntryInfo() {
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().wxEntryInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(this, "") {

                    @Override
                    public void onError(Response<String> response) {

                        super.onError(response);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // entryInfo is kept only for status 200, so after any other status or a
                        // null parse the modify button shows the error toast.
                        entryInfo = GsonUtils.getGson().fromJson(response.body(), WsEntryInfoBean.class);
                        if (entryInfo == null) {
                            return;
                        }
                        int status = entryInfo.getStatus();
                        if (status != 200) {
                            entryInfo = null;
                        }
                        // Only 499 goes on to token handling; other non-200 statuses just leave
                        // entryInfo null.
                        if (status != 499) {
                            return;
                        }
                        AppUtils.handleTokenExpired(WxCheckStatusActivity.this, true);
                    }});
    }

    /**
     * One handler serves three ids; tv_copy_url has no field and is bound only for this click.
     */
    @OnClick({R.id.tv_title, R.id.sb_modify_data,R.id.tv_copy_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_copy_url:
                //得到剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tvSignUrl currently shows; that text is set only when
                // showProgress found a sign URL.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", tvSignUrl.getText()));
                showToast("复制成功!");
                break;
            case R.id.sb_modify_data:
                // Only the modify button is rate-limited, because it starts navigation to another
                // screen.
                if (clickGuard.check()) {
                    return;
                }
                // entryInfo stays null until loadEntryInfo has parsed a 200 response.
                if (entryInfo == null) {
                    showToast("获取数据出错，请稍后重试！");
                    return;
                }
                // Opens the route "/navigateTo/WxModifyEntryTypeActivity" with the loaded entry
                // info under the key "type_modify".
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/navigateTo/WxModifyEntryTypeActivity")
                    .withSerializable("type_modify", entryInfo)
                    .navigation();
                break;
        }
    }

}
