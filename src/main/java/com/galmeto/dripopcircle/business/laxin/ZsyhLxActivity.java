/*
 * Shows a QR code and a banner from one POST request. After that request succeeds, it asks a
 * second endpoint whether a newer activity policy should be flagged. onCreate binds the views,
 * initView reads the title and menu_type extras, and requestActInfo runs; on status 200,
 * showActInfo fills the screen and requestPolicyStatus then sends menu_type as the request type.
 * If the right-hand policy text is visible and SpHelper reports a changed policy for this user and
 * business, a prompt bar and a red dot appear. Tapping the policy text opens the link, hides the
 * prompt after 300 ms and stores the policy id under the same key.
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
import com.lzy.okgo.request.PostRequest;

public class ZsyhLxActivity extends BaseActivity {

    public static final String TAG = ZsyhLxActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.ll_no_code)
    LinearLayout llNoCode;
    @BindView(R.id.tv_scan_attention)
    TextView tvScanAttention;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrCode;

    @BindView(R.id.tv_policy_desc)
    TextView tvPolicyDesc;
    @BindView(R.id.ll_policy)
    LinearLayout llPolicy;
    @BindView(R.id.iv_new)
    ImageView ivNewVersion;

    private Intent intent;
    /**
     * Taken from the menu_type extra, 0 when it is absent, and sent as the type of the policy
     * request.
     */
    private Integer menuType;
    private ActInfoBean actInfo;
    /**
     * Null until the first status-200 response with a body; it gates both opening the link and
     * saving the policy state on tap.
     */
    private String policyLink;

    /**
     * businessId and policyId come from the policy response and userId from the stored user info;
     * user and business ids together form the key for the seen policy.
     */
    private Long businessId;
    private Long policyId;
    private Long userId;

    private void initView() {
        frameTitleContent.setBackgroundColor(getResources().getColor(R.color.color_e30c1c));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_e30c1c));

        intent = getIntent();
        // Falls back to the fixed title when the extra is missing or empty.
        String title = intent.getStringExtra("title");
        menuType = intent.getIntExtra("menu_type",0);
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }else {
            tvTitle.setText("招商银行拉新");// 设置标题
        }
    }

    // 隐藏活动政策提示
    private void hidePolicy(){
        // Hides both the prompt bar and the red dot; run on a 300 ms delay after the policy page
        // is opened.
        llPolicy.setVisibility(View.GONE);
        // 活动政策下的小红点提醒
        ivNewVersion.setVisibility(View.GONE);
    }



    /**
     * Unlike the other screen, an empty QR value swaps the QR area and the scan hint for the
     * no-code layout. Drawing is still queued either way. tvRight only ever becomes visible here,
     * when a policy link exists.
     */
    private void showActInfo() {
        ActInfoBean.BodyBean body = actInfo.getBody();
        if (body != null){
            policyLink = body.getPolicyLink();

            if (!TextUtils.isEmpty(policyLink)){
                tvRight.setText(getResources().getString(R.string.reward_policy));
                tvRight.setVisibility(View.VISIBLE);
            }

            String qrcode = body.getQrcode();
            String contenturl = body.getContenturl();

            if (!TextUtils.isEmpty(qrcode)){
                ivQrcode.setVisibility(View.VISIBLE);
            }else {//二维码为空时
                // 隐藏二维码
                llQrCode.setVisibility(View.GONE);
                // 隐藏扫码二维提示
                tvScanAttention.setVisibility(View.GONE);
                // 显示无二维码布局
                llNoCode.setVisibility(View.VISIBLE);
            }

            // 显示二维码
            new Handler(activity.getMainLooper()).post(() -> showQrAndBanner(qrcode,contenturl));
        }
    }

    // 请求活动信息
    private void requestActInfo(){
        // 构建请求bean对象
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // 转化为json
        String json = GsonUtils.getGson().toJson(requestBean);

        // 发起请求
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().zsyhLxInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);

        // requestPolicyStatus starts only on status 200, and it runs after showActInfo, so
        // tvRight's visibility already shows whether a policy link exists when the red-dot check
        // reads it.
        request.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);

            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String body = response.body();

                // 解析成对象
                actInfo = GsonUtils.getGson().fromJson(body, ActInfoBean.class);
                // Gson returns null for an empty body, which ends handling with no message and no
                // policy request.
                if (actInfo == null) {
                    return;
                }

                switch (actInfo.getStatus()) {
                    case 200:// 成功
                        showActInfo();
                        // 请求是否显示新的活动政策
                        requestPolicyStatus();
                        break;
                    case 499://用户未登录
                        AppUtils.logoutAndGoToLogin(ZsyhLxActivity.this, true);
                        break;
                    default:
                        String msg = actInfo.getMessage();
                        showToast(StringUtils.formatText(msg));
                        break;
                }
            }
        });
    }

    // 请求是否显示新的活动政策标志
    private void requestPolicyStatus(){

        // 构建请求bean对象
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // Passes the screen's menu type to the policy endpoint; with no menu_type extra this is 0.
        requestBean.type = menuType;
        // 转化为json
        String json = GsonUtils.getGson().toJson(requestBean);

        // 发起请求
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().policyByIdUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);

        // Same status handling as the first request: 200 reads the policy, 499 logs out, and
        // anything else shows the message.
        request.execute(new DialogCallback<String>(this, json) {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String body = response.body();

                // 解析成对象
                ResultBean resultBean = GsonUtils.getGson().fromJson(body, ResultBean.class);
                if (resultBean == null) {
                    return;
                }

                switch (resultBean.getStatus()) {
                    case 200:    // 成功
                        AppInfoBean appInfoBean = resultBean.getBody();
                        // A missing body leaves businessId and policyId at their previous values,
                        // null on the first call, which also stops the tap handler from saving
                        // policy state.
                        if (appInfoBean == null) {
                            break;
                        }
                        businessId = appInfoBean.getBusinessId();
                        // The policy id comes from getPolicyHadefficeId and is the value handed to
                        // SpHelper for comparison.
                        policyId = appInfoBean.getPolicyHadefficeId();

                        String prompt = appInfoBean.getPrompt();

                        // 显示活动政策下的小红点
                        UserBean userBean = UserPrefs.getUserInfo(ZsyhLxActivity.this);
                        userId = userBean.getUserId();
                        // Without a user id, no prompt is shown.
                        if (userId == null) {
                            return;
                        }

                        // The key is the user id followed directly by the business id, for example
                        // userId 12 and businessId 7 give "127"; the tap handler stores under the
                        // same concatenation.
                        boolean changed = SpHelper.isPolicyChanged(String.valueOf(userId) + String.valueOf(businessId), policyId);
                        // The prompt needs both a visible policy link and a changed policy, so a
                        // response with no link never shows the red dot, even when the policy id
                        // differs.
                        if (tvRight.getVisibility() == View.VISIBLE && changed) {

                            // 显示提示内容
                            llPolicy.setBackgroundColor(getResources().getColor(R.color.color_e30c1c));
                            llPolicy.setVisibility(View.VISIBLE);
                            tvPolicyDesc.setText(StringUtils.formatText(prompt));

                            ivNewVersion.setVisibility(View.VISIBLE);
                        }
                        break;

                    case 499://用户未登录
                        AppUtils.logoutAndGoToLogin(ZsyhLxActivity.this, true);
                        break;
                    default:
                        String msg = resultBean.getMessage();
                        showToast(StringUtils.formatText(msg));
                        break;
                }
            }
        });
    }

    /**
     * Draws the QR bitmap at 400 by 400 pixels and loads the banner at Glide's original size
     * (Integer.MIN_VALUE), cached on disk in both source and resized form, without a fade-in.
     */
    private void showQrAndBanner(String qrcode, String contentUrl) {
        // 二维码
        Bitmap bitmap = QrCodeUtils.encodeQrCode(qrcode, 400, 400, null);
        ivQrcode.setImageBitmap(bitmap);

        // banner图
        Glide.with(getApplicationContext())
                .load(contentUrl)
                .apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivProtocolDown);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsyh_lx);
        ButterKnife.bind(this);

        // initView needs the bound views and sets menuType, which requestPolicyStatus later reads,
        // so it must run before requestActInfo.
        initView();
        // 请求后台数据
        requestActInfo();
    }


    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right: // 活动政策
                // Nothing happens until a policy link has loaded. Then the web page opens, and the
                // prompt and red dot are hidden 300 ms later through a post on llPolicy. The
                // policy id is stored under the user-and-business key only when both ids came back
                // from the policy request.
                if(!TextUtils.isEmpty(policyLink)){

                    // 打开活动政策网页
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", policyLink)
                            .navigation();

                    // 政策显示后，隐藏小红点，延迟300毫秒
                    llPolicy.postDelayed(() -> hidePolicy(),300);
                    // 存储政策状态
                    if (businessId != null && policyId != null)
                        SpHelper.setPolicy( ""+userId+businessId, String.valueOf(policyId));
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the banner request before super.onDestroy, so a load still running is cancelled
        // rather than delivered to a finished activity's view.
        Glide.with(getApplicationContext()).clear(ivProtocolDown);
        super.onDestroy();
    }
}
