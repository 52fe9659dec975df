/*
 * Binds TbNewPersonActivity's annotated fields to views in a given view tree and wires its click
 * handler. The constructor looks each view up by id, casts it to the field's type and assigns it.
 * It attaches a listener that calls onViewClicked to each of the three clickable views, and unbind
 * reverses all of this. One binding instance serves one target and can be unbound only once.
 */
package com.galmeto.dripopcircle.business.tblaxin;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;

public class TbNewPersonActivity_ViewBinding<T extends TbNewPersonActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null, which is also how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Clickable views are kept in fields so that unbind can remove the listeners attached to them.
     */
    private View btnBackView;

    private View btnGoWebView;

    private View llHeadView;

    public TbNewPersonActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the tree; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageView, so a change of view type in the
        // layout fails at bind time rather than later.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // The debouncing listener drops further clicks until the main thread has gone back to its
        // queue. It then forwards the clicked view to onViewClicked, which switches on its id.
        btnBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click method are found and cast in a single call.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.frameTitleContent = Utils.findRequiredViewAsType(source, R.id.frame_title_content, "field 'frameTitleContent'", FrameLayout.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        // The web button follows the same find, cast and listen sequence as the back button.
        view = Utils.findRequiredView(source, R.id.btn_go_web, "field 'btnGoWeb' and method 'onViewClicked'");
        target.btnGoWeb = Utils.castView(view, R.id.btn_go_web, "field 'btnGoWeb'", Button.class);
        btnGoWebView = view;
        btnGoWebView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The header layout also gets a listener, so its clicks reach onViewClicked like the
        // buttons' clicks.
        view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
        target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        llHeadView = view;
        llHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivProtocolCover = Utils.findRequiredViewAsType(source, R.id.iv_protocol_cover, "field 'ivProtocolCover'", ImageView.class);
        target.ivProtocolDown = Utils.findRequiredViewAsType(source, R.id.iv_protocol_down, "field 'ivProtocolDown'", ImageView.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
        target.tvScanAttention = Utils.findRequiredViewAsType(source, R.id.tv_scan_attention, "field 'tvScanAttention'", TextView.class);
        target.tvAuthorizedAttention = Utils.findRequiredViewAsType(source, R.id.tv_authorized_attention, "field 'tvAuthorizedAttention'", TextView.class);
        target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
        target.llCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'llCover'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field drops the activity's references into the view tree.
        target.btnBack = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.frameTitleContent = null;
        target.ivQrcode = null;
        target.btnGoWeb = null;
        target.llHead = null;
        target.ivProtocolCover = null;
        target.ivProtocolDown = null;
        target.layoutRoot = null;
        target.tvScanAttention = null;
        target.tvAuthorizedAttention = null;
        target.llDown = null;
        target.llCover = null;

        // Listeners are removed so that the views stop calling into the activity after unbinding.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnGoWebView.setOnClickListener(null);
        btnGoWebView = null;
        llHeadView.setOnClickListener(null);
        llHeadView = null;

        this.target = null;
    }
}
