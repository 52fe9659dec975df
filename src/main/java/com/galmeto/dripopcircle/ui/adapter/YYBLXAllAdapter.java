/*
 * Fills one row per salesman in an overview list with the name, an added count and an income text.
 * The adapter keeps no state and only copies bean values into views.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.YYBLXDataAllBean;

import java.util.List;

public class YYBLXAllAdapter extends BaseQuickAdapter<YYBLXDataAllBean.BodyBean.DataBean, BaseViewHolder> {


    public YYBLXAllAdapter(@LayoutRes int layoutResId, @Nullable List<YYBLXDataAllBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, YYBLXDataAllBean.BodyBean.DataBean item) {


        // Each value goes through String.valueOf, so the added count is shown as text whatever
        // type the bean returns.
        helper.setText(R.id.tv_name,String.valueOf(item.getSalesmanName()))
                .setText(R.id.tv_receive_num,String.valueOf(item.getAddNum()))
                .setText(R.id.tv_check_num,String.valueOf(item.getIncomeText()));

    }
}
