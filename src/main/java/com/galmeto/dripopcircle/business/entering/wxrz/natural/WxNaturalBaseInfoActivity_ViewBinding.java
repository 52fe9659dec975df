/*
 * Binds WxNaturalBaseInfoActivity's views: seventeen widgets become fields on the activity, and
 * seven views get debouncing listeners that all call onViewClicked. Most of the layout is input
 * fields of type EditTextField, bound without listeners. The clickable set is tvCertBeginTime,
 * tvCertEndTime, the next-step button, the title, and three views bound for their clicks alone.
 * Binding happens once in the constructor. unbind then clears the seventeen fields and the seven
 * listeners, and it rejects a second call.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.natural;

import android.view.View;
import android.widget.Button;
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
 * ButterKnife's binding for WxNaturalBaseInfoActivity, as its annotation processor writes it (the first commit lacks
 * it): the @BindView fields and the @OnClick views routed to onViewClicked.
 */
public class WxNaturalBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, which is how a repeated call is detected.
   */
  private WxNaturalBaseInfoActivity target;

  /**
   * Private references to the seven clickable views, used only by unbind to remove their
   * listeners. Three of these views are never assigned to the activity.
   */
  private View viewTvCertBeginTime;

  private View viewTvCertEndTime;

  private View viewBtnNextStep;

  private View viewTvTitle;

  private View viewTvPrevious;

  private View viewLlCompAddr;

  private View viewLlBusiCategory;

  /**
   * The decor view covers the whole window, so this constructor needs setContentView to have run
   * first or the required lookups throw.
   */
  @UiThread
  public WxNaturalBaseInfoActivity_ViewBinding(WxNaturalBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call the activity directly,
   * independent of this binding's target field.
   */
  @UiThread
  public WxNaturalBaseInfoActivity_ViewBinding(final WxNaturalBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
    // not the expected type.
    target.editDetailAddr = Utils.findRequiredViewAsType(source, R.id.edit_detail_addr, "field 'editDetailAddr'", EditTextField.class);
    target.tvBusRoughAdd = Utils.findRequiredViewAsType(source, R.id.tv_bus_rough_add, "field 'tvBusRoughAdd'", TextView.class);
    target.editContractName = Utils.findRequiredViewAsType(source, R.id.edit_contract_name, "field 'editContractName'", EditTextField.class);
    // The field editJyzIdNo is bound to the id edit_natural_jjz_id_card; the name and the id
    // differ, so renaming either one must keep this pairing.
    target.editJyzIdNo = Utils.findRequiredViewAsType(source, R.id.edit_natural_jjz_id_card, "field 'editJyzIdNo'", EditTextField.class);
    target.llIdYYQX = Utils.findRequiredViewAsType(source, R.id.ll_id_yxqx, "field 'llIdYYQX'", LinearLayout.class);
    // tvCertBeginTime is both an activity field and a click target, so the same view is stored
    // twice: on the activity and in viewTvCertBeginTime.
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
    target.editContractPhone = Utils.findRequiredViewAsType(source, R.id.edit_contract_phone, "field 'editContractPhone'", EditTextField.class);
    target.editServicePhone = Utils.findRequiredViewAsType(source, R.id.edit_service_phone, "field 'editServicePhone'", EditTextField.class);
    target.editContractEmail = Utils.findRequiredViewAsType(source, R.id.edit_contract_email, "field 'editContractEmail'", EditTextField.class);
    // tvEmailFlag is a plain TextView with no listener, bound only so the activity can reach it.
    target.tvEmailFlag = Utils.findRequiredViewAsType(source, R.id.tv_email_flag, "field 'tvEmailFlag'", TextView.class);
    target.editYyzhNo = Utils.findRequiredViewAsType(source, R.id.edit_yyzh_no, "field 'editYyzhNo'", EditTextField.class);
    target.tvBusCategory = Utils.findRequiredViewAsType(source, R.id.tv_bus_category, "field 'tvBusCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups are independent, so their order does not change the outcome. But if any required
    // lookup throws, fields assigned before it stay set on the activity, while later ones stay
    // unset.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_previous has no activity field; viewTvPrevious is its only reference.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    viewTvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_comp_addr and ll_busi_category are found only for their clicks, and viewLlCompAddr and
    // viewLlBusiCategory are their only references.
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
    WxNaturalBaseInfoActivity target = this.target;
    // Fails a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's seventeen view fields are null, and code that reads them
    // afterwards throws NullPointerException.
    target.editDetailAddr = null;
    target.tvBusRoughAdd = null;
    target.editContractName = null;
    target.editJyzIdNo = null;
    target.llIdYYQX = null;
    target.tvCertBeginTime = null;
    target.tvCertEndTime = null;
    target.editContractPhone = null;
    target.editServicePhone = null;
    target.editContractEmail = null;
    target.tvEmailFlag = null;
    target.editYyzhNo = null;
    target.tvBusCategory = null;
    target.btnNextStep = null;
    target.stepViewLayout = null;
    target.tvRefuseReason = null;
    target.tvTitle = null;

    // The listeners hold the activity, so the listener is removed from each of the seven views
    // before the binding drops its reference.
    viewTvCertBeginTime.setOnClickListener(null);
    viewTvCertBeginTime = null;
    viewTvCertEndTime.setOnClickListener(null);
    viewTvCertEndTime = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
    viewLlCompAddr.setOnClickListener(null);
    viewLlCompAddr = null;
    viewLlBusiCategory.setOnClickListener(null);
    viewLlBusiCategory = null;
  }
}
