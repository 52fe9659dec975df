/*
 * Binds ZftUnitUploadActivity's views: thirty-four fields are set on the activity, and twenty-one
 * views get debouncing listeners that forward to onViewClicked. The clickable views are image/text
 * pairs, plus the title, the next-step button and tvPrevious. The quality section has four
 * numbered slots. Each slot has an image, a text, a LinearLayout and a title TextView, and only
 * the image and text get listeners. rvQuality, a RecyclerView, is bound as a field only. unbind
 * clears all thirty-four fields and all twenty-one listeners, and it may run once.
 */
package com.galmeto.dripopcircle.business.entering.zftrz.unit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.StepViewLayout;

/**
 * Implements Unbinder so the activity can release every binding it made through one call to
 * unbind.
 */
public class ZftUnitUploadActivity_ViewBinding implements Unbinder {
  /**
   * Set once here and nulled first in unbind; a null value makes any later unbind throw.
   */
  private ZftUnitUploadActivity target;

  /**
   * Twenty-one private view references, one per listener set below. They are declared in an order
   * unrelated to binding order, and unbind walks them in declaration order.
   */
  private View viewIvFrUp;

  private View viewIvFrDown;

  private View viewIv321;

  private View viewIvMdIndoor;

  private View viewIvMdTitle;

  private View viewTvPrevious;

  private View viewTvMdTitle;

  private View viewTvFrUp;

  private View viewTvFrDown;

  private View viewTv321;

  private View viewTvMdIndoor;

  private View viewBtnNextStep;

  private View viewIvQuality1;

  private View viewIvQuality2;

  private View viewIvQuality3;

  private View viewIvQuality4;

  private View viewTvTitle;

  private View viewTvQuality1;

  private View viewTvQuality2;

  private View viewTvQuality3;

  private View viewTvQuality4;

  /**
   * Searches from the decor view, so the activity must already have its layout attached.
   */
  @UiThread
  public ZftUnitUploadActivity_ViewBinding(ZftUnitUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so each anonymous listener can capture it. The listeners call the activity
   * directly, which is why unbind has to remove them from the views.
   */
  @UiThread
  public ZftUnitUploadActivity_ViewBinding(final ZftUnitUploadActivity target, View source) {
    this.target = target;

    View view;
    // stepViewLayout is the first lookup. If it or any later required id is missing, the
    // constructor throws part-way and the fields already set stay assigned on the activity.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    // The fr_up and fr_down pairs each bind an ImageView and a TextView to separate listeners, and
    // onViewClicked learns which one was tapped from the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_fr_up, "field 'ivFrUp' and method 'onViewClicked'");
    target.ivFrUp = Utils.castView(view, R.id.iv_fr_up, "field 'ivFrUp'", ImageView.class);
    viewIvFrUp = view;
    // The shared debounce blocks a second click on any of these views until the main thread
    // handles the first, so two quick taps on different views still produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_up, "field 'tvFrUp' and method 'onViewClicked'");
    target.tvFrUp = Utils.castView(view, R.id.tv_fr_up, "field 'tvFrUp'", TextView.class);
    viewTvFrUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fr_down, "field 'ivFrDown' and method 'onViewClicked'");
    target.ivFrDown = Utils.castView(view, R.id.iv_fr_down, "field 'ivFrDown'", ImageView.class);
    viewIvFrDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_down, "field 'tvFrDown' and method 'onViewClicked'");
    target.tvFrDown = Utils.castView(view, R.id.tv_fr_down, "field 'tvFrDown'", TextView.class);
    viewTvFrDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same image/text pattern for the 321 ids; the fields are iv321 and tv321.
    view = Utils.findRequiredView(source, R.id.iv_321, "field 'iv321' and method 'onViewClicked'");
    target.iv321 = Utils.castView(view, R.id.iv_321, "field 'iv321'", ImageView.class);
    viewIv321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_321, "field 'tv321' and method 'onViewClicked'");
    target.tv321 = Utils.castView(view, R.id.tv_321, "field 'tv321'", TextView.class);
    viewTv321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields here are ivMdTitle and tvMdTitle, but below they are ivmdindoor and tvmdindoor.
    // Each assignment must use the activity's exact field name, while the quoted descriptions are
    // used only in error messages.
    view = Utils.findRequiredView(source, R.id.iv_md_title, "field 'ivMdTitle' and method 'onViewClicked'");
    target.ivMdTitle = Utils.castView(view, R.id.iv_md_title, "field 'ivMdTitle'", ImageView.class);
    viewIvMdTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_md_title, "field 'tvMdTitle' and method 'onViewClicked'");
    target.tvMdTitle = Utils.castView(view, R.id.tv_md_title, "field 'tvMdTitle'", TextView.class);
    viewTvMdTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_md_indoor, "field 'ivmdindoor' and method 'onViewClicked'");
    target.ivmdindoor = Utils.castView(view, R.id.iv_md_indoor, "field 'ivmdindoor'", ImageView.class);
    viewIvMdIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_md_indoor, "field 'tvmdindoor' and method 'onViewClicked'");
    target.tvmdindoor = Utils.castView(view, R.id.tv_md_indoor, "field 'tvmdindoor'", TextView.class);
    viewTvMdIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next-step button shares onViewClicked with every other clickable view, so that method
    // must check for this id to treat the button separately.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other clickable views, the title is stored both on the activity and in viewTvTitle.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llQuali, llRvQuality and rvQuality are plain fields. The RecyclerView gets no listener here,
    // so clicks on its items are not handled by this binding.
    target.llQuali = Utils.findRequiredViewAsType(source, R.id.ll_qualification, "field 'llQuali'", LinearLayout.class);
    target.llRvQuality = Utils.findRequiredViewAsType(source, R.id.ll_rv_quality, "field 'llRvQuality'", LinearLayout.class);
    target.rvQuality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rvQuality'", RecyclerView.class);
    // Quality slot 1: the image and text are clickable, while tvQuality1Title and llQuality1 after
    // them are assigned only.
    view = Utils.findRequiredView(source, R.id.iv_quality1, "field 'ivQuality1' and method 'onViewClicked'");
    target.ivQuality1 = Utils.castView(view, R.id.iv_quality1, "field 'ivQuality1'", ImageView.class);
    viewIvQuality1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quality1, "field 'tvQuality1' and method 'onViewClicked'");
    target.tvQuality1 = Utils.castView(view, R.id.tv_quality1, "field 'tvQuality1'", TextView.class);
    viewTvQuality1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The slot bindings do not follow one order. Slot 1 binds its title before its layout, slot 2
    // binds its layout before its title, and the titles of slots 3 and 4 come after slot 4's
    // layout. Each lookup is independent, so this does not change the result.
    target.tvQuality1Title = Utils.findRequiredViewAsType(source, R.id.tv_quality1_title, "field 'tvQuality1Title'", TextView.class);
    target.llQuality1 = Utils.findRequiredViewAsType(source, R.id.ll_quality1, "field 'llQuality1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_quality2, "field 'ivQuality2' and method 'onViewClicked'");
    target.ivQuality2 = Utils.castView(view, R.id.iv_quality2, "field 'ivQuality2'", ImageView.class);
    viewIvQuality2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quality2, "field 'tvQuality2' and method 'onViewClicked'");
    target.tvQuality2 = Utils.castView(view, R.id.tv_quality2, "field 'tvQuality2'", TextView.class);
    viewTvQuality2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuality2 = Utils.findRequiredViewAsType(source, R.id.ll_quality2, "field 'llQuality2'", LinearLayout.class);
    target.tvQuality2Title = Utils.findRequiredViewAsType(source, R.id.tv_quality2_title, "field 'tvQuality2Title'", TextView.class);
    // Slot 3 repeats the pattern: ivQuality3 and tvQuality3 each forward clicks, and its layout
    // follows without a listener.
    view = Utils.findRequiredView(source, R.id.iv_quality3, "field 'ivQuality3' and method 'onViewClicked'");
    target.ivQuality3 = Utils.castView(view, R.id.iv_quality3, "field 'ivQuality3'", ImageView.class);
    viewIvQuality3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quality3, "field 'tvQuality3' and method 'onViewClicked'");
    target.tvQuality3 = Utils.castView(view, R.id.tv_quality3, "field 'tvQuality3'", TextView.class);
    viewTvQuality3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuality3 = Utils.findRequiredViewAsType(source, R.id.ll_quality3, "field 'llQuality3'", LinearLayout.class);
    // Slot 4 repeats the pattern of slots 1 to 3, again with its image and text both forwarding to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_quality4, "field 'ivQuality4' and method 'onViewClicked'");
    target.ivQuality4 = Utils.castView(view, R.id.iv_quality4, "field 'ivQuality4'", ImageView.class);
    viewIvQuality4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quality4, "field 'tvQuality4' and method 'onViewClicked'");
    target.tvQuality4 = Utils.castView(view, R.id.tv_quality4, "field 'tvQuality4'", TextView.class);
    viewTvQuality4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuality4 = Utils.findRequiredViewAsType(source, R.id.ll_quality4, "field 'llQuality4'", LinearLayout.class);
    target.tvQuality3Title = Utils.findRequiredViewAsType(source, R.id.tv_quality3_title, "field 'tvQuality3Title'", TextView.class);
    target.tvQuality4Title = Utils.findRequiredViewAsType(source, R.id.tv_quality4_title, "field 'tvQuality4Title'", TextView.class);
    // layoutRoot and tvQualityDesc are assigned only; layoutRoot is the LinearLayout found by the
    // layout_root id under the source view.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.tvQualityDesc = Utils.findRequiredViewAsType(source, R.id.tv_quality_desc, "field 'tvQualityDesc'", TextView.class);
    // tv_previous is bound for its click only; viewTvPrevious is the sole reference to it, kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
    viewTvPrevious = view;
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
    ZftUnitUploadActivity target = this.target;
    // Rejects a second unbind before any field changes, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the activity's references to all thirty-four views; any use of them in the activity
    // afterwards throws NullPointerException.
    target.stepViewLayout = null;
    target.ivFrUp = null;
    target.tvFrUp = null;
    target.ivFrDown = null;
    target.tvFrDown = null;
    target.iv321 = null;
    target.tv321 = null;
    target.ivMdTitle = null;
    target.tvMdTitle = null;
    target.ivmdindoor = null;
    target.tvmdindoor = null;
    target.btnNextStep = null;
    target.tvTitle = null;
    target.llQuali = null;
    target.llRvQuality = null;
    target.rvQuality = null;
    target.ivQuality1 = null;
    target.tvQuality1 = null;
    target.tvQuality1Title = null;
    target.llQuality1 = null;
    target.ivQuality2 = null;
    target.tvQuality2 = null;
    target.llQuality2 = null;
    target.tvQuality2Title = null;
    target.ivQuality3 = null;
    target.tvQuality3 = null;
    target.llQuality3 = null;
    target.ivQuality4 = null;
    target.tvQuality4 = null;
    target.llQuality4 = null;
    target.tvQuality3Title = null;
    target.tvQuality4Title = null;
    target.layoutRoot = null;
    target.tvQualityDesc = null;

    // Each of the twenty-one stored views loses its listener and then its reference. After that,
    // neither the views nor this binding keep the activity reachable through these listeners.
    viewIvFrUp.setOnClickListener(null);
    viewIvFrUp = null;
    viewIvFrDown.setOnClickListener(null);
    viewIvFrDown = null;
    viewIv321.setOnClickListener(null);
    viewIv321 = null;
    viewIvMdIndoor.setOnClickListener(null);
    viewIvMdIndoor = null;
    viewIvMdTitle.setOnClickListener(null);
    viewIvMdTitle = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
    viewTvMdTitle.setOnClickListener(null);
    viewTvMdTitle = null;
    viewTvFrUp.setOnClickListener(null);
    viewTvFrUp = null;
    viewTvFrDown.setOnClickListener(null);
    viewTvFrDown = null;
    viewTv321.setOnClickListener(null);
    viewTv321 = null;
    viewTvMdIndoor.setOnClickListener(null);
    viewTvMdIndoor = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    // The quality image listeners are detached here and their text listeners further down,
    // following field declaration order rather than the constructor's order.
    viewIvQuality1.setOnClickListener(null);
    viewIvQuality1 = null;
    viewIvQuality2.setOnClickListener(null);
    viewIvQuality2 = null;
    viewIvQuality3.setOnClickListener(null);
    viewIvQuality3 = null;
    viewIvQuality4.setOnClickListener(null);
    viewIvQuality4 = null;
    // tvTitle's listener is cleared between the quality images and texts. A view skipped in this
    // block would keep calling onViewClicked on an activity whose fields are already null.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvQuality1.setOnClickListener(null);
    viewTvQuality1 = null;
    viewTvQuality2.setOnClickListener(null);
    viewTvQuality2 = null;
    viewTvQuality3.setOnClickListener(null);
    viewTvQuality3 = null;
    viewTvQuality4.setOnClickListener(null);
    viewTvQuality4 = null;
  }
}
