/*
 * Shows each red packet's receive state in a record list, driven by the integer inStatus. Values 0
 * to 3 each set the action text, its color, and the visibility of the failure reason and the
 * status line. Statuses 0 and 1 show a fixed action label. Statuses 2 and 3 show the item's own
 * status text, each in its own color.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.RedPackageBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class RedPacketRecordAdapter extends BaseQuickAdapter<RedPackageBean, BaseViewHolder> {
    public RedPacketRecordAdapter(int layoutResId, @Nullable List<RedPackageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RedPackageBean item) {
        TextView tvRedName = baseViewHolder.getView(R.id.tv_red_name);
        TextView tvReceiveRed = baseViewHolder.getView(R.id.tv_receive_red);
        TextView tvRedStatus = baseViewHolder.getView(R.id.tv_red_status);
        TextView tvFailure = baseViewHolder.getView(R.id.tv_failure_reason);
        tvRedName.setText(StringUtils.safeText(item.getName()));

        int inStatus = item.getInStatus();
        switch (inStatus) {
            // Statuses 3 and 2 differ only in text color. Both show the item's status text and
            // hide the failure reason and the status line.
            case 3:
                tvReceiveRed.setVisibility(View.VISIBLE);
                tvReceiveRed.setText(StringUtils.safeText(item.getInStatusText()));
                tvReceiveRed.setTextColor(Color.parseColor("#999999"));
                tvFailure.setVisibility(View.GONE);
                tvRedStatus.setVisibility(View.GONE);
                break;
            case 2:
                tvReceiveRed.setVisibility(View.VISIBLE);
                tvReceiveRed.setText(StringUtils.safeText(item.getInStatusText()));
                tvFailure.setVisibility(View.GONE);
                tvRedStatus.setVisibility(View.GONE);
                tvReceiveRed.setTextColor(Color.parseColor("#1bf07a"));
                break;
            // Status 1 is the only case that shows the failure reason and the status line. Its
            // action text reads "重新领取".
            case 1:
                tvReceiveRed.setVisibility(View.VISIBLE);
                tvReceiveRed.setText("重新领取");
                tvReceiveRed.setTextColor(Color.parseColor("#1b90f0"));
                tvFailure.setVisibility(View.VISIBLE);
                tvFailure.setText(StringUtils.safeText(item.getFailText()));
                tvRedStatus.setVisibility(View.VISIBLE);
                tvRedStatus.setText(StringUtils.safeText(item.getInStatusText()));
                break;
            // Status 0 shows "领取红包" in the same color as status 1 and hides the two extra lines.
            case 0:
                tvReceiveRed.setVisibility(View.VISIBLE);
                tvReceiveRed.setText("领取红包");
                tvReceiveRed.setTextColor(Color.parseColor("#1b90f0"));
                tvFailure.setVisibility(View.GONE);
                tvRedStatus.setVisibility(View.GONE);
                break;
        }
    }
}
