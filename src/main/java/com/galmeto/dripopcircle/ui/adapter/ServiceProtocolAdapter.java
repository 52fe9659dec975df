/*
 * Lists contracts by name and shows either a more arrow or a download label on each row, chosen
 * from the sign URL and the contract type.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.ContractListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class ServiceProtocolAdapter extends BaseQuickAdapter<ContractListBean.BodyBean.ItemsBean, BaseViewHolder> {
    public ServiceProtocolAdapter(@LayoutRes int layoutResId,@Nullable List<ContractListBean.BodyBean.ItemsBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractListBean.BodyBean.ItemsBean item) {
        helper.setText(R.id.tv_name, StringUtils.safeText(item.getContractName()));
        Integer contractType = item.getContractType();
        View more = helper.getView(R.id.iv_more);
        View down = helper.getView(R.id.tv_down);
        // The condition reads: a sign URL present or contract type 2 shows the arrow and hides the
        // download label; otherwise type 1 shows the download label, and any other type changes
        // neither view. A null type matches neither number.
        if (!(TextUtils.isEmpty(item.getSignUrl()) && !Integer.valueOf(2).equals(contractType))){//如果不为空,隐藏下载
            more.setVisibility(View.VISIBLE);
            down.setVisibility(View.GONE);
        }else if (Integer.valueOf(1).equals(contractType)){
            more.setVisibility(View.GONE);
            down.setVisibility(View.VISIBLE);
        }
    }
}
