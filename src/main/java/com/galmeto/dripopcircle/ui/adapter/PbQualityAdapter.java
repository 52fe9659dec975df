package com.galmeto.dripopcircle.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.b0;
import androidx.annotation.h0;

import com.bumptech.glide.c_2;
import com.bumptech.glide.request.g;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.UploadImageBean;
import com.galmeto.dripopcircle.widget.UploadIvView;

import java.util.List;

/**
 * Rows of quality photo slots: a title and an upload view per item.
 */
public class PbQualityAdapter extends BaseQuickAdapter<UploadImageBean, BaseViewHolder> {

    public PbQualityAdapter(@b0 int layoutResId, @h0 List<UploadImageBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, UploadImageBean item) {
        TextView textView = helper.getView(R.id.tv_quality_title);
        String message = item.getMessage();
        // With an empty message the row is left as it was: no title, click listener or image is
        // set.
        if (TextUtils.isEmpty(message)) return;

        // Only the leading "*" is drawn in red (#dd0000). "*Front" gets a red star and a plain
        // "Front".
        if (message.startsWith("*")) {
            SpannableString spannableString = new SpannableString(message);
            ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.parseColor("#dd0000"));
            spannableString.setSpan(foregroundColor, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(message);
        }

        helper.addOnClickListener(R.id.uv);
        UploadIvView view = helper.getView(R.id.uv);

        boolean update = item.isUpdate();
        // Once the item is marked updated, the upload view shows the body's image URL. Otherwise
        // it shows its default state.
        if (update) {
            view.showImage();
            c_2.D(App.getInstance().getApplicationContext()).r(item.getBody().getImageUrl()).a(new g().t()).j1(view.getImageView());
        } else {
            view.showDefault();
        }

    }



}
