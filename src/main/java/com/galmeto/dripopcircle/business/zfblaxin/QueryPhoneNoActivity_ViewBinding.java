/*
 * Connects QueryPhoneNoActivity's view fields to views found by id under a root view. It forwards
 * clicks on the title and the query button to the activity's onViewClicked. The other six views
 * are only looked up and cast. unbind nulls all eight fields and detaches both listeners, and it
 * throws if called a second time.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

public class QueryPhoneNoActivity_ViewBinding implements Unbinder {
    private QueryPhoneNoActivity target;

    /**
     * Only the two clickable views are kept, because unbind needs them to remove listeners after
     * the activity's fields are gone.
     */
    private View viewTvTitle;
    private View viewBtnQuery;

    @UiThread
    public QueryPhoneNoActivity_ViewBinding(QueryPhoneNoActivity target) {
        // Searches under the window's decor view, which requires the activity to have set its
        // content view first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryPhoneNoActivity_ViewBinding(final QueryPhoneNoActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup throws with a message naming the field and method if tv_title is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        // The debouncing listener drops quick repeat taps, so a double tap on the title or the
        // query button triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        // The phone input is cast to the app's own EditTextField class, so the layout must use
        // that class for this id.
        target.editPhoneNo = Utils.findRequiredViewAsType(source, R.id.edit_phone_no, "field 'editPhoneNo'", EditTextField.class);
        // The query button gets the same lookup, cast and listener wiring as the title.
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
        target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
        viewBtnQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        // The field tvTime is bound to the id tv_times, so the field and id names differ here.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTime'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryPhoneNoActivity target = this.target;
        if (target == null) {
            // Once target is null, further unbind calls throw rather than touching views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.frameTitleContent = null;
        target.editPhoneNo = null;
        target.btnQuery = null;
        target.tvResult = null;
        target.tvTime = null;
        target.tvPhone = null;

        // Removing both listeners drops their captured reference to the activity.
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewBtnQuery.setOnClickListener(null);
        viewBtnQuery = null;
    }
}
