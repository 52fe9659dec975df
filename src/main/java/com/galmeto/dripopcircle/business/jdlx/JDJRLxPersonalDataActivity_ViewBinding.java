/*
 * Looks up JDJRLxPersonalDataActivity's five views by id, stores them in its fields, and routes
 * clicks on tv_title and tv_right to onViewClicked through debouncing listeners. llHead,
 * rvLaxinList and mRefreshLayout are only looked up. Only the two clickable views are also kept in
 * this object, so unbind can detach their listeners after it nulls the activity's fields.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JDJRLxPersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null makes a second unbind throw.
     */
    private JDJRLxPersonalDataActivity target;

    private View viewTvTitle;

    private View viewTvRight;

    @UiThread
    public JDJRLxPersonalDataActivity_ViewBinding(JDJRLxPersonalDataActivity target) {
        // The decor view is used as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JDJRLxPersonalDataActivity_ViewBinding(final JDJRLxPersonalDataActivity target, View source) {
        this.target = target;

        View view;
        // If tv_title is missing, ButterKnife throws with this description in its message.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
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
        // findRequiredViewAsType fails if the id is missing or if the view's class does not match
        // the field type.
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JDJRLxPersonalDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything is released, so a repeated call is caught at the
        // null check.
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.llHead = null;
        target.rvLaxinList = null;
        target.mRefreshLayout = null;

        // Detaching the listeners drops the views' references back to the activity.
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
