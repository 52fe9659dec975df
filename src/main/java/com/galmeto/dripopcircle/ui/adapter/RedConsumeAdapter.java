/*
 * Lists payment records grouped under date headers using the library's section adapter. Header
 * items are bound by convertHead and record items by convert, each with its own layout from the
 * two resource ids given to the constructor.
 */
package com.galmeto.dripopcircle.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.RedConsumeBean;
import com.galmeto.dripopcircle.bean.RedConsumeBillListSectionBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class RedConsumeAdapter extends BaseSectionQuickAdapter<RedConsumeBillListSectionBean, BaseViewHolder> {
    public RedConsumeAdapter(int layoutResId, int sectionHeadResId, List<RedConsumeBillListSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedConsumeBillListSectionBean item) {
        // t is the record wrapped by a non-header section item, and convert only receives
        // non-header items, so t is read directly here.
        RedConsumeBean.BodyBean.ListBean.DataBean t = item.t;
        helper.setText(R.id.tv_account, StringUtils.safeText(t.getCustomerName()))
                .setText(R.id.tv_staff_name, StringUtils.safeText(t.getSalesmanName()))
                .setText(R.id.tv_transaction_time, StringUtils.safeText(t.getPayTimeText()))
                .setText(R.id.tv_money_amount, StringUtils.safeText(t.getPayMoneyText()));
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RedConsumeBillListSectionBean item) {
        // The header shows the date, and a total line made of "合计收款：" followed by titleData
        // exactly as the item holds it.
        helper.setText(R.id.tv_date, StringUtils.safeText(item.getTitleDate()))
                .setText(R.id.tv_head_content, "合计收款：" + item.getTitleData());
    }
}
