/*
 * Binds fourteen views from a view tree into fields of RedEnvelopeDetailActivity and sends clicks
 * on the title and right views to its onViewClicked. The constructor resolves every view by id,
 * and a missing or wrongly typed view fails the binding at once. unbind nulls all those fields and
 * detaches both click listeners. It may run only once; a second call throws.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import android.view.View;
import android.widget.FrameLayout;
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

public class RedEnvelopeDetailActivity_ViewBinding implements Unbinder {
    private RedEnvelopeDetailActivity activityTarget;

    /**
     * These hold the two clickable views so their listeners can be removed in unbind.
     */
    private View titleClickView;
    private View rightClickView;

    @UiThread
    public RedEnvelopeDetailActivity_ViewBinding(RedEnvelopeDetailActivity target) {
        // The decor view is the lookup root, so every id is searched in the full window content.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        RedEnvelopeDetailActivity target = activityTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before clearing fields means a repeated unbind fails the check above
        // instead of running twice.
        activityTarget = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.ivDefaultHead = null;
        target.tvRedName = null;
        target.tvRedAmount = null;
        target.tvStatusInfo = null;
        target.tvAttention = null;
        target.rvRedDetail = null;
        target.tvTaxHint = null;
        target.tvChangeInfo = null;
        target.frameTitleContent = null;
        target.llRed = null;
        target.llNoRed = null;
        target.tvNickName = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the listener closures.
        titleClickView.setOnClickListener(null);
        titleClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
    }

    @UiThread
    public RedEnvelopeDetailActivity_ViewBinding(final RedEnvelopeDetailActivity target, View v) {
        this.activityTarget = target;

        View view;
        // findRequiredView throws when the id is absent. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(v, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleClickView = view;
        // Both listeners call the same onViewClicked, which tells the title and right views apart
        // by their view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The local view variable is reused. Each clickable view is saved to its own field before
        // the next lookup replaces it.
        view = Utils.findRequiredView(v, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // findRequiredViewAsType finds the view and casts it in one step, and throws if the id is
        // absent or the type is wrong.
        target.ivDefaultHead = Utils.findRequiredViewAsType(v, R.id.iv_default_head, "field 'ivDefaultHead'", ImageView.class);
        target.tvRedName = Utils.findRequiredViewAsType(v, R.id.tv_red_name, "field 'tvRedName'", TextView.class);
        target.tvRedAmount = Utils.findRequiredViewAsType(v, R.id.tv_red_amount, "field 'tvRedAmount'", TextView.class);
        target.tvStatusInfo = Utils.findRequiredViewAsType(v, R.id.tv_status_info, "field 'tvStatusInfo'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(v, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.rvRedDetail = Utils.findRequiredViewAsType(v, R.id.rv_red_detail, "field 'rvRedDetail'", RecyclerView.class);
        target.tvTaxHint = Utils.findRequiredViewAsType(v, R.id.tv_tax_desc, "field 'tvTaxHint'", TextView.class);
        target.tvChangeInfo = Utils.findRequiredViewAsType(v, R.id.tv_change_zfb, "field 'tvChangeInfo'", TextView.class);
        target.frameTitleContent = Utils.findRequiredViewAsType(v, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        target.llRed = Utils.findRequiredViewAsType(v, R.id.ll_red, "field 'llRed'", LinearLayout.class);
        target.llNoRed = Utils.findRequiredViewAsType(v, R.id.ll_not_mine, "field 'llNoRed'", LinearLayout.class);
        target.tvNickName = Utils.findRequiredViewAsType(v, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    }
}
