/*
 * Binds the rows of an image-upload list. Each row shows a title taken from the item's message,
 * plus an UploadIvView that shows either the uploaded image or its default state. Taps on the
 * upload view are registered as child clicks for the adapter's owner to handle.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.galmeto.dripopcircle.widget.UploadIvView;

import java.util.List;

public class PbQualityAdapter extends BaseQuickAdapter<UploadImageBean, BaseViewHolder> {

    public PbQualityAdapter(@LayoutRes int layoutResId, @Nullable List<UploadImageBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, UploadImageBean item) {
        TextView textView = helper.getView(R.id.tv_quality_title);
        String message = item.getMessage();
        // With an empty message the row gets an empty title; the click listener and image are
        // still set.
        if (TextUtils.isEmpty(message)) message = "";

        // A leading asterisk gets a red (#dd0000) colour on its first character only, so "*Photo"
        // shows a red * followed by normal text.
        if (message.startsWith("*")) {
            SpannableString spannableString = new SpannableString(message);
            ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.parseColor("#dd0000"));
            spannableString.setSpan(foregroundColor, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(message);
        }

        // Registers uv as a child click, so its taps go to the item-child click listener rather
        // than the whole-row click.
        helper.addOnClickListener(R.id.uv);
        UploadIvView view = helper.getView(R.id.uv);

        // isUpdate decides the state. When true, Glide loads getBody().getImageUrl() without a
        // fade, so such items must have a non-null body. When false, the view shows its default.
        boolean update = item.isUpdate();
        if (update) {
            view.showImage();
            Glide.with(App.getInstance().getApplicationContext()).load(item.getBody().getImageUrl()).apply(new RequestOptions().dontAnimate()).into(view.getImageView());
        } else {
            view.showDefault();
        }

    }



}
