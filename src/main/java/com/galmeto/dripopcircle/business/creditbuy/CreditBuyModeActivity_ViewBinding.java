/*
 * Finds the views of the credit-purchase form in the activity's layout by id, stores them in the
 * activity's fields, and sends clicks on seven of them to the activity's single onViewClicked
 * handler. Both constructors must run on the UI thread after the activity's content view is set,
 * because every lookup is required and fails when an id is absent. unbind undoes the work: it
 * clears the activity's view fields and detaches every listener set here. It works only once,
 * since a second call finds the target already cleared and throws.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

public class CreditBuyModeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; unbind sets it to null and uses that null to detect a repeated
     * call.
     */
    private CreditBuyModeActivity target;

    /**
     * Each of these click-target references is held only so unbind can remove the listener
     * attached in the constructor.
     */
    private View titleView;

    private View nextStepView;

    private View idUploadView;

    private View sysUploadView;

    private View contractUploadView;

    /**
     * scanView and nextStepView have no matching field on the activity, so these references are
     * the only handle kept on those two views.
     */
    private View scanView;

    private View rightView;

    @UiThread
    public CreditBuyModeActivity_ViewBinding(CreditBuyModeActivity target) {
        // Searches from the window's decor view, so setContentView must already have been called;
        // otherwise the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditBuyModeActivity_ViewBinding(final CreditBuyModeActivity target, View source) {
        this.target = target;

        View view;
        // The text argument is used in the error raised when the id is missing, naming both the
        // field and the click method that depend on this view.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        // The anonymous listener captures the final target, so every click is forwarded to the
        // same onViewClicked, which tells the source apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step and fails if the view
        // found is not of the given class.
        target.editCustomerPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editCustomerPhone'", EditTextField.class);
        target.editGoodsBrand = Utils.findRequiredViewAsType(source, R.id.edit_goods_brand, "field 'editGoodsBrand'", EditTextField.class);
        target.editGoodsModel = Utils.findRequiredViewAsType(source, R.id.edit_goods_model, "field 'editGoodsModel'", EditTextField.class);
        target.editGoodsImei = Utils.findRequiredViewAsType(source, R.id.edit_goods_imei, "field 'editGoodsImei'", EditTextField.class);
        // The field name and the layout id differ here; the binding follows the id.
        target.editCusRealName = Utils.findRequiredViewAsType(source, R.id.edit_customer_name, "field 'editCusRealName'", EditTextField.class);
        target.tvPkgName = Utils.findRequiredViewAsType(source, R.id.tv_pkg_name, "field 'tvPkgName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
        target.tvMonthlyRepayment = Utils.findRequiredViewAsType(source, R.id.tv_monthly_repayment, "field 'tvMonthlyRepayment'", TextView.class);
        target.tvStageNum = Utils.findRequiredViewAsType(source, R.id.tv_stage_num, "field 'tvStageNum'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.ivPayMode = Utils.findRequiredViewAsType(source, R.id.iv_pay_mode, "field 'ivPayMode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvDownPrice is bound to the tv_reduce_amount id, not to an id of the same name.
        target.tvDownPrice = Utils.findRequiredViewAsType(source, R.id.tv_reduce_amount, "field 'tvDownPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_id_upload, "field 'ivIdUpload' and method 'onViewClicked'");
        target.ivIdUpload = Utils.castView(view, R.id.iv_id_upload, "field 'ivIdUpload'", ImageView.class);
        idUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sys_upload, "field 'ivSysUpload' and method 'onViewClicked'");
        target.ivSysUpload = Utils.castView(view, R.id.iv_sys_upload, "field 'ivSysUpload'", ImageView.class);
        sysUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivContractUpload is bound to the plain iv_upload id.
        view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivContractUpload' and method 'onViewClicked'");
        target.ivContractUpload = Utils.castView(view, R.id.iv_upload, "field 'ivContractUpload'", ImageView.class);
        contractUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbYeb = Utils.findRequiredViewAsType(source, R.id.rb_yeb, "field 'rbYeb'", RadioButton.class);
        target.rbYyf = Utils.findRequiredViewAsType(source, R.id.rb_yyf, "field 'rbYyf'", RadioButton.class);
        target.rbHb = Utils.findRequiredViewAsType(source, R.id.rb_hb, "field 'rbHb'", RadioButton.class);
        target.rbHbYeb = Utils.findRequiredViewAsType(source, R.id.rb_hb_yeb, "field 'rbHbYeb'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_pay_mode, "field 'radioGroup'", RadioGroup.class);
        // Only a click listener is attached here; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
        nextStepView = view;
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
        // The target is read into a local and the field cleared before any other work, so a second
        // unbind hits the null check and throws instead of running twice.
        CreditBuyModeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields leaves the activity holding no references to the views bound
        // above.
        target.tvTitle = null;
        target.editCustomerPhone = null;
        target.editGoodsBrand = null;
        target.editGoodsModel = null;
        target.editGoodsImei = null;
        target.editCusRealName = null;
        target.tvPkgName = null;
        target.tvContent = null;
        target.tvPayMode = null;
        target.tvMonthlyRepayment = null;
        target.tvStageNum = null;
        target.tvTotalAmount = null;
        target.ivPayMode = null;
        target.tvRight = null;
        target.tvDownPrice = null;
        target.ivIdUpload = null;
        target.ivSysUpload = null;
        target.ivContractUpload = null;
        target.rbYeb = null;
        target.rbYyf = null;
        target.rbHb = null;
        target.rbHbYeb = null;
        target.radioGroup = null;

        // The listeners hold the activity through the captured target, so removing them is needed
        // to stop the views from keeping the activity reachable.
        titleView.setOnClickListener(null);
        titleView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        idUploadView.setOnClickListener(null);
        idUploadView = null;
        sysUploadView.setOnClickListener(null);
        sysUploadView = null;
        contractUploadView.setOnClickListener(null);
        contractUploadView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
