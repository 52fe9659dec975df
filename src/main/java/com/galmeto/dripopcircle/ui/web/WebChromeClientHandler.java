/*
 * Forwards WebView title and progress events to one optional listener after the default handling
 * runs.
 */
package com.galmeto.dripopcircle.ui.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The web screens' chrome client: hands the page's title and loading progress to the screen
 * that listens.
 */
public class WebChromeClientHandler extends WebChromeClient {

    public interface WebChromeListener {
        void onReceivedTitle(WebView view, String title);

        void onProgressChanged(WebView view, int newProgress);
    }

    /**
     * Null until setListener is called; while it is null, events get only the default
     * WebChromeClient handling. A new call replaces the previous listener.
     */
    private WebChromeListener listener;

    public void setListener(WebChromeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (listener != null) {
            listener.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // newProgress runs from 0 to 100 as WebView reports it.
        if (listener != null) {
            listener.onProgressChanged(view, newProgress);
        }
    }
}
