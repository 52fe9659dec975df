/*
 * Binds credit-card purchase order rows: order number and customer phone, each followed by a fixed
 * bracketed label, plus date, status text, a "¥"-prefixed amount and the pay channel. The numeric
 * status then picks the colour of the status text.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.CreditBuyOrderListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class CreditBuyRecordAdapter extends BaseQuickAdapter<CreditBuyOrderListBean.BodyBean.DataBean, BaseViewHolder> {

    public CreditBuyRecordAdapter(@LayoutRes int layoutResId, @Nullable List<CreditBuyOrderListBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditBuyOrderListBean.BodyBean.DataBean item) {
        // orEmpty runs before the label is appended, so a null order number still shows the label
        // alone.
        helper.setText(R.id.tv_order_no, StringUtils.orEmpty(item.getOrderNo()) + "(订单号)")
                .setText(R.id.tv_phone_no, StringUtils.orEmpty(item.getCustPhone()) + "(顾客手机号)")
                .setText(R.id.tv_date, StringUtils.orEmpty(item.getTimeText()))
                .setText(R.id.tv_state_text, StringUtils.orEmpty(item.getStatusText()))
                .setText(R.id.tv_money, "¥" + StringUtils.orEmpty(item.getPayMoneyText()));
        int status = item.getStatus();
        TextView tvStatus = helper.getView(R.id.tv_state_text);

        TextView payMothod = helper.getView(R.id.tv_pay_mode);
        payMothod.setText(StringUtils.orEmpty(item.getPayChannelText()));
        // status text color by order status
        switch (status) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
            case 9:
                tvStatus.setTextColor(Color.parseColor("#f25542"));
                break;
            case 5:
            case 8:
                tvStatus.setTextColor(Color.parseColor("#1b90f0"));
                break;
            case 6:
                tvStatus.setTextColor(Color.parseColor("#1bf07a"));
                break;
        }
    }
}
