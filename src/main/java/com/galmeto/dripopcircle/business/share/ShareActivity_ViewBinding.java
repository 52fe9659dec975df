/*
 * Wires ShareActivity's ButterKnife fields and click handlers to views found in its layout. The
 * constructor looks up each required view and stores it in the activity's field. For the six
 * clickable views it attaches a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * reverses this: it clears the target first, nulls every bound field and removes every listener,
 * so a second call throws.
 */
package com.galmeto.dripopcircle.business.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.business.x5Web.X5WebView;

public class ShareActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled; set to null by unbind to mark the binding as released.
	 */
	private ShareActivity target;

	/**
	 * The clickable views are kept only so unbind can remove their listeners.
	 */
	private View llBrowserView;
	private View llWxView;
	private View llWxCircleView;
	private View tvRightView;
	private View testShareView;
	private View tvTitleView;

	@UiThread
	public ShareActivity_ViewBinding(ShareActivity target) {
		// Searches the window's decor view, so the content view must already be set, as
		// ShareActivity does before ButterKnife.bind.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShareActivity_ViewBinding(final ShareActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws with this description if the id is missing from the layout, so
		// the layout and the fields must stay in step.
		view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
		target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
		tvTitleView = view;
		// Debouncing drops a second click that arrives before the first has been dispatched, so a
		// double tap runs onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
		target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
		tvRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
		target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
		target.tvViewPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_view_person_num, "field 'tvViewPersonNum'", TextView.class);
		target.tvSignNum = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tvSignNum'", TextView.class);
		target.llSignNum = Utils.findRequiredViewAsType(source, R.id.ll_sign_num, "field 'llSignNum'", LinearLayout.class);
		target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", X5WebView.class);
		// test_share gets only the click hook, with no field.
		view = Utils.findRequiredView(source, R.id.test_share, "method 'onViewClicked'");
		testShareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
		llWxView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_wx_circle, "method 'onViewClicked'");
		llWxCircleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_browser, "method 'onViewClicked'");
		llBrowserView = view;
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
		ShareActivity target = this.target;
		// Guards against unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvRight = null;
		target.tvActivityName = null;
		target.tvStatus = null;
		target.ivCover = null;
		target.tvTime = null;
		target.tvViewNum = null;
		target.tvViewPersonNum = null;
		target.tvSignNum = null;
		target.llSignNum = null;
		target.mWebView = null;

		tvTitleView.setOnClickListener(null);
		tvTitleView = null;
		tvRightView.setOnClickListener(null);
		tvRightView = null;
		testShareView.setOnClickListener(null);
		testShareView = null;
		llWxView.setOnClickListener(null);
		llWxView = null;
		llWxCircleView.setOnClickListener(null);
		llWxCircleView = null;
		llBrowserView.setOnClickListener(null);
		llBrowserView = null;
	}
}
