/*
 * Shows one row per JDJRLxAllStoreBean.BodyBean.DataBean, with a receive count, a check count and
 * a salesman name. BaseQuickAdapter inflates the layout passed in and calls convert for each bound
 * row.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.JDJRLxAllStoreBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class JDJRLxAllAdapter extends BaseQuickAdapter<JDJRLxAllStoreBean.BodyBean.DataBean, BaseViewHolder> {


    public JDJRLxAllAdapter(@LayoutRes int layoutResId, @Nullable List<JDJRLxAllStoreBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDJRLxAllStoreBean.BodyBean.DataBean item) {

        // The T7 count is converted with StringUtils.toText, while the T1 count and the salesman
        // name use String.valueOf. All three views are filled in one chained call on the holder.
        helper.setText(R.id.tv_receive_num, String.valueOf(item.getT1NumText()))
                .setText(R.id.tv_check_num, StringUtils.toText(item.getT7NumText()))
                .setText(R.id.tv_name, String.valueOf(item.getSalesmanName()))

        ;
    }


}
