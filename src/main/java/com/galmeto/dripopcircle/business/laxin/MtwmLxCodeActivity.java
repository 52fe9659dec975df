/*
 * Shows a takeaway-signup promotion screen with a QR code, a content image, a reward-policy link
 * and a "policy changed" banner. onCreate binds views and reads the title and menu_type extras,
 * then requests activity info. Status 200 fills the screen and then requests policy info for
 * menuType. That second response gives the business and policy ids, and shows the banner if the
 * policy button is visible and SpHelper reports a change for the key built from user id and
 * business id. Tapping the policy button opens the link, hides the banner shortly after, and saves
 * the current policy id under the same key.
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

import com.alibaba.android.arouter.facade.annotation.Route;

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

/**
 * Registers this activity with ARouter under this path so it can be opened by route.
 */
@Route(path = "/navigateTo/MtwmLxCodeActivity")
public class MtwmLxCodeActivity extends BaseActivity {
    public static final String TAG = MtwmLxCodeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.tv_policy_desc)
    TextView tvPolicyDesc;
    @BindView(R.id.ll_policy)
    LinearLayout llPolicy;
    @BindView(R.id.iv_new)
    ImageView ivNewVersion;

    private Intent intent;

    private String policyLink;
    private ActInfoBean actInfo;
    /**
     * Set from the "menu_type" extra with a default of 0; since getIntExtra returns a primitive,
     * it is null only before initView runs.
     */
    private Integer menuType;

    /**
     * policyId and businessId come from the policy response, and userId from the stored user info.
     * All three stay null until that response arrives, and onViewClicked saves only when
     * businessId and policyId are set.
     */
    private Long policyId;
    private Long businessId;
    private Long userId;

    private void loadQrAndImage(String qrcode, String imgUrl) {
        Bitmap qrCodeBitmap = QrCodeUtils.encodeQrCode(qrcode,400,400,null);
        ivQrcode.setImageBitmap(qrCodeBitmap);
        Glide.with(this)
                .load(imgUrl)
                .apply(new RequestOptions()
                        .override(Integer.MIN_VALUE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                )
                .into(ivProtocolDown);
    }

    /**
     * Hides both the change banner and its "new" badge.
     */
    private void hidePolicy() {
        llPolicy.setVisibility(View.GONE);
        ivNewVersion.setVisibility(View.GONE);
    }

    private void initView() {
        frameTitleContent.setBackgroundColor(getResources().getColor(R.color.color_f5a623));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_f5a623));

        intent = getIntent();
        String title = intent.getStringExtra("title");
        // Read here so requestPolicyInfo can send it as the request type.
        menuType = intent.getIntExtra("menu_type", 0);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("美团外卖拉新");
        }
    }

    private void showActInfo() {
        ActInfoBean.BodyBean bodyBean = actInfo.getBody();
        if (bodyBean == null) {
            return;
        }
        policyLink = bodyBean.getPolicyLink();
        if (!TextUtils.isEmpty(policyLink)) { //显示奖励政策
            tvRight.setText(getResources().getString(R.string.reward_policy));
            tvRight.setVisibility(View.VISIBLE);
        }
        String qrcode = bodyBean.getQrcode();
        // The content image URL comes from the body's imgUrl.
        String imgUrl = bodyBean.getImgUrl();
        if (!TextUtils.isEmpty(qrcode)) { //显示二维码
            ivQrcode.setVisibility(View.VISIBLE);
        }
        // Queues the QR encoding and image load as a later message on the main looper.
        Handler mHandler = new Handler(activity.getMainLooper());
        mHandler.post(() -> loadQrAndImage(qrcode, imgUrl));
    }

    private void requestActInfo() {

        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String jsonRequest = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().mtInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(jsonRequest)
                .execute(new DialogCallback<String>(this, jsonRequest) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        actInfo = GsonUtils.getGson().fromJson(response.body(), ActInfoBean.class);
                        if (actInfo == null) {
                            return;
                        }
                        switch (actInfo.getStatus()) {
                            case 200:
                                showActInfo();
                                // Runs after showActInfo so that tvRight's visibility is settled
                                // when the policy response checks it.
                                requestPolicyInfo();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(MtwmLxCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeText(actInfo.getMessage()));
                                break;
                        }
                    }
                });
    }

    private void requestPolicyInfo() {
        // Guard for a call before initView; after initView menuType is never null.
        if (menuType == null) {
            return;
        }
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // The menu type selects which policy the server returns.
        requestBean.type = menuType;
        String jsonRequest = GsonUtils.getGson().toJson(requestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().policyByIdUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(jsonRequest)
                .execute(new DialogCallback<String>(this, jsonRequest) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) {
                            return;
                        }
                        switch (resultBean.getStatus()) {
                            case 200:
                                AppInfoBean appInfoBean = resultBean.getBody();
                                if (appInfoBean == null) {
                                    // A missing body leaves the ids unset and shows no banner.
                                    break;
                                }
                                businessId = appInfoBean.getBusinessId();
                                policyId = appInfoBean.getPolicyHadefficeId();
                                String prompt = appInfoBean.getPrompt();

                                UserBean userBean = UserPrefs.getUserInfo(MtwmLxCodeActivity.this);
                                userId = userBean.getUserId();
                                // Without both ids there is no key to compare against, so the
                                // callback ends without showing the banner.
                                if (userId == null || businessId == null) {
                                    return;
                                }
                                //本地存储的唯一标识
                                String sInfo = String.valueOf(userId) + String.valueOf(businessId);
                                //判断政策是否变更
                                boolean policyFlag = SpHelper.isPolicyChanged(sInfo, policyId);

                                // The banner is shown only when the reward-policy button is
                                // visible and SpHelper reports a change for this key and policyId;
                                // it is never hidden here.
                                if (tvRight.getVisibility() == View.VISIBLE) {
                                    if (policyFlag) {
                                        llPolicy.setBackgroundColor(getResources().getColor(R.color.color_f5a623));
                                        llPolicy.setVisibility(View.VISIBLE);

                                        tvPolicyDesc.setText(StringUtils.toSafeText(prompt));
                                        ivNewVersion.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(MtwmLxCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeText(resultBean.getMessage()));
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mtwm_lx_code);
        ButterKnife.bind(this);

        initView();
        requestActInfo();
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                if (!TextUtils.isEmpty(policyLink)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", policyLink)
                            .navigation();
                    // Hides the banner 300 ms later, after navigation to the web page has started.
                    llPolicy.postDelayed(() -> hidePolicy(), 300);
                }
                //保存用户ID & 服务ID & 政策ID
                if (!(businessId == null || policyId == null)) {
                    SpHelper.setPolicy(userId + "" + businessId, String.valueOf(policyId));
                }
                break;
            default:
                break;
        }
    }
}
