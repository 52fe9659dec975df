/*
 * Binds one area per row by writing its area name into the row's text view through
 * StringUtils.safeText.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.ActInfoBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class SelectAddrAdapter extends BaseQuickAdapter<ActInfoBean.BodyBean.AreaListBean, BaseViewHolder> {
    public SelectAddrAdapter(@LayoutRes int layoutResId, @Nullable List<ActInfoBean.BodyBean.AreaListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ActInfoBean.BodyBean.AreaListBean item) {
        // The row view is looked up by tv_stage_num, so the layout given to the constructor must
        // contain a text view with that id.
        TextView tvStageNum = baseViewHolder.getView(R.id.tv_stage_num);
        tvStageNum.setText(StringUtils.safeText(item.getAreaName()));
    }
}
