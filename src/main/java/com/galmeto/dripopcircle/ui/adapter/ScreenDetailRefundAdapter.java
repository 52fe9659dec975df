/*
 * Fills the history rows of a screensaver order detail, where one list mixes IMEI change records
 * and refund records. getType picks the branch and decides which bean class the item is cast to,
 * so an item's type flag must match its class. Both branches that show a record write its time and
 * description, joined by two spaces, into tv_time_des.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.ScreenDetailRefundBean;
import com.galmeto.dripopcircle.bean.ScreensaverOrderDetailBean;

import java.util.List;

public class ScreenDetailRefundAdapter extends BaseQuickAdapter<ScreenDetailRefundBean,ScaleBaseViewHolder> {

    public ScreenDetailRefundAdapter(int layoutResId, List<ScreenDetailRefundBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ScaleBaseViewHolder helper, ScreenDetailRefundBean item) {
        bindRefund(helper,item);
    }

    protected void bindRefund(ScaleBaseViewHolder helper, ScreenDetailRefundBean item){
        // True means an IMEI change record; false means a refund record.
        if (item.getType()){
            ScreensaverOrderDetailBean.BodyBean.ImeiChangeListBean bean = (ScreensaverOrderDetailBean.BodyBean.ImeiChangeListBean) item;
            // An empty failure reason marks a successful change: the row shows the old IMEI with
            // grey time text; otherwise it shows the failure reason and turns the time line red.
            if (TextUtils.isEmpty(bean.getFailReason())){
                ((TextView)helper.getView(R.id.tv_desc)).setText("原IMEI："+bean.getOldImei());
                ((TextView)helper.getView(R.id.tv_time_des)).setTextColor(Color.parseColor("#9b9b9b"));
            }else {
                ((TextView)helper.getView(R.id.tv_desc)).setText("失败原因："+bean.getFailReason());
                ((TextView)helper.getView(R.id.tv_time_des)).setTextColor(Color.parseColor("#E53D51"));
            }
            ((TextView)helper.getView(R.id.tv_time_des)).setText(bean.getTheTime()+"  "+bean.getTheDesc());
        }else {
            // The order status is read from item, while time, description and cancel reason come
            // from the same object cast to RefundListBean.
            ScreensaverOrderDetailBean.BodyBean.RefundListBean body = (ScreensaverOrderDetailBean.BodyBean.RefundListBean) item;
            // Only status 1 (退保信息) and status 4 (退款信息) set any text. Any other status clears this
            // row's text.
            if (item.getOrderStatus()==1){
                ((TextView)helper.getView(R.id.tv_ll_title)).setText("退保信息：");
                ((TextView)helper.getView(R.id.tv_time_des)).setText(body.getTheTime()+"  "+body.getTheDesc());
                ((TextView)helper.getView(R.id.tv_desc)).setText(body.getCancelReason());
            }else if (item.getOrderStatus()==4){
                ((TextView)helper.getView(R.id.tv_ll_title)).setText("退款信息：");
                ((TextView)helper.getView(R.id.tv_time_des)).setText(body.getTheTime()+"  "+body.getTheDesc());
                ((TextView)helper.getView(R.id.tv_desc)).setText("退款资金将在7个工作日内退回至原支付账户");
            }else {
                ((TextView)helper.getView(R.id.tv_ll_title)).setText("");
                ((TextView)helper.getView(R.id.tv_time_des)).setText("");
                ((TextView)helper.getView(R.id.tv_desc)).setText("");
            }
        }
    }
}
