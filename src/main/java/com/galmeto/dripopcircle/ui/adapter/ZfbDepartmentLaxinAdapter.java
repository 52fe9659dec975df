/*
 * Lists per-salesman counts for a department: the salesman name and one number per row, with no
 * state kept.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.DepartmentLxDataBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class ZfbDepartmentLaxinAdapter extends BaseQuickAdapter<DepartmentLxDataBean.BodyBean.DataBean, BaseViewHolder> {


    public ZfbDepartmentLaxinAdapter(@LayoutRes int layoutResId, @Nullable List<DepartmentLxDataBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentLxDataBean.BodyBean.DataBean item) {
        // The name is written into the view with id tv_date, and concatenation with an empty
        // string turns the count into text for tv_data.
        helper.setText(R.id.tv_date, StringUtils.safeText(item.getSalesmanName()))
                .setText(R.id.tv_data, ""+item.getNum())
        ;
    }
}
