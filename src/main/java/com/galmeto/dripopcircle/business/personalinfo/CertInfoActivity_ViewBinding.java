/*
 * Binds CertInfoActivity's title and six detail views by id and sends title taps to onViewClicked.
 * Only the title gets a listener, so it is the only view kept for unbind to detach.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class CertInfoActivity_ViewBinding implements Unbinder {
    private CertInfoActivity target;

    private View titleView;

    @UiThread
    public CertInfoActivity_ViewBinding(CertInfoActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertInfoActivity_ViewBinding(final CertInfoActivity target, View source) {
        this.target = target;
        View view;
        // Throws with this description if the layout lacks the id, so a missing view fails at bind
        // time.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // The debouncing listener ignores taps that arrive before the main thread has re-enabled
        // clicks after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each of these lookups both finds and casts, throwing if the id is missing or the view
        // has another type.
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.tvIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_idcard_no, "field 'tvIdCardNo'", TextView.class);
        target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
        target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
        target.llValidTime = Utils.findRequiredViewAsType(source, R.id.ll_valid_time, "field 'llValidTime'", LinearLayout.class);
        target.llIssue = Utils.findRequiredViewAsType(source, R.id.ll_issue, "field 'llIssue'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertInfoActivity t = target;
        if (t == null) {
            // A second unbind fails fast instead of clearing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        t.tvTitle = null;
        t.tvRealName = null;
        t.tvIdCardNo = null;
        t.tvIssue = null;
        t.tvValidTime = null;
        t.llValidTime = null;
        t.llIssue = null;
        // Detaching the listener stops the title view from reaching the activity after unbinding.
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
