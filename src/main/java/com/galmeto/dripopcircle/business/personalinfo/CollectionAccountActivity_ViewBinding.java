/*
 * Binds the activity's views by ID and sets up their clicks. Five views get a debouncing listener
 * that forwards to onViewClicked, and four more are only looked up and cast into the activity's
 * fields. The constructor fills those fields; unbind clears them and the listeners and may run
 * only once.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.widget.EditTextField;

public class CollectionAccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CollectionAccountActivity target;

    /**
     * Kept only so that unbind can remove the click listeners it attached.
     */
    private View titleView;
    private View rightView;
    private View clearIdView;
    private View clearNameView;
    private View alipayView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    @UiThread
    public CollectionAccountActivity_ViewBinding(CollectionAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionAccountActivity_ViewBinding(CollectionAccountActivity target, View source) {
        this.target = target;

        View view1;
        // findRequiredView throws when the id is missing; the description text appears in that
        // error.
        view1 = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view1, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleView = view1;
        // DebouncingOnClickListener drops a click that comes while an earlier one is still waiting
        // to be handled, so a fast double tap calls onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view1 = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view1, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view1 = Utils.findRequiredView(source, R.id.iv_clear_id, "field 'ivClearId' and method 'onViewClicked'");
        target.ivClearId = Utils.castView(view1, R.id.iv_clear_id, "field 'ivClearId'", ImageView.class);
        clearIdView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view1 = Utils.findRequiredView(source, R.id.iv_clear_name, "field 'ivClearName' and method 'onViewClicked'");
        target.ivClearName = Utils.castView(view1, R.id.iv_clear_name, "field 'ivClearName'", ImageView.class);
        clearNameView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view1 = Utils.findRequiredView(source, R.id.stv_alipay, "field 'stvAlipay' and method 'onViewClicked'");
        target.stvAlipay = Utils.castView(view1, R.id.stv_alipay, "field 'stvAlipay'", SuperTextView.class);
        alipayView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These four views are bound to fields only, with no listener.
        target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'editRealName'", EditTextField.class);
        target.editIdentityNumber = Utils.findRequiredViewAsType(source, R.id.edit_identity_number, "field 'editIdentityNumber'", EditTextField.class);
        target.llRealInfo = Utils.findRequiredViewAsType(source, R.id.ll_real_info, "field 'llRealInfo'", LinearLayout.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws instead of clearing again.
        CollectionAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.ivClearId = null;
        target.ivClearName = null;
        target.stvAlipay = null;
        target.editRealName = null;
        target.editIdentityNumber = null;
        target.llRealInfo = null;
        target.tvAttention = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        titleView.setOnClickListener(null);
        titleView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        clearIdView.setOnClickListener(null);
        clearIdView = null;
        clearNameView.setOnClickListener(null);
        clearNameView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
    }
}
