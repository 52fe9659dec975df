/*
 * Connects the search page's list, root layout and search box fields, and routes clicks on the
 * cancel text to onViewClicked. unbind clears those fields, detaches the cancel listener and
 * throws if it is called a second time.
 */
package com.galmeto.dripopcircle.business.screensaver;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

public class SearchPhoneModelActivity_ViewBinding<T extends SearchPhoneModelActivity> implements Unbinder {
  protected T target;

  /**
   * The cancel view has no field on the activity, so it is kept only here, for unbind to detach
   * its listener.
   */
  private View cancelView;

  public SearchPhoneModelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvPhoneList = Utils.findRequiredViewAsType(source, R.id.rv_phone_list, "field 'rvPhoneList'", RecyclerView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.mSearchKey = Utils.findRequiredViewAsType(source, R.id.edit_key, "field 'mSearchKey'", EditTextField.class);
    // The description names only the method, since no field is bound to tv_cancel.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPhoneList = null;
    target.layoutRoot = null;
    target.mSearchKey = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
