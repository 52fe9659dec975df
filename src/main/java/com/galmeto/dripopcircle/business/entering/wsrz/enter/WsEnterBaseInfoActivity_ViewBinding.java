/*
 * Binds 28 of the base-info activity's layout views to its fields and routes twelve clickable
 * views to its single onViewClicked handler, then reverses both in unbind. The one-argument
 * constructor searches under the activity window's decor view, and the two-argument one searches
 * under any given root. Every lookup is required, so a missing id or a view of the wrong class
 * throws during construction. Eight clickable views are also activity fields and four are
 * click-only; all twelve are kept in private fields so unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.galmeto.dripopcircle.business.entering.wsrz.enter;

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

public class WsEnterBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null marks the bindings as released and makes a repeated unbind
   * throw.
   */
  private WsEnterBaseInfoActivity target;

  private View titleView;

  private View nextStepView;

  /**
   * The six *TimeView fields, plus titleView and nextStepView, point at views that are also
   * activity fields; previousView, busiCategoryView, compAddrView and bussLicTypeView are the only
   * references to their views.
   */
  private View bussEndTimeView;

  private View certBeginTimeView;

  private View certEndTimeView;

  private View orgBeginTimeView;

  private View orgEndTimeView;

  private View bussBeginTimeView;

  private View previousView;

  private View busiCategoryView;

  private View compAddrView;

  private View bussLicTypeView;

  @UiThread
  public WsEnterBaseInfoActivity_ViewBinding(WsEnterBaseInfoActivity target) {
    // Lookups run against the whole window, so this must be called after the activity's content
    // view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WsEnterBaseInfoActivity_ViewBinding(final WsEnterBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click source, the view is looked up once, cast to its
    // declared class, and also stored in a listener field; the description string only feeds the
    // exception message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // Every listener here forwards the clicked view to the same onViewClicked, so that method must
    // distinguish the twelve sources from its argument; the debouncing base class filters rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings: lookup and class check happen in one call, which throws on a missing
    // id or a view of another class.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", EditTextField.class);
    target.editCompanySimpleName = Utils.findRequiredViewAsType(source, R.id.edit_company_simple_name, "field 'editCompanySimpleName'", EditTextField.class);
    target.tvBusCategory = Utils.findRequiredViewAsType(source, R.id.tv_bus_category, "field 'tvBusCategory'", TextView.class);
    target.tvBusRoughAdd = Utils.findRequiredViewAsType(source, R.id.tv_bus_rough_add, "field 'tvBusRoughAdd'", TextView.class);
    target.editDetailAddr = Utils.findRequiredViewAsType(source, R.id.edit_detail_addr, "field 'editDetailAddr'", EditTextField.class);
    target.editYyzzNo = Utils.findRequiredViewAsType(source, R.id.edit_yyzz_no, "field 'editYyzzNo'", EditTextField.class);
    target.editZzjgNo = Utils.findRequiredViewAsType(source, R.id.edit_zzjg_no, "field 'editZzjgNo'", EditTextField.class);
    target.llZzjg = Utils.findRequiredViewAsType(source, R.id.ll_zzjg, "field 'llZzjg'", LinearLayout.class);
    target.editCorporateName = Utils.findRequiredViewAsType(source, R.id.edit_corporate_name, "field 'editCorporateName'", EditTextField.class);
    target.editCorporateIdcard = Utils.findRequiredViewAsType(source, R.id.edit_corporate_idcard, "field 'editCorporateIdcard'", EditTextField.class);
    target.editServicePhone = Utils.findRequiredViewAsType(source, R.id.edit_service_phone, "field 'editServicePhone'", EditTextField.class);
    target.editContractName = Utils.findRequiredViewAsType(source, R.id.edit_contract_name, "field 'editContractName'", EditTextField.class);
    target.editContractPhone = Utils.findRequiredViewAsType(source, R.id.edit_contract_phone, "field 'editContractPhone'", EditTextField.class);
    target.editContractEmail = Utils.findRequiredViewAsType(source, R.id.edit_contract_email, "field 'editContractEmail'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id here: the layout view with id scrollView must be a
    // ScrollView, or construction fails.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.llOrgTime = Utils.findRequiredViewAsType(source, R.id.ll_org_time, "field 'llOrgTime'", LinearLayout.class);
    // Each of the six *_time views follows the same find, cast, store and listen pattern; adding
    // another means adding a listener field and a matching release in unbind.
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
    view = Utils.findRequiredView(source, R.id.tv_org_begin_time, "field 'tvOrgBeginTime' and method 'onViewClicked'");
    target.tvOrgBeginTime = Utils.castView(view, R.id.tv_org_begin_time, "field 'tvOrgBeginTime'", TextView.class);
    orgBeginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_end_time, "field 'tvOrgEndTime' and method 'onViewClicked'");
    target.tvOrgEndTime = Utils.castView(view, R.id.tv_org_end_time, "field 'tvOrgEndTime'", TextView.class);
    orgEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBussLicType receives no listener itself; the separate ll_buss_lic_type view bound at the
    // end carries the click.
    target.tvBussLicType = Utils.findRequiredViewAsType(source, R.id.tv_buss_lic_type, "field 'tvBussLicType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buss_begin_time, "field 'tvBussBeginTime' and method 'onViewClicked'");
    target.tvBussBeginTime = Utils.castView(view, R.id.tv_buss_begin_time, "field 'tvBussBeginTime'", TextView.class);
    bussBeginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editFrphone = Utils.findRequiredViewAsType(source, R.id.edit_fr_phone, "field 'editFrphone'", EditTextField.class);
    // The remaining four views only take clicks and have no activity field, so their private
    // fields are the sole reference unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_busi_category, "method 'onViewClicked'");
    busiCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comp_addr, "method 'onViewClicked'");
    compAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buss_lic_type, "method 'onViewClicked'");
    bussLicTypeView = view;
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
    // target is copied and cleared before the fields are nulled, so a second call fails the null
    // check instead of silently passing.
    WsEnterBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 28 fields assigned in the constructor are released here; a field added there without a
    // line here would keep its view after unbind.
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
    target.llZzjg = null;
    target.editCorporateName = null;
    target.editCorporateIdcard = null;
    target.editServicePhone = null;
    target.editContractName = null;
    target.editContractPhone = null;
    target.editContractEmail = null;
    target.btnNextStep = null;
    target.mScrollView = null;
    target.llOrgTime = null;
    target.tvBussEndTime = null;
    target.tvCertBeginTime = null;
    target.tvCertEndTime = null;
    target.tvOrgBeginTime = null;
    target.tvOrgEndTime = null;
    target.tvBussLicType = null;
    target.tvBussBeginTime = null;
    target.editFrphone = null;

    // Listeners are detached before the references are dropped so the twelve views no longer hold
    // anonymous listeners that capture the activity.
    titleView.setOnClickListener(null);
    titleView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    bussEndTimeView.setOnClickListener(null);
    bussEndTimeView = null;
    certBeginTimeView.setOnClickListener(null);
    certBeginTimeView = null;
    certEndTimeView.setOnClickListener(null);
    certEndTimeView = null;
    orgBeginTimeView.setOnClickListener(null);
    orgBeginTimeView = null;
    orgEndTimeView.setOnClickListener(null);
    orgEndTimeView = null;
    bussBeginTimeView.setOnClickListener(null);
    bussBeginTimeView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    busiCategoryView.setOnClickListener(null);
    busiCategoryView = null;
    compAddrView.setOnClickListener(null);
    compAddrView = null;
    bussLicTypeView.setOnClickListener(null);
    bussLicTypeView = null;
  }
}
