/*
 * Finds the views of a layout tree, stores them in the fields of a ZftEnterBaseInfoActivity, and
 * routes clicks on twelve of them to the activity's single onViewClicked method. The constructor
 * does all lookups and listener setup in one pass. unbind later reverses it by nulling the
 * activity's fields and detaching every listener. The constructor runs once per binding, and
 * unbind may run only once after it; a second unbind throws IllegalStateException.
 */
package com.galmeto.dripopcircle.business.entering.zftrz.enter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ZftEnterBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private ZftEnterBaseInfoActivity target;

  /**
   * Each View field below keeps a clickable view so unbind can remove its listener; four of them
   * (previous, category, address and licence-type rows) have no field in the activity, so this is
   * the only reference to them.
   */
  private View tvTitleView;

  private View btnNextStepView;

  private View tvBussEndTimeView;

  private View tvCertBeginTimeView;

  private View tvCertEndTimeView;

  private View tvOrgBeginTimeView;

  private View tvOrgEndTimeView;

  private View tvBussBeginTimeView;

  private View tvPreviousView;

  private View llBusiCategoryView;

  private View llCompAddrView;

  private View llBussLicTypeView;

  /**
   * Uses the window's decor view as the search root, so the whole window hierarchy is searched;
   * the layout must already be set on the activity, or the required lookups fail.
   */
  @UiThread
  public ZftEnterBaseInfoActivity_ViewBinding(ZftEnterBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZftEnterBaseInfoActivity_ViewBinding(final ZftEnterBaseInfoActivity target,
      View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is looked up once, then cast into the activity
    // field, stored here and given its listener.
    View view;
    // findRequiredView throws if the id is absent from the tree, and puts the quoted description
    // into the error message; castView then throws if the view is not the requested class.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // Every listener passes the clicked view p0 to the same onViewClicked, so the activity must
    // tell the twelve sources apart from the view it receives; the debouncing base class drops
    // repeat clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call; a missing id or wrong type
    // throws here, which stops the constructor partway through.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", EditTextField.class);
    target.editCompanySimpleName = Utils.findRequiredViewAsType(source, R.id.edit_company_simple_name, "field 'editCompanySimpleName'", EditTextField.class);
    target.tvBusCategory = Utils.findRequiredViewAsType(source, R.id.tv_bus_category, "field 'tvBusCategory'", TextView.class);
    target.tvBusRoughAdd = Utils.findRequiredViewAsType(source, R.id.tv_bus_rough_add, "field 'tvBusRoughAdd'", TextView.class);
    target.editDetailAddr = Utils.findRequiredViewAsType(source, R.id.edit_detail_addr, "field 'editDetailAddr'", EditTextField.class);
    target.editYyzzNo = Utils.findRequiredViewAsType(source, R.id.edit_yyzz_no, "field 'editYyzzNo'", EditTextField.class);
    target.editZzjgNo = Utils.findRequiredViewAsType(source, R.id.edit_zzjg_no, "field 'editZzjgNo'", EditTextField.class);
    target.editCorporateName = Utils.findRequiredViewAsType(source, R.id.edit_corporate_name, "field 'editCorporateName'", EditTextField.class);
    target.editCorporateIdcard = Utils.findRequiredViewAsType(source, R.id.edit_corporate_idcard, "field 'editCorporateIdcard'", EditTextField.class);
    target.editFinancePhone = Utils.findRequiredViewAsType(source, R.id.edit_finance_phone, "field 'editFinancePhone'", EditTextField.class);
    target.editServicePhone = Utils.findRequiredViewAsType(source, R.id.edit_service_phone, "field 'editServicePhone'", EditTextField.class);
    target.editContractName = Utils.findRequiredViewAsType(source, R.id.edit_contract_name, "field 'editContractName'", EditTextField.class);
    target.editContractPhone = Utils.findRequiredViewAsType(source, R.id.edit_contract_phone, "field 'editContractPhone'", EditTextField.class);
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
    // The scroll view and the four LinearLayout rows are only stored, not given listeners, so the
    // activity can change them directly.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.llyyqx = Utils.findRequiredViewAsType(source, R.id.ll_enter_yyqx, "field 'llyyqx'", LinearLayout.class);
    target.llIdqx = Utils.findRequiredViewAsType(source, R.id.ll_id_yxqx, "field 'llIdqx'", LinearLayout.class);
    target.llFinanceTel = Utils.findRequiredViewAsType(source, R.id.ll_finance_tel, "field 'llFinanceTel'", LinearLayout.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tv_org_begin_time, "field 'tvOrgBeginTime' and method 'onViewClicked'");
    target.tvOrgBeginTime = Utils.castView(view, R.id.tv_org_begin_time, "field 'tvOrgBeginTime'", TextView.class);
    tvOrgBeginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_end_time, "field 'tvOrgEndTime' and method 'onViewClicked'");
    target.tvOrgEndTime = Utils.castView(view, R.id.tv_org_end_time, "field 'tvOrgEndTime'", TextView.class);
    tvOrgEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The licence-type text and its enclosing row (ll_buss_lic_type, below) are bound separately:
    // the text is a field, and only the row receives clicks.
    target.tvBussLicType = Utils.findRequiredViewAsType(source, R.id.tv_buss_lic_type, "field 'tvBussLicType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buss_begin_time, "field 'tvBussBeginTime' and method 'onViewClicked'");
    target.tvBussBeginTime = Utils.castView(view, R.id.tv_buss_begin_time, "field 'tvBussBeginTime'", TextView.class);
    tvBussBeginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to the id edit_contract_idcard and cast to a plain EditText, unlike the other edit
    // fields, which use EditTextField.
    target.editContractId = Utils.findRequiredViewAsType(source, R.id.edit_contract_idcard, "field 'editContractId'", EditText.class);
    // These last four ids are bound only for clicks; the description names just the method because
    // no activity field receives them.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    tvPreviousView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_comp_addr, "method 'onViewClicked'");
    llCompAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buss_lic_type, "method 'onViewClicked'");
    llBussLicTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires overriding bindings to call this method, so the fields and listeners set up
   * here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    ZftEnterBaseInfoActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind fail at the check above, even if one of the steps
    // below throws.
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds the views after
    // unbinding.
    target.tvTitle = null;
    target.stepViewLayout = null;
    target.tvRefuseReason = null;
    target.editCompanyName = null;
    target.editCompanySimpleName = null;
    target.tvBusCategory = null;
    target.tvBusRoughAdd = null;
    target.editDetailAddr = null;
    target.editYyzzNo = null;
    target.editZzjgNo = null;
    target.editCorporateName = null;
    target.editCorporateIdcard = null;
    target.editFinancePhone = null;
    target.editServicePhone = null;
    target.editContractName = null;
    target.editContractPhone = null;
    target.editContractEmail = null;
    target.btnNextStep = null;
    target.mScrollView = null;
    target.llyyqx = null;
    target.llIdqx = null;
    target.llFinanceTel = null;
    target.llCategory = null;
    target.tvBussEndTime = null;
    target.tvCertBeginTime = null;
    target.tvCertEndTime = null;
    target.tvOrgBeginTime = null;
    target.tvOrgEndTime = null;
    target.tvBussLicType = null;
    target.tvBussBeginTime = null;
    target.editContractId = null;

    // Each anonymous listener captured the final target parameter, so a view would keep a
    // reference to the activity until its listener is removed; each view is detached, then its
    // stored reference is dropped.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    tvBussEndTimeView.setOnClickListener(null);
    tvBussEndTimeView = null;
    tvCertBeginTimeView.setOnClickListener(null);
    tvCertBeginTimeView = null;
    tvCertEndTimeView.setOnClickListener(null);
    tvCertEndTimeView = null;
    tvOrgBeginTimeView.setOnClickListener(null);
    tvOrgBeginTimeView = null;
    tvOrgEndTimeView.setOnClickListener(null);
    tvOrgEndTimeView = null;
    tvBussBeginTimeView.setOnClickListener(null);
    tvBussBeginTimeView = null;
    // The four click-only views have no activity field to null, so removing their listeners here
    // is the only cleanup they get.
    tvPreviousView.setOnClickListener(null);
    tvPreviousView = null;
    llBusiCategoryView.setOnClickListener(null);
    llBusiCategoryView = null;
    llCompAddrView.setOnClickListener(null);
    llCompAddrView = null;
    llBussLicTypeView.setOnClickListener(null);
    llBussLicTypeView = null;
  }
}
