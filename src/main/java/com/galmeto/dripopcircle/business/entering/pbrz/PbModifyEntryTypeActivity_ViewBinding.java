/*
 * Connects PbModifyEntryTypeActivity's layout views to its fields and sends title taps to
 * onViewClicked. unbind reverses both. Only the title gets a listener here, because the three type
 * icons receive theirs from the activity's setTypeIcons. Each lookup throws at once if a view with
 * that id is missing or of another type.
 */
package com.galmeto.dripopcircle.business.entering.pbrz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.StepViewLayout;

public class PbModifyEntryTypeActivity_ViewBinding implements Unbinder {
    private PbModifyEntryTypeActivity target;

    /**
     * Held only so that unbind can detach the title's listener.
     */
    private View titleView;

    @UiThread
    public PbModifyEntryTypeActivity_ViewBinding(PbModifyEntryTypeActivity target) {
        // Searches from the decor view, so the content view must already be set, as onCreate does
        // before bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PbModifyEntryTypeActivity_ViewBinding(final PbModifyEntryTypeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // Filters rapid repeat taps before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepViewLayout.class);
        target.ivEnterpriseEnter = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_enter, "field 'ivEnterpriseEnter'", ImageView.class);
        target.ivUnitEnter = Utils.findRequiredViewAsType(source, R.id.iv_unit_enter, "field 'ivUnitEnter'", ImageView.class);
        target.ivNaturalEnter = Utils.findRequiredViewAsType(source, R.id.iv_natural_enter, "field 'ivNaturalEnter'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PbModifyEntryTypeActivity target = this.target;
        // target becomes null on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.stepView = null;
        target.ivEnterpriseEnter = null;
        target.ivUnitEnter = null;
        target.ivNaturalEnter = null;

        // The icon listeners are not removed here, because this binding never installed them.
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
