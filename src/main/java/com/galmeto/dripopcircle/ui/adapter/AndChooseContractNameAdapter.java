/*
 * Shows one contract/meal entry per row by writing its item name into tv_stage_num, with null
 * names shown as blank text. The caller passes the row layout and list to the constructor, and
 * that layout must contain tv_stage_num.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.AndPkgMotionMealBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

/**
 * @des: 选择合约名称
 */
public class AndChooseContractNameAdapter extends BaseQuickAdapter<AndPkgMotionMealBean.BodyBean.MotionListBean.MealListBean,
        BaseViewHolder> {
    public AndChooseContractNameAdapter(@LayoutRes int layoutResId, @Nullable List<AndPkgMotionMealBean.BodyBean.MotionListBean.MealListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AndPkgMotionMealBean.BodyBean.MotionListBean.MealListBean item) {
        TextView tvMeal = helper.getView(R.id.tv_stage_num);
        tvMeal.setText(StringUtils.orEmpty(item.getItemName()));
    }
}
