/*
 * Attached popup that shows the given text in the popwindow_question_down layout, after passing it
 * through StringUtils.nullToEmpty; tapping the text closes it.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lxj.xpopup.core.AttachPopupView;

public class AttachQuestionPopupView extends AttachPopupView {

    private String content;

    /**
     * content is read only in onCreate, so it may still be null when passed here.
     */
    public AttachQuestionPopupView(@NonNull Context context,String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_question_down;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView mTvContent = findViewById(R.id.tv_content);
        mTvContent.setText(StringUtils.nullToEmpty(content));
        mTvContent.setOnClickListener(v -> dismiss());
    }
}
