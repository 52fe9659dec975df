/*
 * Binds dated rows of several counts and text figures, styling the date view by the item's head
 * flag. A head row shows the new-data marker with the callendar_blue icon and one text color;
 * others hide the marker and use callendar_yellow with another color. Eight views are then filled
 * from bean getters, including the date from getHfTime.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.HfLxDataBean;

import java.util.List;

public class ZfbLxFreeFeeAdapter extends BaseQuickAdapter<HfLxDataBean.BodyBean.DataBean, BaseViewHolder> {


    public ZfbLxFreeFeeAdapter(@LayoutRes int layoutResId, @Nullable List<HfLxDataBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HfLxDataBean.BodyBean.DataBean item) {


        View newDataView = helper.getView(R.id.tv_new_data);
        TextView timeTv = helper.getView(R.id.tv_date);
        // Both branches set the marker, icon and color because views are recycled, and a head
        // style left on a reused row would otherwise stay.
        if (item.isHead()){
            newDataView.setVisibility(View.VISIBLE);

            timeTv.setTextColor(Color.parseColor("#208fec"));
            Drawable drawable = timeTv.getResources().getDrawable(R.drawable.callendar_blue);
            // Bounds are set from the drawable's minimum size because setCompoundDrawables draws
            // with the bounds the drawable already has.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            timeTv.setCompoundDrawables(drawable,null,null,null);

        }else {

            newDataView.setVisibility(View.GONE);

            Drawable drawable = timeTv.getResources().getDrawable(R.drawable.callendar_yellow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            timeTv.setCompoundDrawables(drawable,null,null,null);
            timeTv.setTextColor(Color.parseColor("#f4a221"));

        }


        // The first three values go through String.valueOf, and the five text getters are passed
        // straight to setText.
        helper.setText(R.id.tv_receive_num,String.valueOf(item.getWriteOffNum()))
                .setText(R.id.tv_check_num,String.valueOf(item.getT7NumText()))
                .setText(R.id.tv_date,String.valueOf(item.getHfTime()))
                .setText(R.id.tv_waite_num,item.getDgcMonthNumText())
                .setText(R.id.tv_real_name_t1num,item.getRealNameNumText())
                .setText(R.id.tv_real_name_num,item.getHfsmt7NumText())
                .setText(R.id.tv_bind_t7,item.getHfbkt7NumText())
                .setText(R.id.tv_bind_t1,item.getHfbkt1NumText())
                ;


    }

}
