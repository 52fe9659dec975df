/*
 * Clips the layout's background and children to a rounded rectangle whose corner radius comes from
 * the round_corner attribute; with the attribute unset the radius is 0 and the corners stay
 * square.
 */
package com.galmeto.dripopcircle.widget.rclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.galmeto.dripopcircle.R;

/**
 * 圆角 RelativeLayout：背景和子视图都裁剪在 round_corner 给出的圆角矩形内
 */
public class RCRelativeLayout extends RelativeLayout {

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RCRelativeLayout);
        final float radius = typedArray.getDimension(R.styleable.RCRelativeLayout_round_corner, 0);
        typedArray.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the view's current width and height whenever it is
                // asked for, so it follows size changes, while the radius stays as read at
                // construction.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
