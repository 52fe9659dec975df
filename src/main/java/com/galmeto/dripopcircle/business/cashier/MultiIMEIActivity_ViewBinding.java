/*
 * Connects MultiIMEIActivity's annotated fields to the views in its layout and routes clicks to
 * its onViewClicked method. The constructor is reached through ButterKnife.bind in the activity's
 * onCreate. It looks up each view by id, casts it to the field's type and stores it in the
 * activity. The seven clickable views also get a click listener and are kept in this object's own
 * fields. unbind reverses all of this: it nulls the activity's fields, detaches the listeners and
 * drops the target, so it can run only once.
 */
package com.galmeto.dripopcircle.business.cashier;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

public class MultiIMEIActivity_ViewBinding<T extends MultiIMEIActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. It is null afterwards, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View viewBtnBack;

  private View viewIvScan1;

  private View viewIvScan2;

  private View viewIvScan3;

  private View viewIvScan4;

  private View viewIvScan5;

  private View viewBtnNextStep;

  public MultiIMEIActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and this description string,
    // naming the field and the method, ends up in that error. The same view object is then cast,
    // stored in the activity and given a click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled, so a quick double tap starts one action. Every listener passes the view to the same
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept here,
    // since they have no listener to detach later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.editImei1 = Utils.findRequiredViewAsType(source, R.id.edit_imei1, "field 'editImei1'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.iv_scan1, "field 'ivScan1' and method 'onViewClicked'");
    target.ivScan1 = Utils.castView(view, R.id.iv_scan1, "field 'ivScan1'", ImageView.class);
    viewIvScan1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editImei2 = Utils.findRequiredViewAsType(source, R.id.edit_imei2, "field 'editImei2'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.iv_scan2, "field 'ivScan2' and method 'onViewClicked'");
    target.ivScan2 = Utils.castView(view, R.id.iv_scan2, "field 'ivScan2'", ImageView.class);
    viewIvScan2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editImei3 = Utils.findRequiredViewAsType(source, R.id.edit_imei3, "field 'editImei3'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.iv_scan3, "field 'ivScan3' and method 'onViewClicked'");
    target.ivScan3 = Utils.castView(view, R.id.iv_scan3, "field 'ivScan3'", ImageView.class);
    viewIvScan3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editImei4 = Utils.findRequiredViewAsType(source, R.id.edit_imei4, "field 'editImei4'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.iv_scan4, "field 'ivScan4' and method 'onViewClicked'");
    target.ivScan4 = Utils.castView(view, R.id.iv_scan4, "field 'ivScan4'", ImageView.class);
    viewIvScan4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editImei5 = Utils.findRequiredViewAsType(source, R.id.edit_imei5, "field 'editImei5'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.iv_scan5, "field 'ivScan5' and method 'onViewClicked'");
    target.ivScan5 = Utils.castView(view, R.id.iv_scan5, "field 'ivScan5'", ImageView.class);
    viewIvScan5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.editImei1 = null;
    target.ivScan1 = null;
    target.editImei2 = null;
    target.ivScan2 = null;
    target.editImei3 = null;
    target.ivScan3 = null;
    target.editImei4 = null;
    target.ivScan4 = null;
    target.editImei5 = null;
    target.ivScan5 = null;
    target.btnNextStep = null;

    // Listeners are removed through the kept references, so these views no longer route clicks to
    // the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewIvScan1.setOnClickListener(null);
    viewIvScan1 = null;
    viewIvScan2.setOnClickListener(null);
    viewIvScan2 = null;
    viewIvScan3.setOnClickListener(null);
    viewIvScan3 = null;
    viewIvScan4.setOnClickListener(null);
    viewIvScan4 = null;
    viewIvScan5.setOnClickListener(null);
    viewIvScan5 = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;

    this.target = null;
  }
}
