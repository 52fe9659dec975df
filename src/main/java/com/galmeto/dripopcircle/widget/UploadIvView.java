/*
 * Shows an upload slot that switches between a placeholder frame with a hint label and an image
 * view. The hint is read from styled attribute index 0 at construction and can be replaced with
 * setHintText. Callers load a picture through getImageView and call showImage, or call showDefault
 * to go back to the placeholder.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StyleableResources;

public class UploadIvView extends RelativeLayout {
    private TextView tvHint;
    private ImageView ivContent;
    private FrameLayout fr;

    /**
     * This is the only constructor, so creating the view requires an AttributeSet.
     */
    public UploadIvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_upload_iv, this, true);
        fr = findViewById(R.id.fl_upload);
        tvHint = findViewById(R.id.tv_camera_hint);
        ivContent = findViewById(R.id.iv_upload);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableResources.StyleableAttributes.UploadIvView);
        if (typedArray != null) {
            typedArray.getResourceId(1, Color.GRAY);
            String text = typedArray.getString(0);
            // An absent or empty attribute keeps the hint text from the inflated layout.
            if (!TextUtils.isEmpty(text)) {
                tvHint.setText(text);
            }
            // A TypedArray must be recycled once its values have been read.
            typedArray.recycle();
        }
    }

    public void setHintText(String text) {
        if (tvHint != null) {
            tvHint.setText(text);
        }
    }

    /**
     * 显示默认视图
     */
    public void showDefault() {
        fr.setVisibility(VISIBLE);
        ivContent.setVisibility(GONE);
    }

    public void showImage() {
        fr.setVisibility(GONE);
        ivContent.setVisibility(VISIBLE);
    }

    public ImageView getImageView() {
        return this.ivContent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
