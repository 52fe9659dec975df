/*
 * Callback for a web view's received title and for its page-finished event.
 */
package com.galmeto.dripopcircle.callback;

import com.tencent.smtt.sdk.WebView;

public interface WebReceiveTitleInterface {
    void onReceiveTitle(WebView webView, String title);

    void onPageFinished(WebView webView, String title);
}
