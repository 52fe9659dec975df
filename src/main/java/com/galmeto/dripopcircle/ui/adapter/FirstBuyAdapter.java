/*
 * Shows one first-purchase record per row as four labelled text lines: phone number, order number,
 * purchase time and a flag text. Each value is prefixed by a fixed Chinese label.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.LxDataDetailBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class FirstBuyAdapter extends BaseQuickAdapter<LxDataDetailBean.BodyBean.DataBean,BaseViewHolder>{
    public FirstBuyAdapter(@LayoutRes int layoutResId, @Nullable List<LxDataDetailBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LxDataDetailBean.BodyBean.DataBean item) {
        // Each value goes through StringUtils.safeString before it is joined to its label. The
        // chained setText calls return the same holder, so all four views are filled in one
        // statement.
        helper.setText(R.id.tv_phone,"手机号："+StringUtils.safeString(item.getPhoneNo()))
                .setText(R.id.tv_first_order_no,"首购订单号："+StringUtils.safeString(item.getOrderNo()))
                .setText(R.id.tv_first_login_time,"首购时间："+StringUtils.safeString(item.getFirstPurchaseTime()))
                .setText(R.id.tv_tm,"是否天猫："+StringUtils.safeString(item.getIsTmText()));
    }
}
