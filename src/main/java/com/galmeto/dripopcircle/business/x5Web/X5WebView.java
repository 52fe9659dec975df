package com.galmeto.dripopcircle.business.x5Web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view: the X5 (tbssdk) WebView, which runs on the system WebView where the X5 core
 * is not loaded. Screens create it in code (new X5WebView(this, null)) or from their layouts.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
