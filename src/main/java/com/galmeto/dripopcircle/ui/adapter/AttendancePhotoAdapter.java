/*
 * Shows attendance photo slots, each with an image and a close button. Slots marked not shown hide
 * both views. Shown slots load the photo URL into the image and reveal the close button. Taps on
 * the close button go to the adapter's child-click listener, where the host can remove the photo.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.PhotoBean;

import java.util.ArrayList;

public class AttendancePhotoAdapter extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    public AttendancePhotoAdapter(@LayoutRes int layoutResId, @Nullable ArrayList<PhotoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        // Turning off recycling for this holder keeps it from being reused for another item, so
        // visibility set here does not carry over to a different photo.
        helper.setIsRecyclable(false);
        ImageView ivContent = helper.getView(R.id.iv_content);
        ImageView ivClose = helper.getView(R.id.iv_close);
        // The click is delivered with the item position through the adapter's child-click
        // callback, not handled here.
        helper.addOnClickListener(R.id.iv_close);
        if (!item.isShow()) {
            ivContent.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        } else {
            ivContent.setVisibility(View.VISIBLE);
            String url = item.getUrl();
            // With an empty URL the image stays visible but unloaded, and the close button's
            // visibility is left as it was.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(mContext).load(url).into(ivContent);
                ivClose.setVisibility(View.VISIBLE);
            }

        }
    }
}
