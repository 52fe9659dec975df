/*
 * Binds ChangePhoneActivity's nine annotated fields to views found by id under a root view. Clicks
 * on four of them are routed to onViewClicked through debouncing listeners: the title, the code
 * button, the old-password field and the save button. The one-argument constructor takes the
 * window's decor view as root, so the content view must be set first. unbind nulls all nine
 * fields, detaches the four listeners, and throws on a second call.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.CountDownText;
import com.galmeto.dripopcircle.widget.EditTextField;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the bindings as cleared.
     */
    private ChangePhoneActivity target;

    /**
     * The four View fields below keep the clickable views so that unbind can detach their
     * listeners after the activity's fields are nulled.
     */
    private View tvTitleView;

    private View tvGetDynamicPasswordView;

    private View editOldPasswordView;

    private View btnSaveView;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // Takes the decor view as root, so the lookups below search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if tv_title is missing from the layout. castView then checks
        // that it is a TextView.
        target.tvTitle = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0) {
                    target.onViewClicked(p0);
                }
        });
        target.tvRight = Utils.findRequiredViewAsType(source,
            R.id.tv_right, "field 'tvRight'", TextView.class);
        target.frameTitleContent = Utils.findRequiredViewAsType(source,
            R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        target.editPhoneNo = Utils.findRequiredViewAsType(source,
            R.id.edit_phone_no, "field 'editPhoneNo'", EditTextField.class);
        target.editVerificationCode = Utils.findRequiredViewAsType(source,
            R.id.edit_verification_code, "field 'editVerificationCode'", EditTextField.class);
        // The code button is cast to CountDownText, the type that provides the countDownStart call
        // used after a successful code request.
        target.tvGetDynamicPassword = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_get_dynamic_password, "field 'tvGetDynamicPassword' and method 'onViewClicked'"), R.id.tv_get_dynamic_password, "field 'tvGetDynamicPassword'", CountDownText.class);
        tvGetDynamicPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0) {
                    target.onViewClicked(p0);
                }
        });
        // The old-password input also gets a click listener. A tap on it reaches onViewClicked,
        // whose matching case does nothing.
        target.editOldPassword = Utils.castView(view = Utils.findRequiredView(source, R.id.edit_old_password, "field 'editOldPassword' and method 'onViewClicked'"), R.id.edit_old_password, "field 'editOldPassword'", EditTextField.class);
        editOldPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0) {
                    target.onViewClicked(p0);
                }
        });
        target.btnSave = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'"), R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(
                        View p0) {
                    target.onViewClicked(p0);
                }
        });
        // Looked up last, with no listener; any missing id still throws here.
        target.activityChangePhone = Utils.findRequiredViewAsType(source,
            R.id.activity_change_phone, "field 'activityChangePhone'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // Guards against a double unbind, which would otherwise dereference the nulled View fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.frameTitleContent = null;
        target.editPhoneNo = null;
        target.editVerificationCode = null;
        target.tvGetDynamicPassword = null;
        target.editOldPassword = null;
        target.btnSave = null;
        target.activityChangePhone = null;

        // Each listener is removed before its reference is dropped, so the views stop holding the
        // anonymous listeners that point back at the activity.
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvGetDynamicPasswordView.setOnClickListener(null);
        tvGetDynamicPasswordView = null;
        editOldPasswordView.setOnClickListener(null);
        editOldPasswordView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
