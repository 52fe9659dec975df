/*
 * Shows a web page in a WebView that fills the activity's frame_layout container, under a fixed
 * header title. onCreate builds the WebView, attaches a WebChromeClientHandler that reports back
 * to this activity plus a PageLoadClient, applies the settings, then loads the "linkUrl" extra.
 * onNewIntent reloads the same WebView with the new intent's URL. The webView field lives from
 * onCreate until onDestroy tears it down and sets it to null.
 */
package com.galmeto.dripopcircle.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ViewUtils;

/**
 * Implements WebChromeListener so the chrome client created in initWebClients can deliver title
 * and progress callbacks here.
 */
public class WebActivity  extends BaseActivity implements WebChromeClientHandler.WebChromeListener{

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.frame_layout)
    FrameLayout mLayout;
    private static final String TAG = WebActivity.class.getSimpleName();
    private WebView webView;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding must come before setupRootView and before any use of mLayout below, because
        // mLayout is null until it is bound.
        ButterKnife.bind(this);
        ViewUtils.setupRootView(WebActivity.this,R.id.activity_web);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context, so the WebView holds no reference to this activity.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);

        mLayout.removeAllViews();
        mLayout.addView(webView);
        updateUserAgent();

        // Clients and settings are installed before loadUrl so that the first load already uses
        // them.
        initWebClients();
        /*初始化它的一些配置*/
        configureWebSettings();
        String url = getIntent().getStringExtra("linkUrl");
        webView.loadUrl(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static, process-wide switch, so remote inspection is turned off for every
            // WebView in the app.
            WebView.setWebContentsDebuggingEnabled(false);
        }




    }


    @SuppressLint("NewApi")
    private void configureWebSettings() {
        webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An HTTPS page may not load HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webSettings.setAllowFileAccess(true);
        // Every load skips the cache and goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Applies on API 16 and later, where these setters exist; pages loaded from file URLs may
        // not read other files or other origins.
        if (Build.VERSION.SDK_INT > 15) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
    }
    private void updateUserAgent() {
        if (webView != null) {
            String userAgent = webView.getSettings().getUserAgentString();
            webView.getSettings().setUserAgentString(userAgent+"");
        }
    }

    private void initWebClients() {
        tvTitle.setText("公告详情");


        WebChromeClientHandler webChromeClient = new WebChromeClientHandler();

        webChromeClient.setListener(this);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new PageLoadClient(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {

        String url = intent.getStringExtra("linkUrl");
        webView.loadUrl(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        super.onNewIntent(intent);
    }




    /**
     * Only the back button does anything; clicks on the other bound views match no case and are
     * ignored.
     */
    @OnClick({R.id.btn_back, R.id.tv_title, R.id.iv_right, R.id.tv_right, R.id.frame_title_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * No title is applied here, so the header keeps the text set in initWebClients.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    protected void onDestroy() {
        // The page is blanked and its history cleared, then the view is detached from its parent,
        // and only after that is it destroyed.
        if(webView != null){
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8",null);
            webView.clearHistory();
            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();
            webView =null;
        }


        super.onDestroy();

    }
}
