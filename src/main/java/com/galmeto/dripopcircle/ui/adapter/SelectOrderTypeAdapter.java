/*
 * Lists order channel types as text rows and highlights the one matching a selection given at
 * construction. That selection is kept in selectedBean with no setter, so a different choice needs
 * a new adapter, and rows are matched by channelTypeText, not by object identity.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.OrderChannelTypeListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class SelectOrderTypeAdapter extends BaseQuickAdapter<OrderChannelTypeListBean.BodyBean.DataBean, BaseViewHolder> {
    private OrderChannelTypeListBean.BodyBean.DataBean selectedBean;

    public SelectOrderTypeAdapter(@LayoutRes int layoutResId,@Nullable List<OrderChannelTypeListBean.BodyBean.DataBean> data, OrderChannelTypeListBean.BodyBean.DataBean selectBean) {
        super(layoutResId, data);
        selectedBean = selectBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderChannelTypeListBean.BodyBean.DataBean item) {
        TextView tv = helper.getView(R.id.tv_stage_num);
        tv.setText(StringUtils.safeText(item.getChannelTypeText()));
        // With no selection every row is grey; otherwise a row gets the highlight colour only when
        // its text equals the selected text, so two rows with the same text would both be
        // highlighted.
        if (null == selectedBean) {
            tv.setTextColor(Color.parseColor("#666666"));
        }else {
            if (selectedBean.getChannelTypeText().equals(item.getChannelTypeText())) {
                tv.setTextColor(Color.parseColor("#1b90f0"));
            }else {
                tv.setTextColor(Color.parseColor("#666666"));
            }
        }
    }
}
