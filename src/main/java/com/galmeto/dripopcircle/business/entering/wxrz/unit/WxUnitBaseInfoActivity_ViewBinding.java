/*
 * Connects WxUnitBaseInfoActivity to the views of its inflated layout and sends clicks on nine of
 * those views to the activity's single onViewClicked method. The constructor looks up each view by
 * resource id under a root view, stores it in the matching activity field where one exists, and
 * keeps a private reference to each clickable view. unbind later clears the activity fields,
 * detaches every listener and drops those references. The object must be built once the layout is
 * in place, and unbind may run only once, because a second call throws.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.unit;

import android.view.View;
import android.widget.Button;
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

public class WxUnitBaseInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; null here means the bindings were already cleared,
     * which is what unbind checks first.
     */
    private WxUnitBaseInfoActivity target;

    /**
     * The nine clickable views are kept here only so unbind can remove their listeners; for
     * tvPrevious, llCompAddr and llBusiCategory these are the only references, since the activity
     * has no field for them.
     */
    private View tvTitleView;
    private View btnNextStepView;
    private View tvBussBeginTimeView;
    private View tvBussEndTimeView;
    private View tvCertBeginTimeView;
    private View tvCertEndTimeView;
    private View tvPreviousView;
    private View llCompAddrView;
    private View llBusiCategoryView;

    @UiThread
    public WxUnitBaseInfoActivity_ViewBinding(WxUnitBaseInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WxUnitBaseInfoActivity_ViewBinding(final WxUnitBaseInfoActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate steps here because the same view also gets a click
        // listener; the description string names both the field and the method so a missing id
        // reports which binding needed it.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // finished dispatching, and it shares that state across all such listeners, so two bound
        // views tapped in the same frame deliver only the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same handler with itself as argument, so
                // onViewClicked must tell the views apart, for example by view id.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in one call; a missing id or a view of
        // another type makes it throw instead of leaving the field null.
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
        target.editServicePhone = Utils.findRequiredViewAsType(source, R.id.edit_service_phone, "field 'editServicePhone'", EditTextField.class);
        target.editContractEmail = Utils.findRequiredViewAsType(source, R.id.edit_contract_email, "field 'editContractEmail'", EditTextField.class);
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.llIdYyqx = Utils.findRequiredViewAsType(source, R.id.ll_id_yxqx, "field 'llIdYyqx'", LinearLayout.class);
        target.llOrgYYqx = Utils.findRequiredViewAsType(source, R.id.ll_yyqx, "field 'llOrgYYqx'", LinearLayout.class);
        target.llJYLM = Utils.findRequiredViewAsType(source, R.id.ll_jylm, "field 'llJYLM'", LinearLayout.class);
        target.tvEmailFlag = Utils.findRequiredViewAsType(source, R.id.tv_email_flag, "field 'tvEmailFlag'", TextView.class);
        // The two business-period and two certificate-period text views are both bound to fields
        // and click sources, so each follows the find, cast, store and listener pattern used for
        // the title.
        view = Utils.findRequiredView(source, R.id.tv_buss_begin_time, "field 'tvBussBeginTime' and method 'onViewClicked'");
        target.tvBussBeginTime = Utils.castView(view, R.id.tv_buss_begin_time, "field 'tvBussBeginTime'", TextView.class);
        tvBussBeginTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buss_end_time, "field 'tvBussEndTime' and method 'onViewClicked'");
        target.tvBussEndTime = Utils.castView(view, R.id.tv_buss_end_time, "field 'tvBussEndTime'", TextView.class);
        tvBussEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cert_begin_time, "field 'tvCertBeginTime' and method 'onViewClicked'");
        target.tvCertBeginTime = Utils.castView(view, R.id.tv_cert_begin_time, "field 'tvCertBeginTime'", TextView.class);
        tvCertBeginTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cert_end_time, "field 'tvCertEndTime' and method 'onViewClicked'");
        target.tvCertEndTime = Utils.castView(view, R.id.tv_cert_end_time, "field 'tvCertEndTime'", TextView.class);
        tvCertEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next three views are click sources only: nothing is assigned on the activity, and
        // the private field is the single reference kept for later cleanup.
        view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
        tvPreviousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_comp_addr, "method 'onViewClicked'");
        llCompAddrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_busi_category, "method 'onViewClicked'");
        llBusiCategoryView = view;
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
        // A local copy lets this.target be cleared first while the activity's fields are still
        // reachable through the local.
        WxUnitBaseInfoActivity target = this.target;
        if (target == null) {
            // Calling unbind a second time, or after a failed clear, ends here rather than
            // touching the already-nulled view fields below.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // After this block every bound field on the activity is null, so activity code running
            // after unbind must not assume these views are still available.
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
            target.editServicePhone = null;
            target.editContractEmail = null;
            target.btnNextStep = null;
            target.mScrollView = null;
            target.llIdYyqx = null;
            target.llOrgYYqx = null;
            target.llJYLM = null;
            target.tvEmailFlag = null;
            target.tvBussBeginTime = null;
            target.tvBussEndTime = null;
            target.tvCertBeginTime = null;
            target.tvCertEndTime = null;
            // Each anonymous listener captures the activity, so removing it from the view breaks
            // the view-to-activity link; only then is the view reference itself dropped.
            this.tvTitleView.setOnClickListener(null);
            this.tvTitleView = null;
            this.btnNextStepView.setOnClickListener(null);
            this.btnNextStepView = null;
            this.tvBussBeginTimeView.setOnClickListener(null);
            this.tvBussBeginTimeView = null;
            this.tvBussEndTimeView.setOnClickListener(null);
            this.tvBussEndTimeView = null;
            this.tvCertBeginTimeView.setOnClickListener(null);
            this.tvCertBeginTimeView = null;
            this.tvCertEndTimeView.setOnClickListener(null);
            this.tvCertEndTimeView = null;
            this.tvPreviousView.setOnClickListener(null);
            this.tvPreviousView = null;
            this.llCompAddrView.setOnClickListener(null);
            this.llCompAddrView = null;
            this.llBusiCategoryView.setOnClickListener(null);
            this.llBusiCategoryView = null;
        }
    }

}
