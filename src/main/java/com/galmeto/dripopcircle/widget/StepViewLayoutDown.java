/*
 * Places one text label under each circle of a StepViewDown and colours each label by progress, by
 * an optional attention index, and by a red span for certain status phrases. After inflating, this
 * view registers as the indicator's listener, so every size change and every draw of the indicator
 * rebuilds all labels from its centre list. For each label the colour is chosen in this order: the
 * completed or uncompleted colour, then the attention colour if the index matches, then the phrase
 * span from setTextColor on top. The setters only store values, which apply at the next rebuild.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galmeto.dripopcircle.R;

import java.util.List;

public class StepViewLayoutDown extends LinearLayout implements StepViewDown.OnDrawIndicatorListener {
    private StepViewDown mStepsViewIndicator;
    private RelativeLayout mTextContainer;
    private int mUnComplectedTextColor = ContextCompat.getColor(getContext(), R.color.color_999999);
    private int mComplectedTextColor = ContextCompat.getColor(getContext(), R.color.color_208fec);
    /**
     * Defaults to the same colour resource as the completed colour.
     */
    private int mAttentionTextColor = ContextCompat.getColor(getContext(), R.color.color_208fec);
    private TextView mTextView;
    private String[] mStepBeanList;
    private int mTextSize = 13;
    private int mComplectingPosition;
    /**
     * A null value means no label gets the attention colour.
     */
    private Integer mAttentionPosition;

    public StepViewLayoutDown(Context context) {
        this(context, null);
    }

    public StepViewLayoutDown(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepViewLayoutDown(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_stepview_down, this);
        mStepsViewIndicator = rootView.findViewById(R.id.steps_indicator);
        mTextContainer = rootView.findViewById(R.id.rl_text_container);
        mStepsViewIndicator.setOnDrawListener(this);
    }

    /**
     * Highlights from the start of a known status phrase to the end of the string. Example:
     * "请补录信息" matches "补录信息" at index 1, so characters 1 to 5 are spanned; a string with no known
     * phrase is set as plain text. The method writes to mTextView, so it must run after that field
     * holds the current label.
     */
    private void setTextColor(String step) {
        boolean isColor = false;
        int index = 0;
        // 协议待确认，待签约，签约失败，账户验证，补录信息
        if (step.contains("协议待确认")) {
            index = step.indexOf("协议待确认");
            isColor = true;
        }

        // The checks run in this order and each match overwrites index, so the last matching
        // phrase decides where the span starts.
        if (step.contains("待签约")) {
            index = step.indexOf("待签约");
            isColor = true;
        }
        // This phrase always spans the whole string, because index becomes 0 instead of its
        // position.
        if (step.contains("签约失败")) {
            index = 0;
            isColor = true;
        }
        if (step.contains("账户验证")) {
            index = step.indexOf("账户验证");
            isColor = true;
        }
        if (step.contains("补录信息")) {
            index = step.indexOf("补录信息");
            isColor = true;
        }
        if (isColor) {
            SpannableString spannableString = new SpannableString(step);
            // Characters before index keep the TextView's own colour, which is the progress or
            // attention colour set earlier.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0606")), index, step.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextView.setText(spannableString);
            // Centre gravity is applied only when a span is set.
            mTextView.setGravity(Gravity.CENTER);
        } else {
            mTextView.setText(step);
        }
    }

    @Override
    public void ondrawIndicator() {
        if (mTextContainer != null) {
            mTextContainer.removeAllViews();
            List<Float> complectedXList = mStepsViewIndicator.getCircleCenterPointPositionList();
            if (mStepBeanList != null && complectedXList != null && complectedXList.size() > 0
                    && complectedXList.size() >= mStepBeanList.length) {
                for (int i = 0; i < mStepBeanList.length; i++) {
                    mTextView = new TextView(getContext());
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                    String step = mStepBeanList[i];
                    // The plain text is set before measuring. setTextColor later sets the same
                    // characters again, so the measured width still matches.
                    mTextView.setText(mStepBeanList[i]);
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    mTextView.measure(w, h);
                    int measuredWidth = mTextView.getMeasuredWidth();
                    mTextView.setX(complectedXList.get(i) - measuredWidth / 2);
                    mTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Example: with mComplectingPosition 2 and attention position 3, labels 0 to 2
                    // take the completed colour and label 3 takes the attention colour.
                    if (i <= mComplectingPosition) {
                        mTextView.setTextColor(mComplectedTextColor);
                    } else {
                        mTextView.setTextColor(mUnComplectedTextColor);
                    }
                    //判断是否是需要注意的文案
                    if (mAttentionPosition != null && i == mAttentionPosition) {
                        mTextView.setTextColor(mAttentionTextColor);
                    }
                    //部分字显示成红色
                    setTextColor(step);
                    mTextContainer.addView(mTextView);
                }
            }
        }
    }


    public StepViewLayoutDown setStepViewComplectedTextColor(int complectedTextColor) {
        mComplectedTextColor = complectedTextColor;
        return this;
    }

    public StepViewLayoutDown setStepViewAttentionTextColor(int attentionTextColor) {
        mAttentionTextColor = attentionTextColor;
        return this;
    }

    public StepViewLayoutDown setStepViewTexts(String[] stringList, int position) {
        mStepBeanList = stringList;
        mStepsViewIndicator.setStepNum(stringList, position);
        return this;
    }

    public StepViewLayoutDown setStepViewUnComplectedTextColor(int unComplectedTextColor) {
        mUnComplectedTextColor = unComplectedTextColor;
        return this;
    }

    public StepViewLayoutDown setStepsViewIndicatorCompletedLineColor(int CompletedLineColor) {
        mStepsViewIndicator.setCompletedLineColor(CompletedLineColor);
        return this;
    }

    public StepViewLayoutDown setStepsViewIndicatorDefaultIcon(Drawable[] defaultIcons) {
        mStepsViewIndicator.setDefaultIcon(defaultIcons);
        return this;
    }

    public StepViewLayoutDown setStepsViewIndicatorUnCompletedLineColor(int UnCompletedLineColor) {
        mStepsViewIndicator.setUnCompletedLineColor(UnCompletedLineColor);
        return this;
    }

    public StepViewLayoutDown setTextSize(int textSize) {
        if (textSize > 0) {
            mTextSize = textSize;
        }
        return this;
    }

    public void setComplectingPosition(int Position) {
        this.mComplectingPosition = Position;
    }

    public void setAttentionPosition(Integer Position) {
        this.mAttentionPosition = Position;
    }
}
