/*
 * Connects the activity's views and click handlers by resource id. Each required view is looked up
 * under the source view, cast and assigned to the activity's field. Five views forward clicks to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners, and a
 * second call throws.
 */
package com.galmeto.dripopcircle.business.andcontract;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.DecimalEditText;

public class SelectAndContractActivity_ViewBinding implements Unbinder {

    private SelectAndContractActivity target;
    /**
     * The click views are kept here so unbind can detach their listeners.
     */
    private View titleView;
    private View nextStepView;
    private View contractView;
    private View vipCardView;
    private View operatorView;

    @UiThread
    public SelectAndContractActivity_ViewBinding(SelectAndContractActivity target) {
        // Searches from the window's decor view, so the layout must already be set; the activity
        // binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAndContractActivity_ViewBinding(final SelectAndContractActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is missing, naming the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow too closely and passes
        // the rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
        target.rgStage = Utils.findRequiredViewAsType(source, R.id.rg_stage, "field 'rgStage'", RadioGroup.class);
        target.tvMaxInterestFreeAmount = Utils.findRequiredViewAsType(source, R.id.tv_max_interest_free_amount, "field 'tvMaxInterestFreeAmount'", TextView.class);
        target.editHbStageNum = Utils.findRequiredViewAsType(source, R.id.edit_hb_stage_num, "field 'editHbStageNum'", DecimalEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
        // ll_contract, ll_vip_card and ll_choose_operator are click targets only, so no activity
        // field is assigned for them.
        view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onViewClicked'");
        contractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip_card, "method 'onViewClicked'");
        vipCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_operator, "method 'onViewClicked'");
        operatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectAndContractActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvOperator = null;
        target.rgStage = null;
        target.tvMaxInterestFreeAmount = null;
        target.editHbStageNum = null;
        target.btnNextStep = null;
        target.tvContractName = null;

        // Removing the listeners drops their references to the activity.
        titleView.setOnClickListener(null);
        titleView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        contractView.setOnClickListener(null);
        contractView = null;
        vipCardView.setOnClickListener(null);
        vipCardView = null;
        operatorView.setOnClickListener(null);
        operatorView = null;
    }
}
