/*
 * Shows one operator entry (a MotionListBean) per row by writing its item name into tv_stage_num,
 * with null names shown as blank. It uses the same view id as the contract-name adapter, so both
 * can share a row layout.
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
 * @des: 选择运营商
 */
public class AndChooseOperatorAdapter extends BaseQuickAdapter<AndPkgMotionMealBean.BodyBean.MotionListBean, BaseViewHolder> {
    public AndChooseOperatorAdapter(@LayoutRes int layoutResId, @Nullable List<AndPkgMotionMealBean.BodyBean.MotionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AndPkgMotionMealBean.BodyBean.MotionListBean item) {
        TextView tvMeal = helper.getView(R.id.tv_stage_num);
        tvMeal.setText(StringUtils.orEmpty(item.getItemName()));
    }
}
