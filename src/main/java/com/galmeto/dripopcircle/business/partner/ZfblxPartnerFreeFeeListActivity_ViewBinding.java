/*
 * Binds the personal list activity's title, right label, refresh layout, header and list to its
 * fields. The title and right label also get debouncing click listeners that call onViewClicked.
 * Those two views are kept so unbind can remove their listeners. unbind also nulls the five view
 * fields and throws if it is called a second time.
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

public class ZfblxPartnerFreeFeeListActivity_ViewBinding implements Unbinder {
    private ZfblxPartnerFreeFeeListActivity target;

    private View titleView;
    private View rightView;


    @UiThread
    public ZfblxPartnerFreeFeeListActivity_ViewBinding(ZfblxPartnerFreeFeeListActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZfblxPartnerFreeFeeListActivity_ViewBinding(final ZfblxPartnerFreeFeeListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        this.titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The refresh layout takes no clicks, so it is found and cast in one call.
        target.mRefreshLayout= Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source,R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight= Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llHead= Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.rvLaxinList= Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZfblxPartnerFreeFeeListActivity target = this.target;
        // target being null means unbind already ran on this instance.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.mRefreshLayout=null;
        target.tvRight=null;
        target.llHead=null;
        target.rvLaxinList=null;

        // Listeners are detached through the kept views, because the activity's fields are already
        // null at this point.
        this.titleView.setOnClickListener(null);
        this.titleView = null;
        this.rightView.setOnClickListener(null);
        this.rightView = null;

    }
}
