/*
 * Binds CreateTeamActivity's views and click handlers by hand. It looks up the title, right text
 * and team name views in a source view, which defaults to the window's decor view, and assigns
 * them to the activity's package-private fields. It routes clicks on the title, the create button
 * and the rule link to onViewClicked through debouncing listeners. unbind reverses all of this
 * once and throws if it is called a second time.
 */
package com.galmeto.dripopcircle.business.partner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

/**
 * 创建合伙人团队界面
 */

public class CreateTeamActivity_ViewBinding implements Unbinder {

  private CreateTeamActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View titleView;

  private View createTeamButton;

  private View zfblxRuleView;

  @UiThread
  public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
    // Using the decor view searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, on top of
    // the activity's own RateLimiter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.editTeamName = Utils.findRequiredViewAsType(source, R.id.edit_team_name, "field 'editTeamName'", EditTextField.class);
    view = Utils.findRequiredView(source, R.id.btn_create_team, "method 'onViewClicked'");
    createTeamButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_zfblx_rule, "method 'onViewClicked'");
    zfblxRuleView = view;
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
    CreateTeamActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of running on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.editTeamName = null;

    // Listeners are detached before the references are dropped so the views stop calling back into
    // a finished activity.
    titleView.setOnClickListener(null);
    titleView = null;
    createTeamButton.setOnClickListener(null);
    createTeamButton = null;
    zfblxRuleView.setOnClickListener(null);
    zfblxRuleView = null;
  }
}
