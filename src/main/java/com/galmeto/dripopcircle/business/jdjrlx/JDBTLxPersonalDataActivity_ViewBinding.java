/*
 * Connects the personal data screen's fields to views in its layout and forwards clicks on the
 * title and right-hand text to onViewClicked. Each view is looked up by id under a root view, and
 * a missing or wrongly typed view makes the lookup fail instead of leaving a null field. unbind
 * undoes all of this exactly once.
 */
package com.galmeto.dripopcircle.business.jdjrlx;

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

public class JDBTLxPersonalDataActivity_ViewBinding implements Unbinder {
    private JDBTLxPersonalDataActivity target;

    /**
     * Kept only so that unbind can detach the click listeners.
     */
    private View titleClickView;
    private View rightClickView;

    @UiThread
    public JDBTLxPersonalDataActivity_ViewBinding(JDBTLxPersonalDataActivity target) {
        // With only the activity given, its window's decor view is the root searched for every id,
        // so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JDBTLxPersonalDataActivity_ViewBinding(final JDBTLxPersonalDataActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleClickView = view;
        // A debouncing listener drops a further tap that comes before the previous one has been
        // handled, so a double tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JDBTLxPersonalDataActivity activity = target;
        if (activity == null) {
            // A second call fails at once instead of running on cleared fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Nulling the fields drops the activity's references to the views once unbinding is done.
        activity.tvTitle = null;
        activity.tvRight = null;
        activity.llHead = null;
        activity.rvLaxinList = null;
        activity.mRefreshLayout = null;

        // The listeners capture the activity, so they are removed before the view references are
        // dropped.
        titleClickView.setOnClickListener(null);
        titleClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
    }
}
