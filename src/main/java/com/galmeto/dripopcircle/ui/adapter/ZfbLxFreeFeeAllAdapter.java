/*
 * Fills one row per salesman with a name and seven figures, mirroring the dated rows without any
 * date styling or head handling.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.HfLxDataAllBean;

import java.util.List;

public class ZfbLxFreeFeeAllAdapter extends BaseQuickAdapter<HfLxDataAllBean.BodyBean.DataBean, BaseViewHolder> {


    public ZfbLxFreeFeeAllAdapter(@LayoutRes int layoutResId, @Nullable List<HfLxDataAllBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }




    @Override
    protected void convert(BaseViewHolder helper, HfLxDataAllBean.BodyBean.DataBean item) {






        // The first three values are converted with String.valueOf, and the remaining text getters
        // go directly into their views.
        helper.setText(R.id.tv_receive_num,String.valueOf(item.getWriteOffNum()))
                .setText(R.id.tv_check_num,String.valueOf(item.getT7NumText()))
                .setText(R.id.tv_name,String.valueOf(item.getSalesmanName()))
                .setText(R.id.tv_real_name_num,item.getHfsmt7NumText())
                .setText(R.id.tv_waite_num,item.getDgcMonthNumText())
                .setText(R.id.tv_real_name_t1num,item.getRealNameNumText())
                .setText(R.id.tv_bind_t1,item.getHfbkt1NumText())
                .setText(R.id.tv_bind_t7,item.getHfbkt7NumText())

        ;

    }

}
