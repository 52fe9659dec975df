/*
 * Binds each order to a row showing the operator text, order number, product name, customer name
 * and phone, a status label, and an image loaded through Glide. The status text then chooses the
 * background drawable of the status label, so its colour follows the order's state text.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.HKOrderListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class HKOrderListAdapter extends BaseQuickAdapter<HKOrderListBean.BodyBean.DataBean, BaseViewHolder> {

    public HKOrderListAdapter(@LayoutRes int layoutResId, @Nullable List<HKOrderListBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HKOrderListBean.BodyBean.DataBean item) {
        helper.setText(R.id.tv_brand, StringUtils.safeString(item.getOperatorText()))
                .setText(R.id.tv_order,"订单号："+StringUtils.safeString(item.getOrderNo()))
                .setText(R.id.tv_goods_name,StringUtils.safeString(item.getProductName()))
                .setText(R.id.tv_name,"姓名："+StringUtils.safeString(item.getCustomerName()))
                .setText(R.id.tv_phone,"手机号："+StringUtils.safeString(item.getCustomerPhone()) )
                .setText(R.id.tv_statue, StringUtils.safeString(item.getStatusText()));
        Glide.with(App.getInstance().getApplicationContext()).load(item.getOperatorText())
               .apply(new RequestOptions().centerCrop().dontAnimate())
               .into(((ImageView)helper.getView(R.id.iv_goods_icon)));
        // The null check is needed because a switch on a null String throws NullPointerException.
        // For any non-null status, the background is set again on every bind, which matters
        // because rows are recycled.
        String statusText = item.getStatusText();
        if(statusText!=null){
            // String cases match by equals. The first two states fall through to the gray
            // background, the failure text selects orange and the pass text selects green. Any
            // other text, including an empty one, falls to the default gray.
            switch (statusText){
                case "已下单":
                case "已发货":
                    helper.getView(R.id.tv_statue).setBackgroundResource(R.drawable.rectangle_gray_bg);
                    break;
                case "认证失败":
                    helper.getView(R.id.tv_statue).setBackgroundResource(R.drawable.rectangle_orange_bg);
                    break;
                case "认证通过":
                    helper.getView(R.id.tv_statue).setBackgroundResource(R.drawable.rectangle_green_bg);
                    break;
                default:
                    helper.getView(R.id.tv_statue).setBackgroundResource(R.drawable.rectangle_gray_bg);
                    break;
            }
        }
    }
}
