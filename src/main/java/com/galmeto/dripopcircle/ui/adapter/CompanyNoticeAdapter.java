/*
 * Binds company notice rows: title and start time as text, with null values shown blank, and a
 * cropped notice image.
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
import com.galmeto.dripopcircle.bean.CompanyNoticeBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

public class CompanyNoticeAdapter extends BaseQuickAdapter<CompanyNoticeBean, BaseViewHolder> {

    public CompanyNoticeAdapter(@LayoutRes int layoutResId, @Nullable List<CompanyNoticeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyNoticeBean item) {
        helper.setText(R.id.tv_title, StringUtils.orEmpty(item.getTitle()))
                .setText(R.id.tv_time, StringUtils.orEmpty(item.getStartTime()));
        // def_news shows until the image loads or when the URL is null. centerCrop fills the view
        // and dontAnimate skips the fade-in.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.def_news)
                .centerCrop()
                .dontAnimate();
        // This load uses the adapter's mContext, while several other adapters here use the
        // application context. The request therefore follows that context's lifecycle.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_announcement_content));

    }
}
