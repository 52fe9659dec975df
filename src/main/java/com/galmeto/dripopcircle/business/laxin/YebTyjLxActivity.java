/*
 * Shows a screen with a QR code and a banner image, both taken from one POST request. onCreate
 * binds the views and colours the title bar, then requestActInfo posts the BaseRequestBean as
 * JSON. On status 200, showActInfo keeps the policy link, reveals the right-hand title text when a
 * link exists, and schedules showQrAndBanner on the main looper to draw the code and load the
 * banner with Glide. Status 499 logs the user out and any other status shows the server message.
 * Tapping the title closes the screen, tapping the right text opens the policy link through
 * ARouter, and onDestroy cancels the banner load.
 */
package com.galmeto.dripopcircle.business.laxin;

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

public class YebTyjLxActivity extends BaseActivity {

    public static final String TAG = YebTyjLxActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;

    /**
     * Last parsed response, replaced on every successful call and read by showActInfo.
     */
    private ActInfoBean actInfo;
    /**
     * Stays null until a status-200 response with a body arrives, so a tap on tvRight before then
     * does nothing.
     */
    private String policyLink;

    private void initView() {
        // The title bar and StatusBarCompat.setStatusBarColor get the same colour resource.
        frameTitleContent.setBackgroundColor(getResources().getColor(R.color.color_ff5605));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_ff5605));

        tvTitle.setText("余额宝体验金");// 设置标题
    }



    /**
     * Only called after onSuccess has checked actInfo for null; a null body leaves every view as
     * it was.
     */
    private void showActInfo() {
        ActInfoBean.BodyBean body = actInfo.getBody();
        if (body != null){
            policyLink = body.getPolicyLink();

            // tvRight is only ever made visible here, never hidden, and only when a link is
            // present.
            if (!TextUtils.isEmpty(policyLink)){
                tvRight.setText(getResources().getString(R.string.reward_policy));
                tvRight.setVisibility(View.VISIBLE);
            }

            // showQrAndBanner is queued with a Handler on the main looper, so the bitmap and the
            // Glide load happen after the current callback returns; it is queued even when qrcode
            // is empty, and only the visibility change is skipped.
            String qrcode = body.getQrcode();
            String contenturl = body.getContenturl();

            if (!TextUtils.isEmpty(qrcode)){
                ivQrcode.setVisibility(View.VISIBLE);
            }

            // 显示二维码
            new Handler(activity.getMainLooper()).post(() -> showQrAndBanner(qrcode,contenturl));
        }
    }

    /**
     * Sends the BaseRequestBean as a JSON body to yebtyjLxInfoUrl, tagged with this activity so
     * OkGo can look the request up by that tag.
     */
    private void requestActInfo(){
        // 构建请求bean对象
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // 转化为json
        String json = GsonUtils.getGson().toJson(requestBean);

        // 发起请求
        PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().yebtyjLxInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);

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
                // Gson yields null for an empty body, in which case nothing is shown and no
                // message appears.
                if (actInfo == null) {
                    return;
                }

                // Worked cases: status 200 fills the screen, 499 sends the user to login, and
                // anything else, such as 500, shows the server's message as a toast.
                switch (actInfo.getStatus()) {
                    case 200:// 成功
                        showActInfo();
                        break;
                    case 499://用户未登录
                        AppUtils.logoutAndGoToLogin(YebTyjLxActivity.this, true);
                        break;
                    default:
                        String msg = actInfo.getMessage();
                        showToast(StringUtils.formatText(msg));
                        break;
                }
            }
        });
    }

    /**
     * Encodes qrcode as a 400 by 400 pixel bitmap for ivQrcode, then loads contentUrl into
     * ivProtocolDown. Integer.MIN_VALUE is Glide's original-size value, DiskCacheStrategy.ALL
     * caches both the source and the resized result on disk, and dontAnimate turns off the
     * fade-in.
     */
    private void showQrAndBanner(String qrcode, String contentUrl) {
        // 二维码
        Bitmap bitmap = QrCodeUtils.encodeQrCode(qrcode, 400, 400, null);
        ivQrcode.setImageBitmap(bitmap);

        // banner图
        com.bumptech.glide.Glide.with(getApplicationContext())
                .load(contentUrl)
                .apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivProtocolDown);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yeb_tyj_lx);
        ButterKnife.bind(this);

        // initView must follow ButterKnife.bind because it writes to bound views.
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
                // Guards against taps before the link has loaded; the target route receives the
                // link as the linkUrl extra.
                if(!TextUtils.isEmpty(policyLink)){
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", policyLink)
                            .navigation();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy cancels a banner load still in flight, so it is not
        // delivered to the view of a finished activity.
        com.bumptech.glide.Glide.with(getApplicationContext()).clear(ivProtocolDown);
        super.onDestroy();
    }
}
