/*
 * Shows a QR code screen whose title, page type and business id come from the launching intent.
 * onCreate paints the green bar, reads the extras and requests activity info. A 200 reply runs
 * showActInfo for the policy button and QR area, then requestPolicyInfo asks for policy data by
 * page type. The policy reply fills businessId, policyHadefficeId and userId, which decide whether
 * the new-version tip appears and are stored by the click handler. A 499 in either reply logs the
 * user out, and other statuses show the server message as a toast.
 */
package com.galmeto.dripopcircle.business.laxin;

import android.content.Intent;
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
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.appinfo.AppInfoBean;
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

public class AQYLxActivity extends BaseActivity {
    public static final String TAG = AQYLxActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView        tvTitle;
    @BindView(R.id.tv_right)
    TextView        tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout     frameTitleContent;
    @BindView(R.id.iv_qrcode)
    ImageView       ivQrcode;
    @BindView(R.id.iv_protocol_down)
    ImageView       ivProtocolDown;
    @BindView(R.id.tv_no_code)
    TextView        tvNoCode;
    @BindView(R.id.tv_scan_attention)
    TextView        tvScanAttention;
    @BindView(R.id.ll_qrcode)
    LinearLayout    llQrCode;
    @BindView(R.id.tv_policy_desc)
    TextView tvPolicyDesc;
    @BindView(R.id.ll_policy)
    LinearLayout     llPolicy;
    @BindView(R.id.iv_new)
    ImageView        ivNewVersion;

    /**
     * The launching intent, read once in initView.
     */
    private Intent      intent;
    private ActInfoBean actInfo;
    private String      policyLink;
    private Long        businessId;
    /**
     * Page type from the menu_type extra, 0 when absent; it is sent as the type of the policy
     * request.
     */
    private Integer     menuType;
    /**
     * Business id from the intent extra, 0 when absent.
     */
    private Long        intentBusinessId = 0L;
    /**
     * Set only by a 200 policy reply and null until then; while it or businessId is null, a tap
     * records nothing.
     */
    private Long        policyHadefficeId;
    private Long        userId;

    private void showQrCode(String qrcode, String contenturl) {
        // The call is posted to a handler and may run after the screen is closing, so the encode
        // and image load are skipped then.
        if (isFinishing()) {
            return;
        }
        // Encodes the code text as a 400 by 400 pixel bitmap.
        Bitmap bitmap = QrCodeUtils.encodeQrCode(qrcode, 400, 400, null);
        ivQrcode.setImageBitmap(bitmap);
        // Glide.with(this) ties the load to this activity's lifecycle, and Integer.MIN_VALUE
        // requests the picture at original size.
        Glide.with(this).load(contenturl)
                .apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivProtocolDown);
    }

    private void hidePolicyTip() {
        llPolicy.setVisibility(View.GONE);
        ivNewVersion.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqylx);
        ButterKnife.bind(this);

        initView();

        requestActInfo();
    }

    private void initView() {
        frameTitleContent.setBackgroundColor(getResources().getColor(R.color.color_0eb90c));
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_0eb90c));
        intent = getIntent();
        final String title = intent.getStringExtra("title");
        // 页面类型
        menuType = intent.getIntExtra("menu_type", 0);
        // 业务id
        intentBusinessId = intent.getLongExtra("businessId", 0L);
        // An empty or missing title falls back to the fixed default text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("爱奇艺会员");
        }
    }

    /**
     * Only the link is read here; the tip is decided later in requestPolicyInfo from the policy
     * reply.
     */
    private void showActInfo() {
        ActInfoBean.BodyBean body = actInfo.getBody();
        if (body == null) {
            return;
        }
        policyLink = body.getPolicyLink();

        // The button is shown only for a non-empty link, and requestPolicyInfo checks this
        // visibility before showing the tip.
        if (!TextUtils.isEmpty(policyLink)) {
            tvRight.setText(getResources().getString(R.string.reward_policy));
            tvRight.setVisibility(View.VISIBLE);
        }

        final String qrcode = body.getQrcode();
        final String contenturl = body.getContenturl();

        // With no code the whole QR block and the scan hint are hidden and the no-code message is
        // shown; showQrCode is posted either way.
        if(!TextUtils.isEmpty(qrcode)){
            ivQrcode.setVisibility(View.VISIBLE);
        }else {
            llQrCode.setVisibility(View.GONE);
            tvScanAttention.setVisibility(View.GONE);
            tvNoCode.setVisibility(View.VISIBLE);
        }
        // Moves the QR encode and the image load into a later main-thread message.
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
        BaseRequestBean bean = BaseRequestBean.getInstance();
        String json = GsonUtils.getGson().toJson(bean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().aqyLxActInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Kept in a field because showActInfo reads it from there.
                        actInfo = GsonUtils.getGson().fromJson(response.body(), ActInfoBean.class);
                        if (actInfo == null) {
                            return;
                        }
                        int status = actInfo.getStatus();
                        switch (status) {
                            case 200:
                                // 处理数据
                                showActInfo();
                                // 获取政策信息
                                requestPolicyInfo();
                                break;
                            case 499:
                                // 退出并重新登录
                                AppUtils.logoutAndGoToLogin(AQYLxActivity.this, true);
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

    /**
     * 获取政策
     */
    private void requestPolicyInfo() {
        BaseRequestBean bean = BaseRequestBean.getInstance();
        // The request carries the page type, e.g. 0 when the intent had no menu_type extra.
        bean.type = menuType;

        String json = GsonUtils.getGson().toJson(bean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().policyByIdUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        int status = resultBean.getStatus();
                        switch (status) {
                            case 200:
                                // An empty body leaves the policy fields null, so a later tap
                                // records nothing.
                                AppInfoBean appInfoBean = resultBean.getBody();
                                if (appInfoBean == null) {
                                    break;
                                }
                                businessId = appInfoBean.getBusinessId();
                                policyHadefficeId = appInfoBean.getPolicyHadefficeId();
                                String prompt = appInfoBean.getPrompt();
                                UserBean userBean = UserPrefs.getUserInfo(AQYLxActivity.this);
                                userId = userBean.getUserId();
                                // Without a user id the policy key can't be formed, so the tip is
                                // not considered.
                                if (userId == null) {
                                    return;
                                }
                                // The key is the two ids joined as text, e.g. userId 12 and
                                // businessId 3 give "123", which matches the key the click handler
                                // writes.
                                boolean isPolicyChanged = SpHelper.isPolicyChanged(String.valueOf(userId)+
                                        String.valueOf(businessId), policyHadefficeId);
                                // The tip needs both a visible policy button and a changed policy
                                // version.
                                if (tvRight.getVisibility() == View.VISIBLE) {
                                    if (isPolicyChanged) {
                                        llPolicy.setBackgroundColor(getResources().getColor(R.color.color_0eb90c));
                                        llPolicy.setVisibility(View.VISIBLE);
                                        tvPolicyDesc.setText(StringUtils.safeString(prompt));
                                        ivNewVersion.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            case 499:
                                // 退出并重新登录
                                AppUtils.logoutAndGoToLogin(AQYLxActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.safeString(resultBean.getMessage()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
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
                // These ids come only from a 200 policy reply; without them the tip is hidden but
                // no version is stored.
                if (businessId == null || policyHadefficeId == null) {
                    return;
                }
                // Records the current policy id under the same user-plus-business key that
                // requestPolicyInfo checks.
                SpHelper.setPolicy(""+ userId + businessId, String.valueOf(policyHadefficeId));
                break;
        }
    }
}
