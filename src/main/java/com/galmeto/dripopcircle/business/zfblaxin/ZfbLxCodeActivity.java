/*
 * Loads the activity's info once when the screen opens. It then shows a QR code drawn from the
 * returned string, an optional notice image and a protocol image, plus entries to the bill screen
 * and the phone-number query screen. The title comes from the "title" extra, with a fixed default.
 * The parsed response is kept in info: applyActInfoBody reads it to lay out the screen, and the
 * query entry reads it to pass on the remaining query count. Glide loads on the two images are
 * cleared in onDestroy.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.ActInfoBean;
import com.galmeto.dripopcircle.business.partner.ZfblxPartnerListActivity;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 支付宝拉新
 */
public class ZfbLxCodeActivity extends BaseActivity {

    public static final String logTag = ZfbLxCodeActivity.class.getSimpleName();

    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_scan_attention)
    TextView tvScanAttention;
    @BindView(R.id.stv_consume_bill)
    SuperTextView stvConsumeBill;
    @BindView(R.id.stv_query)
    SuperTextView stvQuery;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.notice_content)
    ImageView ivNotice;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Set from every parsed response, whatever its status. It stays null until the first response
     * arrives.
     */
    private ActInfoBean info;
    //当前用户身份
    private int userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_laxin);
        ButterKnife.bind(this);
        // A missing or empty "title" extra falls back to the default title.
        String title = (String) getIntent().getSerializableExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("支付宝拉新");
        }
        loadActInfo();
    }

    @OnClick({R.id.tv_title, R.id.stv_consume_bill, R.id.stv_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.stv_laxin_data:
                if (userType == 2) {
                    startActivity(new Intent(this, ZfblxPartnerListActivity.class));
                } else {
                    startActivity(new Intent(this, ZfbLxListActivity.class));
                }
                break;
            case R.id.stv_consume_bill:
                startActivity(new Intent(this, RedEnvelopBillActivity.class));
                break;
            case R.id.stv_query:
                // Does nothing until a response with a body has been parsed into info.
                if (info != null && info.getBody() != null) {
                    Intent intent = new Intent(this, QueryPhoneNoActivity.class);
                    intent.putExtra("string_num", info.getBody().getPhoneQueryTimes());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void loadActInfo() {
        OkGo.<String>post(ApiUrls.getInstance().alipayLxActInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(this, "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response is stored before the status is checked, so a non-200
                        // response also replaces info.
                        info = GsonUtils.getGson().fromJson(response.body(), ActInfoBean.class);
                        if (info == null) return;
                        int status = info.getStatus();
                        switch (status) {
                            case 200:
                                applyActInfoBody();
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ZfbLxCodeActivity.this, true);
                                break;
                            default:
                                ZfbLxCodeActivity.this.showToast(StringUtils.safeString(info.getMessage()));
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
     * The screen only changes when the body is present.
     */
    private void applyActInfoBody() {
        ActInfoBean.BodyBean bodyBean = info.getBody();
        if (bodyBean == null) return;
        String qrcode = bodyBean.getQrcode();
        String details = bodyBean.getContenturl();
        String noticeUrl = bodyBean.getNoticeUrl();
        userType = bodyBean.getUserType();
        // A non-empty code shows the QR image and the scan hint.
        if (qrcode != null && !TextUtils.isEmpty(qrcode)) {
            ivQrcode.setVisibility(View.VISIBLE);
            tvScanAttention.setVisibility(View.VISIBLE);
        }

        // A notice URL takes priority over the QR image: the QR image is hidden again, while the
        // scan hint stays visible.
        if (noticeUrl != null && !TextUtils.isEmpty(noticeUrl)) {
            ivQrcode.setVisibility(View.GONE);
            ivNotice.setVisibility(View.VISIBLE);
            // Integer.MIN_VALUE is Glide's original-size value, so the image is decoded at full
            // size and then center-cropped. Glide is given the application context, so these loads
            // are not bound to this activity's lifecycle.
            Glide.with(getApplicationContext())
                    .load(noticeUrl)
                    .apply(new RequestOptions().centerCrop().override(Integer.MIN_VALUE).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ivNotice);
        }

        Integer hbConfig = bodyBean.getHbconsumeIsUsed();
        // The QR code and protocol image are drawn only when the flag is present. A flag of 1
        // shows the bill entry and any other value hides it. A null flag leaves the bill entry as
        // the layout set it and draws neither image.
        if (hbConfig != null) {
            if (1 == hbConfig) {
                stvConsumeBill.setVisibility(View.VISIBLE);
            } else {
                stvConsumeBill.setVisibility(View.GONE);
            }
            // 生成二维码并加载协议图片
            new Handler(activity.getMainLooper()).post(() -> showQrAndProtocol(qrcode, details));
        }
    }

    private void showQrAndProtocol(String qrcode, String details) {
        // Draws a 400 by 400 pixel bitmap from the code string and puts it in ivQrcode. The
        // protocol image comes from the body's content URL.
        Bitmap qrCodeBitmap = QrCodeUtils.encodeQrCode(qrcode, 400, 400, null);
        ivQrcode.setImageBitmap(qrCodeBitmap);
        Glide.with(getApplicationContext())
                .load(details)
                .apply(new RequestOptions().override(Integer.MIN_VALUE).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivProtocolDown);
    }

    @Override
    protected void onDestroy() {
        // The requests use the application context, so they are cleared here to stop them loading
        // into this activity's views after it is destroyed. ivQrcode is set directly and is not
        // cleared.
        Glide.with(getApplicationContext()).clear(ivNotice);
        Glide.with(getApplicationContext()).clear(ivProtocolDown);
        super.onDestroy();
    }
}
