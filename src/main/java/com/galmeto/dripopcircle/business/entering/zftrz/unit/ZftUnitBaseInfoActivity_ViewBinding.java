/*
 * Connects the annotated fields of ZftUnitBaseInfoActivity to views in its window and sends clicks
 * on nine views to that activity's onViewClicked. The constructor looks up every view by id, casts
 * it to the declared type and stores it on the target. Views that get a click handler are also
 * kept in private fields here. unbind sets every bound field back to null and detaches each stored
 * listener. It refuses a second call, because the first one clears target.
 */
package com.galmeto.dripopcircle.business.entering.zftrz.unit;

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

public class ZftUnitBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared on the first unbind; null here means the bindings are
   * already released.
   */
  private ZftUnitBaseInfoActivity target;

  /**
   * The nine view fields that follow hold only views that received a click listener, so unbind can
   * detach them without looking them up again.
   */
  private View viewTvTitle;

  private View viewBtnNextStep;

  private View viewTvBussBeginTime;

  private View viewTvBussEndTime;

  private View viewTvCertBeginTime;

  private View viewTvCertEndTime;

  private View viewTvPrevious;

  private View viewLlCompAddr;

  private View viewLlBusiCategory;

  @UiThread
  public ZftUnitBaseInfoActivity_ViewBinding(ZftUnitBaseInfoActivity target) {
    // Starts the lookups at the window's decor view, so the ids may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZftUnitBaseInfoActivity_ViewBinding(final ZftUnitBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent, and the description string names the field or
    // method that needed it, which points to the layout mismatch.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has finished handling the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    // From here through editContractEmail the views are bound as fields only, with no click
    // listeners; findRequiredViewAsType does the lookup and the type check in one call.
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    // The text entry fields are all cast to EditTextField, so a layout that declares one of these
    // ids with a different widget class makes the cast fail at bind time.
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
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // Field names and ids differ here (llIdYyqx binds ll_id_yxqx), so a rename has to keep the id,
    // not the field name, matching the layout.
    target.llIdYyqx = Utils.findRequiredViewAsType(source, R.id.ll_id_yxqx, "field 'llIdYyqx'", LinearLayout.class);
    target.llOrgYYqx = Utils.findRequiredViewAsType(source, R.id.ll_yyqx, "field 'llOrgYYqx'", LinearLayout.class);
    target.llJYLM = Utils.findRequiredViewAsType(source, R.id.ll_jylm, "field 'llJYLM'", LinearLayout.class);
    target.llFinanceTel = Utils.findRequiredViewAsType(source, R.id.ll_finance_tel, "field 'llFinanceTel'", LinearLayout.class);
    target.tvEmailFlag = Utils.findRequiredViewAsType(source, R.id.tv_email_flag, "field 'tvEmailFlag'", TextView.class);
    // The four date views are both fields and click targets, so each is cast, stored on the target
    // and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_buss_begin_time, "field 'tvBussBeginTime' and method 'onViewClicked'");
    target.tvBussBeginTime = Utils.castView(view, R.id.tv_buss_begin_time, "field 'tvBussBeginTime'", TextView.class);
    viewTvBussBeginTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buss_end_time, "field 'tvBussEndTime' and method 'onViewClicked'");
    target.tvBussEndTime = Utils.castView(view, R.id.tv_buss_end_time, "field 'tvBussEndTime'", TextView.class);
    viewTvBussEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cert_begin_time, "field 'tvCertBeginTime' and method 'onViewClicked'");
    target.tvCertBeginTime = Utils.castView(view, R.id.tv_cert_begin_time, "field 'tvCertBeginTime'", TextView.class);
    viewTvCertBeginTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cert_end_time, "field 'tvCertEndTime' and method 'onViewClicked'");
    target.tvCertEndTime = Utils.castView(view, R.id.tv_cert_end_time, "field 'tvCertEndTime'", TextView.class);
    viewTvCertEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_previous, ll_comp_addr and ll_busi_category only forward clicks; the activity holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    viewTvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row is a click target only, so no cast is needed; only the listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_comp_addr, "method 'onViewClicked'");
    viewLlCompAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_busi_category, "method 'onViewClicked'");
    viewLlBusiCategory = view;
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
    ZftUnitBaseInfoActivity target = this.target;
    // Reached on a second unbind, since the line below clears target after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; code that reads them after
    // unbind gets null.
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
    target.tvEmailFlag = null;
    target.tvBussBeginTime = null;
    target.tvBussEndTime = null;
    target.tvCertBeginTime = null;
    target.tvCertEndTime = null;

    // Each stored view loses its listener, which would otherwise hold the target through the
    // anonymous classes. These fields are non-null here, because the constructor either assigned
    // all of them or threw.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewTvBussBeginTime.setOnClickListener(null);
    viewTvBussBeginTime = null;
    viewTvBussEndTime.setOnClickListener(null);
    viewTvBussEndTime = null;
    viewTvCertBeginTime.setOnClickListener(null);
    viewTvCertBeginTime = null;
    viewTvCertEndTime.setOnClickListener(null);
    viewTvCertEndTime = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
    viewLlCompAddr.setOnClickListener(null);
    viewLlCompAddr = null;
    viewLlBusiCategory.setOnClickListener(null);
    viewLlBusiCategory = null;
  }
}
