package com.galmeto.dripopcircle.business.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

/**
 * Binds the views and routes clicks from title, right text and both arrows to onViewClicked.
 * unbind reverses this.
 */
public class ZfblxPartnerAllListActivity_ViewBinding implements Unbinder {
    private ZfblxPartnerAllListActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewLlLeft;
    private View viewTvTitle;
    private View viewTvRight;
    private View viewLlRight;

    @UiThread
    public ZfblxPartnerAllListActivity_ViewBinding(ZfblxPartnerAllListActivity target) {
        // Binds against the window's decor view, so setContentView must run before the binding is
        // made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZfblxPartnerAllListActivity_ViewBinding(final ZfblxPartnerAllListActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        // The debouncing listener drops a repeated click that arrives before the previous one is
        // handled.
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
        // Bound without a click listener. Clicks reach onViewClicked only through ll_left.
        target.ivBefore = Utils.findRequiredViewAsType(source, R.id.iv_before, "field 'ivBefore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        viewLlLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.rvLaxinList = Utils.findRequiredViewAsType(source, R.id.rv_laxin_list, "field 'rvLaxinList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZfblxPartnerAllListActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clear target first, so a repeated call hits the check above.
        this.target = null;

        // Null out the activity's view fields so they no longer hold the views.
        target.tvTitle = null;
        target.tvRight = null;
        target.ivBefore = null;
        target.llLeft = null;
        target.tvDate = null;
        target.llRight = null;
        target.llHead = null;
        target.tvTotalAmount = null;
        target.rvLaxinList = null;

        // Remove the listeners so the views no longer reference the activity.
        this.viewTvTitle.setOnClickListener(null);
        this.viewTvTitle = null;
        this.viewTvRight.setOnClickListener(null);
        this.viewTvRight = null;
        this.viewLlLeft.setOnClickListener(null);
        this.viewLlLeft = null;
        this.viewLlRight.setOnClickListener(null);
        this.viewLlRight = null;
    }
}
