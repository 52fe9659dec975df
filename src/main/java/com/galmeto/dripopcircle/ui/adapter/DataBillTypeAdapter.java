/*
 * Binds each channel-type total to a list row with a label, an icon loaded through Glide and an
 * amount text. BaseQuickAdapter calls convert once for each bound row, so every value comes from
 * the item and nothing is kept between rows.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.text.TextUtils;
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
import com.galmeto.dripopcircle.bean.UserBillTotalBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class DataBillTypeAdapter extends BaseQuickAdapter<UserBillTotalBean.BodyBean.ChannelTypeTotalListBean,BaseViewHolder> {
    public DataBillTypeAdapter(@LayoutRes int layoutResId, @Nullable List<UserBillTotalBean.BodyBean.ChannelTypeTotalListBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBillTotalBean.BodyBean.ChannelTypeTotalListBean item) {
        helper.setText(R.id.tv_type_single, StringUtils.safeString(item.getIconText()));
        Glide.with(App.getInstance().getApplicationContext()).load(item.getIconUrl())
               .apply(new RequestOptions().centerCrop().dontAnimate())
               .into(((ImageView)helper.getView(R.id.iv_icon_type)));
        // The refund text is optional. When it is non-empty, the amount view shows two lines,
        // payment then refund: a pay text A and a refund text B give A, a line break, then B. When
        // it is null or empty, only the pay text is shown.
        String refundSumText = item.getRefundSumText();
        String paySumText = item.getPaySumText();
       TextView typeUp = (TextView)helper.getView(R.id.tv_type_up);
        if(!TextUtils.isEmpty(refundSumText)){
            typeUp.setText(paySumText+"\n"+refundSumText);
        }else{
            typeUp.setText(paySumText);
        }
    }
}
