/*
 * Shows a QR code screen: on creation it paints the red title bar and posts an activity-info
 * request, and a 200 reply fills the QR image, a remote picture and the policy button. showActInfo
 * fills policyLink, businessId, policyHadefficeId and userId, and the click handler later reads
 * them, so the policy button acts only after a successful reply. A 499 status logs the user out
 * instead, and any other status shows the server message as a toast. Tapping the policy button
 * opens the link through ARouter, hides the new-version tip and records the current policy id for
 * this user and business.
 */
package com.galmeto.dripopcircle.business.jdlx;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.ActInfoBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.model.Response;

public class JDWebLxCodeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView        tvTitle;
    @BindView(R.id.tv_right)
    TextView        tvRight;
    @BindView(R.id.iv_qrcode)
    ImageView       ivQrcode;
    @BindView(R.id.tv_scan_attention)
    TextView        tvScanAttention;
    @BindView(R.id.iv_protocol_down)
    ImageView       ivProtocolDown;
    @BindView(R.id.frame_title_content)
    FrameLayout     frameTitleContent;
    @BindView(R.id.tv_policy_desc)
    TextView        tvPolicyDesc;
    @BindView(R.id.ll_policy)
    LinearLayout    llPolicy;
    @BindView(R.id.iv_new)
    ImageView       ivNewVersion;
    public static final String TAG = JDWebLxCodeActivity.class.getSimpleName();

    /**
     * Parsed reply of the info request; it stays null until onSuccess runs, and also when parsing
     * yields nothing.
     */
    private ActInfoBean actInfo;
    private String      policyLink;
    private Long        businessId;
    /**
     * Policy version id from the reply; it is checked against the stored value to decide on the
     * new-version tip and is written back on click.
     */
    private Long        policyHadefficeId;
    private Long        userId;

    private void initView() {
        tvTitle.setText("京东商城网页拉新");
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_e4191f));
        frameTitleContent.setBackgroundColor(getResources().getColor(R.color.color_e4191f));
    }

    /**
     * Runs only for a 200 reply, so actInfo is non-null here; a missing body leaves every view and
     * policy field untouched.
     */
    private void showActInfo() {
        ActInfoBean.BodyBean body = actInfo.getBody();
        if (body == null) {
            return;
        }
        policyLink = body.getPolicyLink();
        businessId = body.getBusinessId();
        policyHadefficeId = body.getPolicyHadefficeId();
        String prompt = body.getPrompt();

        // 用户Id
        UserBean userBean = UserPrefs.getUserInfo(this);
        userId = userBean.getUserId();
        // Without a user id the method stops before the policy button, the tip and the QR code are
        // set up.
        if (userId == null) {
            return;
        }
        if (!TextUtils.isEmpty(policyLink)) {
            tvRight.setText(getResources().getString(R.string.reward_policy));
            tvRight.setVisibility(View.VISIBLE);
        }

        // The key joins the two ids as text, e.g. userId 12 and businessId 3 give "123"; the click
        // handler writes under this same key.
        boolean isPolicyChanged = SpHelper.isPolicyChanged("" + userId + businessId, policyHadefficeId);
        // The tip appears only when the policy button above is shown.
        if (tvRight.getVisibility() == View.VISIBLE) {
            if (isPolicyChanged) {
                llPolicy.setBackgroundColor(getResources().getColor(R.color.color_e4191f));
                llPolicy.setVisibility(View.VISIBLE);
                tvPolicyDesc.setText(StringUtils.safeString(prompt));
                ivNewVersion.setVisibility(View.VISIBLE);
            }
        }

        final String qrcode = body.getQrcode();
        final String contenturl = body.getContenturl();

        // Only a non-empty code makes the image visible, but showQrCode is posted for an empty one
        // as well.
        if(!TextUtils.isEmpty(qrcode)){
            ivQrcode.setVisibility(View.VISIBLE);
        }
        // Runs the QR encode and the image load in a later main-thread message rather than inside
        // this response callback.
        Handler mainHandler = new Handler(activity.getMainLooper());
        mainHandler.post(()->{
            // 生成二维码
            showQrCode(qrcode, contenturl);
        });
    }

    /**
     * 获取活动信息
     */
    private void requestActInfo() {
        // Sends the base request bean as the JSON body, and the call is tagged with this activity.
        BaseRequestBean bean = BaseRequestBean.getInstance();
        String json = GsonUtils.getGson().toJson(bean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().jdWebLxActInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Kept in a field because showActInfo reads it from there instead of
                        // taking a parameter.
                        actInfo = GsonUtils.getGson().fromJson(response.body(), ActInfoBean.class);
                        if (actInfo == null) {
                            return;
                        }
                        int status = actInfo.getStatus();
                        switch (status) {
                            case 200:
                                // 处理数据
                                showActInfo();
                                break;
                            case 499:
                                // 退出并重新登录
                                AppUtils.logoutAndGoToLogin(JDWebLxCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.safeString(actInfo.getMessage()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void showQrCode(String qrcode, String contenturl) {
        // Encodes the code text as a 400 by 400 pixel bitmap for the QR view.
        Bitmap bitmap = QrCodeUtils.encodeQrCode(qrcode, 400, 400, null);
        ivQrcode.setImageBitmap(bitmap);
        // Integer.MIN_VALUE is Glide's original-size value, so the picture loads unscaled, and
        // both source and transformed data are cached on disk.
        Glide.with(getApplicationContext()).load(contenturl)
                .apply(new RequestOptions().dontAnimate().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivProtocolDown);
    }

    private void hidePolicyTip() {
        llPolicy.setVisibility(View.GONE);
        ivNewVersion.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdlx_web_code);
        ButterKnife.bind(this);
        initView();
        requestActInfo();
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                // 政策
                if (TextUtils.isEmpty(policyLink)) {
                    return;
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                        .withString("linkUrl", policyLink)
                        .navigation();
                //消除新版本提示框
                llPolicy.postDelayed(()-> hidePolicyTip(),300);
                // Without both ids no version is recorded, although the tip is still hidden.
                if (businessId == null || policyHadefficeId == null) {
                    return;
                }
                // Stores the shown policy id as text under the same user-plus-business key that
                // showActInfo checks.
                SpHelper.setPolicy("" + userId + businessId, String.valueOf(policyHadefficeId));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The load was started with the application context, which does not follow this activity's
        // lifecycle, so it is cleared here by hand.
        Glide.with(getApplicationContext()).clear(ivProtocolDown);
        super.onDestroy();
    }
}
