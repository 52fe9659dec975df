/*
 * Shows one row per JDBTLxAllStoreBean.BodyBean.DataBean in a BaseQuickAdapter list. The base
 * class inflates the layout id given to the constructor and calls convert once for each row it
 * binds, passing that row's item.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.JDBTLxAllStoreBean;

import java.util.List;

public class JDBTLxAllAdapter extends BaseQuickAdapter<JDBTLxAllStoreBean.BodyBean.DataBean, BaseViewHolder> {


    public JDBTLxAllAdapter(@LayoutRes int layoutResId, @Nullable List<JDBTLxAllStoreBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDBTLxAllStoreBean.BodyBean.DataBean item) {
        // Both values go through String.valueOf so that getter results that are not Strings can
        // still be set as text. setText returns the holder, so the two calls chain.
        helper.setText(R.id.tv_receive_num,
                String.valueOf(item.getT1NumText()))
                .setText(R.id.tv_name,
                        String.valueOf(item.getSalesmanName()));

    }
}
