/*
 * Binds the title view of ElmRebateWebActivity: looks it up in the given root, stores it in
 * tvTitle, and routes its clicks to onViewClicked, which closes the screen. unbind clears both
 * again.
 */
package com.galmeto.dripopcircle.business.x5Web;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class ElmRebateWebActivity_ViewBinding implements Unbinder {
    private ElmRebateWebActivity target;
    private View titleView;

    @UiThread
    public ElmRebateWebActivity_ViewBinding(ElmRebateWebActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElmRebateWebActivity_ViewBinding(final ElmRebateWebActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this message naming the field and method if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // The debouncing listener drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ElmRebateWebActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        titleView.setOnClickListener(null);
        titleView = null;
    }
}
