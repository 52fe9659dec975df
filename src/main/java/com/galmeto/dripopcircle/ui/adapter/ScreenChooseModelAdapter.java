/*
 * Binds one phone model per row, writing the item's name into the row's single text view through
 * StringUtils.safeText.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.ScreenPhoneDataBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class ScreenChooseModelAdapter extends BaseQuickAdapter<ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean, BaseViewHolder> {
    public ScreenChooseModelAdapter(@LayoutRes int layoutResId, @Nullable List<ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean item) {
        // The id tv_stage_num is also used by the area and card-type adapters here, so any layout
        // passed to this adapter must define that text view.
        TextView tvStageNum = baseViewHolder.getView(R.id.tv_stage_num);
        tvStageNum.setText(StringUtils.safeText(item.getItemName()));
    }
}
