/*
 * Binds the same card bean as HKlxAdapter, but as an order entry: name, abstract, a fixed button
 * caption and a logo. The apply button is the only child click target. The isUsed value decides
 * whether an offline label and a dark overlay cover the card.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.view.View;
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
import com.galmeto.dripopcircle.bean.HKTCListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class HKlxOrderAdapter extends BaseQuickAdapter<HKTCListBean.BodyBean.DataBean, BaseViewHolder> {

    public HKlxOrderAdapter(@LayoutRes int layoutResId, @Nullable List<HKTCListBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HKTCListBean.BodyBean.DataBean item) {
        helper.setText(R.id.tv_name, StringUtils.safeString(item.getName()))
                .setText(R.id.tv_desc, StringUtils.safeString(item.getAbstracts()))
                .setText(R.id.btn_apply, "订单数据")
                .addOnClickListener(R.id.btn_apply);
        ImageView ivLogo = ((ImageView) helper.getView(R.id.iv_logo));
        ImageView ivBlack = ((ImageView) helper.getView(R.id.iv_black));
        TextView tvOffLine = ((TextView) helper.getView(R.id.tv_offline));
        Glide.with(App.getInstance().getApplicationContext())
                .load(item.getImgUrl())
                .apply(new RequestOptions().centerCrop().dontAnimate())
                .into(ivLogo);
        // Both comparisons unbox the Integer to an int. A value of 0 shows the offline text and
        // the overlay at alpha 0.6, so the logo beneath shows through dimmed. A value of 1 hides
        // both views.
        Integer isUsed = item.getIsUsed();
        if (isUsed == 0) {
            tvOffLine.setVisibility(View.VISIBLE);
            ivBlack.setVisibility(View.VISIBLE);
            ivBlack.setAlpha(0.6f);
        } else if (1 == isUsed) {
            tvOffLine.setVisibility(View.GONE);
            ivBlack.setVisibility(View.GONE);
        }

    }
}
