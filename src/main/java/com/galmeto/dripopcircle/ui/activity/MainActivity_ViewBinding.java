/*
 * ButterKnife binding for MainActivity: the constructor finds main_tab_nrg in the given view, by
 * default the window's decor view, and assigns it to mainTabNrg. unbind clears that field.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.NestRadioGroup;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.mainTabNrg = Utils.findRequiredViewAsType(source, R.id.main_tab_nrg, "field 'mainTabNrg'", NestRadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mainTabNrg = null;
    }
}
