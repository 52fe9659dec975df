/*
 * Binds personal JDLx rows with a receive count and a date. Its head handling matches
 * JDJRLxPersonalAdapter. A head item shows tv_new_data and a #208fec date with callendar_blue. Any
 * other item hides it and uses #f4a221 with callendar_yellow. Each branch sets all three
 * properties so that recycled views never carry the previous row's styling.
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
import com.galmeto.dripopcircle.bean.JDLXPersonalBean;

import java.util.List;

public class JDLxPersonalAdapter extends BaseQuickAdapter<JDLXPersonalBean.BodyBean.DataBean, BaseViewHolder> {


    public JDLxPersonalAdapter(@LayoutRes int layoutResId, @Nullable List<JDLXPersonalBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDLXPersonalBean.BodyBean.DataBean item) {

        View tv_new_data = helper.getView(R.id.tv_new_data);
        TextView tv_date= helper.getView(R.id.tv_date);
        if(item.isHead()){
            tv_new_data.setVisibility(View.VISIBLE);
            tv_date.setTextColor(Color.parseColor("#208fec"));
            Drawable drawable= tv_date.getResources().getDrawable(R.drawable.callendar_blue);
            // The bounds must be set before setCompoundDrawables, or the calendar icon has no size
            // to draw in.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_date.setCompoundDrawables(drawable,null,null,null);
        }else {
            tv_new_data.setVisibility(View.GONE);
            Drawable drawable= tv_date.getResources().getDrawable(R.drawable.callendar_yellow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_date.setCompoundDrawables(drawable,null,null,null);
            tv_date.setTextColor(Color.parseColor("#f4a221"));
        }

        // Only the T1 count and the date are filled here; this layout has no check count.
        helper.setText(R.id.tv_receive_num, item.getT1NumText())
                .setText(R.id.tv_date, String.valueOf(item.getTimeText()));

    }


}
