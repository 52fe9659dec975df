/*
 * Binds benefit activity rows: a title, a date/period text and an image. Null texts show as blank.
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
import com.galmeto.dripopcircle.bean.BenefitListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class BenefitAdapter extends BaseQuickAdapter<BenefitListBean.BodyBean.DataBean, BaseViewHolder> {

    public BenefitAdapter(@LayoutRes int layoutResId, @Nullable List<BenefitListBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BenefitListBean.BodyBean.DataBean item) {
        helper.setText(R.id.tv_title, StringUtils.orEmpty(item.getActTitle()))
                .setText(R.id.tv_period, StringUtils.orEmpty(item.getActDateInfo()));

        // The image loads with the application context and dontAnimate. There is no crop or
        // placeholder, so iv's own scale type decides the fit, and a row whose URL is null or
        // failing shows no image from this call.
        Glide.with(App.getInstance().getApplicationContext())
                .load(item.getActImage())
                .apply(new RequestOptions().dontAnimate())
                .into((ImageView) helper.getView(R.id.iv));
    }
}
