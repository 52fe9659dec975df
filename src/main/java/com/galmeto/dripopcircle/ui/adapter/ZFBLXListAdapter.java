/*
 * Binds promotion cards, loading a logo and a background image with Glide and writing a title and
 * a description. Both loads use the application context, so they follow the application's
 * lifecycle rather than the list's screen.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.ZFBLXListBean;

import java.util.List;

public class ZFBLXListAdapter extends BaseQuickAdapter<ZFBLXListBean.BodyBean.LaxinListBean, BaseViewHolder> {


    public ZFBLXListAdapter(@LayoutRes int layoutResId, @Nullable List<ZFBLXListBean.BodyBean.LaxinListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZFBLXListBean.BodyBean.LaxinListBean item) {

        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk for
        // the logo, and dontAnimate shows it without a fade.
        Glide.with(App.getInstance().getApplicationContext())
                .load(item.getLogo())
                .apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into((ImageView) helper.getView(R.id.iv_blue_icon));

        // The background image uses Glide's default disk caching and also skips the fade.
        Glide.with(App.getInstance().getApplicationContext())
                .load(item.getImgUrl())
                .apply(new RequestOptions().dontAnimate())
                .into((ImageView) helper.getView(R.id.iv_bg));

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDescriptions());

    }
}
