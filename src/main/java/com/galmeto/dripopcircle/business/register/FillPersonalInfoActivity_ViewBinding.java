/*
 * Binds the activity's fifteen annotated view fields to views found under a source view, and
 * forwards clicks on nine of them to onViewClicked through ButterKnife's
 * DebouncingOnClickListener. The constructor does every lookup in one pass. The nine clickable
 * views are also kept in fields of their own so unbind can remove their listeners. unbind clears
 * every bound field and listener and then the target, so a second call throws
 * IllegalStateException.
 */
package com.galmeto.dripopcircle.business.register;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

public class FillPersonalInfoActivity_ViewBinding<T extends FillPersonalInfoActivity> implements Unbinder {
    protected T target;
    private View btnBackView;
    private View tvTitleView;
    private View ivRightView;
    private View tvRightView;
    private View frameTitleContentView;
    private View btnCompleteRegisterView;
    private View llSelectPositionView;
    private View llSettledStoreView;
    private View layoutRootView;

    /**
     * A lookup throws with the field named in its message when the layout lacks the id, and
     * castView throws when the view has another type. Layout mismatches therefore show up at bind
     * time, not at first use.
     */
    public FillPersonalInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the failure message.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // Each clickable view gets its own listener instance, and all of them call the same
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frame_title_content, "field 'frameTitleContent' and method 'onViewClicked'");
        target.frameTitleContent = Utils.castView(view, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        frameTitleContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are bound with findRequiredViewAsType and kept in no field
        // here, since no listener needs removing later.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_complete_register, "field 'btnCompleteRegister' and method 'onViewClicked'");
        target.btnCompleteRegister = Utils.castView(view, R.id.btn_complete_register, "field 'btnCompleteRegister'", Button.class);
        btnCompleteRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
        target.editManagerPhone = Utils.findRequiredViewAsType(source, R.id.edit_manager_phone, "field 'editManagerPhone'", EditTextField.class);
        view = Utils.findRequiredView(source, R.id.ll_select_position, "field 'llPosition' and method 'onViewClicked'");
        target.llPosition = Utils.castView(view, R.id.ll_select_position, "field 'llPosition'", LinearLayout.class);
        llSelectPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_settled_store, "field 'llSettledStore' and method 'onViewClicked'");
        target.llSettledStore = Utils.castView(view, R.id.ll_settled_store, "field 'llSettledStore'", LinearLayout.class);
        llSettledStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_root, "field 'rootView' and method 'onViewClicked'");
        target.rootView = Utils.castView(view, R.id.layout_root, "field 'rootView'", LinearLayout.class);
        layoutRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // Every lookup is independent of the others, so the binding order has no effect.
        target.editUserRealName = Utils.findRequiredViewAsType(source, R.id.edit_user_real_name, "field 'editUserRealName'", EditTextField.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so unbind may run only once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.btnBack = null;
        // Clears the listener before dropping the reference, so the view no longer holds a
        // listener that points back at the activity.
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
        target.tvTitle = null;
        this.tvTitleView.setOnClickListener(null);
        this.tvTitleView = null;
        target.ivRight = null;
        this.ivRightView.setOnClickListener(null);
        this.ivRightView = null;
        target.tvRight = null;
        this.tvRightView.setOnClickListener(null);
        this.tvRightView = null;
        target.frameTitleContent = null;
        this.frameTitleContentView.setOnClickListener(null);
        this.frameTitleContentView = null;
        target.tvStoreName = null;
        target.btnCompleteRegister = null;
        this.btnCompleteRegisterView.setOnClickListener(null);
        this.btnCompleteRegisterView = null;
        target.tvUserPosition = null;
        target.editManagerPhone = null;
        target.llPosition = null;
        this.llSelectPositionView.setOnClickListener(null);
        this.llSelectPositionView = null;
        target.llSettledStore = null;
        this.llSettledStoreView.setOnClickListener(null);
        this.llSettledStoreView = null;
        target.ivLogo = null;
        target.rootView = null;
        this.layoutRootView.setOnClickListener(null);
        this.layoutRootView = null;
        target.llContent = null;
        target.editUserRealName = null;

        // Cleared last; this null is what the check at the top detects on a repeated call.
        this.target = null;
    }
}
