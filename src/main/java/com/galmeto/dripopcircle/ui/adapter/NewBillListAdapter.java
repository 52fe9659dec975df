/*
 * Shows one OrderListNewBean.BodyBean.RecordListBean per row, with a payment icon, an order label,
 * a staff name, an amount and a trade time. After the plain values are set, getStatus decides
 * three things: the amount colour, whether the status text is appended to the time, and how the
 * amount text is signed.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.OrderListNewBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class NewBillListAdapter extends BaseQuickAdapter<OrderListNewBean.BodyBean.RecordListBean, BaseViewHolder> {


    public NewBillListAdapter(int layoutResId, @Nullable List<OrderListNewBean.BodyBean.RecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListNewBean.BodyBean.RecordListBean item) {

        // The pay icon is loaded with Glide through the application context, with the fade
        // animation off.
        Glide.with(App.getInstance().getApplicationContext()).load(item.getIconUrl()).apply(new RequestOptions().dontAnimate()).into((ImageView) helper.getView(R.id.iv_pay_icon));

        // The amount and time set in this chain are overwritten by the status checks below. The
        // values that end up on screen are the later ones.
        helper.setText(R.id.tv_account, "订单号:" + StringUtils.toText(item.getCustomerName()))
                .setText(R.id.tv_staff_name, StringUtils.toText(item.getUserName()))
                .setText(R.id.tv_money_amount, StringUtils.toText(item.getPayMoneyText()))
                .setText(R.id.tv_transaction_time, (StringUtils.toText(item.getTradeTimeText()) + "(" + item.getStatusText() + ")"));

        TextView tv_money = helper.getView(R.id.tv_money_amount);
        TextView tv_time = helper.getView(R.id.tv_transaction_time);
        // Status 5 greys the amount to #bbbbbb, and every other status uses #2c2c2c.
        if (item.getStatus() == 5) {
            tv_money.setTextColor(Color.parseColor("#bbbbbb"));
        } else {
            tv_money.setTextColor(Color.parseColor("#2c2c2c"));
        }

        // Status 1 shows only the trade time. Any other status appends the status text in
        // brackets, so a time T with status text S becomes T(S).
        if (item.getStatus() == 1) {
            tv_time.setText((StringUtils.toText(item.getTradeTimeText())));
        } else {
            tv_time.setText((StringUtils.toText(item.getTradeTimeText()) + "(" + item.getStatusText() + ")"));
        }

        if (item.getStatus() == 3) {
            tv_money.setText(StringUtils.toText(item.getPayMoneyText()));
        } else {
            // For any status other than 3, every minus sign is removed and a plus is put in front.
            // So -12.50 shows as +12.50 and 8.00 as +8.00. Status 3 keeps the amount text
            // unchanged.
            tv_money.setText("+" + StringUtils.toText(item.getPayMoneyText()).replace("-", ""));
        }
    }
}
