/*
 * Connects YYBLxPersonalDataActivity's view fields to views found by id under a root view. It
 * forwards clicks on both the title and the right-hand text to the activity's onViewClicked, which
 * tells them apart by id. unbind nulls the fields and detaches both listeners, and may be called
 * only once.
 */
package com.galmeto.dripopcircle.business.yyblaxin;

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

public class YYBLxPersonalDataActivity_ViewBinding implements Unbinder {
    private YYBLxPersonalDataActivity target;

    /**
     * Both clickable views are held here so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View viewTvRight;
    private View viewTvTitle;

    @UiThread
    public YYBLxPersonalDataActivity_ViewBinding(YYBLxPersonalDataActivity target) {
        // Uses the decor view as the search root, so the activity must already have its content
        // view in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YYBLxPersonalDataActivity_ViewBinding(final YYBLxPersonalDataActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tv_title is absent. The message names both the field and the click method that
        // depend on it.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same view lookup and listener wiring as the title, for the right-hand text, with
        // clicks sent to the same handler.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are only looked up and cast to the declared type. A wrong
        // type or missing id throws.
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YYBLxPersonalDataActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.llHead = null;
        target.rvLaxinList = null;
        target.mRefreshLayout = null;

        // Detaching the listeners releases their captured reference to the activity.
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
