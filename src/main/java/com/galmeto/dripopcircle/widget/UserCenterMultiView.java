/*
 * A row inflated with an icon, a text label and a bottom divider, whose text and divider
 * visibility come from XML attributes at construction.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StyleableResources;

public class UserCenterMultiView extends LinearLayout {
    private ImageView leftIv;
    private TextView contentTv;
    private View line;

    /**
     * This constructor inflates nothing, so leftIv, contentTv and line stay null.
     */
    public UserCenterMultiView(Context context) {
        super(context);
    }

    public UserCenterMultiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_usercenter_layout, this, true);
        leftIv = findViewById(R.id.iv_left);
        contentTv = findViewById(R.id.tv_type);
        line = findViewById(R.id.bottom_line);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableResources.StyleableAttributes.UserCenterMultiView);
        if (typedArray != null) {
            // Attribute index 1 holds the text; an absent or empty value keeps the layout's own
            // text.
            String content = typedArray.getString(1);
            if (!TextUtils.isEmpty(content)) {
                contentTv.setText(content);
            }
            // The divider is shown when the attribute is absent. When it is false, INVISIBLE is
            // used, so the line is hidden but still takes up its space and the row height does not
            // change.
            boolean hasLine = typedArray.getBoolean(0, true);
            if (hasLine) {
                line.setVisibility(VISIBLE);
            } else {
                line.setVisibility(INVISIBLE);
            }
            typedArray.recycle();
        }
    }
}
