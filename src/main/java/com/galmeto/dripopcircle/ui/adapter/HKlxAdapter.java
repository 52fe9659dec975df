/*
 * Binds each product card with a name, an abstract, a money text and a logo loaded by Glide. The
 * apply and card-guide buttons are registered as child click targets, so the host handles their
 * taps.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.HKTCListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class HKlxAdapter extends BaseQuickAdapter<HKTCListBean.BodyBean.DataBean,BaseViewHolder> {
    public HKlxAdapter(@LayoutRes int layoutResId, @Nullable List<HKTCListBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HKTCListBean.BodyBean.DataBean item) {
        helper.setText(R.id.tv_name, StringUtils.safeString(item.getName()))
                .setText(R.id.tv_desc,StringUtils.safeString(item.getAbstracts()))
                .setText(R.id.tv_remuneration,StringUtils.safeString(item.getMoneyText()))
                .addOnClickListener(R.id.btn_apply)
                .addOnClickListener(R.id.btn_card_guide);
        Glide.with(App.getInstance().getApplicationContext()).load(item.getImgUrl())
               .apply(new RequestOptions().centerCrop().dontAnimate())
               .into(((ImageView)helper.getView(R.id.iv_logo)));
        // The view is cast to SuperButton and held as a Button, so btn_card_guide in the row
        // layout must be a SuperButton or the cast throws ClassCastException.
        Button btnCardGuide = (SuperButton)helper.getView(R.id.btn_card_guide);
        // The guide button is shown only when the course URL is non-empty; a null or empty URL
        // hides it. Both branches set the visibility because rows are recycled.
        if(TextUtils.isEmpty(item.getCourseUrl())){
            btnCardGuide.setVisibility(View.GONE);
        }else{
            btnCardGuide.setVisibility(View.VISIBLE);
        }
    }
}
