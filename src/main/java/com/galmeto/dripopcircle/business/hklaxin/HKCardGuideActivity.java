/*
 * Screen that shows a web page whose address comes from the linkUrl intent extra, in an X5WebView
 * added at runtime to a FrameLayout. onCreate binds views and sets the title, then setupWindow
 * asks for hardware acceleration and builds the web view. onNewIntent reloads that same view with
 * a new linkUrl, and onDestroy detaches and destroys it. The webView field is shared by these
 * calls and is null before setup and after destruction.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.business.x5Web.X5WebView;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * @describe 港卡注意事项
 */
@Route(path = "/navigateTo/HKCardGuideActivity")
public class HKCardGuideActivity extends BaseActivity {
    public static final String TAG = HKCardGuideActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frame_layout)
    FrameLayout mViewParent;

    private String linkUrl;
    private Intent intent;
    private X5WebView webView;

    /**
     * Passes received titles to the base client only; tvTitle keeps its fixed text.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }
    };

    private void initWebView() {
        intent = getIntent();
        // Built in code with a null attribute set, so mViewParent must already be bound before it
        // is added below.
        webView = new X5WebView(this, null);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // The extension may be null, so scrollbar fading is only turned off when it is present.
        IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
        if (x5WebViewExtension != null) {
            x5WebViewExtension.setScrollBarFadingEnabled(false);
        }
        WebSettings settings = webView.getSettings();
        // Mode 0 is Context.MODE_PRIVATE, so the cache, database and geolocation stores sit in
        // private app directories.
        settings.setAppCachePath(this.getDir("appcache", 0).getPath());
        settings.setDatabasePath(this.getDir("databases", 0).getPath());
        // A text zoom of 100 keeps page text at its own size.
        settings.setTextZoom(100);
        settings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());

        mViewParent.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        webView.setWebChromeClient(chromeClient);
        if (null != intent) {
            linkUrl = intent.getStringExtra("linkUrl");
        }

        // A missing or empty linkUrl leaves the view blank and loads nothing.
        if (!TextUtils.isEmpty(linkUrl)) {
            webView.loadUrl(linkUrl);
        }
    }

    public void setupWindow() {
        try {
            // Build.VERSION.SDK is the API level as a string; at 11 or above the window is flagged
            // hardware accelerated. Any exception from parsing or setting flags is ignored, and
            // the web view is still built.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                this.getWindow()
                        .setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

        // Runs after the window flags are set, so the web view is created in the already-flagged
        // window.
        initWebView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hkcard_guide);
        ButterKnife.bind(this);
        tvTitle.setText("注意事项");
        setupWindow();
    }

    @Override
    public void onDestroy() {
        // Only a web view still attached to a parent is torn down: it is detached before destroy,
        // then the decor view is emptied. The null field stops a second pass.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
            viewGroup.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The existing web view is reused. A new intent without linkUrl sets linkUrl to null but
        // keeps the current page.
        if (intent != null && webView != null) {
            linkUrl = intent.getStringExtra("linkUrl");
            if (!TextUtils.isEmpty(linkUrl)) {
                webView.loadUrl(linkUrl);
            }
        }
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The title view doubles as the back control: tapping it finishes this screen.
        if (viewId == R.id.tv_title) {
            finish();
        }
    }

}
