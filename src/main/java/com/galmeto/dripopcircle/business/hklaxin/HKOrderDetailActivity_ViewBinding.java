/*
 * Binds the order-detail activity's text fields to views in its layout, and sends clicks on the
 * title and copy views to the activity's onViewClicked. The constructor does all lookups and
 * listener setup at once, and unbind undoes them in reverse. The target reference is the shared
 * state: it is set on construction and nulled on the first unbind, so calling unbind a second time
 * throws.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class HKOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here means the bindings are already cleared.
   */
  private HKOrderDetailActivity target;

  /**
   * Kept so unbind can detach the click listener, since tv_title is both a bound field and a click
   * source.
   */
  private View viewTitle;

  /**
   * tv_copy is not stored on the activity, so this reference exists only to remove its listener
   * later.
   */
  private View viewCopy;

  /**
   * Searches the whole window decor view, so it only finds the views once the activity has called
   * setContentView.
   */
  @UiThread
  public HKOrderDetailActivity_ViewBinding(HKOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been nulled.
    HKOrderDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before clearing fields, so a repeated unbind hits the check above and throws instead
    // of half-clearing.
    this.target = null;

    target.tvTitle = null;
    target.hkOrderNo = null;
    target.hkOperator = null;
    target.hkPackageName = null;
    target.hkCustomerName = null;
    target.hkPhone = null;
    target.hkOrderTime = null;
    target.hkAddress = null;
    target.hkDeliveryStatus = null;
    target.hkCertificationStatus = null;
    target.hkCertificationTime = null;
    target.hkActiveStatus = null;
    target.hkActiveTime = null;
    target.hkLogisticsCompany = null;
    target.hkLogisticsCode = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }

  /**
   * Each required lookup throws if the id is missing or has the wrong view type, and the quoted
   * string names the field or method in that error.
   */
  @UiThread
  public HKOrderDetailActivity_ViewBinding(final HKOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, then cast, because the same view serves both the field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    // The debouncing base class suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hkOrderNo = Utils.findRequiredViewAsType(source, R.id.hk_order_no, "field 'hkOrderNo'", TextView.class);
    target.hkOperator = Utils.findRequiredViewAsType(source, R.id.hk_operator, "field 'hkOperator'", TextView.class);
    target.hkPackageName = Utils.findRequiredViewAsType(source, R.id.hk_package_name, "field 'hkPackageName'", TextView.class);
    target.hkCustomerName = Utils.findRequiredViewAsType(source, R.id.hk_customer_name, "field 'hkCustomerName'", TextView.class);
    target.hkPhone = Utils.findRequiredViewAsType(source, R.id.hk_phone, "field 'hkPhone'", TextView.class);
    target.hkOrderTime = Utils.findRequiredViewAsType(source, R.id.hk_order_time, "field 'hkOrderTime'", TextView.class);
    target.hkAddress = Utils.findRequiredViewAsType(source, R.id.hk_address, "field 'hkAddress'", TextView.class);
    target.hkDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.hk_delivery_status, "field 'hkDeliveryStatus'", TextView.class);
    target.hkCertificationStatus = Utils.findRequiredViewAsType(source, R.id.hk_certification_status, "field 'hkCertificationStatus'", TextView.class);
    target.hkCertificationTime = Utils.findRequiredViewAsType(source, R.id.hk_certification_time, "field 'hkCertificationTime'", TextView.class);
    target.hkActiveStatus = Utils.findRequiredViewAsType(source, R.id.hk_active_status, "field 'hkActiveStatus'", TextView.class);
    target.hkActiveTime = Utils.findRequiredViewAsType(source, R.id.hk_active_time, "field 'hkActiveTime'", TextView.class);
    target.hkLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.hk_logistics_company, "field 'hkLogisticsCompany'", TextView.class);
    target.hkLogisticsCode = Utils.findRequiredViewAsType(source, R.id.hk_logistics_code, "field 'hkLogisticsCode'", TextView.class);
    // Only a click target, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
}
