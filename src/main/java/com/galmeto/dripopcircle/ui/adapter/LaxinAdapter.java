/*
 * Shows a list of message notices; each SysMsgDtoBean fills the same views as type 1 of
 * HomeMultipleItemAdapter, from service type, time, amount, type text and content, with a fixed
 * "查看详情" footer and the green bills icon.
 */
package com.galmeto.dripopcircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.SysMsgDtoBean;

import java.util.List;

public class LaxinAdapter extends BaseQuickAdapter<SysMsgDtoBean, ScaleBaseViewHolder> {

    public LaxinAdapter(int layoutResId, List<SysMsgDtoBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(ScaleBaseViewHolder helper, SysMsgDtoBean item) {
        bindSysMsg(helper, item);
    }

    //消息通知
    protected void bindSysMsg(ScaleBaseViewHolder helper, SysMsgDtoBean sysMsgDtoBean) {
        // Values are set as the bean returns them, without StringUtils.toDisplayText, unlike most
        // other adapters here.
        helper.setText(R.id.tv_title, sysMsgDtoBean.getServiceTypeText())
                .setText(R.id.tv_date_time, sysMsgDtoBean.getCreateTime())
                .setText(R.id.tv_money_num, sysMsgDtoBean.getMoney())
                .setText(R.id.tv_result, sysMsgDtoBean.getTypeText())
                .setText(R.id.tv_pay_method, sysMsgDtoBean.getContent())
                .setText(R.id.tv_bottom, "查看详情")
                .setImageResource(R.id.iv_notice_model, R.mipmap.bills_green);
    }

}
