/*
 * Binds one attendance check-in record per row: the creation time, the village as the address, and
 * the type text as the status. Each value goes through orEmpty, so a null field shows as blank.
 * AttendanceRecordAdapter uses it as the nested list inside each day's record row.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.AttendanceListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class AttendanceAdapter extends BaseQuickAdapter<AttendanceListBean, BaseViewHolder> {

    public AttendanceAdapter(@LayoutRes int layoutResId, @Nullable List<AttendanceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceListBean item) {
        helper.setText(R.id.tv_time, StringUtils.orEmpty(item.getCreateTime()))
                .setText(R.id.tv_item_address, StringUtils.orEmpty(item.getVillage()))
                .setText(R.id.tv_item_status, StringUtils.orEmpty(item.getTypeText()));
    }
}
