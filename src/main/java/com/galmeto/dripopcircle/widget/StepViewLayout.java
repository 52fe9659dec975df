/*
 * Pairs a step indicator with a row of text labels, centring one label horizontally under each
 * step's circle. init inflates a layout holding the indicator and a RelativeLayout container and
 * registers this view as the indicator's draw listener. Each callback then rebuilds every label
 * from the indicator's current centre list. setStepViewTexts passes the texts and position to the
 * indicator, while label colours follow mComplectingPosition, which only setComplectingPosition
 * sets. The text colour and size setters only store values, which take effect at the next
 * callback.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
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

public class StepViewLayout extends LinearLayout implements StepView.OnDrawIndicatorListener {
    private StepView mStepsViewIndicator;
    private RelativeLayout mTextContainer;
    private int mUnComplectedTextColor = ContextCompat.getColor(getContext(), R.color.color_999999);
    private int mComplectedTextColor = ContextCompat.getColor(getContext(), R.color.color_208fec);
    private TextView mTextView;
    /**
     * Label texts in step order. The field is null until setStepViewTexts is called, and no labels
     * are built while it is null.
     */
    private String[] mStepBeanList;
    private int mTextSize = 13;
    /**
     * Labels with an index up to and including this value get the completed colour; it starts at
     * 0.
     */
    private int mComplectingPosition;

    public StepViewLayout(Context context) {
        this(context, null);
    }

    public StepViewLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_stepview, this);
        mStepsViewIndicator = rootView.findViewById(R.id.steps_indicator);
        mTextContainer = rootView.findViewById(R.id.rl_text_container);
        // Registering here is what lets the indicator trigger ondrawIndicator.
        mStepsViewIndicator.setOnDrawListener(this);
    }

    @Override
    public void ondrawIndicator() {
        if (mTextContainer != null) {
            // Clearing first keeps repeated callbacks from stacking copies of the labels.
            mTextContainer.removeAllViews();
            List<Float> complectedXList = mStepsViewIndicator.getCircleCenterPointPositionList();
            // Requiring at least one centre per text makes every complectedXList.get(i) below
            // valid. An empty centre list skips the rebuild and leaves the container empty.
            if (mStepBeanList != null && complectedXList != null && complectedXList.size() > 0
                    && complectedXList.size() >= mStepBeanList.length) {
                for (int i = 0; i < mStepBeanList.length; i++) {
                    mTextView = new TextView(getContext());
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                    mTextView.setText(mStepBeanList[i]);
                    // Measuring with UNSPECIFIED specs gives the label's natural width, which is
                    // needed to centre it.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    mTextView.measure(w, h);
                    int measuredWidth = mTextView.getMeasuredWidth();
                    // Example: a centre of 335.4 and a measured width of 61 give x = 335.4 - 30 =
                    // 305.4, because the halving is integer division.
                    mTextView.setX(complectedXList.get(i) - measuredWidth / 2);
                    mTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Example: with mComplectingPosition 1, labels 0 and 1 use the completed
                    // colour and the rest use the uncompleted colour.
                    if (i <= mComplectingPosition) {
                        mTextView.setTextColor(mComplectedTextColor);
                    } else {
                        mTextView.setTextColor(mUnComplectedTextColor);
                    }
                    mTextContainer.addView(mTextView);
                }
            }
        }
    }


    public StepViewLayout setStepViewComplectedTextColor(int complectedTextColor) {
        mComplectedTextColor = complectedTextColor;
        return this;
    }

    public StepViewLayout setStepViewTexts(String[] stringList, int position) {
        mStepBeanList = stringList;
        mStepsViewIndicator.setStepNum(stringList, position);
        return this;
    }

    public StepViewLayout setStepViewUnComplectedTextColor(int unComplectedTextColor) {
        mUnComplectedTextColor = unComplectedTextColor;
        return this;
    }

    public StepViewLayout setStepsViewIndicatorCompletedLineColor(int CompletedLineColor) {
        mStepsViewIndicator.setCompletedLineColor(CompletedLineColor);
        return this;
    }

    public StepViewLayout setStepsViewIndicatorDefaultIcon(Drawable[] defaultIcons) {
        mStepsViewIndicator.setDefaultIcon(defaultIcons);
        return this;
    }

    public StepViewLayout setStepsViewIndicatorUnCompletedLineColor(int UnCompletedLineColor) {
        mStepsViewIndicator.setUnCompletedLineColor(UnCompletedLineColor);
        return this;
    }

    /**
     * Values of zero or less are ignored and the current size is kept; the starting size is 13sp.
     */
    public StepViewLayout setTextSize(int textSize) {
        if (textSize > 0) {
            mTextSize = textSize;
        }
        return this;
    }

    public void setComplectingPosition(int Position) {
        this.mComplectingPosition = Position;
    }
}
