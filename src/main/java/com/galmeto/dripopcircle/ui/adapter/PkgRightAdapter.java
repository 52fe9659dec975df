/*
 * Binds one meal detail per row: name and content go through StringUtils.safeText, and a summary
 * line is built from the period count and the per-period payment text.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.MealChoseInfoBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class PkgRightAdapter extends BaseQuickAdapter<MealChoseInfoBean.BodyBean.MealListBean.MealDetailDtoListBean, BaseViewHolder> {
    public PkgRightAdapter(@LayoutRes int layoutResId, @Nullable List<MealChoseInfoBean.BodyBean.MealListBean.MealDetailDtoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MealChoseInfoBean.BodyBean.MealListBean.MealDetailDtoListBean item) {
        // The summary joins the raw values, for example 12 periods and "99.00" give "12期 |
        // 每期支付99.00元". Unlike name and content, these two values skip safeText and are written
        // exactly as their getters return them.
        baseViewHolder.setText(R.id.tv_pkg_name, StringUtils.safeText(item.getMealName()))
                .setText(R.id.tv_pkg_content, StringUtils.safeText(item.getContent()))
                .setText(R.id.tv_pkg_info, item.getPeriods() + "期 | 每期支付" + item.getTerminallyMoneyText() + "元");
    }
}
