/*
 * Shows one summary row per salesman: an order count text, the salesman's name, and the identity
 * and active count texts.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.HKAllDataBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class HKLxAllDataAdapter extends BaseQuickAdapter<HKAllDataBean.BodyBean.DataBean,BaseViewHolder> {


    public HKLxAllDataAdapter(@LayoutRes int layoutResId, @Nullable List<HKAllDataBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HKAllDataBean.BodyBean.DataBean item) {
        // The first two values go through String.valueOf and the last two through
        // StringUtils.safeString. If either of the first getters returns a null object,
        // String.valueOf shows the four-letter text null.
        helper.setText(R.id.tv_first_buy,String.valueOf(item.getOrderNumText()))
                .setText(R.id.tv_name,String.valueOf(item.getSalesmanName()))
                .setText(R.id.tv_effective,StringUtils.safeString(item.getIdentityNumText()))
                .setText(R.id.tv_ftmt1,StringUtils.safeString(item.getActiveNumText()));
    }
}
