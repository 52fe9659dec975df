/*
 * Shows screensaver orders, one row per DataBean, with phone, pay time, status text, applicant
 * name in parentheses and salesman, each through StringUtils.toDisplayText. The status colour,
 * price and pay model each choose between two outcomes, and every branch writes its view, so a
 * recycled row keeps nothing from its previous item.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.ScreenOrderListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class ScreensaverListAdapter extends BaseQuickAdapter<ScreenOrderListBean.BodyBean.DataBean,ScaleBaseViewHolder> {

    public ScreensaverListAdapter(int layoutResId, List<ScreenOrderListBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ScaleBaseViewHolder helper, ScreenOrderListBean.BodyBean.DataBean item) {
        bindOrder(helper,item);
    }

    protected void bindOrder(ScaleBaseViewHolder helper, ScreenOrderListBean.BodyBean.DataBean item){
        helper.setText(R.id.tv_phone_name, StringUtils.toDisplayText(item.getPhoneInfo()))
                .setText(R.id.tv_time,StringUtils.toDisplayText(item.getPayTime()))
                .setText(R.id.tv_statues,StringUtils.toDisplayText(item.getOrderStatusText()))
                .setText(R.id.tv_customer_name,"("+StringUtils.toDisplayText(item.getApplicantName())+")")
                .setText(R.id.tv_operator,StringUtils.toDisplayText(item.getSalesmanInfo()))
                ;
        // Status 1 shows dark; any other value, including null, shows light grey. The null check
        // comes first because unboxing a null Integer would throw.
        if (item.getOrderStatus()!=null&&item.getOrderStatus()==1){
            ((TextView)helper.getView(R.id.tv_statues)).setTextColor(Color.parseColor("#333333"));
        }else {
            ((TextView)helper.getView(R.id.tv_statues)).setTextColor(Color.parseColor("#c4c4c4"));
        }
        // The price text is set when the amount is non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(item.getPayMoney())){
            helper.setText(R.id.tv_screensaver_price,"¥ "+StringUtils.toDisplayText(item.getPayMoney()));
        }else {
            helper.setText(R.id.tv_screensaver_price,"");
        }
        // Pay model 2 shows "公司代付"; null or any other value clears the label, again checked for
        // null before unboxing.
        Integer model = item.getPayModel();
        if (model!=null&&model==2){
            helper.setText(R.id.tv_pay_model,"公司代付");
        }else {
            helper.setText(R.id.tv_pay_model,"");
        }
    }
}
