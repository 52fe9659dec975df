/*
 * Connects a ScreensaverDetailActivity's views to its fields and its click handler, and undoes
 * this in unbind. The constructor finds each view by id in the source view, casts it to the
 * field's type and assigns it to the target. The nine clickable views are also kept in private
 * fields and given listeners that forward to target.onViewClicked. unbind nulls the target's view
 * fields, removes those listeners and clears the target, and it can only succeed once.
 */
package com.galmeto.dripopcircle.business.screensaver;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

/**
 * Generic over T so the same binding can serve any subclass of the activity; target becomes null
 * only when unbind finishes.
 */
public class ScreensaverDetailActivity_ViewBinding<T extends ScreensaverDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove each listener after the target's own fields have been cleared.
     */
    private View btnBackView;
    private View ivImeiImgView;
    private View tvCustomerPhoneView;
    private View tvCustomerIDNoView;
    private View tvServicePhoneView;
    private View tvRefundView;
    private View tvChangeImeiView;
    private View tvRefundNowView;
    private View tvReApplyView;

    /**
     * Every lookup is required. The description string names the field, and the method where there
     * is one, so a missing id or a wrong view type raises an error that points at the right
     * member.
     */
    public ScreensaverDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each clickable view follows the same steps: it is found once, cast into the target
        // field, kept in a private field and then given its listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // DebouncingOnClickListener holds back extra clicks until the main thread has handled the
        // first one, and only then calls doClick, which passes the view to the activity's switch.
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A view with no click handler is found and cast in a single call, and no reference to it
        // is kept here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvStatusDes = Utils.findRequiredViewAsType(source, R.id.tv_status_des, "field 'tvStatusDes'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvOrderDes = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tvOrderDes'", TextView.class);
        target.rlOrderStatus = Utils.findRequiredViewAsType(source, R.id.rl_order_status, "field 'rlOrderStatus'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_imei_img, "field 'ivImeiImg' and method 'onViewClicked'");
        target.ivImeiImg = Utils.castView(view, R.id.iv_imei_img, "field 'ivImeiImg'", ImageView.class);
        ivImeiImgView = view;
        ivImeiImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_info, "field 'tvPhoneInfo'", TextView.class);
        target.tvImeiInfo = Utils.findRequiredViewAsType(source, R.id.tv_imei_info, "field 'tvImeiInfo'", TextView.class);
        target.tvMaintainType = Utils.findRequiredViewAsType(source, R.id.tv_maintain_type, "field 'tvMaintainType'", TextView.class);
        target.rlPhoneInfo = Utils.findRequiredViewAsType(source, R.id.rl_phone_info, "field 'rlPhoneInfo'", RelativeLayout.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone' and method 'onViewClicked'");
        target.tvCustomerPhone = Utils.castView(view, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
        tvCustomerPhoneView = view;
        tvCustomerPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer_ID_no, "field 'tvCustomerIDNo' and method 'onViewClicked'");
        target.tvCustomerIDNo = Utils.castView(view, R.id.tv_customer_ID_no, "field 'tvCustomerIDNo'", TextView.class);
        tvCustomerIDNoView = view;
        tvCustomerIDNoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llCustomerInfo = Utils.findRequiredViewAsType(source, R.id.ll_customer_info, "field 'llCustomerInfo'", LinearLayout.class);
        target.llRefundOper = Utils.findRequiredViewAsType(source, R.id.ll_refund_oper, "field 'llRefundOper'", LinearLayout.class);
        target.llRefundRecord = Utils.findRequiredViewAsType(source, R.id.ll_refund_record, "field 'llRefundRecord'", LinearLayout.class);
        // The root layout is the one the activity hides until its first detail reply arrives.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
        target.llReApply = Utils.findRequiredViewAsType(source, R.id.ll_re_apply, "field 'llReApply'", LinearLayout.class);
        target.tvPayModel = Utils.findRequiredViewAsType(source, R.id.tv_pay_model, "field 'tvPayModel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
        target.tvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
        tvServicePhoneView = view;
        tvServicePhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name does not follow its id here: tvRefundInfo is bound to
        // R.id.tv_auto_refund.
        target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_auto_refund, "field 'tvRefundInfo'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvFailureReason = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailureReason'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.llRefundNow = Utils.findRequiredViewAsType(source, R.id.ll_refund_now, "field 'llRefundNow'", LinearLayout.class);
        // setOnClickListener also makes the view clickable at bind time. The activity later calls
        // setClickable(false) for operType 3, which stops this listener from firing.
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
        target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        tvRefundView = view;
        tvRefundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_imei, "field 'tvChangeImei' and method 'onViewClicked'");
        target.tvChangeImei = Utils.castView(view, R.id.tv_change_imei, "field 'tvChangeImei'", TextView.class);
        tvChangeImeiView = view;
        tvChangeImeiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_now, "field 'tvRefundNow' and method 'onViewClicked'");
        target.tvRefundNow = Utils.castView(view, R.id.tv_refund_now, "field 'tvRefundNow'", TextView.class);
        tvRefundNowView = view;
        tvRefundNowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound to R.id.rv_refund_record even though the field is named rvRefundList.
        target.rvRefundList = Utils.findRequiredViewAsType(source, R.id.rv_refund_record, "field 'rvRefundList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_re_apply, "field 'tvReApply' and method 'onViewClicked'");
        target.tvReApply = Utils.castView(view, R.id.tv_re_apply, "field 'tvReApply'", TextView.class);
        tvReApplyView = view;
        tvReApplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because target is cleared at the end of the
     * first.
     */
    @Override
    public void unbind() {
        // Works on a local copy so the null check and the field clearing see the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each view field leaves the activity with no references to its views after
        // unbinding.
        target.btnBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvStatusDes = null;
        target.tvStatus = null;
        target.tvOrderDes = null;
        target.rlOrderStatus = null;
        target.ivImeiImg = null;
        target.tvPhoneInfo = null;
        target.tvImeiInfo = null;
        target.tvMaintainType = null;
        target.rlPhoneInfo = null;
        target.tvCustomerName = null;
        target.tvCustomerPhone = null;
        target.tvCustomerIDNo = null;
        target.llCustomerInfo = null;
        target.llRefundOper = null;
        target.llRefundRecord = null;
        target.layoutRoot = null;
        target.llReApply = null;
        target.tvPayModel = null;
        target.tvServicePhone = null;
        target.tvRefundInfo = null;
        target.tvPayTime = null;
        target.tvFailureReason = null;
        target.tvOrderPrice = null;
        target.llRefundNow = null;
        target.tvRefund = null;
        target.tvChangeImei = null;
        target.tvRefundNow = null;
        target.rvRefundList = null;
        target.tvReApply = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds a listener that points back at the target.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        ivImeiImgView.setOnClickListener(null);
        ivImeiImgView = null;
        tvCustomerPhoneView.setOnClickListener(null);
        tvCustomerPhoneView = null;
        tvCustomerIDNoView.setOnClickListener(null);
        tvCustomerIDNoView = null;
        tvServicePhoneView.setOnClickListener(null);
        tvServicePhoneView = null;
        tvRefundView.setOnClickListener(null);
        tvRefundView = null;
        tvChangeImeiView.setOnClickListener(null);
        tvChangeImeiView = null;
        tvRefundNowView.setOnClickListener(null);
        tvRefundNowView = null;
        tvReApplyView.setOnClickListener(null);
        tvReApplyView = null;

        // Marks the binding as cleared; any later unbind call fails the check above.
        this.target = null;
    }
}
