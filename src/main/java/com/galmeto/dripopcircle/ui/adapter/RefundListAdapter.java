/*
 * Binds one refund request per row: salesperson info, the creation time followed by the status
 * text in full-width brackets, the refund amount, and a payment icon loaded by URL. The refund
 * status also picks the text color. Any non-null status other than 1 greys out all three texts,
 * while 1 or null uses the dark colors.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.RefundAuditListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class RefundListAdapter extends BaseQuickAdapter<RefundAuditListBean.BodyBean.DataBean, BaseViewHolder> {
    public RefundListAdapter(@LayoutRes int layoutResId, @Nullable List<RefundAuditListBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RefundAuditListBean.BodyBean.DataBean item) {

        // Time T and status S produce "T（S）". Only the status text goes through safeText; the time
        // is written as it stands.
        baseViewHolder.setText(R.id.tv_account, StringUtils.safeText(item.getSalesmanInfo()))
                .setText(R.id.tv_transaction_time, item.getRefundCreateTime() + "（" + StringUtils.safeText(item.getRefundStatusText()) + "）")
                .setText(R.id.tv_money_amount, StringUtils.safeText(item.getRefundMoneyText()));

        item.getPayModel();

        // Loaded through the application context, with a placeholder shown until the icon arrives.
        Glide.with(App.getInstance().getApplicationContext()).load(item.getIconUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.huabei).centerCrop().dontAnimate())
                .into((ImageView) baseViewHolder.getView(R.id.iv_pay_icon));

        // Both branches set all three colors, so a recycled row never keeps the grey or dark tone
        // of the row it last showed.
        if (item.getRefundStatus() != null && item.getRefundStatus() != 1) {
            ((TextView) baseViewHolder.getView(R.id.tv_account)).setTextColor(Color.parseColor("#909090"));
            ((TextView) baseViewHolder.getView(R.id.tv_transaction_time)).setTextColor(Color.parseColor("#909090"));
            ((TextView) baseViewHolder.getView(R.id.tv_money_amount)).setTextColor(Color.parseColor("#909090"));
        } else {
            ((TextView) baseViewHolder.getView(R.id.tv_account)).setTextColor(Color.parseColor("#2d2c2c"));
            ((TextView) baseViewHolder.getView(R.id.tv_transaction_time)).setTextColor(Color.parseColor("#2c2c2c"));
            ((TextView) baseViewHolder.getView(R.id.tv_money_amount)).setTextColor(Color.parseColor("#2c2c2c"));
        }
    }
}
