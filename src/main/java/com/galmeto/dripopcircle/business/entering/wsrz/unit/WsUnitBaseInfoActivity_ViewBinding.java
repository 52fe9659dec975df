/*
 * Binds the base-info activity's layout to its fields and click handling, in ButterKnife style.
 * The one-argument constructor searches from the window's decor view and passes to the
 * two-argument one. That one looks up each id, casts the view into the matching field on the
 * target and, for nine views, installs a debouncing listener that forwards to the target's
 * onViewClicked. The clickable views are also kept here so unbind, which may run only once, can
 * detach their listeners after clearing the target's fields.
 */
package com.galmeto.dripopcircle.business.entering.wsrz.unit;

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

public class WsUnitBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private WsUnitBaseInfoActivity target;

  /**
   * Each of these fields holds a clicked view only so unbind can remove its listener later. They
   * are not exposed to the activity.
   */
  private View titleView;

  private View nextStepView;

  private View busBeginTimeView;

  private View busEndTimeView;

  private View certBeginTimeView;

  private View certEndTimeView;

  private View previousView;

  private View compAddrView;

  private View busiCategoryView;

  @UiThread
  public WsUnitBaseInfoActivity_ViewBinding(WsUnitBaseInfoActivity target) {
    // The decor view is the search root, so the activity must already have its content view set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings run one after another, so the first missing or mistyped id stops construction and
   * leaves the target only partly filled.
   */
  @UiThread
  public WsUnitBaseInfoActivity_ViewBinding(final WsUnitBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source tree. The description string names
    // the field and method, and it appears in that error message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // Every listener forwards to the same onViewClicked, which tells views apart by id. The
    // debouncing base class drops a click that comes before the main thread's next frame after an
    // earlier one, so a double tap on any bound view leads to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener need only the lookup and a type check. A view whose class
    // does not match the requested type makes the cast fail with an exception that names the
    // field.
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
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // Field names here do not mirror the ids exactly (llIdYyqx is bound from ll_id_yxqx), so
    // renaming either side means editing this lookup.
    target.llIdYyqx = Utils.findRequiredViewAsType(source, R.id.ll_id_yxqx, "field 'llIdYyqx'", LinearLayout.class);
    target.llOrgYYqx = Utils.findRequiredViewAsType(source, R.id.ll_yyqx, "field 'llOrgYYqx'", LinearLayout.class);
    target.llJYLM = Utils.findRequiredViewAsType(source, R.id.ll_jylm, "field 'llJYLM'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buss_begin_time, "field 'tvBussBeginTime' and method 'onViewClicked'");
    target.tvBussBeginTime = Utils.castView(view, R.id.tv_buss_begin_time, "field 'tvBussBeginTime'", TextView.class);
    busBeginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buss_end_time, "field 'tvBussEndTime' and method 'onViewClicked'");
    target.tvBussEndTime = Utils.castView(view, R.id.tv_buss_end_time, "field 'tvBussEndTime'", TextView.class);
    busEndTimeView = view;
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
    // The last three views get a listener but no target field, so their error text names only the
    // method, and unbind only detaches them.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    previousView = view;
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
    WsUnitBaseInfoActivity target = this.target;
    // The first call clears target, so a second call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every target field drops the activity's references into the view tree.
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
    target.tvBussBeginTime = null;
    target.tvBussEndTime = null;
    target.tvCertBeginTime = null;
    target.tvCertEndTime = null;

    // Detaching each listener drops the reference from the view to the anonymous class that holds
    // the activity. In each pair the field must be read before it is nulled, so the order matters.
    titleView.setOnClickListener(null);
    titleView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    busBeginTimeView.setOnClickListener(null);
    busBeginTimeView = null;
    busEndTimeView.setOnClickListener(null);
    busEndTimeView = null;
    certBeginTimeView.setOnClickListener(null);
    certBeginTimeView = null;
    certEndTimeView.setOnClickListener(null);
    certEndTimeView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    compAddrView.setOnClickListener(null);
    compAddrView = null;
    busiCategoryView.setOnClickListener(null);
    busiCategoryView = null;
  }
}
