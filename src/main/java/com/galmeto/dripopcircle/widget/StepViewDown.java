/*
 * Draws a horizontal row of step icons joined by dashed lines, and exposes each icon's centre x so
 * a companion layout can place labels under the steps. setStepNum stores the step count and
 * completed position and requests layout. onMeasure then records the available width in
 * screenWidth, onSizeChanged builds the list of centres from that width, and onDraw strokes the
 * connecting lines and then the icons at those centres. The registered listener is called from
 * onSizeChanged and again at the start of every onDraw, and it reads the centre list as it was
 * last built.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galmeto.dripopcircle.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every size used here is derived from defaultStepIndicatorNum. Field initialisers run after the
 * View super constructor returns, so getResources and getContext are already usable in them.
 */
public class StepViewDown extends View {

    /**
     * 间距
     */
    private static final int SPACE = 20;
    /**
     * 默认 StepsViewLayout 高度
     */
    private int defaultStepIndicatorNum = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

    /**
     * 未完成的线颜色
     */
    private int mUnCompletedLineColor = ContextCompat.getColor(getContext(), R.color.color_999999);
    /**
     * 完成的线颜色
     */
    private int mCompletedLineColor = ContextCompat.getColor(getContext(), R.color.color_208fec);
    /**
     * 步骤总数
     */
    private int mStepNum = 4;
    /**
     * 圆的半径
     */
    private float mCircleRadius;
    /**
     * 两个圆间空隙距离
     */
    private float mLinePadding;
    /**
     * Vertical middle of the view, shared by the lines and the icons; it is set in onSizeChanged
     * to half the height.
     */
    private float mCenterY;


    /**
     * 线画笔
     */
    private Paint mUnCompletedPaint;
    /**
     * Uses the same dash and width as the uncompleted paint and differs only in colour.
     */
    private Paint mCompletedPaint;

    /**
     * 已完成线高度
     */
    private float mCompletedLineHeight;
    /**
     * Holds one x per step, ordered left to right, and is cleared and refilled in onSizeChanged.
     * The getter hands out this same list, so readers see later rebuilds.
     */
    private List<Float> mCircleCenterPointPositionList;
    private OnDrawIndicatorListener mOnDrawListener;
    private Path mPath;

    /**
     * Sized from mStepNum, which is still 4 here because field initialisers run in declaration
     * order. onDraw reads defaults[i] for every centre, so the array must have at least as many
     * entries as there are centres.
     */
    private Drawable[] defaults = new Drawable[mStepNum];
    /**
     * Width from the last width spec whose mode was not UNSPECIFIED. It stays 0 until such a spec
     * arrives and is the width used to centre the steps.
     */
    private int screenWidth;
    private String[] mStrList;
    private ArrayList<Drawable> drawableLists = new ArrayList<>();
    private PathEffect mEffects;
    private Path mUpPath;
    /**
     * Index of the last completed segment: segments 0 through this index use the completed paint.
     */
    private int mComplectingPosition;

    public StepViewDown(Context context) {
        this(context, null);
    }

    public StepViewDown(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepViewDown(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPath = new Path();
        mUpPath = new Path();

        mUnCompletedPaint = new Paint();
        // Four pixels drawn, ten skipped, repeated, starting one pixel into the pattern; both
        // paints share this effect.
        mEffects = new DashPathEffect(new float[]{4, 10, 4, 10}, 1);

        mUnCompletedPaint.setAntiAlias(true);
        mUnCompletedPaint.setColor(mUnCompletedLineColor);
        mUnCompletedPaint.setStyle(Paint.Style.STROKE);
        mUnCompletedPaint.setStrokeWidth(2);


        mCircleCenterPointPositionList = new ArrayList<>();

        mCompletedPaint = new Paint();
        mCompletedPaint.setAntiAlias(true);
        mCompletedPaint.setColor(mCompletedLineColor);
        mCompletedPaint.setStyle(Paint.Style.STROKE);
        mCompletedPaint.setStrokeWidth(2);

        mCompletedPaint.setPathEffect(mEffects);
        mUnCompletedPaint.setPathEffect(mEffects);

        // With defaultStepIndicatorNum at 40 px (40dp at density 1.0), the line height is 2, the
        // radius is 11.2 and the gap is 34 + 80 = 114.
        mCompletedLineHeight = defaultStepIndicatorNum * 0.05f;
        mCircleRadius = defaultStepIndicatorNum * 0.28f;
        mLinePadding = defaultStepIndicatorNum * 0.85f + SPACE * 4;

        // Puts the same drawable resource in every slot, so onDraw has an icon for each default
        // step even if setDefaultIcon is never called.
        for (int i = 0; i < defaults.length; i++) {
            defaults[i] = ContextCompat.getDrawable(getContext(), R.drawable.ing);
        }
    }


    public List<Float> getCircleCenterPointPositionList() {
        return mCircleCenterPointPositionList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The listener runs before anything is drawn, on every frame.
        if (mOnDrawListener != null) {
            mOnDrawListener.ondrawIndicator();
        }

        // The colour setters only store a value, so the colours are applied here and a change
        // shows at the next draw.
        mUnCompletedPaint.setColor(mUnCompletedLineColor);
        mCompletedPaint.setColor(mCompletedLineColor);

        float preX;
        float currentX;

        // Segment i joins centre i to centre i+1, from the right edge of one circle to the left
        // edge of the next. Four centres give three segments.
        for (int i = 0; i < mCircleCenterPointPositionList.size() - 1; i++) {
            preX = mCircleCenterPointPositionList.get(i);
            currentX = mCircleCenterPointPositionList.get(i + 1);
            // Example: with position 1 and four steps, segments 0 and 1 use the completed paint
            // and segment 2 uses the uncompleted paint.
            if (i <= mComplectingPosition) {
                mUpPath.moveTo(preX + mCircleRadius, mCenterY);
                mUpPath.lineTo(currentX - mCircleRadius, mCenterY);
                canvas.drawPath(mUpPath, mCompletedPaint);
            } else {
                mPath.moveTo(preX + mCircleRadius, mCenterY);
                mPath.lineTo(currentX - mCircleRadius, mCenterY);
                canvas.drawPath(mPath, mUnCompletedPaint);
            }
        }

        // Icons are drawn after the lines so that they cover the line ends.
        for (int i = 0; i < mCircleCenterPointPositionList.size(); i++) {
            float x = mCircleCenterPointPositionList.get(i);
            // Each icon box is the circle grown by 5 px on every side. For a centre x of 335.4 and
            // a radius of 11.2, the box runs from (int)319.2 = 319 to (int)351.6 = 351.
            Rect rect = new Rect((int) (x - mCircleRadius - 5), (int) (mCenterY - mCircleRadius - 5), (int) (x + mCircleRadius + 5), (int) (mCenterY + mCircleRadius + 5));
            defaults[i].setBounds(rect);
            defaults[i].draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = 0;
        int heightSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // When the width mode is UNSPECIFIED, screenWidth keeps its previous value.
        if (widthMode != MeasureSpec.UNSPECIFIED) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
            screenWidth = widthSize;
        }

        // Height is the default indicator size, capped by the spec size unless the mode is
        // UNSPECIFIED.
        heightSize = defaultStepIndicatorNum;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.UNSPECIFIED) {
            heightSize = Math.min(heightSize, MeasureSpec.getSize(heightMeasureSpec));
        }


        // The steps are centred in screenWidth (onSizeChanged), so the measured width reaches the
        // right edge of the last one.
        widthSize = (int) ((screenWidth + (mCircleRadius * 2 * mStepNum) + (mStepNum - 1) * mLinePadding) / 2);

        this.setMeasuredDimension(widthSize, heightSize);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mCenterY uses the current height, but the x positions use screenWidth from onMeasure
        // rather than w.
        mCenterY = getHeight() * 0.5f;
        mLeftY = mCenterY - mCompletedLineHeight / 2;
        mRightY = mCenterY + mCompletedLineHeight / 2;
        mCircleCenterPointPositionList.clear();
        // Example with screenWidth 1080, four steps, radius 11.2 and gap 114: the row spans 89.6 +
        // 342 = 431.6, the offset is 324.2, and the centres are 335.4, 471.8, 608.2 and 744.6,
        // each 22.4 + 114 = 136.4 apart. The measured width is (int)755.8 = 755.
        for (int i = 0; i < mStepNum; i++) {
            mCircleCenterPointPositionList.add(mCircleRadius +
                    (screenWidth - mCircleRadius * 2 * mStepNum - (mStepNum - 1) * mLinePadding) / 2 + mCircleRadius * 2 * i + mLinePadding * i);
        }
        // Tells the listener the centres have been rebuilt, so the labels can be placed again.
        if (mOnDrawListener != null) {
            mOnDrawListener.ondrawIndicator();
        }
    }

    public void setCompletedLineColor(int completedLineColor) {
        mCompletedLineColor = completedLineColor;
    }

    public void setDefaultIcon(Drawable[] defaultIcons) {
        // Replaces the array as given; onDraw then indexes it by centre.
        this.defaults = defaultIcons;
    }

    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }

    /**
     * Changes the count and completed position and requests layout. Centres are rebuilt only when
     * the size changes, and the icon array is extended with default icons when it is too short.
     */
    public void setStepNum(String[] list, int position) {
        mStrList = list;
        mStepNum = list.length;
        // The array only ever grows. Arrays.copyOf pads the new tail with null, and the loop below
        // fills those slots with the default drawable.
        if (defaults.length < mStepNum) {
            int oldLength = defaults.length;
            defaults = Arrays.copyOf(defaults, mStepNum);
            for (int i = oldLength; i < mStepNum; i++) {
                defaults[i] = ContextCompat.getDrawable(getContext(), R.drawable.ing);
            }
        }
        mComplectingPosition = position;
        requestLayout();
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        mUnCompletedLineColor = unCompletedLineColor;
    }

    /**
     * Callback fired after the centres are rebuilt and before each draw.
     */
    public interface OnDrawIndicatorListener {
        void ondrawIndicator();
    }

    private float mLeftY;
    private float mRightY;
}
