/*
 * Binds daily credit-card order rows: date, order count and success count, with three tappable
 * column areas. A head flag switches the row between a highlighted style and a normal style. The
 * highlighted style shows the tv_new_data marker, blue date text and a blue calendar icon. The
 * normal style hides the marker and uses yellow text and a yellow calendar icon.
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
import com.galmeto.dripopcircle.bean.CreditCardOrderBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class CardOwnDataListAdapter extends BaseQuickAdapter<CreditCardOrderBean.BodyBean.ItemsBean,
        BaseViewHolder> {

    public CardOwnDataListAdapter(@LayoutRes int layoutResId, @Nullable List<CreditCardOrderBean.BodyBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditCardOrderBean.BodyBean.ItemsBean item) {
        // Taps on ll_left, ll_middle and ll_right are delivered through the adapter's child-click
        // listener, so the host can tell which column was hit.
        helper.setText(R.id.tv_date, StringUtils.orEmpty(item.getLxDate()))
                .setText(R.id.tv_day1, StringUtils.orEmpty(String.valueOf(item.getOrderNum())))
                .setText(R.id.tv_data, StringUtils.orEmpty(String.valueOf(item.getSuccessNum())))
                .addOnClickListener(R.id.ll_left)
                .addOnClickListener(R.id.ll_right)
                .addOnClickListener(R.id.ll_middle);
        View view = helper.getView(R.id.tv_new_data);
        TextView tv_date = helper.getView(R.id.tv_date);
        // Both branches set the marker visibility, the icon and the text colour. Because of that,
        // a recycled row never keeps the other style.
        if (item.isHead()) {
            view.setVisibility(View.VISIBLE);
            tv_date.setTextColor(Color.parseColor("#208fec"));
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            Drawable dra = tv_date.getResources().getDrawable(R.drawable.callendar_blue);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            tv_date.setCompoundDrawables(dra, null, null, null);
        } else {
            view.setVisibility(View.GONE);
            Drawable dra = tv_date.getResources().getDrawable(R.drawable.callendar_yellow);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            tv_date.setCompoundDrawables(dra, null, null, null);
            tv_date.setTextColor(Color.parseColor("#f4a221"));
        }
    }

}
