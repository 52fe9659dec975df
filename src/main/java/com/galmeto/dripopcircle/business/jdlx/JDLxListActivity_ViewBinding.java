/*
 * Looks up JDLxListActivity's title view and list by id, and sends title clicks through a
 * debouncing listener to onViewClicked. unbind nulls both fields, detaches the listener, and
 * throws if it is called a second time.
 */
package com.galmeto.dripopcircle.business.jdlx;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class JDLxListActivity_ViewBinding implements Unbinder {
    /**
     * This field becomes null after unbind, which is how a repeated call is detected.
     */
    private JDLxListActivity target;

    private View viewTvTitle;

    @UiThread
    public JDLxListActivity_ViewBinding(JDLxListActivity target) {
        // The decor view is used as the root to search, which covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JDLxListActivity_ViewBinding(final JDLxListActivity target, View source) {
        this.target = target;

        View view;
        // The view is kept in viewTvTitle so its listener can still be removed after the
        // activity's field is nulled.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is only looked up, so no view reference is kept for it.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JDLxListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw.
        this.target = null;

        target.tvTitle = null;
        target.mRecycleView = null;

        // Removing the listener drops the view's reference to the activity.
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
    }
}
