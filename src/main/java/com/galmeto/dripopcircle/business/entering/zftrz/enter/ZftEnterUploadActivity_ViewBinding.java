/*
 * Wires the layout of ZftEnterUploadActivity into that activity's fields and sends clicks from 25
 * of those views to the activity's single onViewClicked(View) handler. The constructor looks up
 * each id in the given view hierarchy, casts it to the field's type, stores it on the activity
 * and, for clickable views, keeps its own reference and installs a debouncing listener. unbind()
 * undoes all of this: it clears the activity fields, detaches every listener and drops its own
 * references. Binding must run once the layout is in place, because every lookup is required, and
 * unbind may run only once per binding.
 */
package com.galmeto.dripopcircle.business.entering.zftrz.enter;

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
 * Implements Butter Knife's Unbinder, so whoever creates this binding holds it and calls unbind()
 * when the activity's views are no longer to be used.
 */
public class ZftEnterUploadActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it doubles as the "still bound" flag, since unbind() sets it to null and
   * checks it before doing anything else.
   */
  private ZftEnterUploadActivity target;

  /**
   * Each viewXxx field keeps the clickable view itself, separate from the activity's typed field,
   * so unbind() can still reach the view to remove its listener after it has nulled the activity
   * fields. Each field is set exactly once in the constructor and cleared once in unbind().
   */
  private View viewTvOpenPermit;

  private View viewIvOpenPermit;

  private View viewBtnNextStep;

  private View viewTvMdIndoor;

  private View viewIvMdIndoor;

  private View viewTvMdTitle;

  private View viewIvMdTitle;

  private View viewTv321;

  private View viewIv321;

  private View viewTvFrUp;

  private View viewIvFrUp;

  private View viewTvFrDown;

  private View viewIvFrDown;

  private View viewTvZzjgdm;

  private View viewIvZzjgdm;

  private View viewTvQuality1;

  private View viewIvQuality1;

  private View viewTvQuality2;

  private View viewIvQuality2;

  private View viewTvQuality3;

  private View viewIvQuality3;

  private View viewTvQuality4;

  private View viewIvQuality4;

  private View viewTvTitle;

  private View viewTvPrevious;

  /**
   * Convenience form for binding straight to an activity: it searches the window's decor view, so
   * setContentView must already have run or every required lookup fails.
   */
  @UiThread
  public ZftEnterUploadActivity_ViewBinding(ZftEnterUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding path; source is the root searched for every id, and a missing id or a view of the
   * wrong type makes Butter Knife throw IllegalStateException, naming the field from the
   * description string.
   */
  @UiThread
  public ZftEnterUploadActivity_ViewBinding(final ZftEnterUploadActivity target, View source) {
    this.target = target;

    // Bound for access only; no listener is attached, so it is not in the set of views whose
    // listeners unbind() removes.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    // One local is reused for each clickable view in turn; its value only matters until it is
    // copied into the matching viewXxx field below.
    View view;
    // findRequiredView plus castView is used, rather than findRequiredViewAsType, because the
    // untyped View is also needed to attach the click listener; the description names both the
    // field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_open_permit, "field 'tvOpenPermit' and method 'onViewClicked'");
    target.tvOpenPermit = Utils.castView(view, R.id.tv_open_permit, "field 'tvOpenPermit'", TextView.class);
    viewTvOpenPermit = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the main thread has
    // re-enabled clicks after the previous one, and that gate is shared by all such listeners. So
    // two taps in the same frame, even on different views here, deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, and this reference is why
        // unbind() must remove the listeners. The clicked view is passed through so the one
        // handler can tell apart all 25 sources.
        target.onViewClicked(v);
      }
    });
    // The icon next to the open-permit text gets the same handler, so tapping either the label or
    // its image reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_open_permit, "field 'ivOpenPermit' and method 'onViewClicked'");
    target.ivOpenPermit = Utils.castView(view, R.id.iv_open_permit, "field 'ivOpenPermit'", ImageView.class);
    viewIvOpenPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next-step button follows the same pattern; like every click here, it only reaches the
    // activity through onViewClicked with this view as argument.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container layouts are bound by typed lookup only and get no listener; the activity may use
    // them, for example to show or hide sections, but they never raise clicks through this
    // binding.
    target.llOpenPermit = Utils.findRequiredViewAsType(source, R.id.ll_open_permit, "field 'llOpenPermit'", LinearLayout.class);
    target.llDoorPic = Utils.findRequiredViewAsType(source, R.id.ll_door_pic, "field 'llDoorPic'", LinearLayout.class);
    // The field name keeps the activity's own lowercase spelling, and the description string must
    // match it exactly for the error message to name the right field.
    view = Utils.findRequiredView(source, R.id.tv_md_indoor, "field 'tvmdindoor' and method 'onViewClicked'");
    target.tvmdindoor = Utils.castView(view, R.id.tv_md_indoor, "field 'tvmdindoor'", TextView.class);
    viewTvMdIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_md_indoor, "field 'ivmdindoor' and method 'onViewClicked'");
    target.ivmdindoor = Utils.castView(view, R.id.iv_md_indoor, "field 'ivmdindoor'", ImageView.class);
    viewIvMdIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_md_title, "field 'tvmdTitle' and method 'onViewClicked'");
    target.tvmdTitle = Utils.castView(view, R.id.tv_md_title, "field 'tvmdTitle'", TextView.class);
    viewTvMdTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_md_title, "field 'ivmdTitle' and method 'onViewClicked'");
    target.ivmdTitle = Utils.castView(view, R.id.iv_md_title, "field 'ivmdTitle'", ImageView.class);
    viewIvMdTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text/icon pair bound under the names tv321 and iv321, wired to the same handler as the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_321, "field 'tv321' and method 'onViewClicked'");
    target.tv321 = Utils.castView(view, R.id.tv_321, "field 'tv321'", TextView.class);
    viewTv321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_321, "field 'iv321' and method 'onViewClicked'");
    target.iv321 = Utils.castView(view, R.id.iv_321, "field 'iv321'", ImageView.class);
    viewIv321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_up, "field 'tvfrUp' and method 'onViewClicked'");
    target.tvfrUp = Utils.castView(view, R.id.tv_fr_up, "field 'tvfrUp'", TextView.class);
    viewTvFrUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fr_up, "field 'ivfrUp' and method 'onViewClicked'");
    target.ivfrUp = Utils.castView(view, R.id.iv_fr_up, "field 'ivfrUp'", ImageView.class);
    viewIvFrUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_down, "field 'tvfrDown' and method 'onViewClicked'");
    target.tvfrDown = Utils.castView(view, R.id.tv_fr_down, "field 'tvfrDown'", TextView.class);
    viewTvFrDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fr_down, "field 'ivfrDown' and method 'onViewClicked'");
    target.ivfrDown = Utils.castView(view, R.id.iv_fr_down, "field 'ivfrDown'", ImageView.class);
    viewIvFrDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description string uses the field's upper-case spelling, matching the activity field
    // rather than the lowercase id.
    view = Utils.findRequiredView(source, R.id.tv_zzjgdm, "field 'tvZZJGDM' and method 'onViewClicked'");
    target.tvZZJGDM = Utils.castView(view, R.id.tv_zzjgdm, "field 'tvZZJGDM'", TextView.class);
    viewTvZzjgdm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zzjgdm, "field 'ivZZJGDM' and method 'onViewClicked'");
    target.ivZZJGDM = Utils.castView(view, R.id.iv_zzjgdm, "field 'ivZZJGDM'", ImageView.class);
    viewIvZzjgdm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Typed, listener-free lookups; a missing ll_org or ll_qualification id still fails the whole
    // bind.
    target.llOrg = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'llOrg'", LinearLayout.class);
    target.llQuali = Utils.findRequiredViewAsType(source, R.id.ll_qualification, "field 'llQuali'", LinearLayout.class);
    // Each of the four quality slots has a clickable text, a clickable icon and a container; only
    // the first two get listeners.
    view = Utils.findRequiredView(source, R.id.tv_quality1, "field 'tvQuality1' and method 'onViewClicked'");
    target.tvQuality1 = Utils.castView(view, R.id.tv_quality1, "field 'tvQuality1'", TextView.class);
    viewTvQuality1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quality1, "field 'ivQuality1' and method 'onViewClicked'");
    target.ivQuality1 = Utils.castView(view, R.id.iv_quality1, "field 'ivQuality1'", ImageView.class);
    viewIvQuality1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container for slot 1, bound between its clickable views and the next slot's, without a
    // listener.
    target.llQuality1 = Utils.findRequiredViewAsType(source, R.id.ll_quality1, "field 'llQuality1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quality2, "field 'tvQuality2' and method 'onViewClicked'");
    target.tvQuality2 = Utils.castView(view, R.id.tv_quality2, "field 'tvQuality2'", TextView.class);
    viewTvQuality2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quality2, "field 'ivQuality2' and method 'onViewClicked'");
    target.ivQuality2 = Utils.castView(view, R.id.iv_quality2, "field 'ivQuality2'", ImageView.class);
    viewIvQuality2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llQuality2 = Utils.findRequiredViewAsType(source, R.id.ll_quality2, "field 'llQuality2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quality3, "field 'tvQuality3' and method 'onViewClicked'");
    target.tvQuality3 = Utils.castView(view, R.id.tv_quality3, "field 'tvQuality3'", TextView.class);
    viewTvQuality3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quality3, "field 'ivQuality3' and method 'onViewClicked'");
    target.ivQuality3 = Utils.castView(view, R.id.iv_quality3, "field 'ivQuality3'", ImageView.class);
    viewIvQuality3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llQuality3 = Utils.findRequiredViewAsType(source, R.id.ll_quality3, "field 'llQuality3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quality4, "field 'tvQuality4' and method 'onViewClicked'");
    target.tvQuality4 = Utils.castView(view, R.id.tv_quality4, "field 'tvQuality4'", TextView.class);
    viewTvQuality4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quality4, "field 'ivQuality4' and method 'onViewClicked'");
    target.ivQuality4 = Utils.castView(view, R.id.iv_quality4, "field 'ivQuality4'", ImageView.class);
    viewIvQuality4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Closes the four quality slots; from here on, bindings are display-only until tvTitle.
    target.llQuality4 = Utils.findRequiredViewAsType(source, R.id.ll_quality4, "field 'llQuality4'", LinearLayout.class);
    // Typed lookups for the root layout, the list area, its RecyclerView and the per-slot title
    // and description texts; none of them is clickable through this binding.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.llRvQuality = Utils.findRequiredViewAsType(source, R.id.ll_rv_quality, "field 'llRvQuality'", LinearLayout.class);
    target.llThreeType = Utils.findRequiredViewAsType(source, R.id.ll_three_type, "field 'llThreeType'", LinearLayout.class);
    target.tvQuality1Title = Utils.findRequiredViewAsType(source, R.id.tv_quality1_title, "field 'tvQuality1Title'", TextView.class);
    target.tvQuality2Title = Utils.findRequiredViewAsType(source, R.id.tv_quality2_title, "field 'tvQuality2Title'", TextView.class);
    target.tvQuality3Title = Utils.findRequiredViewAsType(source, R.id.tv_quality3_title, "field 'tvQuality3Title'", TextView.class);
    target.tvQuality4Title = Utils.findRequiredViewAsType(source, R.id.tv_quality4_title, "field 'tvQuality4Title'", TextView.class);
    target.rvQuality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rvQuality'", RecyclerView.class);
    target.tvQualityDesc = Utils.findRequiredViewAsType(source, R.id.tv_quality_desc, "field 'tvQualityDesc'", TextView.class);
    // The title text is clickable too and reaches the same onViewClicked handler as the upload
    // views.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last clickable view; it gets the same pattern as all the others, and its reference is
    // cleared last in unbind().
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onViewClicked'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    viewTvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZftEnterUploadActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeat call still hits the
    // guard above.
    this.target = null;

    // Nulls every field the constructor set on the activity, so afterwards it holds no reference
    // to the old views; activity code that reads these fields after unbind gets null.
    target.stepViewLayout = null;
    target.tvOpenPermit = null;
    target.ivOpenPermit = null;
    target.btnNextStep = null;
    target.llOpenPermit = null;
    target.llDoorPic = null;
    target.tvmdindoor = null;
    target.ivmdindoor = null;
    target.tvmdTitle = null;
    target.ivmdTitle = null;
    target.tv321 = null;
    target.iv321 = null;
    target.tvfrUp = null;
    target.ivfrUp = null;
    target.tvfrDown = null;
    target.ivfrDown = null;
    target.tvZZJGDM = null;
    target.ivZZJGDM = null;
    target.llOrg = null;
    target.llQuali = null;
    target.tvQuality1 = null;
    target.ivQuality1 = null;
    target.llQuality1 = null;
    target.tvQuality2 = null;
    target.ivQuality2 = null;
    target.llQuality2 = null;
    target.tvQuality3 = null;
    target.ivQuality3 = null;
    target.llQuality3 = null;
    target.tvQuality4 = null;
    target.ivQuality4 = null;
    target.llQuality4 = null;
    target.layoutRoot = null;
    target.llRvQuality = null;
    target.llThreeType = null;
    target.tvQuality1Title = null;
    target.tvQuality2Title = null;
    target.tvQuality3Title = null;
    target.tvQuality4Title = null;
    target.rvQuality = null;
    target.tvQualityDesc = null;
    target.tvTitle = null;
    target.tvPrevious = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds through the captured target. Each view is non-null here because the
    // constructor either bound all 25 or threw.
    viewTvOpenPermit.setOnClickListener(null);
    viewTvOpenPermit = null;
    viewIvOpenPermit.setOnClickListener(null);
    viewIvOpenPermit = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewTvMdIndoor.setOnClickListener(null);
    viewTvMdIndoor = null;
    viewIvMdIndoor.setOnClickListener(null);
    viewIvMdIndoor = null;
    viewTvMdTitle.setOnClickListener(null);
    viewTvMdTitle = null;
    viewIvMdTitle.setOnClickListener(null);
    viewIvMdTitle = null;
    viewTv321.setOnClickListener(null);
    viewTv321 = null;
    viewIv321.setOnClickListener(null);
    viewIv321 = null;
    viewTvFrUp.setOnClickListener(null);
    viewTvFrUp = null;
    viewIvFrUp.setOnClickListener(null);
    viewIvFrUp = null;
    viewTvFrDown.setOnClickListener(null);
    viewTvFrDown = null;
    viewIvFrDown.setOnClickListener(null);
    viewIvFrDown = null;
    viewTvZzjgdm.setOnClickListener(null);
    viewTvZzjgdm = null;
    viewIvZzjgdm.setOnClickListener(null);
    viewIvZzjgdm = null;
    viewTvQuality1.setOnClickListener(null);
    viewTvQuality1 = null;
    viewIvQuality1.setOnClickListener(null);
    viewIvQuality1 = null;
    viewTvQuality2.setOnClickListener(null);
    viewTvQuality2 = null;
    viewIvQuality2.setOnClickListener(null);
    viewIvQuality2 = null;
    viewTvQuality3.setOnClickListener(null);
    viewTvQuality3 = null;
    viewIvQuality3.setOnClickListener(null);
    viewIvQuality3 = null;
    viewTvQuality4.setOnClickListener(null);
    viewTvQuality4 = null;
    viewIvQuality4.setOnClickListener(null);
    viewIvQuality4 = null;
    // The title and previous views are released the same way, ending the binding's references to
    // the view hierarchy.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
  }
}
