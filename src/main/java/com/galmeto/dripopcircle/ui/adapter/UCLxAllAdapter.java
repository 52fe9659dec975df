/*
 * Fills one row per salesman in a summary list with the name and two count texts; it keeps no
 * state and only maps bean getters to text views.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.UcLxDataAllBean;

import java.util.List;

public class UCLxAllAdapter extends BaseQuickAdapter<UcLxDataAllBean.BodyBean.DataBean, BaseViewHolder> {


    public UCLxAllAdapter(@LayoutRes int layoutResId, @Nullable List<UcLxDataAllBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UcLxDataAllBean.BodyBean.DataBean item) {


        // Each getter result goes through String.valueOf, so the bean's value is shown as its
        // string form whatever its type.
        helper.setText(R.id.tv_receive_num, String.valueOf(item.getXzNumText()))
                .setText(R.id.tv_check_num, String.valueOf(item.getYxNumText()))
                .setText(R.id.tv_name, String.valueOf(item.getSalesmanName()));



    }

}
