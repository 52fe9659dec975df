/*
 * Lists the maintain types nested under a brand's model list, showing each one's item name through
 * StringUtils.toDisplayText in tv_stage_num.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.ScreenPhoneDataBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class ScreenChooseInsturanceTypeAdapter extends BaseQuickAdapter<ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean.MaintainTypeListBean,
        ScaleBaseViewHolder> {

    public ScreenChooseInsturanceTypeAdapter(int layoutResId, List<ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean.MaintainTypeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ScaleBaseViewHolder helper, ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean.MaintainTypeListBean bean) {
        bindMaintainType(helper,bean);
    }

    /**
     * Reads the same getItemName as the brand adapter, so both lists render their entries the same
     * way and differ only in the bean type they hold.
     */
    protected void bindMaintainType(ScaleBaseViewHolder helper, ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean.MaintainTypeListBean bean) {
        TextView textView = helper.getView(R.id.tv_stage_num);
        textView.setText( StringUtils.toDisplayText(bean.getItemName()));
    }
}
