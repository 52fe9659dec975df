/*
 * Fills TbLxWebActivity's title and web view fields by id under the activity's decor view and
 * routes title clicks to onViewClicked through a debouncing listener. unbind nulls both fields,
 * removes the title's click listener, and throws if the binding was already cleared.
 */
package com.galmeto.dripopcircle.business.tblaxin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.business.x5Web.X5WebView;

public class TbLxWebActivity_ViewBinding implements Unbinder {
    private TbLxWebActivity target;

    private View titleView;

    @UiThread
    public TbLxWebActivity_ViewBinding(TbLxWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TbLxWebActivity_ViewBinding(final TbLxWebActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Fails if the webView id is missing or the view found is not an X5WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TbLxWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind throws instead of running twice.
        this.target = null;

        target.tvTitle = null;
        target.mWebView = null;

        titleView.setOnClickListener(null);
        titleView = null;
    }
}
