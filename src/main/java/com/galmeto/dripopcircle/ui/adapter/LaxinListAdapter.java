/*
 * Binds one row per LxDataBean.BodyBean.DataBean. Each row shows a date, the FtmT1 and FtmT7
 * counts, a num value and a T1 value. The row has three tappable areas that BaseQuickAdapter
 * reports back to its owner. The head item gets the blue calendar style and a visible new-data
 * marker, and every other item gets the yellow one.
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
import com.galmeto.dripopcircle.bean.LxDataBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class LaxinListAdapter extends BaseQuickAdapter<LxDataBean.BodyBean.DataBean, BaseViewHolder> {


    public LaxinListAdapter(@LayoutRes int layoutResId, @Nullable List<LxDataBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LxDataBean.BodyBean.DataBean item) {
        // addOnClickListener registers ll_left, ll_right and ll_middle as child views.
        // BaseQuickAdapter reports their taps through its item-child click listener, so the owning
        // screen can tell the three areas apart by view id.
        helper.setText(R.id.tv_date, StringUtils.toText(item.getTimeText()))
                .setText(R.id.tv_ftmt1,
                        StringUtils.toText(item.getFtmT1NumText()))

                .setText(R.id.tv_ftmt7,
                        StringUtils.toText(item.getFtmT7NumText()))
                .addOnClickListener(R.id.ll_left)
                .addOnClickListener(R.id.ll_right)
                .addOnClickListener(R.id.ll_middle);

        View tv_new_data = helper.getView(R.id.tv_new_data);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_data = helper.getView(R.id.tv_data);
        TextView tv_day1 = helper.getView(R.id.tv_day1);

        Integer num = item.getNum();
        Integer t1Num = item.getT1Num();

        // A null num shows a fixed placeholder string instead of a number. Otherwise the Integer
        // is concatenated with an empty string, so 25 shows as 25.
        if (num == null) {
            tv_data.setText("统计中");
        } else {
            tv_data.setText("" + num);
        }

        // A null t1Num sets empty text rather than leaving the view alone. Otherwise a recycled
        // row would keep the previous item's value.
        if (t1Num != null) {
            tv_day1.setText("" + t1Num);
        } else {
            tv_day1.setText("");
        }

        // tv_date already got its text in the chain above. Here only its colour and calendar icon
        // change, and the bounds are set before setCompoundDrawables so the icon has a size.
        if (item.isHead()) {
            tv_new_data.setVisibility(View.VISIBLE);
            tv_date.setTextColor(Color.parseColor("#208fec"));
            Drawable drawable = tv_date.getResources().getDrawable(R.drawable.callendar_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_date.setCompoundDrawables(drawable, null, null, null);
        } else {
            tv_new_data.setVisibility(View.GONE);
            Drawable drawable = tv_date.getResources().getDrawable(R.drawable.callendar_yellow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_date.setCompoundDrawables(drawable, null, null, null);
            tv_date.setTextColor(Color.parseColor("#f4a221"));

        }

    }


}
