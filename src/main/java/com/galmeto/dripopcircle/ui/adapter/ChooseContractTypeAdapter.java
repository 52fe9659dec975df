/*
 * Lists meal types, writing each MealListBean's meal type through StringUtils.toDisplayText into
 * tv_stage_num; it uses the same view id as ChooseContractNameAdapter, so both can be given one
 * row layout.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.MealChoseInfoBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class ChooseContractTypeAdapter  extends BaseQuickAdapter<MealChoseInfoBean.BodyBean.MealListBean, ScaleBaseViewHolder> {

    public ChooseContractTypeAdapter(int layoutResId, List<MealChoseInfoBean.BodyBean.MealListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ScaleBaseViewHolder helper, MealChoseInfoBean.BodyBean.MealListBean mealListBean) {
        bindMealType(helper,mealListBean);
    }

    /**
     * Each bind overwrites the text, so recycled rows do not keep a previous type.
     */
    protected void bindMealType(ScaleBaseViewHolder helper, MealChoseInfoBean.BodyBean.MealListBean mealListBean) {
        TextView textView = helper.getView(R.id.tv_stage_num);
        textView.setText( StringUtils.toDisplayText(mealListBean.getMealType()));
    }
}
