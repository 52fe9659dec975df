/*
 * Shows the image at the URL in the linkUrl extra at full size and offers a button to the upload
 * screen. initView reads the extra on create and posts the load to the main looper. onNewIntent
 * replaces linkUrl and reloads the same way, so an instance that receives a new intent shows the
 * new image.
 */
package com.galmeto.dripopcircle.business.ysflx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.galmeto.dripopcircle.ui.base.BaseActivity;

/**
 * 云闪付 二维码展示
 */
@Route(path = "/navigateTo/YsfLxCodeActivity")
public class YsfLxCodeActivity extends BaseActivity {
    public static final String TAG = YsfLxCodeActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_ysf_code)
    ImageView ivYsfCode;
    private Intent intent;
    /**
     * Image URL from the most recently received intent; null when the extra is absent.
     */
    private String linkUrl;

    private void initView() {
        tvTitle.setText("我的二维码上传");
        tvRight.setText("重新上传");
        tvRight.setVisibility(View.VISIBLE);
        intent = getIntent();
        linkUrl = intent.getStringExtra("linkUrl");
        new Handler(activity.getMainLooper()).post(this::loadImage);
    }

    // 使用Glide加载网络图片
    @SuppressLint("CheckResult")
    private void loadImage() {
        Glide
                .with(getApplicationContext())
                .load(linkUrl)
                .apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivYsfCode);
    }

    /**
     * Same request as loadImage; used for intents that arrive after the first one.
     */
    private void reloadImage() {
        Glide
                .with(getApplicationContext())
                .load(linkUrl)
                .apply(new RequestOptions().override(Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(ivYsfCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysf_lx_code);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * getIntent is not updated by a new intent, so without reading the extra here the screen would
     * keep showing the URL it was created with.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        linkUrl = intent.getStringExtra("linkUrl");
        new Handler(activity.getMainLooper()).post(this::reloadImage);
    }

    /**
     * tv_title acts as a back button. tv_right opens the upload screen while this screen stays in
     * the back stack.
     */
    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/YsfUploadPicActivity")
                        .navigation();
                break;
        }
    }
}
