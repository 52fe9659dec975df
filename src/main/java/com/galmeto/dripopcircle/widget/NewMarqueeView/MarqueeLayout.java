/*
 * Shows one item at a time in a ViewFlipper that switches every 3 s, the new item sliding up from
 * below as the old one slides out above. setAdapter fills the children from a
 * MarqueeLayoutAdapter, start flips only when there is more than one child, and each switch
 * through showNext reports the 1-based index of the child now shown.
 */
package com.galmeto.dripopcircle.widget.NewMarqueeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 纵向滚动的跑马灯：每次显示一条，定时向上切换到下一条
 */
public class MarqueeLayout extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private OnMarqueeChangeListener onMarqueeChangeListener;

    public interface OnMarqueeChangeListener {
        /**
         * @param position 切换后显示的条目，从 1 开始计数
         */
        void onMarqueeChange(int position);
    }

    public MarqueeLayout(Context context) {
        this(context, null);
    }

    public MarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height: slide(1f, 0f) enters from one height below,
     * slide(0f, -1f) leaves to one height above, and x stays 0.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setAdapter(MarqueeLayoutAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.createView(this, i));
        }
    }

    public void setOnMarqueeChangeListener(OnMarqueeChangeListener listener) {
        this.onMarqueeChangeListener = listener;
    }

    /**
     * 多于一条时才滚动
     */
    public void start() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stop() {
        stopFlipping();
    }

    @Override
    public void showNext() {
        // ViewFlipper's timer switches through showNext too, so timed switches also notify; past
        // the last child it wraps, e.g. with 3 children index 2 becomes 0 and the listener gets 1.
        super.showNext();
        if (onMarqueeChangeListener != null) {
            onMarqueeChangeListener.onMarqueeChange(getDisplayedChild() + 1);
        }
    }
}
