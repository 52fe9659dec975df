/*
 * Connects BindInfoActivity's annotated fields and its onViewClicked handler to the views under a
 * root, and undoes this in unbind. The constructor finds each required view by id and casts it
 * into the target's field. The title, submit button and bind row also get a debouncing listener
 * that forwards to onViewClicked, and these three views are kept so unbind can detach their
 * listeners. unbind works once: it nulls the target's fields and the kept views, and a second call
 * throws.
 */
package com.galmeto.dripopcircle.business.redenvelope;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

public class BindInfoActivity_ViewBinding implements Unbinder {
    private BindInfoActivity target;

    private View titleView;
    private View submitView;
    private View bindView;

    @UiThread
    public BindInfoActivity_ViewBinding(BindInfoActivity target) {
        // The window's decor view is the root, so ids are searched in the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindInfoActivity_ViewBinding(final BindInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUnBindStatus = Utils.findRequiredViewAsType(source, R.id.authorize_status, "field 'tvUnBindStatus'", TextView.class);
        target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'editRealName'", EditTextField.class);
        target.editIdcardNo = Utils.findRequiredViewAsType(source, R.id.edit_idcard_no, "field 'editIdcardNo'", EditTextField.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.llFailure = Utils.findRequiredViewAsType(source, R.id.ll_attention_info, "field 'llFailure'", LinearLayout.class);
        // ll_bind has no field, only a click listener, so bindView is its only reference here.
        view = Utils.findRequiredView(source, R.id.ll_bind, "method 'onViewClicked'");
        bindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated call fails the null check above.
        this.target = null;

        target.tvTitle = null;
        target.tvUnBindStatus = null;
        target.editRealName = null;
        target.editIdcardNo = null;
        target.btnSubmit = null;
        target.tvReason = null;
        target.llFailure = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // forwarding listeners.
        titleView.setOnClickListener(null);
        titleView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        bindView.setOnClickListener(null);
        bindView = null;
    }
}
