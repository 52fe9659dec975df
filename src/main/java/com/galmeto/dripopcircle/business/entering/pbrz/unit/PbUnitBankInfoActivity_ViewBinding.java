/*
 * Wires PbUnitBankInfoActivity's annotated view fields and its single click handler to the
 * inflated layout, and tears them down again in unbind. The one-argument constructor uses the
 * window's decor view as the lookup root. Each view is found by id and cast to its field type,
 * with the description string used in the failure message. The five clickable views forward to
 * onViewClicked through debouncing listeners, and they are kept in v_ fields so that unbind can
 * detach those listeners. unbind clears everything once and throws if called again.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.unit;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;

/**
 * PbUnitBankInfoActivity 的 ViewBinding。
 */
public class PbUnitBankInfoActivity_ViewBinding implements Unbinder {
    /**
     * Nulled first in unbind; a null value is what marks the bindings as already cleared.
     */
    private PbUnitBankInfoActivity target;

    /**
     * Each reference is kept only so that unbind can remove its listener. tv_previous,
     * ll_select_addr and ll_select_bank have no matching field in the activity.
     */
    private View v_tv_title;
    private View v_btn_next_step;
    private View v_tv_previous;
    private View v_ll_select_addr;
    private View v_ll_select_bank;

    @UiThread
    public PbUnitBankInfoActivity_ViewBinding(PbUnitBankInfoActivity target) {
        // Passing the decor view means the ids are searched across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PbUnitBankInfoActivity_ViewBinding(final PbUnitBankInfoActivity target, View source) {
        this.target = target;

        View view;

        // The title view is both a field and a click source, so it is looked up once, cast, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        v_tv_title = view;
        // ButterKnife's debouncing listener ignores quick repeated clicks before calling doClick,
        // which forwards the clicked view to the shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These views have no click binding, so the lookup and type check are done in one call.
        target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'",
                StepViewLayout.class);
        target.tvOpenPerson = Utils.findRequiredViewAsType(source, R.id.tv_open_person, "field 'tvOpenPerson'", TextView.class);
        target.editBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bank_no, "field 'editBankNo'", EditTextField.class);
        target.tvOpenBankAddr = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_addr, "field 'tvOpenBankAddr'", TextView.class);
        target.editOpenBankName = Utils.findRequiredViewAsType(source, R.id.edit_open_bank_name, "field 'editOpenBankName'", EditTextField.class);
        target.editCompanyZfb = Utils.findRequiredViewAsType(source, R.id.edit_company_zfb, "field 'editCompanyZfb'", EditTextField.class);
        target.checkAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'checkAgree'", CheckBox.class);

        // The next-step button's clicks pass through this debouncing first and then through the
        // activity's own click guard.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        v_btn_next_step = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_name, "field 'tvOpenBankName'", TextView.class);
        target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_service_protocol, "field 'llProtocol'", LinearLayout.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_pb_protocol, "field 'tvProtocol'", TextView.class);

        // Bound only for its click; the activity treats it the same as the title, finishing the
        // screen.
        view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
        v_tv_previous = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_select_addr, "method 'onViewClicked'");
        v_ll_select_addr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_select_bank, "method 'onViewClicked'");
        v_ll_select_bank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * target is captured and nulled before anything else, so a second call fails fast instead of
     * clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        PbUnitBankInfoActivity t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.tvTitle = null;
        t.stepViewLayout = null;
        t.tvOpenPerson = null;
        t.editBankNo = null;
        t.tvOpenBankAddr = null;
        t.editOpenBankName = null;
        t.editCompanyZfb = null;
        t.checkAgree = null;
        t.btnNextStep = null;
        t.tvOpenBankName = null;
        t.llProtocol = null;
        t.tvProtocol = null;

        // Removing each listener drops the anonymous object that holds the target, and the view
        // reference is then released too.
        v_tv_title.setOnClickListener(null);
        v_tv_title = null;
        v_btn_next_step.setOnClickListener(null);
        v_btn_next_step = null;
        v_tv_previous.setOnClickListener(null);
        v_tv_previous = null;
        v_ll_select_addr.setOnClickListener(null);
        v_ll_select_addr = null;
        v_ll_select_bank.setOnClickListener(null);
        v_ll_select_bank = null;
    }
}
