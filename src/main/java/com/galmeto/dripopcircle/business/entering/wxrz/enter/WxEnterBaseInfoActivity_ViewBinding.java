/*
 * Binds the views of WxEnterBaseInfoActivity's layout into the activity's fields and routes taps
 * on twelve views to the activity's single onViewClicked(View) handler. The two-argument
 * constructor resolves every id under a source view, assigns 33 target fields, and keeps its own
 * reference to each of the twelve clickable views. unbind later clears those fields and detaches
 * the twelve listeners. It must be constructed on the UI thread once the layout is in place, and
 * unbind may run only once per binding.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.enter;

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

public class WxEnterBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept so unbind can clear its fields; it becomes null after unbind, and
   * that null is how a second unbind call is detected.
   */
  private WxEnterBaseInfoActivity target;

  /**
   * Each viewXxx field holds a clickable view separately from the activity's field, because unbind
   * nulls the activity's fields before it removes the listeners.
   */
  private View viewTvTitle;

  private View viewBtnNextStep;

  private View viewTvBussEndTime;

  private View viewTvCertBeginTime;

  private View viewTvCertEndTime;

  private View viewTvOrgBeginTime;

  private View viewTvOrgEndTime;

  private View viewTvBussBeginTime;

  /**
   * This and the two fields after it, plus viewLlBussLicType, hold views that have no activity
   * field at all, so these are the only references unbind can use to detach their listeners.
   */
  private View viewTvPrevious;

  private View viewLlBusiCategory;

  private View viewLlCompAddr;

  private View viewLlBussLicType;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup below fails.
   */
  @UiThread
  public WxEnterBaseInfoActivity_ViewBinding(WxEnterBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is absent under source,
   * or if the view is not of the requested class. The quoted description only feeds that error
   * message, so one missing or mistyped layout view stops the whole binding.
   */
  @UiThread
  public WxEnterBaseInfoActivity_ViewBinding(final WxEnterBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is both stored on the activity and made clickable, so the same View object goes to
    // target.tvTitle and viewTvTitle.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has re-enabled clicks after the previous one. A fast double tap on any of these views
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method with the tapped view, so onViewClicked has to
        // branch on the view's id to tell them apart.
        target.onViewClicked(p0);
      }
    });
    // From here on, views the activity only reads or fills in are looked up and cast in one step,
    // and no listener is attached to them.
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
    // The next-step button goes through the same find-cast-listen sequence as tv_title, and
    // viewBtnNextStep keeps it for unbind.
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
    target.llyyqx = Utils.findRequiredViewAsType(source, R.id.ll_enter_yyqx, "field 'llyyqx'", LinearLayout.class);
    target.llIdqx = Utils.findRequiredViewAsType(source, R.id.ll_id_yxqx, "field 'llIdqx'", LinearLayout.class);
    target.llOrgTime = Utils.findRequiredViewAsType(source, R.id.ll_org_time, "field 'llOrgTime'", LinearLayout.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    // The begin and end date text views for the business term, certificate and organization
    // periods are tappable, so each one is both stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_buss_end_time, "field 'tvBussEndTime' and method 'onViewClicked'");
    target.tvBussEndTime = Utils.castView(view, R.id.tv_buss_end_time, "field 'tvBussEndTime'", TextView.class);
    viewTvBussEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContractId = Utils.findRequiredViewAsType(source, R.id.ll_contract_id, "field 'llContractId'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tv_org_begin_time, "field 'tvOrgBeginTime' and method 'onViewClicked'");
    target.tvOrgBeginTime = Utils.castView(view, R.id.tv_org_begin_time, "field 'tvOrgBeginTime'", TextView.class);
    viewTvOrgBeginTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_end_time, "field 'tvOrgEndTime' and method 'onViewClicked'");
    target.tvOrgEndTime = Utils.castView(view, R.id.tv_org_end_time, "field 'tvOrgEndTime'", TextView.class);
    viewTvOrgEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmailFlag = Utils.findRequiredViewAsType(source, R.id.tv_email_flag, "field 'tvEmailFlag'", TextView.class);
    target.tvBussLicType = Utils.findRequiredViewAsType(source, R.id.tv_buss_lic_type, "field 'tvBussLicType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buss_begin_time, "field 'tvBussBeginTime' and method 'onViewClicked'");
    target.tvBussBeginTime = Utils.castView(view, R.id.tv_buss_begin_time, "field 'tvBussBeginTime'", TextView.class);
    viewTvBussBeginTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name editContractId differs from its id edit_contract_idcard, and unlike the other
    // edit fields it is cast to plain EditText rather than EditTextField.
    target.editContractId = Utils.findRequiredViewAsType(source, R.id.edit_contract_idcard, "field 'editContractId'", EditText.class);
    // tv_previous is bound only for its click, with no activity field, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    viewTvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These row containers are clickable as a whole and are not stored on the activity. Their
    // displayed values live in separate fields such as tvBusCategory, tvBusRoughAdd and
    // tvBussLicType.
    view = Utils.findRequiredView(source, R.id.ll_busi_category, "method 'onViewClicked'");
    viewLlBusiCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comp_addr, "method 'onViewClicked'");
    viewLlCompAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buss_lic_type, "method 'onViewClicked'");
    viewLlBussLicType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's 33 view fields and the twelve listeners. A second call throws
   * IllegalStateException instead of failing silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    WxEnterBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the other work means that if a later step throws, a retry is
    // still rejected rather than run twice.
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree, so code touching
    // them after unbind gets a NullPointerException rather than a detached view.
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
    target.llyyqx = null;
    target.llIdqx = null;
    target.llOrgTime = null;
    target.llCategory = null;
    target.tvBussEndTime = null;
    target.llContractId = null;
    target.tvCertBeginTime = null;
    target.tvCertEndTime = null;
    target.tvOrgBeginTime = null;
    target.tvOrgEndTime = null;
    target.tvEmailFlag = null;
    target.tvBussLicType = null;
    target.tvBussBeginTime = null;
    target.editContractId = null;

    // Each anonymous listener captures the final target parameter, so removing it breaks the link
    // from the views back to the activity. The views must be reached through these saved fields,
    // because the activity's own fields were nulled above.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewTvBussEndTime.setOnClickListener(null);
    viewTvBussEndTime = null;
    viewTvCertBeginTime.setOnClickListener(null);
    viewTvCertBeginTime = null;
    viewTvCertEndTime.setOnClickListener(null);
    viewTvCertEndTime = null;
    viewTvOrgBeginTime.setOnClickListener(null);
    viewTvOrgBeginTime = null;
    viewTvOrgEndTime.setOnClickListener(null);
    viewTvOrgEndTime = null;
    viewTvBussBeginTime.setOnClickListener(null);
    viewTvBussBeginTime = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
    viewLlBusiCategory.setOnClickListener(null);
    viewLlBusiCategory = null;
    viewLlCompAddr.setOnClickListener(null);
    viewLlCompAddr = null;
    // After this last pair every viewXxx field is null, matching the cleared target, so the
    // binding holds nothing.
    viewLlBussLicType.setOnClickListener(null);
    viewLlBussLicType = null;
  }
}
