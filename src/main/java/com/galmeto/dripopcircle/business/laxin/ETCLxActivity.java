/*
 * Shows an ETC promotion screen with a generated QR code, a content image and an optional
 * reward-policy link. onCreate binds views, sets the title bar and title text, then posts a
 * request for activity info. A successful response stores the policy link and, if the link is
 * present, shows the right-hand button. It then queues the QR bitmap and image load on the main
 * looper. Tapping the title closes the screen, and tapping the right-hand button opens the policy
 * link in the web-page route.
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
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.githang.statusbar.StatusBarCompat;

public class ETCLxActivity extends BaseActivity {
    public static final String TAG = ETCLxActivity.class.getSimpleName();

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

    /**
     * Only read in initView to get the title extra.
     */
    private Intent intent;

    /**
     * Stays null until a successful response with a body; until then a tap on tv_right does
     * nothing.
     */
    private String policyLink;
    /**
     * Holds the last parsed response; showActInfo reads its body.
     */
    private ActInfoBean actInfo;

    private void initView() {
        frameTitleContent.setBackgroundColor(getResources().getColor(R.color.color_0f3346));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_0f3346));

        intent = getIntent();
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            // Fallback title when the "title" extra is missing or empty.
            tvTitle.setText("ETC办理");
        }
    }

    private void showActInfo() {
        //显示图片，显示二维码
        ActInfoBean.BodyBean bodyBean = actInfo.getBody();
        // With no body nothing is shown, and the policy link keeps its previous value.
        if (bodyBean == null) {
            return;
        }
        policyLink = bodyBean.getPolicyLink();
        // The button is only made visible here and never hidden, so its hidden state comes from
        // the layout.
        if (!TextUtils.isEmpty(policyLink)) { //显示奖励政策
            tvRight.setText(getResources().getString(R.string.reward_policy));
            tvRight.setVisibility(View.VISIBLE);
        }
        String qrcode = bodyBean.getQrcode();
        String imgUrl = bodyBean.getContenturl();
        // Only the QR view's visibility depends on qrcode; loadQrAndImage is still queued when it
        // is empty.
        if (!TextUtils.isEmpty(qrcode)) { //显示二维码
            ivQrcode.setVisibility(View.VISIBLE);
        }
        // Queues the QR encoding and image load as a later message on the main looper, after the
        // visibility changes above.
        Handler mHandler = new Handler(activity.getMainLooper());
        mHandler.post(() -> loadQrAndImage(qrcode, imgUrl));
    }

    private void requestActInfo() {

        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        String jsonRequest = GsonUtils.getGson().toJson(requestBean);
        // Tagged with this activity so the request can be looked up or cancelled by tag.
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().etcLxActInfoUrl)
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
                        // Gson returns null for an empty body, which the check below handles by
                        // doing nothing.
                        actInfo = GsonUtils.getGson().fromJson(response.body(), ActInfoBean.class);
                        if (actInfo == null) {
                            return;
                        }
                        // Status 200 shows the info, 499 logs the user out and opens login, and
                        // any other status shows the server message as a toast.
                        switch (actInfo.getStatus()) {
                            case 200:
                                showActInfo();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ETCLxActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.toSafeText(actInfo.getMessage()));
                                break;
                        }
                    }
                });
    }

    private void loadQrAndImage(String qrcode, String imgUrl) {
        // Encodes the string into a 400 by 400 pixel bitmap.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView, which
        // uses the bound views.
        setContentView(R.layout.activity_etclx);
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
                    // Opens the web page route and passes the policy link as "linkUrl".
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", policyLink)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }
}
