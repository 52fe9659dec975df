package com.galmeto.dripopcircle.business.ysflx;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.i;
import androidx.annotation.u0;

import butterknife.Unbinder;
import butterknife.internal.c_2;
import butterknife.internal.f;

import com.galmeto.dripopcircle.R;

/**
 * Wires the activity_ysf_lx views into YsfLxActivity. Clicks on tv_title, tv_right, tv_begin and
 * tv_code all go to onViewClicked, and a() undoes the wiring.
 */
public class YsfLxActivity_ViewBinding implements Unbinder {
  private YsfLxActivity target;

  private View viewBegin;

  private View viewTitle;

  private View viewRight;

  private View viewCode;

  @u0
  public YsfLxActivity_ViewBinding(YsfLxActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @u0
  public YsfLxActivity_ViewBinding(final YsfLxActivity target, View source) {
    this.target = target;

    View view;
    view = f.e(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = f.c(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = f.e(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = f.c(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivProtocolDown = f.f(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
    target.frameTitleContent = f.f(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    // tv_begin and tv_code only get listeners. The activity keeps no field for them.
    view = f.e(source, R.id.tv_begin, "method 'onViewClicked'");
    viewBegin = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = f.e(source, R.id.tv_code, "method 'onViewClicked'");
    viewCode = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @i
  public void a() {
    YsfLxActivity target = this.target;
    // Unbinding is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivProtocolDown = null;
    target.frameTitleContent = null;

    // Listeners are cleared so the views no longer reach the activity after unbinding.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBegin.setOnClickListener(null);
    viewBegin = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
  }
}
