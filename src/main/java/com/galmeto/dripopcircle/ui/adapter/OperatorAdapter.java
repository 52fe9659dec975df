/*
 * Binds each row's item_tv_operator text to the item's motion name, passed through
 * StringUtils.toDisplayText. The row layout and the starting list are supplied to the constructor,
 * and no click handling is set here.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.MealListInfoBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class OperatorAdapter extends BaseQuickAdapter<MealListInfoBean.BodyBean.MealListBean.ItemsBean, BaseViewHolder> {

    public OperatorAdapter(@LayoutRes int layoutResId, @Nullable List<MealListInfoBean.BodyBean.MealListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealListInfoBean.BodyBean.MealListBean.ItemsBean item) {
            helper.setText(R.id.item_tv_operator, StringUtils.toDisplayText(item.getMotionName()));
    }

}
