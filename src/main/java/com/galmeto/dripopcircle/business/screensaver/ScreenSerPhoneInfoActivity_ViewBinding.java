/*
 * Binds ScreenSerPhoneInfoActivity's views: twenty-one views are looked up in the given root,
 * twenty are stored in the activity's fields, and fifteen get a click listener that forwards to
 * the activity's one onViewClicked method. The one-argument constructor takes the window's decor
 * view as the root, so the activity's layout must already be set. Each clicked view is also held
 * here so unbind can detach its listener after the activity's fields are cleared; unbind then
 * leaves this binding unusable.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class ScreenSerPhoneInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private ScreenSerPhoneInfoActivity target;

  /**
   * One reference per view with a click listener, held so unbind can clear each listener; fifteen
   * in all, including ll_phone_brand, which has no field on the activity.
   */
  private View viewTvRight;
  private View viewBtnBack;
  private View viewEditMoneyPrice;
  private View viewLlScreenPrice;
  private View viewEditGoodsImei;
  private View viewLlMaintainType;
  private View viewLlPhoneModel;
  private View viewLlSearchPhoneModel;
  private View viewTvReSelect;
  private View viewIvImeiImg;
  private View viewTvExample;
  private View viewTvNextStep;
  private View viewTvServicePhone;
  private View viewIvScan;
  private View viewLlPhoneBrand;

  @UiThread
  public ScreenSerPhoneInfoActivity_ViewBinding(ScreenSerPhoneInfoActivity target) {
    // Uses the decor view, so every id below may be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenSerPhoneInfoActivity_ViewBinding(final ScreenSerPhoneInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the tree, putting the description string in
    // the error, so a layout without tv_right fails at bind time; castView then checks the type
    // before the view is stored.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // Every listener forwards to the same onViewClicked with the tapped view as its argument; the
    // debouncing base drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is looked up only as a field; no click is routed for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back icon is routed to onViewClicked too, so closing the screen is left to the
    // activity's handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price field is wired for clicks as well as text, so tapping it reaches onViewClicked the
    // same way the rows do.
    view = Utils.findRequiredView(source, R.id.edit_money_price, "field 'editMoneyPrice' and method 'onViewClicked'");
    target.editMoneyPrice = Utils.castView(view, R.id.edit_money_price, "field 'editMoneyPrice'", EditText.class);
    viewEditMoneyPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen_price, "field 'llScreenPrice' and method 'onViewClicked'");
    target.llScreenPrice = Utils.castView(view, R.id.ll_screen_price, "field 'llScreenPrice'", LinearLayout.class);
    viewLlScreenPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The IMEI input is cast to EditTextField; the layout must declare it with that class or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.edit_goods_imei, "field 'editGoodsImei' and method 'onViewClicked'");
    target.editGoodsImei = Utils.castView(view, R.id.edit_goods_imei, "field 'editGoodsImei'", EditTextField.class);
    viewEditGoodsImei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_maintain_type, "field 'llMaintainType' and method 'onViewClicked'");
    target.llMaintainType = Utils.castView(view, R.id.ll_maintain_type, "field 'llMaintainType'", LinearLayout.class);
    viewLlMaintainType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_model, "field 'llPhoneModel' and method 'onViewClicked'");
    target.llPhoneModel = Utils.castView(view, R.id.ll_phone_model, "field 'llPhoneModel'", LinearLayout.class);
    viewLlPhoneModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_phone_model, "field 'llSearchPhoneModel' and method 'onViewClicked'");
    target.llSearchPhoneModel = Utils.castView(view, R.id.ll_search_phone_model, "field 'llSearchPhoneModel'", LinearLayout.class);
    viewLlSearchPhoneModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_re_select is stored in the field rePick; the name differs from the id, so
    // searching by either one alone misses the other.
    view = Utils.findRequiredView(source, R.id.tv_re_select, "field 'rePick' and method 'onViewClicked'");
    target.rePick = Utils.castView(view, R.id.tv_re_select, "field 'rePick'", TextView.class);
    viewTvReSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_imei_img, "field 'ivImeiImg' and method 'onViewClicked'");
    target.ivImeiImg = Utils.castView(view, R.id.iv_imei_img, "field 'ivImeiImg'", ImageView.class);
    viewIvImeiImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_example, "field 'tvExample' and method 'onViewClicked'");
    target.tvExample = Utils.castView(view, R.id.tv_example, "field 'tvExample'", TextView.class);
    viewTvExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Next step and service phone follow the same pattern; every action on this screen meets in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    viewTvNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
    target.tvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    viewTvServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views (screen model, brand, right icon, title frame, maintain type text) are only
    // looked up; they take no clicks.
    target.tvScreenModel = Utils.findRequiredViewAsType(source, R.id.tv_screen_model, "field 'tvScreenModel'", TextView.class);
    target.tvScreenBrand = Utils.findRequiredViewAsType(source, R.id.tv_screen_brand, "field 'tvScreenBrand'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvMaintainType = Utils.findRequiredViewAsType(source, R.id.tv_maintain_type, "field 'tvMaintainType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is required for its click only, so its description names just the method and
    // nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.ll_phone_brand, "method 'onViewClicked'");
    viewLlPhoneBrand = view;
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
    ScreenSerPhoneInfoActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer references views of the released
    // layout.
    target.tvRight = null;
    target.tvTitle = null;
    target.btnBack = null;
    target.editMoneyPrice = null;
    target.llScreenPrice = null;
    target.editGoodsImei = null;
    target.llMaintainType = null;
    target.llPhoneModel = null;
    target.llSearchPhoneModel = null;
    target.rePick = null;
    target.ivImeiImg = null;
    target.tvExample = null;
    target.tvNextStep = null;
    target.tvServicePhone = null;
    target.tvScreenModel = null;
    target.tvScreenBrand = null;
    target.ivRight = null;
    target.frameTitleContent = null;
    target.tvMaintainType = null;
    target.ivScan = null;

    // Detaching each listener drops the anonymous listeners' reference to the activity; the views
    // are then nulled so this binding holds nothing.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewEditMoneyPrice.setOnClickListener(null);
    viewEditMoneyPrice = null;
    viewLlScreenPrice.setOnClickListener(null);
    viewLlScreenPrice = null;
    viewEditGoodsImei.setOnClickListener(null);
    viewEditGoodsImei = null;
    viewLlMaintainType.setOnClickListener(null);
    viewLlMaintainType = null;
    viewLlPhoneModel.setOnClickListener(null);
    viewLlPhoneModel = null;
    viewLlSearchPhoneModel.setOnClickListener(null);
    viewLlSearchPhoneModel = null;
    viewTvReSelect.setOnClickListener(null);
    viewTvReSelect = null;
    viewIvImeiImg.setOnClickListener(null);
    viewIvImeiImg = null;
    viewTvExample.setOnClickListener(null);
    viewTvExample = null;
    viewTvNextStep.setOnClickListener(null);
    viewTvNextStep = null;
    viewTvServicePhone.setOnClickListener(null);
    viewTvServicePhone = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    // ll_phone_brand is cleared here too, though it never appears among the activity's fields
    // above.
    viewLlPhoneBrand.setOnClickListener(null);
    viewLlPhoneBrand = null;
  }
}
