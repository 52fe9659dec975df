/*
 * Loads the app-store new-user campaign info and shows its QR code and banner image. onCreate
 * colors the title bar and status bar, then requestActInfo posts a request and stores the parsed
 * reply in actInfo. On status 200, showQrCode reads the body from actInfo and posts
 * displayCodeAndBanner to the main looper. That method draws the code locally with QrCodeUtils
 * from the qrcode text and loads the banner with Glide. Status 499 signs the user out, and any
 * other status shows the server's message.
 */
package com.galmeto.dripopcircle.business.yyblaxin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lzy.okgo.request.PostRequest;

public class YYBLxCodeActivity extends BaseActivity {

    public static final String TAG = YYBLxCodeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    /**
     * Set by requestActInfo's success callback and read by showQrCode, so showQrCode may only run
     * after a reply has been parsed.
     */
    private ActInfoBean actInfo;

    private void initView() {
        tvTitle.setText("应用宝拉新");
        // The title bar and the status bar get the same color resource, so they read as one band.
        frameTitleContent.setBackgroundColor(getResources().getColor(R.color.color_1a6ce9));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_1a6ce9));
    }


    private void showQrCode() {
        // The body is read from the stored actInfo rather than passed in; with no body nothing is
        // shown.
        ActInfoBean.BodyBean body = actInfo.getBody();
        if (body == null) {
            return;
        }
        String codeUrl = body.getQrcode();
        String bannerInfo = body.getContenturl();
        // The QR view is only made visible for a non-empty code; the draw step below is posted
        // either way.
        if (!TextUtils.isEmpty(codeUrl)) {
            ivQrcode.setVisibility(View.VISIBLE);
        }
        // The draw runs as a separate main-looper message, after the current network callback has
        // returned.
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(() -> displayCodeAndBanner(codeUrl, bannerInfo));
    }


    private void requestActInfo() {
        BaseRequestBean bean = BaseRequestBean.getInstance();
        String params = GsonUtils.getGson().toJson(bean);
        PostRequest<String> post = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().yybLxInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(params);
        post.execute(new DialogCallback<String>(this, params) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // The parsed reply replaces actInfo before the status switch, so showQrCode sees
                // this reply's body.
                actInfo = GsonUtils.getGson().fromJson(response.body(), ActInfoBean.class);
                if (actInfo == null) {
                    return;
                }
                switch (actInfo.getStatus()) {
                    case 200:
                        showQrCode();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(YYBLxCodeActivity.this, true);
                        break;
                    default:
                        showToast(StringUtils.toDisplayText(actInfo.getMessage()));
                        break;
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void displayCodeAndBanner(String content, String bannerInfo) {

        // The code is drawn locally from the text at 400 by 400 pixels; the QR image is not
        // downloaded.
        Bitmap bp = QrCodeUtils.encodeQrCode(content, 400, 400, null);
        ivQrcode.setImageBitmap(bp);

        // Integer.MIN_VALUE is the value Glide uses for original size, so the banner is loaded
        // unscaled and cached in all forms.
        Glide.with(getApplicationContext())
                .load(bannerInfo)
                .apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivProtocolDown);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yyblx_code);
        ButterKnife.bind(this);
        initView();

        requestActInfo();
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The banner load uses the application context, so it is cleared here by hand before the
        // activity goes away.
        Glide.with(getApplicationContext()).clear(ivProtocolDown);
        super.onDestroy();
    }
}
