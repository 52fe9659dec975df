/*
 * Horizontal step indicator that draws one icon per step along a centred row and joins
 * neighbouring steps with thin filled bars. onMeasure sizes the view, onSizeChanged computes each
 * step's centre X and the bars' vertical band, and onDraw paints the bars and icons from those
 * positions. Bars up to the index given to setStepNum use the completed colour; later bars use the
 * uncompleted colour. All sizes derive from a 40dp base. The optional OnDrawIndicatorListener runs
 * after positions are recomputed and at the start of every draw.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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

public class StepView extends View {
    /**
     * 40dp converted to pixels. Bar thickness, circle radius, bar gap and the default view height
     * are all derived from it.
     */
    private int defaultStepIndicatorNum;
    /**
     * 中央点Y
     */
    private float mCenterY;
    /**
     * 线条高度
     */
    private float mCompletedLineHeight;
    /**
     * 线条长度
     */
    private float mLinePadding;
    /**
     * 画笔
     */
    private Paint mCompletedPaint;
    /**
     * 步骤个数
     */
    private int mStepNum;
    /**
     * 上y
     */
    private float mLeftY;
    /**
     * 下Y
     */
    private float mRightY;
    /**
     * 圆点半径
     */
    private float mCircleRadius;
    /**
     * 圆点中心X坐标
     */
    private List<Float> mCircleCenterPointPositionList;
    /**
     * 步骤文字数组
     */
    private String[] mStrList;
    /**
     * 圆点图标
     */
    private Drawable[] defaults;
    /**
     * 绘制回调
     */
    private OnDrawIndicatorListener mOnDrawListener;
    private ArrayList<Drawable> drawableLists;
    /**
     * 未完成画笔
     */
    private Paint mUnCompletedPaint;

    /**
     * 未完成的线
     */
    private int mUnCompletedLineColor;
    private static final int SPACE = 20;
    /**
     * 正在进行的位置
     */
    private int mComplectingPosition;
    /**
     * 控件宽度
     */
    private int screenWidth;
    /**
     * 已完成的线颜色
     */
    private int mCompletedLineColor;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At a density of 2.0, 40dp becomes 80px. init then gives a bar height of 4px, a radius of
        // 22.4px and a line padding of 80 + 68 = 148px.
        defaultStepIndicatorNum = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mUnCompletedLineColor = ContextCompat.getColor(getContext(), R.color.color_999999);
        mCompletedLineColor = ContextCompat.getColor(getContext(), R.color.color_208fec);
        mStepNum = 4;
        // onDraw indexes defaults[i] for every center; setStepNum extends the array for more steps.
        defaults = new Drawable[4];
        drawableLists = new ArrayList<>();
        init();
    }

    private void init() {
        mCircleCenterPointPositionList = new ArrayList<>();
        mUnCompletedPaint = new Paint();
        mCompletedPaint = new Paint();
        mUnCompletedPaint.setAntiAlias(true);
        mUnCompletedPaint.setColor(mUnCompletedLineColor);
        mUnCompletedPaint.setStyle(Paint.Style.STROKE);
        mUnCompletedPaint.setStrokeWidth(2);
        mCompletedPaint.setAntiAlias(true);
        mCompletedPaint.setColor(mCompletedLineColor);
        mCompletedPaint.setStyle(Paint.Style.STROKE);
        mCompletedPaint.setStrokeWidth(2);
        // Both paints end up with the FILL style, so the bars are drawn as solid rectangles and
        // the stroke width does not shape them.
        mCompletedPaint.setStyle(Paint.Style.FILL);
        mUnCompletedPaint.setStyle(Paint.Style.FILL);
        mCompletedLineHeight = defaultStepIndicatorNum * 0.05f;
        //圆圈半径
        mCircleRadius = defaultStepIndicatorNum * 0.28f;
        //线条长度
        mLinePadding = 80 + defaultStepIndicatorNum * 0.85f;
        // Fills the initial four slots with the same ing drawable; onDraw draws each step with its
        // own slot.
        for (int i = 0; i < defaults.length; i++) {
            defaults[i] = ContextCompat.getDrawable(getContext(), R.drawable.ing);
        }

    }

    /**
     * Returns the live list that onSizeChanged clears and refills. It is empty until the first
     * size change.
     */
    public List<Float> getCircleCenterPointPositionList() {
        return mCircleCenterPointPositionList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mOnDrawListener != null) {
            mOnDrawListener.ondrawIndicator();
        }

        mUnCompletedPaint.setColor(mUnCompletedLineColor);
        mCompletedPaint.setColor(mCompletedLineColor);

        // N centres give N minus 1 bars, so with one step or none no bar is drawn.
        for (int i = 0; i < mCircleCenterPointPositionList.size() - 1; i++) {
            float leftX = mCircleCenterPointPositionList.get(i);
            float rightX = mCircleCenterPointPositionList.get(i + 1);
            // Bar i joins step i to step i+1 and counts as completed while i is at most
            // mComplectingPosition. With 4 steps and position 1, bars 0 and 1 are completed and
            // bar 2 is not. Completed bars reach 10px further into each circle than uncompleted
            // ones.
            if (i <= mComplectingPosition) {
                //画完成线
                canvas.drawRect(leftX + mCircleRadius - 10, mLeftY, rightX - mCircleRadius + 10, mRightY, mCompletedPaint);

            } else {

                // 画未完成线
                canvas.drawRect(leftX + mCircleRadius, mLeftY, rightX - mCircleRadius, mRightY, mUnCompletedPaint);
            }

        }



          //画默认的圆圈
        for (int i = 0; i < mCircleCenterPointPositionList.size(); i++) {
            float cx = mCircleCenterPointPositionList.get(i);
            // Icon bounds are the circle's square plus a 2px margin, truncated to int. For
            // example, centre 100 and radius 22.4 give left (int)75.6 = 75 and right (int)124.4 =
            // 124.
            int x = (int) (cx - mCircleRadius - 2);
            int y = (int) (mCenterY - mCircleRadius - 2);
            int x2 = (int) (cx + mCircleRadius + 2);
            int y2 = (int) (mCenterY + mCircleRadius + 2);
            Rect rect = new Rect(x, y, x2, y2);
            defaults[i].setBounds(rect);
            defaults[i].draw(canvas);
        }

    }

    /**
     * 测量本身
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from the parent unless the spec is UNSPECIFIED, in which case the earlier
        // screenWidth is kept (0 at first). With screenWidth 1080, 4 steps, radius 22.4 and
        // padding 148, the row spans 179.2 + 444 = 623.2, so the measured width is (int)((1080 +
        // 623.2) / 2) = 851.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        // Height is the 40dp base, shrunk only when the parent offers less.
        int height = defaultStepIndicatorNum;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            height = Math.min(height, heightSize);
        }
        // The steps are centred in screenWidth (onSizeChanged), so the width reaches the right edge
        // of the last one.
        setMeasuredDimension((int) ((screenWidth + (mStepNum * mCircleRadius * 2) + ((mStepNum - 1) * mLinePadding)) / 2), height);
    }


    /**
     * 加上座标
     *
     * @param w    新的宽度
     * @param h    新的高度
     * @param oldw 旧的宽度
     * @param oldh 旧的高度
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bar band is centred vertically; with a height of 80 and a bar height of 4, mLeftY is
        // 38 and mRightY is 42.
        mCenterY = getHeight() * 0.5f;
        mLeftY = mCenterY - mCompletedLineHeight / 2f;
        mRightY = mCenterY + mCompletedLineHeight / 2f;
        // The list is cleared first so that repeated size changes do not append duplicate centres.
        mCircleCenterPointPositionList.clear();
        for (int i = 0; i < mStepNum; i++) {
            // Centres are laid out from screenWidth, not from w. The first sits at half the
            // leftover width plus one radius, and each next one is 2 × radius + padding further
            // right. With 1080, 4 steps, 22.4 and 148, the leftover half is 228.4, giving centres
            // 250.8, 443.6, 636.4 and 829.2.
            float xPosition = (screenWidth - mStepNum * mCircleRadius * 2 - (mStepNum - 1) * mLinePadding) / 2 + mCircleRadius + i * mCircleRadius * 2 + i * mLinePadding;
            mCircleCenterPointPositionList.add(xPosition);
        }
        if (mOnDrawListener != null) {
            mOnDrawListener.ondrawIndicator();
        }
    }


    /**
     * 完成色
     */
    public void setCompletedLineColor(int completedLineColor) {
        // Takes effect at the next draw, because onDraw reapplies both colours to the paints. No
        // redraw is requested here.
        this.mCompletedLineColor = completedLineColor;
    }

    /**
     * 设置默认图片
     */
    public void setDefaultIcon(Drawable[] defaultIcons) {
        // The array is used as given, and onDraw reads one entry per step centre.
        this.defaults = defaultIcons;
    }

    /**
     * 设置
     */
    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        this.mOnDrawListener = onDrawListener;
    }

    /**
     * Takes the step count from the label array's length and grows defaults with fresh ing icons
     * for any new slots, keeping the existing ones. It then stores the in-progress index and
     * requests a new layout pass so measurement reflects the new count.
     */
    public void setStepNum(String[] stepsBeanList, int position) {
        this.mStrList = stepsBeanList;
        this.mStepNum = stepsBeanList.length;
        if (defaults.length < mStepNum) {
            int oldLength = defaults.length;
            defaults = Arrays.copyOf(defaults, mStepNum);
            for (int i = oldLength; i < mStepNum; i++) {
                defaults[i] = ContextCompat.getDrawable(getContext(), R.drawable.ing);
            }
        }
        this.mComplectingPosition = position;
        requestLayout();//必须调用，否则不重绘
    }

    /**
     * 设置未完成线的颜色
     */
    public void setUnCompletedLineColor(int unCompletedLineColor) {
        // Like the completed colour, this is applied to its paint only at the next onDraw.
        this.mUnCompletedLineColor = unCompletedLineColor;
    }


    /**
     * Called after the centres are recomputed and before each draw, so an implementation can read
     * getCircleCenterPointPositionList.
     */
    public interface OnDrawIndicatorListener {
        void ondrawIndicator();
    }
}
