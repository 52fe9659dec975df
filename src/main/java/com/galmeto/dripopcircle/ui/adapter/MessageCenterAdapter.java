/*
 * Shows one SysMsgDtoBean per row. It copies the type text, creation time, money, content and
 * remark straight into five text views.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.SysMsgDtoBean;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<SysMsgDtoBean, BaseViewHolder> {


    public MessageCenterAdapter(@LayoutRes int layoutResId, @Nullable List<SysMsgDtoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMsgDtoBean item) {
        // Each getter result is handed to setText as returned. This method does no formatting or
        // null handling, so the display depends entirely on what the bean holds.
        helper.setText(R.id.tv_result, item.getTypeText())
                .setText(R.id.tv_date_time, item.getCreateTime())

                .setText(R.id.tv_money_num, item.getMoney())
                .setText(R.id.tv_pay_method, item.getContent())
                .setText(R.id.tv_order_source, item.getMsgRemark())

        ;
    }


}
