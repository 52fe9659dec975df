/*
 * Opens a screen titled with the family-number binding text that shows a 400 by 400 QR code of the
 * fixed ALIPAY_URL string. The code is built on a posted main-thread task after the views are
 * bound. Tapping the title closes the screen.
 */
package com.galmeto.dripopcircle.business.laxin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.QrCodeUtils;

/**
 * 亲情号绑定
 */
public class QqhCodeActivity extends BaseActivity {

    /**
     * The exact text that showQrCode encodes into the QR image.
     */
    public static final String ALIPAY_URL = "https://ds.alipay.com/?scheme=alipays%3A%2F%2Fplatformapi%2Fstartapp%3FappId%3D20000132%26url%3D%2fwww%2frequest.html%3frequestFrom%3dxianxiazhifu2";
    public static final String TAG = QqhCodeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qqh_code);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        tvTitle.setText("亲情号绑定");
        // Encoding runs on a later main-thread message instead of inside onCreate.
        new Handler(activity.getMainLooper()).post(() -> {
            showQrCode();
        });
    }

    private void showQrCode() {

        // Returns a 400 by 400 pixel bitmap that is set straight onto the bound image view.
        Bitmap qrCodeBitmap = QrCodeUtils.encodeQrCode(ALIPAY_URL, 400, 400, null);
        ivQrcode.setImageBitmap(qrCodeBitmap);

    }

    /**
     * tv_right clicks arrive here too but match no case, so they have no effect.
     */
    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title: {
                finish();
                break;
            }
        }
    }

}
