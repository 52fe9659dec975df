/*
 * Lists the meal detail entries of one meal type, writing each entry's meal name through
 * StringUtils.toDisplayText into the row's tv_stage_num text view.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.MealChoseInfoBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class ChooseContractNameAdapter extends BaseQuickAdapter<MealChoseInfoBean.BodyBean.MealListBean.MealDetailDtoListBean, ScaleBaseViewHolder> {

    public ChooseContractNameAdapter(int layoutResId, List<MealChoseInfoBean.BodyBean.MealListBean.MealDetailDtoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ScaleBaseViewHolder helper, MealChoseInfoBean.BodyBean.MealListBean.MealDetailDtoListBean mealDetailDtoListBean) {
        bindMealName(helper,mealDetailDtoListBean);
    }


    /**
     * The text view is looked up on each bind rather than cached, and its text is overwritten each
     * time, so a recycled row shows the name of the item now bound to it.
     */
    protected void bindMealName(ScaleBaseViewHolder helper, MealChoseInfoBean.BodyBean.MealListBean.MealDetailDtoListBean mealDetailDtoListBean) {
        TextView textView = helper.getView(R.id.tv_stage_num);
        textView.setText( StringUtils.toDisplayText(mealDetailDtoListBean.getMealName()));
    }
}
