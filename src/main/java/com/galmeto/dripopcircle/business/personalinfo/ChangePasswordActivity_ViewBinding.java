/*
 * Connects ChangePasswordActivity's six annotated fields to views found by id under a root view.
 * Clicks on the title and the confirm button are routed to onViewClicked through debouncing
 * listeners. The one-argument constructor uses the window's decor view as root, so the content
 * view must already be set. unbind reverses every step: it nulls the activity's fields, detaches
 * both listeners, and throws if it is called a second time.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private ChangePasswordActivity target;

    /**
     * Held separately from target.tvTitle so that unbind can still remove the listener after
     * clearing the activity's field.
     */
    private View tvTitleView;

    private View btnConfirmView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and its description string names the
        // field and method in that error. castView then checks that the view is a TextView.
        target.tvTitle = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. For the confirm button, this sits
        // on top of the activity's own RateLimiter.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0) {
                    target.onViewClicked(p0);
                }
        });
        target.tvUserPhone = Utils.findRequiredViewAsType(source,
            R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.editNewPassword = Utils.findRequiredViewAsType(source,
            R.id.edit_new_password, "field 'editNewPassword'", EditTextField.class);
        target.editSureNewPassword = Utils.findRequiredViewAsType(source,
            R.id.edit_sure_new_password, "field 'editSureNewPassword'", EditTextField.class);
        target.editOldPwd = Utils.findRequiredViewAsType(source,
            R.id.edit_old_pwd, "field 'editOldPwd'", EditTextField.class);
        target.btnConfirm = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'"), R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0) {
                    target.onViewClicked(p0);
                }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second unbind fails loudly instead of silently redoing the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvUserPhone = null;
        target.editNewPassword = null;
        target.editSureNewPassword = null;
        target.editOldPwd = null;
        target.btnConfirm = null;

        // Listeners are removed so the views no longer keep a reference to the activity through
        // these anonymous classes.
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
