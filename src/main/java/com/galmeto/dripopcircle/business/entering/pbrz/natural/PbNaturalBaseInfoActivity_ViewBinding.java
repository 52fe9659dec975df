/*
 * Wires PbNaturalBaseInfoActivity's views into its fields when constructed and undoes it in
 * unbind. Nine views get a debouncing click listener that calls the activity's onViewClicked with
 * the tapped view, so that method must branch on the view id; three of these, tv_previous,
 * ll_comp_addr and ll_busi_category, have no field on the activity and are bound only for clicks.
 * The click views are kept in this class's own fields so unbind can detach their listeners.
 */
package com.galmeto.dripopcircle.business.entering.pbrz.natural;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
 * Lives in the activity's package and writes its fields directly, so those fields and
 * onViewClicked must not be private.
 */
public class PbNaturalBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind finds it null and throws.
   */
  private PbNaturalBaseInfoActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other view fields below serve
   * the same purpose.
   */
  private View viewTvPrevious;

  private View viewTvCertBeginTime;

  private View viewTvCertEndTime;

  private View viewBtnNextStep;

  private View viewLlCompAddr;

  private View viewLlBusiCategory;

  private View viewIvCardRm;

  private View viewIvCardGh;

  /**
   * tv_title is bound first and is one of the nine click views, so a tap on the title also goes to
   * onViewClicked.
   */
  private View viewTvTitle;

  @UiThread
  public PbNaturalBaseInfoActivity_ViewBinding(PbNaturalBaseInfoActivity target) {
    // Binds against the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PbNaturalBaseInfoActivity_ViewBinding(final PbNaturalBaseInfoActivity target, View source) {
    // Stored first so unbind can later find and clear the activity's fields.
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message if the id is missing, and
    // castView fails if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // The anonymous listener holds target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    target.tvBusRoughAdd = Utils.findRequiredViewAsType(source, R.id.tv_bus_rough_add, "field 'tvBusRoughAdd'", TextView.class);
    target.editDetailAddr = Utils.findRequiredViewAsType(source, R.id.edit_detail_addr, "field 'editDetailAddr'", EditTextField.class);
    target.tvBusCategory = Utils.findRequiredViewAsType(source, R.id.tv_bus_category, "field 'tvBusCategory'", TextView.class);
    target.editContractName = Utils.findRequiredViewAsType(source, R.id.edit_contract_name, "field 'editContractName'", EditTextField.class);
    target.editContractPhone = Utils.findRequiredViewAsType(source, R.id.edit_contract_phone, "field 'editContractPhone'", EditTextField.class);
    // Both certificate date views route taps to the same onViewClicked as every other click view
    // here.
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
    // The field name and the id name differ here, as they do for llIdYYQX and ll_id_yxqx; renaming
    // either side must keep this pairing.
    target.editJyzIdNo = Utils.findRequiredViewAsType(source, R.id.edit_natural_jjz_id_card, "field 'editJyzIdNo'", EditTextField.class);
    target.editFinancePhone = Utils.findRequiredViewAsType(source, R.id.edit_finance_phone, "field 'editFinancePhone'", EditTextField.class);
    target.llFinanceTel = Utils.findRequiredViewAsType(source, R.id.ll_finance_tel, "field 'llFinanceTel'", LinearLayout.class);
    target.llIdYYQX = Utils.findRequiredViewAsType(source, R.id.ll_id_yxqx, "field 'llIdYYQX'", LinearLayout.class);
    target.editServicePhone = Utils.findRequiredViewAsType(source, R.id.edit_service_phone, "field 'editServicePhone'", EditTextField.class);
    // btnNextStep is both stored as a Button and given a click listener, so the activity can read
    // or change it and also react to taps.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // StepViewLayout and EditTextField are app widgets; the type check fails at bind time if the
    // layout uses another class for these ids.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    target.editContractEmail = Utils.findRequiredViewAsType(source, R.id.edit_contract_email, "field 'editContractEmail'", EditTextField.class);
    target.editYyzhNo = Utils.findRequiredViewAsType(source, R.id.edit_yyzh_no, "field 'editYyzhNo'", EditTextField.class);
    target.tvEmailFlag = Utils.findRequiredViewAsType(source, R.id.tv_email_flag, "field 'tvEmailFlag'", TextView.class);
    // The two card images are clickable and stored, each followed below by its own result,
    // error-reason and error text views.
    view = Utils.findRequiredView(source, R.id.iv_card_rm, "field 'ivCardRm' and method 'onViewClicked'");
    target.ivCardRm = Utils.castView(view, R.id.iv_card_rm, "field 'ivCardRm'", ImageView.class);
    viewIvCardRm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_gh, "field 'ivCardGh' and method 'onViewClicked'");
    target.ivCardGh = Utils.castView(view, R.id.iv_card_gh, "field 'ivCardGh'", ImageView.class);
    viewIvCardGh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRmResult = Utils.findRequiredViewAsType(source, R.id.tv_rm_result, "field 'tvRmResult'", TextView.class);
    target.tvRmErrReason = Utils.findRequiredViewAsType(source, R.id.tv_rm_err_reason, "field 'tvRmErrReason'", TextView.class);
    target.tvRmErr = Utils.findRequiredViewAsType(source, R.id.tv_rm_err, "field 'tvRmErr'", TextView.class);
    target.tvGhResult = Utils.findRequiredViewAsType(source, R.id.tv_gh_result, "field 'tvGhResult'", TextView.class);
    target.tvGhErrReason = Utils.findRequiredViewAsType(source, R.id.tv_gh_err_reason, "field 'tvGhErrReason'", TextView.class);
    target.tvGhErr = Utils.findRequiredViewAsType(source, R.id.tv_gh_err, "field 'tvGhErr'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    // Bound for clicks only: the description names just the method, and no activity field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    viewTvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address and category rows are bound for clicks only, like tv_previous.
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
    PbNaturalBaseInfoActivity target = this.target;
    // Throws if unbind already ran, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 28 fields set in the constructor are nulled here, in the same order; a new binding must
    // be added to both lists.
    target.tvTitle = null;
    target.tvCardTitle = null;
    target.tvBusRoughAdd = null;
    target.editDetailAddr = null;
    target.tvBusCategory = null;
    target.editContractName = null;
    target.editContractPhone = null;
    target.tvCertBeginTime = null;
    target.tvCertEndTime = null;
    target.editJyzIdNo = null;
    target.editFinancePhone = null;
    target.llFinanceTel = null;
    target.llIdYYQX = null;
    target.editServicePhone = null;
    target.btnNextStep = null;
    target.stepViewLayout = null;
    target.editContractEmail = null;
    target.editYyzhNo = null;
    target.tvEmailFlag = null;
    target.ivCardRm = null;
    target.ivCardGh = null;
    target.tvRmResult = null;
    target.tvRmErrReason = null;
    target.tvRmErr = null;
    target.tvGhResult = null;
    target.tvGhErrReason = null;
    target.tvGhErr = null;
    target.tvRefuseReason = null;

    // Each of the nine click views drops its listener and its reference here; the order differs
    // from binding and does not matter.
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
    viewTvCertBeginTime.setOnClickListener(null);
    viewTvCertBeginTime = null;
    viewTvCertEndTime.setOnClickListener(null);
    viewTvCertEndTime = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewLlCompAddr.setOnClickListener(null);
    viewLlCompAddr = null;
    viewLlBusiCategory.setOnClickListener(null);
    viewLlBusiCategory = null;
    viewIvCardRm.setOnClickListener(null);
    viewIvCardRm = null;
    viewIvCardGh.setOnClickListener(null);
    viewIvCardGh = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
