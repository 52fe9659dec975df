/*
 * Connects MissionCenterActivity to its layout. The constructor looks up the title and list views
 * by id, stores them in the activity's fields, and sends title clicks to onViewClicked. unbind
 * reverses this and may run only once per binding.
 */
package com.galmeto.dripopcircle.business.mission;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class MissionCenterActivity_ViewBinding implements Unbinder {
    private MissionCenterActivity target;

    /**
     * The title view is kept here so that unbind can remove its click listener after the
     * activity's field has been cleared.
     */
    private View titleView;

    @UiThread
    public MissionCenterActivity_ViewBinding(MissionCenterActivity target) {
        // With only an activity given, lookups start at the window's decor view, which covers the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MissionCenterActivity_ViewBinding(final MissionCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that names this field and method when the id is
        // missing, so a layout without tv_title breaks binding at once.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MissionCenterActivity target = this.target;
        if (target == null) {
            // The target is cleared first, so a second unbind call fails here and does not touch
            // the views again.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvTitle = null;
        target.mRecycleView = null;

        titleView.setOnClickListener(null);
        titleView = null;
    }
}
