/*
 * Lists phone brands from the screen-phone data, writing each BrandListBean's item name through
 * StringUtils.toDisplayText into tv_stage_num.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.ScreenPhoneDataBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class ScreenChooseBrandAdapter extends BaseQuickAdapter<ScreenPhoneDataBean.BodyBean.BrandListBean,ScaleBaseViewHolder> {

    public ScreenChooseBrandAdapter(int layoutResId, List<ScreenPhoneDataBean.BodyBean.BrandListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ScaleBaseViewHolder helper, ScreenPhoneDataBean.BodyBean.BrandListBean bean) {
        bindBrand(helper,bean);
    }


    /**
     * Uses the same tv_stage_num id as the meal choosers, so a row layout with that text view fits
     * this adapter too.
     */
    protected void bindBrand(ScaleBaseViewHolder helper, ScreenPhoneDataBean.BodyBean.BrandListBean bean) {
        TextView textView = helper.getView(R.id.tv_stage_num);
        textView.setText( StringUtils.toDisplayText(bean.getItemName()));
    }
}
