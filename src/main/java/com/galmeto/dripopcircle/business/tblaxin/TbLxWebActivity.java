package com.galmeto.dripopcircle.business.tblaxin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.business.x5Web.X5WebView;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 淘宝web界面
 */
@Route(path = "/navigateTo/TbLxWebActivity")
public class TbLxWebActivity extends BaseActivity {
    public static final String TAG = TbLxWebActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    X5WebView mWebView;
    private int loginType;

    private void initWebView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setBlockNetworkImage(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setTextZoom(100);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setAllowFileAccess(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT > 15) {
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
        }
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.setWebViewClient(new WebViewClient() {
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
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    @JavascriptInterface
    public void getToken(String tbToken) {
        mWebView.post(() -> handleToken(tbToken));
    }

    private void handleToken(String tbToken) {
        switch (loginType) {
            case 0:
                ARouter.getInstance().build("/navigateTo/TbLaxinActivity")
                        .withString("tbToken", tbToken)
                        .navigation();
                break;
            case 1:
                ARouter.getInstance().build("/navigateTo/UCLxCodeActivity")
                        .withString("tbToken", tbToken)
                        .navigation();
                break;
            case 2:
                Intent intent = new Intent();
                intent.putExtra("tbToken", tbToken);
                setResult(AppConstants.TB_TOKEN_RESULT_CODE, intent);
                finish();
                break;
        }
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearFormData();
        //清除cookie
        CookieSyncManager mCookieSyncManager = CookieSyncManager.createInstance(mWebView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        mCookieSyncManager.sync();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tb_lx_web);
        ButterKnife.bind(this);
        tvTitle.setText("淘宝登录");
        initWebView();
        Intent intent = getIntent();
        String linkUrl = intent.getStringExtra("linkUrl");
        loginType = intent.getIntExtra("login_tb", 0);
        //加载
        mWebView.loadUrl(linkUrl);
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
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
