/*
 * Hosts a page in a WebView and waits for that page's JavaScript to return a token. onCreate
 * applies configureWebView before loading the linkUrl extra, so the JavaScript bridge and clients
 * are in place before the first page runs. When the page calls Android.getToken, the token is
 * routed to TbNewPersonActivity. The WebView's cache, history, form data and cookies are then
 * cleared, and this screen closes.
 */
package com.galmeto.dripopcircle.business.tblaxin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ViewUtils;

public class TblaxinWebActivity extends BaseActivity {
    public static final String TAG = TblaxinWebActivity.class.getSimpleName();
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    private Intent intent;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tblaxin_web);
        ButterKnife.bind(this);
        ViewUtils.setupRootView(this, R.id.layout_root);
        tvTitle.setText("手淘拉新");
        configureWebView();
        this.intent = getIntent();
        // The address goes straight to loadUrl; TbNewPersonActivity starts this screen only with a
        // non-empty address.
        String url = intent.getStringExtra("linkUrl");
        mWebView.loadUrl(url);
    }

    private void configureWebView() {
        webSettings = mWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Mixed-content mode exists from API 21; NEVER_ALLOW blocks plain-http resources on an
        // https page.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setAllowFileAccess(false);
        // LOAD_NO_CACHE fetches every resource from the network on each load.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT > 15) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // The activity itself is exposed to page JavaScript under the name Android; from API 17
        // only methods marked @JavascriptInterface, here getToken, can be called.
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.setWebViewClient(new WebViewClient() {
            // Link navigations are loaded in this same WebView rather than an external browser;
            // returning true tells the WebView the navigation has been handled.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
            }
        });
    }

    // Called from the page's JavaScript; passes the token to TbNewPersonActivity and clears the web data
    @JavascriptInterface
    public void getToken(final String token) {
        // Bridge calls arrive on a WebView background thread, so the work is posted to the view's
        // own thread, where WebView methods must be called.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build("/navigateTo/TbNewPersonActivity")
                        .withString("tbToken", token)
                        .navigation();
                // Cache, history, form data and cookies are wiped after routing, so the next visit
                // to the page starts without the previous session.
                mWebView.clearCache(true);
                mWebView.clearHistory();
                mWebView.clearFormData();
                // createInstance is needed before sync can be used; sync then writes the cookie
                // removals to storage.
                CookieSyncManager m_CookieSyncManager = CookieSyncManager.createInstance(mWebView.getContext());
                CookieManager m_CookieManager = CookieManager.getInstance();
                m_CookieManager.setAcceptCookie(true);
                m_CookieManager.removeSessionCookie();
                m_CookieManager.removeAllCookie();
                m_CookieSyncManager.sync();
                // Finishing here removes the web page from the back stack once the token has been
                // sent on.
                finish();
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.webView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy, so it is no longer attached when
        // destroyed; it is then nulled, so this block is skipped if reached again.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
