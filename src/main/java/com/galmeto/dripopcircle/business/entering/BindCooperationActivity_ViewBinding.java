/*
 * Binds the activity's views by id, wires its click handlers, and undoes both in unbind. The
 * constructor finds each required view, casts it to the field's type and assigns it on the target.
 * The three clickable views get a debouncing listener that forwards to onViewClicked and are kept
 * in fields so unbind can clear their listeners. unbind must run only once: it nulls the target
 * and all bound fields, and a second call throws.
 */
package com.galmeto.dripopcircle.business.entering;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.galmeto.dripopcircle.R;

public class BindCooperationActivity_ViewBinding implements Unbinder {
    private BindCooperationActivity target;

    private View titleView;
    private View rightView;
    private View defaultView;

    @UiThread
    public BindCooperationActivity_ViewBinding(BindCooperationActivity target) {
        // Uses the window's decor view as the root to search, so the content view must be set
        // before binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindCooperationActivity_ViewBinding(final BindCooperationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        target.zBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zBarView'", ZBarView.class);
        view = Utils.findRequiredView(source, R.id.sb_default, "field 'sbDefalut' and method 'onViewClicked'");
        target.sbDefalut = Utils.castView(view, R.id.sb_default, "field 'sbDefalut'", TextView.class);
        defaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindCooperationActivity target = this.target;
        // Guards against a second unbind after the target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.frameTitleContent = null;
        target.zBarView = null;
        target.sbDefalut = null;
        target.layoutRoot = null;

        // Listeners are cleared so the views no longer hold references to the activity.
        titleView.setOnClickListener(null);
        titleView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        defaultView.setOnClickListener(null);
        defaultView = null;
    }
}
