/*
 * Shows the detail of one benefit activity: its title text, a QR code built from a returned URL,
 * and a content image. The screen is reached through the ARouter path on the class; it reads the
 * long "orderId" extra and posts that value as actId to the detail endpoint. A 200 response is
 * stored in detailBean and drawn by showDetail, which sets the text at once and posts the bitmap
 * and image work to the main looper. Status 499 logs out, and other statuses show the server
 * message.
 */
package com.galmeto.dripopcircle.business.benefit;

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

import com.alibaba.android.arouter.facade.annotation.Route;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BenefitDetailBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;

@Route(path = "/navigateTo/BenefitCenterActivity")
public class BenefitCenterActivity extends BaseActivity {

    public static final String TAG = BenefitCenterActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;

    private Intent intent;
    /**
     * Latest parsed detail response; showDetail reads its body, so showDetail is only called after
     * this is set.
     */
    private BenefitDetailBean detailBean;

    private void initView() {
        tvTitle.setText("权益中心");
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, and 0 is still sent as actId.
            long orderId = intent.getLongExtra("orderId", 0);
            loadDetail(orderId);
        } else {
            showToast("数据有误，请稍后重试！");
        }
    }

    private void showDetail() {
        BenefitDetailBean.BodyBean body = detailBean.getBody();
        if (body == null) {
            return;
        }
        String actTitle = body.getActTitle();
        String actCodeUrl = body.getActCodeUrl();
        String actContentImage = body.getActContentImage();

        tvDesc.setText(StringUtils.nullToEmpty(actTitle));
        // The QR view is only ever made visible here, never hidden; with an empty code URL it
        // keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(actCodeUrl)) {
            ivQrcode.setVisibility(View.VISIBLE);
        }
        // Posting queues the drawing as a later main-thread message, so it runs after onSuccess
        // has returned.
        Handler handler = new Handler(getMainLooper());
        handler.post(() -> showQrAndImage(actCodeUrl, actContentImage));
    }

    private void loadDetail(Long actId) {
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.actId = actId;
        final String json = GsonUtils.getGson().toJson(baseRequestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().benefitActDetailUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // Parsed into the field rather than into a local, so that showDetail can
                        // read it.
                        detailBean = GsonUtils.getGson().fromJson(response.body(), BenefitDetailBean.class);
                        if (detailBean == null) {
                            return;
                        }
                        switch (detailBean.getStatus()) {
                            case 200:
                                showDetail();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(BenefitCenterActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.nullToEmpty(detailBean.getMessage()));
                                break;
                        }
                    }
                });
    }

    private void showQrAndImage(String codeUrl, String imageUrl) {
        // Encodes codeUrl into a 400 by 400 pixel bitmap for the QR view.
        Bitmap qrBitmap = QrCodeUtils.encodeQrCode(codeUrl, 400, 400, null);
        ivQrcode.setImageBitmap(qrBitmap);
        Glide.with(getApplicationContext())
                .load(imageUrl)
                .apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivProtocolDown);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefit_center);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * tv_right is also routed here but matches no case, so tapping it does nothing.
     */
    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }
}
