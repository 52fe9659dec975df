/*
 * Shows one statistics row per salesman from TBLXAllStoreBean data: a count that may still be
 * pending, a T1 count, the salesman's name and two preformatted text fields.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.TBLXAllStoreBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class TbDepartmentLaxinAdapter extends BaseQuickAdapter<TBLXAllStoreBean.BodyBean.DataBean, BaseViewHolder> {
    public TbDepartmentLaxinAdapter(@LayoutRes int layoutResId, @Nullable List<TBLXAllStoreBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TBLXAllStoreBean.BodyBean.DataBean item) {
        // A null num shows a fixed placeholder text instead of a number; any value, zero included,
        // is shown as its decimal string.
        if (item.getNum() == null) {
            helper.setText(R.id.tv_effective, "统计中");
        }else {
            helper.setText(R.id.tv_effective, String.valueOf(item.getNum()));
        }
        // The two ftm fields go through safeText, while the T1 count and the name are converted
        // with String.valueOf.
        helper.setText(R.id.tv_first_buy, String.valueOf(item.getT1Num()))
                .setText(R.id.tv_name, String.valueOf(item.getSalesmanName()))
                .setText(R.id.tv_ftmt1, StringUtils.safeText(item.getFtmT1NumText()))
                .setText(R.id.tv_ftmt7, StringUtils.safeText(item.getFtmT7NumText()));
    }
}
