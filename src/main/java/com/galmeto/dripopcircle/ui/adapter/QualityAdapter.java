/*
 * Shows either a text placeholder or an uploaded image for each entry, chosen by the item's
 * isUpdate flag. When it is true, the text is hidden, the image shown, and the URL from the item's
 * body loaded with Glide. When it is false, the text is shown and the image is gone. Both branches
 * set both visibilities, so a recycled row never keeps the previous row's state.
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
import com.galmeto.dripopcircle.bean.UploadImageBean;

import java.util.List;

public class QualityAdapter extends BaseQuickAdapter<UploadImageBean, BaseViewHolder> {

    public QualityAdapter(@LayoutRes int layoutResId, @Nullable List<UploadImageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UploadImageBean item) {
        TextView tvQuality = baseViewHolder.getView(R.id.tv_quality);
        ImageView ivQuality = baseViewHolder.getView(R.id.iv_quality);
        if (item.isUpdate()) {
            tvQuality.setVisibility(View.GONE);
            ivQuality.setVisibility(View.VISIBLE);
            // getBody() is dereferenced only in this branch, so an item marked as updated must
            // carry a body with an image URL.
            Glide.with(App.getInstance().getApplicationContext()).load(item.getBody().getImageUrl())
                    .apply(new RequestOptions().dontAnimate())
                    .into(ivQuality);
        } else {
            tvQuality.setVisibility(View.VISIBLE);
            ivQuality.setVisibility(View.GONE);
        }
    }
}
