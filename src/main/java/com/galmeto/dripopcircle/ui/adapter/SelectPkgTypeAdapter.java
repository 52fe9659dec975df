/*
 * Fills one text row per MealTypeListBean, the meal types nested under a motion entry of the
 * credit meal type response, showing the meal type through StringUtils.safeText.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.CreditBuyMealTypeBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class SelectPkgTypeAdapter extends BaseQuickAdapter<CreditBuyMealTypeBean.BodyBean.MotionListBean.MealTypeListBean, BaseViewHolder> {
    public SelectPkgTypeAdapter(@LayoutRes int layoutResId,@Nullable List<CreditBuyMealTypeBean.BodyBean.MotionListBean.MealTypeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditBuyMealTypeBean.BodyBean.MotionListBean.MealTypeListBean item) {
        // Only text is bound here; selection and click handling come from listeners the caller
        // sets on the adapter.
        TextView tv = helper.getView(R.id.tv_stage_num);
        tv.setText(StringUtils.safeText(item.getMealType()));
    }
}
