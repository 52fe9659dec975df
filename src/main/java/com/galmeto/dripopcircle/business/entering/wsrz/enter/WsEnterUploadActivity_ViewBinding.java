/*
 * Connects WsEnterUploadActivity's widgets: the constructor assigns twenty-two fields on the
 * activity and gives nineteen views a debouncing listener, all of which call the same
 * onViewClicked. The activity therefore decides what to do from the id of the clicked view. Most
 * images come with a text view beside them, and both views of each pair are clickable. The three
 * LinearLayout fields and stepViewLayout are only assigned and get no listener. The constructor
 * runs once, then unbind once; the binding keeps the nineteen clickable views privately so that
 * unbind can detach their listeners.
 */
package com.galmeto.dripopcircle.business.entering.wsrz.enter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.StepViewLayout;

/**
 * ButterKnife's binding for WsEnterUploadActivity, as its annotation processor writes it (the first commit lacks
 * it): the @BindView fields and the @OnClick views routed to onViewClicked.
 */
public class WsEnterUploadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to reject a second call.
   */
  private WsEnterUploadActivity target;

  /**
   * Each of these nineteen fields mirrors one view that gets a click listener below. They include
   * tvPrevious, which is never assigned to the activity, and they exist so unbind can reach every
   * listener.
   */
  private View viewTvTitle;

  private View viewIvZzjgdm;

  private View viewTvZzjgdm;

  private View viewIvOpenPermit;

  private View viewTvOpenPermit;

  private View viewIvFrUp;

  private View viewTvFrUp;

  private View viewIvFrDown;

  private View viewTvFrDown;

  private View viewIvMdTitle;

  private View viewTvMdTitle;

  private View viewIvMdIndoor;

  private View viewTvMdIndoor;

  private View viewIv321;

  private View viewTv321;

  private View viewBtnNextStep;

  private View viewIvHand;

  private View viewTvHand;

  private View viewTvPrevious;

  /**
   * The decor view is the lookup root and covers the whole window, so this constructor only works
   * after setContentView has put the layout in place.
   */
  @UiThread
  public WsEnterUploadActivity_ViewBinding(WsEnterUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. They call the activity
   * directly rather than through this binding's target field, so nulling that field alone would
   * not stop clicks.
   */
  @UiThread
  public WsEnterUploadActivity_ViewBinding(final WsEnterUploadActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every find-then-cast step, and its value after each step
    // is also copied into the matching private field.
    View view;
    // A missing id throws IllegalStateException with this description in the message, so a renamed
    // or deleted layout id fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // Every clickable view gets its own listener instance, though each one calls the same method
    // and passes the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned without a listener; findRequiredViewAsType does the lookup and the type check in
    // one call.
    target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
    // From here the bindings come in image/text pairs, for example iv_zzjgdm then tv_zzjgdm. Each
    // view of a pair has its own listener, so tapping the image or its text reaches onViewClicked
    // with a different view.
    view = Utils.findRequiredView(source, R.id.iv_zzjgdm, "field 'ivZZJGDM' and method 'onViewClicked'");
    target.ivZZJGDM = Utils.castView(view, R.id.iv_zzjgdm, "field 'ivZZJGDM'", ImageView.class);
    viewIvZzjgdm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zzjgdm, "field 'tvZZJGDM' and method 'onViewClicked'");
    target.tvZZJGDM = Utils.castView(view, R.id.tv_zzjgdm, "field 'tvZZJGDM'", TextView.class);
    viewTvZzjgdm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_permit, "field 'ivOpenPermit' and method 'onViewClicked'");
    target.ivOpenPermit = Utils.castView(view, R.id.iv_open_permit, "field 'ivOpenPermit'", ImageView.class);
    viewIvOpenPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_permit, "field 'tvOpenPermit' and method 'onViewClicked'");
    target.tvOpenPermit = Utils.castView(view, R.id.tv_open_permit, "field 'tvOpenPermit'", TextView.class);
    viewTvOpenPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity's fields are named ivfrUp and tvfrUp. The quoted descriptions appear only in
    // error messages, while the assignment itself names the field directly.
    view = Utils.findRequiredView(source, R.id.iv_fr_up, "field 'ivfrUp' and method 'onViewClicked'");
    target.ivfrUp = Utils.castView(view, R.id.iv_fr_up, "field 'ivfrUp'", ImageView.class);
    viewIvFrUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_up, "field 'tvfrUp' and method 'onViewClicked'");
    target.tvfrUp = Utils.castView(view, R.id.tv_fr_up, "field 'tvfrUp'", TextView.class);
    viewTvFrUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fr_down, "field 'ivfrDown' and method 'onViewClicked'");
    target.ivfrDown = Utils.castView(view, R.id.iv_fr_down, "field 'ivfrDown'", ImageView.class);
    viewIvFrDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fr_down, "field 'tvfrDown' and method 'onViewClicked'");
    target.tvfrDown = Utils.castView(view, R.id.tv_fr_down, "field 'tvfrDown'", TextView.class);
    viewTvFrDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_md_title, "field 'ivmdTitle' and method 'onViewClicked'");
    target.ivmdTitle = Utils.castView(view, R.id.iv_md_title, "field 'ivmdTitle'", ImageView.class);
    viewIvMdTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_md_title, "field 'tvmdTitle' and method 'onViewClicked'");
    target.tvmdTitle = Utils.castView(view, R.id.tv_md_title, "field 'tvmdTitle'", TextView.class);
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
    // btnNextStep is both a field and a click target. The shared debounce keeps a fast repeated
    // tap from calling onViewClicked twice in a row.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    viewBtnNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llThreeType and llOrg are bound as plain fields with no listener, so unbind only nulls them
    // and detaches nothing.
    target.llThreeType = Utils.findRequiredViewAsType(source, R.id.ll_three_type, "field 'llThreeType'", LinearLayout.class);
    target.llOrg = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'llOrg'", LinearLayout.class);
    // ivHand and tvHand follow the same clickable pair pattern, while llHand below is assigned
    // without a listener.
    view = Utils.findRequiredView(source, R.id.iv_hand, "field 'ivHand' and method 'onViewClicked'");
    target.ivHand = Utils.castView(view, R.id.iv_hand, "field 'ivHand'", ImageView.class);
    viewIvHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hand, "field 'tvHand' and method 'onViewClicked'");
    target.tvHand = Utils.castView(view, R.id.tv_hand, "field 'tvHand'", TextView.class);
    viewTvHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHand = Utils.findRequiredViewAsType(source, R.id.ll_hand, "field 'llHand'", LinearLayout.class);
    // tvPrevious is looked up only for its click. The description names no field because nothing
    // on the activity is assigned for this view.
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
    WsEnterUploadActivity target = this.target;
    // A second unbind throws here before touching anything, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references into the view tree; any later access to them
    // from the activity throws NullPointerException.
    target.tvTitle = null;
    target.stepViewLayout = null;
    target.ivZZJGDM = null;
    target.tvZZJGDM = null;
    target.ivOpenPermit = null;
    target.tvOpenPermit = null;
    target.ivfrUp = null;
    target.tvfrUp = null;
    target.ivfrDown = null;
    target.tvfrDown = null;
    target.ivmdTitle = null;
    target.tvmdTitle = null;
    target.ivmdindoor = null;
    target.tvmdindoor = null;
    target.iv321 = null;
    target.tv321 = null;
    target.btnNextStep = null;
    target.llThreeType = null;
    target.llOrg = null;
    target.ivHand = null;
    target.tvHand = null;
    target.llHand = null;

    // Listeners are removed in field declaration order, which does not affect the result. What
    // matters is that all nineteen stored views are cleared, and each field is nulled right after
    // so the binding holds no views.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvZzjgdm.setOnClickListener(null);
    viewIvZzjgdm = null;
    viewTvZzjgdm.setOnClickListener(null);
    viewTvZzjgdm = null;
    viewIvOpenPermit.setOnClickListener(null);
    viewIvOpenPermit = null;
    viewTvOpenPermit.setOnClickListener(null);
    viewTvOpenPermit = null;
    viewIvFrUp.setOnClickListener(null);
    viewIvFrUp = null;
    viewTvFrUp.setOnClickListener(null);
    viewTvFrUp = null;
    viewIvFrDown.setOnClickListener(null);
    viewIvFrDown = null;
    viewTvFrDown.setOnClickListener(null);
    viewTvFrDown = null;
    viewIvMdTitle.setOnClickListener(null);
    viewIvMdTitle = null;
    viewTvMdTitle.setOnClickListener(null);
    viewTvMdTitle = null;
    viewIvMdIndoor.setOnClickListener(null);
    viewIvMdIndoor = null;
    viewTvMdIndoor.setOnClickListener(null);
    viewTvMdIndoor = null;
    viewIv321.setOnClickListener(null);
    viewIv321 = null;
    viewTv321.setOnClickListener(null);
    viewTv321 = null;
    viewBtnNextStep.setOnClickListener(null);
    viewBtnNextStep = null;
    viewIvHand.setOnClickListener(null);
    viewIvHand = null;
    viewTvHand.setOnClickListener(null);
    viewTvHand = null;
    viewTvPrevious.setOnClickListener(null);
    viewTvPrevious = null;
  }
}
