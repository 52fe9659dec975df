/*
 * Binds credit-card type rows: name, description and a cropped logo. It registers the apply and
 * detail buttons so their taps reach the host through the adapter's child-click listener, together
 * with the row position.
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
import com.galmeto.dripopcircle.bean.CreditCardListBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class CreditCartTypeAdapter extends BaseQuickAdapter<CreditCardListBean.BodyBean.DataBean, BaseViewHolder> {

    public CreditCartTypeAdapter(@LayoutRes int layoutResId, @Nullable List<CreditCardListBean.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditCardListBean.BodyBean.DataBean item) {
        // Both buttons report through one child-click callback, so the host tells them apart by
        // view id, btn_apply or btn_detail_data.
        helper.setText(R.id.tv_name, StringUtils.orEmpty(item.getName()))
                .setText(R.id.tv_desc, StringUtils.orEmpty(item.getDescribe()))
                .addOnClickListener(R.id.btn_apply)
                .addOnClickListener(R.id.btn_detail_data);
        // The application context ties this load to no screen lifecycle. centerCrop fills iv_logo
        // and dontAnimate skips the fade-in.
        Glide.with(App.getInstance().getApplicationContext())
                .load(item.getImgUrl())
                .apply(new RequestOptions().centerCrop().dontAnimate())
                .into((ImageView) helper.getView(R.id.iv_logo));

    }
}
