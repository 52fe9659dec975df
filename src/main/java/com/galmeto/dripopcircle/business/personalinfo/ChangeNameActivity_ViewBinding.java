/*
 * Binds ChangeNameActivity's title, edit field, save button and type label by id, and routes taps
 * on the title and save button to onViewClicked. Those two views are kept so unbind can detach
 * their listeners; unbind may run only once.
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

public class ChangeNameActivity_ViewBinding implements Unbinder {
    private ChangeNameActivity target;

    private View titleView;
    private View saveView;

    @UiThread
    public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout lacks the id, so a missing view fails at bind
        // time.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView=view;
        // The debouncing listener ignores taps that arrive before the main thread re-enables
        // clicks after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Finds and casts in one step, throwing if the id is missing or the view is not an
        // EditTextField.
        target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditTextField.class);
        view= Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChangeType = Utils.findRequiredViewAsType(source, R.id.tv_change_type, "field 'tvChangeType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeNameActivity t = target;
        // A second unbind fails fast instead of clearing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        t.tvTitle = null;
        t.editUserName = null;
        t.btnSave = null;
        t.tvChangeType = null;
        titleView.setOnClickListener(null);
        titleView = null;

        // Removing the save listener keeps the button from reaching the activity after unbinding.
        saveView.setOnClickListener(null);
        saveView=null;
    }
}
