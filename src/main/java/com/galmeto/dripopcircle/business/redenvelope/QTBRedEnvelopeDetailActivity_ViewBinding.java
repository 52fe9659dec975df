/*
 * Binds three views from a view tree into fields of a QTBRedEnvelopeDetailActivity and sends
 * clicks on the title view to that activity's onViewClicked. The constructor looks up each view by
 * id and sets the fields. unbind later nulls those fields and detaches the click listener. unbind
 * may run only once per binding; a second call throws.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class QTBRedEnvelopeDetailActivity_ViewBinding implements Unbinder {
    private QTBRedEnvelopeDetailActivity activityTarget;

    private View titleClickView;

    @UiThread
    public QTBRedEnvelopeDetailActivity_ViewBinding(QTBRedEnvelopeDetailActivity target) {
        // The window's decor view is used as the lookup root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        QTBRedEnvelopeDetailActivity target = activityTarget;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind fail the null check above.
        activityTarget = null;

        target.tvTitle = null;
        target.tvMoney = null;
        target.ivProtocolDown = null;

        // The title view is kept in its own field so its listener can be removed here after the
        // activity's fields are nulled.
        titleClickView.setOnClickListener(null);
        titleClickView = null;
    }

    @UiThread
    public QTBRedEnvelopeDetailActivity_ViewBinding(final QTBRedEnvelopeDetailActivity target, View v) {
        this.activityTarget = target;

        View view;
        view = Utils.findRequiredView(v, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleClickView = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(v, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ivProtocolDown = Utils.findRequiredViewAsType(v, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    }
}
