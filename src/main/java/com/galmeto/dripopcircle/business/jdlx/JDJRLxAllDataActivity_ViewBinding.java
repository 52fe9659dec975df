/*
 * Looks up JDJRLxAllDataActivity's eight views by id, stores them in its fields, and routes clicks
 * on tv_title, tv_right, ll_left and ll_right to onViewClicked. The one-argument constructor uses
 * the window's decor view as the root to search. The two-argument constructor accepts any root
 * view. The four clickable views are also kept in this object's own fields, so unbind can remove
 * their listeners after the activity's fields are nulled. unbind works once; calling it a second
 * time throws.
 */
package com.galmeto.dripopcircle.business.jdlx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class JDJRLxAllDataActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets this to null, and that null is how a repeated unbind is
     * detected.
     */
    private JDJRLxAllDataActivity target;

    /**
     * The clickable views are kept here because unbind clears target's fields before it detaches
     * the listeners.
     */
    private View viewTvTitle;

    private View viewTvRight;

    private View viewLlLeft;

    private View viewLlRight;

    @UiThread
    public JDJRLxAllDataActivity_ViewBinding(JDJRLxAllDataActivity target) {
        // Searching from the decor view covers every view in the activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JDJRLxAllDataActivity_ViewBinding(final JDJRLxAllDataActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into ButterKnife's exception message when the id is missing
        // from source.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // click is still being debounced, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        viewLlLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvDate only displays text, so no listener is attached and no view reference is kept.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        viewLlRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'tvReceiveNum'", TextView.class);
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
        target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the field can be cleared before the activity's views are
        // released.
        JDJRLxAllDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes any later call to unbind throw.
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.llLeft = null;
        target.tvDate = null;
        target.llRight = null;
        target.tvReceiveNum = null;
        target.rvLaxinList = null;
        target.tvCheckNum = null;

        // Removing the listeners drops the views' references to the anonymous classes that point
        // back at the activity.
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewLlLeft.setOnClickListener(null);
        viewLlLeft = null;
        viewLlRight.setOnClickListener(null);
        viewLlRight = null;
    }
}
