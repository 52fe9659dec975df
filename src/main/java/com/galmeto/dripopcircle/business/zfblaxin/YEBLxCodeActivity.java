/*
 * Fetches info from yeblxActInfoUrl and shows it as a QR code plus an image loaded from a URL, and
 * opens a data list screen on tap. onCreate sets the title and calls loadLxInfo, which posts an
 * empty JSON body and keeps the parsed response in lxInfo. On status 200, showQrCode reads the QR
 * text and image URL from the body. When the QR text is non-empty, it shows the QR views and posts
 * renderQrCode to the main looper. The data row picks its target screen from the body's user type,
 * and onDestroy clears the Glide load.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.content.Intent;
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

import com.allen.library.SuperTextView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.HfLxInfoBean;
import com.galmeto.dripopcircle.business.partner.ZfblxPartnerFreeFeeListActivity;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.StringUtils;

/**
 * 余额宝拉新二维码
 */
public class YEBLxCodeActivity extends BaseActivity {

    public static final String TAG = YEBLxCodeActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_scan_attention)
    TextView tvScanAttention;
    @BindView(R.id.iv_protocol_down)
    ImageView ivProtocolDown;
    @BindView(R.id.stv_laxin_data)
    SuperTextView stvLaxinData;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    /**
     * Body of the last status-200 response, set in showQrCode.
     */
    private HfLxInfoBean.BodyBean body;
    /**
     * Last parsed response. It stays null until a response parses, and onViewClicked reads it to
     * choose the data screen.
     */
    private HfLxInfoBean lxInfo;
    private String qrContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yeblx_code);
        ButterKnife.bind(this);

        tvTitle.setText("支付宝拉新");
        loadLxInfo();
    }

    /**
     * 请求拉新信息
     */
    private void loadLxInfo() {

        com.lzy.okgo.OkGo
                .<String>post(ApiUrls.getInstance().yeblxActInfoUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(this, "") {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // Assigned before the status check, so lxInfo also holds a non-200
                        // response, and onViewClicked uses whatever it holds.
                        lxInfo = GsonUtils.getGson().fromJson(response.body(), HfLxInfoBean.class);
                        if (lxInfo == null) {//数据异常
                            return;
                        }

                        int status = lxInfo.getStatus();
                        switch (status) {
                            case 200://成功
                                showQrCode();
                                break;
                            case 499:
                                //退出登录页面
                                AppUtils.logoutAndGoToLogin(YEBLxCodeActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.safeString(lxInfo.getMessage()));
                                break;
                        }
                    }
                });
    }

    /**
     * 展示二维码和头部协议
     */
    private void showQrCode() {
        if (lxInfo == null) {
            return;
        }
        body = lxInfo.getBody();
        if (body != null) {
            String qrcode = body.getQrcode();
            String downContent = body.getContenturl();
            // With empty QR text nothing is shown, and the QR and hint views keep whatever
            // visibility the layout gives them.
            if (!TextUtils.isEmpty(qrcode)) {
                ivQrcode.setVisibility(View.VISIBLE);
                tvScanAttention.setVisibility(View.VISIBLE);

                // Posting to a Handler on the main looper runs the QR bitmap and Glide load on the
                // main thread, after the current message finishes.
                Handler mainHandler = new Handler(activity.getMainLooper());
                mainHandler.post(() -> renderQrCode(qrcode, downContent));
            }
        }
    }

    /**
     * 渲染二维码
     */
    private void renderQrCode(String qrContent, String downContent) {
        // Encodes the QR text into a 500 by 500 bitmap and shows it.
        ivQrcode.setImageBitmap(QrCodeUtils.encodeQrCode(qrContent, 500, 500, null));
        com.bumptech.glide.Glide.with(getApplicationContext())
                .load(downContent)
                .apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivProtocolDown);
    }

    @OnClick({R.id.tv_title, R.id.stv_laxin_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.stv_laxin_data://拉新数据
                // Before any response has parsed, a tap on the data row does nothing.
                if (lxInfo == null) {
                    return;
                }
                // User type 2 opens the partner list; any other type, or a missing body, opens the
                // default list.
                if (lxInfo.getBody() != null && lxInfo.getBody().getUserType() == 2) {
                    startActivity(new Intent(YEBLxCodeActivity.this, ZfblxPartnerFreeFeeListActivity.class));
                } else {
                    startActivity(new Intent(YEBLxCodeActivity.this, ZfbLxFreeFeeListActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending load into the protocol image and releases its resources before the
        // activity is torn down.
        com.bumptech.glide.Glide.with(getApplicationContext()).clear(ivProtocolDown);
        super.onDestroy();
    }
}
