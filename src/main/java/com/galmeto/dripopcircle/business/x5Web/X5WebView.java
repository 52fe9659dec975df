package com.galmeto.dripopcircle.business.x5Web;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.galmeto.dripopcircle.callback.WebReceiveTitleInterface;
import com.galmeto.dripopcircle.callback.WebUploadInterface;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view: the X5 (tbssdk) WebView, which runs on the system WebView where the X5 core
 * is not loaded. Screens create it in code (new X5WebView(this, null)) or from their layouts.
 * Pages run JavaScript (the screens' bridges) and keep DOM storage; a loading bar runs along the
 * top until the page is loaded. A screen that implements WebReceiveTitleInterface hears the page's
 * title and its end of loading, one that implements WebUploadInterface answers the page's file
 * inputs; a screen that sets its own clients replaces these.
 */
public class X5WebView extends WebView {

    private final ProgressBar progressBar;

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (getContext() instanceof WebReceiveTitleInterface) {
                    ((WebReceiveTitleInterface) getContext()).onPageFinished(view, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                if (progress >= 100) {
                    hideProgressBar();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (getContext() instanceof WebReceiveTitleInterface) {
                    ((WebReceiveTitleInterface) getContext()).onReceiveTitle(view, title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                if (getContext() instanceof WebUploadInterface) {
                    ((WebUploadInterface) getContext()).uploadFile(filePathCallback);
                    return true;
                }
                return false;
            }
        });
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }
}
