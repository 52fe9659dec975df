/*
 * Binds each meal entry of a left-side list. The title comes from the meal type, and the row's
 * selected value drives a highlight. A selected value of 1 shows the flag view and paints the row
 * white. Any other value hides the flag while keeping its space, and makes the row transparent.
 * Selection is read only from the item, so it changes when the data changes and the row is
 * rebound.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.MealChoseInfoBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class PkgLeftAdapter extends BaseQuickAdapter<MealChoseInfoBean.BodyBean.MealListBean, BaseViewHolder> {
    public PkgLeftAdapter(@LayoutRes int layoutResId, @Nullable List<MealChoseInfoBean.BodyBean.MealListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MealChoseInfoBean.BodyBean.MealListBean item) {
        LinearLayout linearLayout = baseViewHolder.getView(R.id.layout_item);
        View flagView = baseViewHolder.getView(R.id.v_flag);
        Integer selected = item.getSelected();
        baseViewHolder.setText(R.id.tv_title, StringUtils.safeText(item.getMealType()));
        // Null is checked first because selected is an Integer, and unboxing null for the
        // comparison would throw.
        if (selected != null && selected == 1) {
            flagView.setVisibility(View.VISIBLE);
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
        } else {
            flagView.setVisibility(View.INVISIBLE);
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
    }
}
