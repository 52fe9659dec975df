/*
 * Lists dated counts, one row per entry, with a time text and a number and no state kept.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.LxDataBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class ZfbLaxinAdapter extends BaseQuickAdapter<LxDataBean.BodyBean.DataBean, BaseViewHolder> {


    public ZfbLaxinAdapter(@LayoutRes int layoutResId, @Nullable List<LxDataBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LxDataBean.BodyBean.DataBean item) {
        // The time text goes through StringUtils.safeText, and concatenation with an empty string
        // turns the count into text.
        helper.setText(R.id.tv_date, StringUtils.safeText(item.getTimeText()))
                .setText(R.id.tv_data, ""+item.getNum())
        ;
    }
}
