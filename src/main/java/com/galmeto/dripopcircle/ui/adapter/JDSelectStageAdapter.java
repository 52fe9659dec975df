/*
 * Shows a list of StageItemBean entries, one per row. Each row has a label built from the item's
 * getTerminallyPay and getStagingNum values. getIsDisabled selects between a greyed,
 * struck-through style and a normal dark style.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.StageItemBean;

import java.util.List;

public class JDSelectStageAdapter extends BaseQuickAdapter<StageItemBean, BaseViewHolder> {

	public JDSelectStageAdapter(@LayoutRes int layoutResId, @Nullable List<StageItemBean> data) {
		super(layoutResId, data);
	}


	@Override
	protected void convert(BaseViewHolder holder, final StageItemBean item) {

		TextView tv_stage_num = holder.getView(R.id.tv_stage_num);

		// isDisabled is an Integer, so the null check runs first and unboxing never happens on
		// null. A value of 0 greys the text and strikes it through. A value of 1 takes the branch
		// below. A null or any other value leaves the paint as the recycled view last had it.
		if (null != item.getIsDisabled() && item.getIsDisabled() == 0) {
			tv_stage_num.getPaint().setAntiAlias(true);//抗锯齿
			tv_stage_num.setTextColor(Color.parseColor("#999999"));
			tv_stage_num.getPaint().setColor(Color.parseColor("#999999"));
			tv_stage_num.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线并加清晰


		} else if (null != item.getIsDisabled() && 1 == item.getIsDisabled()) {

			tv_stage_num.setTextColor(Color.parseColor("#333333"));
			// setFlags replaces every paint flag at once. Passing only ANTI_ALIAS_FLAG therefore
			// clears a strike-through left by an earlier row whose value was 0.
			tv_stage_num.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

		}


		// The label is the ¥ sign (U+00A5), then getTerminallyPay, then "x", then getStagingNum,
		// then a fixed suffix. For example, 100 and 12 give ¥100x12 followed by the suffix.
		tv_stage_num.setText("\u00A5" + item.getTerminallyPay() + "x" + item.getStagingNum() + "期" );








	}
}
