/*
 * Connects the app code screen's fields to views in its layout and forwards clicks on the title
 * and right-hand text to onViewClicked. Each view is looked up by id under a root view, and a
 * missing or wrongly typed view makes the lookup fail instead of leaving a null field. unbind
 * undoes this once: it nulls every bound field and removes both click listeners, and a second call
 * throws.
 */
package com.galmeto.dripopcircle.business.jdlx;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class JDAppLxCodeActivity_ViewBinding implements Unbinder {
    private JDAppLxCodeActivity target;

    /**
     * Kept only so that unbind can detach the click listeners.
     */
    private View titleClickView;
    private View rightClickView;

    @UiThread
    public JDAppLxCodeActivity_ViewBinding(JDAppLxCodeActivity target) {
        // The window's decor view is the root searched for each id, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JDAppLxCodeActivity_ViewBinding(final JDAppLxCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleClickView = view;
        // A debouncing listener drops a rapid second tap before it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The remaining views need no listener, only a checked cast to their field types.
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        target.tvPolicyDesc = Utils.findRequiredViewAsType(source, R.id.tv_policy_desc, "field 'tvPolicyDesc'", TextView.class);
        target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
        target.ivNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNewVersion'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JDAppLxCodeActivity activity = target;
        // Guards against a second unbind running on cleared fields.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Every field bound in the constructor is nulled, so the activity no longer holds its
        // views.
        activity.tvTitle = null;
        activity.tvRight = null;
        activity.ivQrcode = null;
        activity.ivProtocolDown = null;
        activity.scrollView = null;
        activity.tvProvince = null;
        activity.frameTitleContent = null;
        activity.tvPolicyDesc = null;
        activity.llPolicy = null;
        activity.ivNewVersion = null;

        // Removing the listeners drops their references to the activity captured in the
        // constructor.
        titleClickView.setOnClickListener(null);
        titleClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
    }
}
