/*
 * Wires GuideViewActivity's views: it finds ivGuide and bottomView under a root view, stores them
 * on the activity, and routes ivGuide clicks to onViewClicked, while unbind reverses this. The
 * one-argument constructor uses the window's decor view as that root. unbind works only once,
 * since it clears target and a second call throws IllegalStateException.
 */
package com.galmeto.dripopcircle.business;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class GuideViewActivity_ViewBinding implements Unbinder {
    private GuideViewActivity target;

    private View clickView;

    @UiThread
    public GuideViewActivity_ViewBinding(GuideViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivGuide = null;
        target.bottomView = null;

        // Removing the listener means the view no longer holds the callback that reaches into the
        // activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }

    @UiThread
    public GuideViewActivity_ViewBinding(final GuideViewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_guide, "field 'ivGuide' and method 'onViewClicked'");
        target.ivGuide = Utils.castView(view, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        clickView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one is handled,
        // so rapid taps do not skip guide pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    }
}
