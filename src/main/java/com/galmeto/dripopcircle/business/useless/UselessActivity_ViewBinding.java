/*
 * Binds UselessActivity's title view and list view from a root view and routes title clicks to
 * onViewClicked. unbind clears both fields and detaches the title's click listener, and it throws
 * if called a second time. The one-argument constructor searches the window's decor view, so the
 * layout must already be set.
 */
package com.galmeto.dripopcircle.business.useless;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class UselessActivity_ViewBinding implements Unbinder {
    private UselessActivity activity;

    private View titleView;

    @UiThread
    public UselessActivity_ViewBinding(UselessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        UselessActivity target = this.activity;
        if (target == null) {
            // The first unbind clears activity, so this check rejects any second call.
            throw new IllegalStateException("Bindings already cleared.");

        } else {
            this.activity = null;
        }
        target.tvTitle = null;
        target.mRecycleView = null;

        // The listener is removed before the view reference is dropped so the view no longer
        // points back to the activity.
        titleView.setOnClickListener(null);
        this.titleView = null;
    }

    @UiThread
    public UselessActivity_ViewBinding(final UselessActivity target, View source) {
        activity = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        this.titleView = view;
        // The debouncing listener drops rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    }
}
