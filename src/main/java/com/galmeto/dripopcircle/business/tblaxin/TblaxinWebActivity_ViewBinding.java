/*
 * Binds TblaxinWebActivity's annotated fields to views found by id in a given view tree. It routes
 * clicks on the back button and the WebView to onViewClicked. unbind clears the fields and both
 * listeners, and throws if called a second time.
 */
package com.galmeto.dripopcircle.business.tblaxin;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class TblaxinWebActivity_ViewBinding<T extends TblaxinWebActivity> implements Unbinder {
    protected T target;

    private View btnBackView;

    /**
     * Kept so that unbind can remove the click listener attached to the WebView.
     */
    private View webViewView;

    public TblaxinWebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        // The WebView is looked up by the id webView and cast before its listener is attached, so
        // a missing or wrongly typed view fails at bind time.
        view = Utils.findRequiredView(source, R.id.webView, "field 'mWebView' and method 'onViewClicked'");
        target.mWebView = Utils.castView(view, R.id.webView, "field 'mWebView'", WebView.class);
        webViewView = view;
        webViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnBack = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.frameTitleContent = null;
        target.mWebView = null;
        target.layoutRoot = null;

        // Removing both listeners stops clicks from reaching an activity whose view fields are
        // already null.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        webViewView.setOnClickListener(null);
        webViewView = null;

        this.target = null;
    }
}
