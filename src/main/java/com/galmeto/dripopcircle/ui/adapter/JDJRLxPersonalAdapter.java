/*
 * Binds personal JDJRLx rows and gives the item flagged by isHead a separate look. That row shows
 * the tv_new_data marker and colours its date #208fec with the callendar_blue icon. Every other
 * row hides the marker and uses #f4a221 with callendar_yellow. Both branches set the visibility,
 * the colour and the icon, because a recycled row view keeps whatever the previous item left on
 * it.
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
import com.galmeto.dripopcircle.bean.JDJRLXPersonalBean;

import java.util.List;

public class JDJRLxPersonalAdapter extends BaseQuickAdapter<JDJRLXPersonalBean.BodyBean.DataBean, BaseViewHolder> {


    public JDJRLxPersonalAdapter(@LayoutRes int layoutResId, @Nullable List<JDJRLXPersonalBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDJRLXPersonalBean.BodyBean.DataBean item) {

        View tv_new_data = helper.getView(R.id.tv_new_data);
        TextView tv_date= helper.getView(R.id.tv_date);
        if(item.isHead()){
            tv_new_data.setVisibility(View.VISIBLE);
            tv_date.setTextColor(Color.parseColor("#208fec"));
            Drawable drawable= tv_date.getResources().getDrawable(R.drawable.callendar_blue);
            // setCompoundDrawables draws a drawable only inside its bounds. So the bounds are set
            // to the drawable's own minimum size before it is placed to the left of the date text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_date.setCompoundDrawables(drawable,null,null,null);
        }else {
            tv_new_data.setVisibility(View.GONE);
            Drawable drawable= tv_date.getResources().getDrawable(R.drawable.callendar_yellow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_date.setCompoundDrawables(drawable,null,null,null);
            tv_date.setTextColor(Color.parseColor("#f4a221"));

        }

        // The text is set after the styling, and setText leaves the colour and icon chosen above
        // in place. The T1 and T7 counts are passed to setText as returned, while the time goes
        // through String.valueOf.
        helper.setText(R.id.tv_receive_num, item.getT1NumText())
                .setText(R.id.tv_check_num, item.getT7NumText())
                .setText(R.id.tv_date, String.valueOf(item.getTimeText()));

    }


}
