/*
 * Connects SpreadEnterActivity's view fields to views in its layout and sends clicks on six of
 * those views to the activity's onViewClicked, implementing ButterKnife's Unbinder so the links
 * can be undone. The constructor looks up each id under a root view and casts it to the field's
 * declared type. It keeps the clickable views in private fields so that unbind can later null the
 * activity's fields and detach those listeners. Binding must happen after the layout is set, and
 * unbind may run only once per instance.
 */
package com.galmeto.dripopcircle.business.entering;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public class SpreadEnterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private SpreadEnterActivity target;

    /**
     * Each clickable view is held only so unbind can remove its listener. For the company-address
     * row this is the only reference, since the activity has no field for it.
     */
    private View titleView;

    private View submitView;

    private View dynamicValidView;

    private View cardRmView;

    private View cardGhView;

    private View compAddrView;

    @UiThread
    public SpreadEnterActivity_ViewBinding(SpreadEnterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpreadEnterActivity_ViewBinding(final SpreadEnterActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tv_title is absent under source. The description string only names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // All six listeners forward to the single onViewClicked, which must tell the views apart
        // by their ids. The debouncing base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step. A missing id, or a view of
        // another type, throws here rather than later.
        target.editMerchantName = Utils.findRequiredViewAsType(source, R.id.edit_merchant_name, "field 'editMerchantName'", EditTextField.class);
        target.editOperatorName = Utils.findRequiredViewAsType(source, R.id.edit_operator_name, "field 'editOperatorName'", EditTextField.class);
        target.editOperatorId = Utils.findRequiredViewAsType(source, R.id.edit_operator_id, "field 'editOperatorId'", EditTextField.class);
        target.editOperatorPhone = Utils.findRequiredViewAsType(source, R.id.edit_operator_phone, "field 'editOperatorPhone'", EditTextField.class);
        target.tvResponsibleAgency = Utils.findRequiredViewAsType(source, R.id.tv_responsible_agency, "field 'tvResponsibleAgency'", TextView.class);
        target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sb_submit, "field 'sbSubmit' and method 'onViewClicked'");
        target.sbSubmit = Utils.castView(view, R.id.sb_submit, "field 'sbSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editVeriCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'editVeriCode'", EditTextField.class);
        view = Utils.findRequiredView(source, R.id.tv_get_dynamic_valid, "field 'tvGetDynamicValid' and method 'onViewClicked'");
        // Cast to the project's CountDownText widget, so the layout's tv_get_dynamic_valid must be
        // declared as that widget type.
        target.tvGetDynamicValid = Utils.castView(view, R.id.tv_get_dynamic_valid, "field 'tvGetDynamicValid'", CountDownText.class);
        dynamicValidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBusRoughAdd = Utils.findRequiredViewAsType(source, R.id.tv_bus_rough_add, "field 'tvBusRoughAdd'", TextView.class);
        target.editDetailAddr = Utils.findRequiredViewAsType(source, R.id.edit_detail_addr, "field 'editDetailAddr'", EditTextField.class);
        target.tvCertBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_cert_begin_time, "field 'tvCertBeginTime'", TextView.class);
        target.tvCertEndTime = Utils.findRequiredViewAsType(source, R.id.tv_cert_end_time, "field 'tvCertEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_card_rm, "field 'ivCardRm' and method 'onViewClicked'");
        target.ivCardRm = Utils.castView(view, R.id.iv_card_rm, "field 'ivCardRm'", ImageView.class);
        cardRmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_gh, "field 'ivCardGh' and method 'onViewClicked'");
        target.ivCardGh = Utils.castView(view, R.id.iv_card_gh, "field 'ivCardGh'", ImageView.class);
        cardGhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRmResult = Utils.findRequiredViewAsType(source, R.id.tv_rm_result, "field 'tvRmResult'", TextView.class);
        target.tvGhResult = Utils.findRequiredViewAsType(source, R.id.tv_gh_result, "field 'tvGhResult'", TextView.class);
        target.tvRmErr = Utils.findRequiredViewAsType(source, R.id.tv_rm_err, "field 'tvRmErr'", TextView.class);
        target.tvRmErrReason = Utils.findRequiredViewAsType(source, R.id.tv_rm_err_reason, "field 'tvRmErrReason'", TextView.class);
        target.tvGhErr = Utils.findRequiredViewAsType(source, R.id.tv_gh_err, "field 'tvGhErr'", TextView.class);
        target.tvGhErrReason = Utils.findRequiredViewAsType(source, R.id.tv_gh_err_reason, "field 'tvGhErrReason'", TextView.class);
        target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        // ll_comp_addr is bound only for its click. It is never cast or stored on the activity, so
        // compAddrView is its only reference.
        view = Utils.findRequiredView(source, R.id.ll_comp_addr, "method 'onViewClicked'");
        compAddrView = view;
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
        // Copies the target and then clears it before any other work. A second call therefore
        // finds null and throws instead of clearing everything twice.
        SpreadEnterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer reaches its views through these fields, and any code
        // that reads them afterwards sees null.
        target.tvTitle = null;
        target.editMerchantName = null;
        target.editOperatorName = null;
        target.editOperatorId = null;
        target.editOperatorPhone = null;
        target.tvResponsibleAgency = null;
        target.tvPrincipal = null;
        target.sbSubmit = null;
        target.editVeriCode = null;
        target.tvGetDynamicValid = null;
        target.tvBusRoughAdd = null;
        target.editDetailAddr = null;
        target.tvCertBeginTime = null;
        target.tvCertEndTime = null;
        target.ivCardRm = null;
        target.ivCardGh = null;
        target.tvRmResult = null;
        target.tvGhResult = null;
        target.tvRmErr = null;
        target.tvRmErrReason = null;
        target.tvGhErr = null;
        target.tvGhErrReason = null;
        target.tvCardTitle = null;
        target.cbAgree = null;
        target.llAgreement = null;
        target.tvAgreement = null;

        // Each anonymous listener captures the activity, so detaching them stops the views from
        // keeping it reachable. The stored view references are then dropped as well.
        titleView.setOnClickListener(null);
        titleView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        dynamicValidView.setOnClickListener(null);
        dynamicValidView = null;
        cardRmView.setOnClickListener(null);
        cardRmView = null;
        cardGhView.setOnClickListener(null);
        cardGhView = null;
        compAddrView.setOnClickListener(null);
        compAddrView = null;
    }
}
