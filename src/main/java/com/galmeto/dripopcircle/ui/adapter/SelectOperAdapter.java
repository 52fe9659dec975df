/*
 * Shows one text row per MotionListBean of the credit meal type response, filling a single label
 * with the item's motion name through StringUtils.safeText.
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

public class SelectOperAdapter extends BaseQuickAdapter<CreditBuyMealTypeBean.BodyBean.MotionListBean, BaseViewHolder> {
    public SelectOperAdapter(@LayoutRes int layoutResId,@Nullable List<CreditBuyMealTypeBean.BodyBean.MotionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditBuyMealTypeBean.BodyBean.MotionListBean item) {
        // The label id tv_stage_num is shared with the other single-text picker adapters, so one
        // row layout with that id serves any of them.
        TextView tv = helper.getView(R.id.tv_stage_num);
        tv.setText(StringUtils.safeText(item.getMotionName()));
    }
}
