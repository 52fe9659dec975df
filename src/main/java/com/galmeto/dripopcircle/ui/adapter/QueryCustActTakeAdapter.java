/*
 * Binds one activity sign-up per row: the activity name, then labelled lines for the sign-up name
 * ("报名称呼：") and the sign-up time ("报名时间：").
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.QueryCustActTakeBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class QueryCustActTakeAdapter  extends BaseQuickAdapter<QueryCustActTakeBean.BodyBean.DataBean, BaseViewHolder> {
    public QueryCustActTakeAdapter(@LayoutRes int layoutResId, @Nullable List<QueryCustActTakeBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QueryCustActTakeBean.BodyBean.DataBean item) {
        // Only the activity name passes through safeText. The name and time are appended to their
        // labels as they stand, e.g. "报名时间：" followed by the time string the item holds.
        baseViewHolder.setText(R.id.tv_activity_name, StringUtils.safeText(item.getActName()))
                .setText(R.id.tv_apply_name, "报名称呼：" + item.getCustName())
                .setText(R.id.tv_time, "报名时间：" + item.getActTakeTime());
    }

}
