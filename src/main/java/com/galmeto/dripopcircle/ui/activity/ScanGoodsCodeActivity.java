/*
 * Runs a ZBar camera scan screen and returns the first decoded text to its caller. onCreate
 * registers the activity as the scanner delegate. The camera opens in onStart, decoding starts in
 * onResume, the camera stops in onStop, and the view is released in onDestroy. A scan_type extra
 * of 2 switches to barcode style at start, and the radio buttons switch between barcode and QR
 * styles. On a decode it vibrates, returns the text under goods_code with result code 100, and
 * finishes.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.base.BaseActivity;

/**
 * 扫一扫
 */
@Route(path = "/navigateTo/scanGoodsCodeActivity")
public class ScanGoodsCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    public static final String TAG = ScanGoodsCodeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.zbarview)
    ZBarView zxingview;
    @BindView(R.id.rb_bar)
    RadioButton rbBarCode;
    @BindView(R.id.rb_qr)
    RadioButton rbQRCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_goods_code);
        ButterKnife.bind(this);
        zxingview.setDelegate(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("扫一扫");
        // The value is -1 when the extra is absent; any value except 2 keeps the layout's starting
        // style.
        int scanType = getIntent().getIntExtra("scan_type", -1);
        if (scanType == 2) {
            // performClick runs the bound listener, so this takes the same rb_bar path in
            // onViewClicked as a user tap.
            rbBarCode.performClick();
        }
    }

    private void vibrate5() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms pulse signals a successful scan.
        vibrator.vibrate(200);
    }

    @Override
    protected void onStart() {
        // The camera opens and the scan frame is shown on every start, matching stopCamera in
        // onStop.
        zxingview.startCamera();
        zxingview.showScanRect();

        super.onStart();
    }

    @Override
    protected void onResume() {
        // Decoding starts each time the screen resumes, so scanning continues after returning.
        zxingview.startSpot();
        super.onResume();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Called when the camera cannot be opened; shows the camera-permission message.
        showToast(getResources().getString(R.string.camera_permission_close));
    }

    @Override
    public void onScanQRCodeSuccess(String s) {
        vibrate5();
        Intent intent = new Intent();
        // A null result leaves out the extra, so the caller gets code 100 with no goods_code.
        if (s != null) {
            intent.putExtra("goods_code", s);
        }
        setResult(100, intent);
        // The camera is stopped and the view released before finish, rather than waiting for
        // onStop and onDestroy.
        zxingview.stopCamera();
        zxingview.onDestroy();
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {

    }

    @OnClick({R.id.tv_title, R.id.rb_bar, R.id.rb_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                onBackPressed();
                break;
            case R.id.rb_bar:
                // The hint text is set before the style is switched.
                zxingview.getScanBoxView().setBarCodeTipText(getString(R.string.scan_barcode_tip));
                zxingview.changeToScanBarcodeStyle();
                break;
            case R.id.rb_qr:
                zxingview.getScanBoxView().setBarCodeTipText(getString(R.string.scan_qrcode_tip));
                zxingview.changeToScanQRCodeStyle();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Releases the camera the same way as after a scan before leaving.
        zxingview.stopCamera();
        zxingview.onDestroy();
        super.onBackPressed();
    }
}
