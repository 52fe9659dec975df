/*
 * Lists gift entries, each with a name, a money amount converted to text and a circular image
 * loaded by Glide. One row is bound per entry each time BaseQuickAdapter calls convert.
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
import com.galmeto.dripopcircle.bean.GiftQrCodeBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftQrCodeBean.BodyBean.QListBean,BaseViewHolder> {

    public GiftAdapter( @LayoutRes int layoutResId,@Nullable List<GiftQrCodeBean.BodyBean.QListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftQrCodeBean.BodyBean.QListBean item) {
        helper.setText(R.id.tv_content, StringUtils.safeString(item.getName()))
                .setText(R.id.tv_money,String.valueOf(item.getMoney()));
        // Glide is bound to mContext, the context BaseQuickAdapter holds, rather than the
        // application context, so loads follow that context's lifecycle. circleCropTransform crops
        // the image to a circle, and dontAnimate shows it without a fade.
        Glide.with(mContext)
               .load(item.getImgUrl())
               .apply(RequestOptions.circleCropTransform().dontAnimate())
               .into(((ImageView)helper.getView(R.id.iv_gift)));
    }
}
