/*
 * Binds one dated row of count texts per item and registers the three column containers as child
 * click targets. Taps on ll_left, ll_middle and ll_right therefore reach the host's item-child
 * click listener. The item's head flag switches the row between two styles. The head style shows
 * the new-data marker, text colour #208fec and the blue calendar icon. The other style hides the
 * marker and uses the yellow calendar icon with text colour #f4a221.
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
import com.galmeto.dripopcircle.bean.HKOwnCountDataBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class HKOwnDataListAdapter extends BaseQuickAdapter<HKOwnCountDataBean.BodyBean.DataBean,BaseViewHolder> {


    public HKOwnDataListAdapter(@LayoutRes int layoutResId, @Nullable List<HKOwnCountDataBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HKOwnCountDataBean.BodyBean.DataBean item) {
        helper.setText(R.id.tv_date, StringUtils.safeString(item.getLxDate()))
              .setText(R.id.tv_day1,StringUtils.safeString(item.getOrderNumText()))
              .setText(R.id.tv_data,StringUtils.safeString(item.getIdentityNumText()))
              .setText(R.id.tv_ftmt1,StringUtils.safeString(item.getActiveNumText()))
              .addOnClickListener(R.id.ll_left)
              .addOnClickListener(R.id.ll_right)
              .addOnClickListener(R.id.ll_middle);
        View view = helper.getView(R.id.tv_new_data);
        TextView tv_date = (TextView)helper.getView(R.id.tv_date);
        // Both branches set the marker's visibility, the date text colour and the icon, so a
        // recycled row never keeps the other style.
        if(item.isHead()){
            view.setVisibility(View.VISIBLE);
            tv_date.setTextColor(Color.parseColor("#208fec"));
            Drawable drawable = tv_date.getResources().getDrawable(R.drawable.callendar_blue);
            // setCompoundDrawables draws the drawable at the bounds it already has, so the bounds
            // are first set to the drawable's minimum size. Without them, the icon would have
            // empty bounds and would not appear.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_date.setCompoundDrawables(drawable, null, null, null);

        }else{
            view.setVisibility(View.GONE);
            Drawable drawable = tv_date.getResources().getDrawable(R.drawable.callendar_yellow);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_date.setCompoundDrawables(drawable, null, null, null);
            tv_date.setTextColor(Color.parseColor("#f4a221"));
        }

    }
}
