/*
 * Shows one TaskDataBean.BodyBean.DataBean per row, with a prefixed phone number, an end date and
 * a status text. The status text colour comes from a single status value set on the adapter, not
 * from the item. That value applies to every row bound after it is set.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.TaskDataBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class MissionDataListAdapter extends BaseQuickAdapter<TaskDataBean.BodyBean.DataBean, BaseViewHolder> {

    /**
     * Shared by every row and read in each convert call. It is set only through setStatus.
     */
    private Integer status;

    public MissionDataListAdapter(@LayoutRes int layoutResId, @Nullable List<TaskDataBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDataBean.BodyBean.DataBean item) {
        // The phone number is prefixed with a fixed label, and the other two fields go through
        // StringUtils.toText.
        helper.setText(R.id.tv_account, "目标手机号:" + StringUtils.toText(item.getPhoneNo()))
                .setText(R.id.tv_transaction_time,
                        StringUtils.toText(item.getEndDateText()))

                .setText(R.id.tv_status,
                        StringUtils.toText(item.getStatusText()))
        ;
        TextView tv_status = helper.getView(R.id.tv_status);
        // setStatus must be called with a non-null value before any row binds, because 1 == status
        // unboxes the field. A status of 1 colours the text #1b90f0 and 2 colours it #666666. Any
        // other value keeps the colour the recycled view already had.
        if (1 == status) {
            tv_status.setTextColor(Color.parseColor("#1b90f0"));
        } else if (2 == status) {
            tv_status.setTextColor(Color.parseColor("#666666"));
        }

    }


    /**
     * Storing a new status does not refresh existing rows; only rows bound afterwards use it.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

}
