/*
 * Butter Knife binder for TblxPartnerListActivity: it looks up the title, right-hand text, header,
 * list and refresh layout in the given root and assigns them to the activity's fields. Only
 * tvTitle and tvRight get debounced click listeners, both forwarding to onViewClicked. unbind
 * nulls those fields and clears the two listeners, and it can run once only.
 */
package com.galmeto.dripopcircle.business.partner;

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

/**
 * TblxPartnerListActivity 的视图绑定
 */
public class TblxPartnerListActivity_ViewBinding implements Unbinder {
    private TblxPartnerListActivity target;

    /**
     * These two views are kept because they carry listeners that unbind has to remove.
     */
    private View tvTitleView;
    private View tvRightView;

    @UiThread
    public TblxPartnerListActivity_ViewBinding(TblxPartnerListActivity target) {
        // Binding from the decor view means the ids are searched across the whole window content
        // set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TblxPartnerListActivity_ViewBinding(final TblxPartnerListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in one step; a missing id or a wrong
        // widget type fails here.
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TblxPartnerListActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.llHead = null;
        target.rvLaxinList = null;
        target.mRefreshLayout = null;

        // Clearing the listeners releases the activity captured by the anonymous classes created
        // in the constructor.
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
