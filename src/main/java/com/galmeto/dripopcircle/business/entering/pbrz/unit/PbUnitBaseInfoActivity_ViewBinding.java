/*
 * Wires the views of PbUnitBaseInfoActivity's layout to that activity's fields and routes their
 * clicks to it, in the ButterKnife binding style. A constructor looks up each required view by id
 * under a root view, casts it to the field's type and stores it in the activity. For eleven
 * clickable views it also installs a debouncing listener that forwards to target.onViewClicked.
 * Those eleven views are kept in this object's own fields so that unbind can later detach their
 * listeners. unbind clears the activity's 34 view fields and the listeners, and may run only once
 * per binding.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.unit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.galmeto.dripopcircle.widget.StepViewLayout;

public class PbUnitBaseInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It stays set from construction until unbind, which nulls it and then
     * uses that null value to detect a second call.
     */
    private PbUnitBaseInfoActivity target;

    /**
     * Each clickable view is held here after binding, whether or not the activity also has a field
     * for it, because unbind needs these exact view objects to remove their listeners. The first
     * eight are also stored in the activity; the last three exist only here.
     */
    private View titleView;
    private View nextStepView;
    private View bussBeginTimeView;
    private View bussEndTimeView;
    private View certBeginTimeView;
    private View certEndTimeView;
    private View cardRmView;
    private View cardGhView;
    private View previousView;
    private View compAddrView;
    private View busiCategoryView;

    /**
     * Binds against the window's decor view, so every id is searched in the whole window. The
     * activity's content must already be set, otherwise the first required lookup fails.
     */
    @UiThread
    public PbUnitBaseInfoActivity_ViewBinding(PbUnitBaseInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root under which all ids are looked up. target is final so the
     * anonymous listeners below can capture it, which means each listener holds a reference to the
     * activity until unbind removes it.
     */
    @UiThread
    public PbUnitBaseInfoActivity_ViewBinding(final PbUnitBaseInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the description text when
        // tv_title is absent, and castView fails likewise if the view is not a TextView. A layout
        // change that drops or retypes a view therefore breaks binding immediately rather than
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // DebouncingOnClickListener suppresses a repeated click that arrives in quick succession,
        // so one tap does not fire onViewClicked twice. Every listener here passes the clicked
        // view p0 to the same method, so that one method receives the clicks of all eleven views
        // and gets only the view to distinguish them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field are found and cast in one step by findRequiredViewAsType.
        // These fourteen have no listener and no entry among this object's own fields.
        target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
        target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
        target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", EditTextField.class);
        target.editCompanySimpleName = Utils.findRequiredViewAsType(source, R.id.edit_company_simple_name, "field 'editCompanySimpleName'", EditTextField.class);
        target.tvBusCategory = Utils.findRequiredViewAsType(source, R.id.tv_bus_category, "field 'tvBusCategory'", TextView.class);
        target.tvBusRoughAdd = Utils.findRequiredViewAsType(source, R.id.tv_bus_rough_add, "field 'tvBusRoughAdd'", TextView.class);
        target.editDetailAddr = Utils.findRequiredViewAsType(source, R.id.edit_detail_addr, "field 'editDetailAddr'", EditTextField.class);
        target.editYyzhNo = Utils.findRequiredViewAsType(source, R.id.edit_yyzh_no, "field 'editYyzhNo'", EditTextField.class);
        target.editContractName = Utils.findRequiredViewAsType(source, R.id.edit_contract_name, "field 'editContractName'", EditTextField.class);
        target.editJjyIdCard = Utils.findRequiredViewAsType(source, R.id.edit_jjy_id_card, "field 'editJjyIdCard'", EditTextField.class);
        target.editContractPhone = Utils.findRequiredViewAsType(source, R.id.edit_contract_phone, "field 'editContractPhone'", EditTextField.class);
        target.editFinancePhone = Utils.findRequiredViewAsType(source, R.id.edit_finance_phone, "field 'editFinancePhone'", EditTextField.class);
        target.editServicePhone = Utils.findRequiredViewAsType(source, R.id.edit_service_phone, "field 'editServicePhone'", EditTextField.class);
        target.editContractEmail = Utils.findRequiredViewAsType(source, R.id.edit_contract_email, "field 'editContractEmail'", EditTextField.class);

        // The next-step button follows the same find, cast, remember and listen sequence as the
        // title. Skipping the assignment to nextStepView would make unbind throw a
        // NullPointerException when it detaches the listener.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The scroll view and the layout containers are bound for the activity's use only, without
        // click handling, and are cleared in unbind with the other fields.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.llIdYyqx = Utils.findRequiredViewAsType(source, R.id.ll_id_yxqx, "field 'llIdYyqx'", LinearLayout.class);
        target.llOrgYYqx = Utils.findRequiredViewAsType(source, R.id.ll_yyqx, "field 'llOrgYYqx'", LinearLayout.class);
        target.llJYLM = Utils.findRequiredViewAsType(source, R.id.ll_jylm, "field 'llJYLM'", LinearLayout.class);
        target.llFinanceTel = Utils.findRequiredViewAsType(source, R.id.ll_finance_tel, "field 'llFinanceTel'", LinearLayout.class);

        // The four date text views, two under tv_buss_* ids and two under tv_cert_* ids, are each
        // both a field and a click source. Each is therefore cast into the activity and also
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.tv_buss_begin_time, "field 'tvBussBeginTime' and method 'onViewClicked'");
        target.tvBussBeginTime = Utils.castView(view, R.id.tv_buss_begin_time, "field 'tvBussBeginTime'", TextView.class);
        bussBeginTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_buss_end_time, "field 'tvBussEndTime' and method 'onViewClicked'");
        target.tvBussEndTime = Utils.castView(view, R.id.tv_buss_end_time, "field 'tvBussEndTime'", TextView.class);
        bussEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cert_begin_time, "field 'tvCertBeginTime' and method 'onViewClicked'");
        target.tvCertBeginTime = Utils.castView(view, R.id.tv_cert_begin_time, "field 'tvCertBeginTime'", TextView.class);
        certBeginTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cert_end_time, "field 'tvCertEndTime' and method 'onViewClicked'");
        target.tvCertEndTime = Utils.castView(view, R.id.tv_cert_end_time, "field 'tvCertEndTime'", TextView.class);
        certEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The two card image views are handled the same way: each is cast to ImageView, stored in
        // the activity and kept in cardRmView or cardGhView.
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

        // The result and error text views are plain fields without listeners.
        target.tvRmResult = Utils.findRequiredViewAsType(source, R.id.tv_rm_result, "field 'tvRmResult'", TextView.class);
        target.tvGhResult = Utils.findRequiredViewAsType(source, R.id.tv_gh_result, "field 'tvGhResult'", TextView.class);
        target.tvRmErr = Utils.findRequiredViewAsType(source, R.id.tv_rm_err, "field 'tvRmErr'", TextView.class);
        target.tvRmErrReason = Utils.findRequiredViewAsType(source, R.id.tv_rm_err_reason, "field 'tvRmErrReason'", TextView.class);
        target.tvGhErr = Utils.findRequiredViewAsType(source, R.id.tv_gh_err, "field 'tvGhErr'", TextView.class);
        target.tvGhErrReason = Utils.findRequiredViewAsType(source, R.id.tv_gh_err_reason, "field 'tvGhErrReason'", TextView.class);

        target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);

        // Views from here on have a click handler but no activity field, so the lookup only checks
        // presence and skips castView. The description therefore mentions the method alone.
        view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
        previousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // ll_comp_addr is looked up as a generic View, so any view type under that id satisfies
        // the binding; only its click is routed.
        view = Utils.findRequiredView(source, R.id.ll_comp_addr, "method 'onViewClicked'");
        compAddrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // This is the last click source. After this line all eleven listener fields are non-null,
        // which unbind relies on, since it calls setOnClickListener on each without a null check.
        view = Utils.findRequiredView(source, R.id.ll_busi_category, "method 'onViewClicked'");
        busiCategoryView = view;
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
        // Copying target to a local and nulling the field before any other work means a second
        // call sees null and throws "Bindings already cleared." instead of touching the views
        // again.
        PbUnitBaseInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 34 view fields set in the constructor are nulled in the activity, so it no longer
        // holds the views after unbinding.
        target.tvTitle = null;
        target.stepViewLayout = null;
        target.tvRefuseReason = null;
        target.editCompanyName = null;
        target.editCompanySimpleName = null;
        target.tvBusCategory = null;
        target.tvBusRoughAdd = null;
        target.editDetailAddr = null;
        target.editYyzhNo = null;
        target.editContractName = null;
        target.editJjyIdCard = null;
        target.editContractPhone = null;
        target.editFinancePhone = null;
        target.editServicePhone = null;
        target.editContractEmail = null;
        target.btnNextStep = null;
        target.mScrollView = null;
        target.llIdYyqx = null;
        target.llOrgYYqx = null;
        target.llJYLM = null;
        target.llFinanceTel = null;
        target.tvBussBeginTime = null;
        target.tvBussEndTime = null;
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

        // Detaching each listener removes the anonymous listener from a view that may outlive this
        // binding, and with it that listener's captured reference to the activity. Each view field
        // here is then nulled too.
        titleView.setOnClickListener(null);
        titleView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        bussBeginTimeView.setOnClickListener(null);
        bussBeginTimeView = null;
        bussEndTimeView.setOnClickListener(null);
        bussEndTimeView = null;
        certBeginTimeView.setOnClickListener(null);
        certBeginTimeView = null;
        certEndTimeView.setOnClickListener(null);
        certEndTimeView = null;
        cardRmView.setOnClickListener(null);
        cardRmView = null;
        cardGhView.setOnClickListener(null);
        cardGhView = null;
        previousView.setOnClickListener(null);
        previousView = null;
        compAddrView.setOnClickListener(null);
        compAddrView = null;
        busiCategoryView.setOnClickListener(null);
        busiCategoryView = null;
    }
}
