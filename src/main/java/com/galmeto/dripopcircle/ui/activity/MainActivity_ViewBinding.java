package com.galmeto.dripopcircle.ui.activity;

import android.view.View;

import androidx.annotation.i;
import androidx.annotation.u0;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.NestRadioGroup;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @u0
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @u0
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.mainTabNrg = Utils.f(source, R.id.main_tab_nrg, "field 'mainTabNrg'", NestRadioGroup.class);
    }

    @Override
    @i
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mainTabNrg = null;
    }
}
