/*
 * Binds one child report entry to each row, showing the department name with its payment and
 * refund amount texts. The more indicator is shown only for entries that have users beneath them.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.DataReportBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class DataFormListAdapter extends BaseQuickAdapter<DataReportBean.BodyBean.DataBean.ChildrenDataReportDtosBean,BaseViewHolder> {

    public DataFormListAdapter(@LayoutRes int layoutResId, @Nullable List<DataReportBean.BodyBean.DataBean.ChildrenDataReportDtosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataReportBean.BodyBean.DataBean.ChildrenDataReportDtosBean item) {
        helper.setText(R.id.tv_name,StringUtils.safeString(item.getDepartmentName()))
                .setText(R.id.tv_receipt_money,item.getPayMoneyText())
                .setText(R.id.tv_refund_money,item.getRefundMoneyText());
        // Both branches set the visibility explicitly because row views are recycled. Setting only
        // VISIBLE would leave the indicator showing on a reused row whose entry has no users.
        if(item.isExistUsers()){
            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_more).setVisibility(View.GONE);
        }
    }
}
