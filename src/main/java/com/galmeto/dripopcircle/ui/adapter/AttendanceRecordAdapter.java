/*
 * Shows one row per day of check-in records: a date header, plus a nested vertical list built from
 * that day's AttendanceListBean entries using AttendanceAdapter. Each bind creates a new layout
 * manager and child adapter for the row's inner RecyclerView. Because of that, a recycled row
 * never keeps the previous day's records.
 */
package com.galmeto.dripopcircle.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.AttendanceListBean;
import com.galmeto.dripopcircle.bean.ClockPageBean;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class AttendanceRecordAdapter extends BaseQuickAdapter<ClockPageBean.BodyBean.ItemsBean, BaseViewHolder> {

    public AttendanceRecordAdapter(@LayoutRes int layoutResId, @Nullable List<ClockPageBean.BodyBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockPageBean.BodyBean.ItemsBean item) {
        RecyclerView rvItems = helper.getView(R.id.rv_record);
        // The header is the record date followed by a fixed label and a colon. A null date leaves
        // only the label.
        helper.setText(R.id.tv_date, StringUtils.orEmpty(item.getRecordDate()) + "签到记录:");
        List<AttendanceListBean> list = item.getList();
        // WrapContentLinearLayoutManager is used so the inner list can size to its content inside
        // the outer row.
        rvItems.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        RecyclerView.Adapter<BaseViewHolder> subAdapter = new AttendanceAdapter(R.layout.item_today_record_layout, list);
        rvItems.setAdapter(subAdapter);
        subAdapter.notifyDataSetChanged();

    }
}
