package com.galmeto.dripopcircle.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

import com.galmeto.dripopcircle.R;

public class AboutPubuActivity_ViewBinding<T extends AboutPubuActivity> implements Unbinder {
  protected T target;

  private View btnBackView;

  private View ivRightView;

  public AboutPubuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = b.a(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = b.b(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = b.a(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = b.a(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = b.b(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = b.a(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = b.a(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.tvDesc = b.a(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvContactUs = b.a(source, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    target.tvPhone = b.a(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBusiness = b.a(source, R.id.tv_business_name, "field 'tvBusiness'", TextView.class);
    target.tvBusinessCooperation = b.a(source, R.id.tv_business_cooperation, "field 'tvBusinessCooperation'", TextView.class);
    target.rootView = b.a(source, R.id.activity_about_pubu, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.frameTitleContent = null;
    target.tvDesc = null;
    target.tvContactUs = null;
    target.tvPhone = null;
    target.tvBusiness = null;
    target.tvBusinessCooperation = null;
    target.rootView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    this.target = null;
  }
}
