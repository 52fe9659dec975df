/*
 * Connects YYBLxCodeActivity's view fields to views looked up by id under a root view, and sends
 * clicks on the title view to the activity's onViewClicked. The constructor fills every field and
 * attaches the click listener. unbind later nulls those fields and removes the listener. unbind
 * may run only once per binding, because a second call throws.
 */
package com.galmeto.dripopcircle.business.yyblaxin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class YYBLxCodeActivity_ViewBinding implements Unbinder {
    private YYBLxCodeActivity target;

    /**
     * Keeps the title view here so unbind can still detach its listener after the activity's
     * tvTitle field has been nulled.
     */
    private View viewTvTitle;

    @UiThread
    public YYBLxCodeActivity_ViewBinding(YYBLxCodeActivity target) {
        // Searches from the window's decor view, so the activity must already have set its content
        // view, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YYBLxCodeActivity_ViewBinding(final YYBLxCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        // Forwards clicks through a debouncing listener, which drops rapid repeat taps before they
        // reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
        target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YYBLxCodeActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // clearing things twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.ivQrcode = null;
        target.rlHead = null;
        target.ivProtocolDown = null;
        target.layoutRoot = null;
        target.frameTitleContent = null;

        // Removing the listener drops the anonymous class's reference to the activity along with
        // the view's.
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
    }
}
