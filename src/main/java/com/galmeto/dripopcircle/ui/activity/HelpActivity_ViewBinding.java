package com.galmeto.dripopcircle.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  private View btnBackView;

  private View llVersionView;

  private View tvAboutPubuView;

  public HelpActivity_ViewBinding(final T target, View source) {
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
    target.ivRight = b.a(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = b.a(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.frameTitleContent = b.a(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    target.ivNewVersion = b.a(source, R.id.iv_new_version, "field 'ivNewVersion'", ImageView.class);
    view = b.a(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = b.b(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = b.a(source, R.id.tv_about_pubu, "field 'tvAboutPubu' and method 'onViewClicked'");
    target.tvAboutPubu = b.b(view, R.id.tv_about_pubu, "field 'tvAboutPubu'", SuperTextView.class);
    tvAboutPubuView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = b.a(source, R.id.activity_help, "field 'rootView'", LinearLayout.class);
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
    target.ivNewVersion = null;
    target.llVersion = null;
    target.tvAboutPubu = null;
    target.rootView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    tvAboutPubuView.setOnClickListener(null);
    tvAboutPubuView = null;

    this.target = null;
  }
}
