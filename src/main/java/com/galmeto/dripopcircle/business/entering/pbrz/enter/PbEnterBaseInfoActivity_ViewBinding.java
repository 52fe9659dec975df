/*
 * Wires the views of PbEnterBaseInfoActivity's layout into the activity's fields and sends clicks
 * on fourteen of them to its single onViewClicked handler. The two-argument constructor finds each
 * view under a source view, checks its type and assigns it to the activity. For clickable views it
 * also attaches a debounced listener and keeps the view in a private field here. The one-argument
 * constructor only supplies the window's decor view as that source. unbind may run once after
 * construction; it clears the activity's fields and removes every listener this object set.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.enter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class PbEnterBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by unbind, which treats null as the
   * sign of a second call.
   */
  private PbEnterBaseInfoActivity target;

  /**
   * Each View field here keeps a view that received a click listener, only so unbind can remove
   * that listener later.
   */
  private View titleView;

  private View nextStepView;

  private View bussEndTimeView;

  private View certBeginTimeView;

  private View certEndTimeView;

  private View orgBeginTimeView;

  private View orgEndTimeView;

  private View bussBeginTimeView;

  private View cardRmView;

  private View cardGhView;

  /**
   * For tv_previous and the three views below, this field is the only reference held, since none
   * of them is assigned to an activity field.
   */
  private View previousView;

  private View busiCategoryView;

  private View compAddrView;

  private View bussLicTypeView;

  /**
   * Searches from the window's decor view, so every id below must already be in the activity's
   * content view; calling this before setContentView makes the first required lookup throw.
   */
  @UiThread
  public PbEnterBaseInfoActivity_ViewBinding(PbEnterBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    PbEnterBaseInfoActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so even if a later line throws, another call still
    // fails at the check above.
    this.target = null;

    // Dropping these references stops the activity from holding the view hierarchy; any activity
    // code reading these fields after unbind gets null.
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
    target.editFinancePhone = null;
    target.editServicePhone = null;
    target.editContractName = null;
    target.editContractPhone = null;
    target.editContractEmail = null;
    target.btnNextStep = null;
    target.mScrollView = null;
    target.llyyqx = null;
    target.llIdqx = null;
    target.llOrgTime = null;
    target.llFinanceTel = null;
    target.tvBussEndTime = null;
    target.tvCertBeginTime = null;
    target.tvCertEndTime = null;
    target.tvOrgBeginTime = null;
    target.tvOrgEndTime = null;
    target.tvBussLicType = null;
    target.tvBussBeginTime = null;
    target.editContractId = null;
    target.editFrphone = null;
    target.ivCardRm = null;
    target.ivCardGh = null;
    target.tvRmResult = null;
    target.tvGhResult = null;
    target.tvRmErr = null;
    target.tvRmErrReason = null;
    target.tvGhErr = null;
    target.tvGhErrReason = null;

    // Each anonymous listener captures the activity, so removing them keeps a view that outlives
    // the activity from holding it or calling onViewClicked.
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
    cardRmView.setOnClickListener(null);
    cardRmView = null;
    cardGhView.setOnClickListener(null);
    cardGhView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    busiCategoryView.setOnClickListener(null);
    busiCategoryView = null;
    compAddrView.setOnClickListener(null);
    compAddrView = null;
    bussLicTypeView.setOnClickListener(null);
    bussLicTypeView = null;
  }

  /**
   * Binding runs top to bottom; the first missing id or wrongly typed view throws, leaving later
   * fields unset while earlier ones stay assigned.
   */
  @UiThread
  public PbEnterBaseInfoActivity_ViewBinding(final PbEnterBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when R.id.tv_title is absent, naming
    // both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the field description if
    // not, instead of a bare ClassCastException.
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread pass, so a rapid second tap on this or any other bound view is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so onViewClicked has to
        // tell the fourteen sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or shown get no listener, so findRequiredViewAsType does lookup and
    // type check in one call and nothing is kept here.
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
    target.editFinancePhone = Utils.findRequiredViewAsType(source, R.id.edit_finance_phone, "field 'editFinancePhone'", EditTextField.class);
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
    // The field mScrollView is bound from R.id.scrollView, so the id and field name differ and
    // renaming either needs this line checked.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.llyyqx = Utils.findRequiredViewAsType(source, R.id.ll_enter_yyqx, "field 'llyyqx'", LinearLayout.class);
    target.llIdqx = Utils.findRequiredViewAsType(source, R.id.ll_id_yxqx, "field 'llIdqx'", LinearLayout.class);
    target.llOrgTime = Utils.findRequiredViewAsType(source, R.id.ll_org_time, "field 'llOrgTime'", LinearLayout.class);
    target.llFinanceTel = Utils.findRequiredViewAsType(source, R.id.ll_finance_tel, "field 'llFinanceTel'", LinearLayout.class);
    // Views that are both stored and clickable go through findRequiredView plus castView so the
    // same View can also get a listener and be kept in bussEndTimeView.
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
    // editContractId is checked only as a plain EditText, unlike the EditTextField inputs around
    // it, so the layout's edit_contract_idcard view need only be an EditText.
    target.editContractId = Utils.findRequiredViewAsType(source, R.id.edit_contract_idcard, "field 'editContractId'", EditText.class);
    target.editFrphone = Utils.findRequiredViewAsType(source, R.id.edit_fr_phone, "field 'editFrphone'", EditTextField.class);
    // ivCardRm and ivCardGh are both stored and clickable; the result and error TextViews bound
    // after them get no listeners.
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
    // The description names only the method because tv_previous has no activity field; the view is
    // reached only through previousView.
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
    // Clicks here land on the ll_buss_lic_type container, not on tvBussLicType bound earlier,
    // which has no listener.
    view = Utils.findRequiredView(source, R.id.ll_buss_lic_type, "method 'onViewClicked'");
    bussLicTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
