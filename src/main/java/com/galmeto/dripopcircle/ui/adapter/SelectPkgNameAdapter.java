/*
 * Fills one text row per MealListBean with its meal name, passed through StringUtils.safeText; it
 * keeps no state and handles no clicks itself.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.MealListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class SelectPkgNameAdapter extends BaseQuickAdapter<MealListBean, BaseViewHolder> {
    public SelectPkgNameAdapter(@LayoutRes int layoutResId,@Nullable List<MealListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealListBean item) {
        // Same tv_stage_num label id as the other single-text picker adapters.
        TextView tv = helper.getView(R.id.tv_stage_num);
        tv.setText(StringUtils.safeText(item.getMealName()));
    }
}
