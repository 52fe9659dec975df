/*
 * Binds one row of grouped credit-card order statistics per list item: the order count, the
 * person's real name, and the success count.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.CreditCardGroupOrderBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class CardAllDataListAdapter extends BaseQuickAdapter<CreditCardGroupOrderBean.BodyBean.ListBean,
        BaseViewHolder> {

    public CardAllDataListAdapter(@LayoutRes int layoutResId, @Nullable List<CreditCardGroupOrderBean.BodyBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditCardGroupOrderBean.BodyBean.ListBean item) {

        // The name and the success count go through orEmpty, so a missing value shows as blank.
        helper.setText(R.id.tv_first_buy, String.valueOf(item.getOrderNum()))
                .setText(R.id.tv_name, StringUtils.orEmpty(item.getRealname()))
                .setText(R.id.tv_effective, StringUtils.orEmpty(item.getSuccessNum()));
    }
}
