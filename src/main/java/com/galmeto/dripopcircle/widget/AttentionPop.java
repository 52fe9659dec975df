/*
 * Centered notice popup that shows a message, passed through StringUtils.nullToEmpty, and closes
 * when the agree button is tapped; it reports nothing back to the caller.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class AttentionPop extends CenterPopupView {

    private String message;

    /**
     * message is only read in onCreate, so it may be null here.
     */
    public AttentionPop(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_attention_layout;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView content = findViewById(R.id.tv_content);
        content.setText(StringUtils.nullToEmpty(message));
        SuperButton sb_agree = findViewById(R.id.sb_agree);
        sb_agree.setOnClickListener(v -> dismiss());
    }
}
