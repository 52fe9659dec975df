/*
 * List adapter for MealListInfoBean meal entries, using the caller's row layout. Its convert only
 * looks up tv_stage_num and writes no item data into it, so each row shows the layout as inflated.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.MealListInfoBean;

import java.util.List;

public class ChooseOperatorAdapter extends BaseQuickAdapter<MealListInfoBean.BodyBean.MealListBean, BaseViewHolder> {

    public ChooseOperatorAdapter(@LayoutRes int layoutResId, @Nullable List<MealListInfoBean.BodyBean.MealListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealListInfoBean.BodyBean.MealListBean item) {
        TextView tvMeal = helper.getView(R.id.tv_stage_num);
    }
}
