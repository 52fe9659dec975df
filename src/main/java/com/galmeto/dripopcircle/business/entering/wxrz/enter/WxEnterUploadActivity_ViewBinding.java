/*
 * Connects WxEnterUploadActivity's fields to the views in its layout and sends clicks on fifteen
 * of those views to the activity's single onViewClicked handler. The constructor looks up each
 * view by id under a root view and casts it to the field's type. For every clickable view it also
 * keeps a private reference, so unbind can detach the listener later. unbind clears the activity's
 * fields and these listeners, and a second call throws, so it must run at most once per binding.
 */
package com.galmeto.dripopcircle.business.entering.wxrz.enter;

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

public class WxEnterUploadActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind, where it is set to null; that null is how a repeated unbind
	 * call is detected.
	 */
	private WxEnterUploadActivity target;

	/**
	 * Each of these fields keeps one clickable view only so that unbind can remove its listener.
	 * The activity's own fields are nulled separately, and the view for tv_previous has no
	 * activity field at all, so this is its only reference.
	 */
	private View viewTvTitle;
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
	private View viewTvPrevious;

	@UiThread
	public WxEnterUploadActivity_ViewBinding(WxEnterUploadActivity target) {
		// Searches from the window's decor view, so the activity must already have its content
		// view set; otherwise the required lookups in the other constructor fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WxEnterUploadActivity_ViewBinding(final WxEnterUploadActivity target, View source) {
		// Every lookup below is required: ButterKnife's findRequiredView throws if the id is not
		// under source, and the quoted description is used only to word that error.
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
		target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
		viewTvTitle = view;
		// Each listener is ButterKnife's debouncing variant, which drops a repeat click that
		// arrives before the previous one has been handled, then forwards to the one shared
		// handler on the activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Views with no click handler are found and cast in one step, and no reference is kept
		// here because there is no listener to remove later.
		target.stepViewLayout = Utils.findRequiredViewAsType(source, R.id.step_view_layout, "field 'stepViewLayout'", StepViewLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
		target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
		viewBtnNextStep = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// A plain container lookup; like the step layout it is bound as a field only.
		target.llDoorPic = Utils.findRequiredViewAsType(source, R.id.ll_door_pic, "field 'llDoorPic'", LinearLayout.class);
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
		// These four containers and the list are bound as fields only and get no listener.
		target.llOrg = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'llOrg'", LinearLayout.class);
		target.llThreeType = Utils.findRequiredViewAsType(source, R.id.ll_three_type, "field 'llThreeType'", LinearLayout.class);
		target.rvQuality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rvQuality'", RecyclerView.class);
		target.tvQualityDesc = Utils.findRequiredViewAsType(source, R.id.tv_quality_desc, "field 'tvQualityDesc'", TextView.class);
		// This view is bound only for its click, so the activity gets no field for it;
		// viewTvPrevious is the sole reference and is needed to unhook it in unbind.
		view = Utils.findRequiredView(source, R.id.tv_previous, "method 'onViewClicked'");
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
		// Copies the target into a local and then nulls the field, so a second unbind fails the
		// null check and throws instead of touching views twice.
		WxEnterUploadActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Nulls every view field on the activity so it no longer refers to views from this layout;
		// the tv_previous view has no field and is absent from this list.
		target.tvTitle = null;
		target.stepViewLayout = null;
		target.btnNextStep = null;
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
		target.llThreeType = null;
		target.rvQuality = null;
		target.tvQualityDesc = null;

		// Listeners are removed through the saved references because the activity's fields were
		// nulled above. Each anonymous listener holds the activity, so clearing it stops the views
		// from keeping that reference.
		viewTvTitle.setOnClickListener(null);
		viewTvTitle = null;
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
		// Last of the fifteen listener removals, matching the fifteen views given a listener in
		// the constructor.
		viewTvPrevious.setOnClickListener(null);
		viewTvPrevious = null;
	}
}
